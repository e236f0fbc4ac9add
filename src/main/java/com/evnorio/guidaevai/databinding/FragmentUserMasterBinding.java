/*
 * Exposes the views of the user profile layout, including the collapsing app bar, the profile
 * header with its counters and buttons, the tab strip and the pager, as typed final fields. Static
 * factories either inflate fragment_user_master or wrap a view that is already inflated. Each
 * overload without a component argument fills in the default component from DataBindingUtil and
 * delegates to a deprecated twin, which alone calls into ViewDataBinding.
 * FragmentUserMasterBindingImpl supplies the views through the protected constructor.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import de.hdodenhof.circleimageview.CircleImageView;

import com.evnorio.guidaevai.R;

/**
 * Typed access to the views of R.layout.fragment_user_master: the collapsing profile header with
 * the user's counters and buttons, the tabs and their pager.
 */
public abstract class FragmentUserMasterBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView email;

  @NonNull
  public final ImageView gamificationMap;

  @NonNull
  public final Button jollyButton;

  @NonNull
  public final TextView nQuizExecuted;

  @NonNull
  public final TextView nSheetExecuted;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView percentQuizExecuted;

  /**
   * A CircleImageView from the de.hdodenhof library, so circular-image settings are available
   * without a cast.
   */
  @NonNull
  public final CircleImageView picture;

  @NonNull
  public final TextView proBadge;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button userEditLicenseType;

  @NonNull
  public final ViewPager userPager;

  @NonNull
  public final TabLayout userTab;

  /**
   * Typed as plain View, so only View methods can be called on it without a cast.
   */
  @NonNull
  public final View userTabAlpha;

  /**
   * The view parameters are sorted by name rather than by their order in the layout. For example,
   * email comes third here but sits in slot 6 of the subclass's array, so a new view must be added
   * in both places consistently.
   */
  protected FragmentUserMasterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar, TextView email,
      ImageView gamificationMap, Button jollyButton, TextView nQuizExecuted,
      TextView nSheetExecuted, TextView name, TextView percentQuizExecuted, CircleImageView picture,
      TextView proBadge, Toolbar toolbar, Button userEditLicenseType, ViewPager userPager,
      TabLayout userTab, View userTabAlpha) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.email = email;
    this.gamificationMap = gamificationMap;
    this.jollyButton = jollyButton;
    this.nQuizExecuted = nQuizExecuted;
    this.nSheetExecuted = nSheetExecuted;
    this.name = name;
    this.percentQuizExecuted = percentQuizExecuted;
    this.picture = picture;
    this.proBadge = proBadge;
    this.toolbar = toolbar;
    this.userEditLicenseType = userEditLicenseType;
    this.userPager = userPager;
    this.userTab = userTab;
    this.userTabAlpha = userTabAlpha;
  }

  @NonNull
  public static FragmentUserMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reads the default component, which is null unless one was installed with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentUserMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_user_master under root, attaching it only when attachToRoot is true, and
    // returns the binding that holds the new views.
    return ViewDataBinding.<FragmentUserMasterBinding>inflateInternal(inflater, R.layout.fragment_user_master, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserMasterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for inflating without a parent, for example as a screen's whole
    // content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentUserMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false leaves the root detached and without layout
    // params from a container.
    return ViewDataBinding.<FragmentUserMasterBinding>inflateInternal(inflater, R.layout.fragment_user_master, null, false, component);
  }

  @NonNull
  public static FragmentUserMasterBinding bind(@NonNull View view) {
    // Wraps a view that was inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static FragmentUserMasterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated fragment_user_master layout; the base bind
    // resolves the binding by that layout id.
    return (FragmentUserMasterBinding)bind(component, view, R.layout.fragment_user_master);
  }
}

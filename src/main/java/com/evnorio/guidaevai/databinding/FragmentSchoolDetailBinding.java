/*
 * Holds direct references to the 24 views of fragment_school_detail and provides the static
 * factories for the binding. The header views are appBarLayout, collapsingToolbar, toolbar, the
 * two school images and the name. The contact rows are call, email and maps, next to the check-in
 * row and its separator. The buttons are modSchool, login and chat, followed by the driver,
 * teacherDriver, promo and concourse cards. The non-deprecated inflate and bind overloads supply
 * the default component and forward to the deprecated ones. Those call inflateInternal or bind
 * with R.layout.fragment_school_detail and cast the result to this type.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import de.hdodenhof.circleimageview.CircleImageView;

import com.evnorio.guidaevai.R;

/**
 * Typed access to the views of R.layout.fragment_school_detail: the collapsing header with the
 * school's image and name, the contact actions, the link, login and chat buttons and the cards
 * below.
 */
public abstract class FragmentSchoolDetailBinding extends ViewDataBinding {
  /**
   * Container holding the call, email and maps rows.
   */
  @NonNull
  public final LinearLayout actionsLayout;

  /**
   * Outer header container that wraps the collapsing toolbar.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A LinearLayout row rather than a Button, so a click listener goes on the row itself.
   */
  @NonNull
  public final LinearLayout callSchool;

  /**
   * One of three Buttons, with login and modSchool.
   */
  @NonNull
  public final Button chat;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View checkInSeparator;

  /**
   * Collapsing container inside appBarLayout that hosts the toolbar and header images.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * A CardView, like schoolPromoCard and teacherDriver.
   */
  @NonNull
  public final CardView concourse;

  /**
   * Image shown inside the concourse card.
   */
  @NonNull
  public final ImageView concourseImg;

  /**
   * A LinearLayout, separate from the teacherDriver CardView.
   */
  @NonNull
  public final LinearLayout driver;

  @NonNull
  public final LinearLayout emailSchool;

  /**
   * Round school image from the circleimageview library.
   */
  @NonNull
  public final CircleImageView imgSchool;

  /**
   * A plain ImageView shown in the header alongside the round imgSchool.
   */
  @NonNull
  public final ImageView imgSchoolBlur;

  @NonNull
  public final Button login;

  @NonNull
  public final LinearLayout mapsSchool;

  /**
   * Button; its label text is the only place its meaning is set.
   */
  @NonNull
  public final Button modSchool;

  /**
   * A TextView showing the school name.
   */
  @NonNull
  public final TextView name;

  /**
   * Street address, shown separately from schoolCity.
   */
  @NonNull
  public final TextView schoolAddress;

  /**
   * Check-in row, kept apart from checkInSeparator so the two can be shown or hidden
   * independently.
   */
  @NonNull
  public final LinearLayout schoolCheckIn;

  @NonNull
  public final TextView schoolCity;

  @NonNull
  public final CardView schoolPromoCard;

  /**
   * A TextView, not a tab widget.
   */
  @NonNull
  public final TextView tab;

  /**
   * Image view inside the concourse area.
   */
  @NonNull
  public final ImageView tagbookImg;

  @NonNull
  public final CardView teacherDriver;

  /**
   * androidx.appcompat Toolbar, the type setSupportActionBar accepts.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes all 24 views in alphabetical field order. Implementations must keep that order, or
   * fields get views of the wrong type or role.
   */
  protected FragmentSchoolDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionsLayout, AppBarLayout appBarLayout, LinearLayout callSchool, Button chat,
      View checkInSeparator, CollapsingToolbarLayout collapsingToolbar, CardView concourse,
      ImageView concourseImg, LinearLayout driver, LinearLayout emailSchool,
      CircleImageView imgSchool, ImageView imgSchoolBlur, Button login, LinearLayout mapsSchool,
      Button modSchool, TextView name, TextView schoolAddress, LinearLayout schoolCheckIn,
      TextView schoolCity, CardView schoolPromoCard, TextView tab, ImageView tagbookImg,
      CardView teacherDriver, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionsLayout = actionsLayout;
    this.appBarLayout = appBarLayout;
    this.callSchool = callSchool;
    this.chat = chat;
    this.checkInSeparator = checkInSeparator;
    this.collapsingToolbar = collapsingToolbar;
    this.concourse = concourse;
    this.concourseImg = concourseImg;
    this.driver = driver;
    this.emailSchool = emailSchool;
    this.imgSchool = imgSchool;
    this.imgSchoolBlur = imgSchoolBlur;
    this.login = login;
    this.mapsSchool = mapsSchool;
    this.modSchool = modSchool;
    this.name = name;
    this.schoolAddress = schoolAddress;
    this.schoolCheckIn = schoolCheckIn;
    this.schoolCity = schoolCity;
    this.schoolPromoCard = schoolPromoCard;
    this.tab = tab;
    this.tagbookImg = tagbookImg;
    this.teacherDriver = teacherDriver;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentSchoolDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentSchoolDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_school_detail and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentSchoolDetailBinding>inflateInternal(inflater, R.layout.fragment_school_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSchoolDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and returns the tree unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentSchoolDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout parameters are not applied from any container.
    return ViewDataBinding.<FragmentSchoolDetailBinding>inflateInternal(inflater, R.layout.fragment_school_detail, null, false, component);
  }

  @NonNull
  public static FragmentSchoolDetailBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static FragmentSchoolDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_school_detail.
    return (FragmentSchoolDetailBinding)bind(component, view, R.layout.fragment_school_detail);
  }
}

/*
 * Gives typed access to the fragment_home_menu layout: six CardView buttons, three logo
 * ImageViews, a promo card, and an ad container holding a FrameLayout. A caller gets an instance
 * by inflating the layout through one of the inflate overloads, or by binding an existing view
 * tree with bind. All of them reach ViewDataBinding with R.layout.fragment_home_menu. The
 * overloads without a component use DataBindingUtil.getDefaultComponent(). Each field is final and
 * set once in the constructor.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Binding for fragment_home_menu. Each final field is a view of the layout that has an id; it
 * declares no variables.
 */
public abstract class FragmentHomeMenuBinding extends ViewDataBinding {
  /**
   * adLayout and addaptrBanner are separate fields, so each can be reached without walking the
   * tree; the Impl gives them slots 11 and 12.
   */
  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final FrameLayout addaptrBanner;

  /**
   * internalPromoCard and logoPromo are distinct views, a CardView in slot 3 and an ImageView in
   * slot 4.
   */
  @NonNull
  public final CardView internalPromoCard;

  @NonNull
  public final ImageView logoGev;

  @NonNull
  public final ImageView logoGoogle;

  @NonNull
  public final ImageView logoPromo;

  @NonNull
  public final CardView matchButton;

  @NonNull
  public final CardView quizButton;

  @NonNull
  public final CardView schoolButton;

  @NonNull
  public final CardView theoryButton;

  @NonNull
  public final CardView userAreaButton;

  @NonNull
  public final CardView videosButton;

  /**
   * The twelve views arrive in alphabetical field order; the subclass maps each one from its slot
   * before calling this constructor.
   */
  protected FragmentHomeMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLayout, FrameLayout addaptrBanner, CardView internalPromoCard,
      ImageView logoGev, ImageView logoGoogle, ImageView logoPromo, CardView matchButton,
      CardView quizButton, CardView schoolButton, CardView theoryButton, CardView userAreaButton,
      CardView videosButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.addaptrBanner = addaptrBanner;
    this.internalPromoCard = internalPromoCard;
    this.logoGev = logoGev;
    this.logoGoogle = logoGoogle;
    this.logoPromo = logoPromo;
    this.matchButton = matchButton;
    this.quizButton = quizButton;
    this.schoolButton = schoolButton;
    this.theoryButton = theoryButton;
    this.userAreaButton = userAreaButton;
    this.videosButton = videosButton;
  }

  @NonNull
  public static FragmentHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated view is added to root; if false, root only lends
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeMenuBinding>inflateInternal(inflater, R.layout.fragment_home_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated root is detached and has no container layout
    // parameters.
    return ViewDataBinding.<FragmentHomeMenuBinding>inflateInternal(inflater, R.layout.fragment_home_menu, null, false, component);
  }

  public static FragmentHomeMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeMenuBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_home_menu; the layout id chooses the concrete binding class
    // before the cast.
    return (FragmentHomeMenuBinding)bind(component, view, R.layout.fragment_home_menu);
  }
}

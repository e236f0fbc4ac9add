/*
 * Gives typed access to the seven views of fragment_page_slider and creates that binding. The
 * non-deprecated inflate overloads fill in DataBindingUtil's default component and forward to
 * their deprecated siblings. Those siblings call inflateInternal with the layout id. The bind
 * overloads forward the same way and cast the binding found for an existing view. Fields are set
 * once by the constructor, so callers reach the pager, arrows, progress bar and indicator without
 * looking up ids.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evnorio.guidaevai.R;

/**
 * Binding for fragment_page_slider. Each final field is a view of the layout that has an id; it
 * declares no variables.
 */
public abstract class FragmentPageSliderBinding extends ViewDataBinding {
  /**
   * Holds the container the page indicator sits in. Like every field here, it is final and
   * declared non-null.
   */
  @NonNull
  public final LinearLayout indicator;

  /**
   * In the implementation this is slot 0, the root of the layout, rather than a child view.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView nextArrow;

  @NonNull
  public final ProgressBar nextProgress;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ImageView previousArrow;

  @NonNull
  public final LinearLayout sliderNavigationBar;

  /**
   * Views arrive in alphabetical field order. _localFieldCount is the number of observed fields
   * the parent tracks, and the implementation passes 0.
   */
  protected FragmentPageSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout indicator, LinearLayout layout, ImageView nextArrow, ProgressBar nextProgress,
      ViewPager pager, ImageView previousArrow, LinearLayout sliderNavigationBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.layout = layout;
    this.nextArrow = nextArrow;
    this.nextProgress = nextProgress;
    this.pager = pager;
    this.previousArrow = previousArrow;
    this.sliderNavigationBar = sliderNavigationBar;
  }

  @NonNull
  public static FragmentPageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here decides which binding class inflateInternal builds, and its result is
    // returned under this type.
    return ViewDataBinding.<FragmentPageSliderBinding>inflateInternal(inflater, R.layout.fragment_page_slider, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPageSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater does not apply the root's layout parameters from a
    // parent.
    return ViewDataBinding.<FragmentPageSliderBinding>inflateInternal(inflater, R.layout.fragment_page_slider, null, false, component);
  }

  public static FragmentPageSliderBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPageSliderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_page_slider.
    return (FragmentPageSliderBinding)bind(component, view, R.layout.fragment_page_slider);
  }
}

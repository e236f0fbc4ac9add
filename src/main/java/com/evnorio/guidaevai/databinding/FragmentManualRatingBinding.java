/*
 * Gives typed access to the rating bar and text view of fragment_manual_rating and supplies the
 * inflate and bind overloads that produce a binding for it. Each overload ends in a
 * ViewDataBinding helper keyed on R.layout.fragment_manual_rating. The non-deprecated overloads
 * first add DataBindingUtil's default component.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Binding for fragment_manual_rating. Each final field is a view of the layout that has an id; it
 * declares no variables.
 */
public abstract class FragmentManualRatingBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view found by id. It is never reassigned.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView text;

  /**
   * ratingBar comes before text, and the order of these two arguments fixes which view lands in
   * which field.
   */
  protected FragmentManualRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatingBar ratingBar, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingBar = ratingBar;
    this.text = text;
  }

  @NonNull
  public static FragmentManualRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component in place of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManualRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only sized for it.
    return ViewDataBinding.<FragmentManualRatingBinding>inflateInternal(inflater, R.layout.fragment_manual_rating, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentManualRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManualRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned root view is not in any hierarchy yet.
    return ViewDataBinding.<FragmentManualRatingBinding>inflateInternal(inflater, R.layout.fragment_manual_rating, null, false, component);
  }

  public static FragmentManualRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentManualRatingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_manual_rating.
    return (FragmentManualRatingBinding)bind(component, view, R.layout.fragment_manual_rating);
  }
}

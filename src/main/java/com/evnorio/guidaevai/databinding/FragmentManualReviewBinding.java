/*
 * Exposes the single text input of fragment_manual_review and provides the inflate and bind
 * overloads that build a binding for that layout. Every path ends in a ViewDataBinding helper
 * keyed on R.layout.fragment_manual_review. The non-deprecated entry points supply
 * DataBindingUtil's default component.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Binding for fragment_manual_review. Each final field is a view of the layout that has an id; it
 * declares no variables.
 */
public abstract class FragmentManualReviewBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view found by id, and final afterwards.
   */
  @NonNull
  public final EditText text;

  /**
   * The only view argument is the text input, stored after the superclass has taken the root and
   * field count.
   */
  protected FragmentManualReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static FragmentManualReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManualReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. When attachToRoot is true the inflated view is added to it.
    return ViewDataBinding.<FragmentManualReviewBinding>inflateInternal(inflater, R.layout.fragment_manual_review, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentManualReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManualReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root to a container.
    return ViewDataBinding.<FragmentManualReviewBinding>inflateInternal(inflater, R.layout.fragment_manual_review, null, false, component);
  }

  public static FragmentManualReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentManualReviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for a view inflated from fragment_manual_review, since the result is cast to this
    // type.
    return (FragmentManualReviewBinding)bind(component, view, R.layout.fragment_manual_review);
  }
}

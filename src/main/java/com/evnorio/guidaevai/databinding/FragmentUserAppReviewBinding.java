package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Typed access to the views of R.layout.fragment_user_app_review: the rating bar, the comment field
 * and the sending spinner.
 */
public abstract class FragmentUserAppReviewBinding extends ViewDataBinding {
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final ProgressBar ratingProgress;

  @NonNull
  public final EditText ratingText;

  protected FragmentUserAppReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatingBar ratingBar, ProgressBar ratingProgress, EditText ratingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingBar = ratingBar;
    this.ratingProgress = ratingProgress;
    this.ratingText = ratingText;
  }

  @NonNull
  public static FragmentUserAppReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentUserAppReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserAppReviewBinding>inflateInternal(inflater, R.layout.fragment_user_app_review, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserAppReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentUserAppReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserAppReviewBinding>inflateInternal(inflater, R.layout.fragment_user_app_review, null, false, component);
  }

  @NonNull
  public static FragmentUserAppReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static FragmentUserAppReviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUserAppReviewBinding)bind(component, view, R.layout.fragment_user_app_review);
  }
}

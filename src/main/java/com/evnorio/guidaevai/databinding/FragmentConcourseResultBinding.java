/*
 * Exposes the result ImageView and resultText TextView of fragment_concourse_result, plus static
 * ways to get a binding for that layout. The one- and three-argument inflate calls and bind(View)
 * supply the default component. They forward to overloads marked deprecated, which pass
 * R.layout.fragment_concourse_result to the base class, and a subclass then assigns both fields
 * once.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Binding for fragment_concourse_result. Each final field is a view of the layout that has an id;
 * it declares no variables.
 */
public abstract class FragmentConcourseResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView result;

  @NonNull
  public final TextView resultText;

  /**
   * The two views are assigned once here and stay fixed for the binding's life.
   */
  protected FragmentConcourseResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView result, TextView resultText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.result = result;
    this.resultText = resultText;
  }

  @NonNull
  public static FragmentConcourseResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConcourseResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConcourseResultBinding>inflateInternal(inflater, R.layout.fragment_concourse_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConcourseResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConcourseResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false attach, so the root gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentConcourseResultBinding>inflateInternal(inflater, R.layout.fragment_concourse_result, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_concourse_result; the cast below throws
   * ClassCastException if the binding for the view is another type.
   */
  public static FragmentConcourseResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConcourseResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentConcourseResultBinding)bind(component, view, R.layout.fragment_concourse_result);
  }
}

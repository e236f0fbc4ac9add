/*
 * Exposes eight views of fragment_concourse_selfie (three TextViews, two Buttons, an ImageView, a
 * FrameLayout and a LinearLayout) together with the static factories for that layout. Each factory
 * without a component argument reads the default component and calls an overload marked
 * deprecated. That overload passes R.layout.fragment_concourse_selfie to the base class, and the
 * subclass constructor then assigns every field once.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Binding for fragment_concourse_selfie. Each final field is a view of the layout that has an id;
 * it declares no variables.
 */
public abstract class FragmentConcourseSelfieBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final Button cancel;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Button facebook;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final TextView startCamera;

  @NonNull
  public final TextView startText;

  @NonNull
  public final TextView waterMarkSchool;

  /**
   * The eight views come in field-name order. Swapping two arguments of the same type, such as the
   * two Buttons or two of the three TextViews, compiles but wires the wrong view.
   */
  protected FragmentConcourseSelfieBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout buttonContainer, Button cancel, FrameLayout container,
      Button facebook, ImageView preview, TextView startCamera, TextView startText,
      TextView waterMarkSchool) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContainer = buttonContainer;
    this.cancel = cancel;
    this.container = container;
    this.facebook = facebook;
    this.preview = preview;
    this.startCamera = startCamera;
    this.startText = startText;
    this.waterMarkSchool = waterMarkSchool;
  }

  @NonNull
  public static FragmentConcourseSelfieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root or only takes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConcourseSelfieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal uses the given component, or the default one passed by the overload above.
    return ViewDataBinding.<FragmentConcourseSelfieBinding>inflateInternal(inflater, R.layout.fragment_concourse_selfie, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConcourseSelfieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConcourseSelfieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent, so no container layout parameters are applied.
    return ViewDataBinding.<FragmentConcourseSelfieBinding>inflateInternal(inflater, R.layout.fragment_concourse_selfie, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_concourse_selfie, otherwise the cast in the
   * next overload may throw ClassCastException.
   */
  public static FragmentConcourseSelfieBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConcourseSelfieBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentConcourseSelfieBinding)bind(component, view, R.layout.fragment_concourse_selfie);
  }
}

/*
 * Produces a DialogContestBinding for dialog_contest and exposes its button, image and two text
 * views as final fields. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Those inflate or bind with
 * R.layout.dialog_contest through ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Binding for dialog_contest. Each final field is a view of the layout that has an id; it declares
 * no variables.
 */
public abstract class DialogContestBinding extends ViewDataBinding {
  /**
   * The dismiss button, from mapping slot 4.
   */
  @NonNull
  public final Button dismiss;

  /**
   * The image view, from mapping slot 1.
   */
  @NonNull
  public final ImageView image;

  /**
   * The text view with id text, from mapping slot 3.
   */
  @NonNull
  public final TextView text;

  /**
   * The title text view, from mapping slot 2.
   */
  @NonNull
  public final TextView title;

  /**
   * Parameters are ordered dismiss, image, text, title, which differs from the slot order, so
   * callers must match by parameter and not by slot.
   */
  protected DialogContestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button dismiss, ImageView image, TextView text, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dismiss = dismiss;
    this.image = image;
    this.text = text;
    this.title = title;
  }

  @NonNull
  public static DialogContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view joins root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<DialogContestBinding>inflateInternal(inflater, R.layout.dialog_contest, root, attachToRoot, component);
  }

  @NonNull
  public static DialogContestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the root element's layout parameters are not resolved
    // against a container.
    return ViewDataBinding.<DialogContestBinding>inflateInternal(inflater, R.layout.dialog_contest, null, false, component);
  }

  public static DialogContestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogContestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds by the dialog_contest layout id; the view must come from that layout for the cast to
    // this type to hold.
    return (DialogContestBinding)bind(component, view, R.layout.dialog_contest);
  }
}

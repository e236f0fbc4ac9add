/*
 * Gives typed access to the two views of dialog_poll that have ids, an accept button and an image,
 * and provides static factories that produce a binding for that layout. The inflate overloads
 * create the tree, and the bind overloads adopt an inflated one. The shorter overloads insert
 * DataBindingUtil's default component and delegate. A concrete subclass gathers the views and
 * passes them to the protected constructor.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Binding for dialog_poll. Each final field is a view of the layout that has an id; it declares no
 * variables.
 */
public abstract class DialogPollBinding extends ViewDataBinding {
  @NonNull
  public final Button accept;

  @NonNull
  public final ImageView image;

  /**
   * Stores each view exactly once; since both fields are final, a binding always refers to the
   * views of the tree it was built from.
   */
  protected DialogPollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button accept, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accept = accept;
    this.image = image;
  }

  @NonNull
  public static DialogPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false with a non-null root uses root only for
    // layout parameters.
    return ViewDataBinding.<DialogPollBinding>inflateInternal(inflater, R.layout.dialog_poll, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPollBinding>inflateInternal(inflater, R.layout.dialog_poll, null, false, component);
  }

  public static DialogPollBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPollBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding by R.layout.dialog_poll and casts the result to this type.
    return (DialogPollBinding)bind(component, view, R.layout.dialog_poll);
  }
}

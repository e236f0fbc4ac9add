/*
 * Exposes the four views of dialog_magic_link that have ids (accept and cancel buttons, an image
 * and a message text) as final fields, and provides static factories for an instance. inflate
 * creates the view tree from the layout, and bind wraps an existing one. Each convenience overload
 * supplies DataBindingUtil's default component and delegates, so the layout id
 * R.layout.dialog_magic_link is named in just the three deprecated overloads.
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
 * Binding for dialog_magic_link. Each final field is a view of the layout that has an id; it
 * declares no variables.
 */
public abstract class DialogMagicLinkBinding extends ViewDataBinding {
  @NonNull
  public final Button accept;

  @NonNull
  public final Button cancel;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView message;

  /**
   * Arguments arrive in field-name order (accept, cancel, image, message); the subclass maps its
   * slots onto this order.
   */
  protected DialogMagicLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button accept, Button cancel, ImageView image, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accept = accept;
    this.cancel = cancel;
    this.image = image;
    this.message = message;
  }

  @NonNull
  public static DialogMagicLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMagicLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMagicLinkBinding>inflateInternal(inflater, R.layout.dialog_magic_link, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMagicLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMagicLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent, equivalent to calling the four-argument form with a null
    // root and attachToRoot false.
    return ViewDataBinding.<DialogMagicLinkBinding>inflateInternal(inflater, R.layout.dialog_magic_link, null, false, component);
  }

  public static DialogMagicLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMagicLinkBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for this view belongs to dialog_magic_link; passing a
    // root from another layout breaks that assumption.
    return (DialogMagicLinkBinding)bind(component, view, R.layout.dialog_magic_link);
  }
}

/*
 * Lets callers inflate facebook_share_dialog, or wrap an inflated one, as a typed binding with no
 * view fields. The overloads without a component supply DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated component overloads, which call inflateInternal or bind with
 * R.layout.facebook_share_dialog.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Binding for facebook_share_dialog. The layout has no views with ids and the binding declares no
 * variables, so it only gives access to the root.
 */
public abstract class FacebookShareDialogBinding extends ViewDataBinding {
  /**
   * Only the base class state is set; FacebookShareDialogBindingImpl passes 0 observed fields.
   */
  protected FacebookShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FacebookShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout parameters; attachToRoot decides whether the inflated layout is also added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FacebookShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FacebookShareDialogBinding>inflateInternal(inflater, R.layout.facebook_share_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FacebookShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FacebookShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false, so the returned root is attached to nothing.
    return ViewDataBinding.<FacebookShareDialogBinding>inflateInternal(inflater, R.layout.facebook_share_dialog, null, false, component);
  }

  public static FacebookShareDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FacebookShareDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for the root of a facebook_share_dialog layout.
    return (FacebookShareDialogBinding)bind(component, view, R.layout.facebook_share_dialog);
  }
}

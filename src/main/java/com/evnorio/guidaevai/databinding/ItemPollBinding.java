package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.philjay.valuebar.ValueBar;

import com.evnorio.guidaevai.R;

/**
 * Typed access to the views of R.layout.item_poll: the poll's name, expiry and progress bar.
 */
public abstract class ItemPollBinding extends ViewDataBinding {
  @NonNull
  public final TextView pollExpired;

  @NonNull
  public final TextView pollName;

  @NonNull
  public final ValueBar valueBar;

  protected ItemPollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView pollExpired, TextView pollName, ValueBar valueBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pollExpired = pollExpired;
    this.pollName = pollName;
    this.valueBar = valueBar;
  }

  @NonNull
  public static ItemPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPollBinding>inflateInternal(inflater, R.layout.item_poll, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPollBinding>inflateInternal(inflater, R.layout.item_poll, null, false, component);
  }

  @NonNull
  public static ItemPollBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemPollBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPollBinding)bind(component, view, R.layout.item_poll);
  }
}

package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Typed access to the number of R.layout.item_indicaton_true, one tab of the sheet's question
 * strip.
 */
public abstract class ItemIndicatonTrueBinding extends ViewDataBinding {
  @NonNull
  public final TextView number;

  protected ItemIndicatonTrueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView number) {
    super(_bindingComponent, _root, _localFieldCount);
    this.number = number;
  }

  @NonNull
  public static ItemIndicatonTrueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemIndicatonTrueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIndicatonTrueBinding>inflateInternal(inflater, R.layout.item_indicaton_true, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIndicatonTrueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemIndicatonTrueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemIndicatonTrueBinding>inflateInternal(inflater, R.layout.item_indicaton_true, null, false, component);
  }

  @NonNull
  public static ItemIndicatonTrueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemIndicatonTrueBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemIndicatonTrueBinding)bind(component, view, R.layout.item_indicaton_true);
  }
}

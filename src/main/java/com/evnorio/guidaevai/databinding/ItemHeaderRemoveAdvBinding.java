package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Typed access to the buttons of R.layout.item_header_remove_adv: more information and purchase of
 * the ad removal.
 */
public abstract class ItemHeaderRemoveAdvBinding extends ViewDataBinding {
  @NonNull
  public final Button headerAdvInfo;

  @NonNull
  public final Button headerAdvPurchase;

  protected ItemHeaderRemoveAdvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button headerAdvInfo, Button headerAdvPurchase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerAdvInfo = headerAdvInfo;
    this.headerAdvPurchase = headerAdvPurchase;
  }

  @NonNull
  public static ItemHeaderRemoveAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemHeaderRemoveAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHeaderRemoveAdvBinding>inflateInternal(inflater, R.layout.item_header_remove_adv, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHeaderRemoveAdvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemHeaderRemoveAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHeaderRemoveAdvBinding>inflateInternal(inflater, R.layout.item_header_remove_adv, null, false, component);
  }

  @NonNull
  public static ItemHeaderRemoveAdvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemHeaderRemoveAdvBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHeaderRemoveAdvBinding)bind(component, view, R.layout.item_header_remove_adv);
  }
}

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
 * Typed access to the views of R.layout.iap_modal: the item's image or animation, its name,
 * description and price, and the buy and close buttons.
 */
public abstract class IapModalBinding extends ViewDataBinding {
  @NonNull
  public final Button buyItem;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final TextView itemDescription;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final ImageView miniVideoGif;

  protected IapModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buyItem, ImageView dismiss, TextView itemDescription, ImageView itemImage,
      TextView itemName, TextView itemPrice, ImageView miniVideoGif) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyItem = buyItem;
    this.dismiss = dismiss;
    this.itemDescription = itemDescription;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.miniVideoGif = miniVideoGif;
  }

  @NonNull
  public static IapModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static IapModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IapModalBinding>inflateInternal(inflater, R.layout.iap_modal, root, attachToRoot, component);
  }

  @NonNull
  public static IapModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static IapModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IapModalBinding>inflateInternal(inflater, R.layout.iap_modal, null, false, component);
  }

  @NonNull
  public static IapModalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static IapModalBinding bind(@NonNull View view, @Nullable Object component) {
    return (IapModalBinding)bind(component, view, R.layout.iap_modal);
  }
}

package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Typed access to the views of R.layout.item_select_topic: the card, its tap area, the topic's
 * picture, name, licence type and statistics.
 */
public abstract class ItemSelectTopicBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView licenseTypeName;

  @NonNull
  public final TextView stat;

  @NonNull
  public final TextView topic;

  protected ItemSelectTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, LinearLayout container, ImageView image, TextView licenseTypeName,
      TextView stat, TextView topic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.container = container;
    this.image = image;
    this.licenseTypeName = licenseTypeName;
    this.stat = stat;
    this.topic = topic;
  }

  @NonNull
  public static ItemSelectTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemSelectTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectTopicBinding>inflateInternal(inflater, R.layout.item_select_topic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemSelectTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSelectTopicBinding>inflateInternal(inflater, R.layout.item_select_topic, null, false, component);
  }

  @NonNull
  public static ItemSelectTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemSelectTopicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSelectTopicBinding)bind(component, view, R.layout.item_select_topic);
  }
}

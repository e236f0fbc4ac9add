package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.philjay.valuebar.ValueBar;

import com.evnorio.guidaevai.R;

/**
 * Typed access to the views of R.layout.item_stat_topic: the topic's picture and name, its score
 * bar and its answer counters.
 */
public abstract class ItemStatTopicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView numberTotalAnswerCorrect;

  @NonNull
  public final TextView numberTotalAnswerErrate;

  @NonNull
  public final TextView numberTotalAnswerNone;

  @NonNull
  public final TextView topic;

  @NonNull
  public final ValueBar valueBar;

  protected ItemStatTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView numberTotalAnswerCorrect, TextView numberTotalAnswerErrate,
      TextView numberTotalAnswerNone, TextView topic, ValueBar valueBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.numberTotalAnswerCorrect = numberTotalAnswerCorrect;
    this.numberTotalAnswerErrate = numberTotalAnswerErrate;
    this.numberTotalAnswerNone = numberTotalAnswerNone;
    this.topic = topic;
    this.valueBar = valueBar;
  }

  @NonNull
  public static ItemStatTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemStatTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStatTopicBinding>inflateInternal(inflater, R.layout.item_stat_topic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStatTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemStatTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStatTopicBinding>inflateInternal(inflater, R.layout.item_stat_topic, null, false, component);
  }

  @NonNull
  public static ItemStatTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemStatTopicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemStatTopicBinding)bind(component, view, R.layout.item_stat_topic);
  }
}

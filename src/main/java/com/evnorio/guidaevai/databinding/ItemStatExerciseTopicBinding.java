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
 * Typed access to the views of R.layout.item_stat_exercise_topic: the topic's picture, name and
 * score bar.
 */
public abstract class ItemStatExerciseTopicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView topic;

  @NonNull
  public final ValueBar valueBar;

  protected ItemStatExerciseTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView topic, ValueBar valueBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.topic = topic;
    this.valueBar = valueBar;
  }

  @NonNull
  public static ItemStatExerciseTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemStatExerciseTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStatExerciseTopicBinding>inflateInternal(inflater, R.layout.item_stat_exercise_topic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStatExerciseTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemStatExerciseTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStatExerciseTopicBinding>inflateInternal(inflater, R.layout.item_stat_exercise_topic, null, false, component);
  }

  @NonNull
  public static ItemStatExerciseTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemStatExerciseTopicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemStatExerciseTopicBinding)bind(component, view, R.layout.item_stat_exercise_topic);
  }
}

/*
 * Gives typed access to the activity_assistant_video_player_yt_vertical layout: a FrameLayout
 * container and a tryNow text view. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id and uses DataBindingUtil's default component when none is passed. bind()
 * wraps a view that is already inflated, and ActivityAssistantVideoPlayerYtVerticalBindingImpl
 * provides the view lookup and dirty tracking.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

public abstract class ActivityAssistantVideoPlayerYtVerticalBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatTextView tryNow;

  /**
   * The views arrive already resolved and cast by the subclass, in this parameter order.
   */
  protected ActivityAssistantVideoPlayerYtVerticalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, AppCompatTextView tryNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tryNow = tryNow;
  }

  @NonNull
  public static ActivityAssistantVideoPlayerYtVerticalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, then defers to the overload that names the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAssistantVideoPlayerYtVerticalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<ActivityAssistantVideoPlayerYtVerticalBinding>inflateInternal(inflater, R.layout.activity_assistant_video_player_yt_vertical, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAssistantVideoPlayerYtVerticalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAssistantVideoPlayerYtVerticalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAssistantVideoPlayerYtVerticalBinding>inflateInternal(inflater, R.layout.activity_assistant_video_player_yt_vertical, null, false, component);
  }

  public static ActivityAssistantVideoPlayerYtVerticalBinding bind(@NonNull View view) {
    // Uses the default component to wrap a view that was inflated earlier.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAssistantVideoPlayerYtVerticalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding for this layout id on the view and casts it to this type.
    return (ActivityAssistantVideoPlayerYtVerticalBinding)bind(component, view, R.layout.activity_assistant_video_player_yt_vertical);
  }
}

/*
 * Produces an ActivityVideoPlayerM3u8Binding for activity_video_player_m3u8, either by inflating
 * the layout or by binding an existing view. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin. The twin hands
 * R.layout.activity_video_player_m3u8 to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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
 * Binding for activity_video_player_m3u8. The layout has no views with ids and the binding declares
 * no variables, so it only gives access to the root.
 */
public abstract class ActivityVideoPlayerM3u8Binding extends ViewDataBinding {
  /**
   * The local field count comes from the subclass; it is 0 here, since the layout observes
   * nothing.
   */
  protected ActivityVideoPlayerM3u8Binding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityVideoPlayerM3u8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPlayerM3u8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false uses root only for the view's layout
    // parameters.
    return ViewDataBinding.<ActivityVideoPlayerM3u8Binding>inflateInternal(inflater, R.layout.activity_video_player_m3u8, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoPlayerM3u8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPlayerM3u8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root element's layout parameters are
    // not resolved against any container.
    return ViewDataBinding.<ActivityVideoPlayerM3u8Binding>inflateInternal(inflater, R.layout.activity_video_player_m3u8, null, false, component);
  }

  public static ActivityVideoPlayerM3u8Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoPlayerM3u8Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects a view inflated from activity_video_player_m3u8, matched by that layout id.
    return (ActivityVideoPlayerM3u8Binding)bind(component, view, R.layout.activity_video_player_m3u8);
  }
}

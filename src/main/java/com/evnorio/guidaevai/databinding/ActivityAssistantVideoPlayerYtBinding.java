/*
 * Gives typed access to the activity_assistant_video_player_yt layout: a tryNow text view, a
 * tryNowBtn image view and a youtubePlayerView from the android-youtube-player library. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id and uses the
 * default DataBindingUtil component when none is given. bind() wraps a view that is already
 * inflated, and ActivityAssistantVideoPlayerYtBindingImpl resolves the actual views.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.evnorio.guidaevai.R;

public abstract class ActivityAssistantVideoPlayerYtBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tryNow;

  @NonNull
  public final AppCompatImageView tryNowBtn;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * The subclass passes the views in this parameter order, which need not match their slot numbers
   * in the bindings array.
   */
  protected ActivityAssistantVideoPlayerYtBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tryNow, AppCompatImageView tryNowBtn,
      YouTubePlayerView youtubePlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tryNow = tryNow;
    this.tryNowBtn = tryNowBtn;
    this.youtubePlayerView = youtubePlayerView;
  }

  @NonNull
  public static ActivityAssistantVideoPlayerYtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAssistantVideoPlayerYtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is only used as the layout's parent when attachToRoot is true; otherwise it just
    // supplies layout parameters, as with LayoutInflater.
    return ViewDataBinding.<ActivityAssistantVideoPlayerYtBinding>inflateInternal(inflater, R.layout.activity_assistant_video_player_yt, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAssistantVideoPlayerYtBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent, which the caller must add to a view hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAssistantVideoPlayerYtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAssistantVideoPlayerYtBinding>inflateInternal(inflater, R.layout.activity_assistant_video_player_yt, null, false, component);
  }

  public static ActivityAssistantVideoPlayerYtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAssistantVideoPlayerYtBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up a binding for the view under this layout id and casts it; the view must come from
    // this layout.
    return (ActivityAssistantVideoPlayerYtBinding)bind(component, view, R.layout.activity_assistant_video_player_yt);
  }
}

/*
 * Produces an ActivityVideoPlayerYtBinding for activity_video_player_yt and exposes its text view
 * and YouTube player view as final fields. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and call the deprecated ones. Those pass
 * R.layout.activity_video_player_yt to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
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
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Binding for activity_video_player_yt. Each final field is a view of the layout that has an id; it
 * declares no variables.
 */
public abstract class ActivityVideoPlayerYtBinding extends ViewDataBinding {
  /**
   * Holds the try_now view, taken from mapping slot 2 when the binding is built.
   */
  @NonNull
  public final TextView tryNow;

  /**
   * Holds the video_player view, taken from mapping slot 1.
   */
  @NonNull
  public final YouTubePlayerView videoPlayer;

  /**
   * Parameters come in the order tryNow, videoPlayer; the fields are final, so the views stay
   * fixed for the binding's life.
   */
  protected ActivityVideoPlayerYtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tryNow, YouTubePlayerView videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tryNow = tryNow;
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static ActivityVideoPlayerYtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPlayerYtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ActivityVideoPlayerYtBinding>inflateInternal(inflater, R.layout.activity_video_player_yt, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoPlayerYtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPlayerYtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root element's layout parameters are not applied against a
    // container.
    return ViewDataBinding.<ActivityVideoPlayerYtBinding>inflateInternal(inflater, R.layout.activity_video_player_yt, null, false, component);
  }

  public static ActivityVideoPlayerYtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoPlayerYtBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds using the activity_video_player_yt layout id and casts the result, so the view must
    // come from that layout.
    return (ActivityVideoPlayerYtBinding)bind(component, view, R.layout.activity_video_player_yt);
  }
}

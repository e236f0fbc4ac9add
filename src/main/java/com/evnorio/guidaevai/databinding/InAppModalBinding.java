package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import com.evnorio.guidaevai.R;

/**
 * Typed access to the views of R.layout.in_app_modal: the image or video, the title and text, the
 * question with its two answer buttons, the call to action and the close button.
 */
public abstract class InAppModalBinding extends ViewDataBinding {
  @NonNull
  public final Button ctaButton;

  @NonNull
  public final TextView ctaText;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final FrameLayout mediaLayout;

  @NonNull
  public final ImageView modalImage;

  @NonNull
  public final TextView modalTitle;

  @NonNull
  public final YouTubePlayerView modalVideo;

  @NonNull
  public final TextView question;

  @NonNull
  public final Button questionButton1;

  @NonNull
  public final Button questionButton2;

  protected InAppModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button ctaButton, TextView ctaText, TextView description, ImageView dismiss,
      FrameLayout mediaLayout, ImageView modalImage, TextView modalTitle,
      YouTubePlayerView modalVideo, TextView question, Button questionButton1,
      Button questionButton2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctaButton = ctaButton;
    this.ctaText = ctaText;
    this.description = description;
    this.dismiss = dismiss;
    this.mediaLayout = mediaLayout;
    this.modalImage = modalImage;
    this.modalTitle = modalTitle;
    this.modalVideo = modalVideo;
    this.question = question;
    this.questionButton1 = questionButton1;
    this.questionButton2 = questionButton2;
  }

  @NonNull
  public static InAppModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static InAppModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InAppModalBinding>inflateInternal(inflater, R.layout.in_app_modal, root, attachToRoot, component);
  }

  @NonNull
  public static InAppModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static InAppModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InAppModalBinding>inflateInternal(inflater, R.layout.in_app_modal, null, false, component);
  }

  @NonNull
  public static InAppModalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static InAppModalBinding bind(@NonNull View view, @Nullable Object component) {
    return (InAppModalBinding)bind(component, view, R.layout.in_app_modal);
  }
}

/*
 * Typed holder for the views of the activity_redvertising layout. The inflate and bind factories
 * hand the layout to the data-binding runtime, which builds a concrete subclass and passes each
 * looked-up view to the protected constructor. The view fields are final and are set only there,
 * so callers read them straight off the returned binding, for example binding.skipCountdown or
 * binding.videoView.
 */
package com.evnorio.redvertising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.evnorio.redvertising.R;

public abstract class ActivityRedvertisingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout ownerButton;

  @NonNull
  public final TextView ownerButtonText;

  @NonNull
  public final FrameLayout ownerHeader;

  @NonNull
  public final ImageView ownerImage;

  @NonNull
  public final TextView ownerTitle;

  @NonNull
  public final LinearLayout skip;

  @NonNull
  public final TextView skipCountdown;

  @NonNull
  public final PlayerView videoView;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * arrive in the same order as the fields, so a subclass must cast and pass them in exactly this
   * order.
   */
  protected ActivityRedvertisingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView image, FrameLayout ownerButton, TextView ownerButtonText,
      FrameLayout ownerHeader, ImageView ownerImage, TextView ownerTitle, LinearLayout skip,
      TextView skipCountdown, PlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.image = image;
    this.ownerButton = ownerButton;
    this.ownerButtonText = ownerButtonText;
    this.ownerHeader = ownerHeader;
    this.ownerImage = ownerImage;
    this.ownerTitle = ownerTitle;
    this.skip = skip;
    this.skipCountdown = skipCountdown;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityRedvertisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so callers that never configure one need not pass
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedvertisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding created for it.
    return ViewDataBinding.<ActivityRedvertisingBinding>inflateInternal(inflater, R.layout.activity_redvertising, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRedvertisingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedvertisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add binding.getRoot() to a
    // view hierarchy itself.
    return ViewDataBinding.<ActivityRedvertisingBinding>inflateInternal(inflater, R.layout.activity_redvertising, null, false, component);
  }

  public static ActivityRedvertisingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRedvertisingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that was already inflated from activity_redvertising. The cast relies on the
    // runtime having mapped that layout id to this class.
    return (ActivityRedvertisingBinding)bind(component, view, R.layout.activity_redvertising);
  }
}

/*
 * Exposes the views of the notification settings layout, two row containers each with a
 * SwitchCompat, as typed final fields. Static factories inflate fragment_user_notification or wrap
 * a view that is already inflated, and each overload without a component argument fills in
 * DataBindingUtil's default component and delegates to a deprecated twin that calls into
 * ViewDataBinding. FragmentUserNotificationBindingImpl supplies the views through the protected
 * constructor.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Typed access to the views of R.layout.fragment_user_notification: the message and live-event rows
 * with their switches.
 */
public abstract class FragmentUserNotificationBinding extends ViewDataBinding {
  /**
   * The row containing liveSwitch, held separately from the switch itself.
   */
  @NonNull
  public final LinearLayout liveItem;

  @NonNull
  public final SwitchCompat liveSwitch;

  @NonNull
  public final LinearLayout messageItem;

  @NonNull
  public final SwitchCompat messageSwitch;

  /**
   * The views arrive sorted by name, with the live pair before the message pair, while in the
   * layout's slot order the message pair comes first.
   */
  protected FragmentUserNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout liveItem, SwitchCompat liveSwitch,
      LinearLayout messageItem, SwitchCompat messageSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liveItem = liveItem;
    this.liveSwitch = liveSwitch;
    this.messageItem = messageItem;
    this.messageSwitch = messageSwitch;
  }

  @NonNull
  public static FragmentUserNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was installed through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentUserNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_user_notification under root and attaches the result only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentUserNotificationBinding>inflateInternal(inflater, R.layout.fragment_user_notification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentUserNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root stays detached and has no container layout params until the caller
    // adds it somewhere.
    return ViewDataBinding.<FragmentUserNotificationBinding>inflateInternal(inflater, R.layout.fragment_user_notification, null, false, component);
  }

  @NonNull
  public static FragmentUserNotificationBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static FragmentUserNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_user_notification layout, because the lookup
    // is keyed by that layout id.
    return (FragmentUserNotificationBinding)bind(component, view, R.layout.fragment_user_notification);
  }
}

/*
 * Gives typed access to the activity_arena_interstitial layout, whose one exposed view is the
 * FrameLayout held in parent. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id and uses DataBindingUtil's default component when none is passed. bind() attaches
 * to a view that was already inflated, and ActivityArenaInterstitialBindingImpl supplies the
 * concrete view wiring.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

public abstract class ActivityArenaInterstitialBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout parent;

  /**
   * Receives the view already resolved by the subclass; _localFieldCount is the number of
   * observable slots the base class tracks.
   */
  protected ActivityArenaInterstitialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout parent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parent = parent;
  }

  @NonNull
  public static ActivityArenaInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so that callers without a custom DataBindingComponent get the
    // standard one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArenaInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityArenaInterstitialBinding>inflateInternal(inflater, R.layout.activity_arena_interstitial, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityArenaInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArenaInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityArenaInterstitialBinding>inflateInternal(inflater, R.layout.activity_arena_interstitial, null, false, component);
  }

  public static ActivityArenaInterstitialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityArenaInterstitialBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up a binding for the view under this layout id through the base class, then casts it
    // to this type.
    return (ActivityArenaInterstitialBinding)bind(component, view, R.layout.activity_arena_interstitial);
  }
}

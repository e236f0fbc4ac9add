package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Typed access to the views of R.layout.fragment_splash_gdpr: the privacy-policy link and the
 * button that accepts it.
 */
public abstract class FragmentSplashGdprBinding extends ViewDataBinding {
  @NonNull
  public final TextView privacyCheckText;

  @NonNull
  public final Button privacyNext;

  protected FragmentSplashGdprBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView privacyCheckText, Button privacyNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.privacyCheckText = privacyCheckText;
    this.privacyNext = privacyNext;
  }

  @NonNull
  public static FragmentSplashGdprBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentSplashGdprBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSplashGdprBinding>inflateInternal(inflater, R.layout.fragment_splash_gdpr, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSplashGdprBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentSplashGdprBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSplashGdprBinding>inflateInternal(inflater, R.layout.fragment_splash_gdpr, null, false, component);
  }

  @NonNull
  public static FragmentSplashGdprBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static FragmentSplashGdprBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSplashGdprBinding)bind(component, view, R.layout.fragment_splash_gdpr);
  }
}

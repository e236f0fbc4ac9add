package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Typed access to the animation view of R.layout.fragment_x_mas_easter_egg.
 */
public abstract class FragmentXMasEasterEggBinding extends ViewDataBinding {
  @NonNull
  public final ImageView gif;

  protected FragmentXMasEasterEggBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView gif) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gif = gif;
  }

  @NonNull
  public static FragmentXMasEasterEggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentXMasEasterEggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentXMasEasterEggBinding>inflateInternal(inflater, R.layout.fragment_x_mas_easter_egg, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentXMasEasterEggBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentXMasEasterEggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentXMasEasterEggBinding>inflateInternal(inflater, R.layout.fragment_x_mas_easter_egg, null, false, component);
  }

  @NonNull
  public static FragmentXMasEasterEggBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static FragmentXMasEasterEggBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentXMasEasterEggBinding)bind(component, view, R.layout.fragment_x_mas_easter_egg);
  }
}

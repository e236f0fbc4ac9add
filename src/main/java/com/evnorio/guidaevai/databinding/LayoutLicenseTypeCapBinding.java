package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Typed access to the radio button of R.layout.layout_license_type_cap: the KA/KB certificate.
 */
public abstract class LayoutLicenseTypeCapBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton radioPatenteKAKB;

  protected LayoutLicenseTypeCapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRadioButton radioPatenteKAKB) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioPatenteKAKB = radioPatenteKAKB;
  }

  @NonNull
  public static LayoutLicenseTypeCapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static LayoutLicenseTypeCapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLicenseTypeCapBinding>inflateInternal(inflater, R.layout.layout_license_type_cap, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLicenseTypeCapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static LayoutLicenseTypeCapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutLicenseTypeCapBinding>inflateInternal(inflater, R.layout.layout_license_type_cap, null, false, component);
  }

  @NonNull
  public static LayoutLicenseTypeCapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static LayoutLicenseTypeCapBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutLicenseTypeCapBinding)bind(component, view, R.layout.layout_license_type_cap);
  }
}

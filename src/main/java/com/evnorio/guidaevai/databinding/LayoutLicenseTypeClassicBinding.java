/*
 * Gives typed access to the two radio buttons of layout_license_type_classic and offers three ways
 * to get a binding: inflate into a parent, inflate detached, or bind an existing root view. Each
 * non-deprecated overload adds DataBindingUtil.getDefaultComponent() and forwards to its
 * deprecated twin, which reaches ViewDataBinding with the layout id. Subclasses, such as
 * LayoutLicenseTypeClassicBindingImpl, must supply both buttons through the constructor.
 */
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
 * Typed access to the radio buttons of R.layout.layout_license_type_classic: licences AB and AM.
 */
public abstract class LayoutLicenseTypeClassicBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton radioPatenteAB;

  @NonNull
  public final AppCompatRadioButton radioPatenteAM;

  /**
   * Both button parameters have the same type, so swapping them still compiles.
   * LayoutLicenseTypeClassicBindingImpl passes slot 1 as AB and slot 2 as AM.
   */
  protected LayoutLicenseTypeClassicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatRadioButton radioPatenteAB,
      AppCompatRadioButton radioPatenteAM) {
    // The superclass constructor must run first; _localFieldCount is 0 in the subclass shown
    // because the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.radioPatenteAB = radioPatenteAB;
    this.radioPatenteAM = radioPatenteAM;
  }

  @NonNull
  public static LayoutLicenseTypeClassicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static LayoutLicenseTypeClassicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_license_type_classic, optionally into root, and
    // returns the binding created for the new tree.
    return ViewDataBinding.<LayoutLicenseTypeClassicBinding>inflateInternal(inflater, R.layout.layout_license_type_classic, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLicenseTypeClassicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static LayoutLicenseTypeClassicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the new view has no parent, so the caller must add
    // it to a container itself.
    return ViewDataBinding.<LayoutLicenseTypeClassicBinding>inflateInternal(inflater, R.layout.layout_license_type_classic, null, false, component);
  }

  @NonNull
  public static LayoutLicenseTypeClassicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static LayoutLicenseTypeClassicBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an inflated layout_license_type_classic, because the
    // layout id tells ViewDataBinding which binding to build.
    return (LayoutLicenseTypeClassicBinding)bind(component, view, R.layout.layout_license_type_classic);
  }
}

/*
 * Abstract binding for the fragment_user_selected_license_type layout, exposing its two included
 * sub-layouts as typed child bindings instead of plain views. Every static inflate overload ends
 * in inflateInternal with this layout's resource id, and every bind overload ends in
 * ViewDataBinding.bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass builds the child bindings and hands
 * them to the protected constructor.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentUserSelectedLicenseTypeBinding extends ViewDataBinding {
  /**
   * Child binding for the included license-type layout, so its views are reached as
   * licenseTypeLayout.someView rather than by id lookup.
   */
  @NonNull
  public final FragmentIntroLicensetypeBinding licenseTypeLayout;

  /**
   * Child binding for the included splash layout. It is held the same way as licenseTypeLayout.
   */
  @NonNull
  public final FragmentSplashBinding loadingLayout;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The Impl passes 2, one
   * for each child binding.
   */
  protected FragmentUserSelectedLicenseTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentIntroLicensetypeBinding licenseTypeLayout,
      FragmentSplashBinding loadingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.licenseTypeLayout = licenseTypeLayout;
    this.loadingLayout = loadingLayout;
  }

  @NonNull
  public static FragmentUserSelectedLicenseTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default binding component and no parent, so the caller must attach the returned
    // root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserSelectedLicenseTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's layout params are not resolved against
    // any container.
    return ViewDataBinding.<FragmentUserSelectedLicenseTypeBinding>inflateInternal(inflater, com.evnorio.guidaevai.R.layout.fragment_user_selected_license_type, null, false, component);
  }

  @NonNull
  public static FragmentUserSelectedLicenseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the component overload, but a parent may be given so layout params are generated
    // from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserSelectedLicenseTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserSelectedLicenseTypeBinding>inflateInternal(inflater, com.evnorio.guidaevai.R.layout.fragment_user_selected_license_type, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserSelectedLicenseTypeBinding bind(@NonNull View view) {
    // The view passed in should be the root of a fragment_user_selected_license_type inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserSelectedLicenseTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the generic bind is cast to this type, so it depends on the view having been
    // inflated from this exact layout.
    return (FragmentUserSelectedLicenseTypeBinding)bind(component, view, com.evnorio.guidaevai.R.layout.fragment_user_selected_license_type);
  }
}

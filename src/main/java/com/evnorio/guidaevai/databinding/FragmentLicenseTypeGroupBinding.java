/*
 * Exposes the four radio buttons of fragment_license_type_group as public final fields and
 * provides the inflate and bind entry points that build a binding for that layout. The
 * non-deprecated overloads add DataBindingUtil's default component and delegate to the deprecated
 * ones. Those call ViewDataBinding helpers keyed on R.layout.fragment_license_type_group. The
 * constructor sets each button field once.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Binding for fragment_license_type_group. Each final field is a view of the layout that has an id;
 * it declares no variables.
 */
public abstract class FragmentLicenseTypeGroupBinding extends ViewDataBinding {
  /**
   * Filled once by the subclass constructor from the view found under its id, and never reassigned
   * afterwards.
   */
  @NonNull
  public final RadioButton radioCap;

  @NonNull
  public final RadioButton radioClassic;

  @NonNull
  public final RadioButton radioRevision;

  @NonNull
  public final RadioButton radioSuperior;

  /**
   * The buttons are positional arguments in the order cap, classic, revision, superior, so a
   * subclass must pass each view in the slot of the field it belongs to.
   */
  protected FragmentLicenseTypeGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton radioCap, RadioButton radioClassic,
      RadioButton radioRevision, RadioButton radioSuperior) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioCap = radioCap;
    this.radioClassic = radioClassic;
    this.radioRevision = radioRevision;
    this.radioSuperior = radioSuperior;
  }

  @NonNull
  public static FragmentLicenseTypeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLicenseTypeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for it. attachToRoot
    // decides whether the new view is added to root.
    return ViewDataBinding.<FragmentLicenseTypeGroupBinding>inflateInternal(inflater, R.layout.fragment_license_type_group, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLicenseTypeGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLicenseTypeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached and the caller has to place it.
    return ViewDataBinding.<FragmentLicenseTypeGroupBinding>inflateInternal(inflater, R.layout.fragment_license_type_group, null, false, component);
  }

  public static FragmentLicenseTypeGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLicenseTypeGroupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds or returns the binding for a view that is already inflated. The cast holds only for
    // views of fragment_license_type_group.
    return (FragmentLicenseTypeGroupBinding)bind(component, view, R.layout.fragment_license_type_group);
  }
}

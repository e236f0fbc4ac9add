/*
 * Gives typed access to the seven radio buttons of layout_license_type_revision. It also offers
 * inflate overloads, which create the view tree, and bind overloads, which wrap an existing root.
 * Every overload without a component argument adds DataBindingUtil.getDefaultComponent() and
 * forwards to the deprecated form, which passes R.layout.layout_license_type_revision to
 * ViewDataBinding. The fields are public and final, set once by the constructor, and marked
 * @NonNull, so callers read them directly.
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
 * Typed access to the radio buttons of R.layout.layout_license_type_revision, one per licence type
 * of the revision quiz.
 */
public abstract class LayoutLicenseTypeRevisionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton radioPatenteRevisionAB;

  @NonNull
  public final AppCompatRadioButton radioPatenteRevisionAM;

  @NonNull
  public final AppCompatRadioButton radioPatenteRevisionC1EC1ENONPROFESS;

  @NonNull
  public final AppCompatRadioButton radioPatenteRevisionCECEDAC1EC1E;

  @NonNull
  public final AppCompatRadioButton radioPatenteRevisionCQCCose;

  @NonNull
  public final AppCompatRadioButton radioPatenteRevisionCQCPersone;

  @NonNull
  public final AppCompatRadioButton radioPatenteRevisionDEDEDAD1ED1E;

  /**
   * All seven parameters share one type, so their order is the only check; the compiler cannot
   * catch a misplaced argument. LayoutLicenseTypeRevisionBindingImpl follows this order, so its
   * third argument is slot 4 and its fourth is slot 3.
   */
  protected LayoutLicenseTypeRevisionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatRadioButton radioPatenteRevisionAB,
      AppCompatRadioButton radioPatenteRevisionAM,
      AppCompatRadioButton radioPatenteRevisionC1EC1ENONPROFESS,
      AppCompatRadioButton radioPatenteRevisionCECEDAC1EC1E,
      AppCompatRadioButton radioPatenteRevisionCQCCose,
      AppCompatRadioButton radioPatenteRevisionCQCPersone,
      AppCompatRadioButton radioPatenteRevisionDEDEDAD1ED1E) {
    // ViewDataBinding's constructor must run before any field is assigned. The subclass shown
    // passes _localFieldCount as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.radioPatenteRevisionAB = radioPatenteRevisionAB;
    this.radioPatenteRevisionAM = radioPatenteRevisionAM;
    this.radioPatenteRevisionC1EC1ENONPROFESS = radioPatenteRevisionC1EC1ENONPROFESS;
    this.radioPatenteRevisionCECEDAC1EC1E = radioPatenteRevisionCECEDAC1EC1E;
    this.radioPatenteRevisionCQCCose = radioPatenteRevisionCQCCose;
    this.radioPatenteRevisionCQCPersone = radioPatenteRevisionCQCPersone;
    this.radioPatenteRevisionDEDEDAD1ED1E = radioPatenteRevisionDEDEDAD1ED1E;
  }

  @NonNull
  public static LayoutLicenseTypeRevisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static LayoutLicenseTypeRevisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root only when attachToRoot is true,
    // and returns the binding for the inflated tree.
    return ViewDataBinding.<LayoutLicenseTypeRevisionBinding>inflateInternal(inflater, R.layout.layout_license_type_revision, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLicenseTypeRevisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static LayoutLicenseTypeRevisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false returns a detached tree, so the caller must add binding's root
    // to a container.
    return ViewDataBinding.<LayoutLicenseTypeRevisionBinding>inflateInternal(inflater, R.layout.layout_license_type_revision, null, false, component);
  }

  @NonNull
  public static LayoutLicenseTypeRevisionBinding bind(@NonNull View view) {
    // Passes the default component so callers of the plain form need not supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static LayoutLicenseTypeRevisionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout_license_type_revision, because the layout id
    // selects the binding that is built.
    return (LayoutLicenseTypeRevisionBinding)bind(component, view, R.layout.layout_license_type_revision);
  }
}

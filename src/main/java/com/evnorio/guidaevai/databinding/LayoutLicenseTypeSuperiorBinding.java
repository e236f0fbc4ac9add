/*
 * Gives typed access to the seventeen radio buttons of layout_license_type_superior. It provides
 * three paths to a binding: inflate into a parent, inflate detached, or bind an existing root.
 * Each overload without a component adds DataBindingUtil.getDefaultComponent() and forwards to its
 * deprecated twin, which passes R.layout.layout_license_type_superior to ViewDataBinding. The
 * fields are public, final and @NonNull, and are assigned once in the constructor, so a subclass
 * must supply every button before any caller reads them.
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
 * Typed access to the radio buttons of R.layout.layout_license_type_superior, one per superior
 * licence and CQC type.
 */
public abstract class LayoutLicenseTypeSuperiorBinding extends ViewDataBinding {
  /**
   * Each button field below holds one radio option and is set once by the constructor. Callers can
   * read these fields directly without a null check, because the constructor requires every
   * button.
   */
  @NonNull
  public final AppCompatRadioButton radioPatenteC1EC1E;

  @NonNull
  public final AppCompatRadioButton radioPatenteC1EC1ENONPROFESS;

  @NonNull
  public final AppCompatRadioButton radioPatenteCECE;

  @NonNull
  public final AppCompatRadioButton radioPatenteCECEDAC1EC1E;

  @NonNull
  public final AppCompatRadioButton radioPatenteCQCComune;

  @NonNull
  public final AppCompatRadioButton radioPatenteCQCComune2022;

  @NonNull
  public final AppCompatRadioButton radioPatenteCQCComuneCose;

  @NonNull
  public final AppCompatRadioButton radioPatenteCQCComunePersone;

  @NonNull
  public final AppCompatRadioButton radioPatenteCQCComunePersone2022;

  @NonNull
  public final AppCompatRadioButton radioPatenteCQCComuneProdotti2022;

  @NonNull
  public final AppCompatRadioButton radioPatenteCQCCose;

  @NonNull
  public final AppCompatRadioButton radioPatenteCQCPersone;

  @NonNull
  public final AppCompatRadioButton radioPatenteCQCPersone2022;

  @NonNull
  public final AppCompatRadioButton radioPatenteCQCProdotti2022;

  @NonNull
  public final AppCompatRadioButton radioPatenteD1ED1E;

  @NonNull
  public final AppCompatRadioButton radioPatenteDEDE;

  @NonNull
  public final AppCompatRadioButton radioPatenteDEDEDAD1ED1E;

  /**
   * The seventeen parameters all have one type and are declared in field-name order, which need
   * not match their order in the layout. A subclass must pass each mapped view in this exact
   * sequence. Because every argument has the same type, a misplaced button compiles and casts
   * without error and is only noticed when the wrong option responds.
   */
  protected LayoutLicenseTypeSuperiorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatRadioButton radioPatenteC1EC1E,
      AppCompatRadioButton radioPatenteC1EC1ENONPROFESS, AppCompatRadioButton radioPatenteCECE,
      AppCompatRadioButton radioPatenteCECEDAC1EC1E, AppCompatRadioButton radioPatenteCQCComune,
      AppCompatRadioButton radioPatenteCQCComune2022,
      AppCompatRadioButton radioPatenteCQCComuneCose,
      AppCompatRadioButton radioPatenteCQCComunePersone,
      AppCompatRadioButton radioPatenteCQCComunePersone2022,
      AppCompatRadioButton radioPatenteCQCComuneProdotti2022,
      AppCompatRadioButton radioPatenteCQCCose, AppCompatRadioButton radioPatenteCQCPersone,
      AppCompatRadioButton radioPatenteCQCPersone2022,
      AppCompatRadioButton radioPatenteCQCProdotti2022, AppCompatRadioButton radioPatenteD1ED1E,
      AppCompatRadioButton radioPatenteDEDE, AppCompatRadioButton radioPatenteDEDEDAD1ED1E) {
    // The superclass must be set up before the fields are assigned; _localFieldCount counts the
    // observed fields the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.radioPatenteC1EC1E = radioPatenteC1EC1E;
    this.radioPatenteC1EC1ENONPROFESS = radioPatenteC1EC1ENONPROFESS;
    this.radioPatenteCECE = radioPatenteCECE;
    this.radioPatenteCECEDAC1EC1E = radioPatenteCECEDAC1EC1E;
    this.radioPatenteCQCComune = radioPatenteCQCComune;
    this.radioPatenteCQCComune2022 = radioPatenteCQCComune2022;
    this.radioPatenteCQCComuneCose = radioPatenteCQCComuneCose;
    this.radioPatenteCQCComunePersone = radioPatenteCQCComunePersone;
    this.radioPatenteCQCComunePersone2022 = radioPatenteCQCComunePersone2022;
    this.radioPatenteCQCComuneProdotti2022 = radioPatenteCQCComuneProdotti2022;
    this.radioPatenteCQCCose = radioPatenteCQCCose;
    this.radioPatenteCQCPersone = radioPatenteCQCPersone;
    this.radioPatenteCQCPersone2022 = radioPatenteCQCPersone2022;
    this.radioPatenteCQCProdotti2022 = radioPatenteCQCProdotti2022;
    this.radioPatenteD1ED1E = radioPatenteD1ED1E;
    this.radioPatenteDEDE = radioPatenteDEDE;
    this.radioPatenteDEDEDAD1ED1E = radioPatenteDEDEDAD1ED1E;
  }

  @NonNull
  public static LayoutLicenseTypeSuperiorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards; the inflated tree joins root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static LayoutLicenseTypeSuperiorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for the new tree.
    return ViewDataBinding.<LayoutLicenseTypeSuperiorBinding>inflateInternal(inflater, R.layout.layout_license_type_superior, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLicenseTypeSuperiorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the detached form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static LayoutLicenseTypeSuperiorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attach false give a tree with no parent, so the caller must add binding's
    // root to a container.
    return ViewDataBinding.<LayoutLicenseTypeSuperiorBinding>inflateInternal(inflater, R.layout.layout_license_type_superior, null, false, component);
  }

  @NonNull
  public static LayoutLicenseTypeSuperiorBinding bind(@NonNull View view) {
    // Uses the default component so plain callers need not pass one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static LayoutLicenseTypeSuperiorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout_license_type_superior, since the layout id
    // decides which binding is created; the result is then cast to this type.
    return (LayoutLicenseTypeSuperiorBinding)bind(component, view, R.layout.layout_license_type_superior);
  }
}

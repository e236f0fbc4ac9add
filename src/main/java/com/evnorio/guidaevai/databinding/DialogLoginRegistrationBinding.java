/*
 * Exposes the five views of dialog_login_registration that have ids: the login and reg buttons,
 * the privacy checkbox, its text and their enclosing LinearLayout. Static factories either inflate
 * that layout or bind a tree that is already inflated. The overloads without a component argument
 * insert DataBindingUtil's default component and call the deprecated variants, which pass
 * R.layout.dialog_login_registration on to ViewDataBinding. The concrete subclass supplies the
 * views through the protected constructor.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Binding for dialog_login_registration. Each final field is a view of the layout that has an id;
 * it declares no variables.
 */
public abstract class DialogLoginRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final Button login;

  @NonNull
  public final CheckBox privacyCheck;

  @NonNull
  public final TextView privacyCheckText;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final Button reg;

  /**
   * Parameters come in field-name order (login, privacyCheck, privacyCheckText, privacyLayout,
   * reg). Every argument is stored as given, and all five fields are declared non-null.
   */
  protected DialogLoginRegistrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button login, CheckBox privacyCheck, TextView privacyCheckText,
      LinearLayout privacyLayout, Button reg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.login = login;
    this.privacyCheck = privacyCheck;
    this.privacyCheckText = privacyCheckText;
    this.privacyLayout = privacyLayout;
    this.reg = reg;
  }

  @NonNull
  public static DialogLoginRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoginRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation is keyed only by R.layout.dialog_login_registration; the component argument is
    // passed through as an Object and not inspected here.
    return ViewDataBinding.<DialogLoginRegistrationBinding>inflateInternal(inflater, R.layout.dialog_login_registration, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoginRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoginRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLoginRegistrationBinding>inflateInternal(inflater, R.layout.dialog_login_registration, null, false, component);
  }

  /**
   * Intended for a root inflated from dialog_login_registration, for example by plain
   * LayoutInflater code; the returned binding reads its views from that tree.
   */
  public static DialogLoginRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoginRegistrationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogLoginRegistrationBinding)bind(component, view, R.layout.dialog_login_registration);
  }
}

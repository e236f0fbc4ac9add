/*
 * Exposes the four views of dialog_privacy_marketing that have ids (the associate and dismiss
 * buttons, a privacy checkbox and its text) as final fields, with static factories that return a
 * binding for the layout. inflate builds the view tree, and bind wraps one that already exists.
 * Overloads lacking a component argument fetch DataBindingUtil's default component and delegate,
 * ending in inflateInternal or ViewDataBinding.bind with R.layout.dialog_privacy_marketing.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Binding for dialog_privacy_marketing. Each final field is a view of the layout that has an id; it
 * declares no variables.
 */
public abstract class DialogPrivacyMarketingBinding extends ViewDataBinding {
  @NonNull
  public final Button associate;

  @NonNull
  public final Button dismiss;

  @NonNull
  public final CheckBox privacyCheck;

  @NonNull
  public final TextView privacyCheckText;

  /**
   * Parameters come in field-name order (associate, dismiss, privacyCheck, privacyCheckText), and
   * each is stored once in its final field.
   */
  protected DialogPrivacyMarketingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button associate, Button dismiss, CheckBox privacyCheck,
      TextView privacyCheckText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.associate = associate;
    this.dismiss = dismiss;
    this.privacyCheck = privacyCheck;
    this.privacyCheckText = privacyCheckText;
  }

  @NonNull
  public static DialogPrivacyMarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrivacyMarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight through: attachToRoot true adds the new tree to root
    // before returning.
    return ViewDataBinding.<DialogPrivacyMarketingBinding>inflateInternal(inflater, R.layout.dialog_privacy_marketing, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPrivacyMarketingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrivacyMarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPrivacyMarketingBinding>inflateInternal(inflater, R.layout.dialog_privacy_marketing, null, false, component);
  }

  public static DialogPrivacyMarketingBinding bind(@NonNull View view) {
    // Expects the root of an inflated dialog_privacy_marketing tree; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPrivacyMarketingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup uses R.layout.dialog_privacy_marketing, and the cast assumes the binding it
    // yields is of this type.
    return (DialogPrivacyMarketingBinding)bind(component, view, R.layout.dialog_privacy_marketing);
  }
}

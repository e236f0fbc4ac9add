/*
 * Holds the four widgets of dialog_quiz_marketing and offers static factories that inflate that
 * layout or wrap an already inflated view. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one, and that
 * overload calls inflateInternal or bind with R.layout.dialog_quiz_marketing. The fields are set
 * once, from views the subclass has already looked up.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Binding for dialog_quiz_marketing. Each final field is a view of the layout that has an id; it
 * declares no variables.
 */
public abstract class DialogQuizMarketingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton associate;

  @NonNull
  public final AppCompatButton dismiss;

  @NonNull
  public final AppCompatCheckBox privacyCheck;

  @NonNull
  public final AppCompatTextView privacyCheckText;

  /**
   * _localFieldCount is how many observable fields the subclass tracks;
   * DialogQuizMarketingBindingImpl passes 0.
   */
  protected DialogQuizMarketingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton associate, AppCompatButton dismiss, AppCompatCheckBox privacyCheck,
      AppCompatTextView privacyCheckText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.associate = associate;
    this.dismiss = dismiss;
    this.privacyCheck = privacyCheck;
    this.privacyCheckText = privacyCheckText;
  }

  @NonNull
  public static DialogQuizMarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the inflated layout's
    // root; with true, the layout is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQuizMarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogQuizMarketingBinding>inflateInternal(inflater, R.layout.dialog_quiz_marketing, root, attachToRoot, component);
  }

  @NonNull
  public static DialogQuizMarketingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQuizMarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout's root gets no layout parameters from a parent.
    return ViewDataBinding.<DialogQuizMarketingBinding>inflateInternal(inflater, R.layout.dialog_quiz_marketing, null, false, component);
  }

  public static DialogQuizMarketingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogQuizMarketingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a dialog_quiz_marketing layout for the cast to hold.
    return (DialogQuizMarketingBinding)bind(component, view, R.layout.dialog_quiz_marketing);
  }
}

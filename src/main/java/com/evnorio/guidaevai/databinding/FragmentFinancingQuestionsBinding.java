/*
 * Exposes the nine id-tagged views of fragment_financing_questions as public final fields: two
 * labels, two Buttons, a RadioGroup and four RadioButtons. The protected constructor stores each
 * view once, as handed over by FragmentFinancingQuestionsBindingImpl. The static inflate and bind
 * factories create the binding from the layout's resource id. Overloads without a component fetch
 * DataBindingUtil's default one and forward to the deprecated overloads that take it explicitly.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Binding for fragment_financing_questions. Each final field is a view of the layout that has an
 * id; it declares no variables.
 */
public abstract class FragmentFinancingQuestionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView creditCardLabel;

  @NonNull
  public final RadioButton creditCardNo;

  @NonNull
  public final RadioGroup creditCardRadioGroup;

  @NonNull
  public final RadioButton creditCardYes;

  @NonNull
  public final TextView parentsDisclaimer;

  @NonNull
  public final Button proceedButton;

  @NonNull
  public final RadioButton revenueNo;

  @NonNull
  public final Button revenueTypeButton;

  @NonNull
  public final RadioButton revenueYes;

  /**
   * The parameters are in alphabetical order of field name, not layout order. The implementation
   * reorders its slots to match, so renaming a field shifts the order the subclass must follow.
   */
  protected FragmentFinancingQuestionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView creditCardLabel, RadioButton creditCardNo,
      RadioGroup creditCardRadioGroup, RadioButton creditCardYes, TextView parentsDisclaimer,
      Button proceedButton, RadioButton revenueNo, Button revenueTypeButton,
      RadioButton revenueYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.creditCardLabel = creditCardLabel;
    this.creditCardNo = creditCardNo;
    this.creditCardRadioGroup = creditCardRadioGroup;
    this.creditCardYes = creditCardYes;
    this.parentsDisclaimer = parentsDisclaimer;
    this.proceedButton = proceedButton;
    this.revenueNo = revenueNo;
    this.revenueTypeButton = revenueTypeButton;
    this.revenueYes = revenueYes;
  }

  @NonNull
  public static FragmentFinancingQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFinancingQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<FragmentFinancingQuestionsBinding>inflateInternal(inflater, R.layout.fragment_financing_questions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFinancingQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFinancingQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view that the caller must place.
    return ViewDataBinding.<FragmentFinancingQuestionsBinding>inflateInternal(inflater, R.layout.fragment_financing_questions, null, false, component);
  }

  public static FragmentFinancingQuestionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFinancingQuestionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid because the binding is looked up by the fragment_financing_questions
    // layout id.
    return (FragmentFinancingQuestionsBinding)bind(component, view, R.layout.fragment_financing_questions);
  }
}

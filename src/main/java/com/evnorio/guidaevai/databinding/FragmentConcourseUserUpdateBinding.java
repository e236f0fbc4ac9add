/*
 * Provides the nine id'd views of fragment_concourse_user_update (three EditTexts, two CheckBoxes
 * and four TextViews) together with static ways to inflate or wrap that layout. The simple inflate
 * and bind calls supply DataBindingUtil's default component. They forward to overloads marked
 * deprecated, which give R.layout.fragment_concourse_user_update to the base class, and the
 * subclass constructor assigns every field once.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Binding for fragment_concourse_user_update. Each final field is a view of the layout that has an
 * id; it declares no variables.
 */
public abstract class FragmentConcourseUserUpdateBinding extends ViewDataBinding {
  @NonNull
  public final TextView birtdate;

  @NonNull
  public final CheckBox checkAcceptContest;

  @NonNull
  public final CheckBox checkAcceptRegistration;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView school;

  @NonNull
  public final EditText surname;

  @NonNull
  public final TextView webLinkContestRules;

  @NonNull
  public final TextView webLinkPrivacyCondition;

  /**
   * Arguments come in field-name order. The three EditTexts share a type, as do the four TextViews
   * and the two CheckBoxes, so swapping two of them compiles yet binds the wrong view.
   */
  protected FragmentConcourseUserUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView birtdate, CheckBox checkAcceptContest,
      CheckBox checkAcceptRegistration, EditText name, EditText phone, TextView school,
      EditText surname, TextView webLinkContestRules, TextView webLinkPrivacyCondition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birtdate = birtdate;
    this.checkAcceptContest = checkAcceptContest;
    this.checkAcceptRegistration = checkAcceptRegistration;
    this.name = name;
    this.phone = phone;
    this.school = school;
    this.surname = surname;
    this.webLinkContestRules = webLinkContestRules;
    this.webLinkPrivacyCondition = webLinkPrivacyCondition;
  }

  @NonNull
  public static FragmentConcourseUserUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, a non-null root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConcourseUserUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the component and returns the binding for this
    // layout id.
    return ViewDataBinding.<FragmentConcourseUserUpdateBinding>inflateInternal(inflater, R.layout.fragment_concourse_user_update, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConcourseUserUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConcourseUserUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the caller must add the returned root to a container.
    return ViewDataBinding.<FragmentConcourseUserUpdateBinding>inflateInternal(inflater, R.layout.fragment_concourse_user_update, null, false, component);
  }

  /**
   * Meant for views inflated from fragment_concourse_user_update; the cast in the next overload
   * throws ClassCastException if the binding found is of another class.
   */
  public static FragmentConcourseUserUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConcourseUserUpdateBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentConcourseUserUpdateBinding)bind(component, view, R.layout.fragment_concourse_user_update);
  }
}

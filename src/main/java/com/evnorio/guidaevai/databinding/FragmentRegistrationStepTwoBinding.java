/*
 * Gives typed, final access to the four views of fragment_registration_step_two: the email and
 * password EditTexts, the picture ImageView and the progressBar. Its inflate factories end in
 * ViewDataBinding.inflateInternal and its bind factories end in ViewDataBinding.bind, all keyed by
 * R.layout.fragment_registration_step_two.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

public abstract class FragmentRegistrationStepTwoBinding extends ViewDataBinding {
  @NonNull
  public final EditText email;

  @NonNull
  public final EditText password;

  /**
   * picture is an ImageView here, whereas the step-one binding's picture is a FrameLayout, so the
   * two fields are not interchangeable.
   */
  @NonNull
  public final ImageView picture;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * email and password are both EditText and are told apart only by position, so a swapped
   * argument would compile and fill the wrong field.
   */
  protected FragmentRegistrationStepTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText email, EditText password, ImageView picture,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.password = password;
    this.picture = picture;
    this.progressBar = progressBar;
  }

  @NonNull
  public static FragmentRegistrationStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is false, the caller attaches the root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent-aware overloads end here.
    return ViewDataBinding.<FragmentRegistrationStepTwoBinding>inflateInternal(inflater, R.layout.fragment_registration_step_two, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegistrationStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false produce a detached tree.
    return ViewDataBinding.<FragmentRegistrationStepTwoBinding>inflateInternal(inflater, R.layout.fragment_registration_step_two, null, false, component);
  }

  public static FragmentRegistrationStepTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegistrationStepTwoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library mapping this layout id to a subclass of this type.
    return (FragmentRegistrationStepTwoBinding)bind(component, view, R.layout.fragment_registration_step_two);
  }
}

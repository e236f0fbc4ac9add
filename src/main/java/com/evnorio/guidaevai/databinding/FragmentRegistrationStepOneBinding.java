/*
 * Gives typed, final access to the six views of fragment_registration_step_one: the EditTexts
 * name, surname and phone, the subscribed checkbox, the picture frame and the round userImg. Its
 * inflate and bind factories are keyed by R.layout.fragment_registration_step_one and hand back a
 * subclass whose constructor fills these fields.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentRegistrationStepOneBinding extends ViewDataBinding {
  @NonNull
  public final EditText name;

  @NonNull
  public final EditText phone;

  @NonNull
  public final FrameLayout picture;

  @NonNull
  public final AppCompatCheckBox subscribed;

  @NonNull
  public final EditText surname;

  /**
   * userImg is a CircleImageView from the circleimageview library, not a platform ImageView.
   */
  @NonNull
  public final CircleImageView userImg;

  /**
   * The three EditText parameters, name, phone and surname, are told apart only by position, so
   * the subclass must pass them in exactly this order.
   */
  protected FragmentRegistrationStepOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText name, EditText phone, FrameLayout picture,
      AppCompatCheckBox subscribed, EditText surname, CircleImageView userImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.phone = phone;
    this.picture = picture;
    this.subscribed = subscribed;
    this.surname = surname;
    this.userImg = userImg;
  }

  @NonNull
  public static FragmentRegistrationStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, adding the root is left to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All parent-aware inflation ends here with the step-one layout id.
    return ViewDataBinding.<FragmentRegistrationStepOneBinding>inflateInternal(inflater, R.layout.fragment_registration_step_one, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegistrationStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false create a detached tree whose root layout parameters are not resolved
    // against a container.
    return ViewDataBinding.<FragmentRegistrationStepOneBinding>inflateInternal(inflater, R.layout.fragment_registration_step_one, null, false, component);
  }

  public static FragmentRegistrationStepOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegistrationStepOneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library mapping this layout id to a subclass of this type.
    return (FragmentRegistrationStepOneBinding)bind(component, view, R.layout.fragment_registration_step_one);
  }
}

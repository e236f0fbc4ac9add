/*
 * Exposes the ten views of fragment_profile: five EditText inputs, a circular avatar, a picture
 * frame with a placeholder image, a progress bar and an edit-password row. It also gives the
 * static ways to create the binding. Non-deprecated inflate and bind overloads supply the default
 * component and forward to the deprecated ones. Those call inflateInternal or bind with
 * R.layout.fragment_profile and cast the result. Fields are fixed at construction.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for fragment_profile. Each final field is a view of the layout that has an id; it
 * declares no variables.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  /**
   * A LinearLayout, not a text field, so it is set up as a tappable row rather than read for
   * input.
   */
  @NonNull
  public final LinearLayout editPass;

  @NonNull
  public final EditText email;

  /**
   * CircleImageView from the circleimageview library, a subclass of ImageView.
   */
  @NonNull
  public final CircleImageView imgAccount;

  @NonNull
  public final EditText name;

  /**
   * An EditText like email, name, phone and surname; its text is read through getText.
   */
  @NonNull
  public final EditText password;

  @NonNull
  public final EditText phone;

  /**
   * A FrameLayout container, separate from the placeHolder ImageView.
   */
  @NonNull
  public final FrameLayout picture;

  /**
   * An ImageView distinct from imgAccount.
   */
  @NonNull
  public final ImageView placeHolder;

  /**
   * Progress indicator; it is not tied to any variable, so callers show and hide it directly.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText surname;

  /**
   * Parameters follow alphabetical field order. Implementations must pass views in this same order
   * or the fields receive the wrong widgets.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout editPass, EditText email, CircleImageView imgAccount, EditText name,
      EditText password, EditText phone, FrameLayout picture, ImageView placeHolder,
      ProgressBar progressBar, EditText surname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editPass = editPass;
    this.email = email;
    this.imgAccount = imgAccount;
    this.name = name;
    this.password = password;
    this.phone = phone;
    this.picture = picture;
    this.placeHolder = placeHolder;
    this.progressBar = progressBar;
    this.surname = surname;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the binding for fragment_profile under root, attaching only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the root is returned unattached.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from fragment_profile.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}

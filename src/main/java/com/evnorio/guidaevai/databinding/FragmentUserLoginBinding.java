/*
 * Exposes the views of the login layout as typed final fields and offers static factories that
 * either inflate that layout or wrap a view that is already inflated. Each factory without a
 * component argument reads the default component from DataBindingUtil and delegates to its
 * deprecated twin, and only that twin calls into ViewDataBinding. A subclass such as
 * FragmentUserLoginBindingImpl fills the fields through the protected constructor.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Typed access to the views of R.layout.fragment_user_login: the login form, its fields and
 * buttons, and the included loading screen shown while logging in.
 */
public abstract class FragmentUserLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputPassword;

  /**
   * Holds the binding of the included loading layout rather than a plain view, so its inner views
   * are reached through this object.
   */
  @NonNull
  public final FragmentSplashBinding loading;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final Button loginFacebookButton;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final FrameLayout progressForm;

  @NonNull
  public final TextView resetPassword;

  /**
   * Stores the views that a subclass has already looked up; _localFieldCount tells the base class
   * how many observed fields to track, and the login subclass passes 1 for the included binding.
   */
  protected FragmentUserLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputEmail, EditText inputPassword, FragmentSplashBinding loading,
      Button loginButton, Button loginFacebookButton, ScrollView loginForm,
      FrameLayout progressForm, TextView resetPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEmail = inputEmail;
    this.inputPassword = inputPassword;
    this.loading = loading;
    this.loginButton = loginButton;
    this.loginFacebookButton = loginFacebookButton;
    this.loginForm = loginForm;
    this.progressForm = progressForm;
    this.resetPassword = resetPassword;
  }

  @NonNull
  public static FragmentUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was installed with DataBindingUtil.setDefaultComponent, which may be
    // null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_user_login with root as the parent, attaching the result only when
    // attachToRoot is true, and returns the binding for the new view tree.
    return ViewDataBinding.<FragmentUserLoginBinding>inflateInternal(inflater, R.layout.fragment_user_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params from a container and stays unattached,
    // so the caller must add binding.getRoot() to a view tree itself.
    return ViewDataBinding.<FragmentUserLoginBinding>inflateInternal(inflater, R.layout.fragment_user_login, null, false, component);
  }

  @NonNull
  public static FragmentUserLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static FragmentUserLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated fragment_user_login; the base bind looks up
    // the binding for that layout id.
    return (FragmentUserLoginBinding)bind(component, view, R.layout.fragment_user_login);
  }
}

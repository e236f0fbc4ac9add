/*
 * Holds the four id-tagged views of fragment_expired_session as public final fields: two
 * EditTexts, a Button and a TextView, each set once by the protected constructor. Instances come
 * from the static inflate overloads, which inflate the layout by resource id, or from bind, which
 * wraps a view already inflated from it. Overloads without a component supply DataBindingUtil's
 * default one.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Binding for fragment_expired_session. Each final field is a view of the layout that has an id; it
 * declares no variables.
 */
public abstract class FragmentExpiredSessionBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputPassword;

  @NonNull
  public final Button login;

  @NonNull
  public final TextView resetPassword;

  /**
   * The parameters are in alphabetical order of field name. For this layout that matches slots 1
   * to 4 in FragmentExpiredSessionBindingImpl, which passes 0 observed fields.
   */
  protected FragmentExpiredSessionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText inputEmail, EditText inputPassword, Button login,
      TextView resetPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEmail = inputEmail;
    this.inputPassword = inputPassword;
    this.login = login;
    this.resetPassword = resetPassword;
  }

  @NonNull
  public static FragmentExpiredSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExpiredSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the new view to root only when attachToRoot is true, and returns its binding.
    return ViewDataBinding.<FragmentExpiredSessionBinding>inflateInternal(inflater, R.layout.fragment_expired_session, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExpiredSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExpiredSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false leaves the inflated view detached.
    return ViewDataBinding.<FragmentExpiredSessionBinding>inflateInternal(inflater, R.layout.fragment_expired_session, null, false, component);
  }

  public static FragmentExpiredSessionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExpiredSessionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the lookup using the fragment_expired_session layout id.
    return (FragmentExpiredSessionBinding)bind(component, view, R.layout.fragment_expired_session);
  }
}

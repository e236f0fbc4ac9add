package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Typed access to the views of R.layout.fragment_user_poll: the sex and area radio buttons and the
 * birth-date field.
 */
public abstract class FragmentUserPollBinding extends ViewDataBinding {
  @NonNull
  public final TextView birtdate;

  @NonNull
  public final RadioButton radioCenter;

  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final RadioButton radioNord;

  @NonNull
  public final RadioButton radioSud;

  protected FragmentUserPollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView birtdate, RadioButton radioCenter, RadioButton radioMale, RadioButton radioNord,
      RadioButton radioSud) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birtdate = birtdate;
    this.radioCenter = radioCenter;
    this.radioMale = radioMale;
    this.radioNord = radioNord;
    this.radioSud = radioSud;
  }

  @NonNull
  public static FragmentUserPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentUserPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserPollBinding>inflateInternal(inflater, R.layout.fragment_user_poll, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserPollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentUserPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserPollBinding>inflateInternal(inflater, R.layout.fragment_user_poll, null, false, component);
  }

  @NonNull
  public static FragmentUserPollBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static FragmentUserPollBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUserPollBinding)bind(component, view, R.layout.fragment_user_poll);
  }
}

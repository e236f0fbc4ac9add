package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Typed access to the views of R.layout.fragment_voucher_first_lesson: the holder's name, the
 * school, the appointment and the school's address.
 */
public abstract class FragmentVoucherFirstLessonBinding extends ViewDataBinding {
  @NonNull
  public final TextView contact;

  @NonNull
  public final TextView data;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView school;

  protected FragmentVoucherFirstLessonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contact, TextView data, TextView name, TextView school) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contact = contact;
    this.data = data;
    this.name = name;
    this.school = school;
  }

  @NonNull
  public static FragmentVoucherFirstLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentVoucherFirstLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVoucherFirstLessonBinding>inflateInternal(inflater, R.layout.fragment_voucher_first_lesson, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVoucherFirstLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentVoucherFirstLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVoucherFirstLessonBinding>inflateInternal(inflater, R.layout.fragment_voucher_first_lesson, null, false, component);
  }

  @NonNull
  public static FragmentVoucherFirstLessonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static FragmentVoucherFirstLessonBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVoucherFirstLessonBinding)bind(component, view, R.layout.fragment_voucher_first_lesson);
  }
}

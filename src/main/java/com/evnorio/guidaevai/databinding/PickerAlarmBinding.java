/*
 * Exposes the TextView and TimePicker of the picker_alarm layout and offers static ways to get an
 * instance. The inflate overloads build a new view tree through ViewDataBinding.inflateInternal
 * with R.layout.picker_alarm. The bind overloads attach to a view that has already been inflated.
 * Overloads without a component fill in DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones, so every inflate path ends in inflateInternal and every bind path ends in
 * ViewDataBinding.bind.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

public abstract class PickerAlarmBinding extends ViewDataBinding {
  @NonNull
  public final TextView exit;

  @NonNull
  public final TimePicker piker;

  /**
   * Only subclasses build instances, passing the views they found in the inflated tree. The local
   * field count goes straight to ViewDataBinding.
   */
  protected PickerAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView exit, TimePicker piker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exit = exit;
    this.piker = piker;
  }

  @NonNull
  public static PickerAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none has been set on DataBindingUtil, which is why
    // the component parameter is nullable.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull

  @Deprecated
  public static PickerAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag pass through unchanged. With attachToRoot true the new tree is
    // added to root, and root then must not be null.
    return ViewDataBinding.<PickerAlarmBinding>inflateInternal(inflater, R.layout.picker_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static PickerAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull

  @Deprecated
  public static PickerAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new tree is added to no ViewGroup and gets no layout
    // params from a parent.
    return ViewDataBinding.<PickerAlarmBinding>inflateInternal(inflater, R.layout.picker_alarm, null, false, component);
  }

  @NonNull
  public static PickerAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull

  @Deprecated
  public static PickerAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call returns the general ViewDataBinding type, hence the cast to this class.
    return (PickerAlarmBinding)bind(component, view, R.layout.picker_alarm);
  }
}

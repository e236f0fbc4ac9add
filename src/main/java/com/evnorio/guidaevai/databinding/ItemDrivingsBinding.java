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
 * Typed access to the views of R.layout.item_drivings: the lesson's day, month, time, instructor
 * and vehicle.
 */
public abstract class ItemDrivingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView drivingDay;

  @NonNull
  public final TextView drivingMonth;

  @NonNull
  public final TextView drivingTeacherName;

  @NonNull
  public final TextView drivingTime;

  @NonNull
  public final TextView drivingVehicle;

  protected ItemDrivingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView drivingDay, TextView drivingMonth, TextView drivingTeacherName, TextView drivingTime,
      TextView drivingVehicle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drivingDay = drivingDay;
    this.drivingMonth = drivingMonth;
    this.drivingTeacherName = drivingTeacherName;
    this.drivingTime = drivingTime;
    this.drivingVehicle = drivingVehicle;
  }

  @NonNull
  public static ItemDrivingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemDrivingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDrivingsBinding>inflateInternal(inflater, R.layout.item_drivings, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDrivingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemDrivingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDrivingsBinding>inflateInternal(inflater, R.layout.item_drivings, null, false, component);
  }

  @NonNull
  public static ItemDrivingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemDrivingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDrivingsBinding)bind(component, view, R.layout.item_drivings);
  }
}

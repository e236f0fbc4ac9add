package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import com.evnorio.guidaevai.R;

/**
 * Typed access to the views of R.layout.fragment_school_driving: the lesson calendar, the list of
 * the selected day's lessons and the empty-day message.
 */
public abstract class FragmentSchoolDrivingBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final NestedScrollView listEmpty;

  @NonNull
  public final RecyclerView recyclerStat;

  protected FragmentSchoolDrivingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCalendarView calendarView, NestedScrollView listEmpty, RecyclerView recyclerStat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.listEmpty = listEmpty;
    this.recyclerStat = recyclerStat;
  }

  @NonNull
  public static FragmentSchoolDrivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentSchoolDrivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSchoolDrivingBinding>inflateInternal(inflater, R.layout.fragment_school_driving, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSchoolDrivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentSchoolDrivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSchoolDrivingBinding>inflateInternal(inflater, R.layout.fragment_school_driving, null, false, component);
  }

  @NonNull
  public static FragmentSchoolDrivingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static FragmentSchoolDrivingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSchoolDrivingBinding)bind(component, view, R.layout.fragment_school_driving);
  }
}

package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.evnorio.guidaevai.R;

/**
 * Typed access to the views of R.layout.fragment_teacher_sheet_master: the toolbar, the to-do/done
 * tabs and their pager.
 */
public abstract class FragmentTeacherSheetMasterBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  protected FragmentTeacherSheetMasterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager pager, TabLayout tabs, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentTeacherSheetMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentTeacherSheetMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTeacherSheetMasterBinding>inflateInternal(inflater, R.layout.fragment_teacher_sheet_master, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTeacherSheetMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentTeacherSheetMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTeacherSheetMasterBinding>inflateInternal(inflater, R.layout.fragment_teacher_sheet_master, null, false, component);
  }

  @NonNull
  public static FragmentTeacherSheetMasterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static FragmentTeacherSheetMasterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTeacherSheetMasterBinding)bind(component, view, R.layout.fragment_teacher_sheet_master);
  }
}

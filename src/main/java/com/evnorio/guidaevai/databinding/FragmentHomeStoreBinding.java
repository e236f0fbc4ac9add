/*
 * Gives typed access to the fragment_home_store layout, which holds a TabLayout and a ViewPager2.
 * Instances come from inflating the layout or from binding a view already built from it. Every
 * path calls ViewDataBinding with R.layout.fragment_home_store. The overloads without a component
 * fill in DataBindingUtil.getDefaultComponent().
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evnorio.guidaevai.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for fragment_home_store. Each final field is a view of the layout that has an id; it
 * declares no variables.
 */
public abstract class FragmentHomeStoreBinding extends ViewDataBinding {
  /**
   * pager and tabLayout are separate fields; nothing in this class links the tabs to the pages.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Only stores the two views; the component and the field count go to the base class.
   */
  protected FragmentHomeStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 pager, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static FragmentHomeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root serves only to supply layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeStoreBinding>inflateInternal(inflater, R.layout.fragment_home_store, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the new root view has no container layout parameters.
    return ViewDataBinding.<FragmentHomeStoreBinding>inflateInternal(inflater, R.layout.fragment_home_store, null, false, component);
  }

  public static FragmentHomeStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeStoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from fragment_home_store for the cast to this type to
    // succeed.
    return (FragmentHomeStoreBinding)bind(component, view, R.layout.fragment_home_store);
  }
}

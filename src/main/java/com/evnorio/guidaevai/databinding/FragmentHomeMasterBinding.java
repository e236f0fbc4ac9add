/*
 * Gives typed access to the fragment_home_master layout, whose views are a ViewPager, a BottomBar
 * and four BottomBarTab views. Instances come either from inflating that layout or from binding a
 * view tree already built from it. Each factory ends in ViewDataBinding with
 * R.layout.fragment_home_master. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evnorio.guidaevai.R;
import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.BottomBarTab;

/**
 * Binding for fragment_home_master. Each final field is a view of the layout that has an id; it
 * declares no variables.
 */
public abstract class FragmentHomeMasterBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager homePager;

  /**
   * The four tab fields are separate from tabsBottomBar, so a caller can reach one tab without
   * searching the bar's children.
   */
  @NonNull
  public final BottomBarTab tabChat;

  @NonNull
  public final BottomBarTab tabCup;

  @NonNull
  public final BottomBarTab tabHome;

  @NonNull
  public final BottomBarTab tabNews;

  @NonNull
  public final BottomBar tabsBottomBar;

  /**
   * Only stores the located views; the component and the local field count are left to the base
   * class.
   */
  protected FragmentHomeMasterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager homePager, BottomBarTab tabChat, BottomBarTab tabCup, BottomBarTab tabHome,
      BottomBarTab tabNews, BottomBar tabsBottomBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homePager = homePager;
    this.tabChat = tabChat;
    this.tabCup = tabCup;
    this.tabHome = tabHome;
    this.tabNews = tabNews;
    this.tabsBottomBar = tabsBottomBar;
  }

  @NonNull
  public static FragmentHomeMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether root becomes the parent or only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeMasterBinding>inflateInternal(inflater, R.layout.fragment_home_master, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root view carries no layout parameters from a container.
    return ViewDataBinding.<FragmentHomeMasterBinding>inflateInternal(inflater, R.layout.fragment_home_master, null, false, component);
  }

  public static FragmentHomeMasterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeMasterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_home_master for the cast to this type to hold.
    return (FragmentHomeMasterBinding)bind(component, view, R.layout.fragment_home_master);
  }
}

/*
 * Abstract binding for the fragment_user_stat_all_sheet layout. It exposes six views as public
 * final fields: a collapsing app bar with its toolbar, a MaterialCalendarView, a RecyclerView, and
 * a NestedScrollView named listEmpty. It declares no layout variables. The static inflate and bind
 * overloads all resolve to this layout's resource id, and the ones without a component argument
 * use DataBindingUtil.getDefaultComponent().
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public abstract class FragmentUserStatAllSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The calendar widget comes from the prolificinteractive material-calendarview library, so that
   * library must be on the classpath for this class to load.
   */
  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * listEmpty is typed as a NestedScrollView container, not as a list. Showing or hiding it
   * against recyclerStat is left to the caller.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView listEmpty;

  /**
   * No adapter or layout manager is set here, so the caller must supply both.
   */
  @NonNull
  public final RecyclerView recyclerStat;

  /**
   * This is the AppCompat Toolbar. Setting it as the action bar, if wanted, is up to the caller.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow the fields' alphabetical order, and the subclass must pass its views in that
   * order. All six types differ, so a swapped argument fails to compile.
   */
  protected FragmentUserStatAllSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, MaterialCalendarView calendarView,
      CollapsingToolbarLayout collapsingToolbar, androidx.core.widget.NestedScrollView listEmpty,
      RecyclerView recyclerStat, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.calendarView = calendarView;
    this.collapsingToolbar = collapsingToolbar;
    this.listEmpty = listEmpty;
    this.recyclerStat = recyclerStat;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentUserStatAllSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserStatAllSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root's layout params unresolved until the
    // caller adds it.
    return ViewDataBinding.<FragmentUserStatAllSheetBinding>inflateInternal(inflater, com.evnorio.guidaevai.R.layout.fragment_user_stat_all_sheet, null, false, component);
  }

  @NonNull
  public static FragmentUserStatAllSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserStatAllSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root receives the inflated view immediately.
    return ViewDataBinding.<FragmentUserStatAllSheetBinding>inflateInternal(inflater, com.evnorio.guidaevai.R.layout.fragment_user_stat_all_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserStatAllSheetBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_user_stat_all_sheet inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserStatAllSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this class holds only when the binding found for the view was built from this
    // layout.
    return (FragmentUserStatAllSheetBinding)bind(component, view, com.evnorio.guidaevai.R.layout.fragment_user_stat_all_sheet);
  }
}

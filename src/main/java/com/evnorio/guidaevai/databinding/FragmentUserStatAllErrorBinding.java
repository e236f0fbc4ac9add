/*
 * Abstract binding for the fragment_user_stat_all_error layout. It exposes one RecyclerView as a
 * typed field and declares no layout variables. The static inflate overloads pass this layout's
 * resource id to inflateInternal, and the bind overloads pass it to ViewDataBinding.bind. The
 * overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentUserStatAllErrorBinding extends ViewDataBinding {
  /**
   * Nothing here sets an adapter or layout manager on this list, so the caller must set both
   * before any rows show.
   */
  @NonNull
  public final RecyclerView recyclerAnswer;

  /**
   * The concrete subclass passes the RecyclerView it found by id and 0 local fields.
   */
  protected FragmentUserStatAllErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerAnswer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerAnswer = recyclerAnswer;
  }

  @NonNull
  public static FragmentUserStatAllErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserStatAllErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserStatAllErrorBinding>inflateInternal(inflater, com.evnorio.guidaevai.R.layout.fragment_user_stat_all_error, null, false, component);
  }

  @NonNull
  public static FragmentUserStatAllErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying a parent lets its layout params apply to the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserStatAllErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root becomes a child of root immediately.
    return ViewDataBinding.<FragmentUserStatAllErrorBinding>inflateInternal(inflater, com.evnorio.guidaevai.R.layout.fragment_user_stat_all_error, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserStatAllErrorBinding bind(@NonNull View view) {
    // The view should be the root of a fragment_user_stat_all_error inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserStatAllErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the view belongs to this layout.
    return (FragmentUserStatAllErrorBinding)bind(component, view, com.evnorio.guidaevai.R.layout.fragment_user_stat_all_error);
  }
}

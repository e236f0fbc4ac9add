/*
 * Exposes the RecyclerView and the TextView named emptyList from the recycler_view layout. It also
 * offers static inflate and bind entry points. The non-deprecated overloads add
 * DataBindingUtil.getDefaultComponent() and forward to deprecated versions, which make a single
 * ViewDataBinding call with R.layout.recycler_view. The class is abstract, so instances come only
 * from those calls.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnorio.guidaevai.R;

public abstract class RecyclerViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyList;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the two views handed over by the subclass. The local field count is passed straight to
   * ViewDataBinding.
   */
  protected RecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyList, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyList = emptyList;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static RecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is nullable and is forwarded even when none is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull

  @Deprecated
  public static RecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same layout ID is used on every path, so all instances describe the same view tree.
    return ViewDataBinding.<RecyclerViewBinding>inflateInternal(inflater, R.layout.recycler_view, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull

  @Deprecated
  public static RecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false returns a detached tree that the caller adds to a
    // container.
    return ViewDataBinding.<RecyclerViewBinding>inflateInternal(inflater, R.layout.recycler_view, null, false, component);
  }

  @NonNull
  public static RecyclerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull

  @Deprecated
  public static RecyclerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding that ViewDataBinding.bind returns to this class.
    return (RecyclerViewBinding)bind(component, view, R.layout.recycler_view);
  }
}

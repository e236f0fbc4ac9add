package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Typed access to the views of R.layout.sheet_tab_scroll_view: the row of numbered tabs and the two
 * spacers that let the first and last tab reach the centre.
 */
public abstract class SheetTabScrollViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View leftMargin;

  @NonNull
  public final View rightMargin;

  protected SheetTabScrollViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, View leftMargin, View rightMargin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.leftMargin = leftMargin;
    this.rightMargin = rightMargin;
  }

  @NonNull
  public static SheetTabScrollViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static SheetTabScrollViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SheetTabScrollViewBinding>inflateInternal(inflater, R.layout.sheet_tab_scroll_view, root, attachToRoot, component);
  }

  @NonNull
  public static SheetTabScrollViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static SheetTabScrollViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SheetTabScrollViewBinding>inflateInternal(inflater, R.layout.sheet_tab_scroll_view, null, false, component);
  }

  @NonNull
  public static SheetTabScrollViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static SheetTabScrollViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (SheetTabScrollViewBinding)bind(component, view, R.layout.sheet_tab_scroll_view);
  }
}

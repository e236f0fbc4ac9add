/*
 * Exposes the single WebView of the fragment_detail_ebook layout, plus the static factories that
 * create a binding or attach one to an existing view. Every inflate and bind overload ends in
 * ViewDataBinding with R.layout.fragment_detail_ebook. The shorter forms only add
 * DataBindingUtil's default component.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Binding for fragment_detail_ebook. Each final field is a view of the layout that has an id; it
 * declares no variables.
 */
public abstract class FragmentDetailEbookBinding extends ViewDataBinding {
  @NonNull
  public final WebView ebookWebView;

  /**
   * The WebView comes from slot 1 of FragmentDetailEbookBindingImpl; _localFieldCount is the
   * number of observed fields, which that class passes as 0.
   */
  protected FragmentDetailEbookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView ebookWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ebookWebView = ebookWebView;
  }

  @NonNull
  public static FragmentDetailEbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null, as its annotation allows, and is passed unchanged to
   * inflateInternal together with this layout's id.
   */
  @NonNull
  @Deprecated
  public static FragmentDetailEbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailEbookBinding>inflateInternal(inflater, R.layout.fragment_detail_ebook, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailEbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailEbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailEbookBinding>inflateInternal(inflater, R.layout.fragment_detail_ebook, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from this layout instead of inflating a new
   * tree.
   */
  public static FragmentDetailEbookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailEbookBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDetailEbookBinding)bind(component, view, R.layout.fragment_detail_ebook);
  }
}

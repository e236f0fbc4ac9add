/*
 * Binding type for fragment_ebook_webview with no view fields of its own. It only offers the
 * inflate and bind factories, which call ViewDataBinding with that layout's resource id. The
 * overloads without a component supply DataBindingUtil's default one.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Binding for fragment_ebook_webview. The layout has no views with ids and the binding declares no
 * variables, so it only gives access to the root.
 */
public abstract class FragmentEbookWebviewBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; FragmentEbookWebviewBindingImpl passes 0 observed fields.
   */
  protected FragmentEbookWebviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentEbookWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEbookWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated view to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentEbookWebviewBinding>inflateInternal(inflater, R.layout.fragment_ebook_webview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEbookWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEbookWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view is inflated detached, and the caller must add it.
    return ViewDataBinding.<FragmentEbookWebviewBinding>inflateInternal(inflater, R.layout.fragment_ebook_webview, null, false, component);
  }

  public static FragmentEbookWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEbookWebviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup uses the fragment_ebook_webview layout id.
    return (FragmentEbookWebviewBinding)bind(component, view, R.layout.fragment_ebook_webview);
  }
}

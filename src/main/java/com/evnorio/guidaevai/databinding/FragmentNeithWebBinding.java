/*
 * Exposes the progress bar and web view of fragment_neith_web, and provides the inflate and bind
 * overloads that create a binding for that layout. The non-deprecated overloads pass
 * DataBindingUtil's default component to the deprecated ones. These call ViewDataBinding helpers
 * keyed on R.layout.fragment_neith_web. The constructor sets both fields once.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Binding for fragment_neith_web. Each final field is a view of the layout that has an id; it
 * declares no variables.
 */
public abstract class FragmentNeithWebBinding extends ViewDataBinding {
  /**
   * Assigned once from the view found by id and not reassigned.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only the view is held. Its settings, client and any page loading are left to the code that
   * uses the binding.
   */
  @NonNull
  public final WebView webView;

  /**
   * progressBar comes before webView, so a subclass must pass the views in that order.
   */
  protected FragmentNeithWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @NonNull
  public static FragmentNeithWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNeithWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<FragmentNeithWebBinding>inflateInternal(inflater, R.layout.fragment_neith_web, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNeithWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNeithWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the returned root is detached.
    return ViewDataBinding.<FragmentNeithWebBinding>inflateInternal(inflater, R.layout.fragment_neith_web, null, false, component);
  }

  public static FragmentNeithWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNeithWebBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must come from fragment_neith_web.
    return (FragmentNeithWebBinding)bind(component, view, R.layout.fragment_neith_web);
  }
}

/*
 * Exposes the six id-tagged views of fragment_ebook_code as public final fields. Callers get an
 * instance either by inflating the layout or by binding a view already inflated from it. The
 * subclass hands each view to the protected constructor, which stores it once. The inflate and
 * bind overloads that take no component fetch DataBindingUtil's default component and forward to
 * the deprecated overloads that take one explicitly.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Binding for fragment_ebook_code. Each final field is a view of the layout that has an id; it
 * declares no variables.
 */
public abstract class FragmentEbookCodeBinding extends ViewDataBinding {
  @NonNull
  public final Button burnCodeButton;

  @NonNull
  public final LinearLayout codeContainer;

  @NonNull
  public final EditText ebookCode;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  @NonNull
  public final FrameLayout webViewContainer;

  /**
   * The view parameters are in alphabetical order of field name, and FragmentEbookCodeBindingImpl
   * casts its slots to match. _localFieldCount goes straight to ViewDataBinding, and the
   * implementation passes 0.
   */
  protected FragmentEbookCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button burnCodeButton, LinearLayout codeContainer, EditText ebookCode,
      ProgressBar progressBar, WebView webView, FrameLayout webViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.burnCodeButton = burnCodeButton;
    this.codeContainer = codeContainer;
    this.ebookCode = ebookCode;
    this.progressBar = progressBar;
    this.webView = webView;
    this.webViewContainer = webViewContainer;
  }

  @NonNull
  public static FragmentEbookCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEbookCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by its resource id into root, attaching it only when attachToRoot is
    // true, and returns the binding created for that layout.
    return ViewDataBinding.<FragmentEbookCodeBinding>inflateInternal(inflater, R.layout.fragment_ebook_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEbookCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEbookCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated view has no parent and stays detached until the
    // caller adds it.
    return ViewDataBinding.<FragmentEbookCodeBinding>inflateInternal(inflater, R.layout.fragment_ebook_code, null, false, component);
  }

  public static FragmentEbookCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEbookCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the binding being looked up by the fragment_ebook_code layout id, so
    // view must come from that layout.
    return (FragmentEbookCodeBinding)bind(component, view, R.layout.fragment_ebook_code);
  }
}

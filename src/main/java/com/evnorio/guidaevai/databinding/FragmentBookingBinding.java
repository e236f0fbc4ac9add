/*
 * Exposes four views of fragment_booking, a LinearLayout container, a TextView, a WebView and a
 * ProgressBar, as final fields, and offers static factories to inflate the layout or wrap an
 * inflated view. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload, which calls
 * inflateInternal or bind with R.layout.fragment_booking.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Binding for fragment_booking. Each final field is a view of the layout that has an id; it
 * declares no variables.
 */
public abstract class FragmentBookingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerSchoolName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView schoolName;

  @NonNull
  public final WebView webView;

  /**
   * Parameters come in the order containerSchoolName, progressBar, schoolName, webView;
   * FragmentBookingBindingImpl passes 0 for _localFieldCount and the views from its mapped slots.
   */
  protected FragmentBookingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerSchoolName, ProgressBar progressBar, TextView schoolName,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerSchoolName = containerSchoolName;
    this.progressBar = progressBar;
    this.schoolName = schoolName;
    this.webView = webView;
  }

  @NonNull
  public static FragmentBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the layout to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBookingBinding>inflateInternal(inflater, R.layout.fragment_booking, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root is returned unattached.
    return ViewDataBinding.<FragmentBookingBinding>inflateInternal(inflater, R.layout.fragment_booking, null, false, component);
  }

  public static FragmentBookingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a fragment_booking layout for the cast to hold.
    return (FragmentBookingBinding)bind(component, view, R.layout.fragment_booking);
  }
}

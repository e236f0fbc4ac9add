/*
 * Exposes five views of the qr_scan_fragment layout: a GraphicOverlay, a CameraSourcePreview, a
 * TextView, a Toolbar and a FrameLayout. It also offers the static inflate and bind entry points.
 * Each overload without a component passes DataBindingUtil.getDefaultComponent() to its deprecated
 * twin. Each twin then calls one ViewDataBinding method with R.layout.qr_scan_fragment,
 * inflateInternal for new trees and bind for existing ones. The fields are final and set once in
 * the constructor, so callers read views only through them.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.views.barcode.CameraSourcePreview;
import com.evnorio.guidaevai.views.barcode.GraphicOverlay;

public abstract class QrScanFragmentBinding extends ViewDataBinding {
  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final CameraSourcePreview preview;

  @NonNull
  public final TextView text;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout topLayout;

  /**
   * The constructor arguments come from the subclass after mapping. Parameters are ordered by
   * field name, which is why the subclass passes slots out of numeric order.
   */
  protected QrScanFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GraphicOverlay graphicOverlay, CameraSourcePreview preview, TextView text, Toolbar toolbar,
      FrameLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.graphicOverlay = graphicOverlay;
    this.preview = preview;
    this.text = text;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
  }

  @NonNull
  public static QrScanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null if none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull

  @Deprecated
  public static QrScanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree joins root, and the returned binding still refers to
    // the new layout's own views.
    return ViewDataBinding.<QrScanFragmentBinding>inflateInternal(inflater, R.layout.qr_scan_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static QrScanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull

  @Deprecated
  public static QrScanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<QrScanFragmentBinding>inflateInternal(inflater, R.layout.qr_scan_fragment, null, false, component);
  }

  @NonNull
  public static QrScanFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull

  @Deprecated
  public static QrScanFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is the general type, so it is cast to this binding.
    return (QrScanFragmentBinding)bind(component, view, R.layout.qr_scan_fragment);
  }
}

/*
 * Gives typed access to the single ImageView with an id in fragment_image_zoom. An instance is
 * made either by inflating that layout or by binding a view already inflated from it. All
 * factories end in ViewDataBinding with R.layout.fragment_image_zoom, and the short forms use
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Binding for fragment_image_zoom. Each final field is a view of the layout that has an id; it
 * declares no variables.
 */
public abstract class FragmentImageZoomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * Stores the one located ImageView; everything else goes to the base class.
   */
  protected FragmentImageZoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static FragmentImageZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot chooses between adding the view to root and only borrowing root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentImageZoomBinding>inflateInternal(inflater, R.layout.fragment_image_zoom, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImageZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root view is neither attached nor given container layout parameters.
    return ViewDataBinding.<FragmentImageZoomBinding>inflateInternal(inflater, R.layout.fragment_image_zoom, null, false, component);
  }

  public static FragmentImageZoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImageZoomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view has to come from fragment_image_zoom for the cast to this type to hold.
    return (FragmentImageZoomBinding)bind(component, view, R.layout.fragment_image_zoom);
  }
}

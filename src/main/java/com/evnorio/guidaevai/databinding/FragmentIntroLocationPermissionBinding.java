/*
 * Gives typed access to the one id view of fragment_intro_location_permission, a Button held in
 * locationRequest. The static inflate and bind overloads all go through ViewDataBinding with
 * R.layout.fragment_intro_location_permission. The concrete subclass passes the button into the
 * protected constructor. Overloads that take no component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Binding for fragment_intro_location_permission. Each final field is a view of the layout that has
 * an id; it declares no variables.
 */
public abstract class FragmentIntroLocationPermissionBinding extends ViewDataBinding {
  @NonNull
  public final Button locationRequest;

  /**
   * Receives the single button from the implementation, which reads it from array slot 1, and
   * forwards the root and local field count to ViewDataBinding.
   */
  protected FragmentIntroLocationPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button locationRequest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationRequest = locationRequest;
  }

  @NonNull
  public static FragmentIntroLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root. false only uses root for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntroLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation is keyed by this layout id, so the layout must still contain a Button with id
    // location_request.
    return ViewDataBinding.<FragmentIntroLocationPermissionBinding>inflateInternal(inflater, R.layout.fragment_intro_location_permission, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIntroLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntroLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root's layout_ attributes have nothing to be resolved
    // against.
    return ViewDataBinding.<FragmentIntroLocationPermissionBinding>inflateInternal(inflater, R.layout.fragment_intro_location_permission, null, false, component);
  }

  public static FragmentIntroLocationPermissionBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntroLocationPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because R.layout.fragment_intro_location_permission selects this binding's
    // subclass.
    return (FragmentIntroLocationPermissionBinding)bind(component, view, R.layout.fragment_intro_location_permission);
  }
}

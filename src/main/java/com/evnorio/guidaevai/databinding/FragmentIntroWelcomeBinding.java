/*
 * Binding type for fragment_intro_welcome, whose layout has no id views, so it holds nothing
 * beyond what ViewDataBinding keeps, such as the root. The inflate and bind overloads all end in
 * ViewDataBinding with R.layout.fragment_intro_welcome. The subclass built from that layout id
 * calls the protected constructor. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for fragment_intro_welcome. The layout has no views with ids and the binding declares no
 * variables, so it only gives access to the root.
 */
public abstract class FragmentIntroWelcomeBinding extends ViewDataBinding {
  /**
   * Takes no views, only the root and the local field count, which the implementation sets to 0.
   */
  protected FragmentIntroWelcomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentIntroWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the root to root. false only borrows root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntroWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is the only link between this type and its layout.
    return ViewDataBinding.<FragmentIntroWelcomeBinding>inflateInternal(inflater, R.layout.fragment_intro_welcome, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIntroWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component with a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntroWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's layout_ attributes are not resolved.
    return ViewDataBinding.<FragmentIntroWelcomeBinding>inflateInternal(inflater, R.layout.fragment_intro_welcome, null, false, component);
  }

  public static FragmentIntroWelcomeBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntroWelcomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid because this layout id selects this class's implementation.
    return (FragmentIntroWelcomeBinding)bind(component, view, R.layout.fragment_intro_welcome);
  }
}

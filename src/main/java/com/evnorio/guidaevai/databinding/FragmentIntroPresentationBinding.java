/*
 * Gives typed access to the single id view of fragment_intro_presentation, an EditText held in
 * name. The static inflate and bind overloads route through ViewDataBinding with
 * R.layout.fragment_intro_presentation. The concrete subclass supplies the EditText through the
 * protected constructor. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Binding for fragment_intro_presentation. Each final field is a view of the layout that has an id;
 * it declares no variables.
 */
public abstract class FragmentIntroPresentationBinding extends ViewDataBinding {
  @NonNull
  public final EditText name;

  /**
   * Stores the EditText that the implementation takes from array slot 1.
   */
  protected FragmentIntroPresentationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
  }

  @NonNull
  public static FragmentIntroPresentationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot chooses between adding the new root to root and only taking layout params from
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntroPresentationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here must match a layout whose id view is an EditText named name.
    return ViewDataBinding.<FragmentIntroPresentationBinding>inflateInternal(inflater, R.layout.fragment_intro_presentation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIntroPresentationBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntroPresentationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root's layout_ attributes are not resolved.
    return ViewDataBinding.<FragmentIntroPresentationBinding>inflateInternal(inflater, R.layout.fragment_intro_presentation, null, false, component);
  }

  public static FragmentIntroPresentationBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntroPresentationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on this layout id mapping to this binding's subclass.
    return (FragmentIntroPresentationBinding)bind(component, view, R.layout.fragment_intro_presentation);
  }
}

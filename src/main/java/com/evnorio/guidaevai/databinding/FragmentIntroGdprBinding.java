/*
 * Gives typed access to the three views of the fragment_intro_gdpr layout that carry an id: one
 * checkbox and two text views. Every static inflate and bind overload ends in ViewDataBinding with
 * R.layout.fragment_intro_gdpr, so the layout id picks the concrete binding class. That class then
 * hands the view references to the protected constructor. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() and are the ones callers are meant to use.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Binding for fragment_intro_gdpr. Each final field is a view of the layout that has an id; it
 * declares no variables.
 */
public abstract class FragmentIntroGdprBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox privacyCheck;

  @NonNull
  public final TextView privacyCheckText;

  @NonNull
  public final TextView privacyText;

  /**
   * The views arrive as parameters sorted by field name (privacyCheck, privacyCheckText,
   * privacyText), not in layout order. The local field count goes to ViewDataBinding, and the
   * implementation passes 0 for it.
   */
  protected FragmentIntroGdprBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox privacyCheck, TextView privacyCheckText, TextView privacyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.privacyCheck = privacyCheck;
    this.privacyCheckText = privacyCheckText;
    this.privacyText = privacyText;
  }

  @NonNull
  public static FragmentIntroGdprBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root. With false, root only supplies
    // layout params for the new view, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntroGdprBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.fragment_intro_gdpr is what ties this result to the layout, so the inflated view
    // tree must match the fields above.
    return ViewDataBinding.<FragmentIntroGdprBinding>inflateInternal(inflater, R.layout.fragment_intro_gdpr, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIntroGdprBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntroGdprBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Here the parent is null and attachToRoot is false, so the layout's root layout_ attributes
    // are not resolved against any parent.
    return ViewDataBinding.<FragmentIntroGdprBinding>inflateInternal(inflater, R.layout.fragment_intro_gdpr, null, false, component);
  }

  public static FragmentIntroGdprBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntroGdprBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that was already inflated instead of inflating a new one. The cast relies on
    // the layout id choosing this binding's subclass.
    return (FragmentIntroGdprBinding)bind(component, view, R.layout.fragment_intro_gdpr);
  }
}

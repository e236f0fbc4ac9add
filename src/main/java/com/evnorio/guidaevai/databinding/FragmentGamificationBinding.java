/*
 * Exposes the single id-tagged view of fragment_gamification, a LinearLayout, as a public final
 * field. Callers get an instance by inflating the layout or by binding an existing view from it.
 * The overloads without a component use DataBindingUtil's default one and forward to the
 * deprecated ones that take it.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Binding for fragment_gamification. Each final field is a view of the layout that has an id; it
 * declares no variables.
 */
public abstract class FragmentGamificationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout parent;

  /**
   * FragmentGamificationBindingImpl passes 0 observed fields and the LinearLayout from slot 1.
   */
  protected FragmentGamificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout parent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parent = parent;
  }

  @NonNull
  public static FragmentGamificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGamificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentGamificationBinding>inflateInternal(inflater, R.layout.fragment_gamification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGamificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGamificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view is inflated detached.
    return ViewDataBinding.<FragmentGamificationBinding>inflateInternal(inflater, R.layout.fragment_gamification, null, false, component);
  }

  public static FragmentGamificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGamificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup uses the fragment_gamification layout id.
    return (FragmentGamificationBinding)bind(component, view, R.layout.fragment_gamification);
  }
}

/*
 * Exposes the changelog TextView of fragment_changelog and offers static factories that inflate
 * that layout or wrap an existing view. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which call
 * inflateInternal or bind with R.layout.fragment_changelog.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Binding for fragment_changelog. Each final field is a view of the layout that has an id; it
 * declares no variables.
 */
public abstract class FragmentChangelogBinding extends ViewDataBinding {
  @NonNull
  public final TextView changelog;

  /**
   * FragmentChangelogBindingImpl passes 0 observed fields and the TextView from slot 1.
   */
  protected FragmentChangelogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView changelog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changelog = changelog;
  }

  @NonNull
  public static FragmentChangelogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; with attachToRoot true the layout is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangelogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangelogBinding>inflateInternal(inflater, R.layout.fragment_changelog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangelogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangelogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is neither attached nor given parent layout parameters.
    return ViewDataBinding.<FragmentChangelogBinding>inflateInternal(inflater, R.layout.fragment_changelog, null, false, component);
  }

  public static FragmentChangelogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangelogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_changelog layout.
    return (FragmentChangelogBinding)bind(component, view, R.layout.fragment_changelog);
  }
}

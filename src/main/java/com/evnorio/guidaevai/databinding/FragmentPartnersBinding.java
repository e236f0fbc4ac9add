/*
 * Exposes the two views of fragment_partners, a RecyclerView for the list and a ProgressBar. It
 * also provides static factories for this binding type. The non-deprecated inflate and bind
 * overloads supply DataBindingUtil's default component and forward to their deprecated siblings.
 * Those siblings pass R.layout.fragment_partners to inflateInternal or bind and cast the result.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnorio.guidaevai.R;

/**
 * Binding for fragment_partners. Each final field is a view of the layout that has an id; it
 * declares no variables.
 */
public abstract class FragmentPartnersBinding extends ViewDataBinding {
  /**
   * Both fields are set once by the constructor and never reassigned.
   */
  @NonNull
  public final ProgressBar progressPartner;

  @NonNull
  public final RecyclerView recyclerPartner;

  /**
   * Parameters are in alphabetical field order, and _localFieldCount goes straight to the parent.
   */
  protected FragmentPartnersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressPartner, RecyclerView recyclerPartner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressPartner = progressPartner;
    this.recyclerPartner = recyclerPartner;
  }

  @NonNull
  public static FragmentPartnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and lets the four-argument overload do the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPartnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_partners under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<FragmentPartnersBinding>inflateInternal(inflater, R.layout.fragment_partners, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPartnersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPartnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attachToRoot, so the caller must add the root to a container itself.
    return ViewDataBinding.<FragmentPartnersBinding>inflateInternal(inflater, R.layout.fragment_partners, null, false, component);
  }

  public static FragmentPartnersBinding bind(@NonNull View view) {
    // Uses the default component for an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPartnersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view belongs to fragment_partners.
    return (FragmentPartnersBinding)bind(component, view, R.layout.fragment_partners);
  }
}

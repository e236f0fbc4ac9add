package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.evnorio.guidaevai.R;

/**
 * Typed access to the views of R.layout.fragment_school_map: the map container, the card with the
 * user's school and the search button.
 */
public abstract class FragmentSchoolMapBinding extends ViewDataBinding {
  @NonNull
  public final CardView containerSchoolName;

  @NonNull
  public final FrameLayout contentMaps;

  @NonNull
  public final TextView schoolName;

  @NonNull
  public final FloatingActionButton searchFab;

  protected FragmentSchoolMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView containerSchoolName, FrameLayout contentMaps, TextView schoolName,
      FloatingActionButton searchFab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerSchoolName = containerSchoolName;
    this.contentMaps = contentMaps;
    this.schoolName = schoolName;
    this.searchFab = searchFab;
  }

  @NonNull
  public static FragmentSchoolMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentSchoolMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSchoolMapBinding>inflateInternal(inflater, R.layout.fragment_school_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSchoolMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentSchoolMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSchoolMapBinding>inflateInternal(inflater, R.layout.fragment_school_map, null, false, component);
  }

  @NonNull
  public static FragmentSchoolMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static FragmentSchoolMapBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSchoolMapBinding)bind(component, view, R.layout.fragment_school_map);
  }
}

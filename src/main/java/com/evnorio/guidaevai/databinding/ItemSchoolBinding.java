package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import com.evnorio.guidaevai.R;

/**
 * Typed access to the views of R.layout.item_school: the school's picture, name, address and city.
 */
public abstract class ItemSchoolBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView city;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final TextView name;

  protected ItemSchoolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, TextView city, CircleImageView image, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.city = city;
    this.image = image;
    this.name = name;
  }

  @NonNull
  public static ItemSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSchoolBinding>inflateInternal(inflater, R.layout.item_school, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSchoolBinding>inflateInternal(inflater, R.layout.item_school, null, false, component);
  }

  @NonNull
  public static ItemSchoolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemSchoolBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSchoolBinding)bind(component, view, R.layout.item_school);
  }
}

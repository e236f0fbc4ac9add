package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Typed access to the views of R.layout.item_school_tagbook: the Tagbook image, text and button.
 */
public abstract class ItemSchoolTagbookBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView tagbookImg;

  @NonNull
  public final TextView text;

  protected ItemSchoolTagbookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ImageView tagbookImg, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.tagbookImg = tagbookImg;
    this.text = text;
  }

  @NonNull
  public static ItemSchoolTagbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemSchoolTagbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSchoolTagbookBinding>inflateInternal(inflater, R.layout.item_school_tagbook, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSchoolTagbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemSchoolTagbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSchoolTagbookBinding>inflateInternal(inflater, R.layout.item_school_tagbook, null, false, component);
  }

  @NonNull
  public static ItemSchoolTagbookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemSchoolTagbookBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSchoolTagbookBinding)bind(component, view, R.layout.item_school_tagbook);
  }
}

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

import de.hdodenhof.circleimageview.CircleImageView;

import com.evnorio.guidaevai.R;

/**
 * Typed access to the views of R.layout.item_school_adv: the school's icon, name, address and
 * promotional image, and the call-to-action button.
 */
public abstract class ItemSchoolAdvBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final TextView content;

  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final ImageView media;

  @NonNull
  public final TextView titile;

  protected ItemSchoolAdvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, TextView content, CircleImageView icon, ImageView media, TextView titile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.content = content;
    this.icon = icon;
    this.media = media;
    this.titile = titile;
  }

  @NonNull
  public static ItemSchoolAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemSchoolAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSchoolAdvBinding>inflateInternal(inflater, R.layout.item_school_adv, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSchoolAdvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemSchoolAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSchoolAdvBinding>inflateInternal(inflater, R.layout.item_school_adv, null, false, component);
  }

  @NonNull
  public static ItemSchoolAdvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemSchoolAdvBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSchoolAdvBinding)bind(component, view, R.layout.item_school_adv);
  }
}

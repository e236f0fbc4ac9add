/*
 * Declares the typed view fields of item_partner and the static entry points that produce them.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.item_partner, and
 * both bind overloads go through ViewDataBinding.bind. The overloads that take no component fill
 * in DataBindingUtil.getDefaultComponent(). The fields are final and set once, in a constructor
 * that a subclass calls with views it has already looked up.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Typed access to the views of R.layout.item_partner: the partner's image and the box with the
 * offer's countdown or closing message.
 */
public abstract class ItemPartnerBinding extends ViewDataBinding {
  /**
   * Filled from the view with id countdown, which the subclass passes first even though it sits in
   * slot 4 of its mapped array.
   */
  @NonNull
  public final LinearLayout countdown;

  @NonNull
  public final TextView countdownLabel;

  @NonNull
  public final TextView days;

  @NonNull
  public final TextView hours;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout messageBox;

  @NonNull
  public final TextView minutes;

  @NonNull
  public final TextView seconds;

  /**
   * Takes the views in alphabetical field order, so a subclass must pass them in that order rather
   * than in the order of ids in the layout.
   */
  protected ItemPartnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout countdown, TextView countdownLabel, TextView days, TextView hours, ImageView img,
      TextView message, LinearLayout messageBox, TextView minutes, TextView seconds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countdown = countdown;
    this.countdownLabel = countdownLabel;
    this.days = days;
    this.hours = hours;
    this.img = img;
    this.message = message;
    this.messageBox = messageBox;
    this.minutes = minutes;
    this.seconds = seconds;
  }

  @NonNull
  public static ItemPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPartnerBinding>inflateInternal(inflater, R.layout.item_partner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the layout parameters written on the XML root are not
    // applied, and the view is returned unattached.
    return ViewDataBinding.<ItemPartnerBinding>inflateInternal(inflater, R.layout.item_partner, null, false, component);
  }

  @NonNull
  public static ItemPartnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemPartnerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_partner; a binding for any other layout
    // would not be an ItemPartnerBinding.
    return (ItemPartnerBinding)bind(component, view, R.layout.item_partner);
  }
}

/*
 * Gives typed access to the nine id-bearing views of a question page and creates that page from
 * R.layout.item_sheet. Every inflate overload resolves to inflateInternal with this layout, and
 * every bind overload resolves to the library's bind with the same layout, the short forms filling
 * in the default binding component. The concrete class created by the library sets the final view
 * fields through the protected constructor once, so callers read the views directly from those
 * fields without further lookups.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Typed access to the views of R.layout.item_sheet, one question page: the picture and text, the
 * text-only and multiple-answer variants, and the full-screen picture.
 */
public abstract class ItemSheetBinding extends ViewDataBinding {
  /**
   * ScrollView with id has_answer_layout, the root of the variant that holds textWithAnswer and
   * radioGroup by id order.
   */
  @NonNull
  public final ScrollView hasAnswerLayout;

  @NonNull
  public final ImageView image;

  /**
   * Picture with id image_full, placed inside imageFullContainer.
   */
  @NonNull
  public final ImageView imageFull;

  @NonNull
  public final FrameLayout imageFullContainer;

  /**
   * ScrollView with id no_image, used with textNoImage for pages without a picture.
   */
  @NonNull
  public final ScrollView noImage;

  /**
   * Group with id radio_group, read alongside textWithAnswer.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textNoImage;

  @NonNull
  public final TextView textWithAnswer;

  /**
   * Called only by the concrete binding, which passes 0 local fields and views taken from the
   * mapped bindings array; each field is final, so the views cannot be replaced after
   * construction.
   */
  protected ItemSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView hasAnswerLayout, ImageView image, ImageView imageFull,
      FrameLayout imageFullContainer, ScrollView noImage, RadioGroup radioGroup, TextView text,
      TextView textNoImage, TextView textWithAnswer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hasAnswerLayout = hasAnswerLayout;
    this.image = image;
    this.imageFull = imageFull;
    this.imageFullContainer = imageFullContainer;
    this.noImage = noImage;
    this.radioGroup = radioGroup;
    this.text = text;
    this.textNoImage = textNoImage;
    this.textWithAnswer = textWithAnswer;
  }

  /**
   * With attachToRoot true the new page is added to root; with false, root only supplies the
   * layout parameters of the inflated root view.
   */
  @NonNull
  public static ItemSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSheetBinding>inflateInternal(inflater, R.layout.item_sheet, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout attributes on the XML root are not resolved against any
   * container.
   */
  @NonNull
  public static ItemSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSheetBinding>inflateInternal(inflater, R.layout.item_sheet, null, false, component);
  }

  /**
   * The view must be the root of an item_sheet layout; if a binding is already stored on it, that
   * binding is returned instead of a new one.
   */
  @NonNull
  public static ItemSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSheetBinding)bind(component, view, R.layout.item_sheet);
  }
}

/*
 * Holds typed references to seventeen views of the store screen and offers static factories that
 * either inflate the store layout or bind to a view already inflated. The overloads without a
 * component fetch DataBindingUtil's default component and delegate to the deprecated overloads.
 * Those hand the layout id to ViewDataBinding, which builds a concrete binding whose constructor
 * fills these fields once. The fields are final and set only in the constructor, so a binding
 * never points at a different view later.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Typed access to the views of R.layout.fragment_store: one row per purchasable item with its price
 * and "bought" labels, and the two bundle links.
 */
public abstract class FragmentStoreBinding extends ViewDataBinding {
  /**
   * Text fields pair a price label with a bought label for each item name: ads, basic, silver,
   * gold and neith, where neithItemPrice goes with neithBought.
   */
  @NonNull
  public final TextView adsBought;

  @NonNull
  public final TextView adsPrice;

  @NonNull
  public final TextView basicBought;

  @NonNull
  public final TextView basicPrice;

  @NonNull
  public final TextView goldBought;

  @NonNull
  public final TextView goldPrice;

  @NonNull
  public final TextView neithBought;

  @NonNull
  public final LinearLayout neithBundle;

  @NonNull
  public final LinearLayout neithItem;

  @NonNull
  public final LinearLayout neithItemBundle;

  @NonNull
  public final TextView neithItemPrice;

  @NonNull
  public final LinearLayout removeAds;

  @NonNull
  public final TextView silverBought;

  @NonNull
  public final TextView silverPrice;

  @NonNull
  public final LinearLayout videoCorrectionsFirstStep;

  @NonNull
  public final LinearLayout videoCorrectionsSecondStep;

  @NonNull
  public final LinearLayout videoCorrectionsThirdStep;

  /**
   * Parameters run in alphabetical order of field name, not layout order, and the subclass passes
   * array slots to match. Since most of them share a type, swapping two arguments still compiles
   * but wires the wrong view.
   */
  protected FragmentStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adsBought, TextView adsPrice, TextView basicBought, TextView basicPrice,
      TextView goldBought, TextView goldPrice, TextView neithBought, LinearLayout neithBundle,
      LinearLayout neithItem, LinearLayout neithItemBundle, TextView neithItemPrice,
      LinearLayout removeAds, TextView silverBought, TextView silverPrice,
      LinearLayout videoCorrectionsFirstStep, LinearLayout videoCorrectionsSecondStep,
      LinearLayout videoCorrectionsThirdStep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsBought = adsBought;
    this.adsPrice = adsPrice;
    this.basicBought = basicBought;
    this.basicPrice = basicPrice;
    this.goldBought = goldBought;
    this.goldPrice = goldPrice;
    this.neithBought = neithBought;
    this.neithBundle = neithBundle;
    this.neithItem = neithItem;
    this.neithItemBundle = neithItemBundle;
    this.neithItemPrice = neithItemPrice;
    this.removeAds = removeAds;
    this.silverBought = silverBought;
    this.silverPrice = silverPrice;
    this.videoCorrectionsFirstStep = videoCorrectionsFirstStep;
    this.videoCorrectionsSecondStep = videoCorrectionsSecondStep;
    this.videoCorrectionsThirdStep = videoCorrectionsThirdStep;
  }

  /**
   * With attachToRoot false, the parent is used only to resolve the root's layout parameters, and
   * the caller must add the view itself, as a fragment's onCreateView requires.
   */
  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStoreBinding>inflateInternal(inflater, R.layout.fragment_store, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not turned into layout parameters, so its
    // size may differ once it is added to a container.
    return ViewDataBinding.<FragmentStoreBinding>inflateInternal(inflater, R.layout.fragment_store, null, false, component);
  }

  @NonNull
  public static FragmentStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static FragmentStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_store layout, and the cast assumes the
    // lookup by layout id returned this binding type.
    return (FragmentStoreBinding)bind(component, view, R.layout.fragment_store);
  }
}

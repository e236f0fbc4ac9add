/*
 * Holds typed references to eight views of the theory screen, plus static factories that inflate
 * R.layout.fragment_theory_master or bind a root view that already exists. Each public overload
 * supplies DataBindingUtil's default component and delegates to a deprecated overload. Those hand
 * the layout id to ViewDataBinding, which builds the concrete binding and passes the views into
 * the protected constructor once.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Typed access to the views of R.layout.fragment_theory_master: the promo card and the tiles for
 * the manual, the e-book, the Tagbook and the book exercises.
 */
public abstract class FragmentTheoryMasterBinding extends ViewDataBinding {
  /**
   * Only ebookExercise and ebookExerciseStat are Buttons and promoCardImage is an ImageView; the
   * other five fields are CardView containers.
   */
  @NonNull
  public final Button ebookExercise;

  @NonNull
  public final CardView ebookExerciseCard;

  @NonNull
  public final Button ebookExerciseStat;

  @NonNull
  public final CardView ebookLayout;

  @NonNull
  public final CardView manualLayout;

  @NonNull
  public final CardView promoCard;

  @NonNull
  public final ImageView promoCardImage;

  @NonNull
  public final CardView tagbookLayout;

  /**
   * Arguments follow alphabetical field order and the subclass supplies array slots to match.
   * Swapping two CardView arguments would still compile.
   */
  protected FragmentTheoryMasterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button ebookExercise, CardView ebookExerciseCard, Button ebookExerciseStat,
      CardView ebookLayout, CardView manualLayout, CardView promoCard, ImageView promoCardImage,
      CardView tagbookLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ebookExercise = ebookExercise;
    this.ebookExerciseCard = ebookExerciseCard;
    this.ebookExerciseStat = ebookExerciseStat;
    this.ebookLayout = ebookLayout;
    this.manualLayout = manualLayout;
    this.promoCard = promoCard;
    this.promoCardImage = promoCardImage;
    this.tagbookLayout = tagbookLayout;
  }

  @NonNull
  public static FragmentTheoryMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the view is added to root at once; with false, root is used only to
    // build the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentTheoryMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTheoryMasterBinding>inflateInternal(inflater, R.layout.fragment_theory_master, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTheoryMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentTheoryMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root's layout_ attributes yield no layout parameters
    // until the view is added somewhere.
    return ViewDataBinding.<FragmentTheoryMasterBinding>inflateInternal(inflater, R.layout.fragment_theory_master, null, false, component);
  }

  @NonNull
  public static FragmentTheoryMasterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static FragmentTheoryMasterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a fragment_theory_master layout.
    return (FragmentTheoryMasterBinding)bind(component, view, R.layout.fragment_theory_master);
  }
}

/*
 * Holds typed references to the twenty id'd views of the fragment_easter_egg layout, plus the
 * static inflate and bind entry points. The views are nine FrameLayouts and nine ImageViews whose
 * names differ only by a number word, then a LinearLayout and a Button. Every factory passes
 * R.layout.fragment_easter_egg to ViewDataBinding, and the overloads without a component use
 * DataBindingUtil's default one.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Binding for fragment_easter_egg. Each final field is a view of the layout that has an id; it
 * declares no variables.
 */
public abstract class FragmentEasterEggBinding extends ViewDataBinding {
  /**
   * The fields are sorted alphabetically by name, not by their number words, so containerEight
   * comes first and containerTwo last among the containers.
   */
  @NonNull
  public final FrameLayout containerEight;

  @NonNull
  public final FrameLayout containerFive;

  @NonNull
  public final FrameLayout containerFour;

  @NonNull
  public final FrameLayout containerNine;

  @NonNull
  public final FrameLayout containerOne;

  @NonNull
  public final FrameLayout containerSeven;

  @NonNull
  public final FrameLayout containerSix;

  @NonNull
  public final FrameLayout containerThree;

  @NonNull
  public final FrameLayout containerTwo;

  @NonNull
  public final ImageView imageEight;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageNine;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageSeven;

  @NonNull
  public final ImageView imageSix;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final LinearLayout layoutNewMatch;

  @NonNull
  public final Button newMatch;

  /**
   * Takes the twenty views in that same alphabetical order: the nine FrameLayouts, then the nine
   * ImageViews, then layoutNewMatch and newMatch. Within each group every argument has the same
   * type, so a misplaced argument still compiles and binds, for example, imageOne to the view
   * meant for imageTwo.
   */
  protected FragmentEasterEggBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerEight, FrameLayout containerFive, FrameLayout containerFour,
      FrameLayout containerNine, FrameLayout containerOne, FrameLayout containerSeven,
      FrameLayout containerSix, FrameLayout containerThree, FrameLayout containerTwo,
      ImageView imageEight, ImageView imageFive, ImageView imageFour, ImageView imageNine,
      ImageView imageOne, ImageView imageSeven, ImageView imageSix, ImageView imageThree,
      ImageView imageTwo, LinearLayout layoutNewMatch, Button newMatch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerEight = containerEight;
    this.containerFive = containerFive;
    this.containerFour = containerFour;
    this.containerNine = containerNine;
    this.containerOne = containerOne;
    this.containerSeven = containerSeven;
    this.containerSix = containerSix;
    this.containerThree = containerThree;
    this.containerTwo = containerTwo;
    this.imageEight = imageEight;
    this.imageFive = imageFive;
    this.imageFour = imageFour;
    this.imageNine = imageNine;
    this.imageOne = imageOne;
    this.imageSeven = imageSeven;
    this.imageSix = imageSix;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.layoutNewMatch = layoutNewMatch;
    this.newMatch = newMatch;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the inflated root view; with
   * true, the tree is also added to root.
   */
  @NonNull
  public static FragmentEasterEggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null, as its annotation allows, and is passed unchanged to
   * inflateInternal with this layout's id.
   */
  @NonNull
  @Deprecated
  public static FragmentEasterEggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEasterEggBinding>inflateInternal(inflater, R.layout.fragment_easter_egg, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no parent layout parameters until it is attached.
   */
  @NonNull
  public static FragmentEasterEggBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEasterEggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEasterEggBinding>inflateInternal(inflater, R.layout.fragment_easter_egg, null, false, component);
  }

  /**
   * Wraps an existing view of this layout instead of inflating a new tree; the library result is
   * cast to this type.
   */
  public static FragmentEasterEggBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEasterEggBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentEasterEggBinding)bind(component, view, R.layout.fragment_easter_egg);
  }
}

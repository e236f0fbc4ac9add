/*
 * Declares non-null handles to twenty-two views of the fragment_quiz_master layout and the static
 * entry points that produce them. Both inflate paths and both bind paths go through
 * ViewDataBinding with R.layout.fragment_quiz_master. There the concrete subclass is built, and it
 * passes its mapped views to the protected constructor. The deprecated overloads take an explicit
 * component object, while the others fetch DataBindingUtil.getDefaultComponent() and delegate to
 * them, so all behaviour apart from the component choice is shared.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

public abstract class FragmentQuizMasterBinding extends ViewDataBinding {
  /**
   * Typed as TextView, so only TextView members are reachable from this field without a cast.
   */
  @NonNull
  public final TextView button;

  @NonNull
  public final LinearLayout containerIstruttore;

  @NonNull
  public final FrameLayout containerPieView;

  @NonNull
  public final FrameLayout containerPieViewError;

  @NonNull
  public final TextView content;

  @NonNull
  public final Button errorAllSheet;

  @NonNull
  public final FrameLayout errorTopicSheet;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button manualAllSheet;

  @NonNull
  public final ImageView media;

  @NonNull
  public final Button ministerialAllSheet;

  @NonNull
  public final CardView ministerialCard;

  @NonNull
  public final FrameLayout ministerialTopicSheet;

  @NonNull
  public final FrameLayout poll;

  @NonNull
  public final CardView pollItem;

  @NonNull
  public final LinearLayout schoolBanner;

  @NonNull
  public final TextView schoolName;

  @NonNull
  public final TextView stat;

  @NonNull
  public final TextView statError;

  @NonNull
  public final FrameLayout teacherSheet;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView titile;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of the views in the
   * layout. Several arguments share a type (TextView, FrameLayout, Button), so swapping two of
   * them still compiles but binds the wrong view.
   */
  protected FragmentQuizMasterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView button, LinearLayout containerIstruttore, FrameLayout containerPieView,
      FrameLayout containerPieViewError, TextView content, Button errorAllSheet,
      FrameLayout errorTopicSheet, ImageView icon, Button manualAllSheet, ImageView media,
      Button ministerialAllSheet, CardView ministerialCard, FrameLayout ministerialTopicSheet,
      FrameLayout poll, CardView pollItem, LinearLayout schoolBanner, TextView schoolName,
      TextView stat, TextView statError, FrameLayout teacherSheet, TextView textView3,
      TextView titile) {
    // Each view is stored once in a final field, so no field points elsewhere after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.containerIstruttore = containerIstruttore;
    this.containerPieView = containerPieView;
    this.containerPieViewError = containerPieViewError;
    this.content = content;
    this.errorAllSheet = errorAllSheet;
    this.errorTopicSheet = errorTopicSheet;
    this.icon = icon;
    this.manualAllSheet = manualAllSheet;
    this.media = media;
    this.ministerialAllSheet = ministerialAllSheet;
    this.ministerialCard = ministerialCard;
    this.ministerialTopicSheet = ministerialTopicSheet;
    this.poll = poll;
    this.pollItem = pollItem;
    this.schoolBanner = schoolBanner;
    this.schoolName = schoolName;
    this.stat = stat;
    this.statError = statError;
    this.teacherSheet = teacherSheet;
    this.textView3 = textView3;
    this.titile = titile;
  }

  @NonNull
  public static FragmentQuizMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuizMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuizMasterBinding>inflateInternal(inflater, R.layout.fragment_quiz_master, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuizMasterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, and the overload it reaches inflates with no
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuizMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached tree without container layout
    // parameters.
    return ViewDataBinding.<FragmentQuizMasterBinding>inflateInternal(inflater, R.layout.fragment_quiz_master, null, false, component);
  }

  public static FragmentQuizMasterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuizMasterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for view, and the result is cast
    // to this type.
    return (FragmentQuizMasterBinding)bind(component, view, R.layout.fragment_quiz_master);
  }
}

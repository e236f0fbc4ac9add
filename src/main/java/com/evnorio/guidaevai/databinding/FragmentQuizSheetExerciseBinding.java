/*
 * Gives typed, final access to the views of fragment_quiz_sheet_exercise. These are every view of
 * the quiz sheet binding plus a singleEvaluation frame with its blur image, image and text. The
 * static inflate overloads end in ViewDataBinding.inflateInternal and the bind overloads in
 * ViewDataBinding.bind, both keyed by R.layout.fragment_quiz_sheet_exercise, and the returned
 * subclass fills all twenty fields in its constructor. The type does not extend
 * FragmentQuizSheetBinding, so code written against one cannot accept the other.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evnorio.guidaevai.R;

public abstract class FragmentQuizSheetExerciseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout boxAd;

  @NonNull
  public final LinearLayout containerFinish;

  @NonNull
  public final LinearLayout containerHome;

  @NonNull
  public final TextView currentQuestion;

  @NonNull
  public final RelativeLayout customToolbar;

  @NonNull
  public final Button imgFinish;

  @NonNull
  public final Button imgHome;

  @NonNull
  public final FrameLayout indicator;

  @NonNull
  public final ImageView manual;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatRadioButton responseFalse;

  @NonNull
  public final LinearLayout responseGroup;

  @NonNull
  public final AppCompatRadioButton responseTrue;

  /**
   * singleEvaluation and the three fields after it exist only here; FragmentQuizSheetBinding has
   * no counterpart fields.
   */
  @NonNull
  public final FrameLayout singleEvaluation;

  @NonNull
  public final ImageView singleEvaluationBlur;

  @NonNull
  public final ImageView singleEvaluationImg;

  @NonNull
  public final TextView singleEvaluationText;

  @NonNull
  public final TextView timer;

  @NonNull
  public final ImageView tts;

  /**
   * The twenty views are matched by position in alphabetical field order. Many share a type, such
   * as the ImageViews manual, singleEvaluationBlur, singleEvaluationImg and tts, so a misordered
   * argument in the subclass call would compile and silently fill the wrong field.
   */
  protected FragmentQuizSheetExerciseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout boxAd, LinearLayout containerFinish,
      LinearLayout containerHome, TextView currentQuestion, RelativeLayout customToolbar,
      Button imgFinish, Button imgHome, FrameLayout indicator, ImageView manual, ViewPager pager,
      ProgressBar progressBar, AppCompatRadioButton responseFalse, LinearLayout responseGroup,
      AppCompatRadioButton responseTrue, FrameLayout singleEvaluation,
      ImageView singleEvaluationBlur, ImageView singleEvaluationImg, TextView singleEvaluationText,
      TextView timer, ImageView tts) {
    // The implementation passes 0 here and handles no observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.boxAd = boxAd;
    this.containerFinish = containerFinish;
    this.containerHome = containerHome;
    this.currentQuestion = currentQuestion;
    this.customToolbar = customToolbar;
    this.imgFinish = imgFinish;
    this.imgHome = imgHome;
    this.indicator = indicator;
    this.manual = manual;
    this.pager = pager;
    this.progressBar = progressBar;
    this.responseFalse = responseFalse;
    this.responseGroup = responseGroup;
    this.responseTrue = responseTrue;
    this.singleEvaluation = singleEvaluation;
    this.singleEvaluationBlur = singleEvaluationBlur;
    this.singleEvaluationImg = singleEvaluationImg;
    this.singleEvaluationText = singleEvaluationText;
    this.timer = timer;
    this.tts = tts;
  }

  @NonNull
  public static FragmentQuizSheetExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component variant; with attachToRoot false the parent only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuizSheetExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent-aware overloads end here with the exercise layout id.
    return ViewDataBinding.<FragmentQuizSheetExerciseBinding>inflateInternal(inflater, R.layout.fragment_quiz_sheet_exercise, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuizSheetExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant that uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuizSheetExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the tree detached for the caller to place.
    return ViewDataBinding.<FragmentQuizSheetExerciseBinding>inflateInternal(inflater, R.layout.fragment_quiz_sheet_exercise, null, false, component);
  }

  public static FragmentQuizSheetExerciseBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_quiz_sheet_exercise; the result carries no
    // @NonNull annotation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuizSheetExerciseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the library mapping this layout id to a FragmentQuizSheetExerciseBinding
    // subclass.
    return (FragmentQuizSheetExerciseBinding)bind(component, view, R.layout.fragment_quiz_sheet_exercise);
  }
}

/*
 * Gives typed, final access to the views of the fragment_quiz_sheet layout and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal and every bind overload ends in
 * ViewDataBinding.bind, both keyed by R.layout.fragment_quiz_sheet. The library returns a
 * subclass, such as FragmentQuizSheetBindingImpl, whose constructor fills the fields, so callers
 * read pager, timer or responseTrue straight from the result.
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

public abstract class FragmentQuizSheetBinding extends ViewDataBinding {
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

  @NonNull
  public final TextView timer;

  @NonNull
  public final ImageView tts;

  /**
   * Views arrive in alphabetical field order, not layout order, and are matched only by position.
   * Two parameters of the same type, such as imgFinish and imgHome, could be swapped in the
   * subclass call without a compile error and would then land in each other's fields.
   */
  protected FragmentQuizSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout boxAd, LinearLayout containerFinish, LinearLayout containerHome,
      TextView currentQuestion, RelativeLayout customToolbar, Button imgFinish, Button imgHome,
      FrameLayout indicator, ImageView manual, ViewPager pager, ProgressBar progressBar,
      AppCompatRadioButton responseFalse, LinearLayout responseGroup,
      AppCompatRadioButton responseTrue, TextView timer, ImageView tts) {
    // _localFieldCount sizes the library's slots for observed fields; the implementation passes 0
    // and its onFieldChange handles none.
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
    this.timer = timer;
    this.tts = tts;
  }

  /**
   * Uses the default binding component. With attachToRoot false the parent only supplies layout
   * parameters, and the caller adds the returned root itself.
   */
  @NonNull
  public static FragmentQuizSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuizSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every parent-aware overload ends here; inflateInternal inflates the layout and returns the
    // binding the library created for it.
    return ViewDataBinding.<FragmentQuizSheetBinding>inflateInternal(inflater, R.layout.fragment_quiz_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuizSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant that forwards the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuizSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is created detached and the XML root's layout
    // parameters are not resolved against any container.
    return ViewDataBinding.<FragmentQuizSheetBinding>inflateInternal(inflater, R.layout.fragment_quiz_sheet, null, false, component);
  }

  public static FragmentQuizSheetBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_quiz_sheet; unlike the inflate factories, the
    // result carries no @NonNull annotation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuizSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping this layout id to a subclass of
    // FragmentQuizSheetBinding.
    return (FragmentQuizSheetBinding)bind(component, view, R.layout.fragment_quiz_sheet);
  }
}

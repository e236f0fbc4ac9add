/*
 * Declares non-null handles to twelve views of the fragment_quiz_evaluation layout and the static
 * ways to obtain them. Every inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id, and every bind overload ends in ViewDataBinding.bind. The concrete subclass built
 * there passes the views into the protected constructor. The overloads that take no component
 * differ from the deprecated ones only by supplying DataBindingUtil.getDefaultComponent().
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnorio.guidaevai.R;

public abstract class FragmentQuizEvaluationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView correct;

  @NonNull
  public final AppCompatTextView errate;

  @NonNull
  public final ImageView imageFull;

  @NonNull
  public final LinearLayout imageFullContainer;

  @NonNull
  public final ImageView img;

  @NonNull
  public final AppCompatTextView none;

  @NonNull
  public final RecyclerView recyclerAnswer;

  @NonNull
  public final AppCompatTextView result;

  @NonNull
  public final AppCompatButton shareOnInstagram;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarHeader;

  /**
   * Views arrive already cast by the subclass. _localFieldCount goes to ViewDataBinding, and each
   * view is stored once in a final field, so the fields are fixed for the binding's life.
   */
  protected FragmentQuizEvaluationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView correct, AppCompatTextView errate, ImageView imageFull,
      LinearLayout imageFullContainer, ImageView img, AppCompatTextView none,
      RecyclerView recyclerAnswer, AppCompatTextView result, AppCompatButton shareOnInstagram,
      AppCompatTextView time, Toolbar toolbar, LinearLayout toolbarHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.correct = correct;
    this.errate = errate;
    this.imageFull = imageFull;
    this.imageFullContainer = imageFullContainer;
    this.img = img;
    this.none = none;
    this.recyclerAnswer = recyclerAnswer;
    this.result = result;
    this.shareOnInstagram = shareOnInstagram;
    this.time = time;
    this.toolbar = toolbar;
    this.toolbarHeader = toolbarHeader;
  }

  @NonNull
  public static FragmentQuizEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters, and a null root gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuizEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuizEvaluationBinding>inflateInternal(inflater, R.layout.fragment_quiz_evaluation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuizEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuizEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root detached, with no layout
    // parameters from a container.
    return ViewDataBinding.<FragmentQuizEvaluationBinding>inflateInternal(inflater, R.layout.fragment_quiz_evaluation, null, false, component);
  }

  public static FragmentQuizEvaluationBinding bind(@NonNull View view) {
    // Supplies the default component, as the inflate overloads without a component do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuizEvaluationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built for view, and the result is cast to this type.
    return (FragmentQuizEvaluationBinding)bind(component, view, R.layout.fragment_quiz_evaluation);
  }
}

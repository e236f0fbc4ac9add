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
 * Typed access to the views of R.layout.item_quiz_answer: the question with its picture, the right
 * and the given answer, and the theory, video and message links.
 */
public abstract class ItemQuizAnswerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView goToMiniVideo;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView rightAnswer;

  @NonNull
  public final TextView rightAnswerText;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView theory;

  @NonNull
  public final TextView yourAnswerText;

  @NonNull
  public final TextView yourAsnwer;

  protected ItemQuizAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView goToMiniVideo, ImageView image, TextView message,
      TextView rightAnswer, TextView rightAnswerText, TextView text, TextView theory,
      TextView yourAnswerText, TextView yourAsnwer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.goToMiniVideo = goToMiniVideo;
    this.image = image;
    this.message = message;
    this.rightAnswer = rightAnswer;
    this.rightAnswerText = rightAnswerText;
    this.text = text;
    this.theory = theory;
    this.yourAnswerText = yourAnswerText;
    this.yourAsnwer = yourAsnwer;
  }

  @NonNull
  public static ItemQuizAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemQuizAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemQuizAnswerBinding>inflateInternal(inflater, R.layout.item_quiz_answer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuizAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemQuizAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemQuizAnswerBinding>inflateInternal(inflater, R.layout.item_quiz_answer, null, false, component);
  }

  @NonNull
  public static ItemQuizAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemQuizAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemQuizAnswerBinding)bind(component, view, R.layout.item_quiz_answer);
  }
}

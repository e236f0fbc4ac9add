/*
 * Exposes the question text and answer RadioGroup of fragment_poll_question, plus the static
 * factories for this binding. The inflate overloads with no component supply DataBindingUtil's
 * default and forward to the deprecated overloads. Those call inflateInternal with the layout id.
 * bind works the same way for a view already inflated and casts the binding it gets back.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Binding for fragment_poll_question. Each final field is a view of the layout that has an id; it
 * declares no variables.
 */
public abstract class FragmentPollQuestionBinding extends ViewDataBinding {
  /**
   * Holds the RadioGroup that the answers are placed in.
   */
  @NonNull
  public final RadioGroup questionAnswerGroup;

  /**
   * Shows the question itself.
   */
  @NonNull
  public final TextView questionText;

  /**
   * Arguments are in alphabetical field order. _localFieldCount tells the parent how many observed
   * fields to track.
   */
  protected FragmentPollQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup questionAnswerGroup, TextView questionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionAnswerGroup = questionAnswerGroup;
    this.questionText = questionText;
  }

  @NonNull
  public static FragmentPollQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPollQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, and adds to it only when attachToRoot is true.
    return ViewDataBinding.<FragmentPollQuestionBinding>inflateInternal(inflater, R.layout.fragment_poll_question, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPollQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPollQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is not attached anywhere.
    return ViewDataBinding.<FragmentPollQuestionBinding>inflateInternal(inflater, R.layout.fragment_poll_question, null, false, component);
  }

  public static FragmentPollQuestionBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPollQuestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having come from fragment_poll_question.
    return (FragmentPollQuestionBinding)bind(component, view, R.layout.fragment_poll_question);
  }
}

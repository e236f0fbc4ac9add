/*
 * Exposes typed references to the seven id'd views of the fragment_detail_message_quiz layout,
 * plus the static inflate and bind entry points. Each factory passes
 * R.layout.fragment_detail_message_quiz to ViewDataBinding, which builds the layout's
 * implementation and returns it as this type. The overloads without a component supply
 * DataBindingUtil's default one. The final fields are set once in the constructor and never
 * change.
 */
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
 * Binding for fragment_detail_message_quiz. Each final field is a view of the layout that has an
 * id; it declares no variables.
 */
public abstract class FragmentDetailMessageQuizBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout answerBox;

  @NonNull
  public final TextView messageQuizAnswerText;

  @NonNull
  public final ImageView messageQuizImage;

  @NonNull
  public final LinearLayout messageQuizLayout;

  @NonNull
  public final TextView messageQuizText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout messageTextLayout;

  /**
   * Arguments follow the alphabetical order of the field names.
   * FragmentDetailMessageQuizBindingImpl therefore passes answerBox from slot 4 first and
   * messageTextLayout from slot 6 last. The three LinearLayouts and three TextViews are
   * interchangeable to the compiler, so their order must be kept by hand.
   */
  protected FragmentDetailMessageQuizBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout answerBox, TextView messageQuizAnswerText,
      ImageView messageQuizImage, LinearLayout messageQuizLayout, TextView messageQuizText,
      TextView messageText, LinearLayout messageTextLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerBox = answerBox;
    this.messageQuizAnswerText = messageQuizAnswerText;
    this.messageQuizImage = messageQuizImage;
    this.messageQuizLayout = messageQuizLayout;
    this.messageQuizText = messageQuizText;
    this.messageText = messageText;
    this.messageTextLayout = messageTextLayout;
  }

  /**
   * When attachToRoot is false, root only provides layout parameters for the inflated root; when
   * true, the tree is also added to root.
   */
  @NonNull
  public static FragmentDetailMessageQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailMessageQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailMessageQuizBinding>inflateInternal(inflater, R.layout.fragment_detail_message_quiz, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root's layout parameters from the layout are not applied
   * until it is added to a parent.
   */
  @NonNull
  public static FragmentDetailMessageQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailMessageQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailMessageQuizBinding>inflateInternal(inflater, R.layout.fragment_detail_message_quiz, null, false, component);
  }

  /**
   * Attaches to an existing view of this layout instead of inflating; the library result is cast
   * to this type.
   */
  public static FragmentDetailMessageQuizBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailMessageQuizBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDetailMessageQuizBinding)bind(component, view, R.layout.fragment_detail_message_quiz);
  }
}

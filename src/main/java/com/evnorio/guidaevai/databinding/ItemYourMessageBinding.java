package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Typed access to the views of R.layout.item_your_message: the text of a received chat message, its
 * date, the school link and its quiz link.
 */
public abstract class ItemYourMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageData;

  @NonNull
  public final TextView messageQuiz;

  @NonNull
  public final TextView messageSchool;

  @NonNull
  public final TextView messageText;

  protected ItemYourMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageData, TextView messageQuiz, TextView messageSchool, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageData = messageData;
    this.messageQuiz = messageQuiz;
    this.messageSchool = messageSchool;
    this.messageText = messageText;
  }

  @NonNull
  public static ItemYourMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemYourMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemYourMessageBinding>inflateInternal(inflater, R.layout.item_your_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemYourMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemYourMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemYourMessageBinding>inflateInternal(inflater, R.layout.item_your_message, null, false, component);
  }

  @NonNull
  public static ItemYourMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemYourMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemYourMessageBinding)bind(component, view, R.layout.item_your_message);
  }
}

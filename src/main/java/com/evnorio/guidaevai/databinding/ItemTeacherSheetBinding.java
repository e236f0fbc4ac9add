package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Typed access to the views of R.layout.item_teacher_sheet: the card, the result face and the
 * dates, duration and limits of one assigned sheet.
 */
public abstract class ItemTeacherSheetBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView creationDate;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView expiration;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView maxAnswer;

  @NonNull
  public final TextView maxError;

  protected ItemTeacherSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, TextView creationDate, TextView duration, TextView expiration, ImageView img,
      TextView maxAnswer, TextView maxError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.creationDate = creationDate;
    this.duration = duration;
    this.expiration = expiration;
    this.img = img;
    this.maxAnswer = maxAnswer;
    this.maxError = maxError;
  }

  @NonNull
  public static ItemTeacherSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemTeacherSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTeacherSheetBinding>inflateInternal(inflater, R.layout.item_teacher_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTeacherSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemTeacherSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTeacherSheetBinding>inflateInternal(inflater, R.layout.item_teacher_sheet, null, false, component);
  }

  @NonNull
  public static ItemTeacherSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemTeacherSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTeacherSheetBinding)bind(component, view, R.layout.item_teacher_sheet);
  }
}

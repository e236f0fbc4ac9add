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
 * Typed access to the views of R.layout.item_stat_sheet: the card, the pass/fail face, the time and
 * the answer counters of one sheet.
 */
public abstract class ItemStatSheetBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView numberTotalAnswerCorrect;

  @NonNull
  public final TextView numberTotalAnswerErrate;

  @NonNull
  public final TextView numberTotalAnswerNone;

  @NonNull
  public final TextView time;

  protected ItemStatSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ImageView img, TextView numberTotalAnswerCorrect,
      TextView numberTotalAnswerErrate, TextView numberTotalAnswerNone, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.img = img;
    this.numberTotalAnswerCorrect = numberTotalAnswerCorrect;
    this.numberTotalAnswerErrate = numberTotalAnswerErrate;
    this.numberTotalAnswerNone = numberTotalAnswerNone;
    this.time = time;
  }

  @NonNull
  public static ItemStatSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemStatSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStatSheetBinding>inflateInternal(inflater, R.layout.item_stat_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStatSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemStatSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStatSheetBinding>inflateInternal(inflater, R.layout.item_stat_sheet, null, false, component);
  }

  @NonNull
  public static ItemStatSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemStatSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemStatSheetBinding)bind(component, view, R.layout.item_stat_sheet);
  }
}

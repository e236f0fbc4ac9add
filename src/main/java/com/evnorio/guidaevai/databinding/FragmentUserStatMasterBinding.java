/*
 * Holds the eleven views of the user statistics summary layout as public final fields and offers
 * the usual inflate and bind factories. The protected constructor sets the fields once; its
 * arguments arrive in alphabetical field order rather than layout order. Each factory without a
 * component fetches DataBindingUtil's default component and forwards it to its deprecated
 * overload. That overload calls into ViewDataBinding with R.layout.fragment_user_stat_master and
 * returns the result as this type.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Typed access to the views of R.layout.fragment_user_stat_master: the answer counters and
 * averages, the sync prompt and the links to the detailed statistics.
 */
public abstract class FragmentUserStatMasterBinding extends ViewDataBinding {
  @NonNull
  public final TextView numberAverageTotal;

  @NonNull
  public final TextView numberAverageTotalUltimate;

  @NonNull
  public final TextView numberTotalAnswerCorrect;

  @NonNull
  public final TextView numberTotalAnswerErrate;

  @NonNull
  public final TextView numberTotalAnswerNone;

  @NonNull
  public final CardView statAllError;

  @NonNull
  public final CardView statAllSheet;

  @NonNull
  public final CardView statAllTopic;

  /**
   * sync is the only Button. The counters and averages are plain TextViews, and nothing in this
   * binding writes text to them.
   */
  @NonNull
  public final Button sync;

  @NonNull
  public final TextView syncLabel;

  @NonNull
  public final CardView wrappedCard;

  /**
   * Five TextView and four CardView parameters sit side by side. Swapping two of the same type
   * still compiles but points a field at the wrong view. For example, the subclass passes
   * numberAverageTotal from slot 4 and numberTotalAnswerCorrect from slot 1.
   */
  protected FragmentUserStatMasterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView numberAverageTotal, TextView numberAverageTotalUltimate,
      TextView numberTotalAnswerCorrect, TextView numberTotalAnswerErrate,
      TextView numberTotalAnswerNone, CardView statAllError, CardView statAllSheet,
      CardView statAllTopic, Button sync, TextView syncLabel, CardView wrappedCard) {
    // The count tells ViewDataBinding how many observable fields to track; for this layout the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.numberAverageTotal = numberAverageTotal;
    this.numberAverageTotalUltimate = numberAverageTotalUltimate;
    this.numberTotalAnswerCorrect = numberTotalAnswerCorrect;
    this.numberTotalAnswerErrate = numberTotalAnswerErrate;
    this.numberTotalAnswerNone = numberTotalAnswerNone;
    this.statAllError = statAllError;
    this.statAllSheet = statAllSheet;
    this.statAllTopic = statAllTopic;
    this.sync = sync;
    this.syncLabel = syncLabel;
    this.wrappedCard = wrappedCard;
  }

  @NonNull
  public static FragmentUserStatMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root supplies layout parameters, but the inflated view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentUserStatMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserStatMasterBinding>inflateInternal(inflater, R.layout.fragment_user_stat_master, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserStatMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentUserStatMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no parent layout parameters and stays unattached, so
    // the caller adds it.
    return ViewDataBinding.<FragmentUserStatMasterBinding>inflateInternal(inflater, R.layout.fragment_user_stat_master, null, false, component);
  }

  @NonNull
  public static FragmentUserStatMasterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static FragmentUserStatMasterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if ViewDataBinding.bind yields a binding of this type for the layout id,
    // which ties the view to fragment_user_stat_master.
    return (FragmentUserStatMasterBinding)bind(component, view, R.layout.fragment_user_stat_master);
  }
}

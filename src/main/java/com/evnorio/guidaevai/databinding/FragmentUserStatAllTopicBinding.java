/*
 * Declares the typed binding for the all-topic statistics layout, whose one exposed view is the
 * topic RecyclerView, along with its static factories. Each inflate or bind overload without a
 * component fetches DataBindingUtil's default component and forwards it to its deprecated twin.
 * That twin calls the ViewDataBinding helpers with R.layout.fragment_user_stat_all_topic and
 * returns the result as this abstract type.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnorio.guidaevai.R;

/**
 * Typed access to the list of R.layout.fragment_user_stat_all_topic.
 */
public abstract class FragmentUserStatAllTopicBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerTopic;

  protected FragmentUserStatAllTopicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerTopic) {
    // The count tells ViewDataBinding how many observable fields to track; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // This is set once here and cannot change afterwards, so it keeps referring to the view found
    // when the binding was built.
    this.recyclerTopic = recyclerTopic;
  }

  @NonNull
  public static FragmentUserStatAllTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout parameters, but the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentUserStatAllTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated; the result is typed by the explicit generic
    // argument.
    return ViewDataBinding.<FragmentUserStatAllTopicBinding>inflateInternal(inflater, R.layout.fragment_user_stat_all_topic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserStatAllTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentUserStatAllTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no parent layout parameters and stays unattached, so
    // the caller must add it.
    return ViewDataBinding.<FragmentUserStatAllTopicBinding>inflateInternal(inflater, R.layout.fragment_user_stat_all_topic, null, false, component);
  }

  @NonNull
  public static FragmentUserStatAllTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static FragmentUserStatAllTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind producing, for this layout id, a binding of this
    // type.
    return (FragmentUserStatAllTopicBinding)bind(component, view, R.layout.fragment_user_stat_all_topic);
  }
}

package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnorio.guidaevai.R;

/**
 * Typed access to the views of R.layout.fragment_video_topics: the video list and, when it is
 * empty, the message and the button that requests the videos.
 */
public abstract class FragmentVideoTopicsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout videoRequest;

  @NonNull
  public final ProgressBar videoRequestProgress;

  @NonNull
  public final TextView videoRequestText;

  protected FragmentVideoTopicsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyList, RecyclerView recyclerView, LinearLayout videoRequest,
      ProgressBar videoRequestProgress, TextView videoRequestText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyList = emptyList;
    this.recyclerView = recyclerView;
    this.videoRequest = videoRequest;
    this.videoRequestProgress = videoRequestProgress;
    this.videoRequestText = videoRequestText;
  }

  @NonNull
  public static FragmentVideoTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentVideoTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoTopicsBinding>inflateInternal(inflater, R.layout.fragment_video_topics, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentVideoTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoTopicsBinding>inflateInternal(inflater, R.layout.fragment_video_topics, null, false, component);
  }

  @NonNull
  public static FragmentVideoTopicsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static FragmentVideoTopicsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVideoTopicsBinding)bind(component, view, R.layout.fragment_video_topics);
  }
}

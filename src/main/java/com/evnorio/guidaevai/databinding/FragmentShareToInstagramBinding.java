package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.views.stories.MStoriesProgressView;

/**
 * Typed access to the views of R.layout.fragment_share_to_instagram: the story image, the two tap
 * areas, the story progress bar and the share button.
 */
public abstract class FragmentShareToInstagramBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final View reverse;

  @NonNull
  public final Button share;

  @NonNull
  public final View skip;

  @NonNull
  public final MStoriesProgressView stories;

  protected FragmentShareToInstagramBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, View reverse, Button share, View skip,
      MStoriesProgressView stories) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.reverse = reverse;
    this.share = share;
    this.skip = skip;
    this.stories = stories;
  }

  @NonNull
  public static FragmentShareToInstagramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentShareToInstagramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShareToInstagramBinding>inflateInternal(inflater, R.layout.fragment_share_to_instagram, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShareToInstagramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentShareToInstagramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShareToInstagramBinding>inflateInternal(inflater, R.layout.fragment_share_to_instagram, null, false, component);
  }

  @NonNull
  public static FragmentShareToInstagramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static FragmentShareToInstagramBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShareToInstagramBinding)bind(component, view, R.layout.fragment_share_to_instagram);
  }
}

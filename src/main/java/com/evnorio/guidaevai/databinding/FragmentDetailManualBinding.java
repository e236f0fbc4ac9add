/*
 * Holds typed references to the twelve id'd views of the fragment_detail_manual layout, plus the
 * static inflate and bind entry points. All factories resolve the layout through ViewDataBinding
 * with R.layout.fragment_detail_manual. The overloads without a component argument pass
 * DataBindingUtil's default one to the deprecated forms. Fields are final and set once in the
 * constructor, so callers can read them directly after any factory returns.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Binding for fragment_detail_manual. Each final field is a view of the layout that has an id; it
 * declares no variables.
 */
public abstract class FragmentDetailManualBinding extends ViewDataBinding {
  @NonNull
  public final ImageView manualImg;

  @NonNull
  public final ImageView manualImgFull;

  @NonNull
  public final FrameLayout manualImgFullContainer;

  @NonNull
  public final LinearLayout manualRequest;

  @NonNull
  public final Button manualRequestButton;

  @NonNull
  public final ProgressBar manualRequestProgress;

  @NonNull
  public final TextView manualText;

  @NonNull
  public final TextView manualTitle;

  @NonNull
  public final FrameLayout ratingContainer;

  @NonNull
  public final CardView videoCard;

  @NonNull
  public final ImageView videoPreview;

  @NonNull
  public final TextView videoWatched;

  /**
   * Arguments are taken in alphabetical order of the field names. FragmentDetailManualBindingImpl,
   * for example, passes bindings[2] first as manualImg and bindings[1] eighth as manualTitle.
   * Swapping two arguments of the same type, such as any of the three TextViews or three
   * ImageViews, still compiles but attaches views to the wrong fields.
   */
  protected FragmentDetailManualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView manualImg, ImageView manualImgFull, FrameLayout manualImgFullContainer,
      LinearLayout manualRequest, Button manualRequestButton, ProgressBar manualRequestProgress,
      TextView manualText, TextView manualTitle, FrameLayout ratingContainer, CardView videoCard,
      ImageView videoPreview, TextView videoWatched) {
    super(_bindingComponent, _root, _localFieldCount);
    this.manualImg = manualImg;
    this.manualImgFull = manualImgFull;
    this.manualImgFullContainer = manualImgFullContainer;
    this.manualRequest = manualRequest;
    this.manualRequestButton = manualRequestButton;
    this.manualRequestProgress = manualRequestProgress;
    this.manualText = manualText;
    this.manualTitle = manualTitle;
    this.ratingContainer = ratingContainer;
    this.videoCard = videoCard;
    this.videoPreview = videoPreview;
    this.videoWatched = videoWatched;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the inflated root; with
   * true, the tree is also added to it.
   */
  @NonNull
  public static FragmentDetailManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailManualBinding>inflateInternal(inflater, R.layout.fragment_detail_manual, root, attachToRoot, component);
  }

  /**
   * Uses no parent, so the inflated root carries no parent layout parameters until it is attached
   * somewhere.
   */
  @NonNull
  public static FragmentDetailManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailManualBinding>inflateInternal(inflater, R.layout.fragment_detail_manual, null, false, component);
  }

  /**
   * Binds an existing view of this layout; the result of the library lookup is cast to this type.
   */
  public static FragmentDetailManualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailManualBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDetailManualBinding)bind(component, view, R.layout.fragment_detail_manual);
  }
}

/*
 * Exposes six views of the review_modal layout: a LinearLayoutCompat for the comment area, an
 * AppCompatEditText, two FrameLayouts named like and dislike, an AppCompatTextView and a Button.
 * It also offers the static inflate and bind entry points. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.review_modal. The public
 * final fields are set once, when the subclass constructor runs.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

public abstract class ReviewModalBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat commentLayout;

  @NonNull
  public final AppCompatEditText commentText;

  @NonNull
  public final FrameLayout dislike;

  @NonNull
  public final FrameLayout like;

  @NonNull
  public final AppCompatTextView notNow;

  @NonNull
  public final Button sendComment;

  /**
   * Parameters are ordered by field name, not by position in the layout. The subclass therefore
   * passes its slots out of order.
   */
  protected ReviewModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat commentLayout, AppCompatEditText commentText, FrameLayout dislike,
      FrameLayout like, AppCompatTextView notNow, Button sendComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentLayout = commentLayout;
    this.commentText = commentText;
    this.dislike = dislike;
    this.like = like;
    this.notNow = notNow;
    this.sendComment = sendComment;
  }

  @NonNull
  public static ReviewModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component forwarded here is the global default and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull

  @Deprecated
  public static ReviewModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root. The returned binding refers to
    // the new views in both cases.
    return ViewDataBinding.<ReviewModalBinding>inflateInternal(inflater, R.layout.review_modal, root, attachToRoot, component);
  }

  @NonNull
  public static ReviewModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull

  @Deprecated
  public static ReviewModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no attaching, so the caller must place the root view
    // itself.
    return ViewDataBinding.<ReviewModalBinding>inflateInternal(inflater, R.layout.review_modal, null, false, component);
  }

  @NonNull
  public static ReviewModalBinding bind(@NonNull View view) {
    // Binds to a view already inflated from review_modal, rather than building a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull

  @Deprecated
  public static ReviewModalBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general type, so the result is cast to this class.
    return (ReviewModalBinding)bind(component, view, R.layout.review_modal);
  }
}

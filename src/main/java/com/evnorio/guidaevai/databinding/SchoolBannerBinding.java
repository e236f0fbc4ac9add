/*
 * Exposes five views of the school_banner layout: a FrameLayout, two ImageViews, a TextView and a
 * LinearLayout. It also offers static inflate and bind entry points. The overloads without a
 * component use DataBindingUtil.getDefaultComponent() and forward to deprecated overloads. Those
 * make one ViewDataBinding call with R.layout.school_banner: inflateInternal for a new tree, or
 * bind for a view already inflated. Because the class is abstract, callers get instances only
 * through these static methods.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

public abstract class SchoolBannerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout schoolBannerLayout;

  @NonNull
  public final ImageView schoolGev;

  @NonNull
  public final ImageView schoolImg;

  @NonNull
  public final TextView schoolName;

  @NonNull
  public final LinearLayout schoolNoBanner;

  /**
   * The constructor is reached only from a subclass, which passes the views found in the tree.
   * Parameter order follows field names, not layout position, and the local field count goes
   * straight to ViewDataBinding.
   */
  protected SchoolBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout schoolBannerLayout, ImageView schoolGev, ImageView schoolImg,
      TextView schoolName, LinearLayout schoolNoBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.schoolBannerLayout = schoolBannerLayout;
    this.schoolGev = schoolGev;
    this.schoolImg = schoolImg;
    this.schoolName = schoolName;
    this.schoolNoBanner = schoolNoBanner;
  }

  @NonNull
  public static SchoolBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull

  @Deprecated
  public static SchoolBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root, which then must not be null.
    return ViewDataBinding.<SchoolBannerBinding>inflateInternal(inflater, R.layout.school_banner, root, attachToRoot, component);
  }

  @NonNull
  public static SchoolBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull

  @Deprecated
  public static SchoolBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the tree stays detached until the caller adds it
    // to a container.
    return ViewDataBinding.<SchoolBannerBinding>inflateInternal(inflater, R.layout.school_banner, null, false, component);
  }

  @NonNull
  public static SchoolBannerBinding bind(@NonNull View view) {
    // Attaches to an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull

  @Deprecated
  public static SchoolBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind has the general binding type, hence the cast to this
    // class.
    return (SchoolBannerBinding)bind(component, view, R.layout.school_banner);
  }
}

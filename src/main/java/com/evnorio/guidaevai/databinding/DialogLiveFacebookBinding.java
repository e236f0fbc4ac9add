/*
 * Exposes the six views of dialog_live_facebook that have ids (two text labels, a call-to-action
 * text, a dismiss button, an image and a LinearLayout named live) as final fields. It also
 * supplies static factories that either inflate the layout or wrap an already inflated root. Each
 * overload without a component argument fetches DataBindingUtil's default component and delegates.
 * All paths pass R.layout.dialog_live_facebook to ViewDataBinding, which picks the concrete
 * subclass that fills these fields.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Binding for dialog_live_facebook. Each final field is a view of the layout that has an id; it
 * declares no variables.
 */
public abstract class DialogLiveFacebookBinding extends ViewDataBinding {
  @NonNull
  public final TextView ctaText;

  @NonNull
  public final Button dismiss;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout live;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow field-name order (ctaText, dismiss, image, live, text, title), and the
   * subclass must cast its slots to match. live is a LinearLayout, not a view of the same type as
   * the others.
   */
  protected DialogLiveFacebookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ctaText, Button dismiss, ImageView image, LinearLayout live, TextView text,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctaText = ctaText;
    this.dismiss = dismiss;
    this.image = image;
    this.live = live;
    this.text = text;
    this.title = title;
  }

  @NonNull
  public static DialogLiveFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated tree is added to root before the
    // binding is returned.
    return ViewDataBinding.<DialogLiveFacebookBinding>inflateInternal(inflater, R.layout.dialog_live_facebook, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLiveFacebookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLiveFacebookBinding>inflateInternal(inflater, R.layout.dialog_live_facebook, null, false, component);
  }

  /**
   * Wraps a view that is already inflated rather than creating a new one; the view is expected to
   * be the root of dialog_live_facebook.
   */
  public static DialogLiveFacebookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLiveFacebookBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogLiveFacebookBinding)bind(component, view, R.layout.dialog_live_facebook);
  }
}

/*
 * Gives typed access to the four id views of fragment_intro_licensetype: a FrameLayout container,
 * an ImageView, a LinearLayout and a TextView title. The inflate and bind overloads all resolve
 * through ViewDataBinding against R.layout.fragment_intro_licensetype, and the concrete subclass
 * supplies the views through the protected constructor. The forms without a component argument
 * fill in DataBindingUtil.getDefaultComponent().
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

/**
 * Binding for fragment_intro_licensetype. Each final field is a view of the layout that has an id;
 * it declares no variables.
 */
public abstract class FragmentIntroLicensetypeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerLicenseSelected;

  @NonNull
  public final ImageView languageIcon;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView title;

  /**
   * The parameters are sorted by field name (containerLicenseSelected, languageIcon, layout,
   * title), and the implementation must pass its array slots in that same order.
   */
  protected FragmentIntroLicensetypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout containerLicenseSelected, ImageView languageIcon,
      LinearLayout layout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLicenseSelected = containerLicenseSelected;
    this.languageIcon = languageIcon;
    this.layout = layout;
    this.title = title;
  }

  @NonNull
  public static FragmentIntroLicensetypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The same as the four-argument form using the default component. attachToRoot decides whether
    // the new root joins root or only borrows its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntroLicensetypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here must be the one whose views match these four fields.
    return ViewDataBinding.<FragmentIntroLicensetypeBinding>inflateInternal(inflater, R.layout.fragment_intro_licensetype, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIntroLicensetypeBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as the two-argument form using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntroLicensetypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so layout_ attributes on the root view are
    // not applied against a parent.
    return ViewDataBinding.<FragmentIntroLicensetypeBinding>inflateInternal(inflater, R.layout.fragment_intro_licensetype, null, false, component);
  }

  public static FragmentIntroLicensetypeBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntroLicensetypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works from an existing view instead of inflating. The cast is valid because the layout id
    // selects this class's implementation.
    return (FragmentIntroLicensetypeBinding)bind(component, view, R.layout.fragment_intro_licensetype);
  }
}

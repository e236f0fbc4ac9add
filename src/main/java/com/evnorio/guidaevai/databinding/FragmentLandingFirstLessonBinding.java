/*
 * Gives typed access to the nineteen id views of fragment_landing_first_lesson: text views, image
 * views, edit texts, a radio group, a web view, a button and two linear layouts. The static
 * inflate and bind overloads all pass R.layout.fragment_landing_first_lesson to ViewDataBinding,
 * which builds the concrete subclass. That subclass feeds every view into the protected
 * constructor. Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Binding for fragment_landing_first_lesson. Each final field is a view of the layout that has an
 * id; it declares no variables.
 */
public abstract class FragmentLandingFirstLessonBinding extends ViewDataBinding {
  /**
   * Like every field below, set once in the constructor and never reassigned, because the field is
   * final.
   */
  @NonNull
  public final TextView chooseDate;

  @NonNull
  public final TextView exit;

  @NonNull
  public final ImageView exitIcon;

  @NonNull
  public final ImageView imgSchool;

  @NonNull
  public final TextView insertYourData;

  @NonNull
  public final TextView lastPlacesAvailable;

  @NonNull
  public final LinearLayout nameSurnameLayout;

  @NonNull
  public final TextView noDatesAvailable;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView schoolAddress;

  @NonNull
  public final TextView schoolCity;

  /**
   * A WebView held directly, so callers work on it through the WebView API.
   */
  @NonNull
  public final WebView schoolFirstLessonPromoVideo;

  @NonNull
  public final TextView schoolName;

  @NonNull
  public final Button sendFirstLessonBooking;

  @NonNull
  public final TextView toolbar;

  /**
   * The three EditText fields are userName, userSurname and userPhone, and this binding only gives
   * access to them.
   */
  @NonNull
  public final EditText userName;

  @NonNull
  public final EditText userPhone;

  @NonNull
  public final EditText userSurname;

  @NonNull
  public final LinearLayout whatsappLayout;

  /**
   * Receives the nineteen views sorted by field name, from chooseDate through whatsappLayout. The
   * implementation must pass its array slots in exactly this order, or views would land in the
   * wrong fields. A type mismatch fails at the cast in the implementation.
   */
  protected FragmentLandingFirstLessonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView chooseDate, TextView exit, ImageView exitIcon,
      ImageView imgSchool, TextView insertYourData, TextView lastPlacesAvailable,
      LinearLayout nameSurnameLayout, TextView noDatesAvailable, RadioGroup radioGroup,
      TextView schoolAddress, TextView schoolCity, WebView schoolFirstLessonPromoVideo,
      TextView schoolName, Button sendFirstLessonBooking, TextView toolbar, EditText userName,
      EditText userPhone, EditText userSurname, LinearLayout whatsappLayout) {
    // Hands the root and the local field count, which the implementation sets to 0, to
    // ViewDataBinding before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseDate = chooseDate;
    this.exit = exit;
    this.exitIcon = exitIcon;
    this.imgSchool = imgSchool;
    this.insertYourData = insertYourData;
    this.lastPlacesAvailable = lastPlacesAvailable;
    this.nameSurnameLayout = nameSurnameLayout;
    this.noDatesAvailable = noDatesAvailable;
    this.radioGroup = radioGroup;
    this.schoolAddress = schoolAddress;
    this.schoolCity = schoolCity;
    this.schoolFirstLessonPromoVideo = schoolFirstLessonPromoVideo;
    this.schoolName = schoolName;
    this.sendFirstLessonBooking = sendFirstLessonBooking;
    this.toolbar = toolbar;
    this.userName = userName;
    this.userPhone = userPhone;
    this.userSurname = userSurname;
    this.whatsappLayout = whatsappLayout;
  }

  @NonNull
  public static FragmentLandingFirstLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the root to root. false only takes layout params from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLandingFirstLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated layout must still contain every id above with a matching view type, because the
    // implementation casts each slot.
    return ViewDataBinding.<FragmentLandingFirstLessonBinding>inflateInternal(inflater, R.layout.fragment_landing_first_lesson, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLandingFirstLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLandingFirstLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root LinearLayout's layout_ attributes are not
    // resolved against a parent.
    return ViewDataBinding.<FragmentLandingFirstLessonBinding>inflateInternal(inflater, R.layout.fragment_landing_first_lesson, null, false, component);
  }

  public static FragmentLandingFirstLessonBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLandingFirstLessonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view instead of inflating one. The cast relies on this layout id selecting
    // this binding's subclass.
    return (FragmentLandingFirstLessonBinding)bind(component, view, R.layout.fragment_landing_first_lesson);
  }
}

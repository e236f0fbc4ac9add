/*
 * Holds typed references to the four id'd views of fragment_concourse_code and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Each factory
 * without a component argument fetches DataBindingUtil's default component and forwards to its
 * twin marked deprecated. That twin hands R.layout.fragment_concourse_code to the base class. The
 * subclass constructor then fills the view fields once, and they never change after that.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.R;

/**
 * Binding for fragment_concourse_code. Each final field is a view of the layout that has an id; it
 * declares no variables.
 */
public abstract class FragmentConcourseCodeBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonPartecipa;

  @NonNull
  public final EditText codiceConcorso;

  @NonNull
  public final LinearLayout cxDrivingSchool;

  @NonNull
  public final TextView regolamento;

  /**
   * A subclass calls this after locating the views. The view arguments arrive in field-name order,
   * not layout order, so the caller must match each one by type and id.
   */
  protected FragmentConcourseCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonPartecipa, EditText codiceConcorso, LinearLayout cxDrivingSchool,
      TextView regolamento) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPartecipa = buttonPartecipa;
    this.codiceConcorso = codiceConcorso;
    this.cxDrivingSchool = cxDrivingSchool;
    this.regolamento = regolamento;
  }

  @NonNull
  public static FragmentConcourseCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters and the
    // inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConcourseCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_concourse_code and returns the binding that the
    // component's mapping creates for that layout id.
    return ViewDataBinding.<FragmentConcourseCodeBinding>inflateInternal(inflater, R.layout.fragment_concourse_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConcourseCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the new root view gets no layout parameters from a container
    // and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConcourseCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConcourseCodeBinding>inflateInternal(inflater, R.layout.fragment_concourse_code, null, false, component);
  }

  /**
   * The view must come from this layout; the cast in the next overload throws ClassCastException
   * if the binding found for the view is another type.
   */
  public static FragmentConcourseCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConcourseCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentConcourseCodeBinding)bind(component, view, R.layout.fragment_concourse_code);
  }
}

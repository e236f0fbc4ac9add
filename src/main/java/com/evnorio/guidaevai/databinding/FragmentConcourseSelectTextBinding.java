/*
 * Gives access to the progressBar and recyclerView of fragment_concourse_select_text, plus static
 * factories that inflate or bind that layout. Calls without a component argument take
 * DataBindingUtil's default component. They pass through to overloads marked deprecated, which
 * give R.layout.fragment_concourse_select_text to the base class. A subclass then fills both
 * fields once.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnorio.guidaevai.R;

/**
 * Binding for fragment_concourse_select_text. Each final field is a view of the layout that has an
 * id; it declares no variables.
 */
public abstract class FragmentConcourseSelectTextBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The fields are final, so a caller who needs views from another inflation must build a new
   * binding.
   */
  protected FragmentConcourseSelectTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentConcourseSelectTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated hierarchy is added to root; when false, root only
    // lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConcourseSelectTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here ties this class to fragment_concourse_select_text; inflateInternal
    // returns the binding created for that id.
    return ViewDataBinding.<FragmentConcourseSelectTextBinding>inflateInternal(inflater, R.layout.fragment_concourse_select_text, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConcourseSelectTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConcourseSelectTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a container.
    return ViewDataBinding.<FragmentConcourseSelectTextBinding>inflateInternal(inflater, R.layout.fragment_concourse_select_text, null, false, component);
  }

  /**
   * The view should come from this layout; the cast in the next overload throws ClassCastException
   * for a binding of another type.
   */
  public static FragmentConcourseSelectTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConcourseSelectTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentConcourseSelectTextBinding)bind(component, view, R.layout.fragment_concourse_select_text);
  }
}

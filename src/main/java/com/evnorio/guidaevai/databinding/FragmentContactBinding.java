/*
 * Declares typed references to the id'd views of the fragment_contact layout, plus static
 * factories that produce them. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.fragment_contact, and the library constructs this layout's implementation, so callers
 * get this abstract type with all fields already set. The overloads without a component argument
 * only supply DataBindingUtil's default component before delegating to the deprecated forms that
 * take one. Fields are final and assigned once in the constructor, so they refer to the same view
 * objects for the life of the binding.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnorio.guidaevai.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for fragment_contact. Each final field is a view of the layout that has an id; it
 * declares no variables.
 */
public abstract class FragmentContactBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout chatButton;

  @NonNull
  public final AppCompatImageView chatButtonImg;

  @NonNull
  public final ProgressBar chatButtonProgress;

  @NonNull
  public final AppCompatEditText chatMessage;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final FloatingActionButton fabNewMessage;

  @NonNull
  public final LinearLayout layoutNewMessage;

  @NonNull
  public final RecyclerView recyclerContact;

  @NonNull
  public final TextView text;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of the views in the
   * layout, and a subclass must pass them in this order. For example, chatButton comes first even
   * though FragmentContactBindingImpl reads it from slot 7. _localFieldCount is the number of
   * observed fields the subclass tracks, and the implementation passes 0.
   */
  protected FragmentContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout chatButton, AppCompatImageView chatButtonImg, ProgressBar chatButtonProgress,
      AppCompatEditText chatMessage, CheckBox checkbox, FloatingActionButton fabNewMessage,
      LinearLayout layoutNewMessage, RecyclerView recyclerContact, TextView text, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatButton = chatButton;
    this.chatButtonImg = chatButtonImg;
    this.chatButtonProgress = chatButtonProgress;
    this.chatMessage = chatMessage;
    this.checkbox = checkbox;
    this.fabNewMessage = fabNewMessage;
    this.layoutNewMessage = layoutNewMessage;
    this.recyclerContact = recyclerContact;
    this.text = text;
    this.toolbar = toolbar;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root is used only to
   * build layout parameters for the inflated root view.
   */
  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContactBinding>inflateInternal(inflater, R.layout.fragment_contact, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root view gets no layout parameters
   * from a parent until it is added to one.
   */
  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentContactBinding>inflateInternal(inflater, R.layout.fragment_contact, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_contact instead of inflating a new one; the
   * library resolves the binding for this layout id and the cast assumes it is of this type.
   */
  public static FragmentContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContactBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentContactBinding)bind(component, view, R.layout.fragment_contact);
  }
}

/*
 * Exposes the views of fragment_messages that have ids, namely the toolbar with its icon and
 * title, the message list, a progress bar, and the message input with its send button parts. It
 * also provides the inflate and bind overloads that create a binding for that layout. Each
 * overload ends in a ViewDataBinding helper keyed on R.layout.fragment_messages, and the
 * non-deprecated ones add DataBindingUtil's default component. The constructor assigns every field
 * once.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnorio.guidaevai.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for fragment_messages. Each final field is a view of the layout that has an id; it
 * declares no variables.
 */
public abstract class FragmentMessagesBinding extends ViewDataBinding {
  /**
   * The button is a RelativeLayout holding its own image and progress views, which are exposed as
   * the next two fields.
   */
  @NonNull
  public final RelativeLayout chatButton;

  @NonNull
  public final AppCompatImageView chatButtonImg;

  /**
   * This is a separate view from progressBar below, so showing one does not affect the other.
   */
  @NonNull
  public final ProgressBar chatButtonProgress;

  @NonNull
  public final AppCompatEditText chatMessage;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only the view is held here. Its adapter and layout manager are left to the code that uses the
   * binding.
   */
  @NonNull
  public final RecyclerView recyclerMessage;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A CircleImageView from the circleimageview library rather than a platform view.
   */
  @NonNull
  public final CircleImageView toolbarIcon;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * The views are positional arguments, in the same order as the fields. Because
   * chatButtonProgress and progressBar share a type, swapping them would still compile but bind
   * the wrong view.
   */
  protected FragmentMessagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout chatButton, AppCompatImageView chatButtonImg, ProgressBar chatButtonProgress,
      AppCompatEditText chatMessage, ProgressBar progressBar, RecyclerView recyclerMessage,
      Toolbar toolbar, CircleImageView toolbarIcon, AppCompatTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatButton = chatButton;
    this.chatButtonImg = chatButtonImg;
    this.chatButtonProgress = chatButtonProgress;
    this.chatMessage = chatMessage;
    this.progressBar = progressBar;
    this.recyclerMessage = recyclerMessage;
    this.toolbar = toolbar;
    this.toolbarIcon = toolbarIcon;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<FragmentMessagesBinding>inflateInternal(inflater, R.layout.fragment_messages, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller places the returned root.
    return ViewDataBinding.<FragmentMessagesBinding>inflateInternal(inflater, R.layout.fragment_messages, null, false, component);
  }

  public static FragmentMessagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessagesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_messages.
    return (FragmentMessagesBinding)bind(component, view, R.layout.fragment_messages);
  }
}

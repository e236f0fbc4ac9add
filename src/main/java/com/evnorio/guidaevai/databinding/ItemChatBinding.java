package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import com.evnorio.guidaevai.R;

/**
 * Typed access to the views of R.layout.item_chat: the user's picture or initials, name, last
 * message with its status, date and unread count.
 */
public abstract class ItemChatBinding extends ViewDataBinding {
  @NonNull
  public final TextView chatDate;

  @NonNull
  public final TextView chatLastMessage;

  @NonNull
  public final TextView chatNNew;

  @NonNull
  public final ImageView chatStatus;

  @NonNull
  public final CircleImageView chatUserImg;

  @NonNull
  public final TextView chatUserIniname;

  @NonNull
  public final TextView chatUserName;

  protected ItemChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chatDate, TextView chatLastMessage, TextView chatNNew, ImageView chatStatus,
      CircleImageView chatUserImg, TextView chatUserIniname, TextView chatUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatDate = chatDate;
    this.chatLastMessage = chatLastMessage;
    this.chatNNew = chatNNew;
    this.chatStatus = chatStatus;
    this.chatUserImg = chatUserImg;
    this.chatUserIniname = chatUserIniname;
    this.chatUserName = chatUserName;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatBinding>inflateInternal(inflater, R.layout.item_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChatBinding>inflateInternal(inflater, R.layout.item_chat, null, false, component);
  }

  @NonNull
  public static ItemChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChatBinding)bind(component, view, R.layout.item_chat);
  }
}

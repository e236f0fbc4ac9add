package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import com.evnorio.guidaevai.R;

/**
 * Typed access to the views of R.layout.item_user_chat: the card, the picture and the name of one
 * contact.
 */
public abstract class ItemUserChatBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final CircleImageView userImg;

  @NonNull
  public final TextView userName;

  protected ItemUserChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, CircleImageView userImg, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.userImg = userImg;
    this.userName = userName;
  }

  @NonNull
  public static ItemUserChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemUserChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserChatBinding>inflateInternal(inflater, R.layout.item_user_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemUserChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUserChatBinding>inflateInternal(inflater, R.layout.item_user_chat, null, false, component);
  }

  @NonNull
  public static ItemUserChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   * @deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemUserChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUserChatBinding)bind(component, view, R.layout.item_user_chat);
  }
}

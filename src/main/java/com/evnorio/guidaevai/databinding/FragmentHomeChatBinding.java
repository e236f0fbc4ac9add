/*
 * Gives typed access to the views of the fragment_home_chat layout and creates instances in two
 * ways: by inflating that layout, or by wrapping a view tree already inflated from it. Every
 * factory ends in a ViewDataBinding call that receives R.layout.fragment_home_chat and returns the
 * concrete subclass as this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and the ones taking a component are marked deprecated.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evnorio.guidaevai.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for fragment_home_chat. Each final field is a view of the layout that has an id; it
 * declares no variables.
 */
public abstract class FragmentHomeChatBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabContact;

  @NonNull
  public final TextView listEmptyText;

  @NonNull
  public final LinearLayout listaEmpty;

  @NonNull
  public final RecyclerView recyclerChat;

  @NonNull
  public final SwipeRefreshLayout refreshRecyclerChat;

  /**
   * Takes views that the subclass has already located and only stores them; the component and the
   * count go straight to the base class.
   */
  protected FragmentHomeChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabContact, TextView listEmptyText, LinearLayout listaEmpty,
      RecyclerView recyclerChat, SwipeRefreshLayout refreshRecyclerChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabContact = fabContact;
    this.listEmptyText = listEmptyText;
    this.listaEmpty = listaEmpty;
    this.recyclerChat = recyclerChat;
    this.refreshRecyclerChat = refreshRecyclerChat;
  }

  @NonNull
  public static FragmentHomeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the new view; with true,
    // the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeChatBinding>inflateInternal(inflater, R.layout.fragment_home_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no container layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<FragmentHomeChatBinding>inflateInternal(inflater, R.layout.fragment_home_chat, null, false, component);
  }

  public static FragmentHomeChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeChatBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from fragment_home_chat: the layout id selects the binding class,
    // and the result is cast to this type.
    return (FragmentHomeChatBinding)bind(component, view, R.layout.fragment_home_chat);
  }
}

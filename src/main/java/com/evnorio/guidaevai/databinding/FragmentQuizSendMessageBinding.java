/*
 * Declares non-null handles to ten views of the fragment_quiz_send_message layout, among them a
 * RecyclerView, an AppCompatEditText and a ProgressBar, plus the static inflate and bind entry
 * points. Every path reaches ViewDataBinding with R.layout.fragment_quiz_send_message, which
 * builds the concrete subclass and passes the mapped views to the protected constructor. Overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones that take it explicitly.
 */
package com.evnorio.guidaevai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnorio.guidaevai.R;

public abstract class FragmentQuizSendMessageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout chatBottomBar;

  @NonNull
  public final RelativeLayout chatButton;

  @NonNull
  public final AppCompatImageView chatButtonImg;

  @NonNull
  public final ProgressBar chatButtonProgress;

  @NonNull
  public final AppCompatEditText chatMessage;

  @NonNull
  public final AppCompatImageView quizImage;

  @NonNull
  public final LinearLayout quizLayout;

  @NonNull
  public final AppCompatTextView quizText;

  @NonNull
  public final RecyclerView recyclerUserChat;

  @NonNull
  public final AppCompatTextView userChatInvite;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The views are stored as given and, being
   * final, stay fixed.
   */
  protected FragmentQuizSendMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout chatBottomBar, RelativeLayout chatButton,
      AppCompatImageView chatButtonImg, ProgressBar chatButtonProgress,
      AppCompatEditText chatMessage, AppCompatImageView quizImage, LinearLayout quizLayout,
      AppCompatTextView quizText, RecyclerView recyclerUserChat,
      AppCompatTextView userChatInvite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatBottomBar = chatBottomBar;
    this.chatButton = chatButton;
    this.chatButtonImg = chatButtonImg;
    this.chatButtonProgress = chatButtonProgress;
    this.chatMessage = chatMessage;
    this.quizImage = quizImage;
    this.quizLayout = quizLayout;
    this.quizText = quizText;
    this.recyclerUserChat = recyclerUserChat;
    this.userChatInvite = userChatInvite;
  }

  @NonNull
  public static FragmentQuizSendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false keeps it detached and uses root only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuizSendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which layout is inflated and which binding the library builds for it.
    return ViewDataBinding.<FragmentQuizSendMessageBinding>inflateInternal(inflater, R.layout.fragment_quiz_send_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuizSendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuizSendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<FragmentQuizSendMessageBinding>inflateInternal(inflater, R.layout.fragment_quiz_send_message, null, false, component);
  }

  public static FragmentQuizSendMessageBinding bind(@NonNull View view) {
    // Shares the default component with the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuizSendMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // view is mapped against fragment_quiz_send_message, and the resulting binding is cast to this
    // type.
    return (FragmentQuizSendMessageBinding)bind(component, view, R.layout.fragment_quiz_send_message);
  }
}

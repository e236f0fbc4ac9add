/*
 * Shows the conversation of one chat with one other user and sends new messages to that user.
 * Messages come from the local store through Message.obListMessageChatFilter and from the server
 * through RetroChatController.getMessage, which is asked for messages after the chat's last local
 * update. Both deliver to this fragment's onSuccess, which replaces the adapter items. The
 * fragment also observes ObservableMessage: each notification carries a chat id, and a match with
 * this chat triggers another server fetch. Opening the chat marks it read when the current user is
 * its receiver.
 */
package com.evnorio.guidaevai.fragments.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.DetailChatActivity;
import com.evnorio.guidaevai.activities.QuizActivity;
import com.evnorio.guidaevai.activities.SchoolActivity;
import com.evnorio.guidaevai.adapters.MessageAdapter;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.controller.SharedController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.data.models.realm.Chat;
import com.evnorio.guidaevai.data.models.realm.Message;
import com.evnorio.guidaevai.data.models.realm.User;
import com.evnorio.guidaevai.databinding.FragmentMessagesBinding;
import com.evnorio.guidaevai.fragments.BaseFragment;
import com.evnorio.guidaevai.fragments.school.SchoolDetailFragment;
import com.evnorio.guidaevai.network.NetworkConnection;
import com.evnorio.guidaevai.network.retroController.RetroChatController;
import com.evnorio.guidaevai.network.retroController.RetroConcourseController;
import com.evnorio.guidaevai.obOldStyle.ObservableChat;
import com.evnorio.guidaevai.obOldStyle.ObservableMessage;
import com.evnorio.guidaevai.onesignal.OneSignalNotificationService;
import com.evnorio.guidaevai.utils.CustomTypefaceSpan;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class MessagesFragment extends BaseFragment implements SingleObserver<List<Message>>, Observer {
    public final String TAG = MessagesFragment.class.getSimpleName();

    private static final String PARCEL_ID_USER = "PARCEL_ID_USER";
    private static final String PARCEL_ID_CHAT = "PARCEL_ID_CHAT";

    private FragmentMessagesBinding mBinding;

    private MessageAdapter adapter;

    /**
     * Both ids are read from the arguments in onCreate and stay 0 when the fragment has no
     * arguments.
     */
    private int idUser;
    private int idChat;
    private List<Message> messages;
    private Account account;
    /**
     * Null until rxUserFilter delivers the other user. Both send buttons do nothing while it is
     * null, because allowSend takes the receiver id from it.
     */
    private User user;

    /**
     * Set while a send request is in flight and cleared by both callbacks, so further taps are
     * ignored until the request ends.
     */
    private boolean lock = false;

    public MessagesFragment() {
    }

    public static MessagesFragment newInstance(int idUser, int idChat) {

        Bundle args = new Bundle();
        MessagesFragment fragment = new MessagesFragment();
        args.putInt(PARCEL_ID_USER, idUser);
        args.putInt(PARCEL_ID_CHAT, idChat);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            idUser = getArguments().getInt(PARCEL_ID_USER);
            idChat = getArguments().getInt(PARCEL_ID_CHAT);
        }
        // Message notifications are suppressed from creation on and on each resume, and are turned
        // back on in onPause and onDestroyView.
        OneSignalNotificationService.showMessagesNotification(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentMessagesBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setSupportActionBar(mBinding.toolbar);

        if (SharedController.getInstance().activateDsaFont) {
            AppCompatTextView toolbarTitle = mBinding.toolbar.findViewById(R.id.toolbar_title);
            toolbarTitle.setTypeface(CustomTypefaceSpan.getTypeface(activity));
        }

        account = AccountController.getInstance().getCurrentUser();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        // Reverse layout draws adapter position 0 at the bottom and stacks later positions above
        // it.
        linearLayoutManager.setReverseLayout(true);
        mBinding.recyclerMessage.setLayoutManager(linearLayoutManager);
        adapter = new MessageAdapter(activity, new ArrayList<>());

        // A quiz message opens its detail in QuizActivity by message id, and a school item opens
        // the school detail in SchoolActivity.
        adapter.setOnQuizClickListner(messages -> activity.startFragment(DetailMessageQuizFragment.newInstance(messages.getId()), QuizActivity.class));
        adapter.setOnSchoolClickListner(adScuola -> activity.startFragment(SchoolDetailFragment.newInstance(adScuola), SchoolActivity.class));
        mBinding.recyclerMessage.setAdapter(adapter);



        // Both send buttons check that the other user is loaded and the network is online. The
        // offline case shows a toast; a user that is not yet loaded is ignored silently.
        mBinding.chatButton.setOnClickListener(v -> {
            if (user != null) {
                if (NetworkConnection.isNetworkOnline(activity)) {
                    allowSend();
                } else {
                    activity.showToastLong(R.string.not_connected);
                }
            }
        });

        mBinding.chatButtonImg.setOnClickListener(v -> {
            if (user != null) {
                if (NetworkConnection.isNetworkOnline(activity)) {
                    allowSend();
                } else {
                    activity.showToastLong(R.string.not_connected);
                }
            }
        });

        // Calls the observer method directly to start a server fetch at once. idChat is turned
        // into text and parsed back, so it always matches this chat.
        update(null, idChat);
        // Loads the locally stored messages for this chat; the server result from the previous
        // call also lands in onSuccess.
        Message.obListMessageChatFilter(idChat).subscribe(this);

        User.rxUserFilter(idUser).subscribe(new SingleObserver<User>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(User user) {
                MessagesFragment.this.user = user;
                // The full name is set both as the activity title and in the custom toolbar title
                // view.
                activity.setTitle(user.getName() + " " + user.getSurname());
                mBinding.toolbarTitle.setText(user.getName() + " " + user.getSurname());

                // Without an image, the icon gets no picture and no click handler, so it cannot
                // open the zoom view.
                if (user.getImage() != null) {
                    Glide.with(activity).load(user.getImage()).into(mBinding.toolbarIcon);
                    mBinding.toolbarIcon.setOnClickListener(v -> {
                        activity.startFragment(ImageZoomFragment.newInstance(user.getImage()), DetailChatActivity.class);
                    });
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });

        updateNumberNewMessage();
        FirebaseAnalyticsController.getInstance().sendScreen(activity, TAG);
        // Registered here and removed in onDestroyView, so notifications arrive only while the
        // view exists.
        ObservableMessage.getInstance().addObserver(this);
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Resets the stored autoSwipeChatFragment counter to 0 and saves it.
        SharedController.getInstance().autoSwipeChatFragment = 0;
        SharedController.getInstance().save();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ObservableMessage.getInstance().deleteObserver(this);
        OneSignalNotificationService.showMessagesNotification(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        OneSignalNotificationService.showMessagesNotification(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        OneSignalNotificationService.showMessagesNotification(true);
    }

    private void allowSend() {
        if(lock)
            return;

        String messageToSend = mBinding.chatMessage.getText().toString();
        // An empty field is ignored without a toast, and the lock is not taken.
        if(!messageToSend.isEmpty()) {
            lock = true;
            mBinding.chatButtonImg.setVisibility(View.GONE);
            mBinding.chatButtonProgress.setVisibility(View.VISIBLE);
            mBinding.chatMessage.setEnabled(false);

            Message message = new Message();
            message.setMessage(messageToSend);
            // Unlike the multi-contact send, this message carries the chat id, so it belongs to
            // this conversation.
            message.setChat(idChat);
            message.setSender(AccountController.getInstance().getCurrentUser().getId());
            message.setReceiver(user.getId());

            RetroChatController.sendMessage(message, new SingleObserver<Message>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onSuccess(Message message) {
                    lock = false;
                    mBinding.chatButtonProgress.setVisibility(View.GONE);
                    mBinding.chatButtonImg.setVisibility(View.VISIBLE);
                    mBinding.chatMessage.setEnabled(true);
                    mBinding.chatMessage.setText("");

                    // On success, the local message list is reloaded into this fragment and the
                    // chat list is refreshed from the server.
                    Message.obListMessageChatFilter(idChat).subscribe(MessagesFragment.this);
                    ObservableChat.getInstance().updateListChatFromServer();
                }

                @Override
                public void onError(Throwable e) {
                    lock = false;
                    mBinding.chatButtonProgress.setVisibility(View.GONE);
                    mBinding.chatButtonImg.setVisibility(View.VISIBLE);
                    mBinding.chatMessage.setEnabled(true);

                    // The typed text is kept so the user can retry.
                    activity.showToastLong(R.string.not_send_message);
                }
            });
        }
    }

    private void updateNumberNewMessage() {
        Chat.obRead(idChat).subscribe(new SingleObserver<Chat>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(Chat chat) {
                // Only a chat whose receiver is the current user and whose status is 1 is changed:
                // status becomes 2, the new-message count becomes 0, and the chat is written and
                // the chat list reloaded from the local store. If the current user is the sender,
                // or the status is already 2, nothing is written.
                if (chat.getReceiver() == account.getId() && chat.getStatus() == 1) {
                    chat.setStatus(2);
                    chat.setNumberNewMessages(0);
                    Chat.write(chat);
                    ObservableChat.getInstance().updateListChatFromRealm();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void update(Observable o, Object arg) {
        // arg must be non-null and its text must parse as an integer; otherwise parseInt or
        // toString throws. Notifications for other chats are ignored.
        int idChat = Integer.parseInt(arg.toString());
        if (idChat == this.idChat) {
            Message.obLastUpdate(idChat).subscribe(new SingleObserver<Date>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onSuccess(Date lastUpdate) {
                    // Asks the server for this chat's messages newer than the last local update,
                    // delivered to this fragment's onSuccess.
                    RetroChatController.getMessage(MessagesFragment.this.idChat, lastUpdate, MessagesFragment.this);
                }

                @Override
                public void onError(Throwable e) {

                }
            });
        }
    }

    /**
     * Reports a completed contest action of the given type. The disposable is registered, and both
     * the result and any error are ignored.
     */
    private void sendMessageContestEvent(int eventTypeId){

        RetroConcourseController.contestActionCompleted(eventTypeId, new SingleObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(Boolean b) {
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
    /*   SINGLE INTERFACE REQUIRED    */
    @Override
    public void onSubscribe(Disposable d) {
        addDisposable(d);
    }

    @Override
    public void onSuccess(List<Message> items) {
        // The progress bar is hidden by the first result or error from either source.
        mBinding.progressBar.setVisibility(View.GONE);
        adapter.replaceItems(items);
        messages = items;
    }

    @Override
    public void onError(Throwable e) {
        mBinding.progressBar.setVisibility(View.GONE);
    }
}

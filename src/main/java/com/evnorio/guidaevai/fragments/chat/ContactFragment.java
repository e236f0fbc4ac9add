/*
 * Shows the user's chat contacts as a multi-select list and sends one typed text to every selected
 * contact at once. onActivityCreated subscribes this fragment to two sources, a local query from
 * UserChat.obUserListChat and a server request from RetroChatController.getUserListChat, and each
 * result reaches onSuccess, which hands it to the adapter. The select-all checkbox and the adapter
 * keep each other in step: the adapter reports full selection back, and the checkbox drives
 * allSelection or resetSelection. allowSend builds one Message per selected contact, holds a lock
 * while the request runs, and closes the host activity when the send succeeds.
 */
package com.evnorio.guidaevai.fragments.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.adapters.UserChatAdapter;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.data.models.realm.Message;
import com.evnorio.guidaevai.data.models.realm.UserChat;
import com.evnorio.guidaevai.databinding.FragmentContactBinding;
import com.evnorio.guidaevai.fragments.BaseFragment;
import com.evnorio.guidaevai.network.retroController.RetroChatController;
import com.evnorio.guidaevai.network.retroController.RetroConcourseController;
import com.evnorio.guidaevai.obOldStyle.ObservableChat;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ContactFragment extends BaseFragment implements SingleObserver<List<UserChat>> {
    public final String TAG = ContactFragment.class.getSimpleName();

    private FragmentContactBinding mBinding;

    private UserChatAdapter adapter;
    /**
     * Tracks whether the new-message panel is open. It starts closed, and the floating button
     * flips it together with the visibility of layoutNewMessage so the two never disagree.
     */
    private boolean fabOpen = false;

    public ContactFragment() {
    }

    public static ContactFragment newInstance() {

        Bundle args = new Bundle();
        ContactFragment fragment = new ContactFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentContactBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setSupportActionBar(mBinding.toolbar);
        activity.setTitle(R.string.contact_list);

        mBinding.recyclerContact.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new UserChatAdapter(activity, new ArrayList<>());
        // The adapter calls back with whether every row is now selected, so the checkbox and its
        // label also follow selections made row by row, not only those made through the checkbox.
        adapter.setResponseSelected(isAll -> {
            if(isAll) {
                mBinding.checkbox.setChecked(true);
                mBinding.text.setText(R.string.unselect_all);

            } else {
                mBinding.checkbox.setChecked(false);
                mBinding.text.setText(R.string.select_all);
            }
        });
        mBinding.recyclerContact.setAdapter(adapter);

        // On click, isChecked already holds the new state. Checked selects every row and offers
        // "unselect all"; unchecked clears the selection and offers "select all".
        mBinding.checkbox.setOnClickListener(v -> {
            if(mBinding.checkbox.isChecked()) {
                adapter.allSelection();
                mBinding.text.setText(R.string.unselect_all);
            } else {
                adapter.resetSelection();
                mBinding.text.setText(R.string.select_all);
            }
        });

        mBinding.fabNewMessage.setOnClickListener(v -> {
            if(fabOpen) {
                fabOpen = false;
                mBinding.layoutNewMessage.setVisibility(View.GONE);
            } else {
                fabOpen = true;
                mBinding.layoutNewMessage.setVisibility(View.VISIBLE);
            }
        });

        // The text button and the image button run the same check: sending needs at least one
        // selected contact, otherwise a toast asks for one.
        mBinding.chatButton.setOnClickListener(v -> {
            if(adapter.getItemSelected().size() > 0) {
                allowSend();
            } else {
                activity.showToastLong(R.string.select_one_at_least);
            }
        });
        mBinding.chatButtonImg.setOnClickListener(v -> {
            if(adapter.getItemSelected().size() > 0) {
                allowSend();
            } else {
                activity.showToastLong(R.string.select_one_at_least);
            }
        });

        FirebaseAnalyticsController.getInstance().sendScreen(activity, TAG);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both the local read and the server request deliver to this fragment's onSuccess, so the
        // list is replaced once for each result that arrives.
        UserChat.obUserListChat().subscribe(this);
        RetroChatController.getUserListChat(this);
    }

    /**
     * Set while a send request is in flight. allowSend returns at once when it is set, and both
     * callbacks clear it, so repeated taps cannot start a second request.
     */
    private boolean lock = false;

    private void allowSend() {
        if(lock)
            return;

        // Only an empty field is refused, with a toast and without taking the lock; text made only
        // of spaces is not empty and is sent.
        String messageToSend = mBinding.chatMessage.getText().toString();
        if(!messageToSend.isEmpty()) {
            lock = true;
            mBinding.chatButtonImg.setVisibility(View.GONE);
            mBinding.chatButtonProgress.setVisibility(View.VISIBLE);
            mBinding.chatMessage.setEnabled(false);

            // One Message per selected contact, each with the same text, the current user as
            // sender and that contact as receiver. Three selected contacts give three messages,
            // sent together in a single sendMultiMessage call.
            List<Message> messages = new ArrayList<>();
            for(UserChat item : adapter.getItemSelected()) {
                Message message = new Message();
                message.setMessage(messageToSend);
                message.setSender(AccountController.getInstance().getCurrentUser().getId());
                message.setReceiver(item.getId());
                messages.add(message);
            }

            RetroChatController.sendMultiMessage(messages, new SingleObserver<List<Message>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onSuccess(List<Message> messages) {
                    // Clears the lock, restores the input controls and empties the field, then
                    // asks ObservableChat to reload the chat list from the server before finishing
                    // the activity.
                    lock = false;
                    mBinding.chatButtonProgress.setVisibility(View.GONE);
                    mBinding.chatButtonImg.setVisibility(View.VISIBLE);
                    mBinding.chatMessage.setEnabled(true);
                    mBinding.chatMessage.setText("");

                    ObservableChat.getInstance().updateListChatFromServer();
                    activity.finish();
                }

                @Override
                public void onError(Throwable e) {
                    // Controls are re-enabled but the typed text is kept, so the user can retry
                    // without retyping.
                    lock = false;
                    mBinding.chatButtonProgress.setVisibility(View.GONE);
                    mBinding.chatButtonImg.setVisibility(View.VISIBLE);
                    mBinding.chatMessage.setEnabled(true);

                    activity.showToastLong(R.string.not_send_message);
                }
            });
        } else
            activity.showToastLong(R.string.text_field_empty);
    }

    /**
     * Reports a completed contest action of the given type to the server. The disposable is
     * registered with the fragment, and both success and error are ignored.
     */
    void sendMessageContestEvent(int eventTypeId){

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

    /*  SINGLE INTERFACE METHODS    */
    @Override
    public void onSubscribe(Disposable d) {
        addDisposable(d);
    }

    @Override
    public void onSuccess(List<UserChat> items) {
        // Receives the list from both the local query and the server request started in
        // onActivityCreated.
        adapter.replaceItems(items);
    }

    @Override
    public void onError(Throwable e) {
        // A failure is only printed; the adapter keeps whatever items it already has.
        e.printStackTrace();
    }
}

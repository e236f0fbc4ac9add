/*
 * Shows the user's chats in a pager tab and opens a chat, or the contact screen, in
 * DetailChatActivity. The list is reloaded from Chat.obListChat whenever update receives
 * "UPDATE_LIST_FROM_REALM". That happens on pull to refresh, on a delayed call at page enter, or
 * from the shared ObservableChat, which this fragment observes between onViewCreated and
 * onDestroyView. Results arrive in onSuccess or onError, and both also end a pull to refresh.
 */
package com.evnorio.guidaevai.fragments.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.DetailChatActivity;
import com.evnorio.guidaevai.adapters.ChatAdapter;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.controller.SharedController;
import com.evnorio.guidaevai.data.models.realm.Chat;
import com.evnorio.guidaevai.data.models.realm.School;
import com.evnorio.guidaevai.data.models.realm.User;
import com.evnorio.guidaevai.databinding.FragmentHomeChatBinding;
import com.evnorio.guidaevai.fragments.chat.ContactFragment;
import com.evnorio.guidaevai.fragments.chat.MessagesFragment;
import com.evnorio.guidaevai.obOldStyle.ObservableChat;
import com.evnorio.guidaevai.onesignal.OneSignalNotificationService;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class HomeChatFragment extends HomePagerFragment implements SingleObserver<List<Chat>>, Observer {

    public final String TAG = "HomeChatFragment";
    private FragmentHomeChatBinding mBinding;
    private ChatAdapter adapter;

    public static HomeChatFragment newInstance () {
        Bundle args = new Bundle();
        HomeChatFragment fragment = new HomeChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentHomeChatBinding.inflate(inflater, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBinding.recyclerChat.setLayoutManager(new LinearLayoutManager(activity));

        mBinding.fabContact.setOnClickListener(v -> activity.startFragment(ContactFragment.newInstance(), DetailChatActivity.class));

        // The control is disabled until the load answers, so a second pull cannot start another
        // load; onSuccess and onError enable it again.
        mBinding.refreshRecyclerChat.setOnRefreshListener(() -> {
            mBinding.refreshRecyclerChat.setEnabled(false);
            update(null, "UPDATE_LIST_FROM_REALM");
        });

        // The adapter outlives view recreation and is made once per fragment instance.
        if (adapter == null) {
            adapter = new ChatAdapter(activity, new ArrayList<>());
        }

        // The other participant is whichever user id differs from the current user's; if user1 is
        // the current user, user2 is chosen.
        adapter.setOnItemClickListner(chat -> {
            User userChat;
            if (chat.getUser1().getId() != AccountController.getInstance().getCurrentUser().getId()) {
                userChat = chat.getUser1();
            } else {
                userChat = chat.getUser2();
            }

            activity.startFragment(MessagesFragment.newInstance(userChat.getId(), chat.getId()), DetailChatActivity.class);
        });

        mBinding.recyclerChat.setAdapter(adapter);

        // Paired with deleteObserver in onDestroyView, so the shared ObservableChat stops calling
        // into a destroyed view.
        com.evnorio.guidaevai.obOldStyle.ObservableChat.getInstance().addObserver(this);

        // Records in SharedController that the messages screen has been opened, and persists it.
        SharedController.getInstance().messagesOpening = true;
        SharedController.getInstance().save();
    }

    @Override
    public void onPageEnter () {
        FirebaseAnalyticsController.getInstance().sendScreen(activity, TAG);

        School school = AccountController.getInstance().getCurrentUser().getSchool();
        // Without a school id above 0 nothing is loaded: the empty view shows the connect message
        // and the contact button is hidden. With one, the load is posted 150 ms later on the root
        // view.
        if (school != null && school.getId() > 0) {
            mBinding.fabContact.setVisibility(View.VISIBLE);
            mBinding.getRoot().postDelayed(() -> update(null, "UPDATE_LIST_FROM_REALM"), 150);
        } else {
            mBinding.listaEmpty.setVisibility(View.VISIBLE);
            mBinding.listEmptyText.setText(R.string.connect_to_driving_school);
            mBinding.fabContact.setVisibility(View.GONE);
        }

        // Message notifications are muted while this tab shows. They come back on exit and in
        // onPause, and are muted again in onResume.
        OneSignalNotificationService.showMessagesNotification(false);
    }

    @Override
    public void onPageExit () {
        OneSignalNotificationService.showMessagesNotification(true);
    }

    @Override
    public String getTitle () {
        return null;
    }


    @Override
    public void onResume () {
        super.onResume();
        // Only the page the pager shows has the user visible hint.
        if (getUserVisibleHint())
            OneSignalNotificationService.showMessagesNotification(false);
    }

    @Override
    public void onPause () {
        super.onPause();
        OneSignalNotificationService.showMessagesNotification(true);
    }


    @Override
    public void onDestroyView () {
        super.onDestroyView();
        ObservableChat.getInstance().deleteObserver(this);
    }

    @Override
    public void update (Observable o, Object arg) {
        // String.valueOf turns a null argument into "null", so the switch cannot throw on null,
        // and only the one key starts a load.
        switch (String.valueOf(arg)) {
            case "UPDATE_LIST_FROM_REALM":
                // Each call subscribes anew, with this fragment receiving onSuccess or onError.
                Chat.obListChat().subscribe(this);
                break;
        }
    }

    @Override
    public void onSubscribe (Disposable d) {
        addDisposable(d);
    }

    @Override
    public void onSuccess (List<Chat> chats) {
        // An empty list shows the empty view; a non-empty one hides it only if it is showing.
        if (chats.size() == 0) {
            mBinding.listaEmpty.setVisibility(View.VISIBLE);
        } else if (mBinding.listaEmpty.getVisibility() == View.VISIBLE) {
            mBinding.listaEmpty.setVisibility(View.GONE);
        }
        adapter.replaceItems(chats);

        // The badge is recounted after every load.
        com.evnorio.guidaevai.obOldStyle.ObservableChat.getInstance().updateBadge();
        // The toast shows only for loads started by pull to refresh, since the other paths leave
        // the control idle.
        if (mBinding.refreshRecyclerChat.isRefreshing()) {
            mBinding.refreshRecyclerChat.setRefreshing(false);
            mBinding.refreshRecyclerChat.setEnabled(true);
            activity.showToastLong(R.string.chat_list_updated);
        }
    }

    @Override
    public void onError (@NonNull Throwable e) {
        // A failed load keeps the old items and only resets the refresh control.
        if (mBinding.refreshRecyclerChat.isRefreshing()) {
            mBinding.refreshRecyclerChat.setRefreshing(false);
            mBinding.refreshRecyclerChat.setEnabled(true);
        }
    }
}

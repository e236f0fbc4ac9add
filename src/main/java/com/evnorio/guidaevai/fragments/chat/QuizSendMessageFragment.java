/*
 * Lets the user send one free-text message about a quiz to several chat contacts at once.
 * onViewCreated shows the quiz text and an optional asset image, fills the contact list through
 * the fragment's own SingleObserver callbacks, and wires two buttons to allowSend. allowSend
 * builds one Message per selected contact and posts them all in a single batch. The lock field and
 * the disabled input stop a second send from starting until that batch succeeds or fails. Every
 * subscription is handed to addDisposable.
 */
package com.evnorio.guidaevai.fragments.chat;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.adapters.UserChatAdapter;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.data.models.realm.Message;
import com.evnorio.guidaevai.data.models.realm.Quiz;
import com.evnorio.guidaevai.data.models.realm.UserChat;
import com.evnorio.guidaevai.databinding.FragmentQuizSendMessageBinding;
import com.evnorio.guidaevai.fragments.BaseFragment;
import com.evnorio.guidaevai.network.NetworkConnection;
import com.evnorio.guidaevai.network.retroController.RetroChatController;
import com.evnorio.guidaevai.network.retroController.RetroDataSyncController;
import com.evnorio.guidaevai.obOldStyle.ObservableChat;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The class-level SingleObserver receives the contact list, so the onSubscribe, onSuccess and
 * onError at the bottom handle only that list; the quiz and send requests use their own anonymous
 * observers.
 */
public class QuizSendMessageFragment extends BaseFragment implements SingleObserver<List<UserChat>> {

    private static final String PARCEL_ID_QUIZ = "PARCEL_ID_QUIZ";
    private static final String TAG = "QuizSendMessageFragment";
    private int idQuiz;
    private FragmentQuizSendMessageBinding mBinding;
    private UserChatAdapter adapter;
    /**
     * True only while a batch send is in flight; it is set in allowSend and cleared in both
     * outcomes of the send observer.
     */
    private boolean lock = false;

    public QuizSendMessageFragment() {
    }

    public static QuizSendMessageFragment newInstance(int idQuiz) {
        Bundle args = new Bundle();
        QuizSendMessageFragment fragment = new QuizSendMessageFragment();
        args.putInt(PARCEL_ID_QUIZ, idQuiz);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments idQuiz stays 0, and that value is then used both to look up the
            // quiz and to tag outgoing messages.
            this.idQuiz = getArguments().getInt(PARCEL_ID_QUIZ);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentQuizSendMessageBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity.setTitle(R.string.send_message);

        mBinding.recyclerUserChat.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new UserChatAdapter(activity, new ArrayList<>());
        mBinding.recyclerUserChat.setAdapter(adapter);

        // Both buttons run the same checks in the same order: network first, then at least one
        // selected contact, and only then allowSend; each failed check shows its own toast.
        mBinding.chatButton.setOnClickListener(v -> {
            if (NetworkConnection.isNetworkOnline(activity)) {
                if (adapter.getItemSelected().size() > 0)
                    this.allowSend();
                else
                    activity.showToastLong(R.string.select_one_at_least);
            } else activity.showToastLong(R.string.not_connected);
        });

        mBinding.chatButtonImg.setOnClickListener(v -> {
            if (NetworkConnection.isNetworkOnline(activity)) {
                if (adapter.getItemSelected().size() > 0)
                    this.allowSend();
                else
                    activity.showToastLong(R.string.select_one_at_least);
            } else activity.showToastLong(R.string.not_connected);
        });


        Quiz.obQuizFiler(this.idQuiz).subscribe(new SingleObserver<Quiz>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(Quiz quiz) {
                // An id of -1 sends the request to RetroDataSyncController instead of rendering;
                // this same observer is passed along, so a quiz delivered there arrives through
                // onSuccess again.
                if (quiz.getId() == -1)
                    RetroDataSyncController.getQuiz(QuizSendMessageFragment.this.idQuiz, this);
                else {
                    mBinding.quizText.setText(quiz.getText());
                    if (quiz.getImage() != null) {
                        Drawable drawable = null;
                        // The asset path comes from the quiz symbol, e.g. a symbol of 12 gives
                        // "pic/pic12.png"; the image field only decides whether to try loading,
                        // and its value is not used.
                        String filename = "pic/pic" + quiz.getSymbol() + ".png";
                        try (InputStream stream = activity.getAssets().open(filename)) {
                            drawable = Drawable.createFromStream(stream, null);
                        } catch (Exception ignored) {
                        }

                        mBinding.quizImage.setImageDrawable(drawable);
                        if (drawable != null) {
                            mBinding.quizImage.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.quizImage.setVisibility(View.GONE);
                        }
                    } else {
                        mBinding.quizImage.setImageDrawable(null);
                        mBinding.quizImage.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });

        // Both the remote request and the local observable report to this fragment's onSuccess, so
        // whichever list arrives last replaces the adapter content.
        RetroChatController.getUserListChat(this);
        UserChat.obUserListChat().subscribe(this);
        FirebaseAnalyticsController.getInstance().sendScreen(this.activity, TAG);
    }


    private void allowSend() {
        if (!lock) {
            // An empty message does nothing and shows no toast, and the lock check makes a tap
            // during a running send a no-op.
            String message = mBinding.chatMessage.getText().toString();
            if (!message.isEmpty()) {
                lock = true;
                mBinding.chatButtonImg.setVisibility(View.GONE);
                mBinding.chatButtonProgress.setVisibility(View.VISIBLE);
                mBinding.chatMessage.setEnabled(false);

                // One message per selected contact, each with the same text, quiz id and current
                // user as sender; with three contacts selected, three messages go out in one
                // sendMultiMessage call.
                List<Message> messages = new ArrayList<>();
                for (UserChat userChat : adapter.getItemSelected()) {
                    Message msg = new Message();
                    msg.setMessage(message);
                    msg.setQuiz(this.idQuiz);
                    msg.setSender(AccountController.getInstance().getCurrentUser().getId());
                    msg.setReceiver(userChat.getId());
                    messages.add(msg);
                }

                RetroChatController.sendMultiMessage(messages, new SingleObserver<List<Message>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(List<Message> messagesList) {
                        // The controls are not restored here because the activity finishes right
                        // after the chat list is asked to refresh from the server.
                        lock = false;
                        mBinding.chatMessage.setText("");
                        ObservableChat.getInstance().updateListChatFromServer();
                        activity.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reverses every change made before the request, so the user can retry
                        // with the same text and selection.
                        lock = false;
                        activity.showToastLong(R.string.not_send_message);
                        mBinding.chatButtonProgress.setVisibility(View.GONE);
                        mBinding.chatButtonImg.setVisibility(View.VISIBLE);
                        mBinding.chatMessage.setEnabled(true);
                    }
                });
            }
        }
    }


    @Override
    public void onSubscribe(Disposable disposable) {
        addDisposable(disposable);
    }

    @Override
    public void onSuccess(List<UserChat> userChatList) {
        // Replaces the whole list rather than merging it with the shown contacts.
        adapter.replaceItems(userChatList);
    }

    @Override
    public void onError(Throwable e) {
        activity.showToastLong(e.toString());
    }
}

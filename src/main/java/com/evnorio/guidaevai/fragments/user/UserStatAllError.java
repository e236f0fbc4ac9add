/*
 * Lists quiz items for the current user's license type, either across all topics or for the one
 * topic passed in the arguments, and lets each row open a message form, the related theory page or
 * a correction video. The fragment subscribes itself to the item query, and onSuccess hands the
 * list to manageList, which looks up the matching Quiz objects and gives list and map together to
 * the adapter. A video tap fetches the video URL from the server. If that request fails, the user
 * is sent to the store or offered a request message to the first user chat loaded in onCreate.
 * Every subscription's Disposable is passed to the base fragment's addDisposable.
 */
package com.evnorio.guidaevai.fragments.user;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.DetailChatActivity;
import com.evnorio.guidaevai.activities.QuizActivity;
import com.evnorio.guidaevai.activities.TheoryActivity;
import com.evnorio.guidaevai.activities.VimeoPlayerActivity;
import com.evnorio.guidaevai.adapters.QuizEvaluationStatAdapter;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.controller.SharedController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.data.models.noRealm.QuizVideo;
import com.evnorio.guidaevai.data.models.realm.Chat;
import com.evnorio.guidaevai.data.models.realm.ItemQuizzes;
import com.evnorio.guidaevai.data.models.realm.Message;
import com.evnorio.guidaevai.data.models.realm.Quiz;
import com.evnorio.guidaevai.data.models.realm.UserChat;
import com.evnorio.guidaevai.databinding.FragmentUserStatAllErrorBinding;
import com.evnorio.guidaevai.dialog.MAlertDialog;
import com.evnorio.guidaevai.fragments.BaseFragment;
import com.evnorio.guidaevai.fragments.chat.MessagesFragment;
import com.evnorio.guidaevai.fragments.chat.QuizSendMessageFragment;
import com.evnorio.guidaevai.fragments.home.StoreFragment;
import com.evnorio.guidaevai.fragments.theory.DetailManualFragment;
import com.evnorio.guidaevai.network.retroController.RetroChatController;
import com.evnorio.guidaevai.network.retroController.RetroDataSyncController;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own observer for the item query started in onViewCreated.
 */
public class UserStatAllError extends BaseFragment implements SingleObserver<List<ItemQuizzes>> {

    private static final String TAG = "UserStatAllError";
    private FragmentUserStatAllErrorBinding mBinding;
    private QuizEvaluationStatAdapter adapter;
    private int idTopic;
    private String nameTopic;
    /**
     * Keys shared by newInstance and onCreate for the arguments Bundle; both sides must use the
     * same strings.
     */
    private static String ID_TOPIC = "ID_TOPIC", NAME_TOPIC = "NAME_TOPIC";
    /**
     * Snapshot taken once in onCreate; goToVideoQuiz reads guest status and school from it, while
     * the other methods call getCurrentUser again each time.
     */
    private Account account;
    /**
     * Filled asynchronously by listUserChat and null until that query returns a non-empty list.
     */
    private UserChat userChat;
    private SingleObserver<List<UserChat>> listUserChat;
    /**
     * Set while the video request message is being sent, so repeated taps cannot send it twice. It
     * is cleared on a send error or when the chat list request in getChat ends.
     */
    private boolean lock = false;

    public UserStatAllError() {
    }

    /**
     * An idTopic of 0 selects the all-topics query in onViewCreated, so real topics must have
     * nonzero ids.
     */
    public static UserStatAllError newInstance(int idTopic, String nameTopic) {
        Bundle args = new Bundle();
        UserStatAllError fragment = new UserStatAllError();
        args.putInt(ID_TOPIC, idTopic);
        args.putString(NAME_TOPIC, nameTopic);
        fragment.setArguments(args);
        return fragment;
    }

    public static UserStatAllError newInstance() {
        // With 0 and "" the fragment queries every topic and leaves the activity title untouched.
        return newInstance(0, "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments idTopic stays 0 and nameTopic stays null, which has the same effect as
        // the no-argument factory.
        if (getArguments() != null) {
            idTopic = getArguments().getInt(ID_TOPIC);
            nameTopic = getArguments().getString(NAME_TOPIC);
        }
        account = AccountController.getInstance().getCurrentUser();
        // Only the first user chat is kept. An empty list or an error leaves userChat unset, and
        // allowSend then sends nothing, since its id is the receiver.
        listUserChat = new SingleObserver<List<UserChat>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(List<UserChat> userChats) {
                if (userChats.size() > 0) userChat = userChats.get(0);
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        // The chat loads in the background, so a tap that arrives before it finishes finds
        // userChat null and allowSend shows a toast instead of sending.
        UserChat.obUserListChat().subscribe(listUserChat);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentUserStatAllErrorBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title is set only for a non-empty name; a topic named "Signs", for example, gives
        // "Errori : Signs".
        if (nameTopic != null && !nameTopic.isEmpty())
            activity.setTitle("Errori : " + nameTopic);
        // This license type id is used by both item queries below.
        int idLicenseType = AccountController.getInstance().getCurrentUser().getLicenseType().getId();
        // The adapter starts with an empty list and map; rows appear only after manageList calls
        // replaceItems.
        adapter = new QuizEvaluationStatAdapter(activity, AccountController.getInstance().getCurrentUser(), new ArrayList<>(), new HashMap<>(), false, false);
        adapter.setOnMessageClickListner(quiz -> {
            activity.startFragment(QuizSendMessageFragment.newInstance(quiz.getId()), DetailChatActivity.class);
        });
        adapter.setOnTheoryClickListner(quiz -> activity.startFragment(DetailManualFragment.newInstance(quiz.getId(), quiz.getManual()), TheoryActivity.class));
        // The analytics event is sent on every tap, before the guest check and the network
        // request.
        adapter.setOnGoToVideoListener(idQuiz -> {
            FirebaseAnalyticsController.getInstance().sendCustomEvent("custom_action_video_correction_clicked", "Click su video correzione");
            goToVideoQuiz(idQuiz);
        });
        mBinding.recyclerAnswer.setLayoutManager(new LinearLayoutManager(activity));
        mBinding.recyclerAnswer.setAdapter(adapter);
        // The trailing 0 is passed to both queries; the only thing that changes is whether the
        // topic id is added to the filter.
        if (idTopic == 0)
            ItemQuizzes.obListCorrectFilter(idLicenseType, 0).subscribe(this);
        else
            ItemQuizzes.obListCorrectTopicFilter(idLicenseType, idTopic, 0).subscribe(this);
    }

    /**
     * Runs a second query that maps integer keys to Quiz objects for the same item list, so the
     * adapter can pair each item with its quiz.
     */
    private void manageList(List<ItemQuizzes> list) {
        Quiz.obMapQuizFiler(AccountController.getInstance().getCurrentUser().getLicenseType(), list).subscribe(new SingleObserver<Map<Integer, Quiz>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(Map<Integer, Quiz> map) {
                // An empty map skips replaceItems, so the adapter keeps whatever it showed before,
                // which is empty on the first load.
                if (map.size() > 0)
                    adapter.replaceItems(list, map);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    private void goToVideoQuiz(int idQuiz) {
        // Guests get a login prompt instead of the request; login opens in QuizActivity for a
        // result with request code 9999.
        if (account.isGuest()) {
            MAlertDialog dialog = new MAlertDialog(activity);
            dialog.setTitle(getString(R.string.ops));
            dialog.setMessage(getString(R.string.do_login));
            dialog.setPositiveButton(getString(android.R.string.ok), (d, which) -> {
                d.dismiss();
                activity.startFragmentForResult(LoginFragment.newInstance(), QuizActivity.class, 9999);
            });
            dialog.show();
        } else {
            // The dialog cannot be cancelled and is dismissed in both onSuccess and onError, so it
            // blocks further taps until the request ends.
            ProgressDialog progressDialog = new ProgressDialog(activity);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.wait));
            progressDialog.show();
            RetroDataSyncController.getQuizVideo(idQuiz, new SingleObserver<QuizVideo>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onSuccess(QuizVideo quizVideo) {
                    progressDialog.dismiss();
                    // An empty URL means no video exists yet and shows a notice instead of opening
                    // the player.
                    if (quizVideo.url.equals("")) {
                        MAlertDialog dialog = new MAlertDialog(activity);
                        dialog.setTitle(getString(R.string.coming_soon_video));
                        dialog.setMessage(getString(R.string.no_video));
                        dialog.setPositiveButton(getString(android.R.string.ok), (d, which) -> d.dismiss());
                        dialog.show();
                    } else {
                        Intent i = new Intent(activity, VimeoPlayerActivity.class);
                        // The player activity must read the URL under this same extra key.
                        i.putExtra("INTENT_VIDEO_URL", quizVideo.url);
                        startActivity(i);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    progressDialog.dismiss();
                    MAlertDialog dialog = new MAlertDialog(activity);
                    // Any request error is handled by branching on the account snapshot: with no
                    // school the user is offered the store; with a school the dialog depends on
                    // whether a request was already sent.
                    if (account.getSchool() == null) {
                        dialog.setTitle(getString(R.string.ops));
                        dialog.setMessage(getString(R.string.no_free_video));
                        dialog.setPositiveButton(getString(R.string.go_to_store), (d, which) -> {
                            d.dismiss();
                            activity.startFragment(StoreFragment.newInstance(), QuizActivity.class);
                        });
                        dialog.show();
                    } else {
                        // This shared flag is set and saved after a request message is sent
                        // successfully, so from then on the user gets the already-requested note
                        // instead of a second offer.
                        if (SharedController.getInstance().miniVideoRequest) {
                            dialog.setTitle(getString(R.string.nota_bene));
                            dialog.setMessage(getString(R.string.mini_video_already_requested));
                            dialog.setPositiveButton(getString(android.R.string.ok), (d, which) -> d.dismiss());
                            dialog.show();
                        } else {
                            dialog.setTitle(getString(R.string.ops));
                            dialog.setMessage(getString(R.string.no_mini_video_school));
                            dialog.setPositiveButton(getString(R.string.send_message), (d, which) -> {
                                d.dismiss();
                                messageVideoRequest();
                            });
                            dialog.show();
                        }
                    }
                }
            });
        }
    }

    private void messageVideoRequest() {
        String message = getString(R.string.mini_video_message_video_request);
        allowSend(message);
    }

    /**
     * Three guards run in order: a send already in progress, an empty message, and a missing
     * userChat. The last one shows a toast and returns before lock is set, so a later tap can try
     * again.
     */
    private void allowSend(String message) {
        if (!lock) {
            if (!message.isEmpty()) {
                if (userChat == null) {
                    activity.showToastLong(R.string.impossible_complete_request);
                    return;
                }
                lock = true;
                Message m = new Message();
                m.setMessage(message);
                m.setChat(0);
                m.setSender(AccountController.getInstance().getCurrentUser().getId());
                // The current user is the sender and the first user chat's id is the receiver.
                m.setReceiver(userChat.getId());
                RetroChatController.sendMessage(m, new SingleObserver<Message>() {
                    @Override
                    public void onError(Throwable e) {
                        lock = false;
                        activity.showToastLong(R.string.impossible_complete_request);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Message message) {
                        // The flag is saved before getChat runs, so it stays set even if opening
                        // the conversation then fails.
                        SharedController.getInstance().miniVideoRequest = true;
                        SharedController.getInstance().save();
                        // The chat id of the returned message is forwarded so MessagesFragment can
                        // open that conversation.
                        getChat(message.getChat());
                    }
                });
            }
        }
    }

    /**
     * Receives the chat id returned for the sent message. Both onSuccess and onError release lock;
     * only onSuccess opens the conversation.
     */
    private void getChat(int idMessage) {
        // The school is non-null here, because messageVideoRequest is only offered from the branch
        // where the account has a school. The returned chat list itself is not read; success only
        // opens the conversation.
        RetroChatController.getChat(AccountController.getInstance().getCurrentUser().getSchool().getId(), 3, new SingleObserver<List<Chat>>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(List<Chat> chatList) {
                lock = false;
                // Opens the conversation using the receiver's user chat id and the chat id that
                // the server returned for the sent message.
                activity.startFragment(MessagesFragment.newInstance(userChat.getId(), idMessage), DetailChatActivity.class);
            }

            @Override
            public void onError(Throwable e) {
                lock = false;
                activity.showToastLong(R.string.impossible_complete_request);
            }
        });
    }

    /**
     * These three callbacks handle the item query subscribed in onViewCreated.
     */
    @Override
    public void onSubscribe(Disposable d) {
        addDisposable(d);
    }

    @Override
    public void onSuccess(List<ItemQuizzes> list) {
        manageList(list);
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only logged, so the list stays empty.
        Log.e(TAG, e.toString());
    }
}

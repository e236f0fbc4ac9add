/*
 * Shows the video topics for the user's licence type, or a panel for requesting videos when none
 * are left to show. Each "UPDATE_LIST_VIDEO" string from the application bus re-subscribes this
 * fragment to the topic stream, and onViewCreated triggers the same path once. onSuccess filters
 * the topics, and when the result is empty manageEmptyList picks the request path. One path sends
 * a chat message to the first user chat, then loads chats and opens the conversation, with lock
 * blocking repeated taps. The other fetches an email template and opens a mail chooser. Requests
 * are recorded in the persisted SharedController flags.
 */
package com.evnorio.guidaevai.fragments.video;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.DetailChatActivity;
import com.evnorio.guidaevai.activities.VideoActivity;
import com.evnorio.guidaevai.adapters.TopicsAdapter;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.ApplicationBusController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.controller.SharedController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.data.models.noRealm.EmailMessage;
import com.evnorio.guidaevai.data.models.realm.Chat;
import com.evnorio.guidaevai.data.models.realm.Message;
import com.evnorio.guidaevai.data.models.realm.School;
import com.evnorio.guidaevai.data.models.realm.Topic;
import com.evnorio.guidaevai.data.models.realm.UserChat;
import com.evnorio.guidaevai.data.models.realm.Video;
import com.evnorio.guidaevai.databinding.FragmentVideoTopicsBinding;
import com.evnorio.guidaevai.fragments.BaseFragment;
import com.evnorio.guidaevai.fragments.chat.MessagesFragment;
import com.evnorio.guidaevai.network.retroController.RetroChatController;
import com.evnorio.guidaevai.network.retroController.RetroSchoolController;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the observer of the topic stream and as the consumer of bus strings, so both inputs end
 * in onSuccess.
 */
public class VideoTopicsFragment extends BaseFragment implements SingleObserver<List<Topic>>, Consumer<String> {

    /**
     * Screen name sent to Firebase Analytics.
     */
    public final String TAG = "VideoTopicsFragment";

    private TopicsAdapter adapter;

    /**
     * Unfiltered copy of the last topics received, replayed by the delayed refresh in sendEmail.
     */
    private List<Topic> videoArgument;

    private School nearestSchool;
    private Account account;

    private ProgressDialog progressDialog;

    protected FragmentVideoTopicsBinding mBinding;

    /**
     * First user chat from listUserChat; it is the receiver of the request message and stays null
     * until a non-empty list arrives.
     */
    private UserChat userChat;
    /**
     * A single observer shared by the local UserChat stream and the network call in
     * manageEmptyList, so either source can set userChat.
     */
    private SingleObserver<List<UserChat>> listUserChat;

    /**
     * True from the start of a chat send until a send or chat-load callback releases it.
     */
    private boolean lock = false;

    /**
     * The bundle is empty; all state comes from singletons in onCreate.
     */
    public static VideoTopicsFragment newInstance(){
        Bundle bundle = new Bundle();
        VideoTopicsFragment fragment = new VideoTopicsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        account = AccountController.getInstance().getCurrentUser();
        nearestSchool = new Gson().fromJson(SharedController.getInstance().nearestSchool, School.class);

        // Each non-empty result replaces userChat and enables the request button. Enabling does
        // not change visibility, so a button hidden by manageEmptyList stays hidden.
        listUserChat = new SingleObserver<List<UserChat>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(@NonNull List<UserChat> userChats) {
                // An empty list leaves userChat and the button as they were.
                if (userChats.size() > 0){
                    userChat = userChats.get(0);

                    mBinding.videoRequest.setEnabled(true);
                    mBinding.videoRequest.setClickable(true);
                    mBinding.videoRequest.setBackground(ContextCompat.getDrawable(activity, R.drawable.radius_background_orange500));
                }
            }

            // Errors are ignored, so the button keeps its disabled state and allowSend shows the
            // "impossible" toast.
            @Override
            public void onError(@NonNull Throwable e) {

            }
        };

        // Initialization data
        videoArgument = new ArrayList<>();

        // Initialization progress dialog
        progressDialog = new ProgressDialog(activity);
        // The dialog is shown only while email templates are being fetched.
        progressDialog.setTitle(getString(R.string.request));
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setIndeterminate(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentVideoTopicsBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Inizialization view
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Starts empty; onSuccess fills it through replaceItems.
        adapter = new TopicsAdapter(activity, new ArrayList<>());
        // A tap opens the detail screen for that topic's id and name inside VideoActivity.
        adapter.setOnItemClickListner(obj -> activity.startFragment(VideoDetailTopicFragment.newInstance(obj.getId(), obj.getName()), VideoActivity.class));
        mBinding.recyclerView.setAdapter(adapter);

        FirebaseAnalyticsController.getInstance().sendScreen(activity, TAG);

        // Add listener video update
        addDisposable(ApplicationBusController.getInstance()
                .subscribe(this));

        // Force get video
        accept("UPDATE_LIST_VIDEO");

    }

    /**
     * Sends the fixed request text through allowSend's guards.
     */
    private void messageVideoRequest(){

        String message  = getString(R.string.video_topic_message_video_request);

        allowSend(message);

    }

    /**
     * Ignores empty text and taps while a send is pending. The message goes to chat 0, and its
     * receiver comes from userChat, which only listUserChat assigns; without it nothing is sent.
     */
    private void allowSend(String text){
        if (lock || text.isEmpty())
            return;

        if (userChat == null) {
            activity.showToastLong(R.string.impossible_complete_request);
            return;
        }

        // Set before the async call, and cleared only in onError below or in getChat's callbacks.
        lock = true;

        mBinding.videoRequestProgress.setVisibility(View.VISIBLE);

        Message message = new Message();
        message.setMessage(text);
        message.setChat(0);
        message.setSender(AccountController.getInstance().getCurrentUser().getId());
        message.setReceiver(userChat.getId());

        // On success the request is persisted, then getChat runs; the progress indicator stays
        // visible until getChat finishes.
        RetroChatController.sendMessage(message, new SingleObserver<Message>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(@io.reactivex.annotations.NonNull Message message) {
                // Set video request to true
                SharedController.getInstance().videoRequest = true;
                // Save data
                SharedController.getInstance().save();

                FirebaseAnalyticsController.getInstance().sendEvent("VIDEO", "request", "message");
                // Passes the chat number from the server's reply, which becomes idMessage for
                // MessagesFragment.
                getChat(message.getChat());
            }

            // Releases the lock and hides the progress indicator, so the user can tap again.
            @Override
            public void onError(@NonNull Throwable e) {
                lock = false;
                mBinding.videoRequestProgress.setVisibility(View.GONE);
                activity.showToastLong(R.string.impossible_complete_request);
            }
        });

    }

    /**
     * Loads the chats for the current user's school and opens the conversation with userChat. The
     * returned list is not read; success alone switches the panel to the response text and hides
     * the button.
     */
    private void getChat(int idMessage){

        // Requires the current user to have a school; only the branch of manageEmptyList where
        // account has a school wires this path.
        RetroChatController.getChat(AccountController.getInstance().getCurrentUser().getSchool().getId(), 3, new SingleObserver<List<Chat>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(@NonNull List<Chat> chats) {
                lock = false;

                mBinding.videoRequestProgress.setVisibility(View.GONE);

                activity.startFragment(MessagesFragment.newInstance(userChat.getId(), idMessage), DetailChatActivity.class);

                mBinding.videoRequestText.setText(R.string.video_topic_message_video_response);
                mBinding.videoRequest.setVisibility(View.GONE);

            }

            // Releases the lock without a message; the panel keeps its request state.
            @Override
            public void onError(@NonNull Throwable e) {
                lock = false;
                mBinding.videoRequestProgress.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Registers the topic subscription with the fragment's other disposables.
     */
    @Override
    public void onSubscribe(@NonNull Disposable d) {
        addDisposable(d);
    }

    /**
     * Drops topics whose position is 1 and shows the rest. For example, positions [1,2,3] with no
     * nearest school give [2,3]. With a stored nearest school whose id is positive, the list is
     * replaced by an empty one, so the empty panel appears.
     */
    @Override
    public void onSuccess(@NonNull List<Topic> topics) {
        // Saved before filtering so the replay in sendEmail starts from the same input.
        videoArgument = new ArrayList<>(topics);

        List<Topic> videoTopicList = new ArrayList<>();

        if (nearestSchool != null && nearestSchool.getId() > 0) {
            topics = new ArrayList<>();
        }

        for (int i = 0; i < topics.size(); i++){
            if (topics.get(i).getPosition() != 1)
                videoTopicList.add(topics.get(i));
        }

        if (videoTopicList.size() == 0)
            manageEmptyList();
        else
            mBinding.emptyList.setVisibility(View.GONE);

        adapter.replaceItems(videoTopicList);
    }

    /**
     * Without a school on the account, the panel depends on the nearest school: none or a Gev one
     * shows a message without a button, and any other leads to the email path. With a school, a
     * request already made hides the button; otherwise a tap sends a chat message, enabled once
     * listUserChat supplies a chat. User chats are then loaded in every case.
     */
    private void manageEmptyList(){

        mBinding.emptyList.setVisibility(View.VISIBLE);

        if (account.getSchool() == null){
            if (nearestSchool == null || nearestSchool.isGev()){
                mBinding.videoRequestText.setText(R.string.video_topic_message_empty_request_1);
                mBinding.videoRequest.setVisibility(View.GONE);
            }else{
                nearestNotGev();
            }
        }else{
            if (SharedController.getInstance().videoRequest){

                mBinding.videoRequestText.setText(R.string.video_topic_message_empty_request_2);
                mBinding.videoRequest.setVisibility(View.GONE);

            }else{
                // The listener is attached, but the button is enabled only by listUserChat's
                // success.
                mBinding.videoRequestText.setText(getString(R.string.video_topic_message_nearest_not_gev, account.getSchool().getName()));

                mBinding.videoRequest.setOnClickListener(view -> messageVideoRequest());
            }
        }

        // Subscribes the shared observer to the local source and then to the network, so whichever
        // answers with a chat sets userChat.
        UserChat.obUserListChat()
                .subscribe(listUserChat);
        RetroChatController.getUserListChat(listUserChat);

    }

    /**
     * Enables the button at once, because the email path needs no user chat.
     */
    private void nearestNotGev(){
        mBinding.videoRequestText.setText(activity.getString(R.string.video_topic_message_nearest_not_gev, nearestSchool.getName()));

        mBinding.videoRequest.setEnabled(true);
        mBinding.videoRequest.setClickable(true);
        mBinding.videoRequest.setBackground(ContextCompat.getDrawable(activity, R.drawable.radius_background_orange500));

        mBinding.videoRequest.setOnClickListener(view -> getEmailMessages());
    }

    /**
     * Fetches email templates and uses the first one; an empty list shows an error toast. A
     * failure only closes the dialog.
     */
    private void getEmailMessages(){

        progressDialog.show();

        RetroSchoolController.getEmailMessages(0, new SingleObserver<List<EmailMessage>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(@NonNull List<EmailMessage> emailMessages) {
                progressDialog.dismiss();

                if (emailMessages.size() > 0)
                    sendEmail(emailMessages.get(0));
                else
                    activity.showToastLong(R.string.was_error);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Builds a mailto URI from the template and opens a chooser. For example, receivers {"a","b"},
     * cc {"c"} and no bcc give "mailto:a;b;?cc=c;&subject=S&body=T". Each address is encoded with
     * Uri.encode and followed by ';'.
     */
    private void sendEmail(EmailMessage emailMessage){

        FirebaseAnalyticsController.getInstance().sendEvent("VIDEO", "request", "email");

        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        StringBuilder uriText = new StringBuilder();
        uriText.append("mailto:");
        if (emailMessage.getReceivers() != null && emailMessage.getReceivers().length > 0){
            for (String email : emailMessage.getReceivers()){
                uriText.append(Uri.encode(email));
                uriText.append(";");
            }
        }

        // The first query parameter starts with '?', the following ones with '&'
        String separator = "?";

        // After cc, any later parameter must use '&'.
        if (emailMessage.getCc() != null && emailMessage.getCc().length > 0){
            uriText.append(separator).append("cc=");
            separator = "&";
            for (String email : emailMessage.getCc()){
                uriText.append(Uri.encode(email));
                uriText.append(";");
            }
        }

        if (emailMessage.getCcn() != null && emailMessage.getCcn().length > 0){
            uriText.append(separator).append("bcc=");
            separator = "&";
            for (String email : emailMessage.getCcn()){
                uriText.append(Uri.encode(email));
                uriText.append(";");
            }
        }

        // The subject is always present, so the body can always be joined with '&'.
        uriText.append(separator).append("subject=");
        uriText.append(Uri.encode(emailMessage.getSubject()));
        uriText.append("&body=");
        uriText.append(Uri.encode(emailMessage.getText()));
        Uri emailUri = Uri.parse(uriText.toString());

        emailIntent.setData(emailUri);

        // The chooser's result is not observed; the request counts as made whether or not an email
        // is sent.
        startActivity(Intent.createChooser(emailIntent, getString(R.string.send_email_chooser)));

        // After 5000 ms the flags are updated and saved, and the stored topics are replayed
        // through onSuccess so the panel is rebuilt.
        mBinding.getRoot().postDelayed(()->{

            // Mark the video request as sent and refresh the list
            SharedController.getInstance().videoNewUser = false;
            SharedController.getInstance().videoRequest = true;
            SharedController.getInstance().save();
            onSuccess(videoArgument);

        }, 5000);

    }

    /**
     * Topic stream errors are ignored; the list keeps its previous contents.
     */
    @Override
    public void onError(@NonNull Throwable e) {

    }

    /**
     * Only "UPDATE_LIST_VIDEO" acts; other bus strings are ignored. Each event starts a new
     * subscription for the account's licence type.
     */
    @Override
    public void accept(String s) {

        if (s.equals("UPDATE_LIST_VIDEO")){
            Video.rxListVideoTopic(account.getLicenseType()).subscribe(this);
        }

    }

}

/*
 * Shows the result of one finished quiz sheet: a pass or fail verdict, counts of correct, wrong
 * and unanswered items, the elapsed time, and a list of every answered question. The sheet id
 * comes in through the fragment arguments. onActivityCreated reads the sheet; manageStat then
 * counts answers off the main thread and fills the header, while manageList loads the matching
 * Quiz objects into the adapter. Adapter callbacks open a full-screen picture, the theory page, a
 * question message or a correction video. When no video is found, a student with a school can send
 * a request message, guarded by the lock field, which then opens the operator chat.
 */
package com.evnorio.guidaevai.fragments.quiz;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.DetailChatActivity;
import com.evnorio.guidaevai.activities.QuizActivity;
import com.evnorio.guidaevai.activities.SchoolActivity;
import com.evnorio.guidaevai.activities.TheoryActivity;
import com.evnorio.guidaevai.activities.VimeoPlayerActivity;
import com.evnorio.guidaevai.adapters.QuizEvaluationStatAdapter;
import com.evnorio.guidaevai.adapters.SupportAdapter;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.AdvertisingController;
import com.evnorio.guidaevai.controller.ConfigController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.controller.SharedController;
import com.evnorio.guidaevai.data.managers.SheetManager;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.data.models.noRealm.QuizVideo;
import com.evnorio.guidaevai.data.models.realm.AdvertisingStatistic;
import com.evnorio.guidaevai.data.models.realm.Chat;
import com.evnorio.guidaevai.data.models.realm.ItemQuizzes;
import com.evnorio.guidaevai.data.models.realm.Message;
import com.evnorio.guidaevai.data.models.realm.Quiz;
import com.evnorio.guidaevai.data.models.realm.Sheet;
import com.evnorio.guidaevai.data.models.realm.UserChat;
import com.evnorio.guidaevai.databinding.FragmentQuizEvaluationBinding;
import com.evnorio.guidaevai.dialog.IAPModalDialog;
import com.evnorio.guidaevai.dialog.MAlertDialog;
import com.evnorio.guidaevai.fragments.BaseFragment;
import com.evnorio.guidaevai.fragments.chat.MessagesFragment;
import com.evnorio.guidaevai.fragments.chat.QuizSendMessageFragment;
import com.evnorio.guidaevai.fragments.home.StoreFragment;
import com.evnorio.guidaevai.fragments.quiz.share.ShareToInstagramFragment;
import com.evnorio.guidaevai.fragments.school.SchoolDetailFragment;
import com.evnorio.guidaevai.fragments.theory.DetailManualFragment;
import com.evnorio.guidaevai.fragments.user.LoginFragment;
import com.evnorio.guidaevai.fragments.web.TagbookWebViewFragment;
import com.evnorio.guidaevai.network.retroController.RetroAccountController;
import com.evnorio.guidaevai.network.retroController.RetroChatController;
import com.evnorio.guidaevai.network.retroController.RetroDataSyncController;
import com.evnorio.guidaevai.utils.Utils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Evaluation screen for one sheet; create it through newInstance so the sheet id is present in its
 * arguments.
 */
public class QuizEvaluationStatFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the sheet id and onCreate reads it back.
     */
    private static final String PARCEL_ID_SHEET = "PARCEL_ID_SHEET";

    /**
     * Used both as the log tag and as the screen name sent to analytics in onViewCreated.
     */
    private String TAG = "QuizEvaluationStatFragment";

    // bindings
    private FragmentQuizEvaluationBinding mBinding;

    // Adapter
    private QuizEvaluationStatAdapter adapter;

    /**
     * Id of the sheet to evaluate; it stays 0 when the fragment was built without arguments.
     */
    private int idSheet;
    /**
     * Captured once in onCreate. Its guest flag, school, license type and advertising flag decide
     * the adapter mode, the video flow and whether ads are shown.
     */
    private Account account;

    /**
     * Pushed on the activity when the full-screen picture opens; running it hides the container
     * and clears the drawable from the view.
     */
    private Runnable actionBackFullImage;

    // time format
    private SimpleDateFormat simpleTimeFormat = new SimpleDateFormat("mm:ss");

    // user chat
    private UserChat userChat;
    /**
     * Keeps allowSend from sending a second message while one is in flight. It is cleared when the
     * send fails or when the operator chat request ends.
     */
    private boolean lock = false;
    /**
     * Keeps only the first chat user returned. An empty list or an error leaves userChat null, and
     * allowSend then shows a toast and stops.
     */
    private SingleObserver<List<UserChat>> listUserChat;

    // flag to check if the student is promoted as license done in instagram share image
    private boolean promoted = false;
    /**
     * Holds the wrong plus unanswered count but is assigned only when the sheet is passed; on a
     * failed or practice sheet it keeps 0. Together with promoted, it is handed to the Instagram
     * share screen.
     */
    private int errors = 0;

    public QuizEvaluationStatFragment() {

    }

    /**
     * Stores the sheet id in the arguments bundle, which the system restores when it re-creates
     * the fragment.
     */
    public static QuizEvaluationStatFragment newInstance(int idSheet) {

        Bundle args = new Bundle();
        QuizEvaluationStatFragment fragment = new QuizEvaluationStatFragment();
        args.putInt(PARCEL_ID_SHEET, idSheet);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        if (getArguments() != null) {
            idSheet = getArguments().getInt(PARCEL_ID_SHEET);
        }

        // current account
        account = AccountController.getInstance().getCurrentUser();

        actionBackFullImage = () -> {
            mBinding.imageFullContainer.setVisibility(View.GONE);
            mBinding.imageFull.setImageDrawable(null);
        };

        // user chat listener
        listUserChat = new SingleObserver<List<UserChat>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(List<UserChat> userChats) {
                if (userChats.size() > 0)
                    userChat = userChats.get(0);
            }

            @Override
            public void onError(Throwable e) {
            }
        };

        // Loaded here, ahead of any user action, because allowSend needs userChat. The
        // subscription joins the fragment's disposables through onSubscribe.
        UserChat.obUserListChat()
                .subscribe(listUserChat);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_quiz_evaluation, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // An empty title leaves the toolbar without text; the toolbar from the binding then
        // becomes the action bar.
        activity.setTitle("");
        setSupportActionBar(mBinding.toolbar);

        /* visualise only images with content bias when is a guest without school
         * or school with no smart
         */
        boolean noImageContent = false;
        // case guest without school
        if (account.isGuest() && account.getSchool() == null)
            noImageContent = true;

        // case with school with no smart to all the licence
        boolean noSmart = false;
        // noSmart is set for any school whose isSmart() is false. A guest without a school gets
        // noImageContent instead, and a non-guest without a school gets neither flag.
        if (account.getSchool() != null && !account.getSchool().isSmart())
            noSmart = true;

        // The adapter starts empty; manageList fills it once both the items and their Quiz map are
        // loaded.
        adapter = new QuizEvaluationStatAdapter(activity, account, new ArrayList<>(), new HashMap<>(), noImageContent, noSmart);
        // Loads the question picture from the app assets; for a symbol of 12 the path is
        // pic/pic12.png. Any failure, such as a missing asset, is swallowed, so the full-screen
        // view is not shown and no back action is pushed.
        adapter.setOnImageClickListner(quiz -> {
            try {
                // open image to full screen
                String fileImage = "pic/pic" + quiz.getSymbol() + ".png";
                Drawable drawable;
                try (InputStream is = activity.getAssets().open(fileImage)) {
                    drawable = Drawable.createFromStream(is, null);
                }
                Glide.with(mBinding.imageFull.getContext())
                        .load(drawable)
                        .into(mBinding.imageFull);
                mBinding.imageFullContainer.setVisibility(View.VISIBLE);

                // Paired with activity.pop() on the container tap set further down, which closes
                // the picture again.
                activity.push(actionBackFullImage);
            } catch (Exception ignore) {
            }
        });
        adapter.setOnMessageClickListner(quiz -> activity.startFragment(QuizSendMessageFragment.newInstance(quiz.getId()), DetailChatActivity.class));

        adapter.setOnTheoryClickListner(quiz -> activity.startFragment(DetailManualFragment.newInstance(quiz.getId(), quiz.getManual()), TheoryActivity.class));
        adapter.setOnGoToVideoListener(question -> {
            FirebaseAnalyticsController.getInstance().sendCustomEvent("custom_action_video_correction_clicked", "Click su video correzione");
            goToVideoQuiz(question);
        });
        // The header opens the configured web link; the footer opens the detail page of the
        // account's school.
        adapter.setOnClickItem(new SupportAdapter.OnClickItem() {
            @Override
            public void clickOnHeader(View view) {
                // code to visit header click
                activity.startFragment(TagbookWebViewFragment.newInstance(ConfigController.getInstance().quizTagbookCtaLink, "Quiz Patente Pro"), SchoolActivity.class);
            }

            @Override
            public void clickOnFooter(View view) {
                // code to visit footer click
                activity.startFragment(SchoolDetailFragment.newInstance(account.getSchool().getId()), SchoolActivity.class);
            }
        });

        // share on instagram on story for stories sharing
        if (isInstagramInstalled()) {
            mBinding.shareOnInstagram.setVisibility(View.VISIBLE);
            // The share screen receives promoted and errors as they are at tap time. A tap before
            // manageStat finishes therefore passes false and 0.
            mBinding.shareOnInstagram.setOnClickListener(v -> {
                // move fragment on live preview
                activity.startFragment(ShareToInstagramFragment.newInstance(promoted, errors), QuizActivity.class);
            });
        } else {
            mBinding.shareOnInstagram.setVisibility(View.GONE);
        }

        mBinding.recyclerAnswer.setLayoutManager(new LinearLayoutManager(activity));
        mBinding.recyclerAnswer.setAdapter(adapter);

        // Tapping anywhere on the full-screen picture pops the back action pushed by the image
        // click, hiding it.
        mBinding.imageFullContainer.setOnClickListener(v -> activity.pop());

        FirebaseAnalyticsController.getInstance().sendScreen(activity, TAG);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Hidden until manageStat has set the counts and time. If the sheet is skipped or the
        // count fails, it stays hidden.
        mBinding.toolbarHeader.setVisibility(View.INVISIBLE);
        SheetManager.obRead(idSheet)
                .subscribe(new SingleObserver<Sheet>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Sheet sheet) {

                        // A sheet whose id is -1 is skipped: neither the header nor the list is
                        // filled.
                        if (sheet.getId() != -1) {
                            // Items already held by the sheet are used directly. When the sheet
                            // holds none, manageSheet queries them by sheet id and runs the same
                            // two steps.
                            if (sheet.getListItemQuizzes().size() > 0) {

                                manageStat(sheet, sheet.getListItemQuizzes());
                                manageList(sheet.getListItemQuizzes());
                            } else {

                                manageSheet(sheet);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        Log.i(TAG, e.toString());
                    }
                });

        // advertising
        // Show adv
        if (account.isAdvActive()) {

            // show a modal every 12 advertising
            if (AdvertisingController.getInstance().getShowedAdsNumber() % 12 == 0) {
                // only when advertising is on
                new IAPModalDialog(activity, "IN_APP_STORE_ADV_ITEM").show();
            }
            // Runs only for accounts with ads active. The store modal appears when the number of
            // ads shown is a multiple of 12, including 0, so at 0, 12, 24 and so on. The
            // interstitial is then requested under this screen's placement name, and its
            // disposable is tracked.
            addDisposable(AdvertisingController.getInstance().showInterstitial("quiz_evaluation_stats"));
        }
    }

    /**
     * Fallback for a sheet that carries no items: it loads them by the sheet id, then feeds the
     * same stat and list steps that onActivityCreated uses.
     */
    private void manageSheet(Sheet mSheet) {

        ItemQuizzes.obListSheetFilter(mSheet.getId())
                .subscribe(new SingleObserver<List<ItemQuizzes>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(List<ItemQuizzes> itemQuizzes) {

                        manageStat(mSheet, itemQuizzes);
                        manageList(itemQuizzes);
                    }

                    @Override
                    public void onError(Throwable e) {

                        Log.i(TAG, e.toString());
                    }
                });
    }

    /**
     * Counts correct, wrong and unanswered items on an io thread and writes the header on the main
     * thread. The four results travel in an Object array in the order correct, error, none,
     * elapsed milliseconds. When the account has a school, it also reports that school's
     * advertising statistic.
     */
    @SuppressLint("SetTextI18n")
    private void manageStat(Sheet mSheet, List<ItemQuizzes> elems) {

        Single.create((SingleEmitter<Object[]> emitter) -> {
            Date startDate = mSheet.getStartDate();
            // A missing start date falls back to the end date, so diff becomes 0 and no time
            // elapses.
            if (startDate == null) {
                startDate = mSheet.getEndDate();
            }

            long diff = mSheet.getEndDate().getTime() - startDate.getTime();
            int correct = 0;
            int error = 0, none = 0;
            for (ItemQuizzes item : elems) {

                // Counting is exclusive. An item whose answer equals the "none" answer adds only to
                // none; any other item adds to correct or error, depending on getCorrect.
                if (item.getQuizAnswer() == item.getAnswerNone()) {

                    none++;
                } else if (item.getCorrect() == ItemQuizzes.CORRECT_TRUE)
                    correct++;
                else
                    error++;
            }

            // The values are boxed as Integer, Integer, Integer and Long; the casts in onSuccess
            // must use the same order and types.
            emitter.onSuccess(new Object[]{correct, error, none, diff});
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object[]>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(Object[] objects) {


                        int correct = (int) objects[0];
                        int error = (int) objects[1];
                        int none = (int) objects[2];
                        long diff = (long) objects[3];

                        // A limit above 0 marks an exam. With a limit of 4, 3 wrong plus 1
                        // unanswered gives 4 and passes, while 3 plus 2 gives 5 and fails. A limit
                        // of 0 or below is a practice run: no verdict is given, the icon is hidden
                        // and promoted stays false.
                        if (mSheet.getMaxNumberError() > 0) {

                            // Unanswered items count as errors for the verdict, so promoted is
                            // true exactly when error plus none is at most the limit.
                            promoted = (error + none) > mSheet.getMaxNumberError() ? false : true;
                            // pass check max error sheet
                            if ((error + none) <= mSheet.getMaxNumberError()) {

                                errors = (error + none);
                                mBinding.result.setText(R.string.promosso);
                                mBinding.img.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_emoticon_win_white_36dp));
                            } else {

                                mBinding.result.setText(R.string.bocciato);
                                mBinding.img.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_emoticon_lose_white_36dp));
                            }
                        } else {

                            mBinding.result.setText("Esercitazione svolta in :");
                            mBinding.img.setVisibility(View.GONE);
                        }

                        mBinding.correct.setVisibility(View.VISIBLE);
                        mBinding.correct.setText(String.valueOf(correct));
                        mBinding.errate.setVisibility(View.VISIBLE);
                        mBinding.errate.setText(String.valueOf(error));
                        mBinding.none.setVisibility(View.VISIBLE);
                        mBinding.none.setText(String.valueOf(none));

                        // The elapsed milliseconds become a Date that the mm:ss pattern formats,
                        // so only minutes and seconds appear.
                        Date st = new Date(diff);
                        mBinding.time.setText(simpleTimeFormat.format(st));

                        // Shown last, so the header appears only after the counts and time are
                        // set.
                        mBinding.toolbarHeader.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

        // get an advertising resume
        if (account.getSchool() != null)
            checkAdvertisingStatistic(account.getSchool().getId());
    }

    /**
     * Loads the Quiz objects for the items under the account's license type. The adapter is
     * updated only when the map is not empty, so an empty result leaves the list as it was.
     */
    private void manageList(List<ItemQuizzes> elems) {

        Quiz.obMapQuizFiler(account.getLicenseType(), elems)
                .subscribe(new SingleObserver<Map<Integer, Quiz>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Map<Integer, Quiz> map) {

                        if (map.size() > 0)
                            adapter.replaceItems(elems, map);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    // check advertising parameters, for sends advertising data to the server
    private void checkAdvertisingStatistic(int idSchool) {

        // Tells the server whether the stored statistic for this school has timed out; a failed
        // read is reported as timed out too.
        AdvertisingStatistic.obReadFilter(idSchool)
                .subscribe(new SingleObserver<AdvertisingStatistic>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(AdvertisingStatistic advertisingStatistic) {

                        // True once the current time is past the stored timeout, false while the
                        // timeout is still ahead.
                        if (System.currentTimeMillis() > advertisingStatistic.getTimeout().getTime()) {
                            // is timeout
                            RetroAccountController.sendAdvertisingStatistics(idSchool, true);
                        } else {

                            // is not timeout
                            RetroAccountController.sendAdvertisingStatistics(idSchool, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        RetroAccountController.sendAdvertisingStatistics(idSchool, true);
                    }
                });
    }

    /**
     * Guests are sent to login first, with request code 9999. Everyone else gets a blocking
     * progress dialog while the video for the question id is fetched.
     */
    private void goToVideoQuiz(int id) {

        if (account.isGuest()) {

            // activity for login
            MAlertDialog mAlertDialog = new MAlertDialog(activity);

            mAlertDialog.setTitle(getString(R.string.ops));
            mAlertDialog.setMessage(getString(R.string.do_login));
            mAlertDialog.setPositiveButton(getString(android.R.string.ok),
                    (dialog, which) -> {

                        dialog.dismiss();
                        activity.startFragmentForResult(LoginFragment.newInstance(), QuizActivity.class, 9999);
                    });

            mAlertDialog.show();

        } else {

            ProgressDialog progress = new ProgressDialog(activity);
            // Not cancelable, so the user waits until a callback dismisses it; both success and
            // error dismiss it first.
            progress.setCancelable(false);
            progress.setMessage(getString(R.string.wait));
            progress.show();

            // go to quiz video if exist or school exist
            RetroDataSyncController.getQuizVideo(id, new SingleObserver<QuizVideo>() {
                @Override
                public void onSubscribe(Disposable d) {

                    addDisposable(d);
                }

                @Override
                public void onSuccess(QuizVideo quizVideo) {

                    progress.dismiss();
                    // An empty URL leads to the coming-soon notice rather than the player. A
                    // non-empty URL is passed to the player under INTENT_VIDEO_URL.
                    if (quizVideo.url.equals("")) {

                        // video not yet available
                        MAlertDialog mAlertDialog = new MAlertDialog(activity);

                        mAlertDialog.setTitle(getString(R.string.coming_soon_video));
                        mAlertDialog.setMessage(getString(R.string.no_video));
                        mAlertDialog.setPositiveButton(getString(android.R.string.ok),
                                (dialog, which) -> dialog.dismiss());

                        mAlertDialog.show();
                    } else {

                        // start video
                        Intent intent = new Intent(activity, VimeoPlayerActivity.class);
                        intent.putExtra("INTENT_VIDEO_URL", quizVideo.url);
                        startActivity(intent);
                    }
                }

                @Override
                public void onError(Throwable e) {

                    // A failed fetch picks one of three dialogs. Without a school, it leads to the
                    // store. With a request already recorded, it only shows a notice. Otherwise
                    // the user may send a request message.
                    progress.dismiss();
                    MAlertDialog alertDialog = new MAlertDialog(activity);

                    // without school the video must be bought in the store
                    if (account.getSchool() == null) {

                        alertDialog.setTitle(getString(R.string.ops));
                        alertDialog.setMessage(getString(R.string.no_free_video));
                        alertDialog.setPositiveButton(getString(R.string.go_to_store), (dialog, which) -> {

                            dialog.dismiss();
                            activity.startFragment(StoreFragment.newInstance(), QuizActivity.class);
                        });

                        alertDialog.show();
                    } else {

                        // if already mini video request is notify to contact customer support
                        if (SharedController.getInstance().miniVideoRequest) {

                            alertDialog.setTitle(getString(R.string.nota_bene));
                            alertDialog.setMessage(getString(R.string.mini_video_already_requested));
                            alertDialog.setPositiveButton(getString(android.R.string.ok), (dialog, which) -> dialog.dismiss());
                            alertDialog.show();
                        } else {

                            alertDialog.setTitle(getString(R.string.ops));
                            alertDialog.setMessage(getString(R.string.no_mini_video_school));
                            alertDialog.setPositiveButton(getString(R.string.send_message), (dialog, which) -> {

                                dialog.dismiss();
                                messageVideoRequest();
                            });

                            alertDialog.show();
                        }
                    }
                }
            });
        }
    }

    /**
     * Sends the fixed mini-video request text through allowSend.
     */
    private void messageVideoRequest() {

        allowSend(getString(R.string.mini_video_message_video_request));
    }

    /**
     * Sends only when no send is in flight, the text is not empty and userChat has loaded. A
     * missing userChat shows a toast and returns before the lock is taken, so a later tap can
     * retry.
     */
    private void allowSend(String message) {

        if (!lock) {

            if (!message.isEmpty()) {

                if (userChat == null) {
                    activity.showToastLong(R.string.impossible_complete_request);
                    return;
                }

                lock = true;

                // Addressed with chat 0 to the chat user loaded in onCreate. The sender is the
                // current user, read again from AccountController.
                Message m = new Message();

                m.setMessage(message);
                m.setChat(0);
                m.setSender(AccountController.getInstance().getCurrentUser().getId());
                m.setReceiver(userChat.getId());

                // send message to endpoint
                RetroChatController.sendMessage(m, new SingleObserver<Message>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Message mesgRes) {

                        // disable request for mini video during next shared preference variable
                        SharedController.getInstance().miniVideoRequest = true;
                        // Set and saved right after a successful send. While it is true, the error
                        // path of goToVideoQuiz shows the already-requested notice instead of
                        // offering another message.
                        SharedController.getInstance().save();
                        // The chat value from the reply is passed on, and the lock stays set until
                        // getChat finishes.
                        getChat(mesgRes.getChat());
                    }

                    @Override
                    public void onError(Throwable e) {

                        lock = false;
                        activity.showToastLong(R.string.impossible_complete_request);
                    }
                });
            }
        }
    }

    /**
     * Reached only after a successful send from the branch of goToVideoQuiz where the account has
     * a school. It requests that school's chats with the argument 3 and ignores the returned list.
     * On success it opens MessagesFragment for userChat with the value passed in.
     */
    private void getChat(int idMessage) {

        // retrieve operator chat
        RetroChatController.getChat(AccountController.getInstance().getCurrentUser().getSchool().getId(), 3, new SingleObserver<List<Chat>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(List<Chat> chatList) {

                // The lock is released here, in onError and in the send error path.
                lock = false;
                activity.startFragment(MessagesFragment.newInstance(userChat.getId(), idMessage), DetailChatActivity.class);
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the lock is released; no message is shown and the user stays on
                // this screen.
                lock = false;
            }
        });
    }

    /**
     * Looks up the Instagram package so that the share button is shown only when that app is
     * present.
     */
    private boolean isInstagramInstalled() {

        return Utils.isPackageExisted(activity, "com.instagram.android");
    }
}

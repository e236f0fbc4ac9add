/*
 * Scores a finished exercise sheet and shows the result screen with counts, elapsed time and a
 * pass or fail label. The quizzes and the user's answers arrive as parallel lists in the
 * arguments. onActivityCreated grades them into the counters, fills the adapter and, on first
 * creation only, calls sendStat. sendStat stores the sheet locally, runs the advertising and
 * upsell checks and, for logged-in users, uploads it through sendSheet. From the answer list the
 * user can open a correction video; when none is available, a request can be sent by chat through
 * allowSend and getChat, which share the lock flag and the userChat loaded in onCreate.
 */
package com.evnorio.guidaevai.fragments.quiz;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.DetailChatActivity;
import com.evnorio.guidaevai.activities.QuizActivity;
import com.evnorio.guidaevai.activities.SchoolActivity;
import com.evnorio.guidaevai.activities.TheoryActivity;
import com.evnorio.guidaevai.activities.VimeoPlayerActivity;
import com.evnorio.guidaevai.adapters.QuizEvaluationAdapter;
import com.evnorio.guidaevai.adapters.SupportAdapter;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.AdvertisingController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.controller.PurchaseV2Controller;
import com.evnorio.guidaevai.controller.SharedController;
import com.evnorio.guidaevai.data.managers.SheetManager;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.data.models.noRealm.QuizVideo;
import com.evnorio.guidaevai.data.models.noRealm.SheetBuilder;
import com.evnorio.guidaevai.data.models.realm.Chat;
import com.evnorio.guidaevai.data.models.realm.ItemQuizzes;
import com.evnorio.guidaevai.data.models.realm.ManualBook;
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
import com.evnorio.guidaevai.fragments.web.StandardWebViewFragment;
import com.evnorio.guidaevai.network.retroController.RetroChatController;
import com.evnorio.guidaevai.network.retroController.RetroDataSyncController;
import com.evnorio.guidaevai.network.retroController.RetroSheetController;
import com.evnorio.guidaevai.utils.Utils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmList;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class QuizEvaluationExerciseFragment extends BaseFragment {

    private static final String TAG = QuizEvaluationExerciseFragment.class.getSimpleName();

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String PARCEL_ID_MANUAL_BOOK = "PARCEL_ID_MANUAL_BOOK";
    private static final String PARCEL_SHEET_LIST = "PARCEL_SHEET_LIST";
    private static final String PARCEL_SHEET_ANSWER_LIST = "PARCEL_SHEET_ANSWER_LIST";
    private static final String PARCEL_START_TIME = "PARCEL_START_TIME";
    private static final String PARCEL_DELIVERY_TIME = "PARCEL_DELIVERY_TIME";

    private FragmentQuizEvaluationBinding mBinding;

    /**
     * Parallel lists: the answer at index i belongs to the quiz at index i, and grading relies on
     * that pairing.
     */
    private List<Quiz> listQuiz = new ArrayList<>();
    private List<ItemQuizzes> listItemQuizzes = new ArrayList<>();

    /**
     * Tallies of right, wrong and unanswered items, filled once by the grading loop in
     * onActivityCreated.
     */
    private int correct = 0;
    private int errate = 0;
    private int none = 0;

    private QuizEvaluationAdapter adapter;

    /**
     * startTime also seeds the sheet id in sendStat, while endTime is set when the fragment is
     * created, not when the user finished.
     */
    private int idManualBook;
    private long startTime;
    private long endTime;
    private long deliveryTime;

    /**
     * Pushed onto the activity's back stack when a full-size image opens, so Back hides the
     * overlay instead of leaving the screen.
     */
    private Runnable actionBackFullImage;

    private Account account;

    private UserChat userChat;

    /**
     * One observer is fed by both the local store and the remote chat request, so whichever
     * reports last sets userChat.
     */
    private SingleObserver<List<UserChat>> listUserChat;

    private boolean lock = false;
    /**
     * Read by the share button's click lambda at click time, so it sees the values set later in
     * onActivityCreated; errors stays 0 when the sheet is failed.
     */
    private boolean promoted = false;
    private int errors = 0;

    public Sheet sheet;

    /**
     * Instantiates a new quiz evaluation fragment.
     *
     * @return the quiz evaluation fragment
     */
    public static QuizEvaluationExerciseFragment newInstance(int idManualBook, List<Quiz> sheetList, List<ItemQuizzes> sheetAnswerList, long startTime, long deliveryTime) {
        // The lists are copied into ArrayLists because putParcelableArrayList needs that type; the
        // quiz and answer lists should have matching order and length.
        Bundle args = null;
        QuizEvaluationExerciseFragment fragment = new QuizEvaluationExerciseFragment();
        args = new Bundle();
        args.putInt(PARCEL_ID_MANUAL_BOOK, idManualBook);
        args.putParcelableArrayList(PARCEL_SHEET_LIST, new ArrayList<>(sheetList));
        args.putParcelableArrayList(PARCEL_SHEET_ANSWER_LIST, new ArrayList<>(sheetAnswerList));
        args.putLong(PARCEL_START_TIME, startTime);
        args.putLong(PARCEL_DELIVERY_TIME, deliveryTime);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // account is dereferenced without null checks in onViewCreated, onActivityCreated and
        // sendStat, so a current user must exist here.
        account = AccountController.getInstance().getCurrentUser();

        // Taken at creation, so the stored end date marks when the result screen opened.
        endTime = Calendar.getInstance().getTimeInMillis();

        Bundle args = getArguments();
        if (args != null) {
            idManualBook = getArguments().getInt(PARCEL_ID_MANUAL_BOOK);
            listQuiz = args.getParcelableArrayList(PARCEL_SHEET_LIST);
            listItemQuizzes = args.getParcelableArrayList(PARCEL_SHEET_ANSWER_LIST);
            startTime = args.getLong(PARCEL_START_TIME);
            deliveryTime = args.getLong(PARCEL_DELIVERY_TIME);
        }

        // Clears the drawable as well as hiding the container so the decoded image is not held
        // after closing.
        actionBackFullImage = () -> {
            mBinding.imageFullContainer.setVisibility(View.GONE);
            mBinding.imageFull.setImageDrawable(null);
        };

        PurchaseV2Controller.getInstance().onCreate(activity);

        listUserChat = new SingleObserver<List<UserChat>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(List<UserChat> userChatList) {
                // An empty list leaves userChat unchanged, which later makes allowSend show the
                // failure toast.
                if (userChatList.size() > 0)
                    userChat = userChatList.get(0);
            }

            @Override
            public void onError(Throwable e) {

            }
        };

        // Local data is read first and the remote list is requested next; both results pass
        // through the same onSuccess.
        UserChat.obUserListChat().subscribe(listUserChat);

        RetroChatController.getUserListChat(listUserChat);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed because the user may log in from the login screen opened by goToVideoQuiz and
        // then come back here.
        account = AccountController.getInstance().getCurrentUser();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_quiz_evaluation, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity.setTitle("");
        setSupportActionBar(mBinding.toolbar);

        // The adapter starts with empty lists and gets its items in onActivityCreated, after
        // grading has set the correct flags. The last flag is true only when the user has a school
        // that is not smart.
        adapter = new QuizEvaluationAdapter(activity, AccountController.getInstance().getCurrentUser(), new ArrayList<>(), new ArrayList<>(), false, account.getSchool() != null && !account.getSchool().isSmart());
        adapter.setOnImageClickListner(quiz -> {
            try {
                // Image assets follow the pattern pic/pic plus the quiz symbol plus .png; for
                // symbol 12 the path is pic/pic12.png.
                String fileName = "pic/pic" + String.valueOf(quiz.getSymbol()) + ".png";
                Drawable d;
                try (InputStream is = activity.getAssets().open(fileName)) {
                    d = Drawable.createFromStream(is, null);
                }
                mBinding.imageFull.setImageDrawable(d);
                mBinding.imageFullContainer.setVisibility(View.VISIBLE);
                // Any failure to open or decode the asset ends in the empty catch, so no overlay
                // is shown and nothing is pushed.
                activity.push(actionBackFullImage);
            } catch (Exception ignore) {
            }
        });
        adapter.setOnMessageClickListner(quiz -> activity.startFragment(QuizSendMessageFragment.newInstance(quiz.getId()), DetailChatActivity.class));
        adapter.setOnTheoryClickListner(quiz -> activity.startFragment(DetailManualFragment.newInstance(quiz.getId(), quiz.getManual()), TheoryActivity.class));
        adapter.setOnGoToVideoListener(id -> {
            FirebaseAnalyticsController.getInstance().sendCustomEvent("custom_action_video_correction_clicked", "Click su video correzione");

            goToVideoQuiz(id);
        });
        adapter.setOnClickItem(new SupportAdapter.OnClickItem() {
            @Override
            public void clickOnHeader(View v) {

            }

            @Override
            public void clickOnFooter(View v) {
                // Reads the school from the current user without a null check, so the footer click
                // assumes a school is set.
                activity.startFragment(SchoolDetailFragment.newInstance(AccountController.getInstance().getCurrentUser().getSchool().getId()), SchoolActivity.class);
            }
        });

        // The share button appears only when the package checked by isInstagramInstalled is
        // present on the device.
        if (isInstagramInstalled()) {
            mBinding.shareOnInstagram.setVisibility(View.VISIBLE);
            mBinding.shareOnInstagram.setOnClickListener(v -> activity.startFragment(ShareToInstagramFragment.newInstance(promoted, errors), QuizActivity.class));
        } else
            mBinding.shareOnInstagram.setVisibility(View.GONE);

        mBinding.recyclerAnswer.setLayoutManager(new LinearLayoutManager(activity));
        mBinding.recyclerAnswer.setAdapter(adapter);

        // Tapping the overlay pops the pushed back action, which runs actionBackFullImage and
        // hides the image.
        mBinding.imageFullContainer.setOnClickListener(view1 -> activity.pop());

        FirebaseAnalyticsController.getInstance().sendScreen(activity, TAG);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Each answer is stamped with its quiz id and topic, then graded. listQuiz must be at
        // least as long as listItemQuizzes or the loop throws.
        for (int i = 0; i < listItemQuizzes.size(); i++) {
            listItemQuizzes.get(i).setIdQuiz(listQuiz.get(i).getId());
            listItemQuizzes.get(i).setIdTopic(listQuiz.get(i).getTopic());
            // Multiple-choice quiz: blank is the ANSWER_WITH_ANSWER_NONE marker, and any other
            // value is compared with the id of the quiz's correct answer.
            if (listQuiz.get(i).isRequestedAnswer()) {
                if (listItemQuizzes.get(i).getQuizAnswer() == ItemQuizzes.ANSWER_WITH_ANSWER_NONE) {
                    none++;
                    listItemQuizzes.get(i).setCorrect(ItemQuizzes.CORRECT_FALSE);

                } else {
                    if (listQuiz.get(i).getCorrectQuizAnswer().getId() == listItemQuizzes.get(i).getQuizAnswer()) {
                        correct++;
                        listItemQuizzes.get(i).setCorrect(ItemQuizzes.CORRECT_TRUE);
                    } else {
                        errate++;
                        listItemQuizzes.get(i).setCorrect(ItemQuizzes.CORRECT_FALSE);
                    }
                }
            } else {
                // True/false quiz: blank is ANSWER_NONE. It is right when the answer-is-true test
                // matches the quiz result; result true with ANSWER_TRUE gives true == true and
                // counts as correct, while result true with any other answer counts as wrong.
                if (listItemQuizzes.get(i).getQuizAnswer() == ItemQuizzes.ANSWER_NONE) {
                    none++;
                    listItemQuizzes.get(i).setCorrect(ItemQuizzes.CORRECT_FALSE);
                } else if (listQuiz.get(i).isResult() == (listItemQuizzes.get(i).getQuizAnswer() == ItemQuizzes.ANSWER_TRUE)) {
                    correct++;
                    listItemQuizzes.get(i).setCorrect(ItemQuizzes.CORRECT_TRUE);
                } else {
                    errate++;
                    listItemQuizzes.get(i).setCorrect(ItemQuizzes.CORRECT_FALSE);
                }
            }
        }

        // Replaces the empty lists given at construction, now that every answer carries its
        // correct flag.
        adapter.replaceItems(listQuiz, listItemQuizzes);

        // Blanks count as errors. The limit is half the license's max errors; with a max of 8, up
        // to 4 wrong or blank answers pass and 5 fail.
        promoted = errate + none <= (account.getLicenseType().getMaxErrors() / 2);

        if (errate + none <= (account.getLicenseType().getMaxErrors() / 2)) {
            // errors is assigned only on a pass, so the share screen receives the error count for
            // passed sheets and 0 otherwise.
            errors =  errate + none;
            mBinding.result.setText(com.evnorio.guidaevai.R.string.promosso);
            mBinding.img.setImageDrawable(ContextCompat.getDrawable(activity, com.evnorio.guidaevai.R.drawable.ic_emoticon_win_white_36dp));
        } else {
            mBinding.result.setText(com.evnorio.guidaevai.R.string.bocciato);
            mBinding.img.setImageDrawable(ContextCompat.getDrawable(activity, com.evnorio.guidaevai.R.drawable.ic_emoticon_lose_white_36dp));
        }
        mBinding.img.setVisibility(View.GONE);

        // deliveryTime is treated as seconds. Minutes get a leading zero below 600; 125 gives
        // 02:05, and 605 gives 10:05.
        String minutes = (deliveryTime > 599 ? "" : "0") + (String.valueOf((int) (deliveryTime / 60)));
        String secondsStr = (deliveryTime % 60) <= 9 ? "0" : "";
        String seconds = secondsStr + (String.valueOf((int) (deliveryTime % 60)));
        mBinding.time.setText(minutes + ":" + seconds);

        mBinding.correct.setVisibility(View.VISIBLE);
        mBinding.correct.setText(String.valueOf(correct));

        mBinding.errate.setVisibility(View.VISIBLE);
        mBinding.errate.setText(String.valueOf(errate));

        mBinding.none.setVisibility(View.VISIBLE);
        mBinding.none.setText(String.valueOf(none));

        mBinding.toolbarHeader.setVisibility(View.VISIBLE);

        // A null savedInstanceState marks the first creation, so recreating the fragment redraws
        // the result without storing or uploading the sheet again.
        if (savedInstanceState == null) {
            sendStat();

            // The executed-sheet counter goes up only when this screen is first created, and it is
            // saved right away.
            ++SharedController.getInstance().sheetExecuted;
            SharedController.getInstance().save();
        }
    }

    /**
     * Builds a type-5 sheet from the graded counters and stores it before any network call, so a
     * result exists locally even when the upload fails or is skipped.
     */
    private void sendStat() {
        Sheet sheet = new Sheet();

        sheet.setType(5);
        sheet.setStartDate(new Date(startTime));
        sheet.setEndDate(new Date(endTime));
        sheet.setExecuted(true);
        sheet.setNumberQuestion(listQuiz.size());
        sheet.setNumberCorrectQuestion(correct);
        sheet.setNumberErrorQuestion(errate);
        sheet.setNumberEmptyQuestion(none);
        sheet.setLicenseType(account.getLicenseType().getId());
        sheet.setStudent(account.getId());

        // Same threshold as in onActivityCreated, so the stored pass flag matches what the screen
        // shows.
        if (errate + none <= (account.getLicenseType().getMaxErrors() / 2))
            sheet.setPassed(true);
        else
            sheet.setPassed(false);

        // The start time in seconds, cast to int, is the local sheet id; the answers use it to
        // build their own ids.
        int id = (int) (startTime / 1000);
        sheet.setId(id);

        RealmList<ItemQuizzes> listItemQuizzesToRealm = new RealmList<>();

        // Answers with a positive quiz id get an id made of the sheet id and the quiz id joined as
        // text; sheet 1234 and quiz 42 give 123442. Every answer goes into the list whether
        // stamped or not.
        for (int i = 0; i < listItemQuizzes.size(); i++) {
            if (listItemQuizzes.get(i).getIdQuiz() > 0) {
                listItemQuizzes.get(i).setId(String.valueOf(id) + String.valueOf(listItemQuizzes.get(i).getIdQuiz()));
                listItemQuizzes.get(i).setIdSheet(id);
                listItemQuizzes.get(i).setDate(new Date(startTime));
                listItemQuizzes.get(i).setLicenseType(account.getLicenseType().getId());
                listItemQuizzes.get(i).setExecuted(true);
            }
            listItemQuizzesToRealm.add(listItemQuizzes.get(i));
        }

        // The sheet keeps both a parsed form of the answers and the answer objects themselves.
        sheet.setListQuizzes(SheetManager.parse(listItemQuizzes));

        sheet.setListItemQuizzes(listItemQuizzesToRealm);

        sheet.setOffline(true);

        // Quiz extraction data and the manual book's scan record are updated from this run before
        // the sheet is written.
        Quiz.updateExtraction(listItemQuizzes);
        ManualBook.updateScan(idManualBook);

        // Written as offline; sendSheet replaces this record if the upload succeeds.
        SheetManager.write(sheet);



        // For ad-enabled accounts, the purchase dialog opens when the shown-ads count is a
        // multiple of 12, including 0, and an interstitial is requested every time.
        if (account.isAdvActive()) {
            if (AdvertisingController.getInstance().getShowedAdsNumber() % 12 == 0) {
                new IAPModalDialog(activity, "IN_APP_STORE_ADV_ITEM").show();
            }
            addDisposable(AdvertisingController.getInstance().showInterstitial("quiz_evaluation_exercise"));
        }

        if (errate > sheet.getMaxNumberError()) {
            AdvertisingController.getInstance().incrementSheetNotPassedNumber();
        }

        // When the failed-sheet count is a multiple of six, including 0, a user already enrolled
        // at a school without the bundle active gets the in-app dialog; every other user gets the
        // product web page.
        if (AdvertisingController.getInstance().getSheetNotPassedNumber() % 6 == 0) {
            boolean neithActive = AccountController.getInstance().getCurrentUser().isHasNeithAIActive();
            boolean alreadySubscribed = AccountController.getInstance().getCurrentUser().getAlreadySubscribedToDrivingSchool();
            if (alreadySubscribed && !neithActive) {
                new IAPModalDialog(activity, "IN_APP_STORE_NEITH_BUNDLE").show();
            } else {
                activity.startFragment(StandardWebViewFragment.newInstance("https://driving-shop.example/prodotto/pacchetto-neith-tutto-incluso/", getString(R.string.neith)), QuizActivity.class);
            }
        }

        // Guests and accounts without a license type keep only the local offline copy.
        if (!account.isGuest() && account.getLicenseType() != null) {
            sendSheet(sheet);
        }


    }

    /**
     * Uploads the sheet and, on success, swaps the offline record for the server version; an
     * upload error is ignored and the local copy stays offline.
     */
    private void sendSheet(Sheet sheet) {
        RetroSheetController.sendSheet(sheet, new SingleObserver<SheetBuilder>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(SheetBuilder sheetBuilder) {
                // The database updates run on the IO scheduler, off the thread that delivers the
                // response.
                Schedulers.io().scheduleDirect(() -> {
                    SheetManager.updateOfflineSheet(sheet.getId(), SheetManager.parseTo(sheetBuilder));
                    // Moves the saved answers from the local sheet id to the id the server
                    // returned.
                    ItemQuizzes.updateOfflineItemQuizzes(sheet.getId(), sheetBuilder.getId());
                });
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Guests are sent to log in first. Others wait behind a non-cancelable progress dialog while
     * the video link is fetched, and the dialog is dismissed on both success and error.
     */
    private void goToVideoQuiz(int id) {

        if (account.isGuest()) {
            MAlertDialog dialog = new MAlertDialog(activity);
            dialog.setTitle(getString(R.string.ops));
            dialog.setMessage(getString(R.string.do_login));
            dialog.setPositiveButton(getString(android.R.string.ok), (dialog1, which) -> {
                dialog1.dismiss();
                // Request code 9999 identifies the login result; onResume then reloads the
                // account.
                activity.startFragmentForResult(LoginFragment.newInstance(), QuizActivity.class, 9999);
            });
            dialog.show();
            return;
        }

        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.wait));
        progressDialog.show();

        RetroDataSyncController.getQuizVideo(id, new SingleObserver<QuizVideo>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(QuizVideo quizVideo) {
                progressDialog.dismiss();
                // An empty URL means the quiz has no video yet, so an info dialog is shown instead
                // of the player.
                if (quizVideo.url.equals("")) {
                    MAlertDialog dialog = new MAlertDialog(activity);
                    dialog.setTitle(getString(R.string.coming_soon_video));
                    dialog.setMessage(getString(R.string.no_video));
                    dialog.setPositiveButton(getString(android.R.string.ok), (dialog1, which) -> dialog1.dismiss());
                    dialog.show();
                } else {
                    Intent intent = new Intent(activity, VimeoPlayerActivity.class);
                    intent.putExtra("INTENT_VIDEO_URL", quizVideo.url);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(Throwable e) {
                progressDialog.dismiss();
                MAlertDialog dialog = new MAlertDialog(activity);
                // On error, users with no school are pointed to the store. Users with a school are
                // offered a chat request, unless an earlier request already succeeded and set
                // miniVideoRequest.
                if (account.getSchool() == null) {
                    dialog.setTitle(getString(R.string.ops));
                    dialog.setMessage(getString(R.string.no_free_video));
                    dialog.setPositiveButton(getString(R.string.go_to_store), (dialog1, which) -> {
                        dialog1.dismiss();
                        activity.startFragment(StoreFragment.newInstance(), QuizActivity.class);
                    });
                    dialog.show();
                } else {

                    if (SharedController.getInstance().miniVideoRequest) {
                        dialog.setTitle(getString(R.string.nota_bene));
                        dialog.setMessage(getString(R.string.mini_video_already_requested));
                        dialog.setPositiveButton(getString(android.R.string.ok), (dialog1, which) -> dialog1.dismiss());
                        dialog.show();

                    } else {
                        dialog.setTitle(getString(R.string.ops));
                        dialog.setMessage(getString(R.string.no_mini_video_school));
                        dialog.setPositiveButton(getString(R.string.send_message), (dialog1, which) -> {
                            dialog1.dismiss();
                            messageVideoRequest();
                        });
                        dialog.show();
                    }

                }

            }
        });
    }

    private void messageVideoRequest() {
        String message = getString(R.string.mini_video_message_video_request);
        allowSend(message);
    }

    private void allowSend(String message) {
        // lock blocks a second send while one is in flight. It is cleared when the send fails or
        // when the chat list request ends.
        if (lock || message.isEmpty())
            return;

        // userChat comes from the observer set up in onCreate; while it is still null there is no
        // receiver, so the request stops with a toast.
        if (userChat == null) {
            activity.showToastLong(com.evnorio.guidaevai.R.string.impossible_complete_request);
            return;
        }

        lock = true;

        // Chat 0 is sent with the receiver set, and the new chat number comes back on the returned
        // message.
        Message messageObj = new Message();
        messageObj.setMessage(message);
        messageObj.setChat(0);
        messageObj.setSender(AccountController.getInstance().getCurrentUser().getId());
        messageObj.setReceiver(userChat.getId());

        SingleObserver<Message> singleNewMessage = new SingleObserver<Message>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(Message addedMessage) {
                // The flag is saved only after the server accepts the message, so a failed send
                // can be tried again.
                SharedController.getInstance().miniVideoRequest = true;
                SharedController.getInstance().save();
                getChat(addedMessage.getChat());
            }

            @Override
            public void onError(Throwable e) {
                lock = false;
                activity.showToastLong(com.evnorio.guidaevai.R.string.impossible_complete_request);
            }
        };

        RetroChatController.sendMessage(messageObj, singleNewMessage);
    }

    /**
     * Loads the school's chats with the fixed value 3. Whatever the outcome, lock is released;
     * only on success does it open the message screen, passing the number taken from the sent
     * message.
     */
    private void getChat(int idMessage) {
        RetroChatController.getChat(AccountController.getInstance().getCurrentUser().getSchool().getId(), 3, new SingleObserver<List<Chat>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(List<Chat> chatList) {
                lock = false;
                // The fetched chat list is not read; the request only decides whether to open the
                // messages screen for userChat.
                activity.startFragment(MessagesFragment.newInstance(userChat.getId(), idMessage), DetailChatActivity.class);
            }

            @Override
            public void onError(Throwable e) {
                lock = false;
            }
        });
    }

    /**
     * Checks for the app by its package name through Utils.
     */
    private boolean isInstagramInstalled() {
        return Utils.isPackageExisted(activity, "com.instagram.android");
    }
}

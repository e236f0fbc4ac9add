/*
 * Shows the graded result of a finished quiz sheet and records it. The quizzes and the user's
 * answers arrive as arguments, paired by index. onActivityCreated grades each pair, fills the
 * adapter and shows the counts and the verdict. On first creation it also stores the sheet
 * locally, sends offline sheets to the server and may show ads or store offers. Adapter callbacks
 * open a full-size image, theory, messaging or a video correction. When no video exists, the user
 * may send an automatic chat request, guarded by the lock flag. Android calls onCreate, then
 * onViewCreated, then onActivityCreated; grading relies on the adapter and account set up before
 * it.
 */
package com.evnorio.guidaevai.fragments.quiz;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.DetailChatActivity;
import com.evnorio.guidaevai.activities.QuizActivity;
import com.evnorio.guidaevai.activities.QuizMinisterialActivity;
import com.evnorio.guidaevai.activities.SchoolActivity;
import com.evnorio.guidaevai.activities.TheoryActivity;
import com.evnorio.guidaevai.activities.VimeoPlayerActivity;
import com.evnorio.guidaevai.adapters.QuizEvaluationAdapter;
import com.evnorio.guidaevai.adapters.SupportAdapter;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.AdvertisingController;
import com.evnorio.guidaevai.controller.ConfigController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.controller.GamificationMC;
import com.evnorio.guidaevai.controller.PurchaseV2Controller;
import com.evnorio.guidaevai.controller.SharedController;
import com.evnorio.guidaevai.data.managers.SheetManager;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.data.models.noRealm.QuizVideo;
import com.evnorio.guidaevai.data.models.noRealm.SheetBuilder;
import com.evnorio.guidaevai.data.models.realm.AdvertisingStatistic;
import com.evnorio.guidaevai.data.models.realm.Chat;
import com.evnorio.guidaevai.data.models.realm.ItemQuizzes;
import com.evnorio.guidaevai.data.models.realm.Message;
import com.evnorio.guidaevai.data.models.realm.Quiz;
import com.evnorio.guidaevai.data.models.realm.Sheet;
import com.evnorio.guidaevai.data.models.realm.UserChat;
import com.evnorio.guidaevai.databinding.FragmentQuizEvaluationBinding;
import com.evnorio.guidaevai.dialog.GamificationDialog;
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
import com.evnorio.guidaevai.fragments.web.TagbookWebViewFragment;
import com.evnorio.guidaevai.network.retroController.RetroAccountController;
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

/**
 * Keeps the grading counters as fields so the header views, sendStat and the share button all read
 * the same totals.
 */
public class QuizEvaluationFragment extends BaseFragment {

    private static final String TAG = "QuizEvaluationFragment";

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String PARCEL_SHEET_TYPE = "PARCEL_SHEET_TYPE";
    private static final String PARCEL_SHEET_TOPIC_SELECTED = "PARCEL_SHEET_TOPIC_SELECTED";
    private static final String PARCEL_SHEET_LIST = "PARCEL_SHEET_LIST";
    private static final String PARCEL_SHEET_ANSWER_LIST = "PARCEL_SHEET_ANSWER_LIST";
    private static final String PARCEL_START_TIME = "PARCEL_START_TIME";
    private static final String PARCEL_DELIVERY_TIME = "PARCEL_DELIVERY_TIME";
    private static final String PARCEL_QUIZ_TYPE = "PARCEL_QUIZ_TYPE";
    /**
     * Given to activity.push when the full-image overlay opens; its body hides the overlay and
     * drops the drawable so the decoded image is not held.
     */
    private Runnable actionBackFullImage;

    private FragmentQuizEvaluationBinding mBinding;

    /**
     * listQuiz and listItemQuizzes are index-aligned: entry i of listItemQuizzes is the user's
     * answer to entry i of listQuiz. onCreate replaces both with the argument lists.
     */
    private List<Quiz> listQuiz = new ArrayList<>();
    private List<ItemQuizzes> listItemQuizzes = new ArrayList<>();
    /**
     * An empty list means the sheet was not built from chosen topics, which steers the new-sheet
     * menu action in onOptionsItemSelected.
     */
    private List<Integer> topicSelected = new ArrayList<>();
    private Account account;
    private QuizEvaluationAdapter adapter;
    private int type;
    /**
     * startTime is turned into dates and the sheet id, so it is in milliseconds. deliveryTime is
     * shown as minutes and seconds, so it is in seconds.
     */
    private long startTime;
    private long deliveryTime;
    /**
     * Set when the view is created, so the stored end date is the moment the evaluation screen
     * appears.
     */
    private long endTime;

    /**
     * Each graded item adds one to exactly one of these three counters, so their sum equals
     * listItemQuizzes.size().
     */
    private int correct = 0;
    private int incorrect = 0;
    private int none = 0;

    /**
     * Set while an automatic chat message is being sent; see allowSend.
     */
    private boolean lock = false;
    /**
     * The first user chat from the most recent non-empty result seen by listUserChat. It stays
     * null until one arrives, and allowSend refuses to send while it is null.
     */
    private UserChat userChat;
    private SingleObserver<List<UserChat>> listUserChat;
    /**
     * The value 7 sends the new-sheet action to QuizSheetFragment; any other value sends it to the
     * ministerial sheet.
     */
    private int sheetQuizType;
    /**
     * Passed to ShareToInstagramFragment. errors is only filled in on a pass, so after a failed
     * sheet it stays 0.
     */
    private boolean promoted = false;
    private int errors = 0;

    /**
     * Uses an empty topic list, so a sheet started this way leads the new-sheet action down the
     * no-topic branch.
     */
    public static QuizEvaluationFragment newInstance(int type, List<Quiz> listQuiz, List<ItemQuizzes> listItemQuizzes, long startTime, long deliveryTime, int quizType) {
        return newInstance(type, new ArrayList<>(), listQuiz, listItemQuizzes, startTime, deliveryTime, quizType);
    }

    /**
     * Bundles cannot hold a List<Integer> directly, so topics are copied into an int[]. The two
     * quiz lists are copied into new ArrayLists, which putParcelableArrayList requires.
     */
    public static QuizEvaluationFragment newInstance(int type, List<Integer> topicSelected, List<Quiz> listQuiz, List<ItemQuizzes> listItemQuizzes, long startTime, long deliveryTime, int quizType) {
        Bundle args = new Bundle();
        QuizEvaluationFragment fragment = new QuizEvaluationFragment();
        args.putInt(PARCEL_SHEET_TYPE, type);
        int[] topics = new int[topicSelected.size()];
        for (int i = 0; i < topicSelected.size(); i++) {
            topics[i] = topicSelected.get(i);
        }
        args.putIntArray(PARCEL_SHEET_TOPIC_SELECTED, topics);
        args.putInt(PARCEL_QUIZ_TYPE, quizType);
        args.putParcelableArrayList(PARCEL_SHEET_LIST, new ArrayList<>(listQuiz));
        args.putParcelableArrayList(PARCEL_SHEET_ANSWER_LIST, new ArrayList<>(listItemQuizzes));
        args.putLong(PARCEL_START_TIME, startTime);
        args.putLong(PARCEL_DELIVERY_TIME, deliveryTime);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments the fields keep their defaults: empty lists, zero times and type 0.
        if (args != null) {
            type = args.getInt(PARCEL_SHEET_TYPE);
            // newInstance always writes both lists, so they are non-null for fragments built
            // through it.
            listQuiz = args.getParcelableArrayList(PARCEL_SHEET_LIST);
            listItemQuizzes = args.getParcelableArrayList(PARCEL_SHEET_ANSWER_LIST);
            startTime = args.getLong(PARCEL_START_TIME);
            deliveryTime = args.getLong(PARCEL_DELIVERY_TIME);
            sheetQuizType = args.getInt(PARCEL_QUIZ_TYPE);
            int[] topics = args.getIntArray(PARCEL_SHEET_TOPIC_SELECTED);
            // Topics are appended to the existing list rather than replacing it.
            if (topics != null)
                for (int topic : topics) topicSelected.add(topic);
        }

        // Reads mBinding when it runs, not when it is created, so it only works after onCreateView
        // has inflated the layout.
        actionBackFullImage = () -> {
            mBinding.imageFullContainer.setVisibility(View.GONE);
            mBinding.imageFull.setImageDrawable(null);
        };

        setHasOptionsMenu(true);
        PurchaseV2Controller.getInstance().onCreate(activity);
        // One observer is subscribed to two sources: the locally stored user chats and the network
        // request. Each non-empty list it receives overwrites userChat, so the later of the two
        // wins.
        listUserChat = new SingleObserver<List<UserChat>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(List<UserChat> userChats) {
                // An empty list leaves userChat as it was, possibly null.
                if (userChats.size() > 0) {
                    userChat = userChats.get(0);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        UserChat.obUserListChat().subscribe(listUserChat);
        RetroChatController.getUserListChat(listUserChat);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentQuizEvaluationBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity.setTitle("");
        setSupportActionBar(mBinding.toolbar);
        account = AccountController.getInstance().getCurrentUser();
        endTime = Calendar.getInstance().getTimeInMillis();

        // Guests without a school get the video button forbidden. Schools that are not smart hide
        // the matching function. An account with no school only triggers the first flag.
        boolean forbiddenVideoButton = account.isGuest() && account.getSchool() == null;
        boolean hideMatchingFunction = account.getSchool() != null && !account.getSchool().isSmart();

        // Starts empty; onActivityCreated fills it with replaceItems after grading, because
        // grading runs later in the lifecycle.
        adapter = new QuizEvaluationAdapter(activity, account, new ArrayList<>(), new ArrayList<>(), forbiddenVideoButton, hideMatchingFunction);
        adapter.setOnImageClickListner(position -> {
            try {
                // Builds an asset path from the quiz symbol; a symbol 12 gives pic/pic12.png.
                String url = "pic/pic" + position.getSymbol() + ".png";
                Drawable d;
                // try-with-resources closes the asset stream once the drawable is decoded. A
                // missing asset throws into the outer catch, and the overlay stays hidden because
                // it is made visible only after loading.
                try (InputStream in = activity.getAssets().open(url)) {
                    d = Drawable.createFromStream(in, null);
                }
                Glide.with(mBinding.imageFull.getContext()).load(d).into(mBinding.imageFull);
                mBinding.imageFullContainer.setVisibility(View.VISIBLE);
                // Registered only after the overlay is shown, so the back action always has
                // something to hide.
                activity.push(actionBackFullImage);
            } catch (Exception ignored) {

            }
        });
        adapter.setOnMessageClickListner(position -> {
            activity.startFragment(QuizSendMessageFragment.newInstance(position.getId()), DetailChatActivity.class);
        });
        adapter.setOnTheoryClickListner(position -> {
            activity.startFragment(DetailManualFragment.newInstance(position.getId(), position.getManual()), TheoryActivity.class);
        });
        adapter.setOnGoToVideoListener(id -> {
            FirebaseAnalyticsController.getInstance().sendCustomEvent("custom_action_video_correction_clicked", "Click su video correzione");
            goToVideoQuiz(id);
        });

        // Header and footer clicks of the adapter list open a web page from ConfigController or
        // the driving school's detail screen.
        adapter.setOnClickItem(new SupportAdapter.OnClickItem() {
            @Override
            public void clickOnHeader(View view) {
                activity.startFragment(TagbookWebViewFragment.newInstance(ConfigController.getInstance().quizTagbookCtaLink, "Quiz Patente Pro"), SchoolActivity.class);

            }

            @Override
            public void clickOnFooter(View view) {
                // Reads account.getSchool().getId(), so it needs the account to have a school when
                // the footer is tapped.
                activity.startFragment(SchoolDetailFragment.newInstance(account.getSchool().getId()), SchoolActivity.class);

            }
        });

        // The share button is shown only when the package checked by isInstagramInstalled exists.
        // promoted and errors are read at tap time, after grading has set them.
        if (isInstagramInstalled()) {
            mBinding.shareOnInstagram.setVisibility(View.VISIBLE);
            mBinding.shareOnInstagram.setOnClickListener(v -> {
                activity.startFragment(ShareToInstagramFragment.newInstance(promoted, errors), QuizActivity.class);
            });
        } else {
            mBinding.shareOnInstagram.setVisibility(View.GONE);
        }

        mBinding.recyclerAnswer.setLayoutManager(new LinearLayoutManager(activity));
        mBinding.recyclerAnswer.setAdapter(adapter);
        // Tapping the overlay calls activity.pop, the counterpart of the push made when the image
        // was opened.
        mBinding.imageFullContainer.setOnClickListener(v -> activity.pop());
        FirebaseAnalyticsController.getInstance().sendScreen(activity, "QuizEvaluationFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the current user on each resume, so later handlers such as goToVideoQuiz check
        // guest status against the latest account rather than the one read in onViewCreated.
        account = AccountController.getInstance().getCurrentUser();

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_quiz_evaluation, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_new_sheet) {
            // With no topics the choice depends on sheetQuizType: 7 starts QuizSheetFragment with
            // argument 0, anything else starts the ministerial sheet. With topics,
            // QuizSheetFragment gets argument 1 and the same topic list.
            if (topicSelected.size() == 0) {
                if (sheetQuizType == 7) {
                    activity.startFragment(QuizSheetFragment.newInstance(0), QuizActivity.class);
                } else {
                    activity.startFragment(QuizMinisterialSheetFragment.newInstance(), QuizMinisterialActivity.class);
                }
            } else {

                activity.startFragment(QuizSheetFragment.newInstance(1, topicSelected), QuizActivity.class);
            }
            // Finishing the hosting activity keeps the back button from returning to this result
            // after a new sheet starts.
            activity.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onDestroyOptionsMenu();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Requires listQuiz to have at least as many entries as listItemQuizzes, since both are
        // read with the same index. Multiple-choice quizzes, where isRequestedAnswer is true,
        // compare the correct answer's id with the stored answer id. True/false quizzes compare
        // isResult with whether the stored answer is ANSWER_TRUE. Each kind has its own "no
        // answer" marker, and an unanswered item is counted in none and also marked CORRECT_FALSE.
        for (int i = 0; i < listItemQuizzes.size(); i++) {
            // Copies the quiz id and topic onto each answer; sendStat later builds item ids from
            // this quiz id.
            listItemQuizzes.get(i).setIdQuiz(listQuiz.get(i).getId());
            listItemQuizzes.get(i).setIdTopic(listQuiz.get(i).getTopic());
            if (listQuiz.get(i).isRequestedAnswer()) {
                if (listItemQuizzes.get(i).getQuizAnswer() == ItemQuizzes.ANSWER_WITH_ANSWER_NONE) {
                    none++;
                    listItemQuizzes.get(i).setCorrect(ItemQuizzes.CORRECT_FALSE);
                } else {
                    if (listQuiz.get(i).getCorrectQuizAnswer().getId() == listItemQuizzes.get(i).getQuizAnswer()) {
                        correct++;
                        listItemQuizzes.get(i).setCorrect(ItemQuizzes.CORRECT_TRUE);
                    } else {
                        incorrect++;
                        listItemQuizzes.get(i).setCorrect(ItemQuizzes.CORRECT_FALSE);
                    }
                }
            } else {
                if (listItemQuizzes.get(i).getQuizAnswer() == ItemQuizzes.ANSWER_NONE) {
                    none++;
                    listItemQuizzes.get(i).setCorrect(ItemQuizzes.CORRECT_FALSE);
                } else if (listQuiz.get(i).isResult() == (listItemQuizzes.get(i).getQuizAnswer() == ItemQuizzes.ANSWER_TRUE)) {
                    correct++;
                    listItemQuizzes.get(i).setCorrect(ItemQuizzes.CORRECT_TRUE);
                } else {
                    incorrect++;
                    listItemQuizzes.get(i).setCorrect(ItemQuizzes.CORRECT_FALSE);
                }
            }
        }

        adapter.replaceItems(listQuiz, listItemQuizzes);
        // The pass threshold is 10% of the license's question count, with integer division: 30
        // questions allow 3 errors, 40 allow 4, 25 allow 2.
        int maxQuestion = account.getLicenseType().getNumberOfQuestions();
        int maxAnswers = maxQuestion * 10 / 100;

        // A verdict is only shown when the sheet has exactly the license's full question count;
        // shorter sheets hide the result text and icon.
        if (listItemQuizzes.size() == maxQuestion) {
            // Unanswered questions count as errors here. sendStat instead compares the same sum
            // with the license's getMaxErrors, so the shown and stored verdicts match only when
            // that value equals this 10% figure.
            promoted = (incorrect + none) <= maxAnswers;
            if ((incorrect + none) <= maxAnswers) {
                errors = incorrect + none;
                mBinding.result.setText(R.string.promosso);
                mBinding.img.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_emoticon_win_white_36dp));
                FirebaseAnalyticsController.getInstance().sendCustomEvent("custom_action_promoted_user", "Utente promosso");
            } else {
                mBinding.result.setText(R.string.bocciato);
                mBinding.img.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_emoticon_lose_white_36dp));
                FirebaseAnalyticsController.getInstance().sendCustomEvent("custom_action_rejected_user", "Utente bocciato");
            }
        } else {
            mBinding.result.setVisibility(View.GONE);
            mBinding.img.setVisibility(View.GONE);
        }

        // Formats deliveryTime seconds as mm:ss. Below 600 a leading 0 is added: 125 gives
        // "02:05", 754 gives "12:34", 599 gives "09:59", 600 gives "10:00".
        String time = (deliveryTime > 599 ? "" : "0") + String.valueOf((int) (deliveryTime / 60)) + ":" + ((deliveryTime % 60) <= 9 ? "0" : "") + String.valueOf((int) (deliveryTime % 60));
        mBinding.time.setText(time);
        mBinding.correct.setVisibility(View.VISIBLE);
        mBinding.correct.setText(String.valueOf(correct));
        mBinding.errate.setVisibility(View.VISIBLE);
        mBinding.errate.setText(String.valueOf(incorrect));
        mBinding.none.setVisibility(View.VISIBLE);
        mBinding.none.setText(String.valueOf(none));
        mBinding.toolbarHeader.setVisibility(View.VISIBLE);
        // savedInstanceState is null only on first creation. A recreated fragment grades and
        // redraws again but does not store the sheet, send statistics or count it a second time.
        if (savedInstanceState == null) {
            sendStat();

            if (account.getSchool() != null) {
                checkAdvertisingStatistic(account.getSchool().getId());
            }

            // Counts one executed sheet when an evaluation screen is first created, and saves it
            // right away.
            SharedController.getInstance().sheetExecuted++;
            SharedController.getInstance().save();
        }
    }

    /**
     * Turns the graded results into a Sheet saved locally as offline, then starts the gamification
     * check, the server sync and the ad or store prompts. It reads the counters, so it must run
     * after grading.
     */
    private void sendStat() {
        Sheet sheet = new Sheet();
        sheet.setType(type);
        sheet.setStartDate(new Date(startTime));
        sheet.setEndDate(new Date(endTime));
        sheet.setExecuted(true);
        sheet.setMaxNumberError(account.getLicenseType().getMaxErrors());
        sheet.setDuration(String.valueOf(account.getLicenseType().getTime()));
        sheet.setNumberQuestion(account.getLicenseType().getNumberOfQuestions());
        sheet.setNumberCorrectQuestion(correct);
        sheet.setNumberErrorQuestion(incorrect);
        sheet.setNumberEmptyQuestion(none);
        sheet.setLicenseType(account.getLicenseType().getId());
        sheet.setStudent(account.getId());
        // Passing here means errors plus unanswered is at most the license's getMaxErrors.
        if ((incorrect + none) <= account.getLicenseType().getMaxErrors()) {
            sheet.setPassed(true);
        } else {
            sheet.setPassed(false);
        }

        // The sheet id is the start time in whole seconds: a startTime of 5000123 ms gives id
        // 5000.
        int idSheet = (int) (startTime / 1000);
        sheet.setId(idSheet);

        RealmList<ItemQuizzes> realmItem = new RealmList<>();

        for (int i = 0; i < listItemQuizzes.size(); i++) {
            // Items with a positive quiz id get a composite id made of the sheet id digits
            // followed by the quiz id digits. Sheet 5000 and quiz 42 give "500042". Items without
            // one are still stored, just without these fields.
            if (listItemQuizzes.get(i).getIdQuiz() > 0) {
                listItemQuizzes.get(i).setId(String.valueOf(idSheet) + String.valueOf(listItemQuizzes.get(i).getIdQuiz()));
                listItemQuizzes.get(i).setIdSheet(idSheet);
                listItemQuizzes.get(i).setDate(new Date(startTime));
                listItemQuizzes.get(i).setLicenseType(account.getLicenseType().getId());
                listItemQuizzes.get(i).setExecuted(true);
            }
            realmItem.add(listItemQuizzes.get(i));
        }

        // listQuizzes is derived from the same items that go into the Realm list, so both views of
        // the sheet hold the same answers.
        sheet.setListQuizzes(SheetManager.parse(listItemQuizzes));
        sheet.setListItemQuizzes(realmItem);
        sheet.setOffline(true);

        // The extraction data and the local sheet are written before managePartner and the server
        // sync start.
        Quiz.updateExtraction(listItemQuizzes);
        SheetManager.write(sheet);
        managePartner();


        // Guests and accounts without a license skip the server. Otherwise the getSheet callback
        // starts syncOffline.
        if (!account.isGuest() && account.getLicenseType() != null) {
            RetroSheetController.getSheet(account1 -> syncOffline());
        }

        if (account.isAdvActive()) {
            // When ads are active, the store modal for the ad item appears whenever the shown-ads
            // count is a multiple of 12, including 0, and an interstitial is requested every time.
            if (AdvertisingController.getInstance().getShowedAdsNumber() % 12 == 0) {
                new IAPModalDialog(activity, "IN_APP_STORE_ADV_ITEM").show();
            }
            addDisposable(AdvertisingController.getInstance().showInterstitial("quiz_evaluation"));
        }
        // The not-passed counter grows only when errors plus unanswered exceed the license
        // maximum.
        if (incorrect + none > sheet.getMaxNumberError())
            AdvertisingController.getInstance().incrementSheetNotPassedNumber();

        // Runs whenever the not-passed count is a multiple of 6. Since 0 % 6 is 0, it also runs on
        // every sheet before the first failure, then again at 6, 12 and so on. Users without the
        // AI product who are already subscribed to a driving school get the bundle modal; all
        // others get a web page.
        if (AdvertisingController.getInstance().getSheetNotPassedNumber() % 6 == 0) {
            if (!AccountController.getInstance().getCurrentUser().isHasNeithAIActive() && AccountController.getInstance().getCurrentUser().getAlreadySubscribedToDrivingSchool()) {
                new IAPModalDialog(activity, "IN_APP_STORE_NEITH_BUNDLE").show();
            } else {
                activity.startFragment(StandardWebViewFragment.newInstance("https://quiz-app.example/prodotto/pacchetto-neith-tutto-incluso/", getString(R.string.neith)), QuizActivity.class);
            }
        }
    }

    private void managePartner() {
        // Asks for the user's progress for the current license; if any images come back, only the
        // first is shown in a GamificationDialog. An empty list or an error shows nothing.
        GamificationMC.getInstance().rxCalculateUserProgres(account.getLicenseType().getId()).subscribe(new SingleObserver<List<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(List<String> images) {
                if (images.size() > 0) {
                    new GamificationDialog(activity, QuizEvaluationFragment.this, images.get(0), true).show();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    private void syncOffline() {
        // For each offline sheet of the current license, listQuizzes is rebuilt from the stored
        // items before sending. Type 4 sheets are updated on the server; all others are sent as
        // new.
        SheetManager.obListSheetOffline(account.getLicenseType().getId()).subscribe(new SingleObserver<List<Sheet>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(List<Sheet> sheets) {
                for (Sheet item : sheets) {
                    item.setListQuizzes(SheetManager.parse(item.getListItemQuizzes()));
                    if (item.getType() == 4) {
                        updateSheet(item);
                    } else {
                        sendSheet(item);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });

    }

    private void sendSheet(Sheet sheet) {

        // On success the local sheet is replaced by the server's version and its items are moved
        // from the local id to the server id. This runs on the io scheduler so database work stays
        // off the main thread. On failure nothing is changed locally.
        RetroSheetController.sendSheet(sheet, new SingleObserver<SheetBuilder>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(SheetBuilder sheetBuilder) {
                Schedulers.io().scheduleDirect(() -> {
                    SheetManager.updateOfflineSheet(sheet.getId(), SheetManager.parseTo(sheetBuilder));
                    ItemQuizzes.updateOfflineItemQuizzes(sheet.getId(), sheetBuilder.getId());
                });
            }

            @Override
            public void onError(Throwable e) {
            }
        });


    }


    private void updateSheet(Sheet sheet) {
        // Writes the server's returned sheet locally on the io scheduler. The callback parameter
        // named sheet hides the method's own argument.
        RetroSheetController.updateSheet(sheet, new SingleObserver<SheetBuilder>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(SheetBuilder sheet) {
                Schedulers.io().scheduleDirect(() -> SheetManager.write(SheetManager.parseTo(sheet)));
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }


    /**
     * -------------
     * ADVERTISING
     * -------------
     */

    private void checkAdvertisingStatistic(int idSchool) {
        // Reports true when no statistic can be read or its timeout has passed, and false while
        // the stored timeout is still in the future.
        AdvertisingStatistic.obReadFilter(idSchool).subscribe(new SingleObserver<AdvertisingStatistic>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(AdvertisingStatistic statistic) {
                if (System.currentTimeMillis() > statistic.getTimeout().getTime()) {
                    RetroAccountController.sendAdvertisingStatistics(idSchool, true);
                } else {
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
     * -------------
     * MINI VIDEO
     * -------------
     */


    private void goToVideoQuiz(int id) {
        // Guests are asked to log in; the login screen is started for a result with request code
        // 9999. Other users see a non-cancelable wait dialog while the video is fetched.
        if (account.isGuest()) {
            MAlertDialog dialog = new MAlertDialog(activity);
            dialog.setTitle(getString(R.string.ops));
            dialog.setMessage(getString(R.string.do_login));
            dialog.setPositiveButton(getString(android.R.string.ok), (dialog1, which) -> {
                dialog1.dismiss();
                activity.startFragmentForResult(LoginFragment.newInstance(), QuizActivity.class, 9999);
            });
            dialog.show();
        } else {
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
                    // An empty URL means no correction video exists yet, so a "coming soon" notice
                    // replaces the player.
                    if (quizVideo.url.equals("")) {
                        MAlertDialog dialog = new MAlertDialog(activity);
                        dialog.setTitle(getString(R.string.coming_soon_video));
                        dialog.setMessage(getString(R.string.no_video));
                        dialog.setPositiveButton(getString(android.R.string.ok), (dialog12, which) -> dialog12.dismiss());
                        dialog.show();
                    } else {
                        // The player activity receives the URL through the INTENT_VIDEO_URL extra.
                        Intent i = new Intent(activity, VimeoPlayerActivity.class);
                        i.putExtra("INTENT_VIDEO_URL", quizVideo.url);
                        startActivity(i);
                    }

                }

                @Override
                public void onError(Throwable e) {
                    progressDialog.dismiss();
                    MAlertDialog dialog = new MAlertDialog(activity);
                    // On failure the dialog depends on the account. Without a school it offers the
                    // store. With a school and an earlier request it shows a note. Otherwise it
                    // offers to message the school through messageVideoRequest.
                    if (account.getSchool() == null) {
                        dialog.setTitle(getString(R.string.ops));
                        dialog.setMessage(getString(R.string.no_free_video));
                        dialog.setPositiveButton(getString(R.string.go_to_store), (dialog12, which) -> {
                            dialog12.dismiss();
                            activity.startFragment(StoreFragment.newInstance(), QuizActivity.class);
                        });
                        dialog.show();
                    } else {
                        // This flag is set and saved by allowSend after a successful request, so
                        // from then on the user gets the note instead of another send option.
                        if (SharedController.getInstance().miniVideoRequest) {
                            dialog.setTitle(getString(R.string.nota_bene));
                            dialog.setMessage(getString(R.string.mini_video_already_requested));
                            dialog.setPositiveButton(getString(android.R.string.ok), (dialog1, which) -> dialog1.dismiss());
                            dialog.show();
                        } else {
                            dialog.setTitle(getString(R.string.ops));
                            dialog.setMessage(getString(R.string.no_mini_video_school));
                            dialog.setPositiveButton(getString(R.string.send_message), (dialog13, which) -> {
                                dialog13.dismiss();
                                messageVideoRequest();
                            });
                            dialog.show();
                        }
                    }

                }
            });
        }

    }

    /**
     * -------------
     * AUTO MESSAGE
     * -------------
     */


    private void messageVideoRequest() {
        // Sends a fixed request text from resources through allowSend.
        allowSend(getString(R.string.mini_video_message_video_request));
    }

    private void allowSend(String message) {
        // An empty message or a held lock makes this a no-op.
        if (!lock && !message.isEmpty()) {
            // lock drops repeat requests while one is in flight. It is cleared when sending fails
            // or when the chat request ends. Until then, further taps are ignored.
            lock = true;
            Message m = new Message();
            m.setMessage(message);
            m.setChat(0);
            m.setSender(AccountController.getInstance().getCurrentUser().getId());
            // The message is built before this check, but without a known user chat there is no
            // receiver. The lock is released and a toast is shown instead of sending.
            if (userChat == null) {
                lock = false;
                activity.showToastLong(R.string.impossible_complete_request);
                return;
            }
            m.setReceiver(userChat.getId());
            RetroChatController.sendMessage(m, new SingleObserver<Message>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onSuccess(Message msg) {
                    // Records that a request was sent, then calls getChat with the chat id
                    // returned on the message; the lock stays held until that call ends.
                    SharedController.getInstance().miniVideoRequest = true;
                    SharedController.getInstance().save();
                    getChat(msg.getChat());
                }

                @Override
                public void onError(Throwable e) {
                    lock = false;
                    activity.showToastLong(R.string.impossible_complete_request);
                }
            });
        }
    }


    private void getChat(int idMessage) {
        // The returned list is not used; success only releases the lock and opens MessagesFragment
        // with userChat's id and the id passed in, while failure only releases the lock.
        RetroChatController.getChat(AccountController.getInstance().getCurrentUser().getSchool().getId(), 3, new SingleObserver<List<Chat>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(List<Chat> chats) {
                lock = false;
                activity.startFragment(MessagesFragment.newInstance(userChat.getId(), idMessage), DetailChatActivity.class);
            }

            @Override
            public void onError(Throwable e) {
                lock = false;
            }
        });
    }

    /**
     * Decides the share button's visibility in onViewCreated by checking whether that package is
     * installed.
     */
    private boolean isInstagramInstalled(){
       return Utils.isPackageExisted(activity, "com.instagram.android");
    }


}

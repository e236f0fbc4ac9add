/*
 * Shows the graded result of a finished quiz sheet, saves it locally and pushes pending sheets to
 * the server. onCreate reads the sheet id, the question and answer lists and the timings from the
 * arguments, and starts loading the user's chat contacts. onViewCreated builds the answer-list
 * adapter and its click handlers, and onActivityCreated loads the Sheet, whose arrival triggers
 * manageSheet. manageSheet grades each answer, fills the adapter and counters and decides pass or
 * fail; on a first creation it also runs the ad and prompt logic and sendStat, which writes the
 * sheet and then syncs offline sheets. Tapping a correction video leads to a login prompt, a video
 * player, or a chat message asking the school for a video, guarded by the lock field.
 */
package com.evnorio.guidaevai.fragments.quiz;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.evnorio.guidaevai.data.models.realm.LicenseType;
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

public class QuizEvaluationTeacherFragment extends BaseFragment {
    /**
     * Used both as the log tag and as the screen name sent to analytics in onViewCreated.
     */
    private String TAG = "QuizEvaluationTeacherFragment";

    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String PARCEL_ID_SHEET = "PARCEL_ID_SHEET";
    private static final String PARCEL_SHEET_LIST = "PARCEL_SHEET_LIST";
    private static final String PARCEL_SHEET_ANSWER_LIST = "PARCEL_SHEET_ANSWER_LIST";
    private static final String PARCEL_START_TIME = "PARCEL_START_TIME";
    private static final String PARCEL_DELIVERY_TIME = "PARCEL_DELIVERY_TIME";


    private FragmentQuizEvaluationBinding mBinding;
    private List<Quiz> listQuiz = new ArrayList<>();
    private Account account;
    private QuizEvaluationAdapter adapter;
    private List<ItemQuizzes> listItemQuizzes = new ArrayList<>();
    /**
     * Grading counters, all starting at zero and increased only in manageSheet; the labels, the
     * verdict and sendStat read them afterwards.
     */
    private int correct = 0;
    private int errate = 0;
    private int none = 0;
    /**
     * startTime and endTime are epoch milliseconds turned into Dates by sendStat, and endTime is
     * taken when onCreate runs; deliveryTime is shown as minutes and seconds and stored as the
     * execution time.
     */
    private long deliveryTime, startTime, endTime;
    /**
     * Id of the Sheet read in onActivityCreated; it arrives as the PARCEL_ID_SHEET argument.
     */
    private int teacherIdSheet;
    private boolean lock = false;
    private UserChat userChat;
    public Sheet sheet;

    /**
     * Both values go to the share screen as they stand at tap time: false and 0 until manageSheet
     * runs, and errors is set only when the sheet is passed.
     */
    private boolean promoted = false;
    private int errors = 0; // number of error+empty

    /**
     * One observer shared by the local and the network chat-list sources, so either can fill
     * userChat.
     */
    private SingleObserver<List<UserChat>> listUserChat;

    /**
     * Hides the full-screen image and drops its drawable; it is pushed on the activity when an
     * image opens.
     */
    private Runnable actionBackFullImage;

    private LicenseType licenseType;
    /**
     * True when the fragment is rebuilt from saved state; manageSheet then skips ads, counters and
     * sendStat so they don't run twice.
     */
    private boolean restored;

    /**
     * The two lists must be parallel by index. They are copied into new ArrayLists because
     * putParcelableArrayList only takes an ArrayList, so their elements must be Parcelable.
     */
    public static QuizEvaluationTeacherFragment newInstance(int idSheet, List<Quiz> listQuiz, List<ItemQuizzes> listItemQuizzes, long startTime, long deliveryTime) {
        Bundle args = new Bundle();

        QuizEvaluationTeacherFragment fragment = new QuizEvaluationTeacherFragment();
        args.putInt(PARCEL_ID_SHEET, idSheet);
        args.putParcelableArrayList(PARCEL_SHEET_LIST, new ArrayList<>(listQuiz));
        args.putParcelableArrayList(PARCEL_SHEET_ANSWER_LIST, new ArrayList<>(listItemQuizzes));
        args.putLong(PARCEL_START_TIME, startTime);
        args.putLong(PARCEL_DELIVERY_TIME, deliveryTime);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the lists stay empty and the sheet id is 0.
        if (getArguments() != null) {
            teacherIdSheet = getArguments().getInt(PARCEL_ID_SHEET);
            listQuiz = getArguments().getParcelableArrayList(PARCEL_SHEET_LIST);
            listItemQuizzes = getArguments().getParcelableArrayList(PARCEL_SHEET_ANSWER_LIST);
            startTime = getArguments().getLong(PARCEL_START_TIME);
            deliveryTime = getArguments().getLong(PARCEL_DELIVERY_TIME);
        }
        // A current user is needed here; its license type is captured once and reused by sendStat
        // and syncOffline.
        account = AccountController.getInstance().getCurrentUser();
        endTime = Calendar.getInstance().getTimeInMillis();
        licenseType = account.getLicenseType();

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
            public void onSuccess(List<UserChat> list) {
                // An empty list leaves userChat unchanged; only the first entry is kept.
                if (list.size() > 0) {
                    userChat = list.get(0);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        // Both the local cache and the network feed the same observer. Whichever delivers a
        // non-empty list last sets userChat. Until then userChat is null, and allowSend refuses
        // to send.
        UserChat.obUserListChat().subscribe(listUserChat);
        RetroChatController.getUserListChat(listUserChat);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Nullable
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
        // The account is read again so the adapter and click handlers use the current user.
        account = AccountController.getInstance().getCurrentUser();

        // The adapter starts empty and receives its items only when manageSheet calls replaceItems
        // after the sheet loads.
        adapter = new QuizEvaluationAdapter(activity, account, new ArrayList<>(), new ArrayList<>(), false, false);
        adapter.setOnImageClickListner(item -> {

                mBinding.imageFullContainer.setVisibility(View.VISIBLE);
                try {
                    // The asset path is built from the item's symbol, for example symbol 12 gives
                    // "pic/pic12.png". If opening or decoding fails, the container is hidden again
                    // and the error is logged.
                    String name = "pic/pic" + item.getSymbol() + ".png";
                    Drawable d;
                    // try-with-resources closes the stream once the drawable is decoded, before
                    // Glide loads it.
                    try (InputStream is = activity.getAssets().open(name)) {
                        d = Drawable.createFromStream(is, null);
                    }
                    Glide.with(mBinding.imageFull.getContext()).load(d).into(mBinding.imageFull);
                    // Registering the back action lets the container click below pop it and close
                    // the image.
                    activity.push(actionBackFullImage);
                } catch (Exception e) {
                    Log.e(TAG, e.toString());
                    mBinding.imageFullContainer.setVisibility(View.GONE);
                }
        });

        adapter.setOnMessageClickListner(item -> {
            activity.startFragment(QuizSendMessageFragment.newInstance(item.getId()), DetailChatActivity.class);
        });

        adapter.setOnTheoryClickListner(item -> {
            activity.startFragment(DetailManualFragment.newInstance(item.getId(), item.getManual()), TheoryActivity.class);
        });

        adapter.setOnGoToVideoListener(quizID -> {
            FirebaseAnalyticsController.getInstance().sendCustomEvent("custom_action_video_correction_clicked", "Click su video correzione");

            goToVideoQuiz(quizID);
        });

        adapter.setOnClickItem(new SupportAdapter.OnClickItem() {
            @Override
            public void clickOnHeader(View view) {

            }

            @Override
            public void clickOnFooter(View view) {
                // The footer needs a school on the account, since its id is read without a null
                // check.
                activity.startFragment(SchoolDetailFragment.newInstance(account.getSchool().getId()), SchoolActivity.class);
            }
        });

        // The share button appears only when the app passes the isInstagramInstalled check.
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

        mBinding.imageFullContainer.setOnClickListener(v -> {
            activity.pop();
        });

        FirebaseAnalyticsController.getInstance().sendScreen(activity, TAG);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Saved state is present only when the fragment is being rebuilt, so this flag tells
        // manageSheet whether to skip its one-time work.
        restored = savedInstanceState != null;

        // The read finishes asynchronously, so the list and labels stay empty until onSuccess runs
        // manageSheet.
        SheetManager.obRead(teacherIdSheet).subscribe(new SingleObserver<Sheet>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(Sheet sheet) {
                QuizEvaluationTeacherFragment.this.sheet = sheet;
                manageSheet();
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, e.toString());
                // A failed read shows the error and closes the whole activity, since there is no
                // sheet to grade.
                activity.showToastLong(e.toString());
                activity.finish();
            }
        });
    }

    /**
     * Grades by index over listItemQuizzes while reading listQuiz at the same index, so listQuiz
     * must be at least as long. Each item is marked CORRECT_TRUE or CORRECT_FALSE, and unanswered
     * items count toward none and are marked false.
     */
    public void manageSheet() {
        for (int i = 0; i < listItemQuizzes.size(); i++) {
            // Multiple-choice questions use ANSWER_WITH_ANSWER_NONE for a blank and compare the
            // chosen answer id with the correct answer's id; true/false questions use ANSWER_NONE
            // instead.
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
                if (listItemQuizzes.get(i).getQuizAnswer() == ItemQuizzes.ANSWER_NONE) {
                    none++;
                    listItemQuizzes.get(i).setCorrect(ItemQuizzes.CORRECT_FALSE);
                } else {
                    // The answer counts as "true" only when it is ANSWER_TRUE. Result true with
                    // ANSWER_TRUE gives true == true, so it is correct; result false with
                    // ANSWER_TRUE gives false == true, so it is wrong.
                    if (listQuiz.get(i).isResult() == (listItemQuizzes.get(i).getQuizAnswer() == ItemQuizzes.ANSWER_TRUE)) {
                        correct++;
                        listItemQuizzes.get(i).setCorrect(ItemQuizzes.CORRECT_TRUE);
                    } else {
                        errate++;
                        listItemQuizzes.get(i).setCorrect(ItemQuizzes.CORRECT_FALSE);
                    }
                }
            }
        }

        adapter.replaceItems(listQuiz, listItemQuizzes);

        // The allowed mistakes are 10% of the license's question count with integer division, so
        // 30 questions allow 3 and 25 allow 2. Errors plus empties must not exceed that to pass.
        int totalSheetQuestion = account.getLicenseType().getNumberOfQuestions();
        int errorCorrection = (totalSheetQuestion * 10) / 100;
        // A verdict is shown only when every license question was answered or left blank;
        // otherwise the label and icon are hidden and promoted stays false.
        if (listItemQuizzes.size() == totalSheetQuestion) {
            promoted = (errate + none) <= errorCorrection;

            if ((errate + none) <= errorCorrection) {
                errors = errate + none;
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

        // deliveryTime is formatted as minutes:seconds, padded to two digits below ten minutes.
        // For example 125 gives "0" + "2" + ":" + "0" + "5" = "02:05", 600 gives "10:00", and 100
        // minutes or more prints three digits.
        String time = "";
        time = (deliveryTime <= 599) ? "0" : "";
        time += String.valueOf((int) (deliveryTime / 60)) + ":" + ((deliveryTime % 60) <= 9 ? "0" : "") + String.valueOf((int) (deliveryTime % 60));

        mBinding.time.setText(time);
        mBinding.correct.setVisibility(View.VISIBLE);
        mBinding.correct.setText(String.valueOf(correct));
        mBinding.errate.setVisibility(View.VISIBLE);
        mBinding.errate.setText(String.valueOf(errate));
        mBinding.none.setVisibility(View.VISIBLE);
        mBinding.none.setText(String.valueOf(none));
        mBinding.toolbarHeader.setVisibility(View.VISIBLE);

        // Ads, counters and the stat are handled only when this screen is first created.
        if (restored)
            return;

        // The purchase dialog opens whenever the shown-ads count is a multiple of 12, zero
        // included; the interstitial's disposable is tracked with the fragment's others.
        if (account.isAdvActive()) {
            if (AdvertisingController.getInstance().getShowedAdsNumber() % 12 == 0) {
                new IAPModalDialog(activity, "IN_APP_STORE_ADV_ITEM").show();
            }
            addDisposable(AdvertisingController.getInstance().showInterstitial("quiz_evaluation_teacher"));
        }

        // This counter compares only wrong answers with the sheet's maximum, while the verdict
        // adds blanks. With a maximum of 3, 2 wrong and 5 blank, the counter is not increased.
        if (errate > sheet.getMaxNumberError()) {
            AdvertisingController.getInstance().incrementSheetNotPassedNumber();
        }

        // Runs whenever the not-passed count is a multiple of 6, zero included. Users without the
        // active AI feature who are subscribed to a driving school get the purchase dialog;
        // everyone else gets the store web page.
        if (AdvertisingController.getInstance().getSheetNotPassedNumber() % 6 == 0) {
            if (!AccountController.getInstance().getCurrentUser().isHasNeithAIActive() && AccountController.getInstance().getCurrentUser().getAlreadySubscribedToDrivingSchool()) {
                new IAPModalDialog(activity, "IN_APP_STORE_NEITH_BUNDLE").show();
            }else{
                activity.startFragment(StandardWebViewFragment.newInstance(
                        "https://store.example/prodotto/pacchetto-neith-tutto-incluso/",
                        getString(R.string.neith)),QuizActivity.class
                        );
            }
        }

        // Runs last, after the counters are final, because sendStat copies them into the sheet.
        sendStat();
    }

    /**
     * Fills the loaded sheet with timings, counts, license and student, writes it locally, then
     * may trigger server sync. Type 4 sends it down the update path in syncOffline. Passed is
     * decided on wrong answers alone against the sheet's maximum.
     */
    private void sendStat() {
        sheet.setType(4);
        sheet.setStartDate(new Date(startTime));
        sheet.setEndDate(new Date(endTime));
        sheet.setExecuted(true);
        sheet.setMaxNumberError(sheet.getMaxNumberError());
        sheet.setDuration(sheet.getDuration());
        sheet.setNumberQuestion(sheet.getNumberQuestion());
        sheet.setExecutionTime((int) deliveryTime);
        sheet.setNumberCorrectQuestion(correct);
        sheet.setNumberErrorQuestion(errate);
        sheet.setNumberEmptyQuestion(none);
        sheet.setLicenseType(licenseType.getId());
        sheet.setStudent(account.getId());

        if (errate <= sheet.getMaxNumberError()) {
            sheet.setPassed(true);
        } else {
            sheet.setPassed(false);
        }

        RealmList<ItemQuizzes> listIQ = new RealmList<>();
        for (int i = 0; i < listItemQuizzes.size(); i++) {
            // Each item id is the sheet id followed by the quiz id as text, so sheet 57 and quiz
            // 123 give "57123".
            listItemQuizzes.get(i).setId(String.valueOf(sheet.getId()) + String.valueOf(listItemQuizzes.get(i).getIdQuiz()));
            listItemQuizzes.get(i).setIdSheet(sheet.getId());
            listItemQuizzes.get(i).setDate(new Date(startTime));
            listItemQuizzes.get(i).setLicenseType(licenseType.getId());
            listItemQuizzes.get(i).setExecuted(true);
            listIQ.add(listItemQuizzes.get(i));
        }

        // The sheet carries both the list from SheetManager.parse and a RealmList of the same item
        // objects.
        sheet.setListQuizzes(SheetManager.parse(listItemQuizzes));
        sheet.setListItemQuizzes(listIQ);
        sheet.setOffline(true);

        Quiz.updateExtraction(listItemQuizzes);

        SheetManager.write(sheet);

        // Server sync runs only for non-guests, or for guests whose school has the flag enabled,
        // and only with a license type. The getSheet callback ignores its value and always starts
        // syncOffline.
        if (!account.isGuest() || (account.getSchool() != null && account.getSchool().isHasZeroPensieriEnabled())) {
            if (account.getLicenseType() != null) {
                RetroSheetController.getSheet(success -> syncOffline());
            }
        }
    }

    /**
     * Loads the stored offline sheets of the captured license and, for each, rebuilds its quiz
     * list from its items. Type 4 sheets are updated and all others sent. Errors are dropped and
     * the subscription is not tracked.
     */
    private void syncOffline() {
        SheetManager.obListSheetOffline(licenseType.getId()).subscribe(new SingleObserver<List<Sheet>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(List<Sheet> sheets) {
                for (Sheet sheet : sheets) {
                    sheet.setListQuizzes(SheetManager.parse(sheet.getListItemQuizzes()));

                    if (sheet.getType() == 4) {
                        updateSheet(sheet);
                    } else {
                        sendSheet(sheet);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * On success, work moves to the io scheduler, where the local offline sheet is replaced by the
     * server's version and its items are re-keyed from the local id to the server id. A failure
     * leaves the local sheet unchanged.
     */
    private void sendSheet(Sheet sheet) {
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

    /**
     * On success the server's version, parsed back to a Sheet, is written locally on the io
     * scheduler; failures leave the local copy as is.
     */
    private void updateSheet(Sheet sheet) {
        RetroSheetController.updateSheet(sheet, new SingleObserver<SheetBuilder>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(SheetBuilder sheetBuilder) {
                Schedulers.io().scheduleDirect(() -> {
                    Sheet s = SheetManager.parseTo(sheetBuilder);
                    SheetManager.write(s);
                });
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Guests get a login prompt (request code 9999) and nothing is fetched. Others see a
     * non-cancelable progress dialog while the video is fetched; each outcome dismisses it first.
     */
    private void goToVideoQuiz(int idQuiz) {
        if (account.isGuest()) {
            MAlertDialog alertDialog = new MAlertDialog(activity);
            alertDialog.setTitle(getString(R.string.ops));
            alertDialog.setMessage(getString(R.string.do_login));
            alertDialog.setPositiveButton(getString(android.R.string.ok), (dialog, which) -> {
                dialog.dismiss();
                activity.startFragmentForResult(LoginFragment.newInstance(), QuizActivity.class, 9999);
            });
            alertDialog.show();
            return;
        }

        final ProgressDialog mDialog = new ProgressDialog(activity);
        mDialog.setCancelable(false);
        mDialog.setMessage(getString(R.string.wait));
        mDialog.show();

        RetroDataSyncController.getQuizVideo(idQuiz, new SingleObserver<QuizVideo>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(QuizVideo video) {
                mDialog.dismiss();
                // An empty url means no video yet; any other url is handed to VimeoPlayerActivity
                // as INTENT_VIDEO_URL.
                if (video.url.equals("")) {
                    MAlertDialog alertDialog = new MAlertDialog(activity);
                    alertDialog.setTitle(getString(R.string.coming_soon_video));
                    alertDialog.setMessage(getString(R.string.no_video));
                    alertDialog.setPositiveButton(getString(android.R.string.ok), (dialog, which) -> {
                        dialog.dismiss();
                    });
                    alertDialog.show();
                } else {
                    Intent myIntent = new Intent(activity, VimeoPlayerActivity.class);
                    myIntent.putExtra("INTENT_VIDEO_URL", video.url);
                    startActivity(myIntent);
                }
            }

            @Override
            public void onError(Throwable e) {
                mDialog.dismiss();
                MAlertDialog alertDialog = new MAlertDialog(activity);

                // A failed fetch without a school offers the store. With a school it shows either
                // that a request was already sent or an offer to send one.
                if (account.getSchool() == null) {
                    alertDialog.setTitle(getString(R.string.ops));
                    alertDialog.setMessage(getString(R.string.no_free_video));
                    alertDialog.setPositiveButton(getString(R.string.go_to_store), (dialog, which) -> {
                        dialog.dismiss();
                        activity.startFragment(StoreFragment.newInstance(), QuizActivity.class);
                    });
                    alertDialog.show();
                } else {
                    if (SharedController.getInstance().miniVideoRequest) {
                        alertDialog.setTitle(getString(R.string.nota_bene));
                        alertDialog.setMessage(getString(R.string.mini_video_already_requested));
                        alertDialog.setPositiveButton(getString(android.R.string.ok), (dialog, which) -> {
                            dialog.dismiss();
                        });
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

    /**
     * Sends the fixed request text through allowSend, which applies the lock and the userChat
     * check.
     */
    private void messageVideoRequest() {
        allowSend(getString(R.string.mini_video_message_video_request));
    }

    private void allowSend(String message) {
        // lock blocks a second send while one is in flight. It is cleared on send failure or when
        // the chat list request in getChat ends. Empty messages are ignored.
        if (!lock && !message.isEmpty()) {
            if (userChat == null) {
                activity.showToastLong(R.string.impossible_complete_request);
                return;
            }
            lock = true;
            Message mess = new Message();
            mess.setMessage(message);
            // Chat 0 is sent with sender the current account and receiver the school contact found
            // in onCreate.
            mess.setChat(0);
            mess.setSender(account.getId());
            mess.setReceiver(userChat.getId());
            RetroChatController.sendMessage(mess, new SingleObserver<Message>() {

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
                    // The flag is set and saved only after a successful send, so the next failed
                    // fetch shows the already-requested note instead.
                    SharedController.getInstance().miniVideoRequest = true;
                    SharedController.getInstance().save();
                    // The chat id from the server's reply is passed on, and becomes getChat's
                    // idMessage parameter.
                    getChat(message.getChat());
                }
            });
        }
    }

    /**
     * Reached only from the school branch, so getSchool is non-null here. The returned list is
     * unused: success clears lock and opens the messages screen for userChat with the received id,
     * and failure only clears lock.
     */
    private void getChat(int idMessage) {
        RetroChatController.getChat(account.getSchool().getId(), 3, new SingleObserver<List<Chat>>() {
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
     * Checks by package name whether the app is installed, which decides if the share button is
     * shown.
     */
    private boolean isInstagramInstalled() {
        return Utils.isPackageExisted(activity, "com.instagram.android");
    }
}

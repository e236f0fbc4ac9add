/*
 * Runs a timed quiz sheet. It loads the license type of the current user, generates the quizzes on
 * a background thread and shows them one per page in a ViewPager, with a tab strip of indicators.
 * Answers come either from the true/false radio group or from the pages themselves, and are stored
 * in listItemQuizzes, which follows the same order as listQuiz. A countdown of the license
 * duration in seconds ticks through SheetTimer and submits the sheet when it reaches zero.
 * Text-to-speech can read the current question aloud, and leaving the sheet mid-countdown asks for
 * confirmation first.
 */
package com.evnorio.guidaevai.fragments.quiz;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.QuizMinisterialActivity;
import com.evnorio.guidaevai.adapters.SheetPagerAdapter;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.controller.SharedController;
import com.evnorio.guidaevai.data.managers.SheetManager;
import com.evnorio.guidaevai.data.models.realm.ItemQuizzes;
import com.evnorio.guidaevai.data.models.realm.Language;
import com.evnorio.guidaevai.data.models.realm.LicenseType;
import com.evnorio.guidaevai.data.models.realm.Quiz;
import com.evnorio.guidaevai.data.models.realm.QuizAnswer;
import com.evnorio.guidaevai.databinding.FragmentQuizSheetBinding;
import com.evnorio.guidaevai.dialog.MAlertDialog;
import com.evnorio.guidaevai.fragments.BaseFragment;
import com.evnorio.guidaevai.utils.SheetTimer;
import com.evnorio.guidaevai.views.SheetTabScrollView;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class QuizMinisterialSheetFragment extends BaseFragment implements SheetTimer.SheetTimerListener, SheetTabScrollView.OnTabChangeListner {

    private final String TAG = "QuizMinisterialSheetFragment";

    /**
     * Id passed to SheetTimer; onSheetTimerSignal only reacts to signals carrying this id.
     */
    private static final int TIMER_ID = 1;

    public static QuizMinisterialSheetFragment newInstance() {
        Bundle args = new Bundle();
        QuizMinisterialSheetFragment fragment = new QuizMinisterialSheetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private FragmentQuizSheetBinding mBinding;

    private SheetTabScrollView sheetTabScrollView;

    /**
     * Generated questions; replaced in onSuccess, and empty until the sheet is loaded, which makes
     * exit() finish at once and validateSheet() do nothing.
     */
    private List<Quiz> listQuiz = new ArrayList<>();
    /**
     * One entry per quiz, built in manageListQuiz at the same index as listQuiz, holding the
     * recorded answer passed on for evaluation.
     */
    private List<ItemQuizzes> listItemQuizzes = new ArrayList<>();

    /**
     * Index of the page being shown; set by page selection and tab scrolling, and read by every
     * answer handler to know which item to update.
     */
    private int currentQuiz = 0;

    /**
     * Remaining seconds of the countdown, decremented once per timer signal.
     */
    private long currentTimer;
    private SheetTimer myTimer;
    private LicenseType licenseType;
    /**
     * Set on the first submission without a dialog so the evaluation screen is started at most
     * once by that path.
     */
    private boolean stopValidate = false;

    /**
     * Kept as fields so the same instances can be removed from the view's queue or pushed to the
     * activity again.
     */
    private Runnable setCurrentItem, actionExitSheet;

    private long startTime;

    private TextToSpeech TTSObject;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        myTimer = new SheetTimer(TIMER_ID);
        myTimer.addListener(this);
        // Deferred page change used by onScroll; reads currentQuiz when it runs, not when it is
        // posted.
        setCurrentItem = () -> mBinding.pager.setCurrentItem(currentQuiz);

        actionExitSheet = this::exit;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentQuizSheetBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity.getToolbar().setVisibility(View.GONE);

        mBinding.manual.setVisibility(View.GONE);

        mBinding.progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(activity, R.color.green500), android.graphics.PorterDuff.Mode.SRC_IN);

        mBinding.pager.setOffscreenPageLimit(3);

        mBinding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float posstionOffset, int posstionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                sheetTabScrollView.setCurrentQuiz(position);
                // Only when the radio group is in use: restores its checked state from the stored
                // answer, where 0 checks False, 1 checks True and 2 clears both.
                if (licenseType != null && !licenseType.isHasAnswer()) {
                    int answer = listItemQuizzes.get(position).getQuizAnswer();
                    switch (answer) {
                        case 0:
                            mBinding.responseFalse.setChecked(true);
                            mBinding.responseTrue.setChecked(false);
                            break;
                        case 1:
                            mBinding.responseTrue.setChecked(true);
                            mBinding.responseFalse.setChecked(false);
                            break;
                        case 2:
                            mBinding.responseTrue.setChecked(false);
                            mBinding.responseFalse.setChecked(false);
                            break;
                    }
                }
                // Updated after the radio state is restored, so manageAnswer calls that follow act
                // on the newly shown question.
                currentQuiz = position;
                printNumber(position);

                // A page change cuts off reading of the previous question.
                if (TTSObject != null) {
                    if (TTSObject.isSpeaking()) {
                        TTSObject.stop();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The answer group only accepts input once the pager has settled on a page, so an
                // answer is not recorded while the page is still changing.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mBinding.responseGroup.setEnabled(true);
                } else {
                    mBinding.responseGroup.setEnabled(false);
                }
            }
        });

        mBinding.containerHome.setOnClickListener(v -> exit());

        mBinding.imgHome.setOnClickListener(v -> exit());

        mBinding.containerFinish.setOnClickListener(v -> validateSheet(true));

        mBinding.imgFinish.setOnClickListener(v -> validateSheet(true));

        mBinding.tts.setOnClickListener(v -> {
            // An IndexOutOfBoundsException, such as a tap before the sheet has loaded, is caught
            // and ignored.
            try {
                Quiz currentQuiz = listQuiz.get(this.currentQuiz);
                StringBuilder toSpeech = new StringBuilder();
                toSpeech.append(currentQuiz.getText());
                // For licenses with answer options, the text of each option is read after the
                // question, each followed by a newline.
                if (licenseType.isHasAnswer()) {
                    for (QuizAnswer quizAnswer : currentQuiz.getQuizanswerList()) {
                        toSpeech.append(quizAnswer.getText()).append("\n ");
                    }
                }
                // QUEUE_FLUSH drops any reading already in progress; the quiz's original id is
                // used as the utterance id.
                TTSObject.speak(toSpeech.toString(), TextToSpeech.QUEUE_FLUSH, null, listQuiz.get(this.currentQuiz).getOriginalId());
            } catch (IndexOutOfBoundsException e) {

            }
        });

        FirebaseAnalyticsController.getInstance().sendScreen(activity, TAG);
    }

    /**
     * The button stays hidden until the engine reports successful initialisation; only then are
     * the Italian locale and a 1.2 speech rate applied.
     */
    private void initializeTTSObject() {
        mBinding.tts.setVisibility(View.GONE);
        TTSObject = new TextToSpeech(activity, i -> {
            if (i != TextToSpeech.ERROR) {
                TTSObject.setLanguage(Locale.ITALY);
                TTSObject.setSpeechRate(1.2f);
                mBinding.tts.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // With no license type nothing is generated, and the progress bar is left as it is.
        licenseType = AccountController.getInstance().getCurrentUser().getLicenseType();

        if (licenseType != null) {
            long start = System.currentTimeMillis();

            mBinding.responseGroup.setVisibility(licenseType.isHasAnswer() ? View.GONE : View.VISIBLE);

            // Generation runs on the computation scheduler and results come back on the main
            // thread, where the views are touched; the subscription is handed to addDisposable.
            SheetManager.rxGenerateSheet(licenseType)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<List<Quiz>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onSuccess(List<Quiz> quizzes) {
                            // An empty result is handled like an error: the spinner is hidden and
                            // a toast explains that no quizzes are available.
                            if (quizzes.size() > 0) {
                                long end = System.currentTimeMillis();

                                Log.e(TAG, "Sheet generate in " + (end - start) + " millis");

                                listQuiz = quizzes;
                                manageListQuiz();

                                // A failure to create the speech engine only hides the button and
                                // is reported to Crashlytics; the sheet carries on without it.
                                try {
                                    initializeTTSObject();
                                } catch (Exception e) {
                                    mBinding.tts.setVisibility(View.GONE);
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                }
                            } else {
                                mBinding.progressBar.setVisibility(View.GONE);
                                activity.showToastLong(R.string.sheet_no_quiz);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e(TAG, e.toString());
                            mBinding.progressBar.setVisibility(View.GONE);
                            activity.showToastLong(R.string.sheet_no_quiz);
                        }
                    });
        }
    }

    /**
     * Order matters here: the items and the tab strip must exist before initUI and the timer,
     * because the answer handlers and the timer ticks use them.
     */
    private void manageListQuiz() {
        mBinding.progressBar.setVisibility(View.GONE);

        // Answers chosen inside a page go to manageAnswer(int), which stores the value and
        // advances just as the radio buttons do.
        mBinding.pager.setAdapter(new SheetPagerAdapter(activity, listQuiz, (currentQuiz, quiz, answer) -> {
            manageAnswer(answer);
        }));

        for (int i = 0; i < listQuiz.size(); i++) {
            ItemQuizzes item = new ItemQuizzes();

            if (licenseType != null) item.setLicenseType(licenseType.getId());

            item.setIdQuiz(listQuiz.get(i).getId());
            item.setIdTopic(listQuiz.get(i).getTopic());

            // Quizzes flagged as requesting an answer start as ANSWER_WITH_ANSWER_NONE; the others
            // keep the default value of ItemQuizzes.
            if (listQuiz.get(i).isRequestedAnswer()) {
                item.setQuizAnswer(ItemQuizzes.ANSWER_WITH_ANSWER_NONE);
            }

            listItemQuizzes.add(item);
        }

        sheetTabScrollView = new SheetTabScrollView(activity, listItemQuizzes.size(), R.layout.item_indicator_off);
        mBinding.indicator.addView(sheetTabScrollView);
        sheetTabScrollView.setOnTabChangeListner(this);

        sheetTabScrollView.setCurrentQuiz(currentQuiz);

        initUI();

        printNumber(0);

        //Durata in minuti convertita in secondi
        currentTimer = licenseType.getTime() * 60L;
        printTimer();

        // Start time taken from the wall clock, passed with the sheet to the evaluation screen.
        startTime = Calendar.getInstance().getTimeInMillis();
        // A zero duration leaves the timer stopped, so the sheet has no time limit.
        if (currentTimer > 0) {
            startTimer();
        }
    }

    private void initUI() {
        mBinding.timer.setVisibility(View.VISIBLE);
        mBinding.responseGroup.setVisibility(licenseType != null && licenseType.isHasAnswer() ? View.GONE : View.VISIBLE);

        RealmList<Language> listLang = AccountController.getInstance().getCurrentUser().getLicenseType().getLanguages();

        String labelTrue = getString(R.string.vero);
        String labelFalse = getString(R.string.falso);

        // Labels are only overridden when the license lists languages and a language code is set;
        // any code other than es, en, fr or de keeps the resource strings.
        if (listLang.size() > 0 && SharedController.getInstance().languageCode != null && !SharedController.getInstance().languageCode.equals("")) {
            switch (SharedController.getInstance().languageCode) {
                case "es":
                    labelTrue = "Verdadero";
                    labelFalse = "Falso";
                    break;
                case "en":
                    labelTrue = "True";
                    labelFalse = "False";
                    break;
                case "fr":
                    labelTrue = "Vrai";
                    labelFalse = "Faux";
                    break;
                case "de":
                    labelTrue = "Wahr";
                    labelFalse = "Falsch";
                    break;
                default:
                    break;
            }
        }

        mBinding.responseTrue.setText(labelTrue);
        mBinding.responseFalse.setText(labelFalse);

        // Checked buttons get a green (True) or red (False) background; unchecked ones go back to
        // blue-gray.
        mBinding.responseTrue.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                mBinding.responseTrue.setBackground(ContextCompat.getDrawable(activity, R.drawable.radius_background_darkgreen500));
            } else {
                mBinding.responseTrue.setBackground(ContextCompat.getDrawable(activity, R.drawable.radius_background_bluegray200));
            }
        });

        mBinding.responseFalse.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                mBinding.responseFalse.setBackground(ContextCompat.getDrawable(activity, R.drawable.radius_background_red500));
            } else {
                mBinding.responseFalse.setBackground(ContextCompat.getDrawable(activity, R.drawable.radius_background_bluegray200));
            }
        });

        mBinding.responseTrue.setOnClickListener(v -> {
            // Acts only when the click leaves the button checked.
            if (mBinding.responseTrue.isChecked()) {
                manageAnswer(true);
            }
        });

        mBinding.responseFalse.setOnClickListener(v -> {
            if (mBinding.responseFalse.isChecked()) {
                manageAnswer(false);
            }
        });

        // Registers the exit action with the activity; exit() registers it again when its
        // confirmation dialog is dismissed.
        activity.push(actionExitSheet);
    }

    /**
     * Stores the answer for the current question, keeps the two buttons mutually exclusive, and
     * marks the indicator as answered.
     */
    private void manageAnswer(boolean answer) {
        if (answer) {
            listItemQuizzes.get(currentQuiz).setQuizAnswer(ItemQuizzes.ANSWER_TRUE);
            mBinding.responseTrue.setChecked(true);
            mBinding.responseFalse.setChecked(false);
        } else {
            listItemQuizzes.get(currentQuiz).setQuizAnswer(ItemQuizzes.ANSWER_FALSE);
            mBinding.responseFalse.setChecked(true);
            mBinding.responseTrue.setChecked(false);
        }

        sheetTabScrollView.itemChanged(currentQuiz, com.evnorio.guidaevai.R.layout.item_indicator_on);

        // After 100 ms moves to the next page; on the last question ViewPager clamps the index and
        // the page stays put.
        mBinding.getRoot().postDelayed(() -> mBinding.pager.setCurrentItem(currentQuiz + 1), 100);
    }


    private void manageAnswer(int answer) {
        listItemQuizzes.get(currentQuiz).setQuizAnswer(answer);
        sheetTabScrollView.itemChanged(currentQuiz, com.evnorio.guidaevai.R.layout.item_indicator_on);

        mBinding.getRoot().postDelayed(() -> mBinding.pager.setCurrentItem(currentQuiz + 1), 100);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the countdown only when currentTimer is below the full duration in seconds, as
        // after a pause part-way through the sheet; onPause stopped it.
        if (currentTimer < licenseType.getTime() * 60L) {
            startTimer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopTimer();

        if (TTSObject != null) {
            if (TTSObject.isSpeaking()) {
                TTSObject.stop();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the speech engine for good; it is not created again for this fragment.
        if (TTSObject != null) {
            if (TTSObject.isSpeaking()) {
                TTSObject.stop();
            }
            TTSObject.shutdown();
        }
    }

    private void startTimer() {
        // Any running schedule is stopped first, so a restart never leaves two timers ticking.
        if (myTimer.isStarted()) {
            myTimer.stop();
        }

        myTimer.start(250, 1000);
    }

    private void stopTimer() {
        if (myTimer.isStarted()) {
            myTimer.stop();
        }
    }

    private void exit() {
        if (listQuiz.size() > 0) {
            // While time remains, leaving needs confirmation: Yes finishes the activity, and No
            // only closes the dialog.
            if (currentTimer > 0) {
                MAlertDialog md = new MAlertDialog(activity);

                md.setTitle(R.string.pay_attention);
                md.setMessage(getString(R.string.sheet_uncompleted));
                md.setPositiveButton(getString(android.R.string.yes), (dialogInterface, i) -> activity.finish());

                md.setNegativeButton(getString(android.R.string.no), (dialogInterface, i) -> dialogInterface.dismiss());
                md.setOnDismiss(dialogInterface -> {
                    activity.push(actionExitSheet);
                });
                md.setCancelable(false);

                md.show();
            }
        } else {
            activity.finish();
        }
    }

    /**
     * The finish buttons pass true to warn about unanswered questions, while the timer reaching
     * zero passes false and submits at once.
     */
    private void validateSheet(boolean showDialog) {
        if (listQuiz.size() > 0) {

            int quizNotAnswered = 0;
            for (int i = 0; i < listItemQuizzes.size(); i++) {
                // An item counts as unanswered when its value equals its own getAnswerNone()
                // marker.
                if (listItemQuizzes.get(i).getQuizAnswer() == listItemQuizzes.get(i).getAnswerNone()) {
                    quizNotAnswered++;
                }
            }

            if (showDialog && quizNotAnswered > 0) {
                MAlertDialog md = new MAlertDialog(activity);
                md.setTitle(R.string.pay_attention);
                md.setMessage(getString(R.string.sheet_empty_answer, quizNotAnswered));

                md.setPositiveButton(getString(android.R.string.yes), (dialogInterface, i) -> {
                    FirebaseAnalyticsController.getInstance().sendCustomEvent("custom_action_quiz_not_completed", "Scheda non completata");
                    // Elapsed time in seconds is the full duration minus what is left, e.g. 1800 -
                    // 600 = 1200 seconds.
                    long resolvedTime = licenseType.getTime() * 60L - currentTimer;
                    activity.startFragment(QuizEvaluationFragment.newInstance(6, listQuiz, listItemQuizzes, startTime, resolvedTime, 6), QuizMinisterialActivity.class);
                    activity.finish();
                });
                md.setNegativeButton(getString(android.R.string.no), (dialogInterface, i) -> dialogInterface.dismiss());
                md.setCancelable(false);
                md.show();
            } else {
                if (!stopValidate) {
                    stopValidate = true;
                    long resolvedTime = licenseType.getTime() * 60L - currentTimer;
                    activity.startFragment(QuizEvaluationFragment.newInstance(6, listQuiz, listItemQuizzes, startTime, resolvedTime, 6), QuizMinisterialActivity.class);
                    activity.finish();
                }
            }
        }
    }

    private void printNumber(int currentQuestion) {
        // Shows the zero-based page index as a one-based position, e.g. index 4 of 30 becomes "5"
        // and "30".
        mBinding.currentQuestion.setText(activity.getString(R.string.question_text_formatter, String.valueOf(currentQuestion + 1), String.valueOf(listQuiz.size())));
    }

    private void printTimer() {
        String timer;

        // Splits the remaining seconds into minutes and seconds, zero-padded. 125 gives "0" +
        // "2:05" = "02:05", and 605 gives "10:05" with no leading zero, since it is above 599.
        int minutes = (int) (currentTimer / 60);
        int seconds = (int) (currentTimer % 60);

        timer = currentTimer > 599 ? "" : "0";

        timer += String.valueOf(minutes) + ":" + (seconds <= 9 ? "0" : "") + String.valueOf(seconds);

        mBinding.timer.setText(timer);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_session, menu);
    }

    @Override
    public void onSheetTimerSignal(int id) {
        switch (id) {
            case TIMER_ID:
                // The value is shown before the decrement, so the display lags the counter by one
                // tick, and submission happens on the tick where the counter reaches 0.
                printTimer();

                currentTimer--;

                if (currentTimer == 0) {
                    validateSheet(false);
                }
                break;
        }
    }

    @Override
    public void onScroll(int pos, int time) {
        currentQuiz = pos;
        mBinding.getRoot().removeCallbacks(setCurrentItem);
        mBinding.getRoot().postDelayed(setCurrentItem, time);
    }

}

/*
 * Runs a timed quiz sheet. It reads a sheet type and optional topic ids from its arguments and
 * asks SheetManager, on a computation thread, for a list of quizzes. The quizzes are shown one per
 * page in a ViewPager with a tab-strip indicator. Each answer, from the true/false buttons or from
 * the pager adapter's callback, is stored in an ItemQuizzes list kept parallel to the quiz list,
 * and then the pager moves on. A SheetTimer counts down seconds from the license type's minutes;
 * reaching zero or pressing finish hands both lists to QuizEvaluationFragment and closes the
 * activity.
 */
package com.evnorio.guidaevai.fragments.quiz;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.QuizActivity;
import com.evnorio.guidaevai.activities.TheoryActivity;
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
import com.evnorio.guidaevai.fragments.theory.DetailManualFragment;
import com.evnorio.guidaevai.utils.SheetTimer;
import com.evnorio.guidaevai.views.SheetTabScrollView;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Implements the timer listener to receive once-per-tick signals and the tab listener so that taps
 * on the indicator strip move the pager.
 */
public class QuizSheetFragment extends BaseFragment implements SheetTimer.SheetTimerListener, SheetTabScrollView.OnTabChangeListner {
    private final String TAG = QuizSheetFragment.class.getSimpleName();
    /**
     * The same id is given to the SheetTimer and checked in onSheetTimerSignal, so signals
     * carrying any other id are ignored.
     */
    private final static int TIMER_ID = 1;
    private static final String PARCEL_TYPE_SHEET = "PARCEL_TYPE_SHEET";
    private static final String PARCEL_LIST_TOPIC = "PARCEL_LIST_TOPIC";

    /**
     * Selects the generator in onActivityCreated: 0 is a full sheet, 1 is a sheet limited to the
     * chosen topics, 2 is built from errors, and 3 is built from errors limited to topics; any
     * other value makes no request at all.
     */
    private int type;
    private FragmentQuizSheetBinding mBinding;
    private List<Quiz> listQuiz = new ArrayList<>();
    /**
     * Kept index-aligned with listQuiz: it is built once in manageListQuiz, one item per quiz, and
     * holds the answer given on each page.
     */
    private List<ItemQuizzes> listItemQuizzes = new ArrayList<>();
    /**
     * Replaced in onCreate by the argument list, which is null when newInstance received an empty
     * list, so readers must check for both null and empty.
     */
    private List<Integer> idTopicSelected = new ArrayList<>();
    /**
     * Index of the page on screen, written by onPageSelected and onScroll; both manageAnswer
     * overloads store into this index.
     */
    private int currentQuiz = 0;
    private TextToSpeech TTSObject;
    private SheetTimer myTimer;
    /**
     * Remaining seconds, set to the license minutes times 60 and decremented once per timer
     * signal.
     */
    private long currentTimer;
    private long startTime;
    /**
     * Guards the direct path of validateSheet so the evaluation screen is started at most once
     * from it.
     */
    private boolean stopValidate = false;
    private LicenseType licenseType;
    private SheetTabScrollView sheetTabScrollView;
    /**
     * A single reusable Runnable, so onScroll can remove the pending one before posting again and
     * only the last tab scroll moves the pager.
     */
    private Runnable setCurrentItem;

    /**
     * Pushed to the activity in initUI and pushed again whenever the exit confirmation dialog is
     * dismissed.
     */
    private Runnable actionExitSheet;

    /**
     * The topic list is copied and stored only when it is non-empty, so an empty list arrives in
     * onCreate as a missing key.
     */
    public static QuizSheetFragment newInstance(int type, List<Integer> topicSelected) {
        QuizSheetFragment mFragment = new QuizSheetFragment();
        Bundle intent = new Bundle();
        intent.putInt(QuizSheetFragment.PARCEL_TYPE_SHEET, type);

        ArrayList<Integer> strList = new ArrayList<>(topicSelected);
        if (topicSelected.size() > 0)
            intent.putIntegerArrayList(QuizSheetFragment.PARCEL_LIST_TOPIC, strList);

        mFragment.setArguments(intent);
        return mFragment;
    }

    public static QuizSheetFragment newInstance(int type) {
        return newInstance(type, new ArrayList<>());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            type = getArguments().getInt(PARCEL_TYPE_SHEET);
            idTopicSelected = getArguments().getIntegerArrayList(PARCEL_LIST_TOPIC);
        }
        // Created and wired once here, but started only after a sheet has been loaded, or on
        // resume.
        myTimer = new SheetTimer(TIMER_ID);
        myTimer.addListener(this);

        // Reads currentQuiz when the Runnable runs, not when it is created.
        setCurrentItem = () -> mBinding.pager.setCurrentItem(currentQuiz);

        actionExitSheet = () -> exit();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentQuizSheetBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity.getToolbar().setVisibility(View.GONE);

        Drawable circularProgressAnimatedDrawable = mBinding.progressBar.getIndeterminateDrawable();
        circularProgressAnimatedDrawable.setColorFilter(ContextCompat.getColor(activity, R.color.orange500), PorterDuff.Mode.SRC_IN);

        // Keeps three pages on each side of the current one alive.
        mBinding.pager.setOffscreenPageLimit(3);
        mBinding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                sheetTabScrollView.setCurrentQuiz(position);

                // 0 = false, 1 = true, 2 = no answer
                if (licenseType != null && !licenseType.isHasAnswer()) {
                    switch (listItemQuizzes.get(position).getQuizAnswer()) {
                        case 2:
                            mBinding.responseTrue.setChecked(false);
                            mBinding.responseFalse.setChecked(false);
                            break;
                        case 0:
                            mBinding.responseFalse.setChecked(true);
                            mBinding.responseTrue.setChecked(false);
                            break;
                        case 1:
                            mBinding.responseTrue.setChecked(true);
                            mBinding.responseFalse.setChecked(false);
                            break;
                    }
                }

                // The manual button is shown only when the quiz has a positive manual reference.
                if (listQuiz.get(position).getManual() > 0)
                    mBinding.manual.setVisibility(View.VISIBLE);
                else
                    mBinding.manual.setVisibility(View.GONE);

                // Set before printNumber so the counter and later answers refer to the new page;
                // any speech still running is stopped so it does not continue over a different
                // question.
                currentQuiz = position;
                printNumber(position);

                if (TTSObject != null && TTSObject.isSpeaking()) {
                    TTSObject.stop();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The answer group is enabled only while the pager is idle (state 0) and disabled
                // while it is being dragged or settling.
                if (state == 0) {
                    mBinding.responseGroup.setEnabled(true);
                } else {
                    mBinding.responseGroup.setEnabled(false);
                }
            }
        });

        mBinding.containerHome.setOnClickListener(v -> exit());
        mBinding.imgHome.setOnClickListener(v -> exit());

        // Forcing validation makes the sheet ask for confirmation when some questions are still
        // unanswered.
        mBinding.containerFinish.setOnClickListener(v -> validateSheet(true));
        mBinding.imgFinish.setOnClickListener(v -> validateSheet(true));

        // Speaks the question text, followed by each answer text and a line break for license
        // types with multiple answers; QUEUE_FLUSH replaces any speech in progress, and the quiz's
        // original id serves as the utterance id. An index outside the list, such as when no quiz
        // is loaded, is silently ignored.
        mBinding.tts.setOnClickListener(v -> {
            try {
                Quiz _quiz = listQuiz.get(currentQuiz);

                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(_quiz.getText());

                if (licenseType.isHasAnswer()) {
                    for (QuizAnswer _quiz_answer : _quiz.getQuizanswerList()) {
                        stringBuilder.append(_quiz_answer.getText());
                        stringBuilder.append("\n ");
                    }
                }

                TTSObject.speak(stringBuilder.toString(), TextToSpeech.QUEUE_FLUSH, null, listQuiz.get(currentQuiz).getOriginalId());

            } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
            }
        });


        FirebaseAnalyticsController.getInstance().sendScreen(activity, QuizSheetFragment.class.getSimpleName());
    }

    /**
     * The speak button stays hidden until the engine reports a non-error status, and stays hidden
     * if setting the Italian locale or the 1.2 speech rate throws IllegalArgumentException.
     */
    private void initializeTTSObject() {
        mBinding.tts.setVisibility(View.GONE);
        TTSObject = new TextToSpeech(activity, status -> {
            if (status != TextToSpeech.ERROR) {
                try {
                    TTSObject.setLanguage(Locale.ITALY);
                    TTSObject.setSpeechRate(1.2f);
                    mBinding.tts.setVisibility(View.VISIBLE);
                } catch (IllegalArgumentException ex) {
                    mBinding.tts.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // With no license type, no sheet is requested and the progress bar is never hidden.
        licenseType = AccountController.getInstance().getCurrentUser().getLicenseType();

        if (licenseType != null) {

            Single<List<Quiz>> single = null;

            // Start time used only to log how long sheet generation took.
            long time = System.currentTimeMillis();

            mBinding.responseGroup.setVisibility(licenseType.isHasAnswer() ? View.GONE : View.VISIBLE);

            switch (type) {
                case 0:
                    single = SheetManager.rxGenerateSheet(licenseType);
                    break;
                case 1:
                    single = SheetManager.rxGenerateSheet(licenseType, idTopicSelected);
                    break;
                case 2:
                    single = SheetManager.rxGenerateSheetForError(licenseType);
                    break;
                case 3:
                    single = SheetManager.rxGenerateSheetForError(licenseType, idTopicSelected);
                    break;
            }

            if (single != null) {
                // Generation runs on a computation thread and the result is delivered on the main
                // thread so views can be touched; the subscription is registered through
                // addDisposable.
                single
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SingleObserver<List<Quiz>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);
                            }

                            @Override
                            public void onSuccess(List<Quiz> _list_quiz) {
                                // A non-empty list is stored, shown and then given speech support;
                                // an empty list only hides the spinner and shows a message.
                                if (_list_quiz.size() > 0) {
                                    long finishTime = System.currentTimeMillis() - time;
                                    Log.e(TAG, "Sheet generate in " + String.valueOf(finishTime) + " millis");

                                    listQuiz = _list_quiz;
                                    manageListQuiz();
                                    try {
                                        initializeTTSObject();
                                    } catch (Exception e) {
                                        mBinding.tts.setVisibility(View.GONE);
                                    }
                                } else {
                                    mBinding.progressBar.setVisibility(View.GONE);
                                    activity.showToastLong(R.string.sheet_no_quiz);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors are logged, the progress bar is hidden and a message is
                                // shown.
                                Log.e(TAG, e.toString());
                                mBinding.progressBar.setVisibility(View.GONE);
                                activity.showToastLong(R.string.sheet_no_quiz);
                            }
                        });
            }
        }
    }

    /**
     * Order matters: the adapter is set first, then one answer item is built per quiz, then the
     * indicator is built with that count, initUI runs, and only then does the timer start.
     */
    private void manageListQuiz() {
        mBinding.progressBar.setVisibility(View.GONE);

        // Answers chosen inside a page of the adapter come back here as an int and go to
        // manageAnswer(int).
        mBinding.pager.setAdapter(new SheetPagerAdapter(activity, listQuiz, (position, quiz, quizAnswer) -> manageAnswer(quizAnswer)));

        for (int i = 0; i < listQuiz.size(); i++) {
            ItemQuizzes _itemQuizzes = new ItemQuizzes();
            if (licenseType != null) {
                _itemQuizzes.setLicenseType(licenseType.getId());
            }
            _itemQuizzes.setIdQuiz(listQuiz.get(i).getId());
            _itemQuizzes.setIdTopic(listQuiz.get(i).getTopic());

            // Quizzes that request an answer start as ANSWER_WITH_ANSWER_NONE; the others keep the
            // default value of ItemQuizzes.
            if (listQuiz.get(i).isRequestedAnswer()) {
                _itemQuizzes.setQuizAnswer(ItemQuizzes.ANSWER_WITH_ANSWER_NONE);
            }

            listItemQuizzes.add(_itemQuizzes);
        }

        // One tab per answer item, all created with the off layout; manageAnswer later switches
        // single tabs to the on layout.
        sheetTabScrollView = new SheetTabScrollView(activity, listItemQuizzes.size(), R.layout.item_indicator_off);
        mBinding.indicator.addView(sheetTabScrollView);
        sheetTabScrollView.setOnTabChangeListner(this);
        sheetTabScrollView.setCurrentQuiz(currentQuiz);

        initUI();
        printNumber(0);

        // Minutes are turned into seconds, for example 30 gives 1800; with 0 the display reads
        // "00:00" and no timer is started.
        currentTimer = licenseType.getTime() * 60L;
        printTimer();

        startTime = Calendar.getInstance().getTimeInMillis();

        if (currentTimer > 0)
            startTimer();
    }

    /**
     * Requires a non-empty listQuiz, because it reads the first quiz; the only caller runs after
     * an empty result has already been rejected.
     */
    private void initUI() {

        mBinding.timer.setVisibility(View.VISIBLE);
        mBinding.responseGroup.setVisibility(licenseType != null
                && licenseType.isHasAnswer()
                ? View.GONE
                : View.VISIBLE
        );

        if (listQuiz.get(0).getManual() > 0) {
            mBinding.manual.setVisibility(View.VISIBLE);
        } else {
            mBinding.manual.setVisibility(View.GONE);
        }

        // Opens the manual detail for whichever quiz is current at click time.
        mBinding.manual.setOnClickListener(v -> activity.startFragment(DetailManualFragment.newInstance(listQuiz.get(currentQuiz).getId(), listQuiz.get(currentQuiz).getManual()), TheoryActivity.class));

        RealmList<Language> myLanguageList = AccountController.getInstance().getCurrentUser().getLicenseType().getLanguages();

        String stringA = getString(R.string.vero);
        String stringB = getString(R.string.falso);

        // The labels from string resources are replaced by fixed labels for four language codes,
        // but only when the license has languages and a non-empty code is set; other codes keep
        // the resource labels.
        if (myLanguageList.size() > 0 && SharedController.getInstance().languageCode != null && !SharedController.getInstance().languageCode.equals("")) {
            switch (SharedController.getInstance().languageCode) {
                case "en":
                    stringA = "True";
                    stringB = "False";
                    break;
                case "es":
                    stringA = "Verdadero";
                    stringB = "Falso";
                    break;
                case "fr":
                    stringA = "Vrai";
                    stringB = "Faux";
                    break;
                case "de":
                    stringA = "Wahr";
                    stringB = "Falsch";
                    break;
            }
        }

        mBinding.responseTrue.setText(stringA);
        mBinding.responseFalse.setText(stringB);

        // The backgrounds follow the checked state, including changes made in code by
        // onPageSelected and manageAnswer.
        mBinding.responseTrue.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mBinding.responseTrue.setBackground(ContextCompat.getDrawable(activity, R.drawable.radius_background_darkgreen500));
            } else {
                mBinding.responseTrue.setBackground(ContextCompat.getDrawable(activity, R.drawable.radius_background_bluegray200));
            }
        });

        mBinding.responseFalse.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mBinding.responseFalse.setBackground(ContextCompat.getDrawable(activity, R.drawable.radius_background_red500));
            } else {
                mBinding.responseFalse.setBackground(ContextCompat.getDrawable(activity, R.drawable.radius_background_bluegray200));
            }
        });

        // An answer is recorded only when the button is checked after the click.
        mBinding.responseTrue.setOnClickListener(v -> {
            if (mBinding.responseTrue.isChecked()) {
                manageAnswer(true);
            }
        });

        mBinding.responseFalse.setOnClickListener(v -> {
            if (mBinding.responseFalse.isChecked()) {
                manageAnswer(false);
            }
        });

        activity.push(actionExitSheet);

    }

    /**
     * Stores the answer on the current item, keeps the two buttons exclusive, marks the indicator
     * tab as answered, and after 100 ms moves to the page after currentQuiz as read at that
     * moment, so a swipe made in between shifts the target.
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

        sheetTabScrollView.itemChanged(currentQuiz, R.layout.item_indicator_on);

        mBinding.getRoot().postDelayed(() -> mBinding.pager.setCurrentItem(currentQuiz + 1), 100);
    }

    /**
     * Same flow for answers from the adapter: the int is stored unchanged, the tab is marked, and
     * the pager advances after 100 ms.
     */
    private void manageAnswer(int quizAnswer){
        listItemQuizzes.get(currentQuiz).setQuizAnswer(quizAnswer);

        sheetTabScrollView.itemChanged(currentQuiz, R.layout.item_indicator_on);

        mBinding.getRoot().postDelayed(() -> mBinding.pager.setCurrentItem(currentQuiz + 1), 100);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The timer starts only when currentTimer is below the full duration in seconds.
        if (currentTimer < licenseType.getTime() * 60L) {
            startTimer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the countdown so no time is consumed while the fragment is not resumed, and
        // silences any speech.
        stopTimer();

        if (TTSObject != null && TTSObject.isSpeaking()) {
            TTSObject.stop();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (TTSObject != null) {
            if (TTSObject.isSpeaking()) {
                TTSObject.stop();
            }
            // Releases the speech engine once the fragment is destroyed.
            TTSObject.shutdown();
        }

    }

    //region Timer
    private void startTimer() {
        // A running timer is stopped before start is called again with the same arguments.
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

    /**
     * With quizzes loaded and time left, the user is asked to confirm; yes finishes the activity
     * and dismissal pushes the exit action again. With quizzes loaded but no time left nothing
     * happens, and with no quizzes the activity finishes at once.
     */
    private void exit() {

        if (listQuiz.size() > 0) {
            if (currentTimer > 0) {
                MAlertDialog sheetDialog = new MAlertDialog(activity);
                sheetDialog.setTitle(R.string.pay_attention);
                sheetDialog.setMessage(getString(R.string.sheet_uncompleted));
                sheetDialog.setPositiveButton(getString(android.R.string.yes), (dialog, which) -> activity.finish());
                sheetDialog.setNegativeButton(getString(android.R.string.no), (dialog, which) -> dialog.dismiss());
                sheetDialog.setOnDismiss(dialog -> activity.push(actionExitSheet));
                sheetDialog.setCancelable(false);
                sheetDialog.show();
            }
        } else {
            activity.finish();
        }
    }

    /**
     * Counts the items whose answer equals their own getAnswerNone value. A forced call with
     * unanswered items shows a dialog with that count; otherwise the evaluation starts directly,
     * guarded by stopValidate. With an empty listQuiz nothing happens.
     */
    private void validateSheet(boolean force) {
        if (listQuiz.size() > 0) {

            int answerNone = 0;

            for (int i = 0; i < listItemQuizzes.size(); i++) {
                if (listItemQuizzes.get(i).getQuizAnswer() == listItemQuizzes.get(i).getAnswerNone()) {
                    answerNone++;
                }
            }

            if (force && answerNone > 0) {
                MAlertDialog alertDialog = new MAlertDialog(activity);
                alertDialog.setTitle(R.string.pay_attention);
                alertDialog.setMessage(getString(R.string.sheet_empty_answer, answerNone));
                alertDialog.setPositiveButton(getString(android.R.string.yes), (dialog, which) -> {
                    // Elapsed seconds: a 30-minute license with 600 seconds left gives 1800 - 600
                    // = 1200.
                    long totalTime = (licenseType.getTime() * 60L) - currentTimer;
                    FirebaseAnalyticsController.getInstance().sendCustomEvent("custom_action_quiz_not_completed", "Scheda non completata");
                    // The overload that takes topics is used only when a non-empty topic list is
                    // present.
                    if (idTopicSelected == null || idTopicSelected.size() == 0) {
                        activity.startFragment(QuizEvaluationFragment.newInstance(type, listQuiz, listItemQuizzes, startTime, totalTime, 7), QuizActivity.class);
                    } else {
                        activity.startFragment(QuizEvaluationFragment.newInstance(type, idTopicSelected, listQuiz, listItemQuizzes, startTime, totalTime, 7), QuizActivity.class);
                    }
                    activity.finish();
                });
                alertDialog.setNegativeButton(getString(android.R.string.no), (dialog, which) -> dialog.dismiss());
                alertDialog.setCancelable(false);
                alertDialog.show();
            } else {
                if (!stopValidate) {
                    stopValidate = true;
                    long totalTime = (licenseType.getTime() * 60L) - currentTimer;
                    if (idTopicSelected == null || idTopicSelected.size() == 0) {
                        activity.startFragment(QuizEvaluationFragment.newInstance(type, listQuiz, listItemQuizzes, startTime, totalTime, 7), QuizActivity.class);
                    } else {
                        activity.startFragment(QuizEvaluationFragment.newInstance(type, idTopicSelected, listQuiz, listItemQuizzes, startTime, totalTime, 7), QuizActivity.class);
                    }
                    activity.finish();
                }
            }
        }

    }

    private void printNumber(int position) {
        // The shown position is 1-based: page 0 of a 40-quiz sheet is passed as "1" and "40".
        mBinding.currentQuestion.setText(activity.getString(R.string.question_text_formatter, String.valueOf(position + 1), String.valueOf(listQuiz.size())));
    }

    private void printTimer() {
        StringBuilder timerBuilder = new StringBuilder();
        // Formats as mm:ss, padding minutes below 600 seconds and seconds below 10: 545 gives "0"
        // + "9" + ":" + "0" + "5" = "09:05", and 1805 gives "30:05".
        timerBuilder.append(currentTimer > 599 ? "" : "0");
        timerBuilder.append(String.valueOf((int) (currentTimer / 60)));
        timerBuilder.append(":");
        timerBuilder.append(currentTimer % 60 <= 9 ? "0" : "");
        timerBuilder.append(String.valueOf((int) (currentTimer % 60)));

        mBinding.timer.setText(timerBuilder.toString());
    }
    //endregion

    //region MenuItems
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_session, menu);
    }
    //endregion

    //region Interface

    @Override
    public void onSheetTimerSignal(int id) {

        // The display is printed before the decrement, so the first signal still shows the full
        // time. Only an exact zero triggers an unforced validation, which skips the
        // unanswered-questions dialog.
        if (id == TIMER_ID) {
            printTimer();
            currentTimer--;

            if (currentTimer == 0) {
                validateSheet(false);
            }
        }
    }
    //endregion

    @Override
    public void onScroll(int position, int millis) {
        // The page index is updated at once, but the pager move is delayed by millis and any
        // earlier pending move is cancelled.
        currentQuiz = position;
        mBinding.getRoot().removeCallbacks(setCurrentItem);
        mBinding.getRoot().postDelayed(setCurrentItem, millis);
    }
}

/*
 * Runs a timed practice quiz sheet. It reads the current user's license type, builds a list of
 * quizzes off the main thread and shows one per page in a ViewPager, with a tab strip as the page
 * indicator. Each quiz has a matching ItemQuizzes record at the same index that holds the user's
 * answer; answers come from the true/false buttons or from the pager adapter's callback, and both
 * paths mark the indicator and move to the next page. A SheetTimer counts elapsed seconds for an
 * mm:ss display, stopping on pause and restarting on resume. Finishing opens an evaluation
 * fragment with the quizzes, the answers, the start time and the elapsed seconds, and a
 * text-to-speech button reads the current question aloud.
 */
package com.evnorio.guidaevai.fragments.quiz;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.SecondActivity;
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
import com.evnorio.guidaevai.databinding.FragmentQuizSheetExerciseBinding;
import com.evnorio.guidaevai.dialog.MAlertDialog;
import com.evnorio.guidaevai.fragments.BaseFragment;
import com.evnorio.guidaevai.fragments.theory.DetailManualFragment;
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

/**
 * Listens both to the timer, for one-second ticks, and to the tab strip, for taps that jump to
 * another quiz.
 */
public class QuizSheetExerciseFragment extends BaseFragment implements SheetTimer.SheetTimerListener, SheetTabScrollView.OnTabChangeListner {
    private final String               TAG                     = QuizSheetExerciseFragment.class.getSimpleName();
    private final static String        PARCEL_ID_MANUAL_BOOK   = "PARCEL_ID_MANUAL_BOOK";
    private final static String        PARCEL_MANUALS          = "PARCEL_MANUALS";

    /**
     * Given to the SheetTimer and checked in onSheetTimerSignal, so only signals carrying this id
     * advance the count.
     */
    private static final int TIMER_ID = 1;


    private FragmentQuizSheetExerciseBinding mBinding;

    /**
     * Index-aligned with listItemQuizzes: entry i of that list is built from entry i here in
     * manageListQuiz, and currentQuiz indexes both lists.
     */
    private List<Quiz>        listQuiz         = new ArrayList<>();
    private List<ItemQuizzes> listItemQuizzes  = new ArrayList<>();
    private SheetTabScrollView sheetTabScrollView;
    private SheetTimer myTimer;

    /**
     * Elapsed seconds, incremented on each timer signal and reset to 0 when the sheet is built;
     * onResume restarts the timer only when this is above zero.
     */
    private long currentTimer;

    /**
     * Index of the page shown, set by onPageSelected and by onScroll from the tab strip.
     */
    private int currentQuiz            = 0;
    private int idManualBook;
    private int manuals[];

    private long startTime;
    private LicenseType licenseType;

    /**
     * Kept as a field so onScroll can remove an already posted copy before posting it again; the
     * lambda reads currentQuiz when it runs, not when it is created.
     */
    private Runnable setCurrentItem;
    /**
     * Handed to the activity's push in initUI and again when the exit dialog is dismissed.
     */
    private Runnable actionExitSheet;

    // Text to speech object
    private TextToSpeech TTSObject;

    public QuizSheetExerciseFragment() {
    }

    /**
     * Stores the manual id and manual array in the arguments bundle; onCreate reads them back.
     */
    public static QuizSheetExerciseFragment newInstance(int idManualBook, int[] manuals) {
        QuizSheetExerciseFragment f = new QuizSheetExerciseFragment();
        Bundle b = new Bundle();
        b.putInt(PARCEL_ID_MANUAL_BOOK, idManualBook);
        b.putIntArray(PARCEL_MANUALS, manuals);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            idManualBook = getArguments().getInt(PARCEL_ID_MANUAL_BOOK);
            manuals = getArguments().getIntArray(PARCEL_MANUALS);
        }
        // Created here but started only in manageListQuiz, once there are quizzes to time.
        myTimer = new SheetTimer(TIMER_ID);
        myTimer.addListener(this);
        setCurrentItem = () -> mBinding.pager.setCurrentItem(currentQuiz);
        actionExitSheet = () -> this.exit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentQuizSheetExerciseBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hides the activity toolbar while the sheet is shown.
        activity.getToolbar().setVisibility(View.GONE);

        mBinding.progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(activity, R.color.orange500), PorterDuff.Mode.SRC_IN);
        // Keeps up to three pages on each side of the current one alive, so nearby quiz pages are
        // not rebuilt on each swipe.
        mBinding.pager.setOffscreenPageLimit(3);

        mBinding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Both buttons are disabled at once, then restored after 750 ms from the answer
                // stored for this position. Example: stored answer 1 checks True and keeps both
                // disabled; 2 leaves both unchecked and enabled. The restore is skipped when
                // licenseType is null or has an answer list, since the buttons are hidden then.
                sheetTabScrollView.setCurrentQuiz(position);
                mBinding.responseTrue.setEnabled(false);
                mBinding.responseFalse.setEnabled(false);
                mBinding.getRoot().postDelayed(() -> {
                    if (licenseType == null || licenseType.isHasAnswer()) return;
                    // 0 = false, 1 = true, 2 = not answered
                    switch (listItemQuizzes.get(position).getQuizAnswer()) {
                        case 0:
                            mBinding.responseTrue.setEnabled(false);
                            mBinding.responseFalse.setEnabled(false);

                            mBinding.responseFalse.setChecked(true);
                            mBinding.responseTrue.setChecked(false);
                            break;
                        case 1:
                            mBinding.responseTrue.setEnabled(false);
                            mBinding.responseFalse.setEnabled(false);

                            mBinding.responseTrue.setChecked(true);
                            mBinding.responseFalse.setChecked(false);
                            break;
                        case 2:
                            mBinding.responseTrue.setEnabled(true);
                            mBinding.responseFalse.setEnabled(true);

                            mBinding.responseTrue.setChecked(false);
                            mBinding.responseFalse.setChecked(false);
                            break;
                    }
                }, 750);
                // The delayed task uses the captured position, so updating currentQuiz here does
                // not change which stored answer it restores.
                currentQuiz = position;
                printNumber(position);
                // Speech for the previous quiz is cut off as soon as another page is selected.
                if (TTSObject.isSpeaking())
                    TTSObject.stop();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 0 is ViewPager's idle state, so the answer group accepts input only while
                // the pager is not being dragged or settling.
                if (state == 0)
                    mBinding.responseGroup.setEnabled(true);
                else
                    mBinding.responseGroup.setEnabled(false);
            }
        });

        mBinding.containerHome.setOnClickListener(view1 -> exit());

        mBinding.imgHome.setOnClickListener(view1 -> exit());

        // Finishing goes through validateSheet(true), which warns first if any quiz is still
        // unanswered.
        mBinding.containerFinish.setOnClickListener(view12 -> validateSheet(true));

        mBinding.imgFinish.setOnClickListener(view12 -> validateSheet(true));
        try {
        // First engine, used until initializeTTSObject replaces it once the quizzes have loaded;
        // if construction throws, the speak button is hidden.
        TTSObject = new TextToSpeech(getActivity(), status -> {
            if (status != TextToSpeech.ERROR) {
                TTSObject.setLanguage(Locale.ITALY);
                TTSObject.setSpeechRate(1.3f);
            }
        });
        } catch (Exception ex) {
            mBinding.tts.setVisibility(View.GONE);
        }

        // Builds the phrase from the question text and, when the license type has an answer list,
        // each answer's text followed by a newline. QUEUE_FLUSH drops any speech already queued,
        // and the quiz's original id is the utterance id. Before the quizzes load, the list is
        // empty and the IndexOutOfBoundsException is caught and ignored.
        mBinding.tts.setOnClickListener(view13 -> {
            try {
                Quiz quiz = listQuiz.get(currentQuiz);
                StringBuilder phraseToSay = new StringBuilder();
                phraseToSay.append(quiz.getText());
                if (licenseType.isHasAnswer()) {
                    for (QuizAnswer ans : quiz.getQuizanswerList()) {
                        phraseToSay.append(ans.getText());
                        phraseToSay.append("\n ");
                    }
                }
                TTSObject.speak(phraseToSay.toString(), TextToSpeech.QUEUE_FLUSH, null, listQuiz.get(currentQuiz).getOriginalId());
            } catch (IndexOutOfBoundsException e) {
            }
        });

        FirebaseAnalyticsController.getInstance().sendScreen(activity, "QuizSheetExerciseFragment");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With a null license type nothing is generated and the progress bar stays visible.
        licenseType = AccountController.getInstance().getCurrentUser().getLicenseType();
        if (licenseType != null) {
            final long time = System.currentTimeMillis();
            // Hides the true/false group when the license type has an answer list, since answers
            // then come from the pager adapter.
            mBinding.responseGroup.setVisibility(licenseType.isHasAnswer() ? View.GONE : View.VISIBLE);
            // Generation runs on the computation scheduler and results come back on the main
            // thread; the subscription is given to addDisposable.
            SheetManager.rxGenerateSheetForExercise(licenseType, manuals)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<List<Quiz>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onSuccess(List<Quiz> list) {
                            // An empty list hides the progress bar and shows a toast; no pager,
                            // indicator or timer is set up in that case.
                            if (list.size() > 0) {
                                Log.e("QuizSheetFragment", "Sheet generate in " + String.valueOf(System.currentTimeMillis() - time) + " millis");
                                listQuiz = list;
                                manageListQuiz();
                                try {
                                    // Recreates the speech engine now that there are quizzes to
                                    // read; any failure hides the button and is reported to
                                    // Crashlytics.
                                    initializeTTSObject();
                                } catch (Exception ex) {
                                    mBinding.tts.setVisibility(View.GONE);
                                    FirebaseCrashlytics.getInstance().recordException(ex);
                                }
                            } else {
                                mBinding.progressBar.setVisibility(View.GONE);
                                activity.showToastLong(R.string.sheet_no_quiz);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors end the same way as an empty list: progress bar hidden and
                            // the same toast shown.
                            Log.e("QuizSheetFragment", e.toString());
                            mBinding.progressBar.setVisibility(View.GONE);
                            activity.showToastLong(R.string.sheet_no_quiz);
                        }
                    });
        }
    }

    /**
     * Sets up the pager adapter, whose callback ignores position and quiz and passes only the
     * answer to manageAnswer(int). It then builds one ItemQuizzes per quiz, adds the indicator,
     * and starts the timer from zero.
     */
    private void manageListQuiz() {
        mBinding.progressBar.setVisibility(View.GONE);
        mBinding.pager.setAdapter(new SheetPagerAdapter(activity, listQuiz, (fromPosition, quiz, answer) -> this.manageAnswer(answer)));
        for (int i = 0; i < listQuiz.size(); i++) {
            ItemQuizzes itemQuiz = new ItemQuizzes();
            if (licenseType != null)
                itemQuiz.setLicenseType(licenseType.getId());
            itemQuiz.setIdQuiz(listQuiz.get(i).getId());
            itemQuiz.setIdTopic(listQuiz.get(i).getTopic());
            // Quizzes that request an answer start as ANSWER_WITH_ANSWER_NONE; the others keep
            // ItemQuizzes' default value.
            if (listQuiz.get(i).isRequestedAnswer())
                itemQuiz.setQuizAnswer(ItemQuizzes.ANSWER_WITH_ANSWER_NONE);
            listItemQuizzes.add(itemQuiz);

        }
        // One tab per quiz, each starting with the "off" layout; tabs change later through
        // itemChanged.
        sheetTabScrollView = new SheetTabScrollView(activity, listItemQuizzes.size(), R.layout.item_indicator_off);
        mBinding.indicator.addView(sheetTabScrollView);
        sheetTabScrollView.setOnTabChangeListner(this);
        sheetTabScrollView.setCurrentQuiz(currentQuiz);

        initUI();
        printNumber(0);

        currentTimer = 0;
        startTimer();
        printTimer();

        // Wall-clock start in milliseconds, passed to the evaluation fragment together with the
        // elapsed seconds.
        startTime = Calendar.getInstance().getTimeInMillis();
    }

    private void initUI() {
        mBinding.timer.setVisibility(View.VISIBLE);
        mBinding.responseGroup.setVisibility((licenseType != null && licenseType.isHasAnswer()) ? View.GONE : View.VISIBLE);
        mBinding.manual.setVisibility(View.VISIBLE);
        mBinding.tts.setVisibility(View.VISIBLE);

        // Opens the manual entry for the quiz on screen, read from currentQuiz at click time,
        // inside TheoryActivity.
        mBinding.manual.setOnClickListener(view -> activity.startFragment(DetailManualFragment.newInstance(listQuiz.get(currentQuiz).getId(), listQuiz.get(currentQuiz).getManual()), TheoryActivity.class));

        RealmList<Language> languageList = AccountController.getInstance().getCurrentUser().getLicenseType().getLanguages();
        String positive = getString(R.string.vero);
        String negative = getString(R.string.falso);
        // The labels default to string resources. They switch to fixed words only when the license
        // type has at least one language and the shared language code is one of de, fr, es or en;
        // any other or empty code keeps the defaults.
        if (languageList.size() > 0 && SharedController.getInstance().languageCode != null && !SharedController.getInstance().languageCode.equals(""))
            switch (SharedController.getInstance().languageCode) {
                case "de": {
                    positive = "Wahr";
                    negative = "Falsch";
                    break;
                }
                case "fr": {
                    positive = "Vrai";
                    negative = "Faux";
                    break;
                }
                case "es": {
                    positive = "Verdadero";
                    negative = "Falso";
                    break;
                }
                case "en": {
                    positive = "True";
                    negative = "False";
                    break;
                }
            }
        mBinding.responseTrue.setText(positive);
        mBinding.responseFalse.setText(negative);

        // Check state drives the colour: checked True turns dark green, checked False turns red,
        // and either one unchecked goes back to blue-gray.
        mBinding.responseTrue.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mBinding.responseTrue.setBackground(ContextCompat.getDrawable(activity, R.drawable.radius_background_darkgreen500));
            } else
                mBinding.responseTrue.setBackground(ContextCompat.getDrawable(activity, R.drawable.radius_background_bluegray200));
        });
        mBinding.responseFalse.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mBinding.responseFalse.setBackground(ContextCompat.getDrawable(activity, R.drawable.radius_background_red500));
            } else
                mBinding.responseFalse.setBackground(ContextCompat.getDrawable(activity, R.drawable.radius_background_bluegray200));
        });
        // A click counts as an answer only if it leaves the button checked.
        mBinding.responseTrue.setOnClickListener(v -> {
            if (mBinding.responseTrue.isChecked())
                manageAnswer(true);
        });
        mBinding.responseFalse.setOnClickListener(v -> {
            if (mBinding.responseFalse.isChecked())
                manageAnswer(false);
        });

        // The exit action is pushed only when hosted by SecondActivity.
        if (activity instanceof SecondActivity)
            activity.push(actionExitSheet);
    }

    /**
     * Stores ANSWER_TRUE or ANSWER_FALSE for currentQuiz and locks both buttons. It then compares
     * the answer with the quiz's isResult and shows a correct or wrong overlay for 750 ms.
     * Example: isResult true and answer false shows the red overlay, and setCurrentItem marks the
     * tab with the false layout.
     */
    private void manageAnswer(boolean answer) {
        if (answer) {
            listItemQuizzes.get(currentQuiz).setQuizAnswer(ItemQuizzes.ANSWER_TRUE);
            mBinding.responseTrue.setEnabled(false);
            mBinding.responseFalse.setEnabled(false);

            mBinding.responseTrue.setChecked(true);
            mBinding.responseFalse.setChecked(false);
        } else {
            listItemQuizzes.get(currentQuiz).setQuizAnswer(ItemQuizzes.ANSWER_FALSE);
            mBinding.responseTrue.setEnabled(false);
            mBinding.responseFalse.setEnabled(false);

            mBinding.responseFalse.setChecked(true);
            mBinding.responseTrue.setChecked(false);
        }
        if (listQuiz.get(currentQuiz).isResult() == answer) {
            mBinding.singleEvaluationBlur.setBackgroundColor(ContextCompat.getColor(activity, R.color.tealA700));
            mBinding.singleEvaluationImg.setImageResource(R.drawable.ic_emoticon_win_white_36dp);
            mBinding.singleEvaluationText.setText(R.string.sheet_quiz_correct);
        } else {
            mBinding.singleEvaluationBlur.setBackgroundColor(ContextCompat.getColor(activity, R.color.redA200));
            mBinding.singleEvaluationImg.setImageResource(R.drawable.ic_emoticon_lose_white_36dp);
            mBinding.singleEvaluationText.setText(R.string.sheet_quiz_wrong);
        }

        mBinding.singleEvaluation.setVisibility(View.VISIBLE);
        mBinding.singleEvaluation.postDelayed(() -> mBinding.singleEvaluation.setVisibility(View.GONE), 750);
        setCurrentItem(answer);
    }

    /**
     * Stores the adapter's value as given and marks the tab with the neutral "on" layout, since no
     * right or wrong is judged here, then advances.
     */
    private void manageAnswer(int quizAnswer) {
        listItemQuizzes.get(currentQuiz).setQuizAnswer(quizAnswer);
        sheetTabScrollView.itemChanged(currentQuiz, R.layout.item_indicator_on);
        // currentQuiz + 1 is read when the post runs, 100 ms later.
        mBinding.getRoot().postDelayed(() -> mBinding.pager.setCurrentItem(currentQuiz + 1), 100);
    }

    /**
     * Marks the current tab as right or wrong by comparing the answer with isResult, then moves to
     * the next page after 100 ms.
     */
    private void setCurrentItem(boolean answer) {
        if (listQuiz.get(currentQuiz).isResult() == answer)
            sheetTabScrollView.itemChanged(currentQuiz, R.layout.item_indicaton_true);
        else
            sheetTabScrollView.itemChanged(currentQuiz, R.layout.item_indicator_false);
        mBinding.getRoot().postDelayed(() -> mBinding.pager.setCurrentItem(currentQuiz + 1), 100);
    }

    /**
     * Hides the speak button and shuts down the old engine before creating a new one; the button
     * shows again only if initialisation reports no error.
     */
    private void initializeTTSObject() {
        mBinding.tts.setVisibility(View.GONE);
        if (TTSObject != null)
            TTSObject.shutdown();
        TTSObject = new TextToSpeech(activity, status -> {
            if (status != TextToSpeech.ERROR) {
                TTSObject.setLanguage(Locale.ITALY);
                TTSObject.setSpeechRate(1.2f);
                mBinding.tts.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only after at least one tick has been counted; before that, manageListQuiz is
        // what starts the timer.
        if (currentTimer > 0)
            startTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the timer so time spent in the background is not counted, and stops any speech in
        // progress.
        stopTimer();
        if (TTSObject.isSpeaking())
            TTSObject.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (TTSObject.isSpeaking()){
            TTSObject.stop();
        }
        // Releases the speech engine when the fragment is destroyed.
        TTSObject.shutdown();
    }

    /**
     * Asks for confirmation before leaving an unfinished sheet: yes finishes the activity, and no
     * dismisses the dialog. It cannot be cancelled, so only these buttons close it, and its
     * dismiss handler pushes actionExitSheet again.
     */
    private void exit() {
        MAlertDialog dialog = new MAlertDialog(activity);
        dialog.setTitle(R.string.pay_attention);
        dialog.setMessage(getString(R.string.sheet_uncompleted));
        dialog.setPositiveButton(getString(android.R.string.yes), (dialog1, which) -> activity.finish());
        dialog.setNegativeButton(getString(android.R.string.no), (dialog12, which) -> dialog12.dismiss());
        dialog.setOnDismiss(dialogInterface -> activity.push(actionExitSheet));
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Counts items whose answer still equals their getAnswerNone() value. When showDialog is set
     * and that count is above zero, it asks for confirmation and shows the count; otherwise it
     * goes straight to the evaluation and finishes this activity.
     */
    private void validateSheet(boolean showDialog) {
        int emptyAnswer = 0;
        for (int i = 0; i < listItemQuizzes.size(); i++) {
            if (listItemQuizzes.get(i).getQuizAnswer() == listItemQuizzes.get(i).getAnswerNone()) {
                emptyAnswer++;
            }
        }

        if (showDialog && emptyAnswer > 0) {
            MAlertDialog dialog = new MAlertDialog(activity);
            dialog.setTitle(R.string.pay_attention);
            dialog.setMessage(getString(R.string.sheet_empty_answer, emptyAnswer));
            dialog.setPositiveButton(getString(android.R.string.yes), (dialog1, which) -> {
                FirebaseAnalyticsController.getInstance().sendCustomEvent("custom_action_quiz_not_completed", "Scheda non completata");
                // The evaluation gets the same index-aligned lists, the start time and the elapsed
                // seconds.
                activity.startFragment(QuizEvaluationExerciseFragment.newInstance(idManualBook, listQuiz, listItemQuizzes, startTime, currentTimer), TheoryActivity.class);
                activity.finish();
            });
            dialog.setNegativeButton(getString(android.R.string.no), (dialog12, which) -> dialog12.dismiss());
            dialog.setCancelable(false);
            dialog.show();
        } else {
            activity.startFragment(QuizEvaluationExerciseFragment.newInstance(idManualBook, listQuiz, listItemQuizzes, startTime, currentTimer), TheoryActivity.class);
            activity.finish();
        }
    }

    /**
     * Stops the timer first when isStarted reports it running, so that a repeat call, as from
     * onResume, restarts it instead of starting it a second time.
     */
    private void startTimer() {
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
     * Shows a 1-based position over the total. Example: position 0 with 30 quizzes passes "1" and
     * "30" to the formatter.
     */
    private void printNumber(int currentPosition) {
        mBinding.currentQuestion.setText(getString(R.string.question_text_formatter, String.valueOf(currentPosition + 1), String.valueOf(listQuiz.size())));
    }

    /**
     * Formats elapsed seconds as mm:ss, dropping the leading zero from 600 seconds on. Examples: 9
     * gives "00:09", 75 gives "01:15" and 605 gives "10:05".
     */
    private void printTimer() {
        String strTimer = "";
        strTimer += (currentTimer > 599) ? "" : "0";
        strTimer += String.valueOf(currentTimer / 60);
        strTimer += ":";
        strTimer += (currentTimer % 60) <= 9 ? "0" : "";
        strTimer += String.valueOf(currentTimer % 60);
        mBinding.timer.setText(strTimer);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_session, menu);
    }

    /**
     * Called by the tab strip. It sets currentQuiz and reposts the page change after the given
     * delay; removing the pending post first means only the last of quick successive taps moves
     * the pager.
     */
    @Override
    public void onScroll(int state, int delay) {
        this.currentQuiz = state;
        mBinding.getRoot().removeCallbacks(setCurrentItem);
        mBinding.getRoot().postDelayed(setCurrentItem, delay);
    }

    @Override
    public void onSheetTimerSignal(int idHandler) {
        if (idHandler == TIMER_ID) {
            currentTimer++;
            printTimer();
        }
    }
}

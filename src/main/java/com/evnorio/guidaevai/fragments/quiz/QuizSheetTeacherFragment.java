/*
 * Runs a timed true/false quiz sheet chosen by id. It loads the sheet, resolves its quiz items,
 * fetches the quizzes, and then builds the pager pages and one answer record per question. It
 * counts the sheet duration down in one-second ticks, and on finish or timeout it passes the
 * quizzes, answers, start time and elapsed seconds to the evaluation screen. The pager, the tab
 * strip and the answer handlers all read and update currentQuiz, and listItemQuizzes matches
 * listQuiz by index. Loading starts in onActivityCreated, and manageListQuiz builds the question
 * UI and starts the countdown once the quizzes arrive.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.QuizActivity;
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
import com.evnorio.guidaevai.data.models.realm.Sheet;
import com.evnorio.guidaevai.databinding.FragmentQuizSheetBinding;
import com.evnorio.guidaevai.dialog.MAlertDialog;
import com.evnorio.guidaevai.fragments.BaseFragment;
import com.evnorio.guidaevai.fragments.theory.DetailManualFragment;
import com.evnorio.guidaevai.utils.SheetTimer;
import com.evnorio.guidaevai.views.SheetTabScrollView;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Receives countdown ticks through SheetTimerListener and tab selections from the indicator strip
 * through OnTabChangeListner.
 */
public class QuizSheetTeacherFragment extends BaseFragment implements SheetTimer.SheetTimerListener, SheetTabScrollView.OnTabChangeListner {

    /**
     * Used as the log tag and as the screen name sent to analytics.
     */
    private final String TAG = "QuizSheetTeacherFragment";

    /**
     * Set in onActivityCreated. When isHasAnswer is false, the true/false buttons are shown;
     * otherwise answers arrive through the pager adapter callback.
     */
    private LicenseType licenseType;

    private FragmentQuizSheetBinding mBinding;

    private static final String PARCEL_ID_SHEET = "PARCEL_ID_SHEET";
    /**
     * onSheetTimerSignal acts only on ticks carrying this id.
     */
    private static final int TIMER_ID = 1;

    /**
     * Read from the arguments in onCreate; it stays 0 when there are no arguments.
     */
    private int teacherIdSheet;
    private Sheet sheet;

    private List<Quiz> listQuiz = new ArrayList<>();
    /**
     * Index i holds the answer to listQuiz.get(i); manageListQuiz fills it once, with one entry
     * per quiz.
     */
    private List<ItemQuizzes> listItemQuizzes = new ArrayList<>();
    /**
     * Index of the question on screen; onPageSelected and onScroll move it, and the answer
     * handlers write to this slot.
     */
    private int currentQuiz = 0;

    private SheetTabScrollView sheetTabScrollView;
    private SheetTimer myTimer;

    private TextToSpeech TTSObject;

    /**
     * setCurrentItem is one shared instance so that onScroll can cancel a pending post before
     * queueing a new one.
     */
    private Runnable setCurrentItem, actionExitSheet;

    /**
     * Remaining seconds, starting at the sheet duration times 60 and lowered by one on each tick.
     */
    private long currentTimer;
    /**
     * Wall-clock milliseconds taken when the countdown first starts; it is passed on to the
     * evaluation screen.
     */
    private long startTime;

    public static QuizSheetTeacherFragment newInstance(int idSheet) {
        QuizSheetTeacherFragment fragment = new QuizSheetTeacherFragment();
        Bundle args = new Bundle();
        args.putInt(PARCEL_ID_SHEET, idSheet);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        if (getArguments() != null) {
            teacherIdSheet = getArguments().getInt(PARCEL_ID_SHEET);
        }

        // The timer is built once per fragment instance, with this fragment registered as its tick
        // listener.
        myTimer = new SheetTimer(TIMER_ID);
        myTimer.addListener(this);

        // Both runnables read mBinding when they run, so they only work after onCreateView has
        // inflated the layout.
        setCurrentItem = () -> mBinding.pager.setCurrentItem(currentQuiz);
        actionExitSheet = this::exit;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentQuizSheetBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity.getToolbar().setVisibility(View.GONE);

        mBinding.progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(activity, R.color.orange500), PorterDuff.Mode.SRC_IN);

        // Keeps three pages on each side of the current one alive in the pager.
        mBinding.pager.setOffscreenPageLimit(3);
        mBinding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The two radio buttons are shared by every page, so on each page change they are
                // reset from the stored answer. For example, a stored 1 checks "true" and clears
                // "false". Codes outside 0 to 2 leave the buttons as they are.
                sheetTabScrollView.setCurrentQuiz(position);

                if (licenseType != null && !licenseType.isHasAnswer()) {
                    // answer codes: 0 = false, 1 = true, 2 = none
                    switch (listItemQuizzes.get(position).getQuizAnswer()) {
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

                currentQuiz = position;

                printNumber(position);

                // Stops reading out the previous question once another page is selected.
                if (TTSObject.isSpeaking()) {
                    TTSObject.stop();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The response group is enabled only while the pager is idle and disabled during
                // drags and settling.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mBinding.responseGroup.setEnabled(true);
                } else {
                    mBinding.responseGroup.setEnabled(false);
                }
            }
        });

        mBinding.containerHome.setOnClickListener(v -> exit());
        mBinding.imgHome.setOnClickListener(v -> exit());

        // Both finish controls validate with the message on, so unanswered questions are confirmed
        // before evaluation.
        mBinding.containerFinish.setOnClickListener(v -> validateSheet(true));
        mBinding.imgFinish.setOnClickListener(v -> validateSheet(true));

        try {
            // Italian and a 1.3 rate are applied only when engine setup did not report ERROR; if
            // the constructor throws, the speech button is hidden instead.
            TTSObject = new TextToSpeech(getActivity(), status -> {
                if (status != TextToSpeech.ERROR) {
                    TTSObject.setLanguage(Locale.ITALY);
                    TTSObject.setSpeechRate(1.3f);
                }
            });
        } catch (Exception e) {
            mBinding.tts.setVisibility(View.GONE);
        }

        mBinding.tts.setOnClickListener(v -> {
            try {
                // Reads the question text, followed, for licenses with answers, by each answer
                // text plus a line break. The utterance id is the quiz's original id. Before
                // loading finishes listQuiz is empty, so get throws and the tap is ignored.
                Quiz question = listQuiz.get(currentQuiz);

                StringBuilder ttsData = new StringBuilder();
                ttsData.append(question.getText());

                if(licenseType.isHasAnswer()) {
                    for (QuizAnswer answer : question.getQuizanswerList()) {
                        ttsData.append(answer.getText()).append("\n ");
                    }
                }
                TTSObject.speak(ttsData.toString(), TextToSpeech.QUEUE_FLUSH, null, listQuiz.get(currentQuiz).getOriginalId());
            } catch (IndexOutOfBoundsException ignored) {}
        });

        FirebaseAnalyticsController.getInstance().sendScreen(activity, TAG);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // When the license type is null nothing is loaded, and the progress bar stays up.
        licenseType = AccountController.getInstance().getCurrentUser().getLicenseType();

        if (licenseType != null) {
            mBinding.responseGroup.setVisibility(licenseType.isHasAnswer() ? View.GONE : View.VISIBLE);

            SheetManager.obRead(teacherIdSheet)
                    .subscribe(new SingleObserver<Sheet>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registers the subscription with the base fragment's disposables.
                            addDisposable(d);
                        }

                        @Override
                        public void onSuccess(Sheet response) {
                            sheet = response;

                            // Item quizzes stored on the sheet are used directly; an empty list
                            // falls back to querying them by sheet id.
                            if(sheet.getListItemQuizzes().size() > 0) {
                                manageItemQuizzes(sheet.getListItemQuizzes());
                            } else {
                                manageSheet();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e(TAG, e.toString());
                            // A failed load shows the error and closes the activity, so no
                            // partially built sheet is left on screen.
                            activity.showToastLong(e.toString());
                            activity.finish();
                        }
                    });
        }
    }

    /**
     * Second loading step, used only when the sheet carries no item quizzes of its own.
     */
    private void manageSheet() {
        ItemQuizzes.obListSheetFilter(sheet.getId())
                .subscribe(new SingleObserver<List<ItemQuizzes>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, e.toString());
                        activity.showToastLong(e.toString());
                        activity.finish();
                    }

                    @Override
                    public void onSuccess(List<ItemQuizzes> items) {
                        manageItemQuizzes(items);
                    }
                });
    }

    /**
     * Turns item records into quizzes filtered by the user's license type. An empty item list or
     * an empty result map shows the no-quiz message and closes the activity.
     */
    private void manageItemQuizzes(List<ItemQuizzes> items) {
        if (items.size() > 0) {
            Quiz.obMapQuizFiler(AccountController.getInstance().getCurrentUser().getLicenseType(), items)
                    .subscribe(new SingleObserver<Map<Integer, Quiz>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(Map<Integer, Quiz> response) {
                            if (response.size() > 0) {
                                // The question order is the iteration order of the returned map's
                                // values.
                                listQuiz = new ArrayList<>(response.values());
                                manageListQuiz();
                            } else {
                                activity.showToastLong(R.string.sheet_no_quiz);
                                activity.finish();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.i(TAG, e.toString());
                            activity.showToastLong(e.toString());
                            activity.finish();
                        }
                    });
        } else {
            activity.showToastLong(R.string.sheet_no_quiz);
            activity.finish();
        }

    }

    private void manageListQuiz() {
        mBinding.progressBar.setVisibility(View.GONE);

        // Pages report answers through this callback, which stores them with the integer form of
        // manageAnswer.
        mBinding.pager.setAdapter(new SheetPagerAdapter(activity, listQuiz, (position, quiz, quizAnswer) -> {
            manageAnswer(quizAnswer);
        }));

        ItemQuizzes item;
        // Creates a fresh answer record for each quiz at the same index. Questions that request an
        // answer start at ANSWER_WITH_ANSWER_NONE; others keep the record's default answer.
        for (int i = 0; i < listQuiz.size(); i++) {
            item = new ItemQuizzes();

            if(licenseType != null) {
                item.setLicenseType(licenseType.getId());
            }

            item.setIdQuiz(listQuiz.get(i).getId());
            item.setIdTopic(listQuiz.get(i).getTopic());

            if(listQuiz.get(i).isRequestedAnswer()) {
                item.setQuizAnswer(ItemQuizzes.ANSWER_WITH_ANSWER_NONE);
            }

            listItemQuizzes.add(item);
        }

        // One indicator tab per answer record, all starting with the "off" layout until answered.
        sheetTabScrollView = new SheetTabScrollView(activity, listItemQuizzes.size(), R.layout.item_indicator_off);
        mBinding.indicator.addView(sheetTabScrollView);
        sheetTabScrollView.setOnTabChangeListner(this);
        sheetTabScrollView.setCurrentQuiz(currentQuiz);

        initUI();

        printNumber(0);

        // The duration is a string of minutes: "30" gives 1800 seconds. A non-numeric value makes
        // parseInt throw NumberFormatException.
        currentTimer = (Integer.parseInt(sheet.getDuration())) * 60;
        printTimer();

        startTime = Calendar.getInstance().getTimeInMillis();

        startTimer();
    }

    private void initUI() {
        mBinding.timer.setVisibility(View.VISIBLE);
        // The buttons are shown unless the license type exists and supplies its own answers.
        mBinding.responseGroup.setVisibility(licenseType != null && licenseType.isHasAnswer() ? View.GONE : View.VISIBLE);
        mBinding.manual.setVisibility(View.VISIBLE);
        mBinding.tts.setVisibility(View.VISIBLE);

        // Opens the manual entry for whichever question is current at tap time.
        mBinding.manual.setOnClickListener(view -> activity.startFragment(DetailManualFragment.newInstance(listQuiz.get(currentQuiz).getId(), listQuiz.get(currentQuiz).getManual()), TheoryActivity.class));

        final RealmList<Language> languages = AccountController.getInstance().getCurrentUser().getLicenseType().getLanguages();

        String responseT = getString(R.string.vero);
        String responseF = getString(R.string.falso);

        // Button labels are replaced only for de, en, fr and es, and only when the license has
        // languages and a non-empty code is set. Any other code keeps the string resources.
        if (languages.size() > 0 && SharedController.getInstance().languageCode != null && !SharedController.getInstance().languageCode.equals("")) {
            switch (SharedController.getInstance().languageCode) {
                case "de":
                    responseT = "Wahr";
                    responseF = "Falsch";
                    break;

                case "en":
                    responseT = "True";
                    responseF = "False";
                    break;

                case "fr":
                    responseT = "Vrai";
                    responseF = "Faux";
                    break;

                case "es":
                    responseT = "Verdadero";
                    responseF = "Falso";
                    break;
            }
        }

        mBinding.responseTrue.setText(responseT);
        mBinding.responseFalse.setText(responseF);
        // The check listeners only swap backgrounds: green or red when checked, grey otherwise.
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

        // A click records an answer only when it leaves its button checked.
        mBinding.responseTrue.setOnClickListener(view -> {
            if (mBinding.responseTrue.isChecked()) {
                manageAnswer(true);
            }
        });

        mBinding.responseFalse.setOnClickListener(view -> {
            if (mBinding.responseFalse.isChecked()) {
                manageAnswer(false);
            }
        });

        // In SecondActivity the exit action is pushed to the activity, and the exit dialog pushes
        // it again when dismissed.
        if (activity instanceof SecondActivity) {
            activity.push(actionExitSheet);
        }
    }

    /**
     * Stores true or false for the current question, syncs both buttons, and marks its tab as
     * answered. After 100 ms it moves to the next page; on the last page ViewPager clamps the
     * index, so the page stays put.
     */
    private void manageAnswer(boolean value) {

        if (value) {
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
     * Same as the boolean form for answer codes coming from the pager pages, without touching the
     * radio buttons.
     */
    private void manageAnswer(int value) {

        listItemQuizzes.get(currentQuiz).setQuizAnswer(value);
        sheetTabScrollView.itemChanged(currentQuiz, R.layout.item_indicator_on);

        mBinding.getRoot().postDelayed(() -> mBinding.pager.setCurrentItem(currentQuiz + 1), 100);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restarts the countdown when the remaining seconds are below the license time in minutes
        // times 60; for example, a time of 30 gives 1800.
        if (currentTimer < licenseType.getTime() * 60L) {
            startTimer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopTimer();
        if (TTSObject.isSpeaking()) {
            TTSObject.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (TTSObject.isSpeaking()) {
            TTSObject.stop();
        }
        TTSObject.shutdown();
    }

    /**
     * Stops any running schedule first, so only one tick source ever drives currentTimer.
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
     * Asks for confirmation only while time remains: "yes" closes the activity, and with
     * currentTimer at 0 a tap does nothing.
     */
    private void exit() {
        if (currentTimer > 0) {
            MAlertDialog MAlertDialog = new MAlertDialog(activity);

            MAlertDialog.setTitle(R.string.pay_attention);
            MAlertDialog.setMessage(getString(R.string.sheet_uncompleted));
            MAlertDialog.setPositiveButton(getString(android.R.string.yes), (dialog, which) -> activity.finish());
            MAlertDialog.setNegativeButton(getString(android.R.string.no), (dialog, which) -> dialog.dismiss());
            MAlertDialog.setOnDismiss(dialog -> activity.push(actionExitSheet));
            MAlertDialog.setCancelable(false);

            MAlertDialog.show();
        }
    }

    /**
     * Counts the records whose answer still equals their own "none" value. For example, if 4 of 30
     * are unanswered and showMessage is true, the dialog names 4 and "yes" proceeds. The timeout
     * path passes false and goes straight to evaluation.
     */
    private void validateSheet(boolean showMessage) {

        int notAnswer = 0;
        for (int i = 0; i < listItemQuizzes.size(); i++) {

            if (listItemQuizzes.get(i).getQuizAnswer() == listItemQuizzes.get(i).getAnswerNone()) {
                notAnswer++;
            }
        }

        if (showMessage && notAnswer > 0) {
            MAlertDialog MAlertDialog = new MAlertDialog(activity);

            MAlertDialog.setTitle(R.string.pay_attention);
            MAlertDialog.setMessage(getString(R.string.sheet_empty_answer, notAnswer));
            MAlertDialog.setPositiveButton(getString(android.R.string.yes), (dialog, which) -> {
                // Elapsed seconds are the full duration minus what is left; for example, 1800 −
                // 1500 = 300.
                long time = ((Integer.parseInt(sheet.getDuration()) * 60) - currentTimer);
                FirebaseAnalyticsController.getInstance().sendCustomEvent("custom_action_quiz_not_completed", "Scheda non completata");
                activity.startFragment(QuizEvaluationTeacherFragment.newInstance(teacherIdSheet, listQuiz, listItemQuizzes, startTime, time), QuizActivity.class);
                activity.finish();
            });
            MAlertDialog.setNegativeButton(getString(android.R.string.no), (dialog, which) -> dialog.dismiss());
            MAlertDialog.setCancelable(false);

            MAlertDialog.show();
        } else {
            long time = ((Integer.parseInt(sheet.getDuration()) * 60) - currentTimer);
            activity.startFragment(QuizEvaluationTeacherFragment.newInstance(teacherIdSheet, listQuiz, listItemQuizzes, startTime, time), QuizActivity.class);
            activity.finish();
        }
    }


    /**
     * Shows a one-based position: index 0 of 40 quizzes prints "1" and "40".
     */
    private void printNumber(int index) {
        mBinding.currentQuestion.setText(getString(R.string.question_text_formatter, String.valueOf(index+1), String.valueOf(listQuiz.size())));
    }

    /**
     * Formats the remaining time as mm:ss, with a leading zero under 600 seconds. For example, 605
     * gives "10:05" and 65 gives "01:05".
     */
    private void printTimer() {
        mBinding.timer.setText(new StringBuilder()
                .append((currentTimer > 599 ? "" : "0"))
                .append(String.valueOf((int) (currentTimer / 60)))
                .append(":")
                .append((currentTimer % 60 <= 9 ? "0" : ""))
                .append(String.valueOf((int) (currentTimer % 60))));
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_session, menu);
    }

    /**
     * Prints before decrementing, so when 1 second remains the display shows 00:01, the value then
     * reaches 0, and the sheet is submitted without a dialog.
     */
    @Override
    public void onSheetTimerSignal(int timerID) {
        switch (timerID) {
            case TIMER_ID:
                printTimer();
                currentTimer--;

                if (currentTimer == 0) {
                    validateSheet(false);
                }
                break;
        }
    }

    /**
     * Called when a tab is chosen. It updates currentQuiz at once but moves the pager only after
     * the given delay, cancelling an earlier pending move so that rapid tab changes end on the
     * last one.
     */
    @Override
    public void onScroll(int index, int delay) {
        currentQuiz = index;
        mBinding.getRoot().removeCallbacks(setCurrentItem);
        mBinding.getRoot().postDelayed(setCurrentItem, delay);
    }
}

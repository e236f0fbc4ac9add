/*
 * Shows one poll question as a page of a slider, records the chosen answer and, on the last page,
 * sends the whole poll. Each page keeps a Bundle that maps question ids to the JSON of the
 * answered question; onEnterPage merges the previous page's Bundle into it and onExitPage hands it
 * on, so the answers build up page by page. When the final page asks to advance, checkAnswer
 * checks the security questions on a background worker and then creates or updates the poll
 * execution through RetroPollController. Every path ends in exitSuccess, exitError or exitFailure,
 * which show the outcome on screen.
 */
package com.evnorio.guidaevai.fragments.poll;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.AlarmReceiverController;
import com.evnorio.guidaevai.controller.ApplicationBusController;
import com.evnorio.guidaevai.controller.PollController;
import com.evnorio.guidaevai.data.models.noRealm.PollExecution;
import com.evnorio.guidaevai.data.models.realm.Poll;
import com.evnorio.guidaevai.data.models.realm.PollAnswer;
import com.evnorio.guidaevai.data.models.realm.PollQuestion;
import com.evnorio.guidaevai.databinding.FragmentPollQuestionBinding;
import com.evnorio.guidaevai.dialog.MAlertDialog;
import com.evnorio.guidaevai.fragments.SliderViewPagerFragment;
import com.evnorio.guidaevai.network.retroController.RetroPollController;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class PollQuestionFragment extends SliderViewPagerFragment.PageFragment {

    /**
     * Argument keys read back in onCreate; the question is stored as a Gson JSON string, not as a
     * Parcelable.
     */
    private static final String PARCEL_POLL = "PARCEL_POLL";
    private static final String PARCEL_POLL_QUESTION = "PARCEL_POLL_QUESTION";
    private static final String PARCEL_POLL_SIZE = "PARCEL_POLL_SIZE";
    private static final String PARCEL_POLL_INDEX = "PARCEL_POLL_INDEX";

    // fields ---------------------------------------------------------------------------------------------------------

    // fragment
    private Bundle bundle;

    //views
    private FragmentPollQuestionBinding mBinding;

    // params
    private Poll poll;
    private PollQuestion pollQuestion;
    private int pollSize;
    /**
     * Position of this page, compared with pollSize in onNextPage to detect the final page.
     */
    private int pollQuestionIndex;


    // drawable variables
    private int bluegrey800 = Color.BLACK;
    /**
     * Vertical padding of each answer in pixels, derived from 16dp; at a density of 2.0 this is
     * 32px, cast to int when applied.
     */
    private float answerVerticalPaddingPx = 0;

    public PollQuestionFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the page with its arguments; onCreate reads them back, so this factory must be used
     * rather than the bare constructor.
     */
    public static PollQuestionFragment newInstance(Poll poll, PollQuestion pollQuestion, int pollSize, int pollQuestionIndex) {
        Bundle args = new Bundle();
        PollQuestionFragment fragment = new PollQuestionFragment();
        args.putParcelable(PARCEL_POLL, poll);
        args.putString(PARCEL_POLL_QUESTION, new Gson().toJson(pollQuestion));
        args.putInt(PARCEL_POLL_SIZE, pollSize);
        args.putInt(PARCEL_POLL_INDEX, pollQuestionIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            poll = getArguments().getParcelable(PARCEL_POLL);
            // Rebuilds the question from its JSON argument, so this page works on its own
            // PollQuestion instance.
            pollQuestion = new Gson().fromJson(getArguments().getString(PARCEL_POLL_QUESTION), PollQuestion.class);
            pollSize = getArguments().getInt(PARCEL_POLL_SIZE);
            pollQuestionIndex = getArguments().getInt(PARCEL_POLL_INDEX);
        }
        bluegrey800 = ContextCompat.getColor(activity, R.color.bluegrey800);
        answerVerticalPaddingPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, activity.getResources().getDisplayMetrics());
        // Starts empty; onEnterPage later merges the answers carried over from earlier pages.
        bundle = new Bundle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        mBinding = FragmentPollQuestionBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBinding.questionText.setText(pollQuestion.getText());

        RealmList<PollAnswer> answersList = pollQuestion.getAnswerList();

        //mix answer list
        if(pollQuestion.isHasRandomAnswers()) Collections.shuffle(answersList);

        for (final PollAnswer answer : pollQuestion.getAnswerList()) {

            final RadioButton radioButton = new RadioButton(activity);
            // The answer id is used as the tag so onEnterPage can find and re-check this button
            // with findViewWithTag.
            radioButton.setTag(answer.getId());

            radioButton.setPadding(0, (int) answerVerticalPaddingPx, 0, (int) answerVerticalPaddingPx);
            radioButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            radioButton.setTextSize(14);
            radioButton.setTextColor(bluegrey800);
            radioButton.setText(answer.getText());
            // Selecting an answer stores it on the question, marks the question executed and saves
            // its JSON in the page Bundle, which is what lets the slider move on.
            radioButton.setOnClickListener( view1 -> {
                pollQuestion.setAnswerResult(answer);
                pollQuestion.setExecuted(true);
                bundle.putString(String.valueOf(pollQuestion.getId()), new Gson().toJson(pollQuestion));
                enableNext();
            });

            mBinding.questionAnswerGroup.addView(radioButton);
        }

        // salva il timestamp di inizio sondaggio
        PollController.getInstance().lastPollStarted = System.currentTimeMillis();
        PollController.getInstance().save();
    }

    /**
     * Run on computation thread read the poll questions list from bundle and check answers.
     * Quit with error if there are security questions and none of them is answered correctly
     * Quit with success if correct or if not set
     */
    private void checkAnswer() {
        // Runs the check off the main thread; only exitError and exitFailure hop back to the main
        // thread themselves.
        Schedulers.computation().createWorker().schedule(() -> {
            List<PollQuestion> pollQuestionList = new ArrayList<>();
            boolean correct = false;
            boolean hasSecurity = false;
            try {
                Iterator<String> iterator = bundle.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // Security questions are not sent; the poll is accepted if at least one of
                    // them has a correct answer, and every other question goes into the list that
                    // is saved and uploaded.
                    if(bundle.containsKey(key)) {
                        PollQuestion pollQuestion = new Gson().fromJson(bundle.get(key).toString(), PollQuestion.class);

                        if(pollQuestion.isSecurity()) {
                            hasSecurity = true;
                            if(pollQuestion.getAnswerResult().isCorrect())
                                correct = true;
                        }

                        else {
                            pollQuestionList.add(pollQuestion);
                        }
                    }
                }
            }
            catch (Exception e) {
                // Any exception stops the scan; the decision below then uses only the questions
                // read before it.
                FirebaseCrashlytics.getInstance().recordException(e);
            }

            // For example, with two security questions, one wrong and one right, correct is true
            // and the poll is sent; if both are wrong it is rejected.
            if(correct || !hasSecurity) {
                PollQuestion.write(pollQuestionList);
                getPollExecutions(pollQuestionList);
            }
            else {
                exitError();
            }
        });
    }

    /**
     * Asks the server whether this poll already has an execution: none means post a new one,
     * otherwise update the first one returned.
     */
    private void getPollExecutions(List<PollQuestion> pollQuestionList) {
        RetroPollController.getPollExecutions(poll, new SingleObserver<List<PollExecution>>() {
            @Override
            public void onSubscribe(Disposable d) {
                PollQuestionFragment.this.addDisposable(d);
            }

            @Override
            public void onSuccess(List<PollExecution> pollExecutionList) {
                if(pollExecutionList.size() == 0) {
                    postPollExecutions(pollQuestionList);
                }
                else {
                    updatePollExecutions(pollExecutionList.get(0));
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors here and in the other network callbacks are reported to Crashlytics, a
                // message is shown and the next button is restored so the answers can be sent
                // again.
                exitFailure(e);
            }
        });
    }

    private void postPollExecutions(List<PollQuestion> pollQuestionList) {
        // Sends the non-security questions collected in checkAnswer under the current user's id.
        RetroPollController.postPollExecutions(AccountController.getInstance().getCurrentUser().getId(), poll, pollQuestionList, new SingleObserver<PollExecution>() {
            @Override
            public void onSubscribe(Disposable d) {
                PollQuestionFragment.this.addDisposable(d);
            }

            @Override
            public void onSuccess(PollExecution pollExecution) {
                exitSuccess();
            }

            @Override
            public void onError(Throwable e) {
                exitFailure(e);
            }
        });
    }

    private void updatePollExecutions(final PollExecution pollExecution) {
        // For an update, the questions come from the local store (the executed questions of this
        // poll), not from the list built in checkAnswer.
        PollQuestion.rxReadExecuted(poll).subscribe(new SingleObserver<List<PollQuestion>>() {
            @Override
            public void onSubscribe(Disposable d) {
                PollQuestionFragment.this.addDisposable(d);
            }

            @Override
            public void onSuccess(List<PollQuestion> pollQuestionList) {
                RetroPollController.updatePollExecutions(pollExecution, pollQuestionList, new SingleObserver<PollExecution>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        PollQuestionFragment.this.addDisposable(d);
                    }

                    @Override
                    public void onSuccess(PollExecution pollExecution) {
                        exitSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        exitFailure(e);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                exitFailure(e);
            }
        });
    }




    /**
     * Saves the end time, schedules a reminder and shows a dialog that cannot be dismissed without
     * pressing OK.
     */
    private void exitSuccess() {
        // salva il timestamp di fine sondaggio
        PollController.getInstance().lastPoll = System.currentTimeMillis();
        PollController.getInstance().save();

        // promemoria 6 ore dopo la fine del sondaggio
        AlarmReceiverController.getInstance().alarmInsert(activity, 45, PollController.getInstance().lastPoll + 21600000L, 0L);
        disableNextProgress();
        MAlertDialog dialog = new MAlertDialog(activity);
        dialog.setTitle(R.string.poll_sent);
        dialog.setMessage(getString(R.string.poll_sent_message));
        dialog.setPositiveButton(getString(android.R.string.ok), (dialog1, which) -> {
            activity.finish();
            //nasconde la visualizzazione della pubblicità
            ApplicationBusController.getInstance().onNext("DISABLE_ADV");

        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Reached when the poll has security questions and none is answered correctly; the dialog's OK
     * closes the activity.
     */
    private void exitError() {
        AndroidSchedulers.mainThread().createWorker().schedule(() -> {
            disableNextProgress();
            MAlertDialog dialog = new MAlertDialog(activity);
            dialog.setTitle(R.string.poll_rejected);
            dialog.setMessage(getString(R.string.poll_sent_rejected_message));
            dialog.setPositiveButton(getString(android.R.string.ok), (dialog1, which) -> activity.finish());
            dialog.setCancelable(false);
            dialog.show();
        });
    }


    private void exitFailure(Throwable e) {
        FirebaseCrashlytics.getInstance().recordException(e);
        // Restores the next button so the user can try sending again.
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            disableNextProgress();
            enableNext();
            activity.showToastLong(R.string.was_error);
        });
    }

    //SlideFragment implements ------------------------------------------------------------------------------------
    @Override
    public void onEnterPage(Bundle bundle) {
        // Keeps answers already given on this page and adds those carried from the previous one.
        if(this.bundle == null) {
            this.bundle = new Bundle();
        }
        this.bundle.putAll(bundle);
        // Both buttons start disabled; next is enabled again only once this question has a stored
        // answer.
        disablePrevious();
        disableNext();

        // Posted to the main thread so the restore runs after this call returns, then re-checks
        // the button whose tag matches the stored answer id.
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            PollQuestion question = new Gson().fromJson(this.bundle.getString(String.valueOf(pollQuestion.getId())), PollQuestion.class);
            if(question != null) {
                if(pollQuestion.getAnswerResult() != null) {
                    pollQuestion = question;
                    RadioButton radioButton = (RadioButton) mBinding.questionAnswerGroup.findViewWithTag(pollQuestion.getAnswerResult().getId());
                    radioButton.setChecked(true);
                    enableNext();
                }
            }
        });
    }

    @Override
    public Bundle onExitPage() {
        return bundle;
    }

    @Override
    public boolean onNextPage() {
        //send answers
        if(bundle.size() == pollSize && pollQuestionIndex == pollSize) {
            enableNextProgress();
            checkAnswer();
        }
        return false;
    }

    @Override
    public boolean onPrecPage() {
        return false;
    }
}

/*
 * Builds the quiz home screen. It inflates a data-bound layout and wires each tile to open a quiz
 * sheet, topic selection, the poll list, the teacher sheet or the school detail screen.
 * onViewCreated sets listeners and visibility from the current account and the pending-poll flag.
 * onActivityCreated fills the school banner, reports an advertising statistic and runs two RxJava
 * count queries on the io scheduler, whose main-thread results feed drowPieView to draw animated
 * progress pies. It then sets and persists a shared flag marking that the quiz screen was opened.
 */
package com.evnorio.guidaevai.fragments.quiz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.PollActivity;
import com.evnorio.guidaevai.activities.QuizActivity;
import com.evnorio.guidaevai.activities.QuizActivityNoBanner;
import com.evnorio.guidaevai.activities.QuizMinisterialActivity;
import com.evnorio.guidaevai.activities.SchoolActivity;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.controller.PollController;
import com.evnorio.guidaevai.controller.SharedController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.data.models.realm.AdvertisingStatistic;
import com.evnorio.guidaevai.data.models.realm.ItemQuizzes;
import com.evnorio.guidaevai.data.models.realm.Quiz;
import com.evnorio.guidaevai.databinding.FragmentQuizMasterBinding;
import com.evnorio.guidaevai.fragments.BaseFragment;
import com.evnorio.guidaevai.fragments.poll.PollListFragment;
import com.evnorio.guidaevai.fragments.school.SchoolDetailFragment;
import com.evnorio.guidaevai.fragments.user.GamificationFragment;
import com.evnorio.guidaevai.network.retroController.RetroAccountController;
import com.evnorio.redvertising.utils.GlideUtils;
import com.evnorio.guidaevai.views.pieChart.PieAngleAnimationMod;
import com.evnorio.guidaevai.views.pieChart.PieViewMod;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class QuizMasterFragment extends BaseFragment {

    public static final String TAG = "QuizMasterFragment";

    /**
     * Current user, fetched again in both onViewCreated and onActivityCreated; the school banner
     * listener reads it only when clicked.
     */
    private Account account;

    /**
     * Assigned in onCreateView; every later callback and Rx result handler writes through it, so
     * they all rely on the view having been created first.
     */
    private FragmentQuizMasterBinding mBinding;

    public static QuizMasterFragment newInstance() {
        Bundle args = new Bundle();
        QuizMasterFragment fragment = new QuizMasterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called, and the gamification action would not appear.
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_quiz_master, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity.setTitle(R.string.quiz);

        account = AccountController.getInstance().getCurrentUser();

        // A guest with no school, or whose school lacks the flag, sees the instructor container
        // dimmed to 0.7 and gets no click listener on the teacher sheet, so the tap does nothing.
        if(account.isGuest() &&
                (account.getSchool() == null || !account.getSchool().isHasZeroPensieriEnabled())) {
            mBinding.containerIstruttore.setAlpha(0.7f);
        } else {
            mBinding.containerIstruttore.setAlpha(1f);
            mBinding.teacherSheet.setOnClickListener(view1 ->
                    activity.startFragment(TeacherSheetMasterFragment.newInstance(), QuizActivity.class));
        }

        // The poll tile is shown only while the shared controller reports a pending poll; the poll
        // click listener below is attached either way.
        if(PollController.getInstance().pendingPoll) {
            mBinding.pollItem.setVisibility(View.VISIBLE);
        } else {
            mBinding.pollItem.setVisibility(View.GONE);
        }

        mBinding.poll.setOnClickListener(view1 ->
                activity.startFragment(PollListFragment.newInstance(), PollActivity.class));

        // Full-sheet tiles log an analytics event, start the quiz in a separate activity and then
        // finish the current one, so going back does not return to this screen.
        mBinding.ministerialAllSheet.setOnClickListener(view1 -> {
            FirebaseAnalyticsController.getInstance().sendCustomEvent("custom_action_start_ministerial_quiz", "Avviata scheda ministeriale");
            activity.startFragment(QuizMinisterialSheetFragment.newInstance(), QuizMinisterialActivity.class);
            activity.finish();
        });

        mBinding.manualAllSheet.setOnClickListener(view1 -> {
            FirebaseAnalyticsController.getInstance().sendCustomEvent("custom_action_start_theory_quiz", "Avviata scheda con manuale");
            // The sheet fragment takes a numeric argument: 0 here and 2 for the error sheet, while
            // topic selection receives 1 or 3.
            activity.startFragment(QuizSheetFragment.newInstance(0), QuizActivity.class);
            activity.finish();
        });

        // Topic selection is added inside the current activity, unlike the full sheets, and this
        // screen is not finished.
        mBinding.ministerialTopicSheet.setOnClickListener(view1 ->
                activity.addFragment(TopicSelectionFragment.newInstance(1)));

        mBinding.errorAllSheet.setOnClickListener(view1 -> {
            activity.startFragment(QuizSheetFragment.newInstance(2), QuizActivity.class);
            activity.finish();
        });

        mBinding.errorTopicSheet.setOnClickListener(view1 ->
                activity.addFragment(TopicSelectionFragment.newInstance(3)));

        // getSchool() is read when the banner is clicked; onActivityCreated hides the banner when
        // the account or school is null or the school is smart.
        mBinding.schoolBanner.setOnClickListener(view1 ->
                activity.startFragment(SchoolDetailFragment.newInstance(account.getSchool().getId()), SchoolActivity.class));

        FirebaseAnalyticsController.getInstance().sendScreen(activity, TAG);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        account = AccountController.getInstance().getCurrentUser();

        // Only a non-smart school fills the banner: names, "address city" text, a centre-cropped
        // icon and a fit-centre advertising image.
        if(account == null || account.getSchool() == null || account.getSchool().isSmart()) {
            mBinding.schoolBanner.setVisibility(View.GONE);
        } else {
            mBinding.schoolName.setText(account.getSchool().getName());
            mBinding.titile.setText(account.getSchool().getName());
            mBinding.content.setText(account.getSchool().getAddress() + " " + account.getSchool().getCity());
            Glide.with(activity).load(account.getSchool().getImage()).apply(GlideUtils.centerCrop()).into(mBinding.icon);
            Glide.with(activity).load(account.getSchool().getAdvertisingImage()).apply(GlideUtils.fitCenter()).into(mBinding.media);
            // Non-guests never see the banner button; it is made invisible, so it keeps its layout
            // space.
            if(!account.isGuest()) {
                mBinding.button.setVisibility(View.INVISIBLE);
            }

            checkAdvertisingStatistic(account.getSchool().getId());
        }

        // Counts extracted quizzes for the user's licence type and compares the count with that
        // licence's total number of quizzes.
        Quiz.obCountListQuizExtractedFilter(account.getLicenseType()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(Long quizNumber) {
                long totQuizFinched = account.getLicenseType().getNumberQuizzes();

                // At or above the total, both text and pie show the total, so progress never
                // exceeds 100%. When the total is 0, any non-negative count takes this branch,
                // which keeps the division below from seeing zero.
                if(quizNumber >= totQuizFinched) {
                    mBinding.stat.setText(activity.getString(R.string.quiz_eseguiti_su, String.valueOf(totQuizFinched), String.valueOf(totQuizFinched)));
                    drowPieView(mBinding.containerPieView, 1f);
                }
                else {
                    mBinding.stat.setText(activity.getString(R.string.quiz_eseguiti_su, String.valueOf(quizNumber), String.valueOf(totQuizFinched)));
                    // Integer maths truncates to a whole percent first; for example, 37 of 40
                    // gives 3700/40 = 92, which becomes 0.92.
                    long quizDivided = quizNumber*100/totQuizFinched;
                    float quizPercentual = (float) quizDivided/100;
                    drowPieView(mBinding.containerPieView, quizPercentual);
                }
            }

            // A failed query leaves the text unset and draws no pie.
            @Override
            public void onError(Throwable e) {

            }
        });

        // Both counts must succeed before the pair is delivered as a two-element array in argument
        // order: index 0 is the first count and index 1 the second.
        Single.zip(
                ItemQuizzes.obCountAllQuizError(account.getLicenseType().getId()), ItemQuizzes.obCountQuizError(account.getLicenseType().getId()),
                (quiz, error) -> new Long[] {quiz, error}
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Long[]>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(Long[] arrayValue) {
                long totQuiz = arrayValue[0];
                // The numerator is the first count minus the second; for example, 50 and 12 give
                // 38 of 50, and 3800/50 = 76 gives a 0.76 pie.
                long quiz = arrayValue[0] - arrayValue[1];

                // With a total of 0 an empty pie is drawn and the error stat text is left
                // unchanged.
                if(totQuiz > 0) {
                    if(quiz >= totQuiz) {
                        mBinding.statError.setText(activity.getString(R.string.quiz_eseguiti_su, String.valueOf(totQuiz), String.valueOf(totQuiz)));
                        drowPieView(mBinding.containerPieViewError, 1f);
                    }
                    else {
                        mBinding.statError.setText(activity.getString(R.string.quiz_eseguiti_su, String.valueOf(quiz), String.valueOf(totQuiz)));
                        long quizDivided = 0;

                        if (quiz < totQuiz) {
                            quizDivided = quiz * 100 / totQuiz;
                        }

                        float quizPercentual = (float) quizDivided/100;
                        drowPieView(mBinding.containerPieViewError, quizPercentual);
                    }
                }
                else {
                    drowPieView(mBinding.containerPieViewError, 0f);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });

        // Marks that the quiz screen has been opened and saves the flag through the shared
        // controller.
        SharedController.getInstance().quizOpening = true;
        SharedController.getInstance().save();

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_quiz_master, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Gamification opens in the activity variant without a banner; the method still returns
        // the superclass result rather than true.
        if(item.getItemId() == R.id.action_gamification) {
            activity.startFragment(GamificationFragment.newInstance(), QuizActivityNoBanner.class);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Creates a new pie view each time and adds it to the given frame, filling it; anything
     * already in the frame stays. quizPercentual is expected as a 0–1 fraction.
     */
    private void drowPieView(FrameLayout frameLayout, float quizPercentual) {
        PieViewMod pieView = new PieViewMod(activity, quizPercentual);

        pieView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Padding, colours and text size are fixed here rather than taken from the layout.
        pieView.setPieInnerPadding(32);
        pieView.setInnerBackgroundColor(ContextCompat.getColor(activity, R.color.bluegrey800));
        pieView.setPercentageBackgroundColor(ContextCompat.getColor(activity, R.color.orange500));
        pieView.setPercentageTextSize(36);
        frameLayout.addView(pieView);

        // The angle animation drives the pie from its start to the given fraction over one second.
        PieAngleAnimationMod animation =new PieAngleAnimationMod(pieView);
        animation.setDuration(1000); //This is the duration of the animation in millis
        pieView.startAnimation(animation);
    }

    /**
     * Reads the stored advertising record for the school and reports to the server through the
     * account controller. No schedulers are set, and the disposable is not registered.
     */
    private void checkAdvertisingStatistic(int idSchool) {
        AdvertisingStatistic.obReadFilter(idSchool).subscribe(new SingleObserver<AdvertisingStatistic>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(AdvertisingStatistic advertisingStatistic) {
                long actualDate = System.currentTimeMillis();
                // Once the stored timeout has passed, the report is sent with true; before that,
                // with false.
                if(actualDate > advertisingStatistic.getTimeout().getTime()) {
                    RetroAccountController.sendAdvertisingStatistics(idSchool, true);
                }
                else {
                    RetroAccountController.sendAdvertisingStatistics(idSchool, false);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed read, such as a missing record, is reported the same way as an expired
                // timeout.
                RetroAccountController.sendAdvertisingStatistics(idSchool, true);
            }
        });
    }

}

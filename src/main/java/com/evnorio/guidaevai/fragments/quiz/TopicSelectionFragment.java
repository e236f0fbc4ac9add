/*
 * Lets the user pick quiz topics from those allowed for the current license type, and starts a
 * quiz from the start menu item. Topics load asynchronously into SelectTopicsAdapter, and their
 * count is kept in nTopic, which the start action checks before doing anything. Selecting all
 * topics or none starts an unfiltered quiz. A partial selection starts a quiz limited to the
 * chosen topic ids, except that for type 1 a dialog blocks the start when those topics hold fewer
 * quizzes than the license type's number of questions.
 */
package com.evnorio.guidaevai.fragments.quiz;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.QuizActivity;
import com.evnorio.guidaevai.adapters.SelectTopicsAdapter;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.controller.SharedController;
import com.evnorio.guidaevai.data.models.realm.LicenseType;
import com.evnorio.guidaevai.data.models.realm.Topic;
import com.evnorio.guidaevai.databinding.RecyclerViewBinding;
import com.evnorio.guidaevai.dialog.MAlertDialog;
import com.evnorio.guidaevai.fragments.BaseFragment;
import com.evnorio.guidaevai.utils.CustomTypefaceSpan;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class TopicSelectionFragment extends BaseFragment {
    public final String TAG = TopicSelectionFragment.class.getSimpleName();
    private static final String PARCEL_TYPE_SHEET = "PARCEL_TYPE_SHEET";
    private RecyclerViewBinding mBinding;
    /**
     * Sheet type from the arguments; it stays 0 when no arguments were set. It is passed to the
     * adapter and decides which quiz is started.
     */
    private int type;
    private SelectTopicsAdapter adapter;
    private LicenseType licenseType;
    /**
     * Number of topics loaded. While it is 0, either before the query succeeds or when the query
     * returns nothing, the start action does nothing.
     */
    private int nTopic = 0;

    public static TopicSelectionFragment newInstance(int type) {
        TopicSelectionFragment fragment = new TopicSelectionFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(PARCEL_TYPE_SHEET, type);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        licenseType = AccountController.getInstance().getCurrentUser().getLicenseType();

        // Notify we have to use the option menu
        setHasOptionsMenu(true);

        if (getArguments() != null)
            type = getArguments().getInt(PARCEL_TYPE_SHEET);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.recycler_view, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SelectTopicsAdapter(getContext(),new ArrayList<>(),type);
        mBinding.recyclerView.setAdapter(adapter);

        // License types that have children pass those child types to the adapter as well.
        if(licenseType.hasChildren()){
            adapter.setLicenseTypes(licenseType.getChildrenLicenseTypes());
        }

        /*get allowed topics */
        Topic.obListTopicFilter(licenseType).subscribe(new SingleObserver<List<Topic>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(List<Topic> topics) {
                adapter.replaceItems(topics);
                nTopic = topics.size();
            }

            @Override
            public void onError(Throwable e) {
            }
        });

        FirebaseAnalyticsController.getInstance().sendScreen(activity,TAG);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_start, menu);

        // With the DSA font option on, the title of the second menu item is restyled with the
        // custom typeface across its whole length.
        if (SharedController.getInstance().activateDsaFont) {
            MenuItem item = menu.getItem(1);
            if (item != null) {
                SpannableString spanString = new SpannableString(item.getTitle());
                spanString.setSpan(new CustomTypefaceSpan("", CustomTypefaceSpan.getTypeface(activity)), 0, spanString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                item.setTitle(spanString);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_start && nTopic > 0) {
            /*All or no topics selected: start the quiz without topic filter*/
            if (adapter.getSelectedItems().size() == nTopic || adapter.getSelectedItems().size() == 0) {
                // An unfiltered start maps type 3 to 2 and every other type to 0; for example,
                // type 1 with all topics selected starts quiz type 0.
                activity.startFragment(QuizSheetFragment.newInstance(type == 3 ? 2 : 0), QuizActivity.class);
                activity.finish();
                /*Start quiz filtered by topic*/
            } else {
                List<Integer> topics = new ArrayList<>();
                // Sum of the quizzes available in the selected topics, accumulated as a long.
                long nMaxQuiz = 0;
                for (Topic topic : adapter.getSelectedItems()) {
                    topics.add(topic.getId());
                    nMaxQuiz += topic.getNumberQuizForTopic();
                }
                // Only type 1 is checked. For a license needing 30 questions, with selected topics
                // holding 12 and 10 quizzes, the sum 22 is below 30, so the dialog shows the
                // required count and no quiz starts.
                if(type == 1 && nMaxQuiz < licenseType.getNumberOfQuestions()){
                    MAlertDialog builder = new MAlertDialog(activity);
                    builder.setTitle(R.string.drivings_done_alert_no_topic_title);
                    builder.setMessage(getString(R.string.drivings_done_alert_no_topic_message,licenseType.getNumberOfQuestions()));
                    builder.setPositiveButton(getString(android.R.string.ok),(dialog1, which) -> {
                    });
                    builder.show();
                }else {
                    // Both start paths finish this activity after opening the quiz in
                    // QuizActivity; the dialog path leaves it open.
                    activity.startFragment(QuizSheetFragment.newInstance(type, topics), QuizActivity.class);
                    activity.finish();
                }
            }
        }
        // The superclass result is returned for every item, whether or not the start action ran.
        return super.onOptionsItemSelected(item);
    }
}

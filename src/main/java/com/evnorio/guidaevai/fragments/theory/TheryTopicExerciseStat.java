/*
 * Shows per-topic exercise statistics in two chained steps. It lists the topics for the user's
 * licence type, then computes a map of floats keyed by integer for those topics and hands both to
 * the adapter together. The fragment is itself the observer of the topic query, so its onSuccess
 * starts the second query in manageStat. The list stays empty until both queries have succeeded.
 */
package com.evnorio.guidaevai.fragments.theory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.adapters.TopicsExerciseStatAdapter;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.data.models.realm.ManualBook;
import com.evnorio.guidaevai.data.models.realm.Topic;
import com.evnorio.guidaevai.databinding.FragmentUserStatAllTopicBinding;
import com.evnorio.guidaevai.fragments.BaseFragment;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implementing SingleObserver lets the fragment be passed straight to the topic query's subscribe
 * call.
 */
public class TheryTopicExerciseStat extends BaseFragment implements SingleObserver<List<Topic>> {

    public final String TAG = TheryTopicExerciseStat.class.getSimpleName();

    private FragmentUserStatAllTopicBinding mBinding;
    private TopicsExerciseStatAdapter adapter;
    private Account account;

    public static TheryTopicExerciseStat newInstance() {
        TheryTopicExerciseStat fragment = new TheryTopicExerciseStat();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* get current user */
        account = AccountController.getInstance().getCurrentUser();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = FragmentUserStatAllTopicBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    /**
     * Sets up an empty adapter, then subscribes this fragment to the topic query so that results
     * reach onSuccess and onError below.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity.setTitle(R.string.stat_for_topic);

        adapter = new TopicsExerciseStatAdapter(activity, new ArrayList<>());
        mBinding.recyclerTopic.setLayoutManager(new LinearLayoutManager(activity));
        mBinding.recyclerTopic.setAdapter(adapter);

        FirebaseAnalyticsController.getInstance().sendScreen(activity, TAG);

        // leggo tutti i topic
        Topic.obListTopicFilter(account.getLicenseType()).subscribe(this);
    }


    /**
     * The same topic list goes to the stat query and then, with the resulting map, to the adapter,
     * so rows and stats arrive in a single update.
     */
    private void manageStat(final List<Topic> topics) {

        ManualBook.getExerciseStatFilter(topics).subscribe(new SingleObserver<Map<Integer, Float>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(Map<Integer, Float> map) {
                adapter.replaceItems(topics, map);
            }

            // A failed stat query leaves the list empty.
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void onSubscribe(Disposable d) {
        addDisposable(d);
    }

    @Override
    public void onSuccess(List<Topic> topics) {
        manageStat(topics);
    }

    /**
     * A failed topic query leaves the list empty, and no stat query runs.
     */
    @Override
    public void onError(Throwable e) {

    }
}

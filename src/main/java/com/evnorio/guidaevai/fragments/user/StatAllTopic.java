/*
 * Lists statistics by topic for the current user's license type. onViewCreated sets up an empty
 * adapter, loads the topics filtered by license type, and asks ItemQuizzes for a map from an
 * Integer key to quiz items for those topics. When the map arrives, the same topic list and the
 * map are handed to the adapter together.
 */
package com.evnorio.guidaevai.fragments.user;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.adapters.TopicsStatAdapter;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.data.models.realm.ItemQuizzes;
import com.evnorio.guidaevai.data.models.realm.Topic;
import com.evnorio.guidaevai.databinding.FragmentUserStatAllTopicBinding;
import com.evnorio.guidaevai.fragments.BaseFragment;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatAllTopic extends BaseFragment
{
    public final String TAG = "StatAllTopic";

    private FragmentUserStatAllTopicBinding mBinding;
    private TopicsStatAdapter adapter;

    public static StatAllTopic newInstance()
    {

        Bundle args = new Bundle();

        StatAllTopic fragment = new StatAllTopic();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mBinding = FragmentUserStatAllTopicBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        activity.setTitle(R.string.stat_for_topic);

        // The adapter starts with an empty list and map, so the recycler shows nothing until the
        // asynchronous map arrives.
        adapter = new TopicsStatAdapter(activity, new ArrayList<>(), new HashMap<>());

        mBinding.recyclerTopic.setLayoutManager(new LinearLayoutManager(activity));
        mBinding.recyclerTopic.setAdapter(adapter);

        // The same topic list is used for the query and later passed to the adapter with its
        // result, so both describe the same topics.
        List<Topic> listTopic = Topic.listTopicFilter(AccountController.getInstance().getCurrentUser().getLicenseType());

        ItemQuizzes.obMapTopicFiler(listTopic).subscribe(new SingleObserver<Map<Integer, List<ItemQuizzes>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(Map<Integer, List<ItemQuizzes>> map) {
                adapter.replaceItems(listTopic, map);
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged at info level, and the list stays empty.
                Log.i(TAG, e.toString());
            }
        });

        FirebaseAnalyticsController.getInstance().sendScreen(activity, TAG);
    }
}

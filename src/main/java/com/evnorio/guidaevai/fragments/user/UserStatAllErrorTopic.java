/*
 * Lists the topics for the current user's license type and shows an empty-state view when there
 * are none. Tapping a topic opens UserStatAllError in UserActivity for that topic's id and name,
 * which restricts the item query to that topic. The fragment observes the topic query itself, and
 * onSuccess swaps the whole adapter contents.
 */
package com.evnorio.guidaevai.fragments.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.UserActivity;
import com.evnorio.guidaevai.adapters.TopicsAdapter;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.data.models.realm.LicenseType;
import com.evnorio.guidaevai.data.models.realm.Topic;
import com.evnorio.guidaevai.databinding.RecyclerViewBinding;
import com.evnorio.guidaevai.fragments.BaseFragment;
import com.evnorio.guidaevai.utils.GResponder;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class UserStatAllErrorTopic extends BaseFragment implements SingleObserver<List<Topic>> {

    public final String TAG = "UserStatAllErrorTopic";
    protected RecyclerViewBinding mBinding;
    private TopicsAdapter adapter;
    /**
     * Read once in onCreate and used by the topic query in onViewCreated.
     */
    private LicenseType licenseType;


    public UserStatAllErrorTopic() {
        // Required empty public constructor
    }

    public static UserStatAllErrorTopic newInstance() {
        Bundle args = new Bundle();
        UserStatAllErrorTopic fragment = new UserStatAllErrorTopic();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.licenseType = AccountController.getInstance().getCurrentUser().getLicenseType();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Uses the shared recycler_view layout through DataBindingUtil, which also provides the
        // emptyList view.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.recycler_view, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new TopicsAdapter(activity, new ArrayList<>());
        adapter.setOnItemClickListner(new GResponder<Topic>() {
            @Override
            public void onResponse(Topic element) {
                // Passing the topic's id and name makes the opened fragment filter by topic and
                // set a title.
                activity.startFragment(UserStatAllError.newInstance(element.getId(), element.getName()), UserActivity.class);
            }
        });
        mBinding.recyclerView.setAdapter(adapter);
        Topic.obListTopicFilter(licenseType).subscribe(this);
    }

    @Override
    public void onSubscribe(Disposable d) {
        addDisposable(d);
    }

    @Override
    public void onSuccess(List<Topic> topics) {
        // An empty result shows emptyList, and a non-empty one hides it only if it is visible.
        // Either way the adapter gets the new list, so an empty result also clears old rows.
        if (topics.size() == 0) {
            mBinding.emptyList.setVisibility(View.VISIBLE);
        } else if (mBinding.emptyList.getVisibility() == View.VISIBLE) {
            mBinding.emptyList.setVisibility(View.GONE);
        }
        adapter.replaceItems(topics);
    }

    /**
     * Errors are ignored, so the list stays as it was and the empty view keeps its layout
     * visibility.
     */
    @Override
    public void onError(Throwable e) {

    }
}

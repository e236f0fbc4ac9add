/*
 * Hosts two tabs in a ViewPager inside the video master layout: one showing every topic at once
 * through UserStatAllError with no topic, and one listing topics through UserStatAllErrorTopic.
 * The screen title, toolbar, tabs and analytics screen event are all set in onViewCreated.
 */
package com.evnorio.guidaevai.fragments.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.adapters.GenericFragmentPagerAdapter;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.databinding.FragmentVideoMasterBinding;
import com.evnorio.guidaevai.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class UserStatAllErrorMaster extends BaseFragment {

    private final String TAG = "UserStatAllErrorMaster";
    private FragmentVideoMasterBinding mBinding;


    public UserStatAllErrorMaster() {
        // Required empty public constructor
    }

    public static UserStatAllErrorMaster newInstance() {
        Bundle args = new Bundle();
        UserStatAllErrorMaster fragment = new UserStatAllErrorMaster();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = FragmentVideoMasterBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title is set before the toolbar becomes the support action bar.
        activity.setTitle(R.string.error_executed);
        setSupportActionBar(mBinding.toolbar);
        List<Fragment> list = new ArrayList<>();
        // The fragments and titles lists are parallel, so index 0 pairs with "TUTTI" and index 1
        // with "PER ARGOMENTO". Adding a page needs a title at the same index.
        list.add(UserStatAllError.newInstance());
        list.add(UserStatAllErrorTopic.newInstance());
        List<String> titles = new ArrayList<>();
        titles.add("TUTTI");
        titles.add("PER ARGOMENTO");
        // The child fragment manager makes the two pages belong to this fragment rather than to
        // the activity.
        GenericFragmentPagerAdapter adapter = new GenericFragmentPagerAdapter(getChildFragmentManager(), list, titles);
        mBinding.pager.setAdapter(adapter);
        mBinding.tabs.setupWithViewPager(mBinding.pager);
        // The screen is reported under TAG.
        FirebaseAnalyticsController.getInstance().sendScreen(activity, TAG);
    }
}

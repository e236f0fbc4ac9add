/*
 * Hosts two tabs over the user's drivings, each a UserDrivingListItemFragment. The first tab shows
 * the upcoming drivings and the second the past ones, fed to a pager adapter with matching titles.
 * The tabs are tied to the pager, and the screen view is reported to analytics.
 */
package com.evnorio.guidaevai.fragments.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.adapters.GenericFragmentPagerAdapter;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.databinding.FragmentVideoMasterBinding;
import com.evnorio.guidaevai.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class UserDrivingListMasterFragment extends BaseFragment
{
    private static final String TAG = "UserDrivingListMasterFragment";

    private FragmentVideoMasterBinding mBinding;

    public static UserDrivingListMasterFragment newInstance()
    {
        Bundle args = new Bundle();

        UserDrivingListMasterFragment fragment = new UserDrivingListMasterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mBinding = FragmentVideoMasterBinding.inflate(inflater, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        activity.setTitle(R.string.user_drivings);

        // The layout's own toolbar becomes the action bar while this screen is shown.
        setSupportActionBar(mBinding.toolbar);

        // Page order must match the titles list below: index 0 is upcoming (isPassed false) and
        // index 1 is past (isPassed true).
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(UserDrivingListItemFragment.newInstance(false));
        fragments.add(UserDrivingListItemFragment.newInstance(true));

        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.drivings_todo));
        titles.add(getString(R.string.drivings_done));

        // Uses the child fragment manager because the pages live inside this fragment and must
        // follow its lifecycle.
        GenericFragmentPagerAdapter adapter = new GenericFragmentPagerAdapter(getChildFragmentManager(), fragments, titles);

        mBinding.pager.setAdapter(adapter);
        // Builds one tab for each pager page, labelled with the adapter's titles.
        mBinding.tabs.setupWithViewPager(mBinding.pager);

        FirebaseAnalyticsController.getInstance().sendScreen(activity, TAG);
    }
}

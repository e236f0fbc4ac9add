/*
 * Serves a fixed set of tab pages to a pager. The fragment and title lists are copied at
 * construction, so later changes to the caller's lists change no page. Position i gives fragment i
 * and title i.
 */
package com.evnorio.guidaevai.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab pages: the fragments and their titles, paired by position.
 */
public class GenericFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;
    private final List<String> mTitles;

    public GenericFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        mFragments = new ArrayList<>(fragments);
        // There must be at least as many titles as fragments. Otherwise getPageTitle throws
        // IndexOutOfBoundsException for a position that getCount allows.
        mTitles = new ArrayList<>(titles);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}

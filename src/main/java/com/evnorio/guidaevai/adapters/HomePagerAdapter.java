/*
 * A page adapter backed by a list of HomePagerFragment instances filled from the array passed to
 * the public constructor. Page titles come from each fragment's getTitle. getItem returns the
 * stored instance for a position.
 */
package com.evnorio.guidaevai.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evnorio.guidaevai.fragments.home.HomePagerFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * getFragmentList exposes this list itself, so changes made through it change what the pager
     * shows once it is notified.
     */
    private final List<HomePagerFragment> mFragmentList = new ArrayList<>();

    private HomePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    private HomePagerAdapter(FragmentManager fm, List<HomePagerFragment> list) {
        super(fm);
        this.mFragmentList.addAll(list);
    }

    public HomePagerAdapter(FragmentManager fm, HomePagerFragment[] fragmentsArray) {
        super(fm);
        this.mFragmentList.addAll(Arrays.asList(fragmentsArray));

    }

    public List<HomePagerFragment> getFragmentList() {
        return mFragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    private void addFragment(HomePagerFragment fragment) {
        mFragmentList.add(fragment);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentList.get(position).getTitle();
    }

    @Override
    public int getItemPosition(Object object) {

        // The base implementation reports every page as unchanged, so notifyDataSetChanged does
        // not recreate existing pages.
        return super.getItemPosition(object);
    }

    public HomePagerFragment getFragment(int position){
        return mFragmentList.get(position);
    }


}

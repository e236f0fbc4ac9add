/*
 * Supplies a two-page ViewPager2 pager: position 0 creates a HomeAreaPartnersFragment and every
 * other position creates a StoreFragment. Because getItemCount fixes the count at 2, only
 * positions 0 and 1 occur, and each call builds a new fragment instance.
 */
package com.evnorio.guidaevai.adapters;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.evnorio.guidaevai.activities.BaseActivity;
import com.evnorio.guidaevai.fragments.home.HomeAreaPartnersFragment;
import com.evnorio.guidaevai.fragments.home.StoreFragment;

public class StoreFragmentsCollectionAdapter extends FragmentStateAdapter {

    private BaseActivity activity;

    public StoreFragmentsCollectionAdapter(Fragment fragment, BaseActivity activity) {
        super(fragment);
        this.activity = activity;
    }

    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return HomeAreaPartnersFragment.newInstance();
        } else {
            return StoreFragment.newInstance();
        }
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}

/*
 * Hosts the store page of the home pager. StoreFragmentsCollectionAdapter fills the pager with the
 * page fragments, and TabLayoutMediator keeps the tab strip in step with them. The page has no
 * title and does nothing when entered or left.
 */
package com.evnorio.guidaevai.fragments.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayoutMediator;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.adapters.StoreFragmentsCollectionAdapter;
import com.evnorio.guidaevai.databinding.FragmentHomeStoreBinding;

public class HomeStoreMasterFragment extends HomePagerFragment {

    private FragmentHomeStoreBinding mBinding;


    public static HomeStoreMasterFragment newInstance() {
        return new HomeStoreMasterFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.mBinding = FragmentHomeStoreBinding.inflate(inflater, container, false);
        return this.mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // The adapter gets both this fragment and the host activity.
        this.mBinding.pager.setAdapter(new StoreFragmentsCollectionAdapter(this, this.activity));

        // attach() builds the tabs from the adapter: position 0 is labelled area_partner and every
        // other position is labelled store.
        new TabLayoutMediator(this.mBinding.tabLayout, this.mBinding.pager, (tab, position) -> {
            if (position == 0) {
                tab.setText(R.string.area_partner);
            } else {
                tab.setText(R.string.store);
            }
        }).attach();

    }

    @Override
    public String getTitle() {
        // Unlike HomeMenuFragment, this page returns null for its title.
        return null;
    }

    @Override
    public void onPageEnter() {

    }

    @Override
    public void onPageExit() {

    }
}

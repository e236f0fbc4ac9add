/*
 * Hosts the registration flow as a slider of page fragments. The school id comes from the
 * arguments, and the current account is read in onCreate. Both decide which pages
 * setupFragmentPages returns. The view setup shows the navigation bar and turns paging off on the
 * view pager.
 */
package com.evnorio.guidaevai.fragments.user;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.fragments.SliderViewPagerFragment;
import com.evnorio.guidaevai.fragments.intro.GDPRIntroFragment;

import java.util.ArrayList;

public class RegistrationMasterFragment extends SliderViewPagerFragment {

    /**
     * Argument key for the school id; getInt returns 0 when the key is absent.
     */
    private static String PARCEL_ID_SCHOOL = "PARCEL_ID_SCHOOL";
    private int idSchool;
    private Account account;

    public RegistrationMasterFragment() {
    }

    public static RegistrationMasterFragment newInstance(int idSchool) {
        Bundle args = new Bundle();
        RegistrationMasterFragment fragment = new RegistrationMasterFragment();
        args.putInt(PARCEL_ID_SCHOOL, idSchool);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Both fields are set before super.onCreate, so they are already in place if the base
        // class builds its pages during creation.
        if (getArguments() != null) {
            idSchool = getArguments().getInt(PARCEL_ID_SCHOOL);
        }
        account = AccountController.getInstance().getCurrentUser();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity.setTitle(R.string.registrati);

        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        }
        mBinding.sliderNavigationBar.setBackgroundColor(ContextCompat.getColor(activity, R.color.orange50));
        mBinding.sliderNavigationBar.setVisibility(View.VISIBLE);
        getViewPager().setPagingEnabled(false);
    }

    @Override
    protected ArrayList<PageFragment> setupFragmentPages() {
        ArrayList<PageFragment> fragments = new ArrayList<>();
        fragments.add(RegistrationStepOneFragment.newInstance(idSchool));
        // The GDPR page is added only when no school is given (id 0) and marketing has not been
        // accepted. So school id 5 yields two pages, while id 0 with no acceptance yields three,
        // with GDPR in the middle.
        if (idSchool == 0 && !account.isAcceptedMarketing())
            fragments.add(GDPRIntroFragment.newInstance());
        fragments.add(RegistrationStepTwoFragment.newInstance());
        return fragments;
    }

    @Override
    protected void onCurrentPage(int pos) {

    }
}

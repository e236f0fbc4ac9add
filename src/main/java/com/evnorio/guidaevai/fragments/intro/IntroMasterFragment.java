/*
 * Hosts the onboarding pages in a fixed order inside the slider. It hides the toolbar, shows the
 * orange navigation bar and turns swiping off, so pages cannot be changed by gesture.
 */
package com.evnorio.guidaevai.fragments.intro;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.fragments.SliderViewPagerFragment;

import java.util.ArrayList;

public class IntroMasterFragment extends SliderViewPagerFragment {

    public static IntroMasterFragment newInstance() {

        Bundle args = new Bundle();

        IntroMasterFragment fragment = new IntroMasterFragment();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity.getToolbar().setVisibility(View.GONE);
        mBinding.sliderNavigationBar.setBackgroundColor(ContextCompat.getColor(activity, R.color.orange50));
        mBinding.sliderNavigationBar.setVisibility(View.VISIBLE);
        getViewPager().setPagingEnabled(false);
    }

    @Override
    protected ArrayList<PageFragment> setupFragmentPages() {
        ArrayList<PageFragment> pageFragments = new ArrayList<>();

        pageFragments.add(WelcomeFragment.newInstance());
        pageFragments.add(PresentationFragment.newInstance());
        // The license group page is left out when the package name contains "revisione", giving
        // six pages instead of seven.
        if (!activity.getPackageName().contains("revisione")) pageFragments.add(LicenseTypeGroupFragment.newInstance());
        pageFragments.add(LicenseTypeFragment.newInstance());
        pageFragments.add(LocationPermissionFragment.newInstance());
        pageFragments.add(GDPRIntroFragment.newInstance());
        // Configuration stays last because it creates the account from the choices made on the
        // earlier pages, including the GDPR marketing flag, and its Next leaves the intro.
        pageFragments.add(ConfigurationFragment.newInstance());
        return pageFragments;
    }

    @Override
    protected void onCurrentPage(int position) {

    }
}

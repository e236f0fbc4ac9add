/*
 * Screen for changing the account's license type, built on the slider pager with its navigation
 * bar shown and swiping turned off so pages advance only through their own controls. The pages are
 * a license group picker followed by a license type picker; the group page is left out when the
 * package name contains "revisione", leaving only the type picker.
 */
package com.evnorio.guidaevai.fragments.user;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.fragments.SliderViewPagerFragment;
import com.evnorio.guidaevai.fragments.intro.LicenseTypeFragment;
import com.evnorio.guidaevai.fragments.intro.LicenseTypeGroupFragment;

import java.util.ArrayList;

public class UserMasterLicenseTypeFragment  extends SliderViewPagerFragment {

	public final String TAG = "UserMasterLicenseTypeFragment";

	public UserMasterLicenseTypeFragment() {


	}

	public static UserMasterLicenseTypeFragment newInstance() {

		Bundle bundle = new Bundle();

		UserMasterLicenseTypeFragment fragment = new UserMasterLicenseTypeFragment();
		fragment.setArguments(bundle);

		return fragment;
	}

	//region LIFECYCLE
	@Override
	public void onViewCreated(View views, Bundle savedInstanceState) {
		super.onViewCreated(views, savedInstanceState);
		activity.setTitle(R.string.user_master_license_type_change_license);
		mBinding.sliderNavigationBar.setBackgroundColor(ContextCompat.getColor(activity, R.color.orange50));
		mBinding.sliderNavigationBar.setVisibility(View.VISIBLE);
		// With paging disabled, a swipe cannot skip the group choice.
		getViewPager().setPagingEnabled(false);
	}

	@Override
	protected ArrayList<PageFragment> setupFragmentPages() {
		ArrayList<PageFragment> listFragments = new ArrayList<>();
		if(!activity.getPackageName().contains("revisione"))
			listFragments.add(LicenseTypeGroupFragment.newInstance());
		listFragments.add(LicenseTypeFragment.newInstance());
		return listFragments;
	}

	@Override
	protected void onCurrentPage(int currentPosition) {

	}
	//endregion

}

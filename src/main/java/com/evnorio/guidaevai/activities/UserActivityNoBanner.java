package com.evnorio.guidaevai.activities;

import androidx.fragment.app.Fragment;

import com.evnorio.guidaevai.fragments.user.UserMasterFragment;

/**
 * User screens without the ad banner; the user area by default.
 */
public class UserActivityNoBanner extends SecondActivity {
    @Override
    protected Fragment getDefaultFragment() {
        return UserMasterFragment.newInstance();
    }
}

package com.evnorio.guidaevai.activities;

import androidx.fragment.app.Fragment;

import com.evnorio.guidaevai.fragments.intro.IntroMasterFragment;

/**
 * First-run introduction; also hosts the registration and the home restarted after a setting
 * change.
 */
public class IntroActivity extends BaseActivity {

    @Override
    protected Fragment getDefaultFragment() {
        return IntroMasterFragment.newInstance();
    }
}

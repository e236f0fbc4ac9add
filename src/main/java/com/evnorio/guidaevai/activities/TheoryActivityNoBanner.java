package com.evnorio.guidaevai.activities;

import androidx.fragment.app.Fragment;

import com.evnorio.guidaevai.fragments.theory.TheoryMasterFragment;

/**
 * Theory screens without the ad banner; the theory menu by default.
 */
public class TheoryActivityNoBanner extends SecondActivity {
    @Override
    protected Fragment getDefaultFragment() {
        return TheoryMasterFragment.newInstance();
    }
}

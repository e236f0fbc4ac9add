package com.evnorio.guidaevai.activities;

import androidx.fragment.app.Fragment;

import com.evnorio.guidaevai.fragments.school.SchoolMapFragment;

/**
 * Driving-school screens with the ad banner; the school map by default.
 */
public class SchoolActivity extends SecondActivity {
    @Override
    protected boolean hasBanner() {
        return true;
    }

    @Override
    protected Fragment getDefaultFragment() {
        return SchoolMapFragment.newInstance();
    }
}

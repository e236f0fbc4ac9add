package com.evnorio.guidaevai.activities;

import androidx.fragment.app.Fragment;

import com.evnorio.guidaevai.fragments.video.VideoMasterFragment;

/**
 * Video lesson screens with the ad banner; the video lessons by default.
 */
public class VideoActivity extends SecondActivity {
    @Override
    protected boolean hasBanner() {
        return true;
    }

    @Override
    protected Fragment getDefaultFragment() {
        return VideoMasterFragment.newInstance();
    }
}

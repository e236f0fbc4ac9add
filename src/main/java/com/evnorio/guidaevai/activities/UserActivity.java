package com.evnorio.guidaevai.activities;

/**
 * User screens with the ad banner: login, profile, statistics and web pages.
 */
public class UserActivity extends SecondActivity {
    @Override
    protected boolean hasBanner() {
        return true;
    }
}

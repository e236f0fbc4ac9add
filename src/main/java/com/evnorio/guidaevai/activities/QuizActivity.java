package com.evnorio.guidaevai.activities;

/**
 * Quiz screens with the ad banner: sheets, evaluations, teacher sheets, store and login.
 */
public class QuizActivity extends SecondActivity {
    @Override
    protected boolean hasBanner() {
        return true;
    }
}

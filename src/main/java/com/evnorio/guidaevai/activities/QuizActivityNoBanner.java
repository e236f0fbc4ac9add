package com.evnorio.guidaevai.activities;

import androidx.fragment.app.Fragment;

import com.evnorio.guidaevai.fragments.quiz.QuizMasterFragment;

/**
 * Quiz screens without the ad banner; the quiz menu by default.
 */
public class QuizActivityNoBanner extends SecondActivity {
    @Override
    protected Fragment getDefaultFragment() {
        return QuizMasterFragment.newInstance();
    }
}

package com.evnorio.guidaevai.activities;

import androidx.fragment.app.Fragment;

import com.evnorio.guidaevai.fragments.quiz.QuizMinisterialSheetFragment;

/**
 * The ministerial exam simulation and its evaluation; the exam sheet by default.
 */
public class QuizMinisterialActivity extends SecondActivity {
    @Override
    protected Fragment getDefaultFragment() {
        return QuizMinisterialSheetFragment.newInstance();
    }
}

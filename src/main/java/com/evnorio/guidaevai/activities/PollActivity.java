package com.evnorio.guidaevai.activities;

import androidx.fragment.app.Fragment;

import com.evnorio.guidaevai.fragments.poll.PollListFragment;

/**
 * Poll screens; the poll list by default.
 */
public class PollActivity extends SecondActivity {
    @Override
    protected Fragment getDefaultFragment() {
        return PollListFragment.newInstance();
    }
}

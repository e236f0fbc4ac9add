/*
 * Shows the contest outcome: the isWinner argument read in onCreate picks the title, the image
 * loaded with Glide and the message text, and then the screen is reported to analytics under TAG.
 */
package com.evnorio.guidaevai.fragments.concourse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.databinding.FragmentConcourseResultBinding;
import com.evnorio.guidaevai.fragments.BaseFragment;

public class ConcourseResultFragment extends BaseFragment {

    public static final String TAG = "ConcourseResultFragment";
    private static final String PARCEL_IS_WINNER = "PARCEL_IS_WINNER";

    private FragmentConcourseResultBinding mBinding;
    /**
     * Stays false when no arguments are set, and the losing variant is shown then.
     */
    private boolean isWinner;

    public ConcourseResultFragment() {
    }

    public static ConcourseResultFragment newInstance(boolean isWinner) {
        Bundle args = new Bundle();
        ConcourseResultFragment fragment = new ConcourseResultFragment();
        args.putBoolean(PARCEL_IS_WINNER, isWinner);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.isWinner = getArguments().getBoolean(PARCEL_IS_WINNER);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentConcourseResultBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both branches set the title, the result image and the message, so each variant fills the
        // same three views.
        if (this.isWinner) {
            activity.setTitle(R.string.concourse_win_title);
            // Glide loads the drawable resource into the result view asynchronously, so the image
            // can appear after the text is already set.
            Glide.with(activity).load(R.drawable.concourse_win).into(mBinding.result);
            mBinding.resultText.setText(R.string.concourse_win_message);
        } else {
            activity.setTitle("Non hai vinto");
            Glide.with(activity).load(R.drawable.concourse_lose).into(mBinding.result);
            mBinding.resultText.setText(R.string.concourse_lost_message);
        }

        FirebaseAnalyticsController.getInstance().sendScreen(this.activity, TAG);
    }
}

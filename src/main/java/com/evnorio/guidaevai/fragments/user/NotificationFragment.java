/*
 * Lets the user turn message and live notifications on or off, writing each choice to
 * SharedController's notifyMessage and notifyLive flags and saving at once. Both switches start
 * from the stored values, and each can be changed by tapping the switch itself or the row that
 * holds it.
 */
package com.evnorio.guidaevai.fragments.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.controller.SharedController;
import com.evnorio.guidaevai.databinding.FragmentUserNotificationBinding;
import com.evnorio.guidaevai.fragments.BaseFragment;

public class NotificationFragment extends  BaseFragment {

    public final String TAG = "NotificationFragment";

    private FragmentUserNotificationBinding mBinding;

    public static NotificationFragment newInstance() {
        Bundle args = new Bundle();
        NotificationFragment fragment = new NotificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentUserNotificationBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity.setTitle(R.string.notification);

        mBinding.messageSwitch.setChecked(SharedController.getInstance().notifyMessage);
        mBinding.liveSwitch.setChecked(SharedController.getInstance().notifyLive);

        // A tap on the row does not toggle the switch, so it is flipped here by hand before its
        // new state is saved.
        mBinding.messageItem.setOnClickListener(v -> {
            mBinding.messageSwitch.setChecked(!mBinding.messageSwitch.isChecked());
            SharedController.getInstance().notifyMessage = mBinding.messageSwitch.isChecked();
            SharedController.getInstance().save();
        });

        // By the time this listener runs, the switch has already toggled itself, so isChecked
        // gives the new value.
        mBinding.messageSwitch.setOnClickListener(v -> {
            SharedController.getInstance().notifyMessage = mBinding.messageSwitch.isChecked();
            SharedController.getInstance().save();
        });

        // Same pattern as the message row, applied to the live flag.
        mBinding.liveItem.setOnClickListener(v -> {
            mBinding.liveSwitch.setChecked(!mBinding.liveSwitch.isChecked());
            SharedController.getInstance().notifyLive = mBinding.liveSwitch.isChecked();
            SharedController.getInstance().save();
        });

        mBinding.liveSwitch.setOnClickListener(v -> {
            SharedController.getInstance().notifyLive = mBinding.liveSwitch.isChecked();
            SharedController.getInstance().save();
        });

        FirebaseAnalyticsController.getInstance().sendScreen(activity, TAG);
    }
}

/*
 * Static screen that sets the activity title and fills a text view with the changelog text from
 * string resources; it keeps no state beyond its view binding.
 */
package com.evnorio.guidaevai.fragments.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.databinding.FragmentChangelogBinding;
import com.evnorio.guidaevai.fragments.BaseFragment;

public class ChangelogFragment extends BaseFragment {

    private FragmentChangelogBinding mBinding;

    public static ChangelogFragment newInstance() {

        Bundle args = new Bundle();

        ChangelogFragment fragment = new ChangelogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, since the fragment manager adds the
        // returned root itself.
        mBinding = FragmentChangelogBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity.setTitle(R.string.changelog);
        // Set in onViewCreated, after onCreateView has created the binding this line uses.
        mBinding.changelog.setText(R.string.changelog_text);
    }
}

/*
 * Inflates the fragment_wrapped layout through view binding and adds no behaviour of its own.
 * onCreate and onViewCreated only call super, so anything shown comes from the layout.
 */
package com.evnorio.guidaevai.fragments.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnorio.guidaevai.databinding.FragmentWrappedBinding;
import com.evnorio.guidaevai.fragments.BaseFragment;

public class WrappedFragment extends BaseFragment {

    private FragmentWrappedBinding mBinding;

    public WrappedFragment() {
        // Required empty public constructor
    }

    /**
     * No arguments Bundle is set, unlike the factories of the sibling fragments, so getArguments
     * returns null here.
     */
    public static WrappedFragment newInstance() {
        return new WrappedFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is kept in a field, though no method reads it after this.
        mBinding = FragmentWrappedBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
}

/*
 * Shows a single image from the URL given to newInstance, loaded with Glide and fitted and centred
 * in the image view. The URL goes through the arguments bundle and is read back in onCreate, so it
 * is already set when onViewCreated starts the load.
 */
package com.evnorio.guidaevai.fragments.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.evnorio.guidaevai.databinding.FragmentImageZoomBinding;
import com.evnorio.guidaevai.fragments.BaseFragment;
import com.evnorio.redvertising.utils.GlideUtils;

public class ImageZoomFragment extends BaseFragment {

    public final String TAG = ImageZoomFragment.class.getSimpleName();
    private static final String PARCEL_URL = "PARCEL_URL";

    private FragmentImageZoomBinding mBinding;

    private String url;

    public ImageZoomFragment() {
    }

    public static ImageZoomFragment newInstance(String url) {

        Bundle args = new Bundle();
        ImageZoomFragment fragment = new ImageZoomFragment();
        args.putString(PARCEL_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // url stays null when the fragment has no arguments.
            url = getArguments().getString(PARCEL_URL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentImageZoomBinding.inflate(inflater, container, false);
        return mBinding.getRoot();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new Toolbar that is created in code and not placed in the layout is installed as the
        // action bar.
        final Toolbar toolbar = new Toolbar(activity);
        setSupportActionBar(toolbar);

        Glide.with(activity)
                .load(url)
                .apply(GlideUtils.fitCenter())
                .into(mBinding.image);
    }
}

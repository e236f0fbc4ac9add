/*
 * Hosts a two-tab pager with the intro list and the chapter list, and sets the screen title and
 * toolbar. Once the view exists it fetches the video list from the server. It does not use the
 * returned list itself; it broadcasts UPDATE_LIST_VIDEO on the application bus, and the list
 * fragments listening there reload their filtered queries. A failed fetch is ignored, so the tabs
 * keep whatever they loaded before. The screen view is also reported to analytics.
 */
package com.evnorio.guidaevai.fragments.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.adapters.GenericFragmentPagerAdapter;
import com.evnorio.guidaevai.controller.ApplicationBusController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.data.models.realm.Video;
import com.evnorio.guidaevai.databinding.FragmentVideoMasterBinding;
import com.evnorio.guidaevai.fragments.BaseFragment;
import com.evnorio.guidaevai.network.retroController.RetroVideoController;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class VideoMasterFragment  extends BaseFragment {

    private static final String TAG = "VideoMasterFragment";

    private FragmentVideoMasterBinding mBinding;

    public static VideoMasterFragment newInstance() {

        Bundle args = new Bundle();

        VideoMasterFragment fragment = new VideoMasterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentVideoMasterBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity.setTitle(R.string.video_lesson);

        setSupportActionBar(mBinding.toolbar);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(VideoIntroFragment.newInstance());
        fragments.add(VideoTopicsFragment.newInstance());


        List<String> titles = new ArrayList<>();
        // Kept in the same order as the fragments list, since both lists go to the pager adapter
        // together.
        titles.add("INTRO");
        titles.add("CAPITOLI");

        GenericFragmentPagerAdapter adapter = new GenericFragmentPagerAdapter(getChildFragmentManager(), fragments, titles);

        mBinding.pager.setAdapter(adapter);

        mBinding.tabs.setupWithViewPager(mBinding.pager);

        // Only success matters here, and it only triggers the bus event for the child fragments.
        RetroVideoController.getVideo(new SingleObserver<List<Video>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(List<Video> videos) {
                ApplicationBusController.getInstance().onNext("UPDATE_LIST_VIDEO");
            }

            @Override
            public void onError(Throwable e) {

            }
        });

        FirebaseAnalyticsController.getInstance().sendScreen(activity, TAG);
    }
}

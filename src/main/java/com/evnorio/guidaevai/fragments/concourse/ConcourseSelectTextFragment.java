/*
 * Lets the user pick one contest share item from a two-column grid and returns it to the calling
 * activity. The list is requested from RetroConcourseController with the fragment itself as
 * observer. The progress bar shown before the request is hidden on both success and error. Tapping
 * an item puts its image value under the "URL" extra, sets RESULT_OK and finishes the activity, so
 * the caller reads the choice from its activity result.
 */
package com.evnorio.guidaevai.fragments.concourse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.adapters.ConcourseTextAdapter;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.data.models.noRealm.ConcourseImage;
import com.evnorio.guidaevai.databinding.FragmentConcourseSelectTextBinding;
import com.evnorio.guidaevai.fragments.BaseFragment;
import com.evnorio.guidaevai.network.retroController.RetroConcourseController;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ConcourseSelectTextFragment extends BaseFragment implements SingleObserver<List<ConcourseImage>> {

    public final String TAG = "ConcourseSelectTextFragment";

    private FragmentConcourseSelectTextBinding mBinding;
    private ConcourseTextAdapter adapter;

    public ConcourseSelectTextFragment() {
    }

    public static ConcourseSelectTextFragment newInstance() {
        Bundle args = new Bundle();
        ConcourseSelectTextFragment fragment = new ConcourseSelectTextFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentConcourseSelectTextBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity.setTitle(R.string.concourse_choose);

        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        // The adapter starts with an empty list and is filled only when onSuccess delivers the
        // server items.
        this.adapter = new ConcourseTextAdapter(activity, new ArrayList<>());
        // The returned value is the item's image field, stored under the "URL" key that the
        // calling activity has to read.
        this.adapter.setOnItemClickListner(concourseImage -> {
            Intent intent = new Intent();
            intent.putExtra("URL", concourseImage.getImage());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        });
        mBinding.recyclerView.setAdapter(this.adapter);

        mBinding.progressBar.setVisibility(View.VISIBLE);
        // The fragment is its own SingleObserver, so the reply lands in onSuccess or onError
        // below.
        RetroConcourseController.contestShareText(this);

        FirebaseAnalyticsController.getInstance().sendScreen(this.activity, "ConcourseSelectTextFragment");
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        addDisposable(disposable);
    }

    @Override
    public void onSuccess(List<ConcourseImage> concourseImages) {
        // Replaces the adapter's empty starting list with the server list in one step before
        // removing the spinner.
        this.adapter.replaceItems(concourseImages);
        mBinding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable e) {
        // On error only the spinner is removed; the grid stays empty and no message is shown.
        mBinding.progressBar.setVisibility(View.GONE);
    }

}

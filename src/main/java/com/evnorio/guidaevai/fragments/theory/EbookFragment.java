/*
 * Lists the available ebooks, and tapping a row opens DetailEbookFragment in TheoryActivity. The
 * fragment is the observer for both the local Ebook read and the server list request, so onSuccess
 * can run twice. Each run replaces the adapter's items, and an empty list shows a message. Errors
 * from either source are ignored.
 */
package com.evnorio.guidaevai.fragments.theory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.TheoryActivity;
import com.evnorio.guidaevai.adapters.EbookAdapter;
import com.evnorio.guidaevai.data.models.realm.Ebook;
import com.evnorio.guidaevai.databinding.RecyclerViewBinding;
import com.evnorio.guidaevai.fragments.BaseFragment;
import com.evnorio.guidaevai.network.retroController.RetroEbookController;
import com.evnorio.guidaevai.utils.GResponder;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class EbookFragment extends BaseFragment implements SingleObserver<List<Ebook>> {

    public final String TAG = "EbookFragment";

    protected RecyclerViewBinding mBinding;
    private EbookAdapter adapter;


    public static EbookFragment newInstance() {
        Bundle args = new Bundle();
        EbookFragment fragment = new EbookFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = RecyclerViewBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity.setTitle(R.string.ebook);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Starts with an empty list so the RecyclerView has a valid adapter before any data
        // arrives.
        adapter = new EbookAdapter(activity, new ArrayList<>());
        adapter.setOnItemClickListner(new GResponder<Ebook>() {
            @Override
            public void onResponse(Ebook resource) {
                activity.startFragment(DetailEbookFragment.newInstance(resource), TheoryActivity.class);
            }
        });
        mBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both sources report to this same observer, and whichever finishes last decides what the
        // list shows.
        Ebook.obRead().subscribe(this);
        RetroEbookController.getEbookList(this);
    }

    @Override
    public void onSubscribe(Disposable d) {
        addDisposable(d);
    }

    @Override
    public void onSuccess(List<Ebook> ebooks) {
        // An empty result shows the contact_driving_school_show_ebook text; a later non-empty
        // result hides it again.
        if(ebooks.size()==0){
            mBinding.emptyList.setText(R.string.contact_driving_school_show_ebook);
            mBinding.emptyList.setVisibility(View.VISIBLE);
        }else {
            mBinding.emptyList.setVisibility(View.GONE);
        }
        adapter.replaceItems(ebooks);
    }

    @Override
    public void onError(Throwable e) {

    }
}

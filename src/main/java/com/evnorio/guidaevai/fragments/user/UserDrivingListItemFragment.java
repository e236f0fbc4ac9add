/*
 * Lists either the upcoming or the past drivings in a recycler view, chosen by a flag passed
 * through the arguments. newInstance stores the flag, onCreate reads it back, and onViewCreated
 * subscribes this fragment to one of two Driving reads filtered against the current time.
 * onSuccess then replaces the adapter contents and toggles the empty message.
 */
package com.evnorio.guidaevai.fragments.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.adapters.DrivingAdapter;
import com.evnorio.guidaevai.data.models.realm.Driving;
import com.evnorio.guidaevai.databinding.RecyclerViewBinding;
import com.evnorio.guidaevai.fragments.BaseFragment;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class UserDrivingListItemFragment extends BaseFragment implements SingleObserver<List<Driving>>
{
    public final String TAG = "UserDrivingListItemFragment";

    /**
     * Argument key for isPassed.
     */
    public static final String PARCEL_IS_PASSED = "PARCEL_IS_PASSED";

    protected RecyclerViewBinding mBinding;

    /**
     * False unless the arguments say otherwise, so a fragment created without arguments shows the
     * upcoming list.
     */
    private boolean isPassed;

    private DrivingAdapter adapter;

    public static UserDrivingListItemFragment newInstance(boolean isPassed)
    {
        Bundle args = new Bundle();
        UserDrivingListItemFragment fragment = new UserDrivingListItemFragment();
        args.putBoolean(PARCEL_IS_PASSED, isPassed);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (getArguments() != null)
            isPassed = getArguments().getBoolean(PARCEL_IS_PASSED);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.recycler_view, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new DrivingAdapter(activity, new ArrayList<>());
        mBinding.recyclerView.setAdapter(adapter);

        // Passed drivings use the end-date-less-than read and the others use the greater-than
        // read, both compared with the moment the view is created.
        if (isPassed)
            Driving.obReadEndDateLessThenFilter(Calendar.getInstance().getTime()).subscribe(this);
        else
            Driving.obReadEndDateGreaterThenFilter(Calendar.getInstance().getTime()).subscribe(this);
    }

    @Override
    public void onSubscribe(Disposable d) {
        addDisposable(d);
    }

    @Override
    public void onError(Throwable e) {
        activity.showToastLong(e.toString());
    }

    @Override
    public void onSuccess(List<Driving> drivings)
    {
        // The empty message is shown for an empty list and hidden only when it is currently
        // visible; the adapter is refreshed in both cases.
        if (drivings.size() == 0)
            mBinding.emptyList.setVisibility(View.VISIBLE);
        else if (mBinding.emptyList.getVisibility() == View.VISIBLE)
            mBinding.emptyList.setVisibility(View.GONE);

        adapter.replaceItems(drivings);
    }
}

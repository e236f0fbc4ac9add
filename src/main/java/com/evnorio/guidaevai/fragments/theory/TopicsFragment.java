/*
 * Shows the topics for the current user's license type in a list and opens a ManualsFragment for
 * the tapped topic. onViewCreated builds an empty adapter and subscribes this fragment to the
 * application bus. It then runs the first load itself by calling accept. accept starts a Single
 * query filtered by licenseType, and this fragment, as its observer, fills the adapter and toggles
 * the empty-list view. Disposables from the bus and from each query go to addDisposable.
 * onActivityCreated, for users with ads active, may show a purchase dialog and requests an
 * interstitial.
 */
package com.evnorio.guidaevai.fragments.theory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.TheoryActivity;
import com.evnorio.guidaevai.adapters.TopicsAdapter;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.AdvertisingController;
import com.evnorio.guidaevai.controller.ApplicationBusController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.data.models.realm.LicenseType;
import com.evnorio.guidaevai.data.models.realm.Topic;
import com.evnorio.guidaevai.databinding.RecyclerViewBinding;
import com.evnorio.guidaevai.dialog.IAPModalDialog;
import com.evnorio.guidaevai.fragments.BaseFragment;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class TopicsFragment extends BaseFragment implements SingleObserver<List<Topic>>, Consumer<String> {

    /**
     * Also sent to analytics as the screen name.
     */
    public final String TAG = "TopicsFragment";

    private TopicsAdapter adapter;

    /**
     * Read once in onViewCreated, and every later list query filters by it, so a license change
     * takes effect only when the view is created again.
     */
    private LicenseType licenseType;

    protected RecyclerViewBinding mBinding;

    /**
     * The arguments bundle is empty; topics are loaded by the fragment itself rather than passed
     * in.
     */
    public static TopicsFragment newInstance() {

        Bundle args = new Bundle();

        TopicsFragment fragment = new TopicsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.recycler_view, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity.setTitle(R.string.manuale);

        // Must be set before the accept call at the end of this method, because the query it
        // starts reads this field.
        licenseType = AccountController.getInstance().getCurrentUser().getLicenseType();

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Starts with an empty list; onSuccess replaces its items when the query returns.
        adapter = new TopicsAdapter(activity, new ArrayList<>());
        adapter.setOnItemClickListner((Topic topic) -> {
            activity.startFragment(ManualsFragment.newInstance(topic), TheoryActivity.class);
        });
        mBinding.recyclerView.setAdapter(adapter);

        FirebaseAnalyticsController.getInstance().sendScreen(activity, TAG);
        // Registered before the initial load so that later bus events also reload the list through
        // accept.
        addDisposable(ApplicationBusController.getInstance().subscribe(this));

        // The first load goes through the same path as a bus event, so both kinds of load run one
        // query.
        accept("UPDATE_LIST_VIDEO");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if(AccountController.getInstance().getCurrentUser().isAdvActive()) {
            // With a counter of 0, 12 or 24 the dialog appears, and with 5 it does not; the
            // interstitial below is requested in either case.
            if (AdvertisingController.getInstance().getShowedAdsNumber() % 12 == 0) {
                IAPModalDialog dialog = new IAPModalDialog(activity, "IN_APP_STORE_ADV_ITEM");
                dialog.show();
            }
            addDisposable(AdvertisingController.getInstance().showInterstitial("theory_arguments"));
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        addDisposable(d);
    }

    @Override
    public void onSuccess(List<Topic> topics) {
        // An empty result shows the empty-list view, and a non-empty one hides it only if it was
        // visible; the adapter is replaced in both cases, so an empty result also clears old rows.
        if(topics.size() == 0) mBinding.emptyList.setVisibility(View.VISIBLE);
        else if(mBinding.emptyList.getVisibility() == View.VISIBLE) mBinding.emptyList.setVisibility(View.GONE);
        adapter.replaceItems(topics);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void accept(String type) {
        // Other event strings are ignored. Each matching event starts a new query, whose
        // disposable reaches addDisposable through onSubscribe.
        if(type.equals("UPDATE_LIST_VIDEO")) Topic.obListTopicFilter(licenseType).subscribe(this);
    }

}

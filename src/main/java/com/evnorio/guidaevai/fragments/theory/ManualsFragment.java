/*
 * Loads the manuals of one topic for the current user's licence type into a list, opens a detail
 * screen when a row is tapped, and lets the user narrow the list with a toolbar search. The topic
 * arrives as a parcelable argument, is unpacked in onCreate, and is then used in onViewCreated for
 * the title and the query. The loaded list is kept in listManuals, which both the search listener
 * and search read. Searching therefore only works once a non-empty result has arrived.
 */
package com.evnorio.guidaevai.fragments.theory;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.TheoryActivity;
import com.evnorio.guidaevai.adapters.ManualsAdapter;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.data.models.realm.LicenseType;
import com.evnorio.guidaevai.data.models.realm.Manual;
import com.evnorio.guidaevai.data.models.realm.Topic;
import com.evnorio.guidaevai.databinding.RecyclerViewBinding;
import com.evnorio.guidaevai.fragments.BaseFragment;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ManualsFragment extends BaseFragment {

    /**
     * Used both as the log tag and as the screen name sent to analytics.
     */
    public final String TAG = ManualsFragment.class.getSimpleName();
    private static final String ARG_TOPIC = "ARG_TOPIC";

    private RecyclerViewBinding mBinding;

    private Topic mTopic;
    private ManualsAdapter adapter;
    /**
     * Starts empty and is replaced only by a non-empty query result, so an empty or failed load
     * leaves it empty and the search action then shows the no-data toast.
     */
    private List<Manual> listManuals = new ArrayList<>();

    /**
     * Puts the topic into the arguments bundle under ARG_TOPIC, which onCreate reads back into
     * mTopic.
     */
    public static ManualsFragment newInstance(Topic topic) {
        ManualsFragment fragment = new ManualsFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_TOPIC, topic);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTopic = getArguments().getParcelable(ARG_TOPIC);
        }
        // Without this, onCreateOptionsMenu is not called and the search item never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.recycler_view, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity.setTitle(mTopic.getName());

        /* get current user */
        Account currentUser = AccountController.getInstance().getCurrentUser();
        LicenseType licenseType = currentUser.getLicenseType();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // The adapter starts empty and is filled when the query below succeeds.
        adapter = new ManualsAdapter(activity, new ArrayList<>());
        adapter.setOnItemClickListner(item -> {
            // The detail screen receives only the manual's id, not the object.
            activity.startFragment(DetailManualFragment.newInstance(item.getId()), TheoryActivity.class);

        });
        mBinding.recyclerView.setAdapter(adapter);

        Manual.obListManualFilter(mTopic.getId(), licenseType).subscribe(new SingleObserver<List<Manual>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(List<Manual> manuals) {
                // An empty result keeps both the adapter and listManuals unchanged.
                if (manuals.size() > 0) {
                    listManuals = manuals;
                    // An empty second argument shows the full list, the same call used when the
                    // search box is cleared.
                    adapter.replaceItems(listManuals, "");
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "Could not load the manuals of the topic", e);
            }
        });

        // analytics
        FirebaseAnalyticsController.getInstance().sendScreen(activity, TAG);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_search:

                // With nothing loaded, the tap is consumed with a toast and no query listener is
                // attached.
                if (listManuals == null || listManuals.size() == 0) {

                    activity.showToastLong(R.string.no_data);
                    return true;
                }

                SearchView search = (SearchView) item.getActionView();
                search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        return true;
                    }

                    @Override
                    public boolean onQueryTextChange(String query) {
                        // Clearing the box restores the full list, and any other text filters
                        // afresh from listManuals, so each keystroke searches the whole list
                        // rather than the previous result.
                        if (query.equals("")) {
                            adapter.replaceItems(listManuals, "");
                        } else {
                            search(query);
                        }
                        // Returning false leaves the SearchView's default handling of the change
                        // in place.
                        return false;
                    }
                });
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Keeps, in order, each manual whose lowercased title, a space and its text contain the
     * lowercased query; for example "Stop" becomes "stop" and matches a manual titled "Segnale di
     * STOP". With no match the adapter gets an empty list and an empty string instead of the typed
     * query.
     */
    private void search(final String query) {

        List<Manual> manuals = new ArrayList<>();
        String querySend = query.toLowerCase();

        for(Manual item : listManuals){
            String title = (item.getTitle() + " " + item.getText()).toLowerCase();
            if(title.contains(querySend)){
                manuals.add(item);
            }
        }

        // ripristino filtro
        if(manuals.size() <= 0)
            querySend = "";

        adapter.replaceItems(manuals, querySend);
    }
}

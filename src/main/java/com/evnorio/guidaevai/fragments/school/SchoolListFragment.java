/*
 * Shows schools near the current location in a RecyclerView that can be filtered from a search
 * menu item. The school list is loaded once in onViewCreated and stored in `list`. The first load
 * and every later query change both go through search, which filters `list` and hands the result
 * to the adapter. Tapping a school either opens its detail screen for a result (request code 22),
 * or, when the fragment was created with callBack true, returns the school to the host activity
 * with result code 200 and finishes that activity.
 */
package com.evnorio.guidaevai.fragments.school;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.SchoolActivity;
import com.evnorio.guidaevai.adapters.SchoolsAdapter;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.controller.LocationController;
import com.evnorio.guidaevai.data.models.realm.School;
import com.evnorio.guidaevai.databinding.RecyclerViewBinding;
import com.evnorio.guidaevai.fragments.BaseFragment;
import com.evnorio.guidaevai.fragments.concourse.ConcourseUserUpdateFragment;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SchoolListFragment extends BaseFragment {

    public final String TAG = "SchoolListFragment";

    private List<School> list = new ArrayList<>();
    private SchoolsAdapter adapter;

    private RecyclerViewBinding mBinding;

    /**
     * Chooses what an item tap does: false opens the detail screen, true hands the chosen school
     * back to the caller. It is only set from the arguments in onCreate.
     */
    private boolean callBack = false;

    public SchoolListFragment() {
        // Required empty public constructor
    }

    /**
     * Leaves "callBack" out of the arguments, so onCreate reads it as false and taps open the
     * detail screen.
     */
    public static SchoolListFragment newInstance() {
        Bundle args = new Bundle();
        SchoolListFragment fragment = new SchoolListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static SchoolListFragment newInstance(boolean callBack) {
        Bundle args = new Bundle();
        SchoolListFragment fragment = new SchoolListFragment();
        args.putBoolean("callBack", callBack);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getBoolean returns false when the key is absent.
            callBack = getArguments().getBoolean("callBack");
        }
        // Without this, onCreateOptionsMenu is never called and the search item does not appear.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.recycler_view, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity.setTitle(R.string.list_autoscuole);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts with the empty initial list. When the load finishes, only the field
        // is reassigned, so the adapter's rows change only through replaceItems in search.
        adapter = new SchoolsAdapter(getContext(), list);
        adapter.setOnItemClickListner(school -> {
            if (!callBack) {
                startFragmentForResult(SchoolDetailFragment.newInstance(school.getId()), SchoolActivity.class, 22);
            } else {
                // The school travels as a Parcelable inside a nested Bundle, both under the key
                // "school". A receiver must read the Bundle extra first and then the Parcelable
                // from it.
                Intent intent = new Intent(getActivity(), ConcourseUserUpdateFragment.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("school", school);
                intent.putExtra("school", bundle);
                getActivity().setResult(200, intent);
                getActivity().finish();
            }
        });
        mBinding.recyclerView.setAdapter(adapter);

        School.rxListSchool(LocationController.getInstance().getCurrentLocation())
                .subscribe(new SingleObserver<List<School>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(List<School> schools) {
                        // Calling search("") right after the reassignment shows the default view:
                        // every school whose isSmart is false, with no highlight term.
                        list = schools;
                        search("");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure `list` keeps its previous contents, which is the empty
                        // initial list on a first load. The search item then only shows the
                        // no-data toast.
                        Log.i(TAG, e.toString());
                        activity.showToastLong(R.string.no_data);
                    }
                });

        FirebaseAnalyticsController.getInstance().sendScreen(activity, TAG);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_search) {

            // Before data has arrived, or when the load returned nothing, the tap is consumed with
            // a toast and the query listener is never attached.
            if (list == null || list.size() == 0) {
                activity.showToastLong(R.string.no_data);
                return true;
            }

            SearchView searchView = ((SearchView) item.getActionView());
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {


                    // Submitting does nothing extra, because filtering already happens on every
                    // text change.
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    search(newText);
                    return false;
                }
            });
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * An empty query hides schools with isSmart true, while a non-empty query searches all of
     * them. Each school is then matched by a lowercased substring test against "name address zip,
     * city - provincia". For example, "ROMA" becomes "roma" and matches a school whose city is
     * "Roma". An empty query matches everything, because every string contains "".
     */
    private void search(String query) {

        List<School> schools = new ArrayList<>();
        String fixedQuery = query.toLowerCase();

        if (fixedQuery.equals("")) {
            for (School item : list) {
                if (!item.isSmart()) {
                    schools.add(item);
                }
            }
        } else {
            schools.addAll(list);
        }

        List<School> searched = new ArrayList<>();
        for (School item : schools) {

            String name = item.getName() + " " + item.getAddress() + " " + item.getZipCode() + ", " + item.getCity() + " - " + item.getProvincia();
            name = name.toLowerCase();

            if (name.contains(fixedQuery)) {
                searched.add(item);
            }
        }

        // The highlight term is passed only when something matched. With no match, the adapter
        // gets an empty list and an empty term.
        String toSearch = "";
        if (searched.size() > 0) {
            toSearch = fixedQuery;
        }

        adapter.replaceItems(searched, toSearch);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears this fragment's options menu once its view is gone.
        onDestroyOptionsMenu();
    }
}

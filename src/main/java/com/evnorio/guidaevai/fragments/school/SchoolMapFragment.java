/*
 * Shows schools as clustered markers on a Google Map centred on the current location, with a
 * header naming the user's own school. onViewCreated asks for fine-location permission, adds or
 * reuses a child SupportMapFragment and subscribes to the account subject. When the map is ready,
 * setUpClusterer has to run before setUpCamera and setUpMarker, because marker loading uses
 * mClusterManager. Each marker load replaces `list`, clears the cluster manager and re-clusters,
 * so a second load after the permission grant redraws the whole set rather than adding to it.
 */
package com.evnorio.guidaevai.fragments.school;

import android.Manifest;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterManager;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.SchoolActivity;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.controller.LocationController;
import com.evnorio.guidaevai.controller.PermissionController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.data.models.noRealm.SchoolMapMarker;
import com.evnorio.guidaevai.data.models.noRealm.SchoolMapRender;
import com.evnorio.guidaevai.data.models.realm.School;
import com.evnorio.guidaevai.databinding.FragmentSchoolMapBinding;
import com.evnorio.guidaevai.fragments.BaseFragment;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own Observer of account changes, and onNext keeps the school header in step
 * with the account.
 */
public class SchoolMapFragment extends BaseFragment implements Observer<Account> {

    private String TAG = "SchoolMapFragment";
    private List<School> list = new ArrayList<>();

    private FragmentSchoolMapBinding mBinding;
    /**
     * Stays null until the getMapAsync callback runs, which is why the permission callback checks
     * it.
     */
    private GoogleMap googleMap;
    private ClusterManager<SchoolMapMarker> mClusterManager;

    public static SchoolMapFragment newInstance() {
        Bundle args = new Bundle();
        SchoolMapFragment fragment = new SchoolMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentSchoolMapBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity.setTitle(R.string.list_autoscuole);

        // The school is looked up at tap time, so the tap follows the current account. The header
        // is hidden whenever the account has no school, which keeps this tap from being reachable
        // then.
        mBinding.containerSchoolName.setOnClickListener(v -> startFragmentForResult(SchoolDetailFragment.newInstance(AccountController.getInstance().getCurrentUser().getSchool().getId()), SchoolActivity.class, 22));
        // Opens the plain list, created without callBack, so tapping a row there opens the school
        // detail (request code 44 here).
        mBinding.searchFab.setOnClickListener(v -> startFragmentForResult(SchoolListFragment.newInstance(), SchoolActivity.class, 44));

        // The map is built once right away. When fine location is granted after the map is ready,
        // the camera and markers are set up again with the now-available location.
        PermissionController.getInstance().requestPermissions(activity, Manifest.permission.ACCESS_FINE_LOCATION, 101, grantedCode -> {
            // If permission is granted before the map is ready, this is skipped, because the
            // getMapAsync callback will run the same setup once the map exists.
            if (grantedCode == 101 && googleMap != null && mClusterManager != null) {
                setUpCamera();
                setUpMarker();
            }
        });

        initFragment();
        // subscribe(this) calls onSubscribe below, which hands the Disposable to addDisposable.
        AccountController.getInstance().getPublishSubject().subscribe(this);

        // Sets the header's starting state. Later account changes arrive through onNext.
        if (AccountController.getInstance().getCurrentUser().getSchool() != null) {
            mBinding.schoolName.setText(AccountController.getInstance().getCurrentUser().getSchool().getName());
        } else {
            mBinding.containerSchoolName.setVisibility(View.GONE);
        }

        FirebaseAnalyticsController.getInstance().sendScreen(activity, TAG);
    }

    private void initFragment() {

        // Looking the map up by tag reuses an existing child map fragment, for example one the
        // child fragment manager restored, instead of adding a second map to R.id.content_maps.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentByTag("mapFragment");
        if (mapFragment == null) {
            mapFragment = new SupportMapFragment();
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.add(R.id.content_maps, mapFragment, "mapFragment");
            ft.commit();
        }
        // The setup order matters: the cluster manager must exist before markers are loaded into
        // it.
        mapFragment.getMapAsync(googleMap -> {
            if (googleMap != null) {
                this.googleMap = googleMap;
                setUpClusterer();
                setUpCamera();
                setUpMarker();
            }
        });
    }

    private void setUpClusterer() {

        // A new cluster manager is created each time the map becomes ready.
        mClusterManager = new ClusterManager<>(activity, googleMap);

        // Set custom renderer
        mClusterManager.setRenderer(new SchoolMapRender(activity, googleMap, mClusterManager));

        // marker.getId() is the school id passed as the first constructor argument in addItems.
        mClusterManager.setOnClusterItemInfoWindowClickListener(marker -> startFragmentForResult(SchoolDetailFragment.newInstance(marker.getId()), SchoolActivity.class, 22));

        // Routing these map events to the cluster manager lets it re-cluster when the camera stops
        // and dispatch marker and info-window clicks, which triggers the info-window listener
        // above.
        googleMap.setOnCameraIdleListener(mClusterManager);
        googleMap.setOnMarkerClickListener(mClusterManager);
        googleMap.setOnInfoWindowClickListener(mClusterManager);
    }

    private void setUpCamera() {

        if (googleMap.getUiSettings() != null) {
            googleMap.getUiSettings().setZoomControlsEnabled(false);
            googleMap.getUiSettings().setMapToolbarEnabled(false);
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        }

        Location location = LocationController.getInstance().getCurrentLocation();

        if (location != null) {
            // Zooms to level 9 around the user. With no known location, the camera is left as it
            // is.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 9f));
        }
    }

    private void setUpMarker() {
        School.rxMapSchool(LocationController.getInstance().getCurrentLocation())
                .subscribe(new SingleObserver<List<School>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(List<School> schools) {
                        list = schools;
                        // Clearing first stops a repeated load from duplicating markers. cluster()
                        // then redraws the map with the new items.
                        mClusterManager.clearItems();
                        addItems();
                        mClusterManager.cluster();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, e.toString());
                    }
                });
    }

    private void addItems() {

        for (School item : list) {
            // Coordinates are stored as strings. Double.parseDouble throws on a null or
            // non-numeric latitude or longitude.
            SchoolMapMarker offset = new SchoolMapMarker(item.getId(), Double.parseDouble(item.getLatitude()), Double.parseDouble(item.getLongitude()), item.getName(), item.getAddress());
            mClusterManager.addItem(offset);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with LocationController.onPause in onPause below.
        LocationController.getInstance().onResume(activity, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        LocationController.getInstance().onPause(activity);
    }

    @Override
    public void onSubscribe(Disposable d) {
        addDisposable(d);
    }

    @Override
    public void onNext(Account account) {
        // Shows and fills the header when the updated account has a school, otherwise hides it.
        if (account.getSchool() != null) {
            mBinding.containerSchoolName.setVisibility(View.VISIBLE);
            mBinding.schoolName.setText(account.getSchool().getName());
        } else {
            mBinding.containerSchoolName.setVisibility(View.GONE);
        }
    }

    /**
     * Errors from the account subject are ignored, and so is its completion.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}

/*
 * Runs the startup splash: it shows the user's school banner when there is a school, syncs data
 * when the device is online, then opens MainActivity. onViewCreated either calls onSyncronize or
 * calls startApp at once. onSyncronize calls startApp whether the sync succeeds or fails. For
 * non-guests it also starts a sheet download whose callback runs syncOffline. syncOffline pushes
 * locally stored sheets to the server through sendSheet or updateSheet, which write the server's
 * answer back on the io scheduler. checkAdvertisingStatistic reports the banner view with a flag
 * chosen from a stored timeout, and startApp delays the switch only when a banner is shown.
 */
package com.evnorio.guidaevai.fragments.splash;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.MainActivity;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.LocationController;
import com.evnorio.guidaevai.controller.SharedController;
import com.evnorio.guidaevai.data.managers.SheetManager;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.data.models.noRealm.SheetBuilder;
import com.evnorio.guidaevai.data.models.realm.AdvertisingStatistic;
import com.evnorio.guidaevai.data.models.realm.ItemQuizzes;
import com.evnorio.guidaevai.data.models.realm.LicenseType;
import com.evnorio.guidaevai.data.models.realm.Sheet;
import com.evnorio.guidaevai.databinding.FragmentSplashBinding;
import com.evnorio.guidaevai.fragments.BaseFragment;
import com.evnorio.guidaevai.network.NetworkConnection;
import com.evnorio.guidaevai.network.retroController.RetroAccountController;
import com.evnorio.guidaevai.network.retroController.RetroDataSyncController;
import com.evnorio.guidaevai.network.retroController.RetroSheetController;
import com.evnorio.redvertising.utils.GlideUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SplashFragment extends BaseFragment {

    public static final String TAG = "SplashFragment";

    private FragmentSplashBinding mBinding;

    private Account mAccount;

    public static SplashFragment newInstance() {

        Bundle args = new Bundle();

        SplashFragment fragment = new SplashFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentSplashBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The splash is shown without the host toolbar.
        activity.getToolbar().setVisibility(View.GONE);
        mAccount = AccountController.getInstance().getCurrentUser();
        mBinding.progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(activity, R.color.orange500), PorterDuff.Mode.SRC_IN);
        // Without an account or a school, the whole banner layout is hidden and no statistic is
        // sent.
        if (mAccount != null && mAccount.getSchool() != null) {
            // The advertising image replaces the placeholder only when an image exists and the
            // school is not smart; otherwise the placeholder stays and only the school name is
            // set.
            if (mAccount.getSchool().getAdvertisingImage() != null && !mAccount.getSchool().isSmart()) {
                mBinding.schoolBanner.schoolNoBanner.setVisibility(View.GONE);
                Glide.with(activity)
                        .load(mAccount.getSchool().getAdvertisingImage())
                        .apply(GlideUtils.fitCenter())
                        .into(mBinding.schoolBanner.schoolImg);
            }
            mBinding.schoolBanner.schoolName.setText(mAccount.getSchool().getName());
            checkAdvertisingStatistic(mAccount.getSchool().getId());
        }else{
            mBinding.schoolBanner.schoolBannerLayout.setVisibility(View.GONE);
        }

        // Offline launches skip the sync entirely and go straight to startApp.
        if (NetworkConnection.isNetworkOnline(activity)) onSyncronize();
        else startApp();
    }


    private void onSyncronize(){
        // A missing license type is reported to Crashlytics with the account id and then restored
        // from the value persisted in SharedController, because the sync call takes the license
        // type as input.
        if (mAccount.getLicenseType() == null) {
            FirebaseCrashlytics.getInstance().recordException(new Throwable("LicenseType is null on account : " + mAccount.getId()));
            mAccount.setLicenseType(LicenseType.read(SharedController.getInstance().licenseType));
        }
        RetroDataSyncController.syncronize(mAccount.getLicenseType(), new SingleObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                if (!mAccount.isGuest()) {
                    // The sheet download runs alongside startApp: syncOffline is its callback, and
                    // startApp on the next line does not wait for it.
                    RetroSheetController.getSheet(response -> syncOffline());
                }
                startApp();
            }

            @Override
            public void onError(Throwable e) {
                // A failed sync still opens the app, so startup never blocks on a network error.
                startApp();
            }
        });
    }

    private void syncOffline(){
        // The account is read again instead of using mAccount, and the guest, license and network
        // checks are repeated, because this runs later from a network callback.
        Account account = AccountController.getInstance().getCurrentUser();
        if (!account.isGuest() && account.getLicenseType() != null && NetworkConnection.isNetworkOnline(activity)){
            // Only offline sheets for the account's license type id are loaded.
            SheetManager.obListSheetOffline(account.getLicenseType().getId()).subscribe(new SingleObserver<List<Sheet>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onSuccess(List<Sheet> sheets) {
                    for(Sheet sheet : sheets) {
                        // The stored item-quiz data is parsed into the sheet's quiz list before
                        // the sheet is uploaded.
                        sheet.setListQuizzes(SheetManager.parse(sheet.getListItemQuizzes()));
                        // Sheets of type 4 go through updateSheet; every other type goes through
                        // sendSheet.
                        if (sheet.getType() == 4){
                            updateSheet(sheet);
                        }else{
                            sendSheet(sheet);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {

                }
            });
        }
    }

    private void sendSheet(Sheet sheet){
        RetroSheetController.sendSheet(sheet, new SingleObserver<SheetBuilder>() {
            @Override
            public void onSubscribe(Disposable d) {
            }
            @Override
            public void onSuccess(SheetBuilder sheetBuilder) {
                // The database writes run on the io scheduler, off the callback thread.
                Schedulers.io().scheduleDirect(() -> {
                    // The local offline sheet is overwritten with the server's version, and its
                    // item quizzes are re-linked from the local sheet id to the id the server
                    // returned.
                    SheetManager.updateOfflineSheet(sheet.getId(), SheetManager.parseTo(sheetBuilder));
                    ItemQuizzes.updateOfflineItemQuizzes(sheet.getId(), sheetBuilder.getId());
                });
            }
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    private void updateSheet(Sheet sheet){
        RetroSheetController.updateSheet(sheet, new SingleObserver<SheetBuilder>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(SheetBuilder sheetBuilder) {
                // Only the server's sheet is written back; unlike in sendSheet, item quizzes are
                // not re-linked here.
                Schedulers.io().scheduleDirect(() -> SheetManager.write(SheetManager.parseTo(sheetBuilder)));
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    private void checkAdvertisingStatistic(int idSchool){
        AdvertisingStatistic.obReadFilter(idSchool).subscribe(new SingleObserver<AdvertisingStatistic>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(AdvertisingStatistic advertisingStatistic) {
                // Example: with a stored timeout of 1000 ms, a current time of 1500 sends true and
                // a current time of 900 sends false.
                if (System.currentTimeMillis() > advertisingStatistic.getTimeout().getTime()){
                    RetroAccountController.sendAdvertisingStatistics(idSchool, true);
                }else {
                    RetroAccountController.sendAdvertisingStatistics(idSchool, false);
                }
            }

            @Override
            public void onError(Throwable e) {
                // When the statistic cannot be read, the same true flag as for an expired timeout
                // is sent.
                RetroAccountController.sendAdvertisingStatistics(idSchool, true);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Location handling follows the fragment's visibility: it starts here, with a null second
        // argument, and stops in onPause.
        LocationController.getInstance().onResume(activity, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        LocationController.getInstance().onPause(activity);
    }


    private void startApp(){
        // With no banner on screen, the switch to MainActivity happens at once.
        if (mAccount == null || mAccount.getSchool() == null) {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
        else {
            // Posting on the root view delays MainActivity by 2500 ms so the school banner stays
            // on screen; the runnable runs on the main thread.
            mBinding.getRoot().postDelayed(() -> {
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }, 2500);
        }
    }

}

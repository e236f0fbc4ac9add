/*
 * Final intro page: it turns the locally prepared account into a server account and then lets the
 * user move on to MainActivity. On entry it sets the chosen license type and privacy acceptance on
 * the current user, blocks going back and starts a guest registration. If registration fails, it
 * logs in with the same credentials and, on success, sends the marketing choice and first name in
 * a profile update. Every terminal branch ends in startApp, which schedules the reminder, clears
 * the first-launch flag and enables Next, and Next then starts MainActivity and finishes the
 * intro.
 */
package com.evnorio.guidaevai.fragments.intro;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.MainActivity;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.AlarmReceiverController;
import com.evnorio.guidaevai.controller.RealmConfigController;
import com.evnorio.guidaevai.controller.SharedController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.data.models.realm.LicenseType;
import com.evnorio.guidaevai.databinding.FragmentConfigurationBinding;
import com.evnorio.guidaevai.fragments.SliderViewPagerFragment;
import com.evnorio.guidaevai.network.retroController.RetroAccountController;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class ConfigurationFragment extends SliderViewPagerFragment.PageFragment {

    private final String TAG = "ConfigurationFragment";
    private FragmentConfigurationBinding mBinding;
    /**
     * Starts as the locally stored user prepared in onEnterPage and is replaced by each account
     * the server returns. The login fallback reuses this account's email and password.
     */
    private Account mAccount;

    public ConfigurationFragment() {

    }

    public static ConfigurationFragment newInstance() {
        Bundle args = new Bundle();
        ConfigurationFragment fragment = new ConfigurationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentConfigurationBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity.getToolbar().setVisibility(View.GONE);
        mBinding.progressBar.setVisibility(View.GONE);

    }

    /**
     * Called from onEnterPage. The loginObserver defined first is only used as the fallback after
     * registration errors.
     */
    public void onCreateAccount() {
        mBinding.text.setText(getString(R.string.user_creation));

        SingleObserver<Account> loginObserver = new SingleObserver<Account>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(Account account) {

                // Built from the stored current user before saveCurrent below replaces it with the
                // server account. This order means the marketing flag and name sent are the values
                // collected locally during the intro, not the server's.
                HashMap<String, Object> mapData = new HashMap<>();

                mapData.put("accepted_marketing", AccountController.getInstance().getCurrentUser().isAcceptedMarketing());
                mapData.put("firstname", AccountController.getInstance().getCurrentUser().getName());

                mAccount = account;
                AccountController.getInstance().saveCurrent(mAccount);

                // startApp runs from onComplete or onError, so a failed profile update still lets
                // the user continue with the account already saved from login.
                RetroAccountController.update(mapData, new Observer<Account>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Account currentUser) {
                        mAccount = currentUser;
                        AccountController.getInstance().saveCurrent(mAccount);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, e.toString());
                        startApp();
                    }

                    @Override
                    public void onComplete() {
                        startApp();
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                // Login failed as well. mAccount is still the local account, so the realm config
                // is switched to the chosen license type id and the app proceeds anyway.
                RealmConfigController.getInstance().setCurrentRealmConfig(mAccount.getLicenseType().getId());
                startApp();
            }
        };

        // An account without a school sends 0 as the school id.
        int schoolId = mAccount.getSchool() != null ? mAccount.getSchool().getId() : 0;

        // If the registration fails, fall back to a login with the same credentials
        RetroAccountController.registrationGuestAndLogin(
                mAccount.getName(),
                "", mAccount.getEmail(),
                mAccount.getPassword(),
                mAccount.getLicenseType(),
                mAccount.isGuest(),
                schoolId,
                mAccount.isAcceptedMarketing(), new SingleObserver<Account>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Account account) {
                        // Registration succeeded, so no profile update is sent here; the marketing
                        // flag already went with the registration call.
                        mAccount = account;
                        AccountController.getInstance().saveCurrent(mAccount);
                        startApp();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, e.toString());
                        RetroAccountController.login(mAccount.getEmail(), mAccount.getPassword(), mAccount.getLicenseType(), loginObserver);
                    }
                });
    }

    /**
     * Reached through every outcome of onCreateAccount. The reminder uses the rememberMe setting
     * and repeats every 86,400,000 ms, which is 24 × 60 × 60 × 1000.
     */
    private void startApp() {
        // Reminder repeated every day (milliseconds)
        AlarmReceiverController
                .getInstance()
                .alarmInsert(activity, 55, SharedController.getInstance().rememberMe, 86400000L);

        // Both flags are set before a single save() call.
        SharedController.getInstance().firstLaunch = false;
        SharedController.getInstance().videoNewUser = true;
        SharedController.getInstance().save();

        // Next is enabled only here, after the network work has ended, since onEnterPage put it
        // into its progress state.
        enableNext();
        disableNextProgress();
        mBinding.text.setText(getString(R.string.end_update));
    }

    /**
     * Going back is disabled, and Next shows progress until startApp runs. The license type is
     * rebuilt from the id stored in SharedController and set, together with privacy acceptance, on
     * the current user before any request is sent.
     */
    @Override
    public void onEnterPage(Bundle bundleFromPrevious) {
        disablePrevious();
        enableNextProgress();
        mAccount = AccountController.getInstance().getCurrentUser();
        LicenseType type = new LicenseType();
        type.setId(SharedController.getInstance().licenseType);
        mAccount.setLicenseType(type);
        mAccount.setAcceptedPrivacy(true);

        onCreateAccount();
    }

    /**
     * Last page, so nothing is passed on.
     */
    @Override
    public Bundle onExitPage() {
        return null;
    }

    @Override
    public boolean onPrecPage() {
        return false;
    }

    /**
     * Opens MainActivity and finishes the hosting activity, so pressing back does not return to
     * the intro.
     */
    @Override
    public boolean onNextPage() {
        Intent i = new Intent(activity, MainActivity.class);
        activity.startActivity(i);
        activity.finish();
        return true;
    }
}

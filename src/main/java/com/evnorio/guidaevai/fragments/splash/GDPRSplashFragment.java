/*
 * Shows the privacy-consent step of the splash flow: a link to the privacy policy and a button
 * that continues to MainActivity. As soon as the view is created, updateUser(true) sends the
 * privacy acceptance to the server. The account the server returns is passed to AccountController.
 * The acceptance request therefore runs whichever button the user taps. The analytics screen view
 * is recorded after the request has started.
 */
package com.evnorio.guidaevai.fragments.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnorio.guidaevai.activities.MainActivity;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.databinding.FragmentSplashGdprBinding;
import com.evnorio.guidaevai.fragments.BaseFragment;
import com.evnorio.guidaevai.network.retroController.RetroAccountController;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GDPRSplashFragment extends BaseFragment {

    private static final String TAG = "GDPRSplashFragment";

    private FragmentSplashGdprBinding mBinding;

    public GDPRSplashFragment() {
    }

    public static GDPRSplashFragment newInstance() {
        Bundle args = new Bundle();

        GDPRSplashFragment fragment = new GDPRSplashFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentSplashGdprBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.privacyCheckText.setOnClickListener((View v) -> {
            // ACTION_VIEW with an http URI hands the policy page to whichever browser app handles
            // it, outside this app.
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("http://drivingapp.example/privacy-policy"));
            startActivity(i);
        });
        mBinding.privacyNext.setOnClickListener((View v) -> {
            // finish() drops the splash activity, so Back from MainActivity does not return here.
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        });
        // This runs unconditionally when the view is created, not from the next button.
        updateUser(true);
        FirebaseAnalyticsController.getInstance().sendScreen(activity,"GDPRSplashFragment");
    }

    /**
     * The flag is passed straight to acceptPrivacy as its acceptance argument.
     */
    private void updateUser(boolean Bool) {
        RetroAccountController.acceptPrivacy(new Observer<Account>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Handing the subscription to BaseFragment's addDisposable ties it to the
                // fragment's disposal handling.
                addDisposable(disposable);
            }

            @Override
            public void onNext(Account account) {
                // Each emitted account replaces the cached user through notifyUpdate.
                AccountController.getInstance().notifyUpdate(account);
            }

            @Override
            public void onError(Throwable throwable) {}

            @Override
            public void onComplete() {}
        }, Bool);
    }
}

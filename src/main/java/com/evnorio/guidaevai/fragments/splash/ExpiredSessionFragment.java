/*
 * Lets a user whose session grant has expired sign in again with the saved account email and a
 * newly typed password. onCreate caches the current account, and onViewCreated fills in the email
 * and wires the login and reset-password buttons. loginForInvalidGrant then sends the request. A
 * successful login clears the invalid-grant counter in SharedController, saves it and replaces the
 * host activity with MainActivity. A failure restores the form so the user can try again.
 */
package com.evnorio.guidaevai.fragments.splash;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.MainActivity;
import com.evnorio.guidaevai.activities.UserActivity;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.controller.SharedController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.databinding.FragmentExpiredSessionBinding;
import com.evnorio.guidaevai.fragments.BaseFragment;
import com.evnorio.guidaevai.fragments.web.StandardWebViewFragment;
import com.evnorio.guidaevai.network.retroController.RetroAccountController;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class ExpiredSessionFragment extends BaseFragment {

    private static final String TAG = "ExpiredSessionFragment";

    private FragmentExpiredSessionBinding mBinding;

    private Account account;

    public static ExpiredSessionFragment newInstance() {
        Bundle args = new Bundle();

        ExpiredSessionFragment fragment = new ExpiredSessionFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The account is read once here, so onViewCreated and loginForInvalidGrant both use it;
        // the email sent at login comes from this account, not from the email field.
        account = AccountController.getInstance().getCurrentUser();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentExpiredSessionBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.inputEmail.setText(account.getEmail());
        mBinding.login.setOnClickListener(v -> loginForInvalidGrant());
        FirebaseAnalyticsController.getInstance().sendScreen(activity,"ExpiredSessionFragment");
        mBinding.resetPassword.setOnClickListener(v -> {
            // Opens the password-reset page in a web view fragment hosted by UserActivity.
            activity.startFragment(StandardWebViewFragment.newInstance("https://app.drivingapp.example/password_reset/", getString(R.string.reset_password)), UserActivity.class);
        });
    }


    private void loginForInvalidGrant(){

        // Disabling the button before the request blocks duplicate submissions; only onError turns
        // it back on, because a success leaves the screen.
        mBinding.login.setEnabled(false);

        // A non-cancelable dialog stops the user from dismissing the wait while the request is in
        // flight.
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(activity.getString(R.string.loading));
        progressDialog.show();

        RetroAccountController.loginForInvalidGrant(account.getEmail(), mBinding.inputPassword.getText().toString(), new SingleObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                // Setting invalidGrant to zero and saving it persists the recovered state before
                // the activity is replaced.
                SharedController.getInstance().invalidGrant = 0;
                SharedController.getInstance().save();
                progressDialog.dismiss();
                // finish() removes the current activity, so Back from MainActivity does not return
                // to the expired-session screen.
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }

            @Override
            public void onError(Throwable e) {
                progressDialog.dismiss();
                mBinding.login.setEnabled(true);
                // The raw exception text is shown as a long toast, and the typed password stays in
                // its field for another try.
                activity.showToastLong(e.toString());
            }
        } );
    }

}

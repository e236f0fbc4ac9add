/*
 * Signs the user in with email and password or through Facebook, then synchronizes the local
 * database for the account's license type and finishes the host activity. Both paths show a
 * progress view and call RetroAccountController.login with the license type of the account
 * AccountController currently holds. On success they publish the new account through
 * AccountController.notifyUpdate before onSyncronize runs. If the Facebook login fails, it falls
 * back to registering the Facebook account against the current user's id and then uploads its
 * profile picture. Failures restore the form through onLoginFailed, and network subscriptions are
 * handed to addDisposable.
 */
package com.evnorio.guidaevai.fragments.user;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.snackbar.Snackbar;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.UserActivity;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.ApplicationBusController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.controller.SharedController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.data.models.realm.LicenseType;
import com.evnorio.guidaevai.databinding.FragmentUserLoginBinding;
import com.evnorio.guidaevai.fragments.BaseFragment;
import com.evnorio.guidaevai.fragments.web.StandardWebViewFragment;
import com.evnorio.guidaevai.network.facebook.FacebookAppNotFoundException;
import com.evnorio.guidaevai.network.facebook.FacebookController;
import com.evnorio.guidaevai.network.retroController.RetroAccountController;
import com.evnorio.guidaevai.network.retroController.RetroDataSyncController;
import com.evnorio.guidaevai.network.retroController.RetroSheetController;
import com.evnorio.redvertising.utils.GlideUtils;
import com.evnorio.guidaevai.utils.IOUtils;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class LoginFragment extends BaseFragment {
    public final static String TAG = "LoginFragment";
    /**
     * Request code checked in onActivityResult; an OK result for it shows a registration toast and
     * ends the activity.
     */
    private static final int REQUEST_REGISTER = 3333;
    private FragmentUserLoginBinding mBinding;

    public static LoginFragment newInstance() {
        Bundle args = new Bundle();
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentUserLoginBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity.setTitle(R.string.login);
        // Tints the shared loading spinner; the school banner inside the loading layout is hidden
        // on this screen.
        mBinding.loading.progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(activity, R.color.indigo500), PorterDuff.Mode.SRC_IN);
        mBinding.loading.schoolBanner.schoolBannerLayout.setVisibility(View.GONE);

        mBinding.loginFacebookButton.setOnClickListener(v -> getProfileFacebook());

        FirebaseAnalyticsController.getInstance().sendScreen(activity, TAG);

        mBinding.loginButton.setOnClickListener(v -> {
            // Invalid input stops here before any network call; validate has already set error
            // text on the fields that failed.
            if (!validate()) {
                onLoginFailed(new Throwable(getString(R.string.check_data)));
                return;
            }
            loginCredential();
        });

        mBinding.resetPassword.setOnClickListener(v -> {
            activity.startFragment(StandardWebViewFragment.newInstance("https://app.drivingquiz.example/password_reset/", getString(R.string.reset_password)), UserActivity.class);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result so the Facebook login started by getProfileFacebook can deliver
        // its outcome.
        FacebookController.getInstance().onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_REGISTER && resultCode == Activity.RESULT_OK) {
            activity.showToastLong(R.string.registration_complete);
            activity.finish();
        }
    }

    /**
     * Se il login da facebook ha successo si fa successivamente la registrazione o login.
     */
    public void getProfileFacebook() {
        // Both buttons stay disabled while the Facebook flow runs. They are re-enabled only on its
        // error or when the app is missing; on success the form is hidden instead.
        mBinding.loginButton.setEnabled(false);
        mBinding.loginFacebookButton.setEnabled(false);
        try {
            FacebookController.getInstance().login(this, new SingleObserver<Account>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onSuccess(Account account) {
                    mBinding.loginForm.setVisibility(View.GONE);
                    mBinding.progressForm.setVisibility(View.VISIBLE);
                    loginFacebook(account);
                }

                @Override
                public void onError(Throwable e) {
                    mBinding.loginButton.setEnabled(true);
                    mBinding.loginFacebookButton.setEnabled(true);
                }
            });

        } catch (FacebookAppNotFoundException e) {
            // Thrown right away by login when Facebook cannot be used on the device; the buttons
            // are restored and a dialog explains why.
            mBinding.loginButton.setEnabled(true);
            mBinding.loginFacebookButton.setEnabled(true);
            Log.e(TAG, e.toString());
            activity.showAlertDialog(R.string.operation_failed, R.string.facebook_not_installed);
        }
    }

    /**
     * Login da facebook se necessario completa la registrazione.
     */
    private void loginFacebook(Account account) {
        // The Facebook account takes the license type of the account already stored locally, so
        // the server login and the later sync use the same license type.
        LicenseType licenseType = AccountController.getInstance().getCurrentUser().getLicenseType();
        account.setLicenseType(licenseType);
        RetroAccountController.login(account.getEmail(), account.getPassword(), licenseType, new SingleObserver<Account>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(Account account) {
                AccountController.getInstance().notifyUpdate(account);
                onSyncronize(account);
            }

            @Override
            public void onError(Throwable e) {
                // A failed login is treated as an unknown user: the Facebook data is registered
                // against the current local account's id. Only a failure of this second call
                // reaches onLoginFailed.
                RetroAccountController.registrationFacebookUpdate(AccountController.getInstance().getCurrentUser().getId(), account, new SingleObserver<Account>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Account account) {
                        AccountController.getInstance().notifyUpdate(account);
                        onSyncronize(account);
                        // Starts after the sync request; the picture upload happens only on this
                        // registration path, not after a plain login.
                        uploadFacebookImage(account);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, e.toString());
                        onLoginFailed(e);
                    }
                });
            }
        });
    }

    private void loginCredential() {

        // Hides the form and shows the spinner before the request; onLoginFailed reverses this.
        mBinding.loginButton.setEnabled(false);
        mBinding.progressForm.setVisibility(View.VISIBLE);
        mBinding.loginForm.setVisibility(View.GONE);
        mBinding.loginButton.setEnabled(false);

        String email = mBinding.inputEmail.getText().toString();
        String password = mBinding.inputPassword.getText().toString();

        IOUtils.closeKeyboard(activity);
        mBinding.loading.text.setText(getString(R.string.user_login));

        // Credentials are taken from the fields as typed; the license type comes from the locally
        // stored account, not from the form.
        RetroAccountController.login(email, password, AccountController.getInstance().getCurrentUser().getLicenseType(), new SingleObserver<Account>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, e.toString());
                onLoginFailed(e);
            }

            @Override
            public void onSuccess(Account account) {
                AccountController.getInstance().notifyUpdate(account);
                onSyncronize(account);
            }
        });
    }

    /**
     * Checks both fields and sets or clears their error text, so every call refreshes what the
     * user sees. The email must match the platform email pattern, and the password length must be
     * 3 to 16 inclusive: "ab" fails, "abc" passes and a 17-character password fails. Both checks
     * always run, so both fields can show an error at once.
     */
    public boolean validate() {
        boolean valid = true;

        String email = mBinding.inputEmail.getText().toString();
        String password = mBinding.inputPassword.getText().toString();

        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            mBinding.inputEmail.setError(getString(R.string.enter_valid_email));
            valid = false;
        } else {
            mBinding.inputEmail.setError(null);
        }

        if (password.isEmpty() || password.length() < 3 || password.length() > 16) {
            mBinding.inputPassword.setError(getString(R.string.enter_valid_password));
            valid = false;
        } else {
            mBinding.inputPassword.setError(null);
        }

        return valid;
    }

    /**
     * upload facebook image user.
     */
    private void uploadFacebookImage(Account account) {
        // Runs only when the account has both a Facebook id and an image reference, neither null
        // nor empty.
        if (account.getFacebookId() != null && !account.getFacebookId().equals("") && account.getImage() != null && !account.getImage().equals("")) {
            Glide.with(activity)
                    .load(account.getImage())
                    .apply(GlideUtils.centerCrop())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false leaves failure handling to Glide, and nothing is
                            // uploaded.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                            // The loaded drawable is drawn into an ARGB_8888 bitmap of its
                            // intrinsic size so it can be Base64-encoded for the upload.
                            Canvas canvas = new Canvas();
                            Bitmap bitmap = Bitmap.createBitmap(resource.getIntrinsicWidth(), resource.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                            canvas.setBitmap(bitmap);
                            resource.setBounds(0, 0, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                            resource.draw(canvas);

                            RetroAccountController.uploadPicture(IOUtils.toBase64(bitmap), new Observer<Account>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(Account account) {
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                            // Returning false lets Glide finish normally; submit() loads without a
                            // view, so the image is never displayed.
                            return false;
                        }
                    })
                    .submit();
        }
    }

    /**
     * Restores the form, reports the error and re-enables the login button. The message is
     * compared with a fixed marker: a match shows a snackbar whose action opens another app's
     * store listing, and any other message is shown as a toast.
     */
    public void onLoginFailed(Throwable e) {

        mBinding.progressForm.setVisibility(View.GONE);
        mBinding.loginForm.setVisibility(View.VISIBLE);

        if (e.getMessage().equals("NEGATE")) {
            activity.buildSnackbar(R.string.use_driving_school_guidaevai)
                    .setDuration(Snackbar.LENGTH_LONG)
                    .setAction(R.string.download_upper, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // The market scheme opens the store app; if no activity handles
                                // it, the same listing opens over https.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.evnorio.autoscuolaguidaevai")));
                            } catch (ActivityNotFoundException e) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.evnorio.autoscuolaguidaevai")));
                            }
                        }
                    }).show();
        } else {
            activity.showToastLong(e.getMessage());
        }

        IOUtils.closeKeyboard(activity);
        mBinding.loginButton.setEnabled(true);
    }

    /**
     * Sincronizza il db all'accesso.
     */
    public void onSyncronize(final Account account) {

        // firstLaunch is cleared and saved before the sync starts, so it is stored as false
        // whatever the sync outcome.
        mBinding.loading.text.setText(getString(R.string.database_update));
        SharedController.getInstance().firstLaunch = false;
        SharedController.getInstance().save();

        // Success and error take the same path: non-guest accounts refresh their login statistics,
        // the progress view stays visible and the activity finishes. Only success logs the login
        // analytics event.
        RetroDataSyncController.syncronize(account.getLicenseType(), new SingleObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(Boolean updatedRealm) {

                if (!account.isGuest()) {
                    getLoginSheet();
                }

                mBinding.loginForm.setVisibility(View.GONE);
                mBinding.progressForm.setVisibility(View.VISIBLE);
                SharedController.getInstance().firstLaunch = false;
                SharedController.getInstance().save();
                FirebaseAnalyticsController.getInstance().sendCustomEvent("custom_action_login", "Login");

                activity.finish();
            }

            @Override
            public void onError(Throwable e) {

                if (!account.isGuest()) {
                    getLoginSheet();
                }

                mBinding.loginForm.setVisibility(View.GONE);
                mBinding.progressForm.setVisibility(View.VISIBLE);
                SharedController.getInstance().firstLaunch = false;
                SharedController.getInstance().save();
                activity.finish();
            }
        });
    }

    /**
     * aggiorna le statistiche dell'ultimo login e notifica l'aggiornamento delle stat.
     */
    private void getLoginSheet() {
        // On success it posts UPDATE_STAT on the application bus so statistics views can refresh;
        // an error posts nothing.
        RetroSheetController.getLoginSheet(new SingleObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Boolean response) {
                ApplicationBusController.getInstance().onNext("UPDATE_STAT");
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}

/*
 * Runs the second registration page, where the user enters an email and password for an account
 * that already exists on the device. The Next button is enabled only while the email matches the
 * platform's email pattern and the password has at least four characters. onEnterPage copies the
 * first page's data from a Bundle, and onNextPage locks the page and sends everything in one
 * registration update. A success publishes the returned account and then either links a driving
 * school or closes the activity with RESULT_OK. A 401 first registers and logs in a fresh guest,
 * then repeats the update.
 */
package com.evnorio.guidaevai.fragments.user;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.data.models.realm.School;
import com.evnorio.guidaevai.databinding.FragmentRegistrationStepTwoBinding;
import com.evnorio.guidaevai.fragments.SliderViewPagerFragment;
import com.evnorio.guidaevai.network.retroController.RetroAccountController;
import com.evnorio.guidaevai.utils.IOUtils;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class RegistrationStepTwoFragment extends SliderViewPagerFragment.PageFragment
{
    private static final String TAG = "RegistrationStepTwoFragment";

    private FragmentRegistrationStepTwoBinding mBinding ;

    /**
     * Values from the previous page, set only in onEnterPage and sent unchanged with the
     * registration request; imagePath, when non-empty, names the picture file to upload
     * afterwards.
     */
    private String name, surname, phone, imagePath;
    /**
     * Current user taken in onCreate; its id tells the server which account to update, and it is
     * replaced after a guest re-registration so that the retry uses the new id.
     */
    private Account account;
    private boolean alreadySubscribed, marketing;
    /**
     * Zero, which Bundle.getInt returns when the key is absent, means no driving school is linked
     * after registration.
     */
    private int idSchool;

    public static RegistrationStepTwoFragment newInstance() {

        Bundle args = new Bundle();

        RegistrationStepTwoFragment fragment = new RegistrationStepTwoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        account = AccountController.getInstance().getCurrentUser();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentRegistrationStepTwoBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both watchers apply the same rule from their own side, so typing in either field
        // re-checks the pair.
        mBinding.email.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // The password must be longer than three characters: "abc" keeps Next disabled,
                // while "abcd" with a valid email enables it.
                if(Patterns.EMAIL_ADDRESS.matcher(s).matches() && mBinding.password.getText().length() > 3)
                {
                    enableNext();
                }
                else
                {
                    disableNext();
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });

        mBinding.password.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Here s is the password, so the email is read from its field.
                if(Patterns.EMAIL_ADDRESS.matcher(mBinding.email.getText().toString()).matches() && s.length() > 3)
                {
                    enableNext();
                }
                else
                {
                    disableNext();
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });

    }

    @Override
    public void onEnterPage(Bundle bundle) {
        // Re-checked on entry because the fields can keep text from an earlier visit, and no
        // watcher fires when text has not changed.
        if(Patterns.EMAIL_ADDRESS.matcher(mBinding.email.getText().toString()).matches() && mBinding.password.getText().length() > 3)
        {
            enableNext();
        }
        else
        {
            disableNext();
        }

        // Missing keys leave null strings, false flags and an idSchool of 0.
        name = bundle.getString("NAME");
        surname = bundle.getString("SURNAME");
        phone = bundle.getString("PHONE");

        imagePath = bundle.getString("IMG_PATH");

        alreadySubscribed = bundle.getBoolean("SUBSCRIBED_TO_DRIVING_SCHOOL");
        marketing = bundle.getBoolean("MARKETING");

        idSchool = bundle.getInt("ID_SCHOOL");
    }

    @Override
    public Bundle onExitPage() {
        return null;
    }

    @Override
    public boolean onPrecPage() {
        return false;
    }

    @Override
    public boolean onNextPage() {

        // Locks both buttons and both fields while the request runs; a failure, also of the
        // guest registration after a 401, unlocks them again.
        mBinding.progressBar.setVisibility(View.VISIBLE);

        disablePrevious();
        disableNext();

        mBinding.email.setEnabled(false);
        mBinding.password.setEnabled(false);

        // The request is asynchronous, so the method returns true before any response arrives, and
        // the callbacks unlock or close the page later.
        registrationUpdate();
        IOUtils.closeKeyboard(activity);

        return true;
    }

    private void registrationUpdate() {
        String email, password;

        email = mBinding.email.getText().toString();
        password = mBinding.password.getText().toString();

        // The email and password are read from the fields at call time, so the retry after a guest
        // login sends the same credentials again.
        RetroAccountController.registrationUpdate(account.getId(), name, surname, phone, email, password, marketing, alreadySubscribed, new SingleObserver<Account>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(Account account) {
                // The returned account is published before branching, so the school update and
                // picture upload run against the updated user.
                AccountController.getInstance().notifyUpdate(account);
                // With a school, the toast and the activity finish are left to
                // updateDrivingSchool, which reports whether the link worked.
                if (idSchool > 0) {
                    updateDrivingSchool(account);
                } else {
                    activity.showToastLong(R.string.signup_success);
                    activity.setResult(Activity.RESULT_OK, null);
                    activity.finish();
                }

                // The upload starts in either branch and does not affect the result; its failure
                // only shows a toast.
                if (imagePath != null && !imagePath.equals("")) {
                    uploadPicture();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A 401 is recognised only by the text "code=401" in the exception message, and
                // any other error goes straight to the failure state.
                if (e.getMessage() != null && e.getMessage().contains("code=401")) {
                    Account lastGuestAccount = AccountController.getInstance().getCurrentUser();
                    // A new offline guest inherits the license type of the user who was current
                    // before it, so the server registration keeps the same license.
                    Account guestAccount = AccountController.getInstance().createOfflineAccount(activity, "Utente");
                    guestAccount.setLicenseType(lastGuestAccount.getLicenseType());
                    RetroAccountController.registrationGuestAndLogin(guestAccount.getName(), "", guestAccount.getEmail(), guestAccount.getPassword(), guestAccount.getLicenseType(), guestAccount.isGuest(), idSchool, marketing, new SingleObserver<Account>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onSuccess(Account account) {
                            AccountController.getInstance().notifyUpdate(account);
                            // The current user is read again after notifyUpdate, so the repeated
                            // registrationUpdate sends the new guest's id.
                            RegistrationStepTwoFragment.this.account = AccountController.getInstance().getCurrentUser();
                            registrationUpdate();
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("RegistrationError", "onError: " + e.getMessage());
                            showRegistrationFailed();
                        }
                    });
                } else {
                    showRegistrationFailed();
                }
            }
        });
    }

    /**
     * Shows the credentials as already in use and unlocks what onNextPage locked.
     */
    private void showRegistrationFailed() {
        // The same credentials message appears for every failure, including errors unrelated to
        // the credentials.
        activity.showToastLong(R.string.credentials_already_exist);

        mBinding.progressBar.setVisibility(View.GONE);

        enablePrevious();
        enableNext();

        mBinding.email.setEnabled(true);
        mBinding.password.setEnabled(true);
    }

    private void updatePrivacyUser(boolean privacySharing) {
        RetroAccountController.acceptPrivacy(new Observer<Account>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Account account) {
                AccountController.getInstance().notifyUpdate(account);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }, privacySharing);
    }

    /**
     * Reads the image at imagePath through IOUtils.toBase64 and uploads it as Base64; each account
     * returned is published to AccountController.
     */
    private void uploadPicture()
    {
        RetroAccountController.uploadPicture(IOUtils.toBase64(imagePath), new Observer<Account>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Account account) {
                AccountController.getInstance().notifyUpdate(account);
            }

            @Override
            public void onError(Throwable e) {
                activity.showToastLong(R.string.impossible_load_image);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * The activity is finished only in onComplete, and RxJava never calls onComplete after
     * onError, so a failed link shows its toast and leaves the page open.
     */
    private void updateDrivingSchool(Account account) {
        RetroAccountController.updateDrivingSchool(account, idSchool, new Observer<School>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(School school) {
                // Only a school with a positive id is stored on the account; the success toast is
                // shown either way.
                if (school.getId() > 0) {
                    account.setSchool(school);
                    AccountController.getInstance().notifyUpdate(account);
                }
                activity.showToastLong(R.string.signup_with_connection_success);
            }

            @Override
            public void onError(Throwable e) {
                activity.showToastLong(R.string.signup_with_connection);
            }

            @Override
            public void onComplete() {
                activity.setResult(Activity.RESULT_OK, null);
                activity.finish();
            }
        });
    }
}

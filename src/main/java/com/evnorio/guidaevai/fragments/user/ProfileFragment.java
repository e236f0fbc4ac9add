/*
 * Lets the signed-in user edit their profile and picture. The current account comes from
 * AccountController and fills the form in updateUI. A chosen picture is downsampled,
 * Base64-encoded and uploaded at once. The save menu item runs checkData, then a confirmation
 * dialog, then updateUser, which sends only the changed-field map and closes the activity on
 * success. The fragment also observes AccountController's publish subject: onNext replaces
 * currentAccount, and onComplete redraws the form. Every subscription's Disposable goes to
 * addDisposable.
 */
package com.evnorio.guidaevai.fragments.user;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.controller.PermissionController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.databinding.FragmentProfileBinding;
import com.evnorio.guidaevai.dialog.MAlertDialog;
import com.evnorio.guidaevai.fragments.BaseFragment;
import com.evnorio.guidaevai.fragments.IntentManager;
import com.evnorio.guidaevai.network.retroController.RetroAccountController;
import com.evnorio.redvertising.utils.GlideUtils;
import com.evnorio.guidaevai.utils.IOUtils;
import com.evnorio.guidaevai.utils.ImageFilePath;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class ProfileFragment extends BaseFragment implements Observer<Account> {
    public static final String TAG = ProfileFragment.class.getSimpleName();
    /**
     * Request code for the picture picker; onActivityResult reacts only to this value with
     * RESULT_OK.
     */
    private static final int REQUEST_IMAGE = 1001;
    private FragmentProfileBinding mBinding;
    /**
     * Account the form is built from; it is replaced whenever the account subject emits a new
     * value.
     */
    private Account currentAccount;

    public static ProfileFragment newInstance() {
        ProfileFragment fragment = new ProfileFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity.setTitle(R.string.edit_data);

        currentAccount = AccountController.getInstance().getCurrentUser();
        // Tints the upload spinner white; the bar stays hidden until uploadPicture shows it.
        mBinding.progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(activity, R.color.white), PorterDuff.Mode.SRC_IN);
        // Asks for storage read access under code 101, and the callback launches the picker only
        // when it reports that same code. The picker result then comes back to onActivityResult
        // under REQUEST_IMAGE.
        mBinding.picture.setOnClickListener(v -> PermissionController.getInstance().requestPermissions(activity, Manifest.permission.READ_EXTERNAL_STORAGE, 101, requestCode -> {
            if (requestCode == 101)
                IntentManager.launch(this).takePicture(this, REQUEST_IMAGE);
        }));

        // Accounts with a non-empty Facebook id get the email field hidden, even though updateUI
        // may still fill it in.
        if (currentAccount.getFacebookId() != null && !currentAccount.getFacebookId().equals("")) {
            mBinding.email.setVisibility(View.GONE);
        }
        updateUI();

        // Subscribed after the first updateUI, so the form shows the cached account before any
        // emission.
        AccountController.getInstance().getPublishSubject().subscribe(this);

        FirebaseAnalyticsController.getInstance().sendScreen(activity, TAG);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_login, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The save item from menu_login hides the keyboard and starts validation; the superclass
        // result is still returned.
        if (item.getItemId() == R.id.action_login) {
            IOUtils.closeKeyboard(activity);
            checkData();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Redraws the whole form from currentAccount. Clearing the image drawable when there is no URL
     * stops an older picture from staying on screen.
     */
    private void updateUI() {
        String image = currentAccount.getImage();

        if (image != null && !image.isEmpty()) {
            Glide.with(activity)
                    .load(image)
                    .apply(GlideUtils.centerCrop())
                    .into(mBinding.imgAccount);
        } else
            mBinding.imgAccount.setImageDrawable(null);

        mBinding.name.setText(currentAccount.getName());
        mBinding.surname.setText(currentAccount.getSurname());
        mBinding.phone.setText(currentAccount.getPhone());
        // Guests lose both the email and the password-change fields, which matches checkData
        // skipping email validation for them.
        if (currentAccount.isGuest()) {
            mBinding.email.setVisibility(View.GONE);
            mBinding.editPass.setVisibility(View.GONE);
        } else {
            mBinding.email.setText(currentAccount.getEmail());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            uploadPicture(data);
        }
    }

    /**
     * Resolves the picked content Uri to a file path before decoding, because
     * BitmapFactory.decodeFile needs a path.
     */
    private void uploadPicture(Intent data) {

        Uri uri = data.getData();
        String path = ImageFilePath.getPath(activity, uri);
        BitmapFactory.Options options = new BitmapFactory.Options();

        // A sample size above 1 shrinks the decoded bitmap on each side. BitmapFactory may round 3
        // down to 2, so a 4000x3000 photo decodes to about 2000x1500, which keeps the Base64
        // payload smaller.
        options.inSampleSize = 3;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);

        // The placeholder is hidden while uploading and is shown again only if the upload fails.
        mBinding.placeHolder.setVisibility(View.GONE);
        mBinding.progressBar.setVisibility(View.VISIBLE);
        RetroAccountController.uploadPicture(IOUtils.toBase64(bitmap), new Observer<Account>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Account account) {
                // The server's updated account goes to AccountController, so any subscriber,
                // including this fragment, can pick up the new image.
                AccountController.getInstance().notifyUpdate(account);
                mBinding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, e.toString());
                activity.showSnackbar(R.string.error_edit_name);
                mBinding.progressBar.setVisibility(View.GONE);
                mBinding.placeHolder.setVisibility(View.VISIBLE);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Runs every check before deciding, so all invalid fields show their error together. An empty
     * password means the password is left unchanged.
     */
    private void checkData() {
        String email = mBinding.email.getText().toString();
        String pass = mBinding.password.getText().toString();
        boolean isChecked = true;

        if (!currentAccount.isGuest() && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            mBinding.email.setError(getString(R.string.email_not_valid));
            isChecked = false;
        }

        // Both password checks write to the same field, so the later message wins. For "a b", both
        // fail and the user sees the at-least-5 error.
        if (pass.length() > 0 && pass.contains(" ")) {
            mBinding.password.setError(getString(R.string.character_space_not_valid));
            isChecked = false;
        }

        if (pass.length() > 0 && pass.length() < 5) {
            mBinding.password.setError(getString(R.string.at_least_5_character));
            isChecked = false;
        }

        // Nothing is sent until the user confirms. Cancel only dismisses the dialog and leaves the
        // entered values in place.
        if (isChecked) {
            MAlertDialog alertDialog = new MAlertDialog(activity);
            alertDialog.setTitle(R.string.confirm);
            alertDialog.setMessage(getString(R.string.your_data_saved));
            alertDialog.setNegativeButton(getString(android.R.string.cancel), (dialog, which) -> {
                dialog.dismiss();
            });
            alertDialog.setPositiveButton(getString(android.R.string.ok), ((dialog, which) -> {
                updateUser();
            }));
            alertDialog.show();
        }
    }

    private void updateUser() {
        Map<String, Object> body = new HashMap<>();
        body.put("firstname", mBinding.name.getText().toString());
        body.put("surname", mBinding.surname.getText().toString());
        body.put("phone", mBinding.phone.getText().toString());
        // A guest's email field is hidden and empty, so it is not sent and the stored one is kept.
        if (!currentAccount.isGuest())
            body.put("email", mBinding.email.getText().toString());

        // After checkData, a password of 5 or more characters has no spaces. Shorter or empty ones
        // are left out of the body, so the server keeps the old password.
        String pass = mBinding.password.getText().toString();
        if (pass.length() >= 5) {
            body.put("password", pass);
        }

        // Non-cancelable, so the user cannot act on the form until the request succeeds or fails.
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setTitle(R.string.wait_title);
        progressDialog.setMessage(getString(R.string.update_in_progress));
        progressDialog.show();

        RetroAccountController.update(body, new Observer<Account>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Account account) {
                AccountController.getInstance().notifyUpdate(account);
                progressDialog.dismiss();
                // On success the account is published and the hosting activity is closed, leaving
                // the edit screen.
                activity.finish();
            }

            @Override
            public void onError(Throwable e) {
                activity.showToastLong(e.toString());
                progressDialog.dismiss();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, e.toString());
    }

    /**
     * The form is redrawn only when the account subject completes; onNext alone just stores the
     * value.
     */
    @Override
    public void onComplete() {
        updateUI();
    }

    @Override
    public void onSubscribe(Disposable d) {
        addDisposable(d);
    }

    @Override
    public void onNext(Account account) {
        // Only updates the field; the visible form changes on the next updateUI call.
        currentAccount = account;
    }
}

/*
 * Provides the first registration page, which collects name, surname, phone, an optional picture
 * path and a subscription checkbox. The host's next action is enabled only while both name and
 * surname have at least 3 characters. Two text watchers and onEnterPage keep this rule in sync.
 * onExitPage writes the collected values into the Bundle received in onEnterPage and hands it
 * back.
 */
package com.evnorio.guidaevai.fragments.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.PermissionController;
import com.evnorio.guidaevai.databinding.FragmentRegistrationStepOneBinding;
import com.evnorio.guidaevai.fragments.IntentManager;
import com.evnorio.guidaevai.fragments.SliderViewPagerFragment;
import com.evnorio.guidaevai.utils.IOUtils;
import com.evnorio.guidaevai.utils.ImageFilePath;

public class RegistrationStepOneFragment extends SliderViewPagerFragment.PageFragment {
    private static String ID_SCHOOL = "ID_SCHOOL";
    private static final int REQUEST_IMAGE = 1001;
    private FragmentRegistrationStepOneBinding mBinding;
    /**
     * Starts empty, so "IMG_PATH" is an empty string when no picture was chosen.
     */
    private String imagePath = "";
    /**
     * Bundle from the last onEnterPage; onExitPage writes into it, so it must be set before
     * exiting.
     */
    private Bundle bundle;
    private int idSchool;

    public static RegistrationStepOneFragment newInstance(int idSchool) {
        Bundle args = new Bundle();
        RegistrationStepOneFragment fragment = new RegistrationStepOneFragment();
        args.putInt(ID_SCHOOL, idSchool);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            idSchool = getArguments().getInt(ID_SCHOOL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentRegistrationStepOneBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Pre-fills the name from the current account; the surname stays empty, so next starts
        // disabled.
        mBinding.name.setText(AccountController.getInstance().getCurrentUser().getName());

        mBinding.picture.setOnClickListener(v -> {
            // The callback launches the picker only for code 101, and the result arrives under
            // REQUEST_IMAGE.
            PermissionController.getInstance().requestPermissions(activity, Manifest.permission.READ_EXTERNAL_STORAGE, 101, requestCode -> {
                if (requestCode == 101)
                    IntentManager.launch(this).takePicture(this, REQUEST_IMAGE);
            });
        });

        mBinding.name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The check uses s, the new name text, because the EditText's own value may not
                // yet reflect the change. For name "Al" and surname "Rossi" the result is 2 < 3,
                // so next is disabled.
                if ((mBinding.surname.getText().length() >= 3 && s.length() >= 3))
                    enableNext();
                else
                    disableNext();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mBinding.surname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirror of the name watcher: s is the new surname, checked against the current
                // name.
                if ((mBinding.name.getText().length() >= 3 && s.length() >= 3))
                    enableNext();
                else
                    disableNext();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Called once here with a fresh Bundle, so bundle is non-null and the next state is
        // correct before the host calls onEnterPage.
        onEnterPage(new Bundle());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            uploadPicture(data);
        }
    }

    /**
     * Only stores the resolved path and previews it; nothing is uploaded at this step.
     */
    private void uploadPicture(Intent data) {
        imagePath = ImageFilePath.getPath(activity, data.getData());
        Glide.with(activity).load(imagePath).into(mBinding.userImg);
    }

    @Override
    public void onEnterPage(Bundle savedStates) {
        bundle = savedStates;
        // Same 3-character rule as the watchers, re-run because the fields may have changed while
        // the page was away.
        if ((mBinding.name.getText().length() >= 3 && mBinding.surname.getText().length() >= 3))
            enableNext();
        else
            disableNext();
    }

    @Override
    public Bundle onExitPage() {
        IOUtils.closeKeyboard(activity);
        // Keys written here are read by the following pages; the school id is passed on along with
        // the form values.
        bundle.putInt(ID_SCHOOL, idSchool);
        bundle.putString("NAME", mBinding.name.getText().toString());
        bundle.putString("SURNAME", mBinding.surname.getText().toString());
        bundle.putString("PHONE", mBinding.phone.getText().toString());
        bundle.putString("IMG_PATH", imagePath);
        bundle.putBoolean("SUBSCRIBED_TO_DRIVING_SCHOOL", mBinding.subscribed.isChecked());

        return bundle;
    }

    @Override
    public boolean onNextPage() {
        return false;
    }

    @Override
    public boolean onPrecPage() {
        return false;
    }
}

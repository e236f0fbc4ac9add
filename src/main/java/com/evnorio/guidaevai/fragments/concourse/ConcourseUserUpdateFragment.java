/*
 * Shows the current account's name, surname, phone, birthdate and school for the contest and lets
 * the user edit them. The birthdate comes from a date dialog that rejects ages under 16, and the
 * school comes back from SchoolListFragment as an activity result. Both choices are written
 * straight to the shared account object. onNextPage checks the fields with checkData, and
 * onExitPage sends name, surname, phone and birthdate to the server, then passes the gathered
 * bundle on without waiting for the reply.
 */
package com.evnorio.guidaevai.fragments.concourse;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.SchoolActivity;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.data.models.realm.School;
import com.evnorio.guidaevai.databinding.FragmentConcourseUserUpdateBinding;
import com.evnorio.guidaevai.fragments.SliderViewPagerFragment;
import com.evnorio.guidaevai.fragments.school.SchoolListFragment;
import com.evnorio.guidaevai.network.retroController.RetroAccountController;
import com.evnorio.guidaevai.utils.ManagementDate;
import com.evnorio.guidaevai.views.dialog.DatePickerDialogCustom;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ConcourseUserUpdateFragment extends SliderViewPagerFragment.PageFragment {

    public final String TAG = "ConcourseUserUpdateFragment";

    /**
     * Request code for the school list; onActivityResult switches on the result code, and there
     * 200 is the case that reads a school.
     */
    private static int CODE_REQUEST_SCHOOL = 200;
    private FragmentConcourseUserUpdateBinding binding;
    private Bundle bundle;
    private Account account;

    public ConcourseUserUpdateFragment() {
        // Created in the constructor so onEnterPage can merge into it even before onCreate runs.
        bundle = new Bundle();
    }

    public static ConcourseUserUpdateFragment newInstance() {

        Bundle bundle = new Bundle();

        ConcourseUserUpdateFragment fragment = new ConcourseUserUpdateFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        account = AccountController.getInstance().getCurrentUser();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentConcourseUserUpdateBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fields are filled from the account read in onCreate; birthdate and school are shown only
        // when set.
        binding.name.setText(account.getName());
        binding.surname.setText(account.getSurname());
        binding.phone.setText(account.getPhone());

        if (account.getBirthdate() != null)
            binding.birtdate.setText(ManagementDate.getIstance().dateFormatServerItalian.format(account.getBirthdate()));

        if (account.getSchool() != null) {
            binding.school.setText("- " + account.getSchool().getName());
            binding.school.setTextColor(ContextCompat.getColor(activity, R.color.orange800));
        }


        binding.birtdate.setOnClickListener(v -> {
            DatePickerDialogCustom datePickerDialogCustom = new DatePickerDialogCustom();
            datePickerDialogCustom.setDate(account.getBirthdate());
            datePickerDialogCustom.setResponder(date -> {

                // Users under 16 cannot take part
                if (ManagementDate.getIstance().isMinorOf(date, 16)) {
                    activity.showSnackbar(R.string.notAdult);
                } else {
                    // The account changes only in memory here; the birthdate reaches the server in
                    // onExitPage.
                    binding.birtdate.setText(ManagementDate.getIstance().dateFormatServerItalian.format(date));
                    account.setBirthdate(date);
                }
            });

            datePickerDialogCustom.show(getChildFragmentManager(), "");
        });

        binding.school.setOnClickListener(v ->
                startFragmentForResult(SchoolListFragment.newInstance(true), SchoolActivity.class, CODE_REQUEST_SCHOOL));

        // Opens the page in an external app through ACTION_VIEW.
        binding.webLinkPrivacyCondition.setOnClickListener(v -> openWebView("https://drivingapp.example/privacy-policy"));

        binding.webLinkContestRules.setOnClickListener(v -> openWebView("https://drivingapp.example/contest/rules"));

        FirebaseAnalyticsController.getInstance().sendScreen(activity, TAG);
    }

    private void openWebView(String uri) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(uri));
        startActivity(intent);
    }

    private boolean checkData() {

        String name = binding.name.getText().toString();
        String surname = binding.surname.getText().toString();
        String phone = binding.phone.getText().toString();

        // Lengths must exceed the limits: a four-letter name like Anna passes, a three-letter one
        // like Ugo fails, and the phone needs at least 7 characters; both boxes must be checked
        // and school and birthdate set.
        return account.getSchool() != null && account.getBirthdate() != null && binding.checkAcceptContest.isChecked() && binding.checkAcceptRegistration.isChecked() && name.length() > 3 && surname.length() > 3 && phone.length() > 6;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (resultCode) {
            case 200:
                // Expects a non-null intent whose extras hold a bundle named school, which holds
                // the School parcelable.
                School school = data.getExtras().getBundle("school").getParcelable("school");
                if (school != null) {
                    binding.school.setText("- " + school.getName());
                    binding.school.setTextColor(ContextCompat.getColor(activity, R.color.orange700));
                    // Stored only on the local account; the school is not among the fields sent in
                    // onExitPage.
                    account.setSchool(school);
                }
                break;
        }
    }

    @Override
    public void onEnterPage(Bundle bundle) {
        this.bundle.putAll(bundle);
        // Going back is disabled once this page is shown.
        disablePrevious();
    }

    @Override
    public Bundle onExitPage() {

        String name = binding.name.getText().toString();
        String surname = binding.surname.getText().toString();
        String phone = binding.phone.getText().toString();


        // The request is asynchronous and the bundle is returned at once, so a server error only
        // shows a snackbar after the page has already moved on.
        RetroAccountController.editConcourseFields(name, surname, phone, account.getBirthdate(), new Observer<Account>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Account account) {
                // The account returned by the server replaces the current user.
                AccountController.getInstance().notifyUpdate(account);
            }

            @Override
            public void onError(Throwable e) {
                activity.showSnackbar(R.string.server_error);
            }

            @Override
            public void onComplete() {

            }
        });

        return bundle;
    }

    @Override
    public boolean onNextPage() {

        // Returns true after the toast when the check fails and false when every field passes.
        if (!checkData())
            activity.showToastLong(R.string.check_all_fields);
        else
            return false;

        return true;
    }

    @Override
    public boolean onPrecPage() {
        return false;
    }
}

/*
 * Page of the poll slider that collects the user's sex, area and birth date and sends them to
 * update the account. The form starts with male and north selected, and next stays disabled until
 * a birth date of someone at least 16 is picked. Leaving the page calls save, which builds the
 * request parameters and passes any returned Account to AccountController.
 */
package com.evnorio.guidaevai.fragments.poll;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.databinding.FragmentUserPollBinding;
import com.evnorio.guidaevai.fragments.SliderViewPagerFragment;
import com.evnorio.guidaevai.network.retroController.RetroAccountController;
import com.evnorio.guidaevai.utils.ManagementDate;
import com.evnorio.guidaevai.views.dialog.DatePickerDialogCustom;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * Collect the poll's user demographic information.
 */
public class UserPollFragment extends SliderViewPagerFragment.PageFragment {

    public final static String TAG = "UserPollFragment";
    /**
     * Current user loaded in onCreate; the date picker writes the chosen birth date straight into
     * it, and save reads it back.
     */
    private Account account;


    private FragmentUserPollBinding mBinding;

    public UserPollFragment() {
        // Required empty public constructor
    }

    public static UserPollFragment newInstance() {
        Bundle args = new Bundle();
        UserPollFragment fragment = new UserPollFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        account = AccountController.getInstance().getCurrentUser();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        mBinding = FragmentUserPollBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Defaults so that sex and territory always have a value when save runs.
        mBinding.radioMale.setChecked(true);
        mBinding.radioNord.setChecked(true);

        // Shows an existing birth date, though next still stays disabled until a date is picked
        // again.
        if (account.getBirthdate() != null) {
            mBinding.birtdate.setText(ManagementDate.getIstance().dateFormatServerItalian.format(account.getBirthdate()));
        }

        mBinding.birtdate.setOnClickListener( __ -> {
            DatePickerDialogCustom dialog = new DatePickerDialogCustom();
            dialog.setDate(account.getBirthdate());
            dialog.setResponder(date -> {
                //check if user has the required age (at least 16)
                if (ManagementDate.getIstance().isMinorOf(date, 16)) {
                    activity.showToastLong(R.string.user_poll_age_required);
                    // A date under the age limit is neither shown nor stored, so next stays
                    // disabled.
                    disableNext();
                } else {
                    mBinding.birtdate.setText(ManagementDate.getIstance().dateFormatServerItalian.format(date));
                    account.setBirthdate(date);
                    enableNext();
                }
            });
            dialog.show(getChildFragmentManager(), "");
        });

        FirebaseAnalyticsController.getInstance().sendScreen(activity, TAG);
        // Next unlocks only through the date picker above.
        disableNext();
    }

    private void save() {
        Map<String, Object> params = new HashMap<>();
        // Territory code: 1 by default (north), 2 if centre is checked, 3 if south is checked.
        int territory = 1;

        if (mBinding.radioCenter.isChecked())
            territory = 2;
        if (mBinding.radioSud.isChecked())
            territory = 3;

        String birthdate = null;

        // A NullPointerException while formatting is recorded, leaves birthdate null, and no
        // request is sent.
        try {
            birthdate = ManagementDate.getIstance().dateFormatServer.format(account.getBirthdate());
        } catch (NullPointerException nullPointerException) {
            FirebaseCrashlytics.getInstance().recordException(nullPointerException);
        }

        if (birthdate != null) {
            params.put("birth_date", birthdate);
            // Sex code: 1 for male, 2 otherwise.
            params.put("sex", mBinding.radioMale.isChecked() ? 1 : 2);
            params.put("territory", territory);

            RetroAccountController.update(params, new Observer<Account>() {
                @Override
                public void onSubscribe(Disposable d) {}
                @Override
                public void onNext(Account account) {
                    // The updated account from the server is handed to AccountController.
                    AccountController.getInstance().notifyUpdate(account);
                }
                @Override
                public void onError(Throwable e) {
                    // Shows the error's toString text to the user.
                    activity.showToastLong(e.toString());
                }
                @Override
                public void onComplete() {}
            });
        }
    }


    // SlideFragment Implementation -----------------------------------------------------------------------------------
    @Override
    public void onEnterPage(Bundle bundle) {
    }

    @Override
    public Bundle onExitPage() {
        // save params
        save();
        // Runs save on leaving and returns null, so this page passes no Bundle to the next one.
        return null;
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

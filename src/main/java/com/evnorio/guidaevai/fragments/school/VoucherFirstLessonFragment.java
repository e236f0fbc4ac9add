/*
 * Shows the current user's first-lesson voucher: full name, school name, lesson date and time in
 * Italian format, and the school's address and city. An info menu item opens a dialog that can
 * only be closed with its button. The account is read once in onCreate, so the screen shows the
 * user as they were when the fragment was created. onViewCreated dereferences the school and the
 * first-lesson datetime without checks, so both must be set before this screen opens.
 */
package com.evnorio.guidaevai.fragments.school;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.databinding.FragmentVoucherFirstLessonBinding;
import com.evnorio.guidaevai.dialog.MAlertDialog;
import com.evnorio.guidaevai.fragments.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class VoucherFirstLessonFragment extends BaseFragment {

    private static final String TAG = "VaucherFirstLessonFragment";

    private Account account;
    /**
     * Both formatters are only used on the main thread, in onViewCreated.
     */
    private SimpleDateFormat simpleDateFormat;
    private SimpleDateFormat simpleTimeFormat;

    private FragmentVoucherFirstLessonBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        account = AccountController.getInstance().getCurrentUser();
        // The date shows as a two-digit day, an abbreviated Italian month name and a four-digit
        // year. The time shows as 24-hour HH:mm.
        simpleDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ITALY);
        simpleTimeFormat = new SimpleDateFormat("HH:mm", Locale.ITALY);
        setHasOptionsMenu(true);
    }

    public static VoucherFirstLessonFragment newInstance() {
        Bundle args = new Bundle();
        VoucherFirstLessonFragment fragment = new VoucherFirstLessonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentVoucherFirstLessonBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity.setTitle(R.string.voucher);

        mBinding.name.setText(account.getName() + " " + account.getSurname());
        mBinding.school.setText(account.getSchool().getName());

        String date = simpleDateFormat.format(account.getFirstLessonDatetime());
        String time = simpleTimeFormat.format(account.getFirstLessonDatetime());
        // The date and time are joined only by the resource string, with no spaces added here, so
        // any spacing must come from that resource.
        mBinding.data.setText(date + getString(R.string.voucher_first_lesson_alert_to_hour) + time);

        mBinding.contact.setText(account.getSchool().getAddress() + " - " + account.getSchool().getCity());

        FirebaseAnalyticsController.getInstance().sendScreen(activity, TAG);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_info, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_info) {
            // The event is not consumed here. Control still falls through to the superclass.
            showInfo();
        }

        return super.onOptionsItemSelected(item);
    }

    private void showInfo() {
        MAlertDialog alert = new MAlertDialog(activity);
        alert.setTitle(R.string.voucher_first_lesson_alert_title);
        alert.setMessage(getString(R.string.voucher_first_lesson_alert_message));
        alert.setPositiveButton(getString(android.R.string.ok), (dialog, which) -> dialog.dismiss());
        // Not cancelable, so only the OK button closes the dialog.
        alert.setCancelable(false);
        alert.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears this fragment's options menu once its view is gone.
        onDestroyOptionsMenu();
    }
}

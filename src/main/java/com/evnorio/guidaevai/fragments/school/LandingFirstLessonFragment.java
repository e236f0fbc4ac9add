/*
 * Books a first driving lesson. The screen shows the current user's school and prefilled contact
 * data, fetches the school's weekly lesson slots, turns each slot into its next date, and offers
 * those dates as radio buttons. onViewCreated requests the slots with this fragment as the
 * SingleObserver. onSuccess fills lessonCalendar and calendar, both keyed by Calendar.DAY_OF_WEEK,
 * and updateUI gives each button that key as its id, so validate and completeRegistration find the
 * chosen date from the checked id. Submitting updates the account and then sends the first-lesson
 * request; on success it opens the voucher screen and finishes the activity.
 */
package com.evnorio.guidaevai.fragments.school;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.SchoolActivity;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.data.models.noRealm.DrivingSchoolLessonCalendar;
import com.evnorio.guidaevai.databinding.FragmentLandingFirstLessonBinding;
import com.evnorio.guidaevai.dialog.MAlertDialog;
import com.evnorio.guidaevai.fragments.BaseFragment;
import com.evnorio.guidaevai.network.facebook.FacebookController;
import com.evnorio.guidaevai.network.retroController.RetroAccountController;
import com.evnorio.guidaevai.network.retroController.RetroSchoolController;
import com.evnorio.redvertising.utils.GlideUtils;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class LandingFirstLessonFragment extends BaseFragment implements SingleObserver<List<DrivingSchoolLessonCalendar>> {

    /**
     * Also used as the screen name sent to analytics.
     */
    public static String TAG = "LandingFirstLessonFragment";
    private static final String PLAYER_URL = "https://player.vimeo.com/video/";

    private FragmentLandingFirstLessonBinding mBinding;

    /**
     * Read once in onCreate; the school fields used throughout come from it, so a current user
     * with a school must exist before this fragment is created.
     */
    private Account account;
    private ProgressDialog progressDialog;

    /**
     * School id as a string, captured in onCreate and sent as the last argument of the retargeting
     * product event.
     */
    private String product;

    /**
     * lessonCalendar holds the slot for each weekday key (1 Sunday to 7 Saturday), and calendar
     * holds the concrete next date for that key. A later slot on the same weekday overwrites an
     * earlier one, so each map has at most seven entries.
     */
    private Map<Integer, DrivingSchoolLessonCalendar> lessonCalendar;
    private Map<Integer, Calendar> calendar;
    /**
     * Parses the "HH:mm:ss" start times of the slots.
     */
    private SimpleDateFormat simpleTimeFormat;

    /**
     * Kept as a field so the same Runnable is handed to activity.push here and again each time the
     * exit dialog is dismissed.
     */
    private Runnable actionExit;

    public static LandingFirstLessonFragment newInstance() {

        Bundle args = new Bundle();

        LandingFirstLessonFragment fragment = new LandingFirstLessonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        account = AccountController.getInstance().getCurrentUser();
        actionExit = () -> exit();

        product = String.valueOf(account.getSchool().getId());

        // Indeterminate dialog shown only while the booking requests run.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle(R.string.loading_title);
        progressDialog.setMessage(getString(R.string.booking_lesson));
        progressDialog.setIndeterminate(true);

        lessonCalendar = new HashMap<>();
        calendar = new HashMap<>();

        simpleTimeFormat = new SimpleDateFormat("HH:mm:ss", Locale.ITALY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentLandingFirstLessonBinding.inflate(inflater, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Hides the activity toolbar; this layout provides its own title and exit controls.
        activity.getToolbar().setVisibility(View.GONE);

        mBinding.toolbar.setText(R.string.landing_first_lesson_title);
        mBinding.exit.setOnClickListener(view1 -> exit());
        mBinding.exitIcon.setOnClickListener(view12 -> exit());

        // school's data
        Glide.with(activity).load(account.getSchool().getImage()).apply(GlideUtils.centerCrop()).into(mBinding.imgSchool);
        mBinding.schoolName.setText(account.getSchool().getName());
        mBinding.schoolAddress.setText(account.getSchool().getAddress());
        // Builds the address line as "City, ZIP - Province".
        mBinding.schoolCity.setText(account.getSchool().getCity() + ", " + account.getSchool().getZipCode() + " - " + account.getSchool().getProvincia());

        //fill user's data
        mBinding.userName.setText(account.getName());
        mBinding.userSurname.setText(account.getSurname());
        mBinding.userPhone.setText(account.getPhone());

        //finish registration
        mBinding.sendFirstLessonBooking.setOnClickListener(view13 -> {
            // Submission needs a chosen date and a name and surname longer than two characters
            // each: "Al" fails and "Ali" passes. The phone is not checked.
            if (validate())
                completeRegistration();
            else
                activity.showToastLong(R.string.check_data);
        });

        activity.push(actionExit);

        // Results arrive in onSubscribe, onSuccess or onError of this fragment.
        RetroSchoolController.getDrivingSchoolLessonCalendar(account.getSchool().getId(), this);

        FirebaseAnalyticsController
                .getInstance()
                .sendScreen(activity, TAG);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Settings are applied before loadUrl. JavaScript, DOM storage and playback without a user
        // gesture are enabled for the embedded player page.
        WebSettings webSettings = mBinding.schoolFirstLessonPromoVideo.getSettings();
        if (webSettings != null) {
            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            webSettings.setAllowUniversalAccessFromFileURLs(true);
            webSettings.setMediaPlaybackRequiresUserGesture(false);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setDatabaseEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setGeolocationEnabled(true);

        }

        mBinding.schoolFirstLessonPromoVideo.loadUrl(PLAYER_URL + "260270741");
    }

    /**
     * The checked id is the weekday key of a button built in updateUI. With nothing checked the id
     * is -1, which is never a key, so validation fails.
     */
    private boolean validate() {
        String name = mBinding.userName.getText().toString();
        String surname = mBinding.userSurname.getText().toString();
        int radioId = mBinding.radioGroup.getCheckedRadioButtonId();

        return calendar.containsKey(radioId) && (name.length() > 2 && surname.length() > 2);
    }

    private void completeRegistration() {
        String name = mBinding.userName.getText().toString();
        String surname = mBinding.userSurname.getText().toString();
        String phone = mBinding.userPhone.getText().toString();

        int radioId = mBinding.radioGroup.getCheckedRadioButtonId();

        // Returns a value only because the click handler calls this after validate has confirmed
        // the key.
        Date date = calendar.get(radioId).getTime();

        // Formats in GMT with a literal 'Z'. For example, 10:00 local time at UTC+2 becomes
        // "...T08:00:00Z".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ITALY);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

        Map<String, Object> map = new HashMap<>();
        map.put("is_retargeting_conversion", true);
        map.put("firstname", name);
        map.put("surname", surname);
        map.put("phone", phone);
        map.put("has_first_lesson", true);
        map.put("first_lesson_datetime", simpleDateFormat.format(date));

        // Back press is locked, the button disabled and the progress shown before the request.
        // Each error path undoes all three. On success the button stays disabled because the
        // activity finishes.
        activity.lockBackPress(true);
        mBinding.sendFirstLessonBooking.setEnabled(false);
        progressDialog.show();

        RetroAccountController.update(map, new Observer<Account>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Account value) {
                // The lesson request is chained on the id of the updated account. The save,
                // Facebook and analytics calls below run right after subscribing, without waiting
                // for its result.
                RetroAccountController.sendFirstLessonRequest(value.getId(), new SingleObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Boolean value) {
                        progressDialog.dismiss();
                        activity.lockBackPress(false);

                        showVaucher();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mBinding.sendFirstLessonBooking.setEnabled(true);
                        progressDialog.dismiss();
                        activity.lockBackPress(false);
                        activity.showToastLong(e.toString());
                    }
                });

                AccountController.getInstance().saveCurrent(value);
                FacebookController.getInstance().completeRegistration(activity, value);

                FirebaseAnalyticsController.getInstance().sendProductEvent("RETARGETING", String.valueOf(value.getSchool().getId()), product);
            }

            @Override
            public void onError(Throwable e) {
                mBinding.sendFirstLessonBooking.setEnabled(true);
                progressDialog.dismiss();
                activity.lockBackPress(false);
                activity.showToastLong(e.toString());
            }

            // All work happens in onNext, so completion needs no handling.
            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Starts the voucher fragment in a SchoolActivity and finishes this activity, so back does not
     * return to the booking form.
     */
    private void showVaucher() {
        activity.startFragment(VoucherFirstLessonFragment.newInstance(), SchoolActivity.class);

        activity.finish();
    }

    /**
     * The dialog can't be cancelled by outside taps or back. Yes finishes the activity and No
     * dismisses it. Either dismissal pushes actionExit again so the next exit request is handled.
     */
    private void exit() {
        MAlertDialog mAlertDialog = new MAlertDialog(activity);
        mAlertDialog.setTitle(R.string.confirm);
        mAlertDialog.setMessage(getString(R.string.exit_booking_confirm));
        mAlertDialog.setPositiveButton(getString(R.string.yes_upper), (dialogInterface, i) -> activity.finish());
        mAlertDialog.setNegativeButton(getString(R.string.no_upper), (dialogInterface, i) -> dialogInterface.dismiss());
        mAlertDialog.setOnDismissListener(dialogInterface -> activity.push(actionExit));
        mAlertDialog.setCancelable(false);
        mAlertDialog.show();
    }

    // 0 is Sunday, 6 is Saturday
    private String dayStringOfTheWeek(int calendarDay) {
        switch (calendarDay) {
            case 0:
                return getString(R.string.sunday);
            case 1:
                return getString(R.string.monday);
            case 2:
                return getString(R.string.tuesday);
            case 3:
                return getString(R.string.wednesday);
            case 4:
                return getString(R.string.thursday);
            case 5:
                return getString(R.string.friday);
            case 6:
                return getString(R.string.saturday);
        }

        return "";
    }

    private void updateUI() {
        int textColor = ContextCompat.getColor(activity, R.color.bluegrey800);

        // Dates are sorted ascending, so buttons appear in chronological order. For example, on a
        // Thursday with Monday and Friday slots, Friday comes first.
        List<Calendar> values = new ArrayList<>(calendar.values());
        Collections.sort(values, Calendar::compareTo);

        // With no usable slots the form is hidden and only the no-dates message shows.
        if (values.size() > 0) {
            mBinding.noDatesAvailable.setVisibility(View.GONE);

            mBinding.radioGroup.setVisibility(View.VISIBLE);
            mBinding.chooseDate.setVisibility(View.VISIBLE);

            mBinding.lastPlacesAvailable.setVisibility(View.VISIBLE);

            mBinding.sendFirstLessonBooking.setVisibility(View.VISIBLE);
            mBinding.insertYourData.setVisibility(View.VISIBLE);

            mBinding.nameSurnameLayout.setVisibility(View.VISIBLE);
            mBinding.whatsappLayout.setVisibility(View.VISIBLE);

            for (Calendar cal : values) {
                // Both maps are filled together under the same key, so each sorted date finds its
                // slot.
                DrivingSchoolLessonCalendar drivingSchoolLessonCalendar = lessonCalendar.get(cal.get(Calendar.DAY_OF_WEEK));
                if (drivingSchoolLessonCalendar != null) {

                    RadioButton radioButton = new RadioButton(activity);
                    // The id equals the weekday key, linking the button to both maps.
                    radioButton.setId(cal.get(Calendar.DAY_OF_WEEK));
                    radioButton.setTextColor(textColor);
                    // Dropping the last three characters trims the seconds: "09:00:00" becomes
                    // "09:00".
                    radioButton.setText(getString(
                            R.string.landing_first_lesson_time,
                            dayStringOfTheWeek(cal.get(Calendar.DAY_OF_WEEK) - 1),
                            cal.get(Calendar.DAY_OF_MONTH),
                            drivingSchoolLessonCalendar.getStartTime().substring(0, drivingSchoolLessonCalendar.getStartTime().length() - 3),
                            drivingSchoolLessonCalendar.getEndTime().substring(0, drivingSchoolLessonCalendar.getEndTime().length() - 3)));
                    mBinding.radioGroup.addView(radioButton);
                }
            }
        }
        else {
            mBinding.noDatesAvailable.setVisibility(View.VISIBLE);

            mBinding.radioGroup.setVisibility(View.GONE);
            mBinding.chooseDate.setVisibility(View.GONE);

            mBinding.lastPlacesAvailable.setVisibility(View.GONE);

            mBinding.sendFirstLessonBooking.setVisibility(View.GONE);
            mBinding.insertYourData.setVisibility(View.GONE);

            mBinding.nameSurnameLayout.setVisibility(View.GONE);
            mBinding.whatsappLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        addDisposable(d);
    }

    @Override
    public void onSuccess(List<DrivingSchoolLessonCalendar> value) {
        Calendar today = Calendar.getInstance();

        for (DrivingSchoolLessonCalendar drivingSchoolLessonCalendar : value) {

            Date firstDate;
            try {
                // A start time that fails to parse becomes Date(0) and is skipped by the check
                // below.
                firstDate = simpleTimeFormat.parse(drivingSchoolLessonCalendar.getStartTime());

            } catch (ParseException e) {
                firstDate = new Date(0);
            }

            if (firstDate.getTime() > 0) {
                Calendar entry = Calendar.getInstance();
                entry.setTime(firstDate);

                // Starts from the current moment and copies the slot's time of day onto it.
                Calendar date = Calendar.getInstance();
                date.set(Calendar.HOUR_OF_DAY, entry.get(Calendar.HOUR_OF_DAY));
                date.set(Calendar.MINUTE, entry.get(Calendar.MINUTE));
                date.set(Calendar.SECOND, entry.get(Calendar.SECOND));
                date.set(Calendar.MILLISECOND, entry.get(Calendar.MILLISECOND));

                //day of the week
                //the lesson's day of week counts SUNDAY as 0, Calendar counts it as 1
                int diffDay = drivingSchoolLessonCalendar.getDayOfWeek() - (today.get(Calendar.DAY_OF_WEEK) - 1);
                // Shifts the date to the next occurrence of the slot's weekday. If today is
                // Wednesday (4 - 1 = 3), a Friday slot (5) gives +2; a Wednesday slot gives 0,
                // becomes +7 and lands next week; a Monday slot (1) gives -2, becomes +5.
                if (diffDay > 0)
                    date.add(Calendar.DAY_OF_YEAR, diffDay);
                else {
                    diffDay += 7;
                    date.add(Calendar.DAY_OF_YEAR, diffDay);
                }

                // Keys by the weekday of the computed date, which is the slot's weekday plus one.
                lessonCalendar.put(date.get(Calendar.DAY_OF_WEEK), drivingSchoolLessonCalendar);
                calendar.put(date.get(Calendar.DAY_OF_WEEK), date);
            }
        }

        // updateUI runs after every slot is processed, so the buttons are built once from the full
        // maps.
        updateUI();
    }

    @Override
    public void onError(Throwable e) {
        // On failure only a toast appears. updateUI is not called, so the form keeps its layout
        // defaults.
        activity.showToastLong(e.toString());
    }
}

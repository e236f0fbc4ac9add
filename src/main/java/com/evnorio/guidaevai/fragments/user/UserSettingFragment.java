/*
 * Builds the user settings screen and links each row to the singleton controller that saves it or
 * acts on it. onCreate reads the current account, resolves two colors and registers the purchase
 * controller with the activity. onViewCreated binds the switches and buttons to values held by
 * SharedController, PollController, AccountController and AlarmReceiverController, and onResume
 * redraws the quiz-language row. Reminder time, poll consent and font are saved locally, while
 * marketing consent, the ad-removal purchase and account deletion go through
 * RetroAccountController observers whose disposables are passed to addDisposable. Account deletion
 * is a chain: confirmation, server delete, a new local guest account, guest registration or login,
 * then a success dialog.
 */
package com.evnorio.guidaevai.fragments.user;

import android.app.AlarmManager;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.facebook.share.widget.LikeView;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.IntroActivity;
import com.evnorio.guidaevai.activities.UserActivityNoBanner;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.AdvertisingController;
import com.evnorio.guidaevai.controller.AlarmReceiverController;
import com.evnorio.guidaevai.controller.ApplicationBusController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.controller.PollController;
import com.evnorio.guidaevai.controller.PurchaseV2Controller;
import com.evnorio.guidaevai.controller.RealmConfigController;
import com.evnorio.guidaevai.controller.SharedController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.data.models.realm.Language;
import com.evnorio.guidaevai.data.models.realm.LicenseType;
import com.evnorio.guidaevai.databinding.FragmentUserSettingBinding;
import com.evnorio.guidaevai.dialog.MAlertDialog;
import com.evnorio.guidaevai.fragments.BaseFragment;
import com.evnorio.guidaevai.fragments.home.HomeMasterFragment;
import com.evnorio.guidaevai.network.NetworkConnection;
import com.evnorio.guidaevai.network.retroController.RetroAccountController;
import com.evnorio.redvertising.utils.GlideUtils;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Also serves as the check listener for the font switch, so it can detach itself and attach itself
 * again when a font change is cancelled.
 */
public class UserSettingFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    /**
     * Request code passed to every insert, delete and alarmActive call for the daily reminder, so
     * all three refer to the same alarm.
     */
    public static final int ALARM = 55;
    private final String TAG = getClass().getSimpleName();
    private FragmentUserSettingBinding mBinding;
    private ProgressDialog progressDialog;
    /**
     * Resolved once in onCreate: the 400 shade greys the reminder label while the reminder is off,
     * and the 800 shade is used while it is on.
     */
    private int bluegray400;
    private int bluegray800;
    /**
     * Both fields start as the user read in onCreate. account is read only for the analytics id
     * after a purchase. mAccount supplies the license type for the replacement guest and is
     * overwritten with the account returned by registration or login.
     */
    private Account account;
    private Account mAccount;

    /**
     * The arguments bundle is empty; the fragment takes all of its state from the singleton
     * controllers instead.
     */
    public static UserSettingFragment newInstance() {
        Bundle args = new Bundle();
        UserSettingFragment fragment = new UserSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        account = AccountController.getInstance().getCurrentUser();
        bluegray400 = ContextCompat.getColor(activity, R.color.bluegrey400);
        bluegray800 = ContextCompat.getColor(activity, R.color.bluegrey800);
        progressDialog = new ProgressDialog(activity);
        mAccount = AccountController.getInstance().getCurrentUser();
        // Paired with the onDestroy call on the same controller, so the purchase controller stays
        // bound to the activity for the fragment's lifetime.
        PurchaseV2Controller.getInstance().onCreate(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentUserSettingBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBinding.reviewButton.setOnClickListener(v -> startActivity(new Intent(
                Intent.ACTION_VIEW, Uri.parse("market://details?id=com.bokapp.quizpatente"))
        ));

        // The ad-removal row is shown only while the advertising controller reports that ads may
        // be shown.
        if (AdvertisingController.getInstance().canShowAdvertising()) {
            mBinding.advButton.setVisibility(View.VISIBLE);
        } else {
            mBinding.advButton.setVisibility(View.GONE);
        }

        mBinding.notifyButton.setOnClickListener(v -> activity.startFragment(NotificationFragment.newInstance(), UserActivityNoBanner.class));
        mBinding.advButton.setOnClickListener(v -> {
            // If ad removal is already bought, a notice with an OK button is shown instead of a
            // second purchase flow.
            if (AdvertisingController.getInstance().isPurchased()) {
                MAlertDialog dialog = new MAlertDialog(activity);
                dialog.setTitle(R.string.alertPurchaseFinished);
                dialog.setMessage(getString(R.string.alreadyPurchaseFinished));
                dialog.setPositiveButton(getString(android.R.string.ok), (dialog1, which) -> dialog1.dismiss());
                dialog.show();
            } else {
                infoPurchase();
            }
        });

        // Guests get neither the delete button nor its section label. Only registered users see
        // them and get the click handler.
        if (AccountController.getInstance().getCurrentUser().isGuest()) {
            mBinding.deleteAccount.setVisibility(View.GONE);
            mBinding.accountSectionLabel.setVisibility(View.GONE);
        } else {
            mBinding.deleteAccount.setVisibility(View.VISIBLE);
            mBinding.accountSectionLabel.setVisibility(View.VISIBLE);
            mBinding.deleteAccount.setOnClickListener(v -> {
                MAlertDialog dialog = new MAlertDialog(activity);
                dialog.setTitle("Sei sicuro?");
                dialog.setMessage("Procedendo perderai definitivamente tutti i tuoi progressi");
                // Only the positive button of this confirmation starts the deletion. The negative
                // button just closes the dialog.
                dialog.setPositiveButton("Procedi", (dialog1, which) -> initAccountDeletion());
                dialog.setNegativeButton("Annulla", (dialog12, which) -> dialog12.dismiss());

                dialog.show();
            });
        }
        mBinding.emailButton.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
            // The chooser offers apps for the RFC 822 mail type. If no activity can handle it, the
            // exception is swallowed and the tap does nothing.
            try {
                startActivity(Intent.createChooser(intent, getString(R.string.send_email_chooser)));
            } catch (ActivityNotFoundException ignored) {
            }
        });
        mBinding.privacyPolicyButton.setOnClickListener(v -> {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("http://company.example/privacy-policy"));
            startActivity(i);
        });
        // The like view needs this fragment as its host, and it is pointed at a page object, not a
        // post or URL object.
        mBinding.facebookFollowButton.setFragment(this);
        mBinding.facebookFollowButton.setObjectIdAndType(
                "https://www.facebook.com/examplepage",
                LikeView.ObjectType.PAGE);
        mBinding.changelogButton.setOnClickListener(v -> activity.startFragment(ChangelogFragment.newInstance(), UserActivityNoBanner.class));

        // rememberMe is stored as epoch milliseconds, and only its hour and minute are shown, in
        // 24-hour HH:mm form. For example, a stored instant at 7:30 in the morning is shown as
        // 07:30 after the label text.
        final Date date = new Date(SharedController.getInstance().rememberMe);
        final SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.ITALY);
        String timeFormat = dateFormat.format(date);
        mBinding.rememberMeText.setText(activity.getString(R.string.remember_me_at_time) + timeFormat);
        final boolean alarmActive = AlarmReceiverController.getInstance().alarmActive(ALARM);
        // The switch state comes from alarmActive for ALARM. It is set before the listener is
        // attached below, so restoring it does not insert or delete an alarm.
        mBinding.rememberMeButton.setChecked(alarmActive);
        if (!alarmActive) {
            mBinding.rememberMeText.setTextColor(bluegray400);
        }

        mBinding.rememberMeButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mBinding.rememberMeText.setTextColor(bluegray800);
                // Schedules a daily repeat at the time currently stored in rememberMe.
                AlarmReceiverController.getInstance().alarmInsert(activity, ALARM, SharedController.getInstance().rememberMe, AlarmManager.INTERVAL_DAY);
            } else {
                mBinding.rememberMeText.setTextColor(bluegray400);
                // Switching off removes the alarm by the same request code, and the label goes
                // back to the grey shade.
                AlarmReceiverController.getInstance().alarmDelete(activity, ALARM);
            }
        });
        // Each switch gets its initial value before its listener is attached. Populating them
        // therefore does not save the poll flag, call the server or open the restart dialog.
        mBinding.pollRequestButton.setChecked(PollController.getInstance().acceptPoll);
        mBinding.changeFontSwitch.setChecked(SharedController.getInstance().activateDsaFont);
        mBinding.privacyButton.setChecked(AccountController.getInstance().getCurrentUser().isAcceptedMarketing());

        mBinding.pollRequestButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Poll consent is only written to PollController and saved locally; no request is
            // sent.
            PollController.getInstance().acceptPoll = isChecked;
            PollController.getInstance().save();
        });

        // Marketing consent is sent to the server. If that fails, the observer puts the switch
        // back to the account's value.
        mBinding.privacyButton.setOnCheckedChangeListener((buttonView, isChecked) -> updateMarketingUser(isChecked));

        mBinding.changeFontSwitch.setOnCheckedChangeListener(this);
        // Tapping the reminder row opens a time picker preset to the stored reminder time.
        mBinding.rememberMeItem.setOnClickListener(v -> setAlarm(new Date(SharedController.getInstance().rememberMe)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, and again after each language choice, so the flag or fallback icon
        // matches the current language.
        showCurrentLanguage();
    }

    private void showCurrentLanguage() {
        LicenseType licenseType = AccountController.getInstance().getCurrentUser().getLicenseType();

        // The row is shown only when a license type exists and is multi-language. Otherwise it is
        // hidden and gets no click handler.
        if (licenseType != null && licenseType.isMultiLanguage()) {
            Language currentLanguage = licenseType.getCurrentLanguage();

            // When the language has an image, Glide loads it center-cropped and the generic icon
            // is hidden. Without one, the icon is shown instead.
            if (currentLanguage != null && currentLanguage.getImage() != null) {
                Log.d(TAG, "showCurrentLanguage: " + currentLanguage.getImage());

                Glide.with(activity)
                        .load(currentLanguage.getImage())
                        .apply(GlideUtils.centerCrop())
                        .into(mBinding.quizLanguageImage);
                mBinding.quizLanguageIcon.setVisibility(View.GONE);
                mBinding.quizLanguageImage.setVisibility(View.VISIBLE);
            } else {
                mBinding.quizLanguageImage.setVisibility(View.GONE);
                mBinding.quizLanguageIcon.setVisibility(View.VISIBLE);
            }
            // The listener is replaced on each refresh and reads the license type again when
            // clicked. It compares against currentLanguage as it was captured when the listener
            // was set.
            mBinding.quizLanguageItem.setOnClickListener(v -> {
                LicenseType licenseTypeBox = AccountController.getInstance().getCurrentUser().getLicenseType();

                // items is indexed like the license's language list, so the dialog's which index
                // maps straight back to a Language. A null entry leaves a null label at that
                // position.
                String[] items = new String[licenseTypeBox.getLanguages().size()];

                // -1 leaves no row preselected. Example: languages [it, en, de] with en current
                // gives selected = 1. If no id matches, the dialog opens with nothing checked.
                int selected = -1;
                for (int i = 0; i < licenseTypeBox.getLanguages().size(); i++) {
                    Language language = licenseTypeBox.getLanguages().get(i);
                    if (language != null) {
                        items[i] = language.getName();
                        if (currentLanguage != null && language.getId() == currentLanguage.getId()) {
                            selected = i;
                        }
                    }
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.which_language_quiz);
                builder.setSingleChoiceItems(items, selected, (dialog, which) -> {
                    // Picking a null entry changes nothing, but the dialog still closes.
                    Language dialogLanguage = licenseTypeBox.getLanguages().get(which);
                    if (dialogLanguage != null) {
                        onLanguageChoice(dialogLanguage);
                    }
                    dialog.dismiss();
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            });
            mBinding.quizLanguageItem.setVisibility(View.VISIBLE);
        } else {
            mBinding.quizLanguageItem.setVisibility(View.GONE);
        }
    }

    private void onLanguageChoice(Language language) {
        // The code is saved first. Realm is then switched to the stored license type with the new
        // language code, and the row is redrawn so the new flag appears.
        SharedController.getInstance().languageCode = language.getCode();
        SharedController.getInstance().save();

        RealmConfigController.getInstance().setCurrentRealmConfig(SharedController.getInstance().licenseType,
                SharedController.getInstance().languageCode);
        showCurrentLanguage();
    }

    /* PURCHASE V2 */
    public void infoPurchase() {
        // The dialog cannot be cancelled by tapping outside or going back, so the user must choose
        // cancel or continue. Continue starts purchase.
        MAlertDialog dialog = new MAlertDialog(activity);
        dialog.setTitle(R.string.video_topic_detail_alert_title);
        dialog.setMessage(getString(R.string.video_topic_detail_alert_message));
        dialog.setNegativeButton(getString(android.R.string.cancel), (dialog1, which) -> dialog1.dismiss());
        dialog.setPositiveButton(getString(R.string.go_on), (dialogInterface, i) -> {
            purchase();
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    public void purchase() {
        // Queries the product adv_purchase. The callback result is written to the advertising
        // controller whether it is true or false.
        PurchaseV2Controller.getInstance().queryPurchase(activity, 1, "adv_purchase", purchased -> {
            AdvertisingController.getInstance().setPurchased(purchased);
            // On a positive result only: DISABLE_ADV is posted on the app-wide bus, a PURCHASE
            // analytics event is logged with the user id, and the server is told through
            // updatePurchaseAdv.
            if (purchased) {
                ApplicationBusController.getInstance().onNext("DISABLE_ADV");
                FirebaseAnalyticsController.getInstance().sendEvent("PURCHASE", "acquisto_da_area_utente", String.valueOf(account.getId()));
                updatePurchaseAdv();
            }
        });
    }

    public void updatePurchaseAdv() {
        // Reports the ad-removal purchase to the server. The account it returns is published
        // through notifyUpdate so other listeners see the change.
        RetroAccountController.purchaseAdv(new Observer<Account>() {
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

        });
    }

    /* ALARM */
    public void setAlarm(final Date date) {
        // The picker opens at the hour and minute of the given date in the default time zone.
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        // A 24-hour picker, because the last argument is true. The chosen time is placed on
        // today's date with seconds and milliseconds zeroed. For example, picking 21:05 stores
        // today at 21:05:00.000, and the label ends in 21:05.
        TimePickerDialog dialog = new TimePickerDialog(activity, (view, hourOfDay, minute) -> {
            final Calendar pickedTime = Calendar.getInstance();
            pickedTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
            pickedTime.set(Calendar.MINUTE, minute);
            pickedTime.set(Calendar.SECOND, 0);
            pickedTime.set(Calendar.MILLISECOND, 0);
            final SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.ITALY);
            String timeFormat = dateFormat.format(pickedTime.getTime());
            mBinding.rememberMeText.setText(activity.getString(R.string.remember_me_at_time) + timeFormat);
            // Stores the new time so the label and the next picker open show it. While the
            // reminder is on, the alarm is rescheduled with the same ALARM code.
            SharedController.getInstance().rememberMe = pickedTime.getTimeInMillis();
            SharedController.getInstance().save();
            // When the switch is off, the new time is only saved. The switch listener reads it
            // later when the reminder is turned on.
            if (mBinding.rememberMeButton.isChecked()) {
                AlarmReceiverController.getInstance().alarmInsert(activity, ALARM, pickedTime.getTimeInMillis(), AlarmManager.INTERVAL_DAY);
            }
        }, hour, min, true);
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the onCreate call on the purchase controller, passing the same activity.
        PurchaseV2Controller.getInstance().onDestroy(activity);

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
        // The font change takes effect only after a restart. Confirming saves the flag and
        // restarts into IntroActivity with a new home fragment.
        MAlertDialog dialog = new MAlertDialog(activity);
        dialog.setTitle(getString(R.string.nota_bene));
        dialog.setMessage(getString(R.string.restart_app));
        dialog.setPositiveButton(getString(R.string.restart_now), (dialog1, which) -> {
            SharedController.getInstance().activateDsaFont = isChecked;
            SharedController.getInstance().save();
            restartApp(HomeMasterFragment.newInstance(true), IntroActivity.class);
        });
        dialog.setNegativeButton(getString(R.string.annulla), (dialog12, which) -> {
            // Cancelling restores the saved value. The listener is detached first so that
            // setChecked does not open this dialog again, and then it is attached again.
            mBinding.changeFontSwitch.setOnCheckedChangeListener(null);
            mBinding.changeFontSwitch.setChecked(SharedController.getInstance().activateDsaFont);
            mBinding.changeFontSwitch.setOnCheckedChangeListener(UserSettingFragment.this);
            dialog12.dismiss();
        });

        dialog.show();
    }

    private void updateMarketingUser(final boolean b) {
        // Sends b as the new marketing consent. On success the returned account is published
        // through notifyUpdate.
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
                // On failure the switch is reset to the stored account value while its listener is
                // detached, so the revert sends no second request. The same handler is then
                // attached again.
                mBinding.privacyButton.setOnCheckedChangeListener(null);
                mBinding.privacyButton.setChecked(AccountController.getInstance().getCurrentUser().isAcceptedMarketing());
                mBinding.privacyButton.setOnCheckedChangeListener((buttonView, isChecked) -> updateMarketingUser(isChecked));
            }

            @Override
            public void onComplete() {

            }
        }, b);
    }

    private void initAccountDeletion() {
        progressDialog.setMessage(getString(R.string.loading));
        // The progress dialog cannot be dismissed by the user. It is closed by the error handlers,
        // by logout when offline, or by finish.
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Deletes the current user by id. Success moves on to logout. An error closes the progress
        // dialog and shows a request-error alert.
        RetroAccountController.deleteAccount(AccountController.getInstance().getCurrentUser().getId(), new SingleObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(Boolean success) {
                logout();
            }

            @Override
            public void onError(Throwable e) {
                progressDialog.dismiss();
                MAlertDialog dialog = new MAlertDialog(activity);
                dialog.setTitle(getString(R.string.pay_attention));
                dialog.setMessage(getString(R.string.request_error));
                dialog.setNegativeButton(getString(android.R.string.ok), (dialogInterface, i) -> dialogInterface.dismiss());
                dialog.show();
            }
        });
    }

    private void logout() {
        // Online, a local offline guest named Utente is created and given the license type of the
        // deleted user from mAccount, then registered. Offline, the progress dialog closes and a
        // toast explains there is no connection.
        if (NetworkConnection.isNetworkOnline(activity)) {
            final Account accountTemp = AccountController.getInstance().createOfflineAccount(activity, "Utente");
            accountTemp.setLicenseType(mAccount.getLicenseType());
            onCreateAccount(accountTemp);
        } else {
            progressDialog.dismiss();
            activity.showToastShort(R.string.not_connected);
        }
    }

    public void onCreateAccount(final Account accountGuest) {
        // firstLaunch is set and saved before any network call, so it stays set even if both
        // registration and login fail.
        SharedController.getInstance().firstLaunch = true;
        SharedController.getInstance().save();

        // Shared login observer, used both for the direct login path and as the fallback after a
        // failed guest registration. Success stores the account in mAccount, publishes it and
        // shows the success dialog. Failure closes the progress dialog and shows a snackbar.
        final SingleObserver<Account> loginObserver = new SingleObserver<Account>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                Log.d(TAG, e.toString());
                progressDialog.dismiss();
                // Popup se mancato inserimento su db
                activity.showSnackbar(R.string.error_database_creation);
            }

            @Override
            public void onSuccess(Account account) {
                mAccount = account;
                AccountController.getInstance().notifyUpdate(account);
                finish();
            }
        };

        // A guest is registered with an empty string and 0 passed as shown. If registration fails,
        // login is tried with the same guest email and password.
        if (accountGuest.isGuest()) {
            Log.d(TAG, "anonymousRegistration()");
            RetroAccountController.registrationGuestAndLogin(
                    accountGuest.getName(),
                    "",
                    accountGuest.getEmail(),
                    accountGuest.getPassword(),
                    mAccount.getLicenseType(),
                    accountGuest.isGuest(),
                    0,
                    accountGuest.isAcceptedMarketing(),
                    new SingleObserver<Account>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e(TAG, e.toString());
                            RetroAccountController.login(
                                    accountGuest.getEmail(),
                                    accountGuest.getPassword(),
                                    accountGuest.getLicenseType(),
                                    loginObserver
                            );
                        }

                        @Override
                        public void onSuccess(Account account) {
                            mAccount = account;
                            AccountController.getInstance().notifyUpdate(account);
                            finish();
                        }
                    }
            );
        } else {
            Log.d(TAG, "login()");
            // A non-guest logs in with mAccount's email and password but with the new account's
            // license type.
            RetroAccountController.login(
                    mAccount.getEmail(),
                    mAccount.getPassword(),
                    accountGuest.getLicenseType(),
                    loginObserver
            );
        }
    }

    /**
     * Ends the deletion chain: it closes the progress dialog and tells the user the account was
     * deleted.
     */
    private void finish() {
        progressDialog.dismiss();
        MAlertDialog dialog = new MAlertDialog(activity);
        dialog.setTitle(getString(R.string.pay_attention));
        dialog.setMessage(getString(R.string.account_deletion_success));
        dialog.setNegativeButton(getString(android.R.string.ok), (dialogInterface, i) -> dialogInterface.dismiss());
        dialog.show();
    }
}

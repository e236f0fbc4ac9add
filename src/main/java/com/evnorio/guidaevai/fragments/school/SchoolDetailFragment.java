/*
 * Shows one driving school's details, loaded by the id passed in the arguments, and lets the user
 * link their account to it or unlink it, contact it by email, phone or maps, log in from a guest
 * account, and check in through a QR scan. The fragment wires every button once the view exists,
 * then subscribes to two sources. One is a single read of the school, which fills the header and
 * enables the link button. The other is a stream of account updates, which re-renders the login
 * and link controls. The two callbacks share the account and currentSchool fields, so each render
 * checks that the other value is already present. editMenuVoucher is re-run after both to decide
 * whether the voucher menu entry shows.
 */
package com.evnorio.guidaevai.fragments.school;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.BarcodeCaptureActivity;
import com.evnorio.guidaevai.activities.DetailChatActivity;
import com.evnorio.guidaevai.activities.SchoolActivity;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.ConfigController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.controller.LocationController;
import com.evnorio.guidaevai.controller.SharedController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.data.models.realm.Chat;
import com.evnorio.guidaevai.data.models.realm.LicenseType;
import com.evnorio.guidaevai.data.models.realm.Message;
import com.evnorio.guidaevai.data.models.realm.School;
import com.evnorio.guidaevai.data.models.realm.UserChat;
import com.evnorio.guidaevai.databinding.FragmentSchoolDetailBinding;
import com.evnorio.guidaevai.dialog.MAlertDialog;
import com.evnorio.guidaevai.dialog.PrivacyMarketingDialog;
import com.evnorio.guidaevai.dialog.RegistrationTypeDialog;
import com.evnorio.guidaevai.fragments.BaseFragment;
import com.evnorio.guidaevai.fragments.chat.ContactFragment;
import com.evnorio.guidaevai.fragments.chat.ImageZoomFragment;
import com.evnorio.guidaevai.fragments.chat.MessagesFragment;
import com.evnorio.guidaevai.fragments.user.RegistrationMasterFragment;
import com.evnorio.guidaevai.fragments.user.UserDrivingCalendarFragment;
import com.evnorio.guidaevai.fragments.web.TagbookWebViewFragment;
import com.evnorio.guidaevai.network.facebook.FacebookAppNotFoundException;
import com.evnorio.guidaevai.network.facebook.FacebookController;
import com.evnorio.guidaevai.network.retroController.ContestController;
import com.evnorio.guidaevai.network.retroController.RetroAccountController;
import com.evnorio.guidaevai.network.retroController.RetroChatController;
import com.evnorio.redvertising.utils.GlideUtils;
import com.evnorio.guidaevai.utils.Utils;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.List;

/**
 * Implements both RxJava observer types. onSubscribe and onError have the same signature in
 * Observer and SingleObserver, so one method of each serves both the account stream and the school
 * read.
 */
public class SchoolDetailFragment extends BaseFragment implements Observer<Account>, SingleObserver<School> {


    public static String TAG = "SchoolDetailFragment";

    /**
     * Bundle key for the school id written by newInstance and read back in onCreate.
     */
    private static final String       PARCEL_SCHOOL_ID = "PARCEL_SCHOOL_ID";
    /**
     * Stays null until the school read succeeds. Click handlers that dereference it are either
     * disabled until then or catch the NullPointerException.
     */
    private              School       currentSchool;
    /**
     * Stays 0 when the fragment has no arguments.
     */
    private              int          idSchool;
    /**
     * Taken from AccountController in onCreate and replaced on every account update in onNext.
     */
    private              Account      account;
    /**
     * Null until onCreateOptionsMenu runs. editMenuVoucher swallows the exception thrown when it
     * is still null.
     */
    private              MenuItem     menuItem;
    /**
     * One dialog is reused by the school update and the Facebook login flows. updateDrivingSchool
     * overwrites its title.
     */
    private              ProgressDialog progressDialog;
    private              UserChat userChat;
    private FragmentSchoolDetailBinding mBinding;
    /**
     * Guards allowSend against sending twice. It is set once the recipient list arrives, and
     * cleared when sending fails or after the chat list is fetched.
     */
    boolean lock = false;

    /**
     * Stores the id in the arguments Bundle rather than in a field, so it is restored when the
     * system recreates the fragment.
     */
    public static SchoolDetailFragment newInstance(int idSchool) {
        Bundle arg = new Bundle();
        SchoolDetailFragment fragment = new SchoolDetailFragment();
        arg.putInt(PARCEL_SCHOOL_ID, idSchool);
        fragment.setArguments(arg);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments idSchool keeps its default of 0.
        if (getArguments() != null)
            idSchool = getArguments().getInt(PARCEL_SCHOOL_ID);

        // The initial snapshot used by onViewCreated before any account update arrives.
        account = AccountController.getInstance().getCurrentUser();

        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle(getString(R.string.login));
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setIndeterminate(true);

        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = FragmentSchoolDetailBinding.inflate(inflater, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        activity.setTitle(R.string.schooldrive);
        setSupportActionBar(mBinding.toolbar);

        // Guests see the login button in place of the link button. onNext repeats the same choice
        // whenever the account changes.
        if (account.isGuest()) {
            mBinding.login.setVisibility(View.VISIBLE);
            mBinding.modSchool.setVisibility(View.GONE);
        } else {
            mBinding.login.setVisibility(View.GONE);
            mBinding.modSchool.setVisibility(View.VISIBLE);
        }

        String tageUrl = "https://app.drivingschool-app.example/static/img/card-tagbook.png";

        Glide.with(activity)
                .load(tageUrl)
                .apply(GlideUtils.centerCrop())
                .into(mBinding.tagbookImg);



        // Compares the device position from LocationController with each entry in
        // Utils.townCoordinates, where each value holds latitude at index 0 and longitude at index
        // 1.
        Location locationA = new Location("LocationA");
        Location locationMy = new Location("MyLocation");
        locationMy.setLatitude(LocationController.getInstance().getLatitude());
        locationMy.setLongitude(LocationController.getInstance().getLongitude());
        boolean areaPromoAvbl = false;

        for (double[] doubles : Utils.townCoordinates.values()) {
            double lat = doubles[0];
            double lon = doubles[1];

            locationA.setLatitude(lat);
            locationA.setLongitude(lon);
            // distanceTo returns metres, so this tests for 10 km or less. A town 8,000 m away sets
            // the flag and the loop breaks on the next line, so later towns are not checked.
            if (locationA.distanceTo(locationMy) <= 10000) {
                areaPromoAvbl = true;
            }

            if (areaPromoAvbl) break;
        }

        mBinding.schoolPromoCard.setVisibility(View.GONE);

        // Disabled until the school loads, because the click handler reads currentSchool.getId().
        // onSuccess enables it again.
        mBinding.modSchool.setEnabled(false);
        mBinding.modSchool.setClickable(false);

        String imageContest = ContestController.getInstance().getBanner();

        // With no contest banner the whole contest section is hidden. With a banner, tapping it
        // delegates to ContestController.
        if (imageContest != null) {

            Glide.with(activity)
                    .load(imageContest)
                    .apply(GlideUtils.fitCenter())
                    .into(mBinding.concourseImg);


            mBinding.concourseImg.setOnClickListener(view1 -> ContestController.getInstance().onClickListner(activity));

        } else {
            mBinding.concourse.setVisibility(View.GONE);
        }

        // Acts as a toggle. If the account is already linked to this school, it sends id 0 to
        // unlink. Otherwise it links to idSchool, but only if marketing consent was given. Without
        // consent, privacyMarketing asks first and then performs the same toggle.
        mBinding.modSchool.setOnClickListener(view1 -> {

            //change driving school
            if (account.getSchool() != null && account.getSchool().getId() == currentSchool.getId())
                updateDrivingSchool(0);

            else {
                if (account.isAcceptedMarketing())
                    updateDrivingSchool(idSchool);
                else
                    privacyMarketing();
            }

        });

        mBinding.chat.setOnClickListener(view12 -> activity.startFragment(ContactFragment.newInstance(), DetailChatActivity.class));

        // The catch covers currentSchool still being null. Both the null-school case and a missing
        // address show the same "not found" dialog.
        mBinding.emailSchool.setOnClickListener(view13 -> {
            try {
                if (currentSchool.getEmail() == null || currentSchool.getEmail().isEmpty())
                    showDialog(getString(R.string.email_not_found));
                else
                    sendEmail(currentSchool.getEmail());
            } catch (NullPointerException e) {
                showDialog(getString(R.string.email_not_found));
            }
        });

        mBinding.callSchool.setOnClickListener(view14 -> {
            try {
                if (currentSchool.getPhone() == null || currentSchool.getPhone().isEmpty())
                    showDialog(getString(R.string.phone_not_found));
                else
                    call(currentSchool.getPhone());
            } catch (NullPointerException e) {
                showDialog(getString(R.string.phone_not_found));
            }
        });

        // navigator dereferences currentSchool, so tapping before the school loads ends in the
        // address-not-found dialog.
        mBinding.mapsSchool.setOnClickListener(view15 -> {
            try {
                navigator();
            } catch (NullPointerException e) {
                showDialog(getString(R.string.address_not_found));
            }
        });


        // Check-in is offered only to non-guest accounts linked to some school, not necessarily
        // this one. Otherwise the entry and its separator are hidden, and the row's total weight
        // is set to 3 to account for the removed entry.
        if (!account.isGuest() && account.getSchool() != null) {
            mBinding.schoolCheckIn.setOnClickListener(v -> {
                scanQrCode();
            });
        } else {
            mBinding.schoolCheckIn.setVisibility(View.GONE);
            mBinding.checkInSeparator.setVisibility(View.GONE);
            mBinding.actionsLayout.setWeightSum(3);
        }



        mBinding.login.setOnClickListener(view18 -> loginType());


        mBinding.tagbookImg.setOnClickListener(view16 -> {
            FirebaseAnalyticsController.getInstance().sendEvent("TAGBOOK", "driving_school_banner_click", "click");

            activity.startFragment(TagbookWebViewFragment.newInstance("https://shop.drivingschool-app.example/prodotto/libro-tagbook/"), SchoolActivity.class);

        });


        mBinding.teacherDriver.setOnClickListener(view19 -> {


            activity.startFragment(UserDrivingCalendarFragment.newInstance(), SchoolActivity.class);


        });

        // Subscribing after all listeners are set means onNext can safely change the visibility
        // and text of views that are already wired.
        AccountController.getInstance().getPublishSubject().subscribe(this);

        // Starts the single school read. The result arrives in onSuccess or onError below.
        School.rxRead(idSchool).subscribe(this);

        FirebaseAnalyticsController.getInstance().sendScreen(activity, TAG);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the options menu together with the view.
        onDestroyOptionsMenu();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_driving_school, menu);

        // The voucher entry starts hidden. editMenuVoucher shows it only when the conditions hold,
        // and it re-runs later once the school or the account arrives.
        menuItem = menu.findItem(R.id.action_voucher_info);
        menuItem.setVisible(false);

        editMenuVoucher();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the voucher entry is handled here. Every item, this one included, still goes on to
        // the superclass.
        switch (item.getItemId()) {

            case R.id.action_voucher_info:
                showVaucher();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private void showVaucher() {

        activity.startFragment(VoucherFirstLessonFragment.newInstance(), SchoolActivity.class);

    }

    private void sendRequestToSchool() {
        // Appends the user's randomized id as q and the platform as os. The configured link must
        // already contain a query string, because both parameters are joined with '&'.
        activity.startFragment(TagbookWebViewFragment.newInstance(ConfigController.getInstance().promoInSchoolLink + "&q=" + account.getRandomizedId() + "&os=and", "Finanzia la tua patente"), SchoolActivity.class);
    }

    private void setUserChat(UserChat userChat) {
        this.userChat = userChat;
    }

    /**
     * Empty messages and repeated calls while a send is running return immediately. The flow first
     * fetches the user chat list and takes its first entry as the recipient. It then sends the
     * message with chat id 0, and on success continues in getChat.
     */
    private void allowSend(String message) {
        if (lock || message.isEmpty()) return;
        RetroChatController.getUserListChat(new SingleObserver<List<UserChat>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(List<UserChat> userChats) {
                // The lock is set only after the recipient list arrives. A failure to fetch the
                // list therefore leaves nothing to unlock.
                lock = true;
                setUserChat(userChats.get(0));
                Message m = new Message();
                m.setMessage(message);
                m.setChat(0);
                m.setSender(AccountController.getInstance().getCurrentUser().getId());
                m.setReceiver(userChat.getId());
                RetroChatController.sendMessage(m, new SingleObserver<Message>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Message sentMessage) {
                        // Records the request in shared settings and persists it before analytics
                        // and navigation, so the flag is stored even if opening the chat fails.
                        SharedController.getInstance().noTaxDrivingLicenceRequest = true;
                        SharedController.getInstance().save();
                        FirebaseAnalyticsController.getInstance().sendEvent("INTERNAL_PROMO", "request", "message");
                        getChat(sentMessage.getChat());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Releasing the lock lets the user retry after a failed send.
                        lock = false;
                        activity.showToastLong(R.string.impossible_complete_request);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Reads the chat list for the current user's school, which must be set because getSchool() is
     * dereferenced. The returned list is not used. On success it unlocks and opens the
     * conversation, using the saved recipient and the chat id returned by the sent message.
     */
    private void getChat(int id) {
        RetroChatController.getChat(AccountController.getInstance().getCurrentUser().getSchool().getId(), 3, new SingleObserver<List<Chat>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(List<Chat> chats) {
                lock = false;
                activity.startFragment(MessagesFragment.newInstance(userChat.getId(), id), DetailChatActivity.class);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }


    /**
     * Both choices record marketing consent before continuing. The Facebook path goes through
     * getProfileFacebook. The registration path passes idSchool so that the registration screens
     * receive the school being viewed.
     */
    private void loginType() {

        RegistrationTypeDialog dialog = new RegistrationTypeDialog(activity);
        dialog.setOnRegistrationTypeEventClick(new RegistrationTypeDialog.RegistrationTypeEventClick() {
            @Override
            public void onFacebookClick() {
                updateMarketingUser(true);
                getProfileFacebook();
            }

            @Override
            public void onRegClick() {
                updateMarketingUser(true);
                activity.startFragment(RegistrationMasterFragment.newInstance(idSchool), SchoolActivity.class);
            }
        });
        dialog.show();
    }


    /**
     * Accepting records consent and then applies the same link or unlink toggle as the link
     * button, without checking isAcceptedMarketing again.
     */
    private void privacyMarketing() {
        PrivacyMarketingDialog mPrivacy = new PrivacyMarketingDialog(activity);
        mPrivacy.setOnAssociateTypeEventClick(() -> {
            updateMarketingUser(true);

            //change driving school
            if (account.getSchool() != null && account.getSchool().getId() == currentSchool.getId())
                updateDrivingSchool(0);

            else
                updateDrivingSchool(idSchool);

        });
        mPrivacy.show();
    }

    /**
     * Each account emitted by the server is pushed to AccountController.notifyUpdate. Errors are
     * ignored, so a failed consent update has no visible effect.
     */
    private void updateMarketingUser(boolean acceptMarketing) {

        RetroAccountController.acceptPrivacy(new Observer<Account>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Account a) {
                AccountController.getInstance().notifyUpdate(a);
            }

            @Override
            public void onError(Throwable e) {  }

            @Override
            public void onComplete() { }
        }, acceptMarketing);
    }

    /**
     * The parameter shadows the field. Callers pass 0 to unlink and the viewed school's id to
     * link. The server's reply replaces the account's school, and the view is then re-rendered the
     * same way as in onSuccess.
     */
    private void updateDrivingSchool(int idSchool) {

        progressDialog.setTitle("School");
        progressDialog.show();

        RetroAccountController.updateDrivingSchool(account, idSchool, new Observer<School>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(School s) {

                progressDialog.dismiss();

                // A school with id 0 in the reply means the account now has no school. For
                // example, unlinking from school 12 sends 0, gets id 0 back, stores null and
                // switches the button back to "connect".
                if (s.getId() == 0)
                    s = null;

                // The account is updated locally and broadcast, so other observers of
                // AccountController see the new school.
                account.setSchool(s);
                AccountController.getInstance().notifyUpdate(account);

                if (s != null && s.getId() == currentSchool.getId()) {
                    mBinding.modSchool.setText(R.string.school_detail_disconnect);
                    // For this one school id the button is hidden even when linked, so the account
                    // cannot be unlinked from this screen.
                    if (currentSchool.getId() == 4646)
                        mBinding.modSchool.setVisibility(View.GONE);
                    mBinding.driver.setVisibility(View.VISIBLE);
                    mBinding.chat.setVisibility(View.VISIBLE);
                    // Clears the stored nearest school once a link succeeds.
                    SharedController.getInstance().nearestSchool = "";
                    SharedController.getInstance().save();
                } else {
                    mBinding.modSchool.setText(R.string.school_detail_connect_to_driving_school);
                    mBinding.driver.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                activity.showToastLong(R.string.was_error);
                progressDialog.dismiss();
            }

            @Override
            public void onComplete() { }
        });
    }

    /**
     * Opens a chooser with an ACTION_SEND text intent addressed to the school, with an empty
     * subject and body.
     */
    private void sendEmail(String email) {

        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        i.putExtra(Intent.EXTRA_SUBJECT, "");
        i.putExtra(Intent.EXTRA_TEXT, "");
        startActivity(Intent.createChooser(i, getString(R.string.send_email)));
    }

    private void call(String phone) {

        // On devices without telephony nothing happens. ACTION_DIAL only opens the dialer with the
        // number filled in, and places no call.
        boolean isPhone = activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);

        if (isPhone) {
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + phone));
            startActivity(callIntent);
        }
    }

    private void navigator() {

        // Builds a maps query of the form loc:lat,lon followed by the name in parentheses as a
        // label. For example, latitude 45.1, longitude 9.2 and name X give "loc:45.1,9.2 (X)".
        String urlIntent = "http://maps.google.com/maps?q=loc:" + currentSchool.getLatitude() +
                "," + currentSchool.getLongitude() + " (" + currentSchool.getName() + ")";

        Intent intentMaps = new Intent(Intent.ACTION_VIEW, Uri.parse(urlIntent));
        activity.startActivity(intentMaps);
    }

    /**
     * Shared "we are sorry" dialog used by the contact buttons when a detail is missing.
     */
    private void showDialog(String msg) {

        MAlertDialog dialog = new MAlertDialog(activity);
        dialog.setTitle(R.string.we_are_sorry);
        dialog.setMessage(msg);
        dialog.setPositiveButton(getString(android.R.string.ok),
                (dialogInterface, i) -> dialogInterface.dismiss()
        );
        dialog.show();
    }


    /**
     * The progress dialog appears as soon as the login subscribes. A returned profile continues in
     * loginFacebook, and a failure only dismisses the dialog. A missing Facebook app is reported
     * through an alert instead.
     */
    public void getProfileFacebook() {

        try {
            FacebookController.getInstance().login(this, new SingleObserver<Account>() {
                @Override
                public void onSubscribe(Disposable d) {
                    progressDialog.show();
                    addDisposable(d);
                }

                @Override
                public void onSuccess(Account a) {
                    loginFacebook(a);
                }

                @Override
                public void onError(Throwable e) {
                    progressDialog.dismiss();
                }
            });
        } catch (FacebookAppNotFoundException e) {
            activity.showAlertDialog(R.string.operation_failed, R.string.facebook_not_installed);
        }
    }

    private void loginFacebook(Account accountFacebook) {

        // The license type is copied from the current user so that the login, or the fallback
        // registration, keeps the type already chosen.
        LicenseType mLicenseType = AccountController.getInstance().getCurrentUser().getLicenseType();

        accountFacebook.setLicenseType(mLicenseType);


        //Login.
        RetroAccountController.login(accountFacebook.getEmail(),
                accountFacebook.getPassword(), mLicenseType,
                new SingleObserver<Account>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Account a) {
                        AccountController.getInstance().notifyUpdate(a);
                        progressDialog.dismiss();
                        updateDrivingSchool(idSchool);
                    }

                    // When login fails, the Facebook data is registered onto the current user's id
                    // instead, and the same school link follows on success. Each outcome dismisses
                    // the progress dialog, which updateDrivingSchool then shows again.
                    @Override
                    public void onError(Throwable e) {
                        //Login failed: send registrationFacebook.
                        RetroAccountController.registrationFacebookUpdate(AccountController.getInstance().getCurrentUser().getId(), accountFacebook, new SingleObserver<Account>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);
                            }

                            @Override
                            public void onSuccess(Account a) {
                                AccountController.getInstance().notifyUpdate(a);
                                progressDialog.dismiss();
                                updateDrivingSchool(idSchool);
                            }

                            @Override
                            public void onError(Throwable e) {
                                progressDialog.dismiss();
                                activity.showToastLong(R.string.was_error);
                            }
                        });
                    }
                });

    }

    /**
     * Shows the voucher entry only when the account is linked to this school and its first lesson
     * is still in the future. For example, with a lesson tomorrow and a link to this school, the
     * entry is shown. Any exception, such as a null school, currentSchool, lesson date or
     * menuItem, is swallowed and leaves the current visibility as it was.
     */
    private void editMenuVoucher() {

        try {
            if (account.getSchool().getId() == currentSchool.getId()
                    &&
                    account.getFirstLessonDatetime().getTime() > new Date().getTime()) {

                menuItem.setVisible(true);
            } else
                menuItem.setVisible(false);
        } catch (Exception e) { }
    }

    /**
     * A non-cancelable wait dialog blocks the screen during the request. A true result replaces it
     * with a confirmation alert, and an error just dismisses it.
     */
    private void doCheckIn() {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setCancelable(false);
        dialog.setMessage(getString(R.string.wait));
        dialog.show();

        RetroAccountController.doUserCheckIn(0, new SingleObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(Boolean aBoolean) {

                if (aBoolean){
                    dialog.dismiss();
                    MAlertDialog mAlertDialog = new MAlertDialog(activity);
                    mAlertDialog.setTitle("Check in");
                    mAlertDialog.setMessage("Complimenti hai effettuato il check in presso l'autoscuola");
                    mAlertDialog.setPositiveButton(getString(android.R.string.ok),
                            (dialogInterface, i) -> dialogInterface.dismiss());
                    mAlertDialog.show();
                }
            }

            @Override
            public void onError(Throwable e) {
                dialog.dismiss();

            }
        });
    }

    //School RxJava
    @Override
    public void onSubscribe(Disposable d) {
        // Collects disposables from both subscriptions so that BaseFragment can manage them.
        addDisposable(d);
    }

    /**
     * Stores the school and fills the header, then enables the link button and sets its text to
     * match the account's current link.
     */
    @Override
    public void onSuccess(School school) {

        this.currentSchool = school;

        // Smart schools never show the contest section, even when a banner exists.
        if (school.isSmart())
            mBinding.concourse.setVisibility(View.GONE);

        Glide.with(activity)
                .load(school.getImage())
                .apply(GlideUtils.centerCrop())
                .into(mBinding.imgSchool);

        // Zoom is offered only when the school has an image. The same image also fills the blurred
        // background below.
        if (school.getImage() != null){
            mBinding.imgSchool.setOnClickListener(v ->
                    activity.startFragment(ImageZoomFragment.newInstance(school.getImage()), SchoolActivity.class));
        }

        mBinding.name.setText(school.getName());

        // A missing email or phone only dims its button to 60% opacity. The button stays clickable
        // and shows the "not found" dialog.
        if (school.getEmail() == null || school.getEmail().equals(""))
            mBinding.emailSchool.setAlpha(0.6f);


        if (school.getPhone() == null || school.getPhone().equals(""))
            mBinding.callSchool.setAlpha(0.6f);


        Glide.with(activity)
                .load(school.getImage())
                .apply(GlideUtils.centerCrop())
                .into(mBinding.imgSchoolBlur);

        mBinding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {

            // verticalOffset runs from 0 when the bar is fully expanded to minus the collapsible
            // range, so alpha goes from 0 to 1. For example, a 600 px collapsing toolbar, a 150 px
            // toolbar and an offset of -225 give 225/450 = 0.5.
            float v = verticalOffset * (-1f / (mBinding.collapsingToolbar.getHeight() -
                    mBinding.toolbar.getHeight()));
            mBinding.tab.setAlpha(v);
        });

        mBinding.schoolAddress.setText(school.getAddress());
        mBinding.schoolCity.setText(school.getCity() + ", " + school.getZipCode() + " - " + school.getProvincia());


        mBinding.modSchool.setEnabled(true);
        mBinding.modSchool.setClickable(true);

        // Same rendering rule as in updateDrivingSchool and onNext: linked to this school shows
        // "disconnect" and the driver and chat entries, otherwise "connect".
        if (account.getSchool() != null && account.getSchool().getId() == currentSchool.getId()) {
            mBinding.modSchool.setText(R.string.school_detail_disconnect);
            if (currentSchool.getId() == 4646)
                mBinding.modSchool.setVisibility(View.GONE);
            mBinding.driver.setVisibility(View.VISIBLE);
            mBinding.chat.setVisibility(View.VISIBLE);
        } else {
            mBinding.modSchool.setText(R.string.school_detail_connect_to_driving_school);
            mBinding.driver.setVisibility(View.GONE);
        }

        // Re-evaluated here because currentSchool is now set.
        editMenuVoucher();

    }


    // RxJava Observer
    @Override
    public void onNext(Account account) {

        // Account updates can arrive before the school read, so the link check below also requires
        // currentSchool to be non-null.
        this.account = account;

        if (this.account.isGuest()) {
            mBinding.login.setVisibility(View.VISIBLE);
            mBinding.modSchool.setVisibility(View.GONE);
        } else {
            mBinding.login.setVisibility(View.GONE);
            mBinding.modSchool.setVisibility(View.VISIBLE);

            if (this.account.getSchool() != null && currentSchool != null && this.account.getSchool().getId() == currentSchool.getId()) {
                mBinding.modSchool.setText(R.string.school_detail_disconnect);
                if (currentSchool.getId() == 4646)
                    mBinding.modSchool.setVisibility(View.GONE);
                mBinding.driver.setVisibility(View.VISIBLE);
                mBinding.chat.setVisibility(View.VISIBLE);
            } else {
                mBinding.modSchool.setText(R.string.school_detail_connect_to_driving_school);
                mBinding.driver.setVisibility(View.GONE);
            }
        }

        editMenuVoucher();

    }

    /**
     * Shared by the account stream and the school read, and ignores both. A failed school read
     * leaves the link button disabled.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }



    /**
     * Request code 200 is matched in onActivityResult, and the extra marks the scan as a check-in.
     */
    public void scanQrCode(){
        Intent intent = new Intent(activity, BarcodeCaptureActivity.class);
        intent.putExtra("is_check_in", true);
        startActivityForResult(intent, 200);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the check-in scan is handled. The result code is not checked, and any returned
        // "link" string is opened as a VIEW intent. A null data intent is ignored.
        if ( requestCode == 200 ){
            if (data != null) {
                Uri uri = Uri.parse(data.getStringExtra("link"));
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(uri);
                startActivity(intent);
            }
        }
    }
}

/*
 * Loads a booking page in a WebView and shows a header with the current user's school, which opens
 * that school's booking page. When the page asks for a new window on a booking link, the fifth
 * path segment becomes linkCode and its digit group becomes schoolId. A guest is first sent to log
 * in or register; on return with request code 4444, or at once for a signed-in user, the link
 * endpoint is called. The school is then fetched, saved on the current account and the host
 * activity closes. Account updates from AccountController arrive through onNext and keep the
 * header in sync.
 */
package com.evnorio.guidaevai.fragments.web;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.IntroActivity;
import com.evnorio.guidaevai.activities.UserActivity;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.LocationController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.data.models.realm.School;
import com.evnorio.guidaevai.databinding.FragmentBookingBinding;
import com.evnorio.guidaevai.dialog.LoginRegistrationDialog;
import com.evnorio.guidaevai.fragments.BaseFragment;
import com.evnorio.guidaevai.fragments.user.LoginFragment;
import com.evnorio.guidaevai.fragments.user.RegistrationMasterFragment;
import com.evnorio.guidaevai.network.retroController.RetroAccountController;
import com.evnorio.guidaevai.network.retroController.RetroSchoolController;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the Observer for AccountController's publish subject, subscribed in onViewCreated, so
 * account changes reach onNext while the view exists.
 */
public class BookingFragment extends BaseFragment implements Observer<Account> {
    public static final String TITLE = "TITLE";
    public static final String URL = "URL";
    /**
     * Set in onCreateWindow from a matching booking link and read by linkToSchoolFromBooking, so
     * it must be set before that method runs.
     */
    private String linkCode;
    private FragmentBookingBinding mBinding;
    /**
     * Digits captured from linkCode; used only after the link call succeeds, to fetch the school
     * that gets stored on the account.
     */
    private int schoolId;
    private String title;
    private String url;

    /**
     * The argument keys are the same literals as the URL and TITLE constants that onCreate reads
     * back.
     */
    public static BookingFragment newInstance(String url, String title) {
        Bundle args = new Bundle();
        BookingFragment fragment = new BookingFragment();
        args.putString("URL", url);
        args.putString("TITLE", title);
        fragment.setArguments(args);
        return fragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.url = getArguments().getString("URL");
            this.title = getArguments().getString("TITLE");
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.mBinding = FragmentBookingBinding.inflate(inflater, container, false);
        return this.mBinding.getRoot();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.activity.setTitle(this.title);
        // Subscribing here means any later account change reaches onNext, which rebuilds the same
        // header shown below.
        AccountController.getInstance().getPublishSubject().subscribe(this);
        if (AccountController.getInstance().getCurrentUser().getSchool() != null) {
            this.mBinding.schoolName.setText(AccountController.getInstance().getCurrentUser().getSchool().getName());
            // Lowercased with the root locale so the slug does not depend on the device language,
            // and only spaces are replaced: "Scuola Guida Roma" becomes "scuola-guida-roma".
            String schoolNameSlugged = AccountController.getInstance().getCurrentUser().getSchool().getName().toLowerCase(Locale.ROOT).replace(" ", "-");
            this.mBinding.containerSchoolName.setOnClickListener(v -> this.mBinding.webView.loadUrl("https://booking.drivingschool.example/autoscuole/" + schoolNameSlugged));
        } else {
            this.mBinding.containerSchoolName.setVisibility(View.GONE);
        }
        WebSettings settings = this.mBinding.webView.getSettings();
        if (settings != null) {
            settings.setJavaScriptEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setMediaPlaybackRequiresUserGesture(false);
            // -1 is WebSettings.LOAD_DEFAULT, the platform's normal cache policy.
            settings.setCacheMode(-1);
            settings.setDatabaseEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setGeolocationEnabled(true);
            // With multiple windows supported, links that open a new window call onCreateWindow
            // below instead of loading in place.
            settings.setSupportMultipleWindows(true);
        }
        this.mBinding.webView.loadUrl(this.url);
        this.mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is loaded into this same view, and returning true cancels the
                // original load so it is not loaded twice.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                BookingFragment.this.mBinding.progressBar.setVisibility(View.GONE);
            }
        });
        this.mBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Shown on each progress step so a later navigation brings the bar back after
                // onPageFinished hid it.
                BookingFragment.this.mBinding.progressBar.setVisibility(View.VISIBLE);
                BookingFragment.this.mBinding.progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    BookingFragment.this.mBinding.progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // The hit test gives the URL of the link the user touched; getExtra is null when
                // the touch was not on a link, and then nothing happens.
                WebView.HitTestResult hr = view.getHitTestResult();
                String url = hr.getExtra();
                if (url != null) {
                    if (url.contains("booking/")) {
                        // The link code embeds the school id as its numeric group
                        String[] segments = url.split("/");
                        if (segments.length > 4) {
                            // For "abc12d345ef67": three letters "abc", two digits "12", one
                            // letter "d", then the captured digits "345", two letters "ef" and two
                            // digits "67", giving schoolId 345.
                            Pattern p = Pattern.compile("^[a-z]{3}[0-9]{2}[a-z](\\d+)[a-z]{2}[0-9]{2}?$");
                            Matcher m = p.matcher(segments[4]);
                            if (m.find()) {
                                BookingFragment.this.linkCode = segments[4];
                                String result = m.group(1);
                                BookingFragment.this.schoolId = Integer.parseInt(result);
                                BookingFragment.this.connectToSchool();
                            }
                        }
                    } else {
                        // Any link outside booking pages is handed to whatever app handles
                        // ACTION_VIEW for it.
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        view.getContext().startActivity(browserIntent);
                    }
                }
                // Returning false tells WebView that no new window was created, so the page never
                // opens a second view for these links.
                return false;
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both login and registration are started with 4444; resultCode is ignored and linking
        // proceeds only if the user is no longer a guest on return.
        if (requestCode == 4444 && !AccountController.getInstance().getCurrentUser().isGuest()) {
            linkToSchoolFromBooking();
        }
    }

    private void connectToSchool() {
        LoginRegistrationDialog.LoginRegistrationEventClick eventClick = new LoginRegistrationDialog.LoginRegistrationEventClick() {
            @Override
            public void onRegClick() {
                BookingFragment.this.startFragmentForResult(RegistrationMasterFragment.newInstance(0), IntroActivity.class, 4444);
            }

            @Override
            public void onLoginClick() {
                BookingFragment.this.startFragmentForResult(LoginFragment.newInstance(), UserActivity.class, 4444);
            }
        };
        // A guest has no account to link, so they must log in or register first; onActivityResult
        // then resumes the flow.
        if (AccountController.getInstance().getCurrentUser().isGuest()) {
            new LoginRegistrationDialog(getContext()).setOnRegistrationTypeEventClick(eventClick).show();
        } else {
            linkToSchoolFromBooking();
        }
    }

    public void linkToSchoolFromBooking() {
        ProgressDialog progressDialog = new ProgressDialog(this.activity);
        // Not cancelable, so the user cannot act on the page until the link call reports success
        // or failure.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(this.activity.getString(R.string.loading));
        progressDialog.show();
        RetroAccountController.linkToSchoolFromBooking(AccountController.getInstance().getCurrentUser().getId(), this.linkCode, new SingleObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                BookingFragment.this.addDisposable(d);
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                progressDialog.dismiss();
                // Runs only after the link succeeds, using the schoolId captured together with
                // linkCode.
                RetroSchoolController.getDrivingSchools(BookingFragment.this.schoolId, new SingleObserver<School>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(School school) {
                        // The fetched school is stored on the current account and saved, so later
                        // screens see the new school.
                        Account current = AccountController.getInstance().getCurrentUser();
                        current.setSchool(school);
                        AccountController.getInstance().saveCurrent(current);
                        // Closes the host activity, which ends the booking screen.
                        BookingFragment.this.activity.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                // On failure the dialog is closed and the user stays on the booking page with no
                // message.
                progressDialog.dismiss();
            }
        });
    }

    public void onResume() {
        super.onResume();
        // Paired with onPause so the location controller runs only while this screen is in the
        // foreground.
        LocationController.getInstance().onResume(this.activity, null);
    }

    public void onPause() {
        super.onPause();
        LocationController.getInstance().onPause(this.activity);
    }

    public void onSubscribe(Disposable d) {
        // Hands the account subscription to addDisposable, the same as the link call's
        // subscription.
        addDisposable(d);
    }

    /**
     * Rebuilds the school header from each new account, using the same slug rule as onViewCreated.
     */
    public void onNext(Account account) {
        if (account.getSchool() != null) {
            // Made visible again because onViewCreated or an earlier update may have hidden it.
            this.mBinding.containerSchoolName.setVisibility(View.VISIBLE);
            this.mBinding.schoolName.setText(account.getSchool().getName());
            String schoolNameSlugged = account.getSchool().getName().toLowerCase(Locale.ROOT).replace(" ", "-");
            this.mBinding.containerSchoolName.setOnClickListener(view -> this.mBinding.webView.loadUrl("https://booking.drivingschool.example/autoscuole/" + schoolNameSlugged));
            return;
        }
        this.mBinding.containerSchoolName.setVisibility(View.GONE);
    }

    /**
     * Account stream errors and completion are ignored; the header keeps its last state.
     */
    public void onError(Throwable e) {
    }

    public void onComplete() {
    }
}

/*
 * Gives access to an online ebook manual that is unlocked by a code. When the view is created it
 * asks the server whether the current account already has a validated code. If so, it goes
 * straight to the web view with that code; otherwise it shows the code entry form. The burn button
 * sends the typed code for the account and opens the web view on success, or shows an invalid-code
 * alert on failure. One non-cancelable progress dialog serves both requests and is dismissed in
 * each success and error callback.
 */
package com.evnorio.guidaevai.fragments.theory.ebookv2;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.data.models.noRealm.CheckEbookCode;
import com.evnorio.guidaevai.databinding.FragmentEbookCodeBinding;
import com.evnorio.guidaevai.dialog.MAlertDialog;
import com.evnorio.guidaevai.fragments.BaseFragment;
import com.evnorio.guidaevai.network.retroController.RetroEbookController;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class EbookCodeFragment extends BaseFragment {

    public final String TAG = "EbookCodeFragment";

    /**
     * Taken from AccountController when the view is created; both server calls send its id.
     */
    private Account mAccount;
    private FragmentEbookCodeBinding mBinding;
    /**
     * Not cancelable, so it stays up until a callback dismisses it; any new request path must
     * dismiss it in both success and error.
     */
    private ProgressDialog progressDialog;

    public EbookCodeFragment() { }

    public static EbookCodeFragment newInstance() {
        return new EbookCodeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentEbookCodeBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAccount = AccountController.getInstance().getCurrentUser();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.wait));

        // The dialog is shown here rather than inside burnCode, whereas getHasEbook shows it
        // itself.
        mBinding.burnCodeButton.setOnClickListener(v -> {
            progressDialog.show();
            burnCode();
        });
        getHasEbook();
    }
    
    /**
     * Any error from the check hands control to the entry form, showing the code container and
     * hiding the web view container; the error is only logged.
     */
    private void getHasEbook() {
        progressDialog.show();
        RetroEbookController.checkEbookCodeValidation(mAccount.getId(), new SingleObserver<CheckEbookCode>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(CheckEbookCode checkEbookCode) {
                progressDialog.dismiss();
                // Uses the code returned by the server, not the text field.
                startWebview(checkEbookCode.code);
            }

            @Override
            public void onError(Throwable e) {
                progressDialog.dismiss();

                mBinding.codeContainer.setVisibility(View.VISIBLE);
                mBinding.webViewContainer.setVisibility(View.GONE);

                Log.e(TAG, String.valueOf(e.getMessage()), e);
            }
        });
    }
    /**
     * Reads the typed code when the request is sent. On success it reads the field again, so the
     * web view gets whatever the field holds when the response arrives. Any success opens the web
     * view, whatever the Boolean value is.
     */
    private void burnCode() {
        RetroEbookController.burnEbookCode(mAccount.getId(), mBinding.ebookCode.getText().toString(), new SingleObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(Boolean result) {
                progressDialog.dismiss();
                startWebview(mBinding.ebookCode.getText().toString());
            }

            @Override
            public void onError(Throwable e) {
                progressDialog.dismiss();

                // The alert's only button just closes it; the entry form stays visible so the user
                // can try another code.
                MAlertDialog mAlertDialog = new MAlertDialog(activity);
                mAlertDialog.setTitle("Codice non valido");
                mAlertDialog.setMessage("Inserire un codice valido");
                mAlertDialog.setPositiveButton(getString(android.R.string.ok),(dialog, which) -> {/* Do Nothing */});
                mAlertDialog.show();
            }
        });
    }

    /**
     * Swaps the form for the web view container, configures the WebView and loads the manual page,
     * with the current user's id and the given code as query parameters.
     */
    private void startWebview(String code) {

        mBinding.codeContainer.setVisibility(View.GONE);
        mBinding.webViewContainer.setVisibility(View.VISIBLE);

        activity.setTitle("Manuale della patente A e B");

        WebSettings webSettings = mBinding.webView.getSettings();
        // The null check only skips configuration; the page is still loaded below.
        if (webSettings != null) {
            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            webSettings.setAllowUniversalAccessFromFileURLs(true);
            webSettings.setMediaPlaybackRequiresUserGesture(false);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setDatabaseEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setSupportZoom(true);
            webSettings.setDisplayZoomControls(false);
        }

        // The user id is read from AccountController again here instead of from mAccount.
        String url = "https://app.ebook-portal.example/manual-ebook/?u=" + AccountController.getInstance().getCurrentUser().getId() + "&c=" + code;

        mBinding.webView.loadUrl(url);

        mBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                // The WebView reports progress from 0 to 100, which drives the bar directly.
                mBinding.progressBar.setProgress(progress);
            }
        });

        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // The bar is hidden when the first page finishes, and nothing here makes it
                // visible again for later navigations inside the view.
                mBinding.progressBar.setVisibility(View.GONE);

            }
        });
    }
}

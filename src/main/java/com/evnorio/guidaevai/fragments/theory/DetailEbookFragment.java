/*
 * Shows one ebook page in a WebView. onCreate reads the Ebook from the arguments. onViewCreated
 * sets up the WebView, keeps every link inside it, and creates a horizontal progress dialog.
 * onActivityCreated then builds the address from the current user's id and the ebook id and loads
 * it, so the dialog already exists when the load callbacks start to fire. The page-finished
 * callback, the progress callback and onDestroyView share that dialog, and any of them may close
 * it.
 */
package com.evnorio.guidaevai.fragments.theory;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.data.models.realm.Ebook;
import com.evnorio.guidaevai.databinding.FragmentDetailEbookBinding;
import com.evnorio.guidaevai.fragments.BaseFragment;
import com.evnorio.guidaevai.utils.Utils;

public class DetailEbookFragment extends BaseFragment {

    private final String TAG = "DetailEbookFragment";

    private static String PARCEL_EBOOK = "PARCEL_EBOOK";
    /**
     * Stays null if the fragment was built without arguments; onViewCreated and onActivityCreated
     * read it without a check, so newInstance is the expected way to create this fragment.
     */
    private Ebook ebook;

    private ProgressDialog progressDialog;

    private FragmentDetailEbookBinding binding;

    public static DetailEbookFragment newInstance(Ebook ebook) {
        Bundle args = new Bundle();
        DetailEbookFragment fragment = new DetailEbookFragment();
        args.putParcelable(PARCEL_EBOOK, ebook);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            ebook = getArguments().getParcelable(PARCEL_EBOOK);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentDetailEbookBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity.setTitle(ebook.getTitle());
        binding.ebookWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Returning true consumes every long press, so the WebView's default long-press handling
        // never runs.
        binding.ebookWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        binding.ebookWebView.setLongClickable(false);

        final WebSettings webSettings = binding.ebookWebView.getSettings();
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
            webSettings.setBuiltInZoomControls(true);
        }

        // Both shouldOverrideUrlLoading overloads load the target in this same WebView and return
        // true, so navigation never leaves the fragment. The String form covers older API levels
        // and the WebResourceRequest form covers Lollipop and later.
        binding.ebookWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                return true;
            }

            @Override
            public void onPageFinished(final WebView view, String url) {
                // the URL carries the user's access token, so it is not logged
                Log.i(TAG, "Finished loading URL");
                // Closes the dialog when the page finishes, even if the progress callback never
                // reached 100.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(webView, request, error);
                // "" + error turns the WebResourceError into its string form for the message, so a
                // null error would print as "null" instead of throwing.
                new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogQuiz)
                        .setTitle("Errore")
                        .setMessage("" + error)
                        .setNeutralButton(android.R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
            }
        });

        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("EBook");
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setIndeterminate(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

        binding.ebookWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Counts progress callbacks, and only the second one shows the dialog and sets its
                // value. For example, calls reporting 10, 40 and 100 raise the count to 1, 2 and
                // 3: the 10 does nothing, the 40 shows the dialog at 40, and the 100 is ignored,
                // so onPageFinished or onDestroyView must close it.
                numberLoading++;
                if (numberLoading == 2) {
                    progressDialog.show();
                    progressDialog.setProgress(newProgress);
                    if (newProgress == 100 && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        });

        FirebaseAnalyticsController.getInstance().sendScreen(activity, "DetailEbookFragment");
    }

    /**
     * Never reset, so the show-on-second-callback rule applies once for the life of this fragment
     * instance.
     */
    private int numberLoading = 0;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final int idStudent = AccountController.getInstance().getCurrentUser().getId();

        // Builds the query with the student id (UDID), the ebook id (IT), Comprato=1, and an RTK
        // token. The token is Utils.md5 of a fixed prefix followed by the student id and then the
        // ebook id, with no separator; student 42 and ebook 7 hash the prefix followed by "427".
        String url = "&isnotview=1&link=userNew-showEbook2&UDID=" + idStudent + "&IT=" + ebook.getId() + "&Comprato=1&RTK=" + Utils.md5("YOUR_RTK_SALT" + idStudent + ebook.getId());
        String deepLink = "https://app.example/webapp/native/app" + url;
        binding.ebookWebView.loadUrl(deepLink);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog is tied to the activity window, so it is closed here rather than left showing
        // after the view is gone.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}

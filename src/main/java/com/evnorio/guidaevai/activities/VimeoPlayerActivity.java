/*
 * Plays a Vimeo video in a full-screen WebView. The intent's vimeo.com URL is reduced to an id,
 * plus an optional hash, and passed as the id query parameter of a hosted player page. Once the
 * page finishes loading, injected JavaScript forwards the page's 'videoFinished' event to the Java
 * object registered as AndroidInterceptor. The static videoEnded reports contest action 11 to the
 * server for non-guest users and ignores the reply.
 */
package com.evnorio.guidaevai.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;

import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.network.retroController.RetroConcourseController;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class VimeoPlayerActivity  extends ImmersiveScreenActivity {
    public static final String INTENT_VIDEO_URL = "INTENT_VIDEO_URL";

    private static final String PARENT_URL = "https://vimeo.com/";
    private static final String PLAYER_URL = "https://player.vimeo.com/video/";
    private static final String QUALITY = "?quality=720p";

    private String videoUrl;
    private CompositeDisposable compositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        compositeDisposable = new CompositeDisposable();

        if(getIntent()!=null)
            videoUrl=getIntent().getStringExtra(INTENT_VIDEO_URL);

        videoUrl = videoUrl.substring(PARENT_URL.length());

        // With two or more parts, "123456/abcdef" becomes "123456?h=abcdef", and any parts after
        // the second are dropped. A single part such as "123456" is only encoded.
        String [] splitted = videoUrl.split("/");
        if(splitted.length>1)
            videoUrl = Uri.encode(splitted[0]) + "?h=" + Uri.encode(splitted[1]);
        else
            videoUrl = Uri.encode(videoUrl);


        final WebView iwv = new WebView(this);
        // The WebView fills its parent at offset 0,0 and is the whole content view.
        iwv.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT, 0, 0));
        setContentView(iwv);


        WebSettings iws = iwv.getSettings();
        if (iws != null)
        {
            // JavaScript must be on for the hosted player and for the injected event listener.
            // Autoplay without a user gesture and DOM storage are enabled for the page's player.
            iws.setJavaScriptEnabled(true);
            iws.setJavaScriptCanOpenWindowsAutomatically(true);
            iws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            iws.setAllowUniversalAccessFromFileURLs(false);
            iws.setMediaPlaybackRequiresUserGesture(false);
            iws.setCacheMode(WebSettings.LOAD_DEFAULT);
            iws.setDatabaseEnabled(true);
            iws.setDomStorageEnabled(true);
            iws.setGeolocationEnabled(true);
        }

        //Assegnamo l'oggetto alla WebView
        iwv.addJavascriptInterface(new JavascriptInterceptor(), "AndroidInterceptor");

        // carichiamo lo script per l'interfacciamento
        iwv.loadUrl("https://app.videoplayer.example/static/vimeo.html?id=" + videoUrl);

        // The client is attached after the load has been issued. onPageFinished runs for every
        // page that finishes, and each time it adds a 'videoFinished' listener that calls
        // videoEnded(true) on the AndroidInterceptor object.
        iwv.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url){
                // qui assoceramo un listener alla pagina caricata
                view.loadUrl("javascript:(function(){document.addEventListener('videoFinished', function (e) { AndroidInterceptor.videoEnded(true); }, false);})()");
            }

        });
    }

    /**
     * Static, so it needs no activity instance. Guest accounts send nothing, and other accounts
     * report action code 11, whose result, error and subscription are not acted on.
     */
    public static void videoEnded(){

        Account account = AccountController.getInstance().getCurrentUser();
        if (!account.isGuest()){
            RetroConcourseController.contestActionCompleted(11, new SingleObserver<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(Boolean aBoolean) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });

        }
    }


}

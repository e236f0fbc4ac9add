/*
 * Asks the user to confirm saving an image from the ad and reports the result back to the ad view
 * under the "storePicture" action. The constructor stores its arguments and calls
 * requestStorePicture at once, so creating the handler starts the flow. An empty URL or a false
 * permission ends it silently; a malformed URL reports an error. Otherwise default texts are
 * filled in, a confirm dialog is shown, and Yes creates a StorePictureTask with this handler as
 * its callback, which reports through onTaskFinished. No or cancel reports an error.
 */
package com.zendelia.visx.sdk.mraid.storepicture;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.zendelia.visx.sdk.VisxAdSDKManager;
import com.zendelia.visx.sdk.adview.webview.VisxAdView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

public final class StorePictureHandler implements StorePictureTask.Callback {

    public final String imageUrl;
    public final Map<String, Boolean> permissions;
    public final VisxAdView adView;
    public final VisxAdSDKManager sdkManager;
    public String dialogMessage;
    public String positiveLabel;
    public String negativeLabel;

    public StorePictureHandler(final VisxAdSDKManager sdkManager, final String imageUrl, String dialogMessage,
                               String positiveLabel, String negativeLabel, final Map<String, Boolean> permissions,
                               final VisxAdView adView) {

        this.sdkManager = sdkManager;
        this.imageUrl = imageUrl;
        this.dialogMessage = dialogMessage;
        this.positiveLabel = positiveLabel;
        this.negativeLabel = negativeLabel;
        this.permissions = permissions;
        this.adView = adView;

        requestStorePicture();
    }

    public void requestStorePicture() {
        if ((imageUrl == null) || (imageUrl.length() <= 0)) {
            return;
        }
        // A false permission returns without any event reaching the ad.
        if (!permissions.get("storePicture")) {
            return;
        }

        final URL url;

        try {
            url = new URL(imageUrl);
        } catch (MalformedURLException e) {
            adView.fireError("Image URL is malformed.", "storePicture");
            return;
        }

        // Null dialog texts are replaced with English defaults; the fields themselves are
        // overwritten, so a later call reuses them.
        if (dialogMessage == null) {
            dialogMessage = "Do you want to save this picture to your device?";
        }

        if (positiveLabel == null) {
            positiveLabel = "yes";
        }

        if (negativeLabel == null) {
            negativeLabel = "no";
        }

        Context context;

        // Interstitials take their context out of the shared static contextMap under
        // "context.key", so that entry is used up by this call.
        if (sdkManager.isInterstitial) {
            context = VisxAdSDKManager.contextMap.remove("context.key");
        } else {
            context = sdkManager.context;
        }

        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setMessage(dialogMessage);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, positiveLabel, (DialogInterface.OnClickListener)
                (dialog, which) -> startDownload(url, context, dialog, which));
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, negativeLabel, (DialogInterface.OnClickListener)
                this::onDenied);
        alertDialog.setOnCancelListener(dialog -> onCancelled(dialog));
        alertDialog.show();
        // The tracker is told the ad left the application as soon as the dialog appears, before
        // the user answers.
        sdkManager.actionTracker.onAdLeftApplication();
    }

    /**
     * This method will be executed once the store picture task finished
     */
    @Override
    public void onTaskFinished(StorePictureTaskOutcome outcome) {
        // Any outcome other than SUCCESS becomes an error carrying that outcome's message.
        if (outcome == StorePictureTaskOutcome.SUCCESS) {
            adView.fireSuccess("storePicture");
        } else {
            adView.fireError(outcome.message, "storePicture");
        }
    }

    private void startDownload(URL url, Context context, DialogInterface dialog, int which) {
        // The task is only constructed here, with this handler as its Callback; the dialog and
        // button arguments are not used.
        new StorePictureTask(url, context, this);
    }

    private void onDenied(DialogInterface dialog, int which) {
        adView.fireError("User does not permit storing this picture.", "storePicture");
    }

    /**
     * Dismissing the dialog, for example with back, is reported the same way as pressing No.
     */
    private void onCancelled(DialogInterface dialog) {
        adView.fireError("User does not permit storing this picture.", "storePicture");
    }
}

/*
 * Shows a non-cancelable announcement built from a push payload, with a title, a message and a
 * call-to-action. Tapping the live view opens the payload's Android URL in the Facebook app when
 * that app's package is installed, and otherwise opens the equivalent web page.
 */
package com.evnorio.guidaevai.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.data.models.noRealm.PushBody;
import com.evnorio.guidaevai.databinding.DialogLiveFacebookBinding;

public class LiveFacebookDialog extends AlertDialog {

    private static final String TAG = "LiveFacebookDialog";
    private PushBody pushBody;

    public LiveFacebookDialog(@NonNull Context context, PushBody pushBody) {
        super(context);
        this.pushBody = pushBody;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogLiveFacebookBinding dialogBinding = DialogLiveFacebookBinding.inflate(LayoutInflater.from(getContext()));
        try {
            // If getWindow() returns null, the image gets a white background instead of the
            // transparent window.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (NullPointerException e) {
            dialogBinding.image.setBackgroundColor(Color.WHITE);
        }
        // Back press and outside taps are ignored, so the dismiss button is the way to close the
        // dialog.
        setCancelable(false);
        setContentView(dialogBinding.getRoot());
        dialogBinding.title.setText(pushBody.getTitle());
        dialogBinding.text.setText(pushBody.getMessage());
        dialogBinding.ctaText.setText(pushBody.getCtaText());
        dialogBinding.live.setOnClickListener(v -> {
            try {
                // getPackageInfo throws NameNotFoundException when the app is missing; that
                // exception, or any failure from startActivity, moves control to the web fallback.
                getContext().getPackageManager().getPackageInfo("com.facebook.katana", 0);
                //fb://page/PAGE_ID
                String urlString = pushBody.getCtaUrlAndroid();
                Intent facebookAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
                getContext().startActivity(facebookAppIntent);
            } catch (Exception e) {
                // The app-scheme page prefix and the referrer suffix are removed, so a value
                // holding page id 123 becomes the web path 123 under the site root.
                String urlString = pushBody.getCtaUrlAndroid().replace("fb://page/", "").replace("?referrer=app_link", "");
                Intent webIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.facebook.com/" + urlString));
                getContext().startActivity(webIntent);
            }
        });
        dialogBinding.dismiss.setOnClickListener(v -> dismiss());
        // The screen view is logged from onCreate, once per creation.
        FirebaseAnalyticsController.getInstance().sendScreen(getOwnerActivity(), TAG);
    }

}

/*
 * An appcompat AlertDialog that switches the message text to a custom typeface when a shared
 * setting is on. It also offers short wrappers for setting the positive and negative buttons and a
 * dismiss listener.
 */
package com.evnorio.guidaevai.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import com.evnorio.guidaevai.controller.SharedController;
import com.evnorio.guidaevai.utils.CustomTypefaceSpan;

public class MAlertDialog extends AlertDialog {

    private final Context context;

    public MAlertDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs in onStart because the standard message view exists only after the dialog content
        // is built in onCreate.
        if(SharedController.getInstance().activateDsaFont) {
            AppCompatTextView messageTextView = findViewById(android.R.id.message);
            // The message view can be absent, for example when no message was set, so the null
            // check skips styling.
            if (messageTextView != null) {
                messageTextView.setTypeface(CustomTypefaceSpan.getTypeface(context));
            }
        }
    }

    /**
     * Passes the text and listener to setButton for BUTTON_POSITIVE.
     */
    public void setPositiveButton(String text, DialogInterface.OnClickListener listener){
        this.setButton(BUTTON_POSITIVE, text, listener);
    }

    public void setNegativeButton(String text, DialogInterface.OnClickListener listener){
        this.setButton(BUTTON_NEGATIVE, text, listener);
    }

    public void setOnDismiss(DialogInterface.OnDismissListener listener){
        this.setOnDismissListener(listener);
    }

}

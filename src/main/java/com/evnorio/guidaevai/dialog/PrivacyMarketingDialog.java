/*
 * Asks for privacy consent before an association action. The associate button stays inactive until
 * the checkbox is checked; a tap then calls the caller's AssociateEventClick and closes the
 * dialog. The dismiss button closes the dialog without calling it.
 */
package com.evnorio.guidaevai.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.databinding.DialogPrivacyMarketingBinding;

public class PrivacyMarketingDialog extends AlertDialog {

    private DialogPrivacyMarketingBinding mBinding;
    private Drawable bluegray200;
    private Drawable darkgreen500;
    private AssociateEventClick event;

    public PrivacyMarketingDialog(Context context) {
        super(context);
        bluegray200 = ContextCompat.getDrawable(context, R.drawable.radius_background_bluegray200);
        darkgreen500 = ContextCompat.getDrawable(context, R.drawable.radius_background_darkgreen500);
    }

    public PrivacyMarketingDialog setOnAssociateTypeEventClick(AssociateEventClick event) {
        this.event = event;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DialogPrivacyMarketingBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mBinding.getRoot());
        // The button starts disabled every time the dialog is created; there is no prior-consent
        // check here.
        setEnable(false);
        mBinding.privacyCheck.setOnCheckedChangeListener((compoundButton, b) -> setEnable(b));
        mBinding.associate.setOnClickListener(v -> {
            // With no listener the tap is ignored and the dialog stays open.
            if(event != null) {
                event.onAssociateClick();
                dismiss();
            }
        });
        mBinding.privacyCheckText.setOnClickListener(v -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse("http://quizapp.example/privacy-policy"));
            getContext().startActivity(browserIntent);
        });
        // Closing here skips the callback, so the caller gets no signal for a decline.
        mBinding.dismiss.setOnClickListener(view -> dismiss());
    }

    /**
     * setEnabled(false) blocks taps even after setOnClickListener makes the view clickable again;
     * the background swap gives the visual cue.
     */
    private void setEnable(boolean isEnable) {
        mBinding.associate.setClickable(isEnable);
        mBinding.associate.setEnabled(isEnable);
        if(isEnable)
            mBinding.associate.setBackground(darkgreen500);
        else mBinding.associate.setBackground(bluegray200);
    }

    /**
     * Single callback fired on a confirmed association, before the dialog is dismissed.
     */
    public interface AssociateEventClick {
        void onAssociateClick();
    }
}

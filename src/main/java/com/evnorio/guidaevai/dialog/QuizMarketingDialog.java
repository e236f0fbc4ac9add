/*
 * An appcompat consent dialog on a transparent window: an orange continue button becomes usable
 * only while the privacy checkbox is checked. A confirmed tap calls the caller's
 * ContinueEventClick with true and dismisses; the dismiss button and the policy link never call
 * it.
 */
package com.evnorio.guidaevai.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.databinding.DialogQuizMarketingBinding;

public class QuizMarketingDialog extends AlertDialog {

    private DialogQuizMarketingBinding mBinding;
    private Drawable bluegray200;
    private Drawable orange500;
    private ContinueEventClick event;

    public QuizMarketingDialog(Context context) {
        super(context);
        this.bluegray200 = ContextCompat.getDrawable(context, R.drawable.radius_background_bluegray200);
        this.orange500 = ContextCompat.getDrawable(context, R.drawable.radius_background_orange500);
    }

    public QuizMarketingDialog setOnContinueTypeEventClick(ContinueEventClick event) {
        this.event = event;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DialogQuizMarketingBinding.inflate(LayoutInflater.from(getContext()));
        try {
            // Silently keeps the default window background if getWindow() returns null.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (NullPointerException ignored){ }
        setContentView(mBinding.getRoot());
        // Starts disabled so the continue button cannot be used before the checkbox is ticked.
        setEnable(false);
        mBinding.privacyCheck.setOnCheckedChangeListener((compoundButton, b) -> setEnable(b));
        mBinding.associate.setOnClickListener(v -> {
            if(event != null) {
                // The argument is always true here; a decline never reaches the callback from this
                // dialog.
                event.onContinueClick(true);
                dismiss();
            }
        });
        // Closes without notifying the listener, unlike the continue button.
        mBinding.dismiss.setOnClickListener(view -> dismiss());
        mBinding.privacyCheckText.setOnClickListener(v -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse("http://quizapp.example/privacy-policy"));
            getContext().startActivity(browserIntent);
        });
    }

    /**
     * Sets both clickable and enabled so a disabled button also ignores taps; the orange
     * background marks the active state.
     */
    private void setEnable(boolean isEnable) {
        mBinding.associate.setClickable(isEnable);
        mBinding.associate.setEnabled(isEnable);
        if(isEnable)
            mBinding.associate.setBackground(orange500);
        else mBinding.associate.setBackground(bluegray200);
    }

    /**
     * The accept flag is part of the contract, though this dialog only passes true.
     */
    public interface ContinueEventClick {
        void onContinueClick(boolean accept);
    }
}

/*
 * Shows a poll notice that cannot be cancelled. Accept records through PollController that the
 * poll dialog was acknowledged and saves it before closing.
 */
package com.evnorio.guidaevai.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.controller.PollController;
import com.evnorio.guidaevai.databinding.DialogPollBinding;

public class PollDialog extends AlertDialog {

    private static final String TAG = "PollDialog";

    public PollDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogPollBinding dialogBinding = DialogPollBinding.inflate(LayoutInflater.from(getContext()));
        try {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }catch (NullPointerException e){
            dialogBinding.image.setBackgroundColor(Color.WHITE);
        }
        // Back press and outside taps do nothing, so accept is the exit wired here.
        setCancelable(false);
        setContentView(dialogBinding.getRoot());
        dialogBinding.accept.setOnClickListener(v -> {
            // The flag is set before save() so the saved state includes it.
            PollController.getInstance().dialogPoll = true;
            PollController.getInstance().save();
            dismiss();
        });
        FirebaseAnalyticsController.getInstance().sendScreen(getOwnerActivity(), TAG);
    }

}

/*
 * Non-cancelable dialog that shows the title and message of a PushBody in an inflated layout with
 * a single dismiss button. The window background is made transparent so the layout's own shape
 * shows; if there is no window, the image view gets a white background instead.
 */
package com.evnorio.guidaevai.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.evnorio.guidaevai.data.models.noRealm.PushBody;
import com.evnorio.guidaevai.databinding.DialogContestBinding;

import java.util.Objects;

public class ContestDialog extends AlertDialog {
    private static final String TAG = "ContestDialog";

    private Context context;

    private PushBody pushBody;

    public ContestDialog(Context context, PushBody pushBody){
        super(context);
        this.context = context;
        this.pushBody = pushBody;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogContestBinding binding = DialogContestBinding.inflate(LayoutInflater.from(context));

        // requireNonNull turns a null window into a NullPointerException, which is caught so the
        // dialog still opens with a white backdrop behind the image.
        try {
            Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }catch (NullPointerException e){
            binding.image.setBackgroundColor(Color.WHITE);
        }

        // With cancel disabled, back presses and outside touches do not close the dialog; only the
        // dismiss button bound below does.
        setCancelable(false);
        setContentView(binding.getRoot());
        binding.title.setText(pushBody.getTitle());
        binding.text.setText(pushBody.getMessage());
        binding.dismiss.setOnClickListener(__ -> dismiss());
    }
}

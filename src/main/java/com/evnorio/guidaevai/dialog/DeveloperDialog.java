/*
 * Non-cancelable dialog that loads a remote photo into its image view with Glide and logs a
 * "DeveloperDialog" screen view when it is created. Its accept button is the only way to close it.
 */
package com.evnorio.guidaevai.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.databinding.DialogDeveloperBinding;

public class DeveloperDialog extends AlertDialog{

    private static final String TAG = "DeveloperDialog";

    public DeveloperDialog(@NonNull Context context) {
        super(context);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogDeveloperBinding binding = DialogDeveloperBinding.inflate(LayoutInflater.from(getContext()));

        try {
            // getWindow() is called directly here, so a null window surfaces as the caught
            // NullPointerException and the image view falls back to a white background.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }catch (NullPointerException e){
            binding.image.setBackgroundColor(Color.WHITE);
        }

        // Back and outside touches are ignored, so the accept button is the sole exit.
        setCancelable(false);
        setContentView(binding.getRoot());
        binding.accept.setOnClickListener(__ ->  dismiss());
        Glide.with(getContext())
                .load("https://images.example/developer/photo.jpg")
                .into(binding.image);
        // The screen event is sent on every onCreate, which for a dialog happens once per instance
        // on its first show.
        FirebaseAnalyticsController.getInstance().sendScreen(getOwnerActivity(), "DeveloperDialog");
    }
}

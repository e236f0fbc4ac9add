package com.evnorio.guidaevai.fragments;

import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

/**
 * Opens other apps for a fragment: IntentManager.launch(fragment).takePicture(...).
 */
public class IntentManager {

    private final Context mContext;

    private IntentManager(Context context) {
        mContext = context;
    }

    public static IntentManager launch(Fragment fragment) {
        return new IntentManager(fragment.requireContext());
    }

    // Lets the user pick a picture from the gallery, or from any app giving images when no gallery
    // is installed. The picture's Uri arrives as the data of target's onActivityResult.
    public void takePicture(Fragment target, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (intent.resolveActivity(mContext.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        }
        target.startActivityForResult(intent, requestCode);
    }
}

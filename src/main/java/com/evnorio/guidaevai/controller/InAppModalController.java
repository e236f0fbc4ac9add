/*
 * Shows a remotely configured modal dialog at most once per process and a limited number of times
 * per modal version. The constructor reads the in_app_modal JSON from Firebase Remote Config,
 * parses it with Gson, and loads from private preferences how often that version has already been
 * shown. showModal applies the limits, and setShowedTimes records a display. init must run before
 * getInstance.
 */
package com.evnorio.guidaevai.controller;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evnorio.guidaevai.activities.BaseActivity;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.data.models.noRealm.InAppModal;
import com.evnorio.guidaevai.dialog.InAppModalDialog;

import java.util.Objects;

public class InAppModalController {
    private static final String TAG = "InAppModalController";

    private boolean inAppModalShowed = false;
    private int showTimes = 0;
    private int showedTimes = 0;
    private Context context;

    private static InAppModalController instance;
    private final SharedPreferences sharedPreferences;

    /**
     * The raw remote value, also passed to the dialog; an empty string makes showModal do nothing.
     */
    private final String modalJson;
    private String modalVersion;

    private InAppModalController(Context context) {
        this.context = context;
        this.sharedPreferences = context.getSharedPreferences("InAppModalController", Context.MODE_PRIVATE);
        
        this.modalJson = FirebaseRemoteConfig.getInstance().getString("in_app_modal");
        
        InAppModal inAppModal = new Gson().fromJson(modalJson, new TypeToken<InAppModal>() {
        }.getType());
        // When parsing yields null, showTimes stays 0, so showModal's check 0 >= 0 blocks the
        // modal.
        if (inAppModal == null)
            return;
        
        modalVersion = inAppModal.version;
        showTimes = inAppModal.showTimes;
        // The count key includes the version, so a new version starts counting again from 0.
        showedTimes = this.sharedPreferences.getInt("InAppModalShowedTimes" + modalVersion, 0);
    }

    /**
     * MUST BE CALLED FIRST
     */
    public static void init(Context context) {
        if (instance == null) {
            if (context == null) {
                throw new IllegalArgumentException("Non-null context required");
            }
            instance = new InAppModalController(context);
        }
    }

    public static InAppModalController getInstance() {
        Objects.requireNonNull(instance, "InAppModalController Call before : init(context)");
        return instance;
    }

    public void showModal(Context context, BaseActivity activity) {
        Account currentAccount = AccountController.getInstance().getCurrentUser();
        
        // Non-guest accounts linked to a school never see the modal.
        boolean isSchoolAccount = !currentAccount.isGuest() && currentAccount.getSchool() != null;
        if (modalJson.equals("")
                || showedTimes >= showTimes
                || inAppModalShowed
                || isSchoolAccount)
            return;
        inAppModalShowed = true;
        new InAppModalDialog(context, modalJson, activity).show();
    }

    public void setShowedTimes() {
        // Stores the count read at construction plus one; the showedTimes field itself is left
        // unchanged.
        sharedPreferences.edit().putInt("InAppModalShowedTimes" + modalVersion, showedTimes + 1).apply();
    }
}

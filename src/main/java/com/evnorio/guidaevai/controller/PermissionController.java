/*
 * Wraps a runtime permission request around one pending PermissionResponder. requestPermissions
 * answers at once when the permission is already held; otherwise it stores the responder and asks
 * the system. The activity must forward its onRequestPermissionsResult here for the grant to reach
 * the responder.
 */
package com.evnorio.guidaevai.controller;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

public class PermissionController {

    public final String TAG = PermissionController.class.getSimpleName();
    private static PermissionController instance;
    private PermissionResponder permissionResponder = null;

    public interface PermissionResponder {
        void onResponse(int request);
    }

    private PermissionController() {
    }

    public static PermissionController getInstance() {
        if (instance == null) {
            instance = new PermissionController();
        }
        return instance;
    }

    public boolean checkSelfPermission(Activity activity, String permissionToCheck) {
        return ActivityCompat.checkSelfPermission(activity, permissionToCheck) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Only one responder is kept, so a second request before the result arrives replaces the
     * first.
     */
    public void requestPermissions(Activity activity, String permissionToCheck, int request, PermissionResponder permissionResponder) {
        if (checkSelfPermission(activity, permissionToCheck)) {
            permissionResponder.onResponse(request);
        } else {
            this.permissionResponder = permissionResponder;
            ActivityCompat.requestPermissions(activity, new String[]{permissionToCheck}, request);
        }
    }

    public void onRequestPermissionsResult(int request, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (this.permissionResponder != null) {
            // Only the first result is checked, and the responder is called only on a grant. After
            // a denial it stays stored until the next request replaces it.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionResponder.onResponse(request);
                permissionResponder = null;
            }
        }
    }
}

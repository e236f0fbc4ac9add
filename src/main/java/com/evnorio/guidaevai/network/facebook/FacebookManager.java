/*
 * Package-private singleton that wraps LoginManager and keeps a shared FacebookProfile in step
 * with the signed-in user. Login requests register a callback on its own CallbackManager, which
 * receives results through onActivityResult. While tracking runs between onStart and onStop, a
 * token change triggers a profile fetch and a profile change triggers a Graph 'me' request. That
 * request copies id, names, e-mail and sex into FacebookProfile, or logs out on failure.
 */
package com.evnorio.guidaevai.network.facebook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.GraphRequest;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

class FacebookManager {
    public static final String TAG = FacebookManager.class.getSimpleName();
    private static FacebookManager instance;
    /**
     * Receives login results for callbacks registered in readPermission and publishPermission.
     */
    private CallbackManager mCallbackManager = CallbackManager.Factory.create();

    /**
     * Returns the one shared instance, creating it on first call.
     */
    public static FacebookManager init(Context context) {
        if (instance == null) {
            instance = new FacebookManager();
        }
        return getInstance();
    }

    private static FacebookManager getInstance() {
        if (instance == null) {
            instance = new FacebookManager();
        }
        return instance;
    }

    /**
     * Starts a profile fetch for whatever token is current when the manager is created.
     */
    private FacebookManager() {
        Profile.fetchProfileForCurrentAccessToken();
    }

    void onStart(){
        mProfileTracker.startTracking();
        mAccessTokenTracker.startTracking();
    }

    void onStop(){
        // Stops in the reverse order of onStart.
        mAccessTokenTracker.stopTracking();
        mProfileTracker.stopTracking();
    }

    void onActivityResult(int requestCode, int resultCode, Intent data){
        boolean handled = mCallbackManager.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, ""+ handled);
    }

    boolean isFacebookLogged(){
        return AccessToken.getCurrentAccessToken() != null;
    }

    /**
     * Registers the callback before starting login so the result reaches it.
     */
    void readPermission(Fragment fragment, FacebookCallback<LoginResult> fh){
        LoginManager.getInstance().registerCallback(mCallbackManager, fh);
        LoginManager.getInstance().logInWithReadPermissions(fragment,Permissions.READ_PERMISSIONS);
    }

    void publishPermission(Fragment fragment, FacebookCallback<LoginResult> fh){
        LoginManager.getInstance().registerCallback(mCallbackManager, fh);
        LoginManager.getInstance().logInWithPublishPermissions(fragment,Permissions.PUBLISH_PERMISSIONS);
    }


    void facebookLogout(){
        LoginManager.getInstance().logOut();
    }

    /**
     * Refreshes FacebookProfile on each profile change without notifying any listener.
     */
    private ProfileTracker mProfileTracker = new ProfileTracker() {
        @Override
        protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
            getUserData(false,null);
        }
    };

    private AccessTokenTracker mAccessTokenTracker = new AccessTokenTracker() {
        @Override
        protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
            // Fetching the profile for the new token leads to the profile tracker above, which
            // refreshes the user data.
            Profile.fetchProfileForCurrentAccessToken();
        }
    };

    private void getUserData(final boolean notifyListener, final UserDataListener l){
        // The listener is called only when it is non-null and notifyListener is true.
        if(l != null && notifyListener) l.onStart();
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,email,first_name,last_name,gender");
        GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), (object, response) -> {
            try {
                FacebookProfile p = FacebookProfile.getInstance();
                p.setId(object.optString("id", ""));
                p.setFirstName(object.optString("first_name",""));
                p.setLastName(object.optString("last_name",""));
                if (object.optString("email", "").equals("")){
                    // With no e-mail a placeholder is built from the id, as in FacebookController.
                    p.setEmail(object.optString("id", "") + "@app-mail.example");
                } else {
                    p.setEmail(object.optString("email", ""));
                }
                // An empty gender leaves sex unchanged; male gives M and any other value gives F.
                if (!object.optString("gender","").equals(""))
                    if (object.optString("gender", "").equals("male")) {
                        p.setSex("M");
                    } else {
                        p.setSex("F");
                    }
                if (response.getError() == null) {
                    if (l != null && notifyListener)
                        l.onSuccess();
                } else {
                    if (l != null && notifyListener) {
                        l.onError(new Throwable(response.getError().getErrorMessage()));
                    }
                    // A Graph error notifies the listener and then logs the user out.
                    facebookLogout();
                }
            } catch (Exception e) {
                // Any exception, such as a null object from a failed request, ends the same way:
                // error to the listener, then logout.
                if (l != null && notifyListener) {
                    l.onError(new Throwable(response.getError().getErrorMessage()));
                }
                facebookLogout();
            }
        });
        request.setParameters(parameters);
        request.executeAsync();
    }

}

/*
 * Application-wide entry point for Facebook login, photo sharing and app-event logging. init must
 * run once with the Application before getInstance, which otherwise throws; the constructor sets
 * up the SDK, the shared FacebookManager and a CallbackManager for share dialogs. Login goes
 * through FacebookManager's permission request, then a Graph 'me' request whose JSON is mapped to
 * an Account for a SingleObserver. The host screen must forward onStart, onStop and
 * onActivityResult here so token tracking runs and both login and share results reach their
 * callbacks.
 */
package com.evnorio.guidaevai.network.facebook;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.utils.Utils;

import io.reactivex.SingleObserver;

import java.util.Currency;
import java.util.Objects;

public class FacebookController {
    private static final String facebookPackage = "com.facebook.katana";
    public static final String TAG = FacebookController.class.getSimpleName();

    /**
     * Single shared instance, set by init.
     */
    private static FacebookController instance;
    private FacebookManager manager;
    /**
     * Receives share dialog results; login results go through FacebookManager's own
     * CallbackManager.
     */
    private CallbackManager callbackManager;

    /**
     * The SDK is initialised and activated before FacebookManager is created, since the manager's
     * constructor already calls into the SDK.
     */
    private FacebookController(Application app) {
        FacebookSdk.sdkInitialize(app);
        AppEventsLogger.activateApp(app);
        manager = FacebookManager.init(app);
        callbackManager = CallbackManager.Factory.create();
    }

    public static void init(Application app) {
        // Later calls are ignored, so the first Application passed in is the one kept.
        if (instance == null) {
            instance = new FacebookController(app);
        }
    }

    public static FacebookController getInstance() {
        return Objects.requireNonNull(instance, "You have to call init() method first");
    }

    private boolean isLogged() {
        return manager.isFacebookLogged();
    }

    public boolean isInstalled(Context context) {
        return Utils.isPackageExisted(context, facebookPackage);
    }

    public void login(Fragment fragment, SingleObserver<Account> observer) throws FacebookAppNotFoundException {
        manager.readPermission(fragment, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                getUserData(loginResult.getAccessToken(), ((object, response) -> {
                    // A null object means the Graph request failed; the observer gets the
                    // response's error as text and no Account is built.
                    if (object == null) {
                        observer.onError(new Throwable(String.valueOf(response.getError())));
                        return;
                    }
                    Account account = new Account();
                    account.setFacebook_id(object.optString("id"));
                    account.setName(object.optString("first_name", ""));
                    account.setSurname(object.optString("last_name", ""));
                    account.setImage(object.optString("picture", ""));
                    String email = object.optString("email", "");
                    // Without an e-mail from Facebook, a placeholder address is built from the user id
                    account.setEmail(email.equals("") ? object.optString("id", "") + "@app-mail.example" : email);
                    // The Facebook id also serves as the account password.
                    account.setPassword(object.optString("id", ""));
                    observer.onSuccess(account);
                }));
            }

            @Override
            public void onCancel() {
                observer.onError(new Throwable("onCancel"));
            }

            @Override
            public void onError(FacebookException error) {
                observer.onError(new Throwable(error.toString()));
            }
        });
    }

    public void logout() {
        // Logs out only when a current access token exists.
        if (isLogged()) {
            manager.facebookLogout();
        }
    }

    private void getUserData(AccessToken accessToken, GraphRequest.GraphJSONObjectCallback callback) {
        Bundle parameters = new Bundle();
        // Only these four fields are requested from the Graph 'me' endpoint; the callback runs
        // when the asynchronous request finishes.
        parameters.putString("fields", "id,email,first_name,last_name");
        GraphRequest request = GraphRequest.newMeRequest(accessToken, callback);
        request.setParameters(parameters);
        request.executeAsync();
    }

    public void onStart() {
        manager.onStart();
    }

    public void onStop() {
        manager.onStop();
    }

    /**
     * Both managers must see the result: FacebookManager's handles login, this controller's
     * handles the share dialog registered in sharePhoto.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        manager.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public void sharePhoto(Fragment fragment, SharePhoto sharePhoto, ShareHashtag shareHashtag, final SingleObserver<Boolean> o) {
        // Without the Facebook app the dialog is not shown and the observer gets
        // FacebookAppNotFoundException instead.
        if (isInstalled(fragment.getContext())) {
            SharePhotoContent sharePhotoContent = new SharePhotoContent.Builder().addPhoto(sharePhoto).setShareHashtag(shareHashtag).build();
            ShareDialog dialog = new ShareDialog(fragment);
            dialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    o.onSuccess(true);
                }

                @Override
                public void onCancel() {
                    // Cancel and share failure both report false through onSuccess, so the
                    // observer's onError is reached only when the app is missing.
                    o.onSuccess(false);
                }

                @Override
                public void onError(FacebookException error) {
                    o.onSuccess(false);
                }
            });
            dialog.show(sharePhotoContent);
        } else {
            o.onError(new FacebookAppNotFoundException());
        }


    }

    public void sharePhoto(Fragment fragment, SharePhoto sharePhoto, SingleObserver<Boolean> o) {
        // Convenience overload that shares with a fixed hashtag.
        ShareHashtag shareHashtag = new ShareHashtag.Builder().setHashtag("#QuizPatenteUfficiale2017").build();
        sharePhoto(fragment, sharePhoto, shareHashtag, o);
    }

    public void viewedContent(Context context, Account user) {
        // Logs a content-view app event with fixed currency EUR, content type product and content
        // id 7.
        Bundle params = new Bundle();
        params.putString("fb_currency", Currency.getInstance("EUR").getCurrencyCode());
        params.putString("fb_content_type", "product");
        params.putString("fb_content_id", "7");
        AppEventsLogger.newLogger(context).logEvent("fb_mobile_content_view", params);
    }

    public void completeRegistration(Context context, Account user) {
        Bundle params = new Bundle();
        params.putString("fb_currency", Currency.getInstance("EUR").getCurrencyCode());
        params.putString("fb_content_type", "product");
        params.putString("fb_content_id", "7");
        AppEventsLogger.newLogger(context).logEvent("fb_mobile_complete_registration", params);
    }

    /**
     * Logs the same complete-registration event as completeRegistration.
     */
    public void completeFakeRegistration(Context context, Account user) {
        completeRegistration(context,user);
    }

}

/*
 * Signs a user in with a password grant and turns the result into one Account for a
 * SingleObserver. login asks the token endpoint for an AccessToken and stores the credentials. It
 * then passes the token to getRemoteData, which installs it in the shared RetrofitClient, fetches
 * the account list and accepts the first entry unless it holds school staff roles.
 * registrationGuestAndLogin posts a guest registration and then calls login whether registration
 * succeeds or fails. When the accepted account has no licence type, updateLicenseType sets one on
 * the server before the caller is answered.
 */
package com.evnorio.guidaevai.network.retroController;

import com.onesignal.OneSignal;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.SharedController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.data.models.realm.LicenseType;
import com.evnorio.guidaevai.network.Retro;
import com.evnorio.guidaevai.network.retroInterface.RetroAccountInterface;
import com.evnorio.guidaevai.network.retrofit.OAuth2.AccessToken;
import com.evnorio.guidaevai.network.retrofit.OAuth2.AccessTokenApi;
import com.evnorio.guidaevai.network.retrofit.RetrofitClient;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RetroAccountModifiedController {

    public static final String TAG = "RetroAccountModifiedController";

    /**
     * AccountController receives the credentials only after the token request emits, so a failed
     * grant never stores them. The caller's observer gets this request's Disposable first and,
     * later, whatever getRemoteData reports.
     */
    public static void login(final String email, final String password, final LicenseType licenseType, final SingleObserver<Account> observer){

        Retro.subscribeRetroInterfaceHandleError(
                RetrofitClient.getClient().createService(AccessTokenApi.class).getAccessToken(
                        "YOUR_CLIENT_ID",
                        "YOUR_CLIENT_SECRET",
                        "password",
                        email,
                        password),
                new Observer<AccessToken>() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(AccessToken accessToken) {
                AccountController.getInstance().setCredentials(email, password);
                // null goes in the first argument, so getRemoteData has no image to copy onto the
                // account on this path.
                getRemoteData(null, accessToken, licenseType, observer);
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            // Left empty because the single result is delivered from onNext or onError.
            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The surname is added only when it is non-null and non-empty, while is_guest and was_guest
     * are always true. The same email and password are reused for the login that follows.
     */
    public static void registrationGuestAndLogin(String firstName, String lastName, final String email, final String password, final LicenseType licenseType, final SingleObserver<Account> observer){
        Map<String, Object> registration = new HashMap<>();
        registration.put("firstname", firstName);

        if(lastName != null && !lastName.isEmpty()){
            registration.put("surname", lastName);
        }

        registration.put("is_guest", true);
        registration.put("was_guest", true);
        registration.put("email", email);
        registration.put("password", password);

        Retro.subscribeRetroInterfaceHandleError(
                RetrofitClient.getClient().createService(RetroAccountInterface.class).registrationGuest(registration),
                new Observer<Account>() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(Account account) {
                // The Account returned by registration is not passed on. The caller gets the
                // Account produced by login, which fetches it again with the new token.
                login(email, password, licenseType, new SingleObserver<Account>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(Account accountSuccess) {
                        observer.onSuccess(accountSuccess);
                    }

                    @Override
                    public void onError(Throwable e) {
                        observer.onError(e);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                // Registration failed (e.g. account already exists): try a plain login
                RetroAccountModifiedController.login(email, password, licenseType, new SingleObserver<Account>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The caller's observer receives onSubscribe once for the registration and
                        // again here for the login request.
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(Account accountLogin) {
                        observer.onSuccess(accountLogin);
                    }

                    @Override
                    public void onError(Throwable e) {
                        observer.onError(e);
                    }
                });
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * facebookAccount is used only as a source of an image, and temporalyToken is the token just
     * obtained. The caller is answered once: with the account, with a Throwable whose message is
     * NEGATE for staff accounts, or with the error of the fetch or the licence update.
     */
    private static void getRemoteData(final Account facebookAccount, final AccessToken temporalyToken, final LicenseType licenseType, final SingleObserver<Account> observer){

        // The previous token is read before the new one is saved, so it can be put back if the
        // account is rejected. The new token is saved before the service is created, so the
        // account request is built after it is in place.
        final AccessToken currentToken = RetrofitClient.getClient().resumeToken();
        RetrofitClient.getClient().saveToken(temporalyToken);


        Retro.subscribeRetroInterfaceHandleError(
                RetrofitClient.getClient().createService(RetroAccountInterface.class).login(),
                new Observer<List<Account>>() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(List<Account> accounts) {
                // Take the first
                final Account account = accounts.get(0);

                // School staff accounts are rejected: restore the previous token
                if (account.getAdminDrivingschool() != null && account.getAdminDrivingschool().length > 0 || account.getTeacherLtDs() != null && account.getTeacherLtDs().length > 0 || account.getInstructorLtDs() != null && account.getInstructorLtDs().length > 0) {
                    // One non-empty array among the three role fields is enough to reject. For
                    // example, an empty admin array with one teacher entry still lands here and
                    // restores currentToken.
                    RetrofitClient.getClient().saveToken(currentToken);
                    observer.onError(new Throwable("NEGATE"));
                } else {
                    // Saving the new token again here makes it the one left active when the
                    // account is accepted.
                    RetrofitClient.getClient().saveToken(temporalyToken);

                    //OneSignal
                    OneSignal.sendTag("id", String.valueOf(account.getId()));

                    if (account.getLicenseType() == null) {

                        // Default id used when the caller passed no LicenseType. Otherwise the
                        // caller's id is used, and either one is sent as a string.
                        int licenseTypeId = 11;

                        if (licenseType != null){
                            licenseTypeId = licenseType.getId();
                        }

                        // In this branch the caller is answered from onNext or onError of the update.
                        updateLicenseType(account.getId(), String.valueOf(licenseTypeId), new Observer<LicenseType>() {
                            // Left empty, so the caller's observer does not receive this request's
                            // Disposable.
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(LicenseType licenseType) {
                                // The returned LicenseType is set on the account, and its id is
                                // written to SharedController and saved before onSuccess runs.
                                account.setLicenseType(licenseType);

                                if(facebookAccount != null && facebookAccount.getImage() != null){
                                    // accounts.get(0) is the same object as account, so the image
                                    // ends up on the account returned below.
                                    accounts.get(0).setImage(facebookAccount.getImage());
                                }

                                SharedController.getInstance().licenseType = licenseType.getId();
                                SharedController.getInstance().save();

                                observer.onSuccess(account);
                            }

                            @Override
                            public void onError(Throwable e) {
                                observer.onError(e);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                    } else {
                        // The account already has a licence type, so it is returned directly
                        // without an update call.
                        observer.onSuccess(account);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Builds the service with an extra Accept header asking for version v2, unlike the other calls
     * here. The licence id travels under license_type, and results go straight to the given
     * observer.
     */
    private static void updateLicenseType(int accountId, String licenseId, Observer<LicenseType> observer){
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("license_type", licenseId);

        HashMap<String, String> header = new HashMap<>();
        header.put("Accept", "application/json;version=v2");

        RetrofitClient senza_header = RetrofitClient.getClient();
        RetroAccountInterface createService = senza_header.createService(RetroAccountInterface.class, header);

        Retro.subscribeRetroInterfaceHandleError(
                createService.updateLicenceType(accountId, parameters),
                observer);
    }

}

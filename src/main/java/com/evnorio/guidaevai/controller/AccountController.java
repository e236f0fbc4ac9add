/*
 * Keeps the current user account and login credentials as a process-wide singleton, stored as Gson
 * JSON in a private SharedPreferences file. init must run once before getInstance; the constructor
 * restores both values and falls back to a guest account and empty credentials. saveCurrent stores
 * a new account and passes its advertising flags to AdvertisingController and the application bus,
 * and notifyUpdate also pushes the account to subscribers of its PublishSubject. logoutData wipes
 * this store, the other controllers' data and several model classes on a background thread.
 */
package com.evnorio.guidaevai.controller;

import android.content.Context;
import android.content.SharedPreferences;

import com.onesignal.OneSignal;
import com.evnorio.guidaevai.data.managers.SheetManager;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.data.models.noRealm.Credentials;
import com.evnorio.guidaevai.data.models.realm.Chat;
import com.evnorio.guidaevai.data.models.realm.Driving;
import com.evnorio.guidaevai.data.models.realm.ItemQuizzes;
import com.evnorio.guidaevai.data.models.realm.LicenseType;
import com.evnorio.guidaevai.data.models.realm.Message;
import com.evnorio.guidaevai.data.models.realm.Poll;
import com.evnorio.guidaevai.data.models.realm.Quiz;
import com.evnorio.guidaevai.data.models.realm.School;
import com.evnorio.guidaevai.data.models.realm.Video;
import com.evnorio.guidaevai.network.facebook.FacebookController;
import com.evnorio.guidaevai.network.gsonservice.DataLizer;
import com.evnorio.guidaevai.network.retrofit.RetrofitClient;
import com.evnorio.guidaevai.utils.Utils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.Objects;

public class AccountController {
    public static final String TAG = AccountController.class.getSimpleName();

    /**
     * Preference keys; the account and the credentials are each kept as one JSON string under
     * these keys.
     */
    private static final String CURRENT_USER = "CURRENT_USER";
    private static final String CURRENT_CREDENTIALS = "CURRENT_CREDENTIALS";
    private static AccountController instance;
    private SharedPreferences prefs;
    private Account account;
    private Credentials credentials;
    /**
     * Emits each account passed to notifyUpdate; a PublishSubject only delivers to observers
     * subscribed at the moment of emission, so late subscribers get nothing from the past.
     */
    private PublishSubject<Account> publishSubject;

    private AccountController(Context context) {
        prefs = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        String tmpUser = prefs.getString(CURRENT_USER, "");
        // Gson returns null for an empty string, so a missing key leads to the guest fallback
        // below.
        account = DataLizer.getGson().fromJson(tmpUser, Account.class);
        if (account == null) {
            // The guest fallback lives only in memory until saveCurrent writes an account to
            // preferences.
            account = createOfflineAccount(context,"Utente");
        }
        String tmpCredential = prefs.getString(CURRENT_CREDENTIALS, "");
        credentials = DataLizer.getGson().fromJson(tmpCredential, Credentials.class);
        if (credentials == null) {
            credentials = new Credentials();
        }
        publishSubject = PublishSubject.create();
    }

    /**
     * Only the first call creates the instance; later calls ignore their context, and a null
     * context is rejected only while no instance exists yet.
     */
    public static void init(Context context) {
        if (instance == null) {
            if (context == null) {
                throw new IllegalArgumentException("Non-null context required");
            }
            instance = new AccountController(context);
        }
    }

    public static AccountController getInstance() {
        return Objects.requireNonNull(instance, "AccountController call before : init(context)");
    }


    public Account getCurrentUser() {
        Objects.requireNonNull(instance, "AccountController call before : init(context)");
        return account;
    }

    public Credentials getCredentials() {
        return credentials;
    }

    /**
     * Mutates the existing Credentials object in place, so references returned earlier by
     * getCredentials see the new values, then persists it asynchronously with apply.
     */
    public void setCredentials(String mail, String password) {
        credentials.setUsername(mail);
        credentials.setPassword(password);
        SharedPreferences.Editor preferencesEditor = prefs.edit();
        preferencesEditor.putString(CURRENT_CREDENTIALS,
                DataLizer.getGson().toJson(credentials));
        preferencesEditor.apply();
    }

    public void saveCurrent(Account account) {
        this.account = account;
        // The in-memory account is replaced first; its advertising flags are then forwarded, and
        // ENABLE_ADV or DISABLE_ADV is published on the application bus for listeners.
        AdvertisingController.getInstance().setAdvertisingSchool(this.account.isAdvActive());
        AdvertisingController.getInstance().setAcceptedMarketing(this.account.isAcceptedMarketing());
        if(this.account.isAdvActive()){
            ApplicationBusController.getInstance().onNext(ApplicationBusController.ENABLE_ADV);
        }else{
            ApplicationBusController.getInstance().onNext(ApplicationBusController.DISABLE_ADV);
        }

        // A stored nearest school is cleared once the account has bought video or has video state
        // 1 or 2; an empty value skips the check.
        if (SharedController.getInstance().nearestSchool.length() > 0) {
            if ((this.account.isHasVideoBought() || this.account.getVideoState() == 1 || this.account.getVideoState() == 2)) {
                SharedController.getInstance().nearestSchool = "";
                SharedController.getInstance().save();
            }
        }

        SharedPreferences.Editor preferencesEditor = prefs.edit();
        preferencesEditor.putString(CURRENT_USER, DataLizer.getGson().toJson(account));
        preferencesEditor.apply();

        // School data is forwarded only when present; a null school leaves the previous
        // zero-pensieri flag and stored school untouched.
        if (account.getSchool() != null) {
            AdvertisingController.getInstance().setZeroPensieriSchool(account.getSchool().isHasZeroPensieriEnabled());
            School.write(account.getSchool());
        }
    }

    /**
     * Removes every key of this controller's preferences synchronously with commit; the in-memory
     * account and credentials keep their values.
     */
    public void clear() {
        SharedPreferences.Editor preferencesEditor = prefs.edit();
        preferencesEditor.clear();
        preferencesEditor.commit();
    }


    /**
     * Operazioni da effettuare al logout
     */
    public Single<Boolean> logoutData(int realmConfigType, String codeLanguage) {
        // Runs the whole teardown on the io scheduler and delivers true on the main thread; an
        // exception from any step stops the steps after it and reaches the subscriber as an error.
        return Single.create((SingleEmitter<Boolean> emitter) -> {
            RetrofitClient.getClient().deleteToken();
            OneSignal.deleteTag("id");
            clear();
            SharedController.getInstance().clear();
            // The language code is written after SharedController.clear so it survives the logout;
            // a null code leaves it cleared.
            if (codeLanguage != null) {
                SharedController.getInstance().languageCode = codeLanguage;
                SharedController.getInstance().save();
            }
            FacebookController.getInstance().logout();
            AdvertisingController.getInstance().invalidateAdvertising();
            GamificationMC.getInstance().clear();
            PollController.getInstance().clear();
            Chat.delete();
            Message.delete();
            SheetManager.delete();
            ItemQuizzes.delete();
            Driving.delete();
            Poll.delete();
            Quiz.resetNumberExtraction();
            RealmConfigController.getInstance().setCurrentRealmConfig(realmConfigType, codeLanguage);
            Video.deleteVideoConfiguration();
            emitter.onSuccess(true);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /*
        Metodo che definisce un ospite
     */
    public Account createOfflineAccount(Context context, String name) {
        // Guest identity: id 0, guest flag set and license type id 11, with email and password
        // derived from Utils.getAndroidId.
        Account guestUser = new Account();
        guestUser.setId(0);
        guestUser.setName(name);
        guestUser.setEmail(getAnonynousEmail(context));
        guestUser.setPassword(getAnonynousPassword(context));
        guestUser.setGuest(true);
        LicenseType licenseType = new LicenseType();
        licenseType.setId(11);
        guestUser.setLicenseType(licenseType);
        return guestUser;
    }

    /*
        Anonymous Email
    */
    private String getAnonynousEmail(Context context) {
        // For example an Android id of abc123 gives abc123aguest@driving-app.example.
        return Utils.getAndroidId(context) + "a" + "guest@driving-app.example";
    }


    /*
        Annonymous Password
    */
    private String getAnonynousPassword(Context context) {
        // Needs an id of at least 8 characters, otherwise substring throws
        // StringIndexOutOfBoundsException.
        return Utils.getAndroidId(context).substring(0, 8);
    }

    public void notifyUpdate(Account account) {
        try {
            // A NullPointerException raised inside saveCurrent is swallowed so subscribers are
            // still notified with the same account, even if the save stopped partway.
            saveCurrent(account);
        } catch (NullPointerException e) {
            //ignore
        }
        getPublishSubject().onNext(account);
    }

    public PublishSubject<Account> getPublishSubject() {
        if (publishSubject == null){
            publishSubject = PublishSubject.create();
        }
        return publishSubject;
    }
}

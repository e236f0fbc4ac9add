/*
 * Selects the encrypted Realm database that matches a licence type and optional language, and
 * offers static helpers that write to or clear whichever database is currently the default. The
 * constructor fills two lookup tables, then picks the first database through
 * setCurrentRealmConfig. That method builds a database name, copies the bundled asset of that name
 * into the app's files directory on first use, and installs the configuration as Realm's default.
 * Configurations are cached by name, so switching back to a database reuses the earlier one. init
 * must run before getInstance, which otherwise throws.
 */
package com.evnorio.guidaevai.controller;

import android.content.Context;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evnorio.guidaevai.data.managers.RealmMigrationManager;
import com.evnorio.guidaevai.utils.GResponder;
import com.evnorio.guidaevai.utils.Utils;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class RealmConfigController {

    private static RealmConfigController        instance;

    private final String           TAG                     = "RealmConfigController";

    private Context                context;
    /**
     * Several types map to the same name and therefore share one database file.
     */
    private Map<Integer, String>            licenseTypeMap          = new HashMap<> ();
    /**
     * Keys are full database names, including any language suffix.
     */
    private Map<String, RealmConfiguration> realmConfigurationMap   = new HashMap<> ();
    /**
     * Only these licence types have language variants; the language code is ignored for every
     * other type.
     */
    private List<Integer>                   availableLanguageTypes  = new ArrayList<> ();

    /**
     * A code outside this list leaves the database name without a suffix.
     */
    private String[]                        languages               = new String[]{"es","fr","de","en"};

    private RealmConfiguration currentConfig ;

    /**
     * Realm.init comes first because configurations are built from here on. The tables must be
     * filled before setCurrentRealmConfig reads them.
     */
    private RealmConfigController(Context context, int licenseType,String languageCode) {
        this.context = context;
        Realm.init(context);
        licenseTypeMap.put(11, "AB");
        licenseTypeMap.put(13, "AM");
        licenseTypeMap.put(14, "C");
        licenseTypeMap.put(15, "C");
        licenseTypeMap.put(18, "C");
        licenseTypeMap.put(19, "C");
        licenseTypeMap.put(16, "D");
        licenseTypeMap.put(17, "D");
        licenseTypeMap.put(20, "D");
        licenseTypeMap.put(21, "CQC");
        licenseTypeMap.put(22, "CQC");
        licenseTypeMap.put(23, "CQC");
        licenseTypeMap.put(26, "CQC");
        licenseTypeMap.put(25, "CQC");
        licenseTypeMap.put(29, "CQC");
        licenseTypeMap.put(30, "CQC");
        licenseTypeMap.put(31, "CQC");
        licenseTypeMap.put(32, "CQC");
        licenseTypeMap.put(33, "CQC");


        licenseTypeMap.put(24, "KA_KB");

        licenseTypeMap.put(4, "REVISION_AB");
        licenseTypeMap.put(5, "REVISION_AM");
        licenseTypeMap.put(6, "REVISION_C");
        licenseTypeMap.put(7, "REVISION_C");
        licenseTypeMap.put(10, "REVISION_D");
        licenseTypeMap.put(8, "REVISION_CQC");
        licenseTypeMap.put(9, "REVISION_CQC");



        availableLanguageTypes.add(11);
        availableLanguageTypes.add(14);
        availableLanguageTypes.add(15);
        availableLanguageTypes.add(18);
        availableLanguageTypes.add(19);
        availableLanguageTypes.add(16);
        availableLanguageTypes.add(17);
        availableLanguageTypes.add(20);
        availableLanguageTypes.add(21);
        availableLanguageTypes.add(22);
        availableLanguageTypes.add(23);

        setCurrentRealmConfig(licenseType,languageCode);

    }

    /**
     * Throws NullPointerException with a hint when init has not run.
     */
    public static RealmConfigController getInstance() {
        Objects.requireNonNull(instance, "Call before : RealmConfigurationController init(context)");

        return instance;
    }

    /**
     * Only the first call has effect; later calls keep the first context and do not switch
     * databases.
     */
    public static void init(Context context, int licenseType, String languageCode) {
        if (instance == null) {
            instance = new RealmConfigController(context, licenseType,languageCode);
        }
    }



    public void setCurrentRealmConfig(int licenseType){
        setCurrentRealmConfig(licenseType,null);
    }

    /**
     * A licence type of 0 falls back to 11. A suffix is added only when the code is listed and the
     * type allows variants. Type 14 with "fr" becomes "C_fr", type 13 with "fr" stays "AM", and
     * type 14 with "it" stays "C". The previous default is removed before the new one is set.
     */
    public void setCurrentRealmConfig(int licenseType, String languageCode) {

        if(licenseType==0){
            licenseType = 11;
        }

        if(currentConfig!=null){
            Realm.removeDefaultConfiguration();
        }

        String licenseTypeName = licenseTypeMap.get(licenseType);

        if(languageCode!=null&&
                Arrays.asList(languages).contains(languageCode) && availableLanguageTypes.contains(licenseType)){
            licenseTypeName +="_"+languageCode;
        }

        // A cached name skips both the file check and the builder.
        if(realmConfigurationMap.containsKey(licenseTypeName)){
            currentConfig = realmConfigurationMap.get(licenseTypeName);
        }else {
            // The directory and the name together point Realm at the file that
            // getAndCopyFromAssets placed in the files directory under the same name. The
            // migration runs when that file's schema version is below 19.
            currentConfig = new RealmConfiguration.Builder()
                    .directory(getAndCopyFromAssets(licenseTypeName))
                    .name(licenseTypeName)
                    .encryptionKey(Utils.getByteKey("DB_ENCRYPTION_KEY_PLACEHOLDER"))
                    .schemaVersion(19)
                    .migration(new RealmMigrationManager())
                    .build();

            realmConfigurationMap.put(licenseTypeName,currentConfig);
        }
        Realm.setDefaultConfiguration(currentConfig);

    }

    /**
     * Returns the files directory rather than the file, because Realm takes the directory and the
     * name separately. The asset is copied only when no file of that name exists, so a database
     * already on disk is never overwritten.
     */
    private File getAndCopyFromAssets(String licenseTypeName) {

        File dir = new File(context.getFilesDir().getPath());

        FirebaseCrashlytics.getInstance().log("License Type: " + licenseTypeName);

        boolean copy = false;
        String filePath = context.getFilesDir().getPath() + "/" + licenseTypeName;
        File myFile = new File(filePath);
        if (!myFile.exists()) {
            copy = true;
        }
        if (copy) {
            try {
                copy(licenseTypeName);
            } catch (IOException e) {
                dir = new File("file:///android_asset");
            }
        }

        return dir;
    }

    /**
     * Streams the asset of the same name into the files directory in 1024-byte chunks until read
     * returns no more bytes.
     */
    private void copy(String licenseType) throws IOException {
        Log.e(TAG, "copy: licenseType" + licenseType);
        InputStream in = context.getAssets().open(licenseType);

        String filePath = context.getFilesDir().getPath() + "/" + licenseType;

        OutputStream out = new FileOutputStream(filePath);
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
        }
        out.flush();
        out.close();
        in.close();
    }

    /**
     * Update collection
     * @param models collectionModels
     * @return collection
     */
    public static <E extends RealmModel> List<E> update(Iterable<E> models) {

        // Opens the default instance, which is whatever setCurrentRealmConfig last installed, so
        // the write goes to the current licence database.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        // Objects with a matching primary key are updated and the others are inserted.
        List<E> modelsCopy = realm.copyToRealmOrUpdate(models);

        realm.commitTransaction();
        realm.close();

        return modelsCopy;

    }

    /**
     * Update single object
     * @param model object
     * @return object model
     */
    public static <E extends RealmModel> E update(E model) {

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        E modelCopy = realm.copyToRealmOrUpdate(model);

        realm.commitTransaction();
        realm.close();

        return modelCopy;

    }

    /**
     * Update collection ASYNC
     * @param models collectionModel
     */
    public static <E extends RealmModel> void update(final List<E> models, final GResponder<Boolean> responder) {
        // The copy runs on a background thread; only a success callback is passed, and it calls
        // the responder with true.
        Realm
                .getDefaultInstance()
                .executeTransactionAsync(realm -> realm.copyToRealmOrUpdate(models),
                        () -> responder.onResponse(true));
    }

    /**
     * Delete all objects
     * @param model class
     */
    public static void delete(Class<? extends RealmModel> model) {

        // Deletes every stored object of the given class from the current default database in one
        // transaction.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(model).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();

    }


}

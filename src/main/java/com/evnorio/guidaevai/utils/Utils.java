package com.evnorio.guidaevai.utils;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Static helpers: device id, hashes, the database key, installed-package checks and YouTube links.
 */
public class Utils {

    private static final String PREFS = "utils";
    private static final String KEY_INSTALLATION_ID = "installation_id";

    /**
     * Towns where the local promo is offered, name to {latitude, longitude}.
     */
    public static final Map<String, double[]> townCoordinates;

    static {
        Map<String, double[]> towns = new LinkedHashMap<>();
        towns.put("Roma", new double[]{41.9028, 12.4964});
        towns.put("Milano", new double[]{45.4642, 9.1900});
        towns.put("Napoli", new double[]{40.8518, 14.2681});
        towns.put("Torino", new double[]{45.0703, 7.6869});
        towns.put("Bologna", new double[]{44.4949, 11.3426});
        townCoordinates = Collections.unmodifiableMap(towns);
    }

    /**
     * The device's ANDROID_ID; when the system gives none (or one too short), a random id created
     * once and kept in the app's preferences.
     */
    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id != null && id.length() >= 8) {
            return id;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        id = prefs.getString(KEY_INSTALLATION_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            prefs.edit().putString(KEY_INSTALLATION_ID, id).apply();
        }
        return id;
    }

    /**
     * 64-byte key for the encrypted database, the SHA-512 digest of the given text.
     */
    public static byte[] getByteKey(String value) {
        return digest("SHA-512", value);
    }

    /**
     * Lower-case hexadecimal MD5 of the text (32 characters).
     */
    public static String md5(String value) {
        byte[] hash = digest("MD5", value);
        StringBuilder sb = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private static byte[] digest(String algorithm, String value) {
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            return md.digest((value == null ? "" : value).getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(algorithm + " not available", e);
        }
    }

    /**
     * True when a package with this name is installed.
     */
    public static boolean isPackageExisted(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the video in the YouTube app from startSec seconds; without the app it opens the
     * browser instead.
     *
     * @return true when the YouTube app was started, false when the browser was used
     */
    public static boolean watchYoutubeVideo(Context context, String code, int startSec) {
        Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + code + "?t=" + startSec));
        appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(appIntent);
            return true;
        } catch (ActivityNotFoundException e) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.youtube.com/watch?v=" + code + "&t=" + startSec + "s"));
            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(webIntent);
            } catch (ActivityNotFoundException ignored) {
                // no browser either: nothing opens
            }
            return false;
        }
    }
}

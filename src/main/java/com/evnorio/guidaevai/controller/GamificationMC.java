/*
 * Keeps eleven achievement flags in one shared instance, loads them from private preferences when
 * built, and works out which ones the user has newly earned. calculateUserProgres derives the P
 * flags and the weekly B1 flag from Realm counts of sheets and quizzes for one licence type,
 * collects the keys first reached in that run and persists all flags; rxCalculateUserProgres runs
 * it off the main thread. Other B flags are set by callers or read from the account and videos.
 * Each key also maps to five strings used for dialogs and for a shareable badge image. init must
 * run before getInstance.
 */
package com.evnorio.guidaevai.controller;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

import androidx.core.content.ContextCompat;

import com.facebook.share.model.SharePhoto;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.data.models.realm.Quiz;
import com.evnorio.guidaevai.data.models.realm.School;
import com.evnorio.guidaevai.data.models.realm.Sheet;
import com.evnorio.guidaevai.data.models.realm.Video;
import com.evnorio.guidaevai.utils.BitmapUtils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class GamificationMC {
    /**
     * Each key names one achievement and serves as the key in progresMap, in progresDialog and in
     * the preferences file alike.
     */
    public static final String P1 = "P1";
    public static final String P2 = "P2";
    public static final String P3 = "P3";
    public static final String P4 = "P4";
    public static final String P5 = "P5";
    public static final String P6 = "P6";
    public static final String B1 = "B1";
    public static final String B2 = "B2";
    public static final String B3 = "B3";
    public static final String B4 = "B4";
    public static final String B5 = "B5";

    /**
     * Created by the first init call that gets a non-null context, and returned by getInstance
     * from then on.
     */
    private static GamificationMC instance;
    private SharedPreferences preferences;

    /**
     * Earned state per key. All eleven keys are put in the constructor, so looking up an unknown
     * key returns null, and unboxing that null throws NullPointerException.
     */
    private Map<String, Boolean> progresMap = new HashMap<>();
    /**
     * Five strings per key, read by index: 0 is the new-progress title, 1 the new-progress text, 2
     * the text while not earned, 3 the text once earned, and 4 the share text with an optional __
     * line break.
     */
    private Map<String, String[]> progresDialog = new HashMap<>();
    /**
     * Keys first found earned during the current calculateUserProgres run; the list is cleared at
     * the start of each run.
     */
    private List<String> newProgresList = new ArrayList<>();

    private GamificationMC(Context context) {
        preferences = context.getSharedPreferences("GamificationManager", Context.MODE_PRIVATE);
        progresMap.put(P1, false);
        progresMap.put(P2, false);
        progresMap.put(P3, false);
        progresMap.put(P4, false);
        progresMap.put(P5, false);
        progresMap.put(P6, false);
        progresMap.put(B1, false);
        progresMap.put(B2, false);
        progresMap.put(B3, false);
        progresMap.put(B4, false);
        progresMap.put(B5, false);
        progresDialog.put(P1, new String[]{context.getString(R.string.P1_1), context.getString(R.string.P1_2), context.getString(R.string.P1_3), context.getString(R.string.P1_4), context.getString(R.string.P1_5)});
        progresDialog.put(P2, new String[]{context.getString(R.string.P2_1), context.getString(R.string.P2_2), context.getString(R.string.P2_3), context.getString(R.string.P2_4), context.getString(R.string.P2_5)});
        progresDialog.put(P3, new String[]{context.getString(R.string.P3_1), context.getString(R.string.P3_2), context.getString(R.string.P3_3), context.getString(R.string.P3_4), context.getString(R.string.P3_5)});
        progresDialog.put(P4, new String[]{context.getString(R.string.P4_1), context.getString(R.string.P4_2), context.getString(R.string.P4_3), context.getString(R.string.P4_4), context.getString(R.string.P4_5)});
        progresDialog.put(P5, new String[]{context.getString(R.string.P5_1), context.getString(R.string.P5_2), context.getString(R.string.P5_3), context.getString(R.string.P5_4), context.getString(R.string.P5_5)});
        progresDialog.put(P6, new String[]{context.getString(R.string.P6_1), context.getString(R.string.P6_2), context.getString(R.string.P6_3), context.getString(R.string.P6_4), context.getString(R.string.P6_5)});
        progresDialog.put(B1, new String[]{context.getString(R.string.B1_1), context.getString(R.string.B1_2), context.getString(R.string.B1_3), context.getString(R.string.B1_4), context.getString(R.string.B1_5)});
        progresDialog.put(B2, new String[]{context.getString(R.string.B2_1), context.getString(R.string.B2_2), context.getString(R.string.B2_3), context.getString(R.string.B2_4), context.getString(R.string.B2_5)});
        progresDialog.put(B3, new String[]{context.getString(R.string.B3_1), context.getString(R.string.B3_2), context.getString(R.string.B3_3), context.getString(R.string.B3_4), context.getString(R.string.B3_5)});
        progresDialog.put(B4, new String[]{context.getString(R.string.B4_1), context.getString(R.string.B4_2), context.getString(R.string.B4_3), context.getString(R.string.B4_4), context.getString(R.string.B4_5)});
        progresDialog.put(B5, new String[]{context.getString(R.string.B5_1), context.getString(R.string.B5_2), context.getString(R.string.B5_3), context.getString(R.string.B5_4), context.getString(R.string.B5_5)});

        // Overwrites each default with the stored value. A put on an existing key changes no
        // structure, so iterating the entry set at the same time is allowed; a key that was never
        // saved stays false.
        for (Map.Entry<String, Boolean> progres : progresMap.entrySet()) {
            String key = progres.getKey();
            progresMap.put(key, preferences.getBoolean(key, false));
        }
    }

    /**
     * MUST BE CALLED FIRST
     */
    public static void init(Context context) {
        // Only the first call builds the singleton; later calls return at once and ignore their
        // context, even a null one.
        if (instance == null) {
            if (context == null) {
                throw new IllegalArgumentException("Non-null context required");
            }
            instance = new GamificationMC(context);
        }
    }

    public static GamificationMC getInstance() {
        // Throws NullPointerException with this message when init has not run yet.
        Objects.requireNonNull(instance, "GamificationManager call before : init(context)");
        return instance;
    }

    private GamificationMC() {
    }

    /**
     * Resets every flag to false and writes them all, so the reset survives restarts.
     */
    public void clear() {
        for (Map.Entry<String, Boolean> progres : progresMap.entrySet()) {
            progres.setValue(false);
        }
        save();
    }

    /**
     * Writes every flag, including ones changed without saving, such as B3 and B4. apply updates
     * the in-memory preferences at once and writes to disk in the background.
     */
    public void save() {
        SharedPreferences.Editor editor = preferences.edit();
        for (Map.Entry<String, Boolean> progres : progresMap.entrySet()) {
            editor.putBoolean(progres.getKey(), progres.getValue());
        }
        editor.apply();
    }

    /**
     * Once P1 is stored as earned, returns true without querying. Otherwise it is true when at
     * least one sheet exists for the licence type, and the key is then added to newProgresList so
     * that only first-time gains are reported. It does not set progresMap itself;
     * calculateUserProgres does.
     */
    private boolean getP1(int licenseType) {
        boolean progress = progresMap.get(P1);
        if (!progress) {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            long howManySheets = realm
                    .where(Sheet.class)
                    .equalTo("licenseType", licenseType)
                    .count();

            realm.commitTransaction();
            realm.close();

            progress = howManySheets > 0;
            if (progress) {
                newProgresList.add(P1);
            }
        }
        return progress;
    }

    /**
     * Earned when the quizzes with numberExtraction above zero reach a tenth of all quizzes for
     * the licence type.
     */
    private boolean getP2(int licenseType) {
        boolean progress = progresMap.get(P2);
        if (!progress) {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            long numberOfQuizzes = realm
                    .where(Quiz.class)
                    .equalTo("licenseType", licenseType)
                    .count();

            long numberOfDoneQuizzes = realm
                    .where(Quiz.class)
                    .equalTo("licenseType", licenseType)
                    .greaterThan("numberExtraction", 0)
                    .count();
            // The product is truncated: 25 quizzes give 2.5 and so 2, while any total below 10
            // gives 0, which makes the final test true even with no quiz done.
            int minDoneQuizzes = Double.valueOf(numberOfQuizzes * 0.1).intValue();
            realm.commitTransaction();
            realm.close();

            progress = numberOfDoneQuizzes >= minDoneQuizzes;
            if (progress) {
                newProgresList.add(P2);
            }
        }
        return progress;
    }

    /**
     * Earned once any sheet for the licence type has passed set to true.
     */
    private boolean getP3(int licenseType) {
        boolean progress = progresMap.get(P3);
        if (!progress) {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            long numberOfPassedSheets = realm
                    .where(Sheet.class)
                    .equalTo("licenseType", licenseType)
                    .equalTo("passed", true)
                    .count();
            realm.commitTransaction();
            realm.close();

            progress = numberOfPassedSheets > 0;
            if (progress) {
                newProgresList.add(P3);
            }
        }
        return progress;
    }

    /**
     * Same counting as getP2, but half of the quizzes must be done.
     */
    private boolean getP4(int licenseType) {
        boolean progress = progresMap.get(P4);
        if (!progress) {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            long numberOfQuizzes = realm
                    .where(Quiz.class)
                    .equalTo("licenseType", licenseType)
                    .count();

            long numberOfDoneQuizzes = realm
                    .where(Quiz.class)
                    .equalTo("licenseType", licenseType)
                    .greaterThan("numberExtraction", 0)
                    .count();
            // 25 quizzes give 12.5, truncated to 12 needed; a single quiz gives 0.
            int minDoneQuizzes = Double.valueOf(numberOfQuizzes * 0.5).intValue();
            realm.commitTransaction();
            realm.close();

            progress = numberOfDoneQuizzes >= minDoneQuizzes;
            if (progress) {
                newProgresList.add(P4);
            }
        }
        return progress;
    }

    /**
     * Earned once a passed sheet for the licence type also has numberErrorQuestion equal to 0.
     */
    private boolean getP5(int licenseType) {
        boolean progress = progresMap.get(P5);
        if (!progress) {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();

            long numberOfPassedSheets = realm
                    .where(Sheet.class)
                    .equalTo("licenseType", licenseType)
                    .equalTo("numberErrorQuestion", 0)
                    .equalTo("passed", true)
                    .count();

            realm.commitTransaction();
            realm.close();

            progress = numberOfPassedSheets > 0;
            if (progress) {
                newProgresList.add(P5);
            }
        }
        return progress;
    }

    /**
     * Earned when every quiz for the licence type has numberExtraction above zero.
     */
    private boolean getP6(int licenseType) {
        boolean progress = progresMap.get(P6);
        if (!progress) {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            long numberOfQuiz = realm
                    .where(Quiz.class)
                    .equalTo("licenseType", licenseType)
                    .count();

            long numberOfDoneQuizzes = realm
                    .where(Quiz.class)
                    .equalTo("licenseType", licenseType)
                    .greaterThan("numberExtraction", 0)
                    .count();

            realm.commitTransaction();
            realm.close();

            // With no quizzes both counts are 0, and 0 >= 0 holds, so the flag is earned.
            progress = numberOfDoneQuizzes >= numberOfQuiz;
            if (progress) {
                newProgresList.add(P6);
            }
        }
        return progress;
    }

    /**
     * Earned when executed sheets ended in each of the seven 24-hour windows counting back from
     * now. This is a rolling week, not calendar days.
     */
    private boolean getB1(int licenseType) {
        boolean progress = progresMap.get(B1);
        if (!progress) {
            // 604,800,000 ms, which still fits in int arithmetic before it is widened to long.
            long sevenDays = 7 * 24 * 60 * 60 * 1000;
            Date today = new Date();
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();

            // Only sheets ending inside the last seven days are fetched, so the loop below scans a
            // smaller list.
            List<Sheet> sheetList = realm
                    .where(Sheet.class)
                    .equalTo("licenseType", licenseType)
                    .equalTo("executed", true)
                    .greaterThan("endDate", new Date(today.getTime() - sevenDays))
                    .sort("endDate")
                    .findAll();

            progress = true;
            // Window i runs from (i+1) days before now, exclusive, to i days before now,
            // inclusive, so i = 0 is the last 24 hours. The first window with no sheet stops the
            // loop with false.
            for (int i = 0; i < 7; i++) {
                boolean b = false;
                for (Sheet s : sheetList) {
                    if (today.getTime() - ((i + 1) * (24 * 60 * 60 * 1000)) < s.getEndDate().getTime() &&
                            today.getTime() - ((i) * (24 * 60 * 60 * 1000)) >= s.getEndDate().getTime()) {
                        b = true;
                        break;
                    }
                }
                if (!b) {
                    progress = false;
                    break;
                }
            }

            // The loop runs before the realm closes because Realm query results cannot be read
            // after close.
            realm.commitTransaction();
            realm.close();

            if (progress) {
                newProgresList.add(B1);
            }
        }
        return progress;
    }

    /**
     * Sets B2 from outside and persists it at once; nothing in this class computes B2.
     */
    public void setB2(boolean b) {
        progresMap.put(B2, b);
        save();
    }

    /**
     * Public and not called by calculateUserProgres. The flag changes in memory only when videos
     * exist, becoming true once all are watched. It is never added to newProgresList and is
     * persisted only by a later save.
     */
    public boolean getB3(int licenseType) {
        boolean progress = progresMap.get(B3);
        if (!progress) {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            long numberOfVideos = realm
                    .where(Video.class)
                    .equalTo("licenseType", licenseType)
                    .count();

            long numberOfVideosWatched = realm
                    .where(Video.class)
                    .equalTo("licenseType", licenseType)
                    .equalTo("isWatched", true)
                    .count();
            if (numberOfVideos > 0) {
                progress = numberOfVideos == numberOfVideosWatched;
                progresMap.put(B3, progress);
            }
            realm.commitTransaction();
            realm.close();
        }
        return progress;
    }

    /**
     * Recomputed on every call whatever the stored value: true when the current user's school has
     * a positive id. Any exception along the chain, such as a null school, gives false. Not
     * persisted until save runs.
     */
    public boolean getB4() {
        boolean progress;
        try {
            progress = AccountController.getInstance().getCurrentUser().getSchool().getId() > 0;
        } catch (Exception e) {
            progress = false;
        }
        progresMap.put(B4, progress);
        return progress;
    }

    /**
     * Changed only through setB5, which also persists it.
     */
    public boolean getB5() {
        return progresMap.get(B5);
    }

    public void setB5(boolean b) {
        progresMap.put(B5, b);
        save();
    }

    /**
     * Renders a 2048 by 2048 badge picture for the key on the io scheduler and emits it on the
     * main thread. It has an orange background, a white band over the bottom 220 pixels holding
     * the app logo, the badge icon near the top, centred white text lines and, for a school
     * account, the school icon and name.
     */
    public Single<SharePhoto> buildShareImage(Context context, String Bkey) {
        return Single.<SharePhoto>create(source -> {
            School school = AccountController.getInstance().getCurrentUser().getSchool();

            int color = ContextCompat.getColor(context, R.color.orange500);
            Bitmap b = Bitmap.createBitmap(2048, 2048, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);

            Rect background = new Rect(0, 0, 2048, 2048);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);
            c.drawRect(background, paint);

            Rect logo = new Rect(0, 1828, 2048, 2048);
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setColor(Color.WHITE);
            c.drawRect(logo, p);

            int size = 576;
            // The badge drawable is looked up by name: the lowercase key plus _on. getIdentifier
            // returns 0 when no such drawable exists.
            int res = context.getResources().getIdentifier(Bkey.toLowerCase() + "_on", "drawable", context.getPackageName());
            // An x offset of 1024 - 288 = 736 centres the 576-pixel icon, which spans y 128 to
            // 704.
            c.drawBitmap(BitmapUtils.createScaledBitmap(context, res, size, size), 2048 / 2 - size / 2, 128, null);

            String title = context.getString(R.string.badge_acquired);
            int offyL = 832;
            Rect yBound = new Rect();
            TextPaint pText = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            pText.setTextSize(88);
            pText.getTextBounds(title, 0, title.length(), yBound);
            pText.setColor(Color.WHITE);
            // Text is centred by subtracting half its measured width from 1024; the y value is the
            // text baseline.
            c.drawText(title, 2048 / 2 - Math.abs(yBound.width()) / 2, offyL, pText);

            title = GamificationMC.getInstance().getTextFacebook(Bkey);
            // The share text splits on __ into the lines drawn below at baselines 984 and 1104.
            String[] titles = title.split("__");
            offyL = 984;
            yBound = new Rect();
            pText = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            pText.setTextSize(88);
            pText.getTextBounds(titles[0], 0, titles[0].length(), yBound);
            pText.setColor(Color.WHITE);
            c.drawText(titles[0], 2048 / 2 - Math.abs(yBound.width()) / 2, offyL, pText);

            // Without __ the array has one element, so titles[1] throws; the exception is
            // swallowed and only a single line is drawn.
            try {
                offyL = 1104;
                yBound = new Rect();
                pText = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                pText.setTextSize(88);
                pText.getTextBounds(titles[1], 0, titles[1].length(), yBound);
                pText.setColor(Color.WHITE);
                c.drawText(titles[1], 2048 / 2 - Math.abs(yBound.width()) / 2, offyL, pText);
            } catch (Exception ignored) {
            }

            // (2048 - 870) / 2 = 589 centres the logo, and 1860 + 156 = 2016 keeps it inside the
            // white band that starts at 1828.
            int sizeLogo = 870;
            int offsetx = 589;
            int offsety = 1860;
            c.drawBitmap(BitmapUtils.createScaledBitmap(context, R.drawable.logo_gev_badge, sizeLogo, 156), offsetx, offsety, null);

            // The icon sits at x 32, y 1645, ending at 1741, just above the white band. The name
            // starts 32 pixels after the icon, at x 160, with baseline 1725.
            if (school != null && school.getId() > 0) {
                offsetx = 32;
                offsety = 1645;
                int sizeScaled = 96;
                c.drawBitmap(BitmapUtils.createScaledBitmap(context, R.drawable.ic_schooldrive, sizeScaled, sizeScaled), offsetx, offsety, null);
                pText = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                pText.setTextSize(88);
                pText.setColor(Color.WHITE);
                c.drawText(school.getName(), offsetx + sizeScaled + 32, offsety + 80, pText);
            }

            SharePhoto sharePhoto = new SharePhoto.Builder()
                    .setBitmap(b)
                    .setUserGenerated(false)
                    .build();

            source.onSuccess(sharePhoto);

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * P1 gates all other P flags. P2, P4 and P6 must be reached in that order, P3 and P5 need only
     * P1, and B1 is checked independently. Each getter returns true early for a flag already
     * earned, so a chain resumes where it stopped. All flags are saved at the end.
     */
    private void calculateUserProgres(int licenseType) {
        // Clearing first makes the list hold only keys newly earned in this run.
        newProgresList.clear();
        if (getP1(licenseType)) {
            progresMap.put(P1, true);
            if (getP2(licenseType)) {
                progresMap.put(P2, true);
                if (getP4(licenseType)) {
                    progresMap.put(P4, true);
                    if (getP6(licenseType)) {
                        progresMap.put(P6, true);
                    }
                }
            }
            if (getP3(licenseType)) {
                progresMap.put(P3, true);
            }
            if (getP5(licenseType)) {
                progresMap.put(P5, true);
            }
        }
        if (getB1(licenseType)) {
            progresMap.put(B1, true);
        }
        save();
    }

    public Single<List<String>> rxCalculateUserProgres(int licenseType) {
        return Single.create((SingleEmitter<List<String>> source) -> {
            calculateUserProgres(licenseType);
            // The emitted list is the shared field itself, not a copy, so the next calculation
            // clears and refills what subscribers received.
            source.onSuccess(newProgresList);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reads the in-memory flag without recomputing it.
     */
    public boolean isAvailable(String key) {
        return progresMap.get(key);
    }

    public String getTextDialog(String key) {
        return progresMap.get(key) ? progresDialog.get(key)[3] : progresDialog.get(key)[2];
    }

    public String getTitleNewProgressDialog(String key) {
        return progresDialog.get(key)[0];
    }

    public String getTextNewProgressDialog(String key) {
        return progresDialog.get(key)[1];
    }

    private String getTextFacebook(String key) {
        return progresDialog.get(key)[4];
    }
}

/*
 * Keeps the app's remote configuration in a private SharedPreferences file and mirrors it into
 * public fields that other components read through the singleton. init must run once with a
 * Context first: the constructor opens the preferences and calls refresh, which copies each known
 * key into its field, with a fallback default when the key is absent. load fetches a list of
 * Config entries from RetroConfigController. Inside the stream's map step, updateConfigs writes
 * each entry to the preferences according to its type code, calls refresh again and passes the
 * same list on to the caller's observer. The preferences file holds the data, and the fields are a
 * snapshot of it as of the last refresh.
 */
package com.evnorio.guidaevai.controller;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evnorio.guidaevai.data.models.noRealm.Config;
import com.evnorio.guidaevai.network.retroController.RetroConfigController;

import io.reactivex.Observer;

import java.util.List;

/**
 * Controller che permette di condividere le configurazioni dell'applicazione
 * con tutti i componenti che lo utilizzano
 */
public class ConfigController {


    public static final String SHOW_ON_START_NOTIFICATION = "show_on_start_notification";
    public static final String START_NOTIFICATION_TITLE = "start_notification_title";
    public static final String START_NOTIFICATION_DESCRIPTION = "start_notification_description";
    public static final String START_NOTIFICATION_LINK = "start_notification_link";
    public static final String IN_APP_MODAL = "in_app_modal";
    public static final String FINANCING_LINK_PARAM = "financing_link_param";
    public static final String HOME_CIRCLE_BUTTON_TEXT = "home_circle_button_text";

    private static final String TAG = "ConfigController";

    /**
     * refresh only finds a value whose cfg.key equals one of these strings exactly, because
     * updateConfigs stores every entry under cfg.key unchanged.
     */
    private static final String KEY_START_TIMESTAMP = "contest_start_timestamp";
    private static final String KEY_CLOSE_TIMESTAMP = "contest_close_timestamp";
    private static final String KEY_END_TIMESTAMP = "contest_end_timestamp";
    private static final String KEY_CONTEST_BANNER = "contest_banner_image";
    private static final String KEY_CONTEST_CARD = "contest_card_image";
    private static final String KEY_CONTEST_CARD_COUNTDOWN = "contest_card_countdown_image";
    private static final String KEY_CONTEST_MESSAGE_CLOSED = "contest_message_closed";
    private static final String KEY_CONTEST_LANDING_URL = "contest_landing_url";

    private static final String KEY_ADV_INTERSTITIALS = "adv_interstitials";
    private static final String KEY_ADV_INTRO_INTERSTITIALS = "adv_intro_interstitials";

    private static final String KEY_GOOGLE_PROMO_BANNER_YTCODE = "key_google_promo_banner_ytcode";
    private static final String KEY_GOOGLE_PROMO_BANNER_YTCODE_VERTICAL = "key_google_promo_banner_ytcode_vertical";
    private static final String KEY_GOOGLE_PROMO_BANNER_START_SEC = "key_google_promo_banner_start_sec";
    private static final String KEY_GOOGLE_PROMO_START_TIMESTAMP = "key_google_promo_start_timestamp";
    private static final String KEY_GOOGLE_PROMO_END_TIMESTAMP = "key_google_promo_end_timestamp";
    private static final String KEY_GOOGLE_PROMO_BANNER_LINK = "key_google_promo_banner_link";
    /**
     * Used by refresh as the banner link only when the preferences hold no value for its key.
     */
    private static final String GOOGLE_PROMO_BANNER_LINK_DEFAULT = "https://search.app.goo.gl/?link=https%3A%2F%2Fassistant.google.com%2Fintl%2Fit_it%2Fplatforms%2Fphones%2F&apn=com.google.android.googlequicksearchbox&al=googleapp%3A%2F%2Fdeeplink%2F%3Fdata%3DCk0BDb3mGzBGAiEAvQCauNhKFvkOO3INUHE-R3mjRPxOIWcnv8MSjOJW-pcCIQD9TdR8XnHjVaJIhIeO8broHIeaViraSBGe91oGLhm1QBJgCg4IuPqyjwEQ_7_K84SjAhIAGg8KDQiBApqJ8dsEBAgBEgAiOwo5aHR0cHM6Ly9hc3Npc3RhbnQuZ29vZ2xlLmNvbS9pbnRsL2l0X2l0L3BsYXRmb3Jtcy9waG9uZXMv%26utm_source%3DIT_20190321_NL08&amv=300727608";
    private static final String KEY_GOOGLE_PROMO_VIDEO_OPEN_IN_APP = "key_google_promo_video_open_in_app";
    private static final String KEY_GOOGLE_PROMO_GIF = "key_google_promo_gif";

    private static final String KEY_ADV_FREE_COUNT = "key_adv_free_count";
    private static final String KEY_ADV_MIDDLE_COUNT = "key_adv_middle_count";
    private static final String KEY_ADV_MIDDLE_TIMES = "key_adv_middle_times";
    private static final String KEY_ADV_STANDARD_TIMES = "key_adv_standard_times";
    private static final String KEY_ADV_INTRO_FREE_COUNT = "key_adv_intro_free_count";
    private static final String KEY_ADV_INTRO_MIDDLE_COUNT = "key_adv_intro_middle_count";
    private static final String KEY_ADV_INTRO_MIDDLE_TIMES = "key_adv_intro_middle_times";
    private static final String KEY_ADV_INTRO_STANDARD_TIMES = "key_adv_intro_standard_times";

    /**
     * Banner app
     */
    private static final String KEY_PROMO_BANNER_IS_ACTIVE = "key_promo_banner_is_active";
    private static final String KEY_PROMO_BANNER_IMAGE = "key_promo_banner_image";
    private static final String KEY_PROMO_BANNER_LINK = "key_promo_banner_link";
    private static final String KEY_PROMO_BANNER_BACKGROUND_COLOR = "key_promo_banner_background_color";
    private static final String KEY_PROMO_SECTION_LINK = "key_promo_section_link";
    private static final String KEY_PROMO_IN_SCHOOL_LINK = "key_promo_in_school_link";
    private static final String KEY_PROMO_IN_SCHOOL_IMAGE = "key_promo_in_school_image";
    private static final String KEY_QUIZ_TAGBOOK_IMAGE = "key_quiz_tagbook_image";
    private static final String KEY_QUIZ_TAGBOOK_TEXT = "key_quiz_tagbook_text";
    private static final String KEY_QUIZ_TAGBOOK_CTA = "key_quiz_tagbook_cta";
    private static final String KEY_QUIZ_TAGBOOK_CTA_LINK = "key_quiz_tagbook_cta_link";

    /**
     * These are the codes carried in Config.type, and updateConfigs chooses the editor call by
     * them. Codes 3, 5 and 6, and any code not listed, all fall to the default branch and are
     * stored as text.
     */
    private static final int TYPE_BOOLEAN = 0;
    private static final int TYPE_INT = 1;
    private static final int TYPE_FLOAT = 2;
    private static final int TYPE_STRING = 3;
    private static final int TYPE_ARRAY_INT = 5;
    private static final int TYPE_ARRAY_STRING = 6;
    private static final int TYPE_LONG = 7;

    /**
     * Set once by init and returned by getInstance; it stays null until init has run with a
     * non-null context.
     */
    private static ConfigController instance;
    private SharedPreferences prefs;

    /**
     * Public snapshot fields that refresh overwrites from prefs, so anything assigned to them
     * directly lasts only until the next refresh.
     */
    public long startTimestamp;
    public long closeTimestamp;
    public long endTimestamp;
    public String bannerUrl;
    public String cardUrl;
    public String cardCountDownUrl;
    public String messageClosed;
    public String clickUrl;
    public int advFreeCount;
    public int advMiddleCount;
    public int advMiddleTimes;
    public int advStandardTimes;
    public int advIntroFreeCount;
    public int advIntroMiddleCount;
    public int advIntroMiddleTimes;
    public int advIntroStandardTimes;
    public String[] advInterstitials;
    public String[] advHomeInterstitials;
    public String googlePromoBannerYtcode;
    public int googlePromoBannerYtcodeStartSec;
    public String googlePromoBannerYtcodeVertical;
    public long googlePromoBannerStart;
    public long googlePromoBannerEnd;
    public String googlePromoBannerLink;
    public String googlePromoGif;
    public boolean googlePromoVideoOpenInApp;
    public boolean showPromoBanner;
    public String promoBannerImage;
    public String promoBannerLink;
    public String promoBannerBackgroundColor;
    public String promoSectionLink;
    public String promoInSchoolLink;
    public String promoInSchoolImage;
    public String quizTagbookImage;
    public String quizTagbookText;
    public String quizTagbookCta;
    public String quizTagbookCtaLink;


    private ConfigController(Context context) {


        Log.d(TAG, "ConfigController");
        // The file is opened in private mode, and refresh runs at once so the fields hold the last
        // saved configuration before any network load finishes.
        prefs = context.getSharedPreferences("ConfigController", Context.MODE_PRIVATE);
        refresh();

    }

    /**
     * Aggiorna i valori in memoria con quelli presenti nelle shared prefs
     */
    private void refresh() {

        // A getter throws ClassCastException when a key was saved with a different type than it is
        // read with here, for example an int key sent with a string type code. That exception is
        // recorded in Crashlytics, fields assigned before the failing line keep their new values,
        // and the rest keep their previous ones.
        try {
            /* Contest status */
            this.startTimestamp = prefs.getLong(KEY_START_TIMESTAMP, 0);
            this.closeTimestamp = prefs.getLong(KEY_CLOSE_TIMESTAMP, 0);
            this.endTimestamp = prefs.getLong(KEY_END_TIMESTAMP, 0);
            this.bannerUrl = prefs.getString(KEY_CONTEST_BANNER, "");
            this.cardUrl = prefs.getString(KEY_CONTEST_CARD, "");
            this.cardCountDownUrl = prefs.getString(KEY_CONTEST_CARD_COUNTDOWN, "");
            this.messageClosed = prefs.getString(KEY_CONTEST_MESSAGE_CLOSED, "");
            this.clickUrl = prefs.getString(KEY_CONTEST_LANDING_URL, "");
            /* Adv */
            this.advInterstitials = convertStringArray(prefs.getString(KEY_ADV_INTERSTITIALS, null));
            this.advHomeInterstitials = convertStringArray(prefs.getString(KEY_ADV_INTRO_INTERSTITIALS, null));
            // -1 is the default for every adv counter, so an unset counter can be told apart from
            // a configured 0.
            this.advFreeCount = prefs.getInt(KEY_ADV_FREE_COUNT, -1);
            this.advMiddleCount = prefs.getInt(KEY_ADV_MIDDLE_COUNT, -1);
            this.advMiddleTimes = prefs.getInt(KEY_ADV_MIDDLE_TIMES, -1);
            this.advStandardTimes = prefs.getInt(KEY_ADV_STANDARD_TIMES, -1);
            this.advIntroFreeCount = prefs.getInt(KEY_ADV_INTRO_FREE_COUNT, -1);
            this.advIntroMiddleCount = prefs.getInt(KEY_ADV_INTRO_MIDDLE_COUNT, -1);
            this.advIntroMiddleTimes = prefs.getInt(KEY_ADV_INTRO_MIDDLE_TIMES, -1);
            this.advIntroStandardTimes = prefs.getInt(KEY_ADV_INTRO_STANDARD_TIMES, -1);
            /* Google promo */
            this.googlePromoBannerYtcode = prefs.getString(KEY_GOOGLE_PROMO_BANNER_YTCODE, null);
            this.googlePromoBannerYtcodeStartSec = prefs.getInt(KEY_GOOGLE_PROMO_BANNER_START_SEC, 0);
            this.googlePromoBannerYtcodeVertical = prefs.getString(KEY_GOOGLE_PROMO_BANNER_YTCODE_VERTICAL, null);
            this.googlePromoBannerStart = prefs.getLong(KEY_GOOGLE_PROMO_START_TIMESTAMP, 0);
            this.googlePromoBannerEnd = prefs.getLong(KEY_GOOGLE_PROMO_END_TIMESTAMP, 0);
            // Unlike the other promo strings, which fall back to null, the link falls back to the
            // built-in constant.
            this.googlePromoBannerLink = prefs.getString(KEY_GOOGLE_PROMO_BANNER_LINK, GOOGLE_PROMO_BANNER_LINK_DEFAULT);
            // Video opening in app defaults to true, while the promo banner on the next line
            // defaults to inactive.
            this.googlePromoVideoOpenInApp = prefs.getBoolean(KEY_GOOGLE_PROMO_VIDEO_OPEN_IN_APP, true);
            this.googlePromoGif = prefs.getString(KEY_GOOGLE_PROMO_GIF, null); // GOOGLE_PROMO - GIF
            this.showPromoBanner = prefs.getBoolean(KEY_PROMO_BANNER_IS_ACTIVE, false);
            this.promoBannerImage = prefs.getString(KEY_PROMO_BANNER_IMAGE, null);
            this.promoBannerLink = prefs.getString(KEY_PROMO_BANNER_LINK, null);
            this.promoBannerBackgroundColor = prefs.getString(KEY_PROMO_BANNER_BACKGROUND_COLOR, null);
            this.promoSectionLink = prefs.getString(KEY_PROMO_SECTION_LINK, null);
            this.promoInSchoolLink = prefs.getString(KEY_PROMO_IN_SCHOOL_LINK, null);
            this.promoInSchoolImage = prefs.getString(KEY_PROMO_IN_SCHOOL_IMAGE, null);
            this.quizTagbookImage = prefs.getString(KEY_QUIZ_TAGBOOK_IMAGE, null);
            this.quizTagbookText = prefs.getString(KEY_QUIZ_TAGBOOK_TEXT, null);
            this.quizTagbookCta = prefs.getString(KEY_QUIZ_TAGBOOK_CTA, null);
            this.quizTagbookCtaLink = prefs.getString(KEY_QUIZ_TAGBOOK_CTA_LINK, null);
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }


    }

    public static void init(Context context) {
        // Only the first call builds the instance, and later calls ignore their context. As a
        // result, a null context throws only while no instance exists yet.
        if (instance == null) {
            if (context == null) {
                throw new IllegalArgumentException("Non-null context required");
            }
            instance = new ConfigController(context);
        }
    }

    /**
     * Ritorna la configurazione corrente
     */
    public static ConfigController getInstance() {
        // If init was never called, the missing call is logged to Crashlytics as a non-fatal and
        // null is still returned, so callers receive null rather than an exception.
        if (instance == null) {
            Throwable throwable = new Throwable("Call before : ProjectShared init(context)");
            FirebaseCrashlytics.getInstance().recordException(throwable);
        }
        return instance;
    }

    /**
     * Richiede una nuova configurazione al server e la salva nelle shared prefs
     *
     * @param observer l'osservatore che viene notificato quando i dati da remoto sono stati ottenuti
     */
    public void load(io.reactivex.Observer<List<Config>> observer) {

        /* Carica configurazione across app */
        RetroConfigController.getConfigs()
                .map(configs -> {
                    // Runs on each emitted list before the observer sees it. Because RxJava's map
                    // turns a thrown exception into an error, a parse failure in updateConfigs
                    // reaches the observer through onError instead of onNext.
                    return getInstance().updateConfigs(configs);
                })
                .subscribe(observer);

    }


    /**
     * Salva la configurazione nelle shared prefs e aggiorna i dati interni
     *
     * @param configs configurazioni da salvare
     * @return le stesse configurazioni ricevute
     */
    private List<Config> updateConfigs(List<Config> configs) {

        // All puts go through one editor, so the single apply below commits the whole batch
        // together.
        SharedPreferences.Editor editor = prefs.edit();
        for (Config cfg : configs) {
            switch (cfg.type) {
                case TYPE_BOOLEAN:
                    // Only the exact lowercase text "true" stores true; "True", "1" or any other
                    // value stores false.
                    editor.putBoolean(cfg.key, cfg.value.equals("true"));
                    break;
                case TYPE_INT:
                    // A non-numeric value throws NumberFormatException here, or in the float and
                    // long cases. The loop then stops before apply, so nothing from this batch is
                    // saved and refresh does not run.
                    editor.putInt(cfg.key, Integer.parseInt(cfg.value));
                    break;
                case TYPE_FLOAT:
                    editor.putFloat(cfg.key, Float.parseFloat(cfg.value));
                    break;
                case TYPE_LONG:
                    editor.putLong(cfg.key, Long.parseLong(cfg.value));
                    break;
                // Also catches any type code that has no case, so an unexpected type is kept as
                // text instead of being rejected.
                default:
                    // stringhe e array vengono salvati come stringa
                    editor.putString(cfg.key, cfg.value);
                    break;
            }
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the refresh that follows already reads the new values.
        editor.apply();
        refresh();
        // Returns the same list so the observer of load receives exactly what the server sent.
        return configs;
    }

    /**
     * Converte la stringa rappresentate un'array in un array di stringhe
     *
     * @param value stringa relativa all'array eg. ["1","2","3"]
     * @return array con i tre valori eg. {"1", "2", "3"}
     */
    private String[] convertStringArray(String value) {
        // A missing key yields null, which leaves the matching array field null.
        if (value == null) return null;
        else {
            try {
                // Example: ["1","2","3"] loses the leading [" and the trailing "] to become
                // 1","2","3, and splitting that on "," gives {"1", "2", "3"}.
                return value.replace("[\"", "").replace("\"]", "").split("\",\"");
            } catch (Exception ex) {
                Log.d(TAG, "convertStringArray: " + ex.getMessage());
                return null;
            }
        }
    }

}

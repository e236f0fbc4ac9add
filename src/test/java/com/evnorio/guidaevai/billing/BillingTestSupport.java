package com.evnorio.guidaevai.billing;

import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Looper;

import com.evnorio.guidaevai.R;

import com.evnorio.guidaevai.activities.BaseActivity;
import com.evnorio.guidaevai.activities.QuizActivity;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.AppsFlyerEventsController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.controller.PurchaseV2Controller;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.fragments.home.StoreFragment;
import com.evnorio.guidaevai.network.NetTestSupport;
import com.evnorio.guidaevai.network.NetTestSupport.Result;
import com.evnorio.guidaevai.network.retroController.RetroAccountController;
import com.evnorio.guidaevai.network.retrofit.RetrofitClient;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * Start of a store test: the app's controllers as the Application sets them up (with the purchase
 * controller and analytics the store uses), the seed student logged in as LoginFragment does, and
 * the store opened the way its callers open it.
 */
final class BillingTestSupport {

    static final String EMAIL = "mario.rossi@example.com";
    static final String PASSWORD = "Patente2024";

    private BillingTestSupport() {
    }

    static Application initApp() {
        NetTestSupport.clearInstance(FirebaseAnalyticsController.class);
        NetTestSupport.clearInstance(AppsFlyerEventsController.class);
        NetTestSupport.clearInstance(PurchaseV2Controller.class);
        Application app = NetTestSupport.initApp();
        FirebaseAnalyticsController.init(app);
        AppsFlyerEventsController.init(app);
        PurchaseV2Controller.init();
        return app;
    }

    /** LoginFragment's login: the server's account goes to AccountController.notifyUpdate. */
    static Account login() {
        Result<Account> result = new Result<>();
        RetroAccountController.login(EMAIL, PASSWORD, AccountController.getInstance().getCurrentUser().getLicenseType(), result);
        assertNull(result.error);
        AccountController.getInstance().notifyUpdate(result.value);
        return result.value;
    }

    /** The user's record as the server holds it, read with the app's token but past the app's code. */
    static JsonObject serverUser(Application app, int id) throws IOException {
        URL url = new URL(app.getString(R.string.api_base_url) + "api/users/" + id + "/");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestProperty("Authorization",
                "Bearer " + RetrofitClient.getClient().resumeToken().getAccessToken());
        try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } finally {
            connection.disconnect();
        }
    }

    /** As UserStatAllError and the evaluations do: activity.startFragment(StoreFragment.newInstance(), QuizActivity.class). */
    static ActivityController<QuizActivity> openStore(Application app) {
        ActivityController<QuizActivity> controller = Robolectric.buildActivity(QuizActivity.class,
                BaseActivity.fragmentIntent(app, StoreFragment.newInstance(), QuizActivity.class)).setup();
        idle();
        return controller;
    }

    static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}

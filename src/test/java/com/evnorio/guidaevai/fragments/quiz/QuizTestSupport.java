package com.evnorio.guidaevai.fragments.quiz;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.AppsFlyerEventsController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.controller.PurchaseV2Controller;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.network.NetTestSupport;
import com.evnorio.guidaevai.network.NetTestSupport.Result;
import com.evnorio.guidaevai.network.retroController.RetroAccountController;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.network.retrofit.RetrofitClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * Start of a quiz-screen test: the controllers as the Application sets them up, the seed student
 * signed in as LoginFragment does, and the screens started as the app starts them.
 */
public final class QuizTestSupport {

    private QuizTestSupport() {
    }

    /** NetTestSupport's controllers (and schedulers) plus the analytics and purchase ones the quiz screens call. */
    public static Application initAndLogin() {
        NetTestSupport.clearInstance(FirebaseAnalyticsController.class);
        NetTestSupport.clearInstance(AppsFlyerEventsController.class);
        NetTestSupport.clearInstance(PurchaseV2Controller.class);
        Application app = NetTestSupport.initApp();
        // Sheets are drawn on the computation scheduler and shown on the main thread, which the
        // data tests run in place: drawing runs in place too, so it stays on the main thread.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
        FirebaseAnalyticsController.init(app);
        AppsFlyerEventsController.init(app);
        PurchaseV2Controller.init();
        Result<Account> login = new Result<>();
        RetroAccountController.login("mario.rossi@example.com", "Patente2024",
                AccountController.getInstance().getCurrentUser().getLicenseType(), login);
        assertNull(login.error);
        AccountController.getInstance().notifyUpdate(login.value);
        return app;
    }

    /** Starts the activity the app asked for last (startFragment), skipping other starts. */
    public static <T extends Activity> T openNext(Activity from, Class<T> target) {
        idle();
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && target.getName().equals(intent.getComponent().getClassName())) {
                T next = Robolectric.buildActivity(target, intent).setup().get();
                idle();
                return next;
            }
        }
        assertNotNull("no start of " + target.getSimpleName(), null);
        return null;
    }

    /** The student's sheets as the server holds them, read with the app's token past the app's code. */
    public static JsonArray serverSheets(Application app) throws IOException {
        URL url = new URL(app.getString(R.string.api_base_url) + "api/sheets/");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestProperty("Authorization",
                "Bearer " + RetrofitClient.getClient().resumeToken().getAccessToken());
        try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonArray();
        } finally {
            connection.disconnect();
        }
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

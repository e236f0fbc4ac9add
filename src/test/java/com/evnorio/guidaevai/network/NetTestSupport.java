package com.evnorio.guidaevai.network;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.view.View;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.AdvertisingController;
import com.evnorio.guidaevai.controller.ConfigController;
import com.evnorio.guidaevai.controller.GamificationMC;
import com.evnorio.guidaevai.controller.LocationController;
import com.evnorio.guidaevai.controller.PollController;
import com.evnorio.guidaevai.controller.RealmConfigController;
import com.evnorio.guidaevai.controller.SharedController;
import com.evnorio.guidaevai.data.DataTestSupport;
import com.evnorio.guidaevai.network.facebook.FacebookController;
import com.evnorio.guidaevai.network.retrofit.RetrofitClient;
import com.evnorio.guidaevai.obOldStyle.ObservableTeacherScheet;
import com.evnorio.guidaevai.server.BackendServer;

import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.network.retroController.RetroAccountController;

import io.reactivex.SingleObserver;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.BindException;

/**
 * Start of a network test: the stand-in back end on the port of R.string.api_base_url, and the
 * controllers the REST calls read, set up in the Application's order from a clean state (the
 * sandbox keeps static singletons between tests). RxJava runs on the calling thread.
 */
public final class NetTestSupport {

    private static final long PORT_WAIT_MILLIS = 180000;

    private NetTestSupport() {
    }

    /** Starts the server, waiting while another test run holds the port. */
    public static BackendServer startServer() throws IOException, InterruptedException {
        long end = System.currentTimeMillis() + PORT_WAIT_MILLIS;
        while (true) {
            BackendServer server = new BackendServer();
            try {
                server.start(BackendServer.DEFAULT_PORT);
                return server;
            } catch (BindException e) {
                if (System.currentTimeMillis() > end) throw e;
                Thread.sleep(1000);
            }
        }
    }

    /**
     * For a test on the app that the manifest's Application started: RxJava on the test thread,
     * the server, and the seed student past the intro, signed in as LoginFragment does (school 1).
     */
    public static BackendServer startSignedInStudent() throws IOException, InterruptedException {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        BackendServer server = startServer();
        SharedController.getInstance().firstLaunch = false;
        SharedController.getInstance().save();
        Result<Account> login = new Result<>();
        RetroAccountController.login("mario.rossi@example.com", "Patente2024",
                AccountController.getInstance().getCurrentUser().getLicenseType(), login);
        if (login.error != null) {
            throw new IllegalStateException("seed student login refused: " + login.error);
        }
        AccountController.getInstance().notifyUpdate(login.value);
        return server;
    }

    /** Clears the singletons, then inits them as Application.onCreate does; returns the app. */
    public static Application initApp() {
        Context context = DataTestSupport.reset();
        Application app = (Application) context;
        for (Class<?> type : new Class<?>[]{SharedController.class, AccountController.class,
                RetrofitClient.class, ConfigController.class, LocationController.class,
                AdvertisingController.class, PollController.class, GamificationMC.class,
                FacebookController.class, ObservableTeacherScheet.class}) {
            clearInstance(type);
        }
        SharedController.init(app);
        AccountController.init(app);
        RealmConfigController.init(app, SharedController.getInstance().licenseType,
                SharedController.getInstance().languageCode);
        RetrofitClient.init(app, app.getString(R.string.client_id), app.getString(R.string.client_secret),
                app.getString(R.string.api_base_url));
        ConfigController.init(app);
        LocationController.init(app);
        try {
            AdvertisingController.init(appOfOwnType(app));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        PollController.init(app);
        GamificationMC.init(app);
        FacebookController.init(app);
        return app;
    }

    public static void tearDown(BackendServer server) {
        if (server != null) server.stop();
        DataTestSupport.tearDown();
    }

    /**
     * AdvertisingController.init takes the app's own Application type: one wrapping the test's
     * application, whose onCreate is not run.
     */
    private static com.evnorio.guidaevai.Application appOfOwnType(Context base) throws ReflectiveOperationException {
        com.evnorio.guidaevai.Application app = new com.evnorio.guidaevai.Application();
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(app, base);
        return app;
    }

    /** A user's tap: the view must be shown, sized and enabled; the main looper runs what it posts. */
    public static void tap(View view) {
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && view.isEnabled());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void clearInstance(Class<?> type) {
        try {
            Field field = type.getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Records what a SingleObserver was given. */
    public static class Result<T> implements SingleObserver<T> {
        public T value;
        public Throwable error;
        public boolean done;

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(T t) {
            value = t;
            done = true;
        }

        @Override
        public void onError(Throwable e) {
            error = e;
            done = true;
        }
    }
}

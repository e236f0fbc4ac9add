package com.evnorio.guidaevai.data;

import android.content.Context;

import com.evnorio.guidaevai.controller.RealmConfigController;
import com.google.firebase.FirebaseApp;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.lang.reflect.Field;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;

/**
 * Start of a data test: a fresh Firebase app, Realm and RealmConfigController without the state
 * an earlier test of the same sandbox left, and RxJava running on the calling thread.
 */
public final class DataTestSupport {

    private DataTestSupport() {
    }

    /** Clears the static state; returns the application to init with. */
    public static Context reset() {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(context);
        setStatic(RealmConfigController.class, "instance", null);
        setStatic(Realm.class, "applicationContext", null);
        setStatic(Realm.class, "defaultConfiguration", null);
        dropStores();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        return context;
    }

    /** Forgets every store held in memory, as a new process would: the next open reads the file. */
    public static void dropStores() {
        ((Map<?, ?>) getStatic(Realm.class, "STORES")).clear();
    }

    /** Puts the RxJava schedulers back. */
    public static void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static Object getStatic(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setStatic(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

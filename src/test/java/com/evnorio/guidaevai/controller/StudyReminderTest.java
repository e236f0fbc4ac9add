package com.evnorio.guidaevai.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.BaseActivity;
import com.evnorio.guidaevai.activities.SplashActivity;
import com.evnorio.guidaevai.activities.UserActivity;
import com.evnorio.guidaevai.fragments.user.UserSettingFragment;
import com.evnorio.guidaevai.network.NetTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/**
 * The study reminder switched on in the settings is scheduled daily, fires at its hour and minute
 * (or up to 30 minutes later) and posts a notification that opens SplashActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyReminderTest {

    // The sandbox keeps the controller between tests: each test starts with no alarm stored.
    @Before
    public void setUp() {
        NetTestSupport.clearInstance(AlarmReceiverController.class);
        AlarmReceiverController.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void reminderSwitchedOnInSettingsFiresAndOpensSplash() {
        Application app = RuntimeEnvironment.getApplication();
        // The user picked the current hour and minute in the settings' time picker.
        long reminderTime = System.currentTimeMillis();
        SharedController.getInstance().rememberMe = reminderTime;
        SharedController.getInstance().save();

        UserActivity activity = Robolectric.buildActivity(UserActivity.class,
                BaseActivity.fragmentIntent(app, UserSettingFragment.newInstance(), UserActivity.class))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CompoundButton reminderSwitch = activity.findViewById(R.id.remember_me_button);
        assertFalse(reminderSwitch.isChecked());
        reminderSwitch.performClick();
        assertTrue(AlarmReceiverController.getInstance().alarmActive(UserSettingFragment.ALARM));

        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ScheduledAlarm alarm = null;
        for (ScheduledAlarm scheduled : shadowOf(alarmManager).getScheduledAlarms()) {
            if (scheduled.operation != null
                    && shadowOf(scheduled.operation).getSavedIntent().getIntExtra("ID", 0) == UserSettingFragment.ALARM) {
                alarm = scheduled;
            }
        }
        assertNotNull(alarm);
        assertEquals(reminderTime, alarm.triggerAtTime);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);

        // The alarm goes off: Android hands its intent to the receiver.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        new AlarmReceiverController().onReceive(app, fired);

        NotificationManager notificationManager =
                (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notificationManager).getNotification(UserSettingFragment.ALARM);
        assertNotNull(notification);
        assertEquals(app.getString(R.string.remember_me,
                AccountController.getInstance().getCurrentUser().getName()),
                String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void reminderIsToldApartFromAlarmFive() {
        Application app = RuntimeEnvironment.getApplication();
        SharedController.getInstance().rememberMe = System.currentTimeMillis();
        SharedController.getInstance().save();
        UserActivity activity = Robolectric.buildActivity(UserActivity.class,
                BaseActivity.fragmentIntent(app, UserSettingFragment.newInstance(), UserActivity.class))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NetTestSupport.tap(activity.findViewById(R.id.remember_me_button));

        // The settings stored reminder 55: alarm 5 is neither active nor timed, and deleting it
        // leaves the reminder on.
        AlarmReceiverController alarms = AlarmReceiverController.getInstance();
        assertFalse(alarms.alarmActive(5));
        assertEquals(0, alarms.getTimeAlarm(5));
        alarms.alarmInsert(app, 5, System.currentTimeMillis(), 0);
        alarms.alarmDelete(app, 5);
        assertTrue(alarms.alarmActive(UserSettingFragment.ALARM));
    }

    @Test
    public void reminderDeliveredLateStillShowsButAStaleOneDoesNot() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notificationManager =
                (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // Restored at the app's start two hours after its time, the alarm fires at once: no reminder.
        new AlarmReceiverController().onReceive(app, fired(System.currentTimeMillis() - 2 * 3_600_000L));
        assertNull(shadowOf(notificationManager).getNotification(UserSettingFragment.ALARM));

        // The daily alarm is inexact: delivered five minutes after its time, the reminder shows.
        new AlarmReceiverController().onReceive(app, fired(System.currentTimeMillis() - 5 * 60_000L));
        assertNotNull(shadowOf(notificationManager).getNotification(UserSettingFragment.ALARM));
    }

    /** The intent AlarmReceiverController.alarmInsert gives the reminder set for millis. */
    private static Intent fired(long millis) {
        return new Intent().putExtra("ID", UserSettingFragment.ALARM).putExtra("TIME", millis);
    }
}

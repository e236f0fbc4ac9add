/*
 * Schedules reminder alarms through AlarmManager, records them in a private SharedPreferences
 * file, and also acts as the broadcast receiver that turns them into notifications. Each alarm is
 * stored under a key of the form id_interval with its trigger time in milliseconds as value, which
 * lets alarmRestore re-register all of them when init creates the singleton, and lets alarmDelete,
 * alarmActive and getTimeAlarm find them by id prefix. The system creates receiver instances
 * through the public no-argument constructor, so onReceive reads the id and time from the intent
 * extras instead of preferences; only id 55 raises a notification, and only within M_30 of the
 * stored time of day.
 */
package com.evnorio.guidaevai.controller;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.SplashActivity;
import com.evnorio.guidaevai.data.models.noRealm.Account;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.Objects;

public class AlarmReceiverController extends BroadcastReceiver {
    /**
     * Durations in milliseconds: H_6 is 6 × 3,600,000 = 21,600,000 and H_24 is 24 × 3,600,000 =
     * 86,400,000.
     */
    public final static long M_30 = 1_800_000;
    public final static long H_6 = 216_000_00;
    public final static long H_12 = 43_200_000;
    public final static long H_24 = 864_000_00;
    private static AlarmReceiverController instance;
    private final String TAG = AlarmReceiverController.class.getSimpleName();
    private final String ID = "ID";
    private final String TIME = "TIME";
    private final String INTERVAL = "INTERVAL";
    private SharedPreferences prefs;

    /**
     * Used when the system instantiates the receiver; prefs stays null on such instances, so only
     * onReceive and the notification path are usable there.
     */
    public AlarmReceiverController() {
    }

    private AlarmReceiverController(Context context) {
        prefs = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // AlarmManager alarms are cleared on reboot, so re-registering the stored ones here
        // restores them whenever init first runs in a process.
        alarmRestore(context);
    }


    public static void init(Context context) {
        if (instance == null) {
            if (context == null) {
                throw new IllegalArgumentException("Non-null context required");
            }
            instance = new AlarmReceiverController(context);
        }
    }

    public static AlarmReceiverController getInstance() {
        return Objects.requireNonNull(instance, "Call before ProjectAlarmReceiver : init(context)");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The default 0 means an intent without the extra produces no notification.
        int id = intent.getIntExtra(ID, 0);
        if (id == 55) {
            try {
                Calendar calendar = Calendar.getInstance();
                long millis = intent.getLongExtra(TIME, 0);
                Calendar calendarToCompare = Calendar.getInstance();
                calendarToCompare.setTime(new Date(millis));
                // A repeating alarm is inexact and may arrive some minutes late: the reminder shows
                // from its hour and minute until M_30 later, also across midnight.
                int minutesLate = (calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
                        - calendarToCompare.get(Calendar.HOUR_OF_DAY) * 60 - calendarToCompare.get(Calendar.MINUTE) + 1440) % 1440;
                // Example: stored 23:50, received 00:05 gives (5 - 1430 + 1440) % 1440 = 15
                // minutes, 900,000 ms below M_30, so it notifies; at 00:30 it gives 40 minutes and
                // is skipped, and an early 23:45 gives 1435 minutes and is skipped too.
                if (minutesLate * 60_000L < M_30) {
                    createNotification(context, id);
                }
            } catch (Exception e) {
                // Failures are reported to Crashlytics rather than crashing the receiver.
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    private void alarmRestore(Context context) {
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            // Every key is expected in the id_interval form written by alarmInsert, e.g.
            // 55_86400000 restores id 55 repeating every 24 hours; the stored value must be a
            // Long.
            String keySplit = entry.getKey().split("_")[0];
            String intervalSplit = entry.getKey().split("_")[1];
            alarmInsert(context, Integer.parseInt(keySplit), (Long) entry.getValue(), Long.parseLong(intervalSplit));
        }
    }

    public void alarmInsert(Context context, int id, long millis, long interval) {
        Intent intent = new Intent(context, AlarmReceiverController.class);
        intent.putExtra(ID, id);
        intent.putExtra(TIME, millis);
        intent.putExtra(INTERVAL, interval);

        // The id is the request code, so inserting the same id again updates the extras of the
        // existing PendingIntent and replaces its scheduled alarm.
        PendingIntent pendingIntentAlarm = PendingIntent.getBroadcast(context, id, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            // A positive interval repeats inexactly from millis; zero or a negative value
            // schedules a single alarm.
            if (interval > 0) {
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, millis, interval, pendingIntentAlarm);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, millis, pendingIntentAlarm);
            }
        }

        SharedPreferences.Editor editor = prefs.edit();
        // The key includes the interval, so re-inserting an id with another interval adds a second
        // key instead of overwriting the first.
        editor.putLong(id + "_" + interval, millis);
        editor.apply();
    }

    public void alarmDelete(Context context, int id) {
        // No extras are set here; PendingIntent matching ignores extras, so the same component and
        // request code still find the alarm created by alarmInsert.
        Intent intent = new Intent(context, AlarmReceiverController.class);
        PendingIntent pendingIntentAlarm = PendingIntent.getBroadcast(context, id,
                intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
        pendingIntentAlarm.cancel();

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.cancel(pendingIntentAlarm);
        }
        SharedPreferences.Editor editor = prefs.edit();
        // Removes every stored interval variant of the id; the trailing underscore keeps id 5 from
        // matching keys of id 55.
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (entry.getKey().startsWith(id + "_")) {
                editor.remove(entry.getKey());
            }
        }
        editor.apply();
    }

    public long getTimeAlarm(int id) {
        long millis = 0;
        // Returns 0 when no key matches; if several match, the last one iterated wins.
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (entry.getKey().startsWith(id + "_")) {
                millis = prefs.getLong(entry.getKey(), 0);
            }
        }
        return millis;
    }

    public boolean alarmActive(int id) {
        boolean found = false;
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (entry.getKey().startsWith(id + "_")) {
                found = true;
            }
        }
        return found;
    }

    private void createNotification(Context context, int id) {
        // The receiver may run before the app has initialised AccountController; init does nothing
        // when an instance already exists.
        AccountController.init(context);
        Account account = AccountController.getInstance().getCurrentUser();

        Intent openAppIntent = new Intent(context, SplashActivity.class);
        openAppIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // Request code 0 is shared by every reminder, all of which open SplashActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, openAppIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
        // The channel id is the alarm id as text, giving each alarm id its own channel.
        String CHANNEL_ID = String.valueOf(id);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID);
        notificationBuilder.setSmallIcon(R.drawable.ic_flag_checkered)
                .setOngoing(false)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setChannelId(CHANNEL_ID)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.remember_me, account.getName()));

        notificationBuilder.setColor(ContextCompat.getColor(context, R.color.colorAccent));

        // Notification channels exist only from Android O; earlier versions ignore the channel id
        // set on the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        if (notificationManager != null) {
            // Using the alarm id as notification id makes a later reminder replace an earlier one
            // still showing.
            notificationManager.notify(id, notificationBuilder.build());
        }
    }
}

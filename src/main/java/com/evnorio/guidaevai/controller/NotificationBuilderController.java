/*
 * Shows one start notification whose title, text and link come from Firebase Remote Config.
 * Tapping it opens PromoActivityNoBanner, with the arguments of a TagbookWebViewFragment built for
 * that link and the fragment's class name under FRAGMENT_NAME. init creates the single instance
 * before getInstance. showOnStartNotification stores the context and channel id that
 * createNotificationChannel reads, so the channel is created just before notify.
 */
package com.evnorio.guidaevai.controller;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.PromoActivityNoBanner;
import com.evnorio.guidaevai.fragments.web.TagbookWebViewFragment;

import java.util.Objects;

public class NotificationBuilderController {

    private static final String TAG = NotificationBuilderController.class.getSimpleName();
    private static NotificationBuilderController instance;

    private Context context;
    /**
     * Set by showOnStartNotification and read by createNotificationChannel as the channel id, so
     * that method works only after the fields are set.
     */
    private String channellId = "";

    private NotificationBuilderController() {
    }

    public static void init() {
        if (instance == null) {
            instance = new NotificationBuilderController();
        }
    }

    public static NotificationBuilderController getInstance() {
        return Objects.requireNonNull(instance, "NotificationBuilderController Call before : init()");
    }

    public void showOnStartNotification(Context context, String channellId) {
        this.context = context;
        this.channellId = channellId;
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        String title = remoteConfig.getString("start_notification_title");
        String description = remoteConfig.getString("start_notification_description");

        // The fragment is built only to obtain its argument bundle, which is copied into the
        // intent extras when present.
        Fragment tagbookWebViewFragment = TagbookWebViewFragment.newInstance(
                remoteConfig.getString("start_notification_link"), title, true);
        final Bundle bundle = tagbookWebViewFragment.getArguments();
        Intent resultIntent = new Intent(context, PromoActivityNoBanner.class);
        if (bundle != null) {
            resultIntent.putExtras(bundle);
        }
        resultIntent.putExtra("FRAGMENT_NAME", tagbookWebViewFragment.getClass().getName());

        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, 0);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, channellId)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setContentText(description)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(resultPendingIntent)
                .setAutoCancel(true);
        createNotificationChannel(channellId);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // The id is fixed at 1, so a later call replaces the earlier notification instead of
        // adding a second one.
        int mNotificationId = 1;
        notificationManager.notify(mNotificationId, mBuilder.build());
    }

    private void createNotificationChannel(String channellId) {
        // Channels exist only from API 26 (O); on older devices nothing is created and
        // NotificationCompat ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // The same string is both the channel id and the visible channel name, because the
            // field and the parameter hold the value stored by showOnStartNotification.
            NotificationChannel channel = new NotificationChannel(this.channellId, channellId, importance);
            channel.setDescription("");
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }
}

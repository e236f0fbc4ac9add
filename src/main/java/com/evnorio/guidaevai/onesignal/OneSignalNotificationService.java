package com.evnorio.guidaevai.onesignal;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.MainActivity;
import com.evnorio.guidaevai.data.models.noRealm.PushBody;
import com.evnorio.guidaevai.obOldStyle.ObservableChat;
import com.evnorio.guidaevai.obOldStyle.ObservableMessage;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;

import org.json.JSONObject;

import java.util.Objects;

/**
 * OneSignal's notification service extension (manifest meta-data
 * "com.onesignal.NotificationServiceExtension"). Turns the additional data of each push into a
 * PushBody and shows it as a notification that opens MainActivity with the "push_body" extra. Chat
 * pushes refresh the open chat screens and stay quiet while one of them is showing; contest pushes
 * go to the running home through the local broadcast "GUIDAEVAI_MESSAGE".
 */
public class OneSignalNotificationService implements OneSignal.OSRemoteNotificationReceivedHandler {

    public static final String PUSH_BODY = "push_body";
    public static final String BROADCAST_INTENT_FILTER = "GUIDAEVAI_MESSAGE";
    public static final String CHANNEL_ID = "push";
    public static final int TYPE_CHAT = 0;
    public static final int TYPE_CONTEST = 10;

    private static final String TAG = OneSignalNotificationService.class.getSimpleName();

    private static volatile boolean showMessages = true;

    /**
     * Called by the chat screens: false while a chat list or conversation is showing.
     */
    public static void showMessagesNotification(boolean show) {
        showMessages = show;
    }

    @Override
    public void remoteNotificationReceived(Context context, OSNotificationReceivedEvent event) {
        OSNotification notification = event.getNotification();
        PushBody pushBody = toPushBody(notification.getAdditionalData(),
                notification.getTitle(), notification.getBody());
        if (pushBody == null) {
            // Not one of the app's pushes: OneSignal shows it as it was sent.
            event.complete(notification);
            return;
        }
        onPush(context, pushBody);
        event.complete(null);
    }

    /**
     * The push's additional data as a PushBody, with the push title and text where the data has
     * none; null when the data carries no "type".
     */
    public static PushBody toPushBody(JSONObject additionalData, String title, String body) {
        if (additionalData == null || !additionalData.has("type")) {
            return null;
        }
        PushBody pushBody;
        try {
            pushBody = new Gson().fromJson(additionalData.toString(), PushBody.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
        if (pushBody.getTitle() == null) {
            pushBody.setTitle(title);
        }
        if (pushBody.getMessage() == null) {
            pushBody.setMessage(body);
        }
        return pushBody;
    }

    /**
     * False for a chat push while a chat screen is showing.
     */
    public static boolean shouldNotify(PushBody pushBody) {
        return pushBody.getType() != TYPE_CHAT || showMessages;
    }

    /**
     * Handles one push: chat screens refresh, a contest push goes to the running home if there is
     * one, and the rest is notified unless shouldNotify says otherwise.
     */
    public void onPush(Context context, PushBody pushBody) {
        if (pushBody.getType() == TYPE_CHAT) {
            final String chatId = String.valueOf(pushBody.getChat());
            new Handler(Looper.getMainLooper()).post(() -> {
                ObservableMessage.getInstance().updateListMessage(chatId);
                ObservableChat.getInstance().updateListChatFromServer();
            });
        } else if (pushBody.getType() == TYPE_CONTEST) {
            Intent intent = new Intent(BROADCAST_INTENT_FILTER);
            intent.putExtra(PUSH_BODY, pushBody);
            if (LocalBroadcastManager.getInstance(context).sendBroadcast(intent)) {
                return;
            }
        }
        if (shouldNotify(pushBody)) {
            notify(context, pushBody);
        }
    }

    private void notify(Context context, PushBody pushBody) {
        int id = Objects.hash(pushBody.getType(), pushBody.getChat());

        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(PUSH_BODY, pushBody);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                        : PendingIntent.FLAG_UPDATE_CURRENT);

        String title = pushBody.getTitle() != null ? pushBody.getTitle() : context.getString(R.string.app_name);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setColor(ContextCompat.getColor(context, R.color.colorAccent))
                .setContentTitle(title)
                .setContentText(pushBody.getMessage())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(pushBody.getMessage()))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notification), NotificationManager.IMPORTANCE_DEFAULT));
        }
        notificationManager.notify(TAG, id, builder.build());
    }
}

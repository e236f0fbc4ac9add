/*
 * Follows one chat push from its notification, through a tap, to the chat screen, and then checks
 * that a push for the open chat posts nothing. setUp swaps the RxJava io and main-thread
 * schedulers for trampoline, so the asynchronous work runs inline, and starts the server; tearDown
 * stops the server and restores the schedulers. The test logs in and delivers a push with onPush.
 * It finds the notification by tag and by a hash-based id, opens MainActivity with the
 * notification's intent and picks the DetailChatActivity intent that the home started. It then
 * builds the chat activity, clears the notifications and pushes again.
 */
package com.evnorio.guidaevai.onesignal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.BaseActivity;
import com.evnorio.guidaevai.activities.DetailChatActivity;
import com.evnorio.guidaevai.activities.MainActivity;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.data.models.noRealm.PushBody;
import com.evnorio.guidaevai.fragments.chat.MessagesFragment;
import com.evnorio.guidaevai.network.NetTestSupport;
import com.evnorio.guidaevai.network.NetTestSupport.Result;
import com.evnorio.guidaevai.network.retroController.RetroAccountController;
import com.evnorio.guidaevai.server.BackendServer;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A chat push for the signed-in student is notified, its notification opens the home and the home
 * opens that chat; while the chat shows, a further push for it posts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatPushTest {

    // The seed chat between the student (user 1) and the instructor (user 2) of school 1.
    private static final int CHAT_ID = 1;
    /**
     * The other member of the chat, expected in the PARCEL_ID_USER extra of the chat intent.
     */
    private static final int INSTRUCTOR_ID = 2;

    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Work scheduled on io runs in the subscribing thread, so network replies are handled
        // before the next line of the test runs.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = NetTestSupport.startServer();
    }

    @After
    public void tearDown() {
        // The server is stopped directly here, and the plugins are reset so that other tests get
        // the real schedulers back.
        server.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void chatPushOpensTheChatAndIsQuietWhileTheChatShows() throws Exception {
        // LoginFragment's sign-in.
        Result<Account> login = new Result<>();
        // The license type is read from the current user before the login replaces it.
        RetroAccountController.login("mario.rossi@example.com", "Patente2024",
                AccountController.getInstance().getCurrentUser().getLicenseType(), login);
        assertNull(login.error);
        AccountController.getInstance().notifyUpdate(login.value);
        assertEquals(1, AccountController.getInstance().getCurrentUser().getSchool().getId());

        NotificationManager notificationManager =
                (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The id is computed the same way the service posts it, from the push type and the chat
        // id, so the lookup below finds that exact notification.
        int notificationId = Objects.hash(OneSignalNotificationService.TYPE_CHAT, CHAT_ID);
        new OneSignalNotificationService().onPush(app, chatPush());
        // Runs the main-looper tasks the push queued, so the notification is posted before it is
        // looked up.
        idle();
        Notification notification = shadowOf(notificationManager)
                .getNotification("OneSignalNotificationService", notificationId);
        assertNotNull(notification);
        assertEquals("Luca Bianchi", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)));
        // The content intent is a PendingIntent; its saved intent is the one a tap would start.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());

        // The user taps the notification: the home opens and routes the push to its chat.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, open).setup();
        idle();
        Intent chatIntent = nextStarted(main.get(), DetailChatActivity.class);
        assertNotNull(chatIntent);
        assertEquals(MessagesFragment.class.getName(), chatIntent.getStringExtra(BaseActivity.FRAGMENT_NAME));
        assertEquals(CHAT_ID, chatIntent.getIntExtra("PARCEL_ID_CHAT", 0));
        assertEquals(INSTRUCTOR_ID, chatIntent.getIntExtra("PARCEL_ID_USER", 0));

        // The order is pause the home, start the chat, then stop the home, which is the order
        // Android uses when one activity covers another.
        main.pause();
        DetailChatActivity chat = Robolectric.buildActivity(DetailChatActivity.class, chatIntent).setup().get();
        main.stop();
        idle();
        // The chat activity hosts its fragment in R.id.container.
        Fragment shown = chat.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof MessagesFragment);

        // The chat is on screen (it called showMessagesNotification(false)): the next push for it
        // refreshes the chat and posts no notification.
        notificationManager.cancelAll();
        new OneSignalNotificationService().onPush(app, chatPush());
        idle();
        assertEquals(0, shadowOf(notificationManager).size());
    }

    /** The additional data of a chat push, as OneSignal hands it over. */
    private static PushBody chatPush() throws Exception {
        // Only the type and the chat id are put here; toPushBody adds the title and the message
        // text.
        JSONObject data = new JSONObject();
        data.put("type", OneSignalNotificationService.TYPE_CHAT);
        data.put("chat", CHAT_ID);
        return OneSignalNotificationService.toPushBody(data, "Luca Bianchi", "Hai un nuovo messaggio");
    }

    private static Intent nextStarted(Activity from, Class<?> target) {
        Intent intent;
        // Each call removes the intent it returns, so any intents skipped on the way are used up;
        // the loop returns null once the queue is empty.
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            // Intents without a component, such as implicit ones, are skipped rather than
            // dereferenced.
            if (intent.getComponent() != null && target.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    private static void idle() {
        // Runs every task due now on the main looper, including those posted by the trampolined Rx
        // work.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

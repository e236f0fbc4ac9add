/*
 * Drives the chat path against a BackendServer started with a signed-in student: MainActivity's
 * chat tab, its one chat row, then DetailChatActivity hosting MessagesFragment, and the send
 * button. After each step the main looper is idled by hand, so queued main-thread work runs before
 * the asserts. The stored message is read from the server's private db map by reflection. A second
 * DetailChatActivity built from the same intent checks the reload. tearDown stops the server and
 * resets the RxJava and RxAndroid plugin hooks.
 */
package com.evnorio.guidaevai.fragments.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.BaseActivity;
import com.evnorio.guidaevai.activities.DetailChatActivity;
import com.evnorio.guidaevai.activities.MainActivity;
import com.evnorio.guidaevai.network.NetTestSupport;
import com.evnorio.guidaevai.server.BackendServer;
import com.google.gson.JsonObject;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The student opens the chat tab of the home, picks the chat with the instructor and sends a
 * message: the server stores it and the chat, opened again, shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class SchoolChatTest {

    /**
     * The same text is looked for in the server table and in the reloaded list, which ties both
     * checks to this one message.
     */
    private static final String TEXT = "Posso spostare la guida di giovedì?";

    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = NetTestSupport.startSignedInStudent();
    }

    @After
    public void tearDown() {
        server.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void messageSentFromTheChatTabIsStoredAndShownOnReload() throws Exception {
        // The home as the splash opens it; its start fetches the chats from the server.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class)).setup().get();
        // Idling after setup lets the chat fetch started by the home run before the tab is
        // clicked.
        idle();
        main.findViewById(R.id.tab_chat).performClick();
        // HomeChatFragment reloads its list 150 ms after the tab shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        RecyclerView chats = main.findViewById(R.id.recycler_chat);
        // The server returns exactly one chat for the signed-in student, so the list holds a
        // single row.
        assertEquals(1, chats.getAdapter().getItemCount());
        // A RecyclerView creates no child views until it is measured and laid out; without layOut,
        // getChildAt(0) would be null.
        View row = layOut(chats).getChildAt(0);
        assertEquals("Luca", ((TextView) row.findViewById(R.id.chat_user_name)).getText().toString());

        row.performClick();
        // Robolectric only records started activities, so the intent for the chat screen is fished
        // out of that record.
        Intent chatIntent = nextStarted(main, DetailChatActivity.class);
        assertNotNull(chatIntent);
        assertEquals(MessagesFragment.class.getName(), chatIntent.getStringExtra(BaseActivity.FRAGMENT_NAME));
        // The recorded intent is launched by hand, so the chat screen gets exactly the extras the
        // row click put there.
        DetailChatActivity chat = Robolectric.buildActivity(DetailChatActivity.class, chatIntent).setup().get();
        idle();
        ((EditText) chat.findViewById(R.id.chat_message)).setText(TEXT);
        chat.findViewById(R.id.chat_button).performClick();
        idle();
        // The input field is cleared once the send has gone through the button's handler.
        assertEquals("", ((EditText) chat.findViewById(R.id.chat_message)).getText().toString());

        List<JsonObject> stored = table("messages");
        JsonObject last = stored.get(stored.size() - 1);
        assertEquals(TEXT, last.get("message").getAsString());
        // The expected ids come from the server's seeded data: sender 1, receiver 2, chat 1.
        assertEquals(1, last.get("sender").getAsInt());
        assertEquals(2, last.get("receiver").getAsInt());
        assertEquals(1, last.get("chat").getAsInt());

        // Opened again, the chat lists the sent message among the instructor's.
        DetailChatActivity again = Robolectric.buildActivity(DetailChatActivity.class, chatIntent).setup().get();
        idle();
        RecyclerView messages = layOut(again.findViewById(R.id.recycler_message));
        // Two items in all: the message already in the chat plus the one just sent.
        assertEquals(2, messages.getAdapter().getItemCount());
        assertTrue(shows(messages, TEXT));
    }

    private static RecyclerView layOut(RecyclerView list) {
        // Exact specs of 1000 by 2000 give the list room to lay out its rows without a window.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /** Whether a laid-out row of list has a text view reading text. */
    private static boolean shows(RecyclerView list, String text) {
        // Only rows that are currently laid out are searched, so the list must have gone through
        // layOut first.
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> hits = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(hits, text, View.FIND_VIEWS_WITH_TEXT);
            if (!hits.isEmpty()) return true;
        }
        return false;
    }

    /** What the stand-in server holds in one table. */
    @SuppressWarnings("unchecked")
    private List<JsonObject> table(String name) throws ReflectiveOperationException {
        // The table is read from the server's private db map; a name with no table gives null from
        // Map.get.
        Field db = BackendServer.class.getDeclaredField("db");
        db.setAccessible(true);
        return ((Map<String, List<JsonObject>>) db.get(server)).get(name);
    }

    private static Intent nextStarted(Activity from, Class<?> target) {
        Intent intent;
        // Each intent returned is removed from Robolectric's record, so ones passed over here are
        // gone for later calls; null ends the search.
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && target.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    private static void idle() {
        // Runs the tasks due now on the main looper; delayed tasks still need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Drives the user settings screen end to end against the local back end. A real login of the seed
 * student comes first, then clicks on the language item, the marketing switch and the delete
 * button. Each click is followed by draining the main looper, so posted work and dialogs finish
 * before the assertions. Assertions read both the app's singletons and the server's own record,
 * which serverUser fetches over plain HTTP with whatever token RetrofitClient holds at that
 * moment. setUp runs initApp before re-initing the analytics and alarm controllers, so those start
 * from a rebuilt app.
 */
package com.evnorio.guidaevai.fragments.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.BaseActivity;
import com.evnorio.guidaevai.activities.UserActivity;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.AlarmReceiverController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.controller.SharedController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.data.models.realm.LicenseType;
import com.evnorio.guidaevai.data.models.realm.Topic;
import com.evnorio.guidaevai.network.NetTestSupport;
import com.evnorio.guidaevai.network.NetTestSupport.Result;
import com.evnorio.guidaevai.network.retroController.RetroAccountController;
import com.evnorio.guidaevai.network.retrofit.RetrofitClient;
import com.evnorio.guidaevai.server.BackendServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The settings screen switches the quiz language, sends the marketing consent and deletes the account. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserSettingJobTest {

    /**
     * Credentials of a student the back end knows at start; the deletion step later shows they no
     * longer log in.
     */
    private static final String EMAIL = "mario.rossi@example.com";
    private static final String PASSWORD = "Patente2024";

    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = NetTestSupport.startServer();
        app = NetTestSupport.initApp();
        // clearInstance nulls each class's static instance field, so the init calls below build
        // new instances on this test's application.
        NetTestSupport.clearInstance(FirebaseAnalyticsController.class);
        NetTestSupport.clearInstance(AlarmReceiverController.class);
        FirebaseAnalyticsController.init(app);
        AlarmReceiverController.init(app);
    }

    @After
    public void tearDown() {
        // Stops the server and resets the data layer even after a failed test, freeing the port
        // that startServer waits on.
        NetTestSupport.tearDown(server);
    }

    @Test
    public void languageMarketingAndAccountDeletion() throws Exception {
        Result<Account> login = new Result<>();
        // The licence sent is the current local account's; the assertion right after assumes the
        // Result has already been filled when login returns.
        RetroAccountController.login(EMAIL, PASSWORD, AccountController.getInstance().getCurrentUser().getLicenseType(), login);
        assertNull(login.error);
        // Makes the logged-in student the current account before the settings screen is built, so
        // the screen and later calls act for that user.
        AccountController.getInstance().notifyUpdate(login.value);
        // Kept to check, after deletion, that the replacing guest is a different server user and
        // that this id was checked for consent.
        int oldId = login.value.getId();

        // The intent names the settings fragment for UserActivity to host; setup takes the
        // activity through create, start and resume.
        UserActivity settings = Robolectric.buildActivity(UserActivity.class,
                BaseActivity.fragmentIntent(app, UserSettingFragment.newInstance(), UserActivity.class)).setup().get();
        idle();

        // Quiz language: the AB licence offers Italian and English; English opens the AB_en database.
        settings.findViewById(R.id.quiz_language_item).performClick();
        idle();
        AlertDialog languages = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = languages.getListView();
        // Stays -1 if no row reads English, which the assertion below turns into a failure.
        int english = -1;
        for (int i = 0; i < items.getCount(); i++) {
            // The row is found by its text, so the order in which the dialog lists languages is
            // not assumed.
            if ("English".equals(String.valueOf(items.getItemAtPosition(i)))) english = i;
        }
        assertTrue(english >= 0);
        // Passing the row's view, position and id runs the dialog's item click listener as a
        // user's tap would.
        items.performItemClick(items.getChildAt(english), english, items.getItemIdAtPosition(english));
        idle();
        assertEquals("en", SharedController.getInstance().languageCode);
        // Reading the first topic name checks that the English data was actually loaded, not just
        // that the language preference changed.
        assertEquals("Danger signs", Topic.listTopicFilter(LicenseType.read(LicenseType.AB)).get(0).getName());

        // Marketing consent: the switch's choice is stored on the server.
        assertFalse(serverUser(oldId).get("accepted_marketing").getAsBoolean());
        // The switch starts false on the server; one click must flip it both on the server record
        // and on the local account.
        settings.findViewById(R.id.privacy_button).performClick();
        idle();
        assertTrue(serverUser(oldId).get("accepted_marketing").getAsBoolean());
        assertTrue(AccountController.getInstance().getCurrentUser().isAcceptedMarketing());

        // Delete account, confirmed: the server forgets the student and a new guest is registered.
        settings.findViewById(R.id.delete_account).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Drains the work the confirmation starts, including the server deletion and the guest
        // registration, before the result dialog is read.
        idle();
        // The latest dialog is now a new one reporting the outcome; only its shown state and
        // message view are checked, not the text.
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        assertNotNull(done.findViewById(android.R.id.message));
        Account guest = AccountController.getInstance().getCurrentUser();
        assertTrue(guest.isGuest());
        // A different id shows a new server user was registered rather than the deleted one
        // reused.
        assertNotEquals(oldId, guest.getId());
        // The new guest's server record must carry the first name "Utente".
        assertEquals("Utente", serverUser(guest.getId()).get("firstname").getAsString());
        Result<Account> again = new Result<>();
        // Logging in with the old credentials must fail, showing the server removed the student
        // rather than the app only signing out.
        RetroAccountController.login(EMAIL, PASSWORD, guest.getLicenseType(), again);
        assertNotNull(again.error);
    }

    /** The user's record as the server holds it, read with the app's current token. */
    private JsonObject serverUser(int id) throws Exception {
        // The path is appended directly, so api_base_url must end with a slash.
        URL url = new URL(app.getString(R.string.api_base_url) + "api/users/" + id + "/");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // The token is read at call time, so after deletion this request is made as the new guest.
        connection.setRequestProperty("Authorization",
                "Bearer " + RetrofitClient.getClient().resumeToken().getAccessToken());
        // getInputStream throws an IOException on an error status, so a missing or forbidden user
        // fails the test instead of returning null.
        try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Runs every task queued on the paused main looper, so click handlers' posted work, dialog
     * shows and main-thread callbacks finish before the next step.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

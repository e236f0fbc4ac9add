/*
 * Runs the contest code flow against a server started by NetTestSupport. The seed student logs in
 * through RetroAccountController. ConcourseMasterFragment is hosted in QuizActivityNoBanner
 * through BaseActivity.fragmentIntent, and the code field, button, toast and next arrow are
 * checked after each step. Between the two openings, RetroConcourseController.codeConcourse plays
 * the accepted code directly, so the second opening meets a student who has already used a card.
 * FirebaseAnalyticsController's static instance is cleared and set up again before each test, and
 * NetTestSupport.tearDown ends the server afterwards.
 */
package com.evnorio.guidaevai.fragments.concourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.BaseActivity;
import com.evnorio.guidaevai.activities.QuizActivityNoBanner;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.data.models.noRealm.StatusCodeConcourse;
import com.evnorio.guidaevai.network.NetTestSupport;
import com.evnorio.guidaevai.network.NetTestSupport.Result;
import com.evnorio.guidaevai.network.retroController.RetroAccountController;
import com.evnorio.guidaevai.network.retroController.RetroConcourseController;
import com.evnorio.guidaevai.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The contest's code page checks the card code with the server; once the student has
 * played a card (the selfie page's instant-win check) another code is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ContestCodeJobTest {

    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = NetTestSupport.startServer();
        app = NetTestSupport.initApp();
        NetTestSupport.clearInstance(FirebaseAnalyticsController.class);
        FirebaseAnalyticsController.init(app);
    }

    @After
    public void tearDown() {
        NetTestSupport.tearDown(server);
    }

    @Test
    public void cardCodeIsCheckedAndOneCodePerStudent() {
        Result<Account> login = new Result<>();
        RetroAccountController.login("mario.rossi@example.com", "Patente2024",
                AccountController.getInstance().getCurrentUser().getLicenseType(), login);
        assertNull(login.error);
        // The logged-in account is handed to AccountController before any contest screen opens, so
        // the screens read it as the current user.
        AccountController.getInstance().notifyUpdate(login.value);

        // ConcourseMasterFragment has no opener in the app: it is opened in the contest screens' host.
        QuizActivityNoBanner contest = open();
        // The button waits for the 8 characters of a card code.
        type(contest, "GEV-000");
        assertFalse(contest.findViewById(R.id.button_partecipa).isEnabled());
        type(contest, "GEV-0002");
        contest.findViewById(R.id.button_partecipa).performClick();
        // Idling lets the server's answer to the check reach the screen and show its toast.
        idle();
        assertEquals(app.getString(R.string.code_valid), ShadowToast.getTextOfLatestToast());
        // After a valid code, next is enabled and the code field is locked.
        assertTrue(contest.findViewById(R.id.next_arrow).isEnabled());
        assertFalse(contest.findViewById(R.id.codice_concorso).isEnabled());

        // The selfie page plays the card: check_instant_win ties it to the student.
        Result<StatusCodeConcourse> played = new Result<>();
        // Called as the selfie page would make the call, with a null second argument. The asserts
        // expect no error and status code 2 from the server.
        RetroConcourseController.codeConcourse(app, null, "GEV-0002", true, played);
        assertNull(played.error);
        assertEquals(2, played.value.getStatus_code());

        // A second card from the same student is refused, and Next stays off.
        contest = open();
        type(contest, "GEV-0003");
        contest.findViewById(R.id.button_partecipa).performClick();
        idle();
        assertEquals(app.getString(R.string.code_user_device_used_yet), ShadowToast.getTextOfLatestToast());
        assertFalse(contest.findViewById(R.id.next_arrow).isEnabled());
    }

    /**
     * Each call builds a fresh host and idles, so its start-up work has run before any view is
     * read.
     */
    private QuizActivityNoBanner open() {
        QuizActivityNoBanner contest = Robolectric.buildActivity(QuizActivityNoBanner.class,
                BaseActivity.fragmentIntent(app, ConcourseMasterFragment.newInstance(), QuizActivityNoBanner.class)).setup().get();
        idle();
        return contest;
    }

    private static void type(QuizActivityNoBanner contest, String code) {
        // Setting the text fires the field's change handling; idling lets any posted update reach
        // the button.
        EditText field = contest.findViewById(R.id.codice_concorso);
        field.setText(code);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

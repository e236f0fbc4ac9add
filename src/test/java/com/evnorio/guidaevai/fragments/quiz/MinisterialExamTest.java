/*
 * Robolectric test of the ministerial exam that opens the quiz menu, starts the exam, answers
 * nothing and advances the main looper's clock past the timer. It then checks that the exam hands
 * itself in, what the evaluation screen shows and the sheet the server received. setUp starts the
 * backend and signs the student in before each test, and tearDown stops the backend after it. The
 * server's sheet count is read before and after the exam, so only the exam's own sheet is counted.
 */
package com.evnorio.guidaevai.fragments.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.BaseActivity;
import com.evnorio.guidaevai.activities.QuizActivityNoBanner;
import com.evnorio.guidaevai.activities.QuizMinisterialActivity;
import com.evnorio.guidaevai.network.NetTestSupport;
import com.evnorio.guidaevai.server.BackendServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The ministerial exam runs on the licence's time (6 minutes for A/B) and, when the time is up,
 * is handed in without asking: the evaluation shows the unanswered questions and the failed exam
 * reaches the server as a type-6 sheet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MinisterialExamTest {

    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The server must be running before initAndLogin, which signs the student in through the
        // network.
        server = NetTestSupport.startServer();
        app = QuizTestSupport.initAndLogin();
    }

    @After
    public void tearDown() {
        // Each test gets its own server, stopped here so the next test starts from the seed again.
        NetTestSupport.tearDown(server);
    }

    @Test
    public void examRunningOutOfTimeIsHandedInAndSent() throws Exception {
        // Counted first so the later check expects exactly one more sheet, whatever the server
        // already held.
        int serverSheetsBefore = QuizTestSupport.serverSheets(app).size();
        QuizActivityNoBanner menu = Robolectric.buildActivity(QuizActivityNoBanner.class,
                BaseActivity.fragmentIntent(app, QuizMasterFragment.newInstance(), QuizActivityNoBanner.class)).setup().get();
        QuizTestSupport.idle();
        menu.findViewById(R.id.ministerial_all_sheet).performClick();
        QuizMinisterialActivity exam = QuizTestSupport.openNext(menu, QuizMinisterialActivity.class);
        ViewPager pager = exam.findViewById(R.id.pager);
        // The pager gets its adapter only once the questions are loaded; waitFor runs the looper
        // for up to ten seconds, and getCount is read only afterwards.
        QuizTestSupport.waitFor(() -> pager.getAdapter() != null);
        int questions = pager.getAdapter().getCount();
        // The timer starts at the full time before any clock advance.
        assertEquals("06:00", text(exam, R.id.timer));

        // Nothing answered; a second before the end the exam is still open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6 * 60 - 1));
        // idleFor moves the looper clock by 359 s, one short of 6 × 60, so the exam must still be
        // open.
        assertFalse(exam.isFinishing());
        // Two more seconds bring the total to 361 s, past the 360 s limit, so the timeout's
        // hand-in has run without any confirmation dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(exam.isFinishing());

        // The hand-in starts a second QuizMinisterialActivity for the evaluation; openNext skips
        // any other started intents.
        QuizMinisterialActivity evaluation = QuizTestSupport.openNext(exam, QuizMinisterialActivity.class);
        assertTrue(evaluation.getSupportFragmentManager().findFragmentById(R.id.container) instanceof QuizEvaluationFragment);
        // The time used shows the full 06:00 because the exam ran out.
        assertEquals("06:00", text(evaluation, R.id.time));
        assertEquals("0", text(evaluation, R.id.correct));
        // Every question counts as empty, so the count equals the pager's question count.
        assertEquals(String.valueOf(questions), text(evaluation, R.id.none));

        JsonArray onServer = QuizTestSupport.serverSheets(app);
        assertEquals(serverSheetsBefore + 1, onServer.size());
        // The exam's sheet is read as the last element of the server's list.
        JsonObject sent = onServer.get(onServer.size() - 1).getAsJsonObject();
        assertEquals(6, sent.get("type").getAsInt());
        assertEquals(questions, sent.get("number_empty_question").getAsInt());
        // With no answers the sheet is sent as not passed.
        assertFalse(sent.get("is_passed").getAsBoolean());
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

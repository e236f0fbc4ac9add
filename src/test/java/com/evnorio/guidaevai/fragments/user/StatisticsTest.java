package com.evnorio.guidaevai.fragments.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.BaseActivity;
import com.evnorio.guidaevai.activities.UserActivity;
import com.evnorio.guidaevai.activities.UserActivityNoBanner;
import com.evnorio.guidaevai.controller.AlarmReceiverController;
import com.evnorio.guidaevai.fragments.quiz.QuizTestSupport;
import com.evnorio.guidaevai.network.NetTestSupport;
import com.evnorio.guidaevai.network.retrofit.RetrofitClient;
import com.evnorio.guidaevai.server.BackendServer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Instant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A sheet the student did on another device is fetched by the statistics' sync button; the
 * per-topic statistics and the totals then count its correct, wrong and unanswered questions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StatisticsTest {

    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = NetTestSupport.startServer();
        app = QuizTestSupport.initAndLogin();
        // The profile's settings tab reads the reminder controller the Application sets up.
        NetTestSupport.clearInstance(AlarmReceiverController.class);
        AlarmReceiverController.init(app);
    }

    @After
    public void tearDown() {
        NetTestSupport.tearDown(server);
    }

    @Test
    public void syncedSheetIsCountedInTheStatistics() throws Exception {
        // Done elsewhere: 110101 right, 110102 wrong (topic 1101), 110201 left empty (topic 1102).
        postDoneSheet("[[110101,1,1,1101],[110102,0,0,1101],[110201,2,0,1102]]");

        // The home menu's profile entry: the statistics are its first tab. Nothing is stored yet.
        Activity user = openUserScreen();
        assertTotals(user, "0", "0", "0");

        user.findViewById(R.id.sync).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        QuizTestSupport.waitFor(() -> !progress.isShowing());
        assertFalse(progress.isShowing());

        // Per topic: the list opened from the statistics.
        user.findViewById(R.id.stat_all_topic).performClick();
        UserActivity topics = QuizTestSupport.openNext(user, UserActivity.class);
        assertTrue(topics.getSupportFragmentManager().findFragmentById(R.id.container) instanceof StatAllTopic);
        RecyclerView list = topics.findViewById(R.id.recycler_topic);
        QuizTestSupport.waitFor(() -> list.getChildCount() >= 2);
        assertRow(list.getChildAt(0), "Segnali di pericolo", "1", "0");
        assertRow(list.getChildAt(1), "Segnali di divieto", "0", "1");

        // Totals, as the statistics tab shows them when next opened.
        assertTotals(openUserScreen(), "1", "2", "1");
    }

    private Activity openUserScreen() throws InterruptedException {
        UserActivityNoBanner user = Robolectric.buildActivity(UserActivityNoBanner.class,
                BaseActivity.fragmentIntent(app, UserMasterFragment.newInstance(), UserActivityNoBanner.class)).setup().get();
        QuizTestSupport.waitFor(() -> user.findViewById(R.id.sync) != null);
        return user;
    }

    private static void assertTotals(Activity user, String correct, String wrong, String none) {
        assertEquals("correct", correct, text(user.findViewById(R.id.number_total_answer_correct)));
        assertEquals("wrong", wrong, text(user.findViewById(R.id.number_total_answer_errate)));
        assertEquals("none", none, text(user.findViewById(R.id.number_total_answer_none)));
    }

    /**
     * Right and unanswered only: the per-topic query also takes the items of the instructor's
     * sheet still to do (seed), which the row counts as wrong.
     */
    private static void assertRow(View row, String topic, String correct, String none) {
        assertEquals(topic, text(row.findViewById(R.id.topic)));
        assertEquals(topic + " correct", correct, text(row.findViewById(R.id.number_total_answer_correct)));
        assertEquals(topic + " none", none, text(row.findViewById(R.id.number_total_answer_none)));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** POST api/sheets/ with the student's token, past the app's code, as the other device did. */
    private void postDoneSheet(String quizzes) throws Exception {
        String now = Instant.now().toString();
        String body = "{\"type\":0,\"start_datetime\":\"" + now + "\",\"end_datetime\":\"" + now + "\","
                + "\"is_executed\":true,\"max_number_error\":3,\"duration\":20,\"number_question\":30,"
                + "\"number_correct_question\":1,\"number_error_question\":1,\"number_empty_question\":1,"
                + "\"license_type\":11,\"is_passed\":false,\"os\":0,\"version\":\"\",\"quizzes\":" + quizzes + "}";
        HttpURLConnection connection = (HttpURLConnection) new URL(app.getString(R.string.api_base_url) + "api/sheets/").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Authorization",
                "Bearer " + RetrofitClient.getClient().resumeToken().getAccessToken());
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(201, connection.getResponseCode());
        connection.disconnect();
    }
}

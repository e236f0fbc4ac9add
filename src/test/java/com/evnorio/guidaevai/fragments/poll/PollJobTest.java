/*
 * Runs the poll flow against a NetTestSupport server. The student logs in and the polls are
 * fetched with RetroPollController. PollListFragment then opens in PollActivity, its one row leads
 * to PollMasterFragment, both question pages are answered, and the send dialog is confirmed. The
 * server's api/poll-executions/ endpoint is then read over plain HttpURLConnection with the
 * client's access token. Advertising is checked as on before answering and as off after
 * PollController is set up again from nothing. setUp also clears and sets up the analytics and
 * alarm controllers, and moves the computation and new-thread schedulers onto the calling thread
 * so the poll pages' work finishes within each idle.
 */
package com.evnorio.guidaevai.fragments.poll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.BaseActivity;
import com.evnorio.guidaevai.activities.PollActivity;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.AdvertisingController;
import com.evnorio.guidaevai.controller.AlarmReceiverController;
import com.evnorio.guidaevai.controller.ApplicationBusController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.controller.PollController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.data.models.realm.Poll;
import com.evnorio.guidaevai.network.NetTestSupport;
import com.evnorio.guidaevai.network.NetTestSupport.Result;
import com.evnorio.guidaevai.network.retroController.RetroAccountController;
import com.evnorio.guidaevai.network.retroController.RetroPollController;
import com.evnorio.guidaevai.network.retrofit.RetrofitClient;
import com.evnorio.guidaevai.server.BackendServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The seed student answers the server's poll from the poll list; the server stores it, ads go off. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PollJobTest {

    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = NetTestSupport.startServer();
        app = NetTestSupport.initApp();
        NetTestSupport.clearInstance(FirebaseAnalyticsController.class);
        NetTestSupport.clearInstance(AlarmReceiverController.class);
        FirebaseAnalyticsController.init(app);
        AlarmReceiverController.init(app);
        // The poll pages check and send the answers on computation / new threads: run them here.
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        NetTestSupport.tearDown(server);
    }

    @Test
    public void answeringThePollStoresItOnTheServerAndTurnsAdsOff() throws Exception {
        Result<Account> login = new Result<>();
        RetroAccountController.login("mario.rossi@example.com", "Patente2024",
                AccountController.getInstance().getCurrentUser().getLicenseType(), login);
        assertNull(login.error);
        // The logged-in account is handed to AccountController before the polls are fetched and
        // the screens open.
        AccountController.getInstance().notifyUpdate(login.value);
        // The polls reach the device's store through api/polls/, as MainActivity fetches them at start.
        Result<List<Poll>> polls = new Result<>();
        RetroPollController.getPolls(polls);
        assertNull(polls.error);
        // The caller's observer is handed the server's one active poll.
        assertTrue(polls.done);
        assertEquals(1, polls.value.size());
        assertEquals(1, polls.value.get(0).getId());
        // Ads are on before the answer, so their being off at the end comes from the poll.
        assertTrue(AdvertisingController.getInstance().canShowAdvertising());
        PollController.getInstance().dialogPoll = true;

        // QuizMaster's poll entry: activity.startFragment(PollListFragment.newInstance(), PollActivity.class).
        PollActivity list = Robolectric.buildActivity(PollActivity.class,
                BaseActivity.fragmentIntent(app, PollListFragment.newInstance(), PollActivity.class)).setup().get();
        idle();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // One row, matching the one poll fetched.
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        // The row starts a PollActivity for PollMasterFragment and closes the list. That intent is
        // taken from Robolectric's record and launched by hand below.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(PollMasterFragment.class.getName(), next.getStringExtra(BaseActivity.FRAGMENT_NAME));
        assertTrue(list.isFinishing());

        PollActivity poll = Robolectric.buildActivity(PollActivity.class, next).setup().get();
        idle();
        // The answers follow the page order, and each call checks the question text first, so a
        // reordered poll fails here.
        answer(poll, "Quanto ti sono utili i quiz?", "Abbastanza");
        answer(poll, "Sei già iscritto a un'autoscuola?", "No");

        // Confirming the last page shows the send dialog; its positive button sends the answers
        // and closes the poll screen.
        AlertDialog sent = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(sent);
        assertTrue(sent.isShowing());
        sent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(poll.isFinishing());

        // The server holds one execution with both answers: [question, answer, correct].
        JsonArray stored = serverExecutions(1);
        assertEquals(1, stored.size());
        // 2 questions answered. The expected tree reads question 1 with answer 2 and question 2
        // with answer 5, each with a correct flag of 1. JsonElement equality compares parsed
        // trees, so spacing does not matter.
        assertEquals(2, stored.get(0).getAsJsonObject().get("number_questions_executed").getAsInt());
        assertEquals(JsonParser.parseString("[[1,2,1],[2,5,1]]"), stored.get(0).getAsJsonObject().get("questions"));

        // Ads stay off for 6 hours: the poll controller, read again as at the next start, turns them off.
        NetTestSupport.clearInstance(PollController.class);
        PollController.init(app);
        assertFalse(AdvertisingController.getInstance().canShowAdvertising());
    }

    /** Checks the page shows the question, picks the answer and presses the navigation bar's next. */
    private static void answer(PollActivity poll, String question, String answer) {
        PollQuestionFragment page = currentPage(poll);
        assertEquals(question, ((TextView) page.requireView().findViewById(R.id.question_text)).getText().toString());
        RadioGroup group = page.requireView().findViewById(R.id.question_answer_group);
        // Clicks the button whose text matches. With no match nothing is picked, and the
        // next-arrow assert below fails.
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton button = (RadioButton) group.getChildAt(i);
            if (button.getText().toString().equals(answer)) button.performClick();
        }
        assertTrue(poll.findViewById(R.id.next_arrow).isEnabled());
        poll.findViewById(R.id.next_arrow).performClick();
        idle();
    }

    private static PollQuestionFragment currentPage(PollActivity poll) {
        // The question pages are child fragments of the master in the container. Among those the
        // child manager holds, the resumed one is taken as the page on screen.
        PollMasterFragment master = (PollMasterFragment) poll.getSupportFragmentManager().findFragmentById(R.id.container);
        for (androidx.fragment.app.Fragment f : master.getChildFragmentManager().getFragments()) {
            if (f instanceof PollQuestionFragment && f.isResumed()) return (PollQuestionFragment) f;
        }
        throw new AssertionError("no question page shown");
    }

    private JsonArray serverExecutions(int pollId) throws Exception {
        // api_base_url is the address the app's client uses, so the request reaches the same
        // server. The bearer token is the one RetrofitClient currently holds.
        URL url = new URL(app.getString(R.string.api_base_url) + "api/poll-executions/?poll=" + pollId);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestProperty("Authorization",
                "Bearer " + RetrofitClient.getClient().resumeToken().getAccessToken());
        // The reader is closed by try-with-resources before the finally block disconnects, and the
        // disconnect also runs when parsing throws.
        try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonArray();
        } finally {
            connection.disconnect();
        }
    }

    private static void idle() {
        // Runs the tasks due now on the main looper; with the schedulers above, the poll pages'
        // work runs within this call.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

package com.evnorio.guidaevai.fragments.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.BaseActivity;
import com.evnorio.guidaevai.activities.QuizActivity;
import com.evnorio.guidaevai.activities.QuizActivityNoBanner;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.data.managers.SheetManager;
import com.evnorio.guidaevai.data.models.realm.ItemQuizzes;
import com.evnorio.guidaevai.data.models.realm.Quiz;
import com.evnorio.guidaevai.data.models.realm.Sheet;
import com.evnorio.guidaevai.network.NetTestSupport;
import com.evnorio.guidaevai.server.BackendServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A practice sheet started from the quiz menu, answered and handed in with one question left
 * empty: the evaluation counts it, the sheet is stored and reaches the server, and its statistics
 * screen counts it alike.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PracticeSheetTest {

    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = NetTestSupport.startServer();
        app = QuizTestSupport.initAndLogin();
    }

    @After
    public void tearDown() {
        NetTestSupport.tearDown(server);
    }

    @Test
    public void answeredSheetIsEvaluatedStoredAndSent() throws Exception {
        int serverSheetsBefore = QuizTestSupport.serverSheets(app).size();

        // The home menu's quiz entry opens the quiz menu; its "full sheet" starts QuizSheetFragment(0).
        QuizActivityNoBanner menu = Robolectric.buildActivity(QuizActivityNoBanner.class,
                BaseActivity.fragmentIntent(app, QuizMasterFragment.newInstance(), QuizActivityNoBanner.class)).setup().get();
        QuizTestSupport.idle();
        menu.findViewById(R.id.manual_all_sheet).performClick();
        QuizActivity sheet = QuizTestSupport.openNext(menu, QuizActivity.class);
        ViewPager pager = sheet.findViewById(R.id.pager);
        QuizTestSupport.waitFor(() -> pager.getAdapter() != null);
        int questions = pager.getAdapter().getCount();
        assertTrue(questions > 1);

        // "Vero" on every question but the last, then hand in and confirm the empty one.
        for (int i = 0; i < questions - 1; i++) {
            assertEquals(i, pager.getCurrentItem());
            sheet.findViewById(R.id.response_true).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        }
        sheet.findViewById(R.id.img_finish).performClick();
        QuizTestSupport.idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = confirm.findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.sheet_empty_answer, 1), message.getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        QuizActivity evaluation = QuizTestSupport.openNext(sheet, QuizActivity.class);
        assertTrue(evaluation.getSupportFragmentManager().findFragmentById(R.id.container) instanceof QuizEvaluationFragment);

        // The stored sheet holds the answers; the counts on screen follow the quizzes' solutions.
        List<Sheet> stored = SheetManager.obListSheet(11).blockingGet();
        Sheet done = null;
        for (Sheet s : stored) if (s.getType() == 0) done = s;
        List<ItemQuizzes> items = ItemQuizzes.obListSheetFilter(done.getId()).blockingGet();
        assertEquals(questions, items.size());
        int correct = 0;
        int none = 0;
        for (ItemQuizzes item : items) {
            Quiz quiz = Quiz.obQuizFiler(item.getIdQuiz()).blockingGet();
            if (item.getQuizAnswer() == ItemQuizzes.ANSWER_NONE) none++;
            else if (quiz.isResult()) correct++;
        }
        assertEquals(1, none);
        assertEquals(String.valueOf(correct), text(evaluation, R.id.correct));
        assertEquals(String.valueOf(questions - 1 - correct), text(evaluation, R.id.errate));
        assertEquals("1", text(evaluation, R.id.none));
        // A sheet of the licence's size gets the headline: passed within 10% of errors and empties.
        assertEquals(AccountController.getInstance().getCurrentUser().getLicenseType().getNumberOfQuestions(), questions);
        assertTrue(evaluation.findViewById(R.id.result).isShown());
        assertEquals(app.getString(questions - correct <= questions * 10 / 100 ? R.string.promosso : R.string.bocciato),
                text(evaluation, R.id.result));
        assertEquals(correct, done.getNumberCorrectQuestion());

        // Signed in: the sheet went to the server, and the local copy now carries the server's id.
        JsonArray onServer = QuizTestSupport.serverSheets(app);
        assertEquals(serverSheetsBefore + 1, onServer.size());
        JsonObject sent = onServer.get(onServer.size() - 1).getAsJsonObject();
        assertEquals(correct, sent.get("number_correct_question").getAsInt());
        assertEquals(1, sent.get("number_empty_question").getAsInt());
        assertEquals(questions, sent.getAsJsonArray("quizzes").size());
        assertEquals(sent.get("id").getAsInt(), done.getId());

        // The statistics list opens the stored sheet on QuizEvaluationStatFragment (StatAllSheet's row):
        // the empty answer counts once, as on the evaluation screen.
        QuizActivity stats = Robolectric.buildActivity(QuizActivity.class, BaseActivity.fragmentIntent(app,
                QuizEvaluationStatFragment.newInstance(done.getId()), QuizActivity.class)).setup().get();
        QuizTestSupport.idle();
        assertEquals(String.valueOf(correct), text(stats, R.id.correct));
        assertEquals(String.valueOf(questions - 1 - correct), text(stats, R.id.errate));
        assertEquals("1", text(stats, R.id.none));
        // Its headline follows the stored pass flag (the licence's max errors, not the 10% rule).
        assertEquals(app.getString(done.isPassed() ? R.string.promosso : R.string.bocciato), text(stats, R.id.result));
    }

    private static String text(QuizActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

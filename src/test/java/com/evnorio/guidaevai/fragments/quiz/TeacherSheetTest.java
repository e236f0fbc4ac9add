package com.evnorio.guidaevai.fragments.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.BaseActivity;
import com.evnorio.guidaevai.activities.QuizActivity;
import com.evnorio.guidaevai.activities.QuizActivityNoBanner;
import com.evnorio.guidaevai.data.models.realm.Quiz;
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
 * The sheet the instructor assigned to the seed student is listed to do, taken, and handed in:
 * the server's copy of that same sheet becomes executed with the student's results.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TeacherSheetTest {

    // The seed's teacher sheet for student 1: to do, quizzes 110101, 110102, 110201, 110202.
    private static final int TEACHER_SHEET = 1;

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
    public void assignedSheetIsListedTakenAndReturnedToTheServer() throws Exception {
        QuizActivityNoBanner menu = Robolectric.buildActivity(QuizActivityNoBanner.class,
                BaseActivity.fragmentIntent(app, QuizMasterFragment.newInstance(), QuizActivityNoBanner.class)).setup().get();
        QuizTestSupport.idle();
        menu.findViewById(R.id.teacher_sheet).performClick();
        QuizActivity list = QuizTestSupport.openNext(menu, QuizActivity.class);
        Fragment master = list.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(master instanceof TeacherSheetMasterFragment);

        // The list came from the server: one sheet to do, none done.
        RecyclerView todo = tab(master, false);
        RecyclerView done = tab(master, true);
        QuizTestSupport.waitFor(() -> todo.getChildCount() > 0);
        assertEquals(1, todo.getAdapter().getItemCount());
        assertEquals(0, done.getAdapter().getItemCount());

        // Open it and answer "Vero" to each of its questions; all answered, so it is handed in at once.
        todo.getChildAt(0).performClick();
        QuizActivity sheet = QuizTestSupport.openNext(list, QuizActivity.class);
        assertTrue(sheet.getSupportFragmentManager().findFragmentById(R.id.container) instanceof QuizSheetTeacherFragment);
        ViewPager pager = sheet.findViewById(R.id.pager);
        QuizTestSupport.waitFor(() -> pager.getAdapter() != null);
        assertEquals(4, pager.getAdapter().getCount());
        for (int i = 0; i < 4; i++) {
            sheet.findViewById(R.id.response_true).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        }
        sheet.findViewById(R.id.img_finish).performClick();
        QuizActivity evaluation = QuizTestSupport.openNext(sheet, QuizActivity.class);
        assertTrue(evaluation.getSupportFragmentManager().findFragmentById(R.id.container) instanceof QuizEvaluationTeacherFragment);

        // The server's sheet 1 (not a new one) is now executed, with the four answers counted.
        JsonArray onServer = QuizTestSupport.serverSheets(app);
        assertEquals(1, onServer.size());
        JsonObject returned = onServer.get(0).getAsJsonObject();
        assertEquals(TEACHER_SHEET, returned.get("id").getAsInt());
        assertTrue(returned.get("is_executed").getAsBoolean());
        assertEquals(0, returned.get("number_empty_question").getAsInt());
        int right = 0;
        for (int quiz : new int[]{110101, 110102, 110201, 110202}) {
            if (Quiz.obQuizFiler(quiz).blockingGet().isResult()) right++;
        }
        assertEquals(right, returned.get("number_correct_question").getAsInt());
        assertEquals(4 - right, returned.get("number_error_question").getAsInt());
    }

    /** The list of the to-do or done tab of the master screen. */
    private static RecyclerView tab(Fragment master, boolean executed) {
        for (Fragment f : master.getChildFragmentManager().getFragments()) {
            if (f instanceof TeacherSheetItemFragment && f.requireArguments().getBoolean("EXECUTED") == executed) {
                View view = f.requireView();
                return view.findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no tab executed=" + executed);
    }
}

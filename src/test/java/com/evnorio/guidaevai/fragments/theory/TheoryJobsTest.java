/*
 * Drives the app's theory screens end to end under Robolectric, against a BackendServer started
 * for each test and signed in as the seed student. setUp points RxJava's io, computation and
 * main-thread schedulers at trampoline, so network calls and sheet generation finish on the test
 * thread before the next line runs; it then logs in and publishes the account through
 * AccountController. Each test walks the UI as a user would: tap and clickFirstRow click a view
 * and fetch the intent it started, open runs that intent in a new activity, and hosted reads the
 * fragment in R.id.container. Results are checked on views, on the WebView's last URL, on server
 * tables read by reflection, and on the local ManualBook store.
 */
package com.evnorio.guidaevai.fragments.theory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.BarcodeCaptureActivity;
import com.evnorio.guidaevai.activities.BaseActivity;
import com.evnorio.guidaevai.activities.TheoryActivity;
import com.evnorio.guidaevai.activities.TheoryActivityNoBanner;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.data.models.realm.ManualBook;
import com.evnorio.guidaevai.fragments.quiz.QuizEvaluationExerciseFragment;
import com.evnorio.guidaevai.fragments.quiz.QuizSheetExerciseFragment;
import com.evnorio.guidaevai.fragments.theory.ebookv2.EbookCodeFragment;
import com.evnorio.guidaevai.network.NetTestSupport;
import com.evnorio.guidaevai.network.NetTestSupport.Result;
import com.evnorio.guidaevai.network.retroController.RetroAccountController;
import com.evnorio.guidaevai.server.BackendServer;
import com.google.gson.JsonObject;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The theory hub's jobs for the seed student (licence 11, school 1), as HomeMenu opens it. */
@RunWith(RobolectricTestRunner.class)
public class TheoryJobsTest {

    /**
     * Started in setUp and stopped in tearDown; table reads its private db field to see what the
     * app sent.
     */
    private BackendServer server;
    private Application app;
    /**
     * The logged-in seed student; its id appears in the expected ebook URL and in the stored
     * review's user field.
     */
    private Account account;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Trampoline runs work scheduled on io at once on the calling thread, so every Retrofit
        // call has returned before the following assertion; otherwise the checks would race the
        // requests.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The exercise sheet is generated on the computation scheduler.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Callbacks scheduled on the Android main-thread scheduler also run inline, instead of
        // waiting for the main looper to be drained.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The server must be up before login, which is the first request.
        server = NetTestSupport.startServer();
        Result<Account> login = new Result<>();
        // The licence type is taken from the account AccountController holds before login, so the
        // student signs in with that licence.
        RetroAccountController.login("mario.rossi@example.com", "Patente2024",
                AccountController.getInstance().getCurrentUser().getLicenseType(), login);
        // Result is already filled because the io scheduler is trampoline; a null error means the
        // seeded credentials were accepted.
        assertNull(login.error);
        // notifyUpdate makes the logged-in account the current user, which the screens opened
        // later read.
        AccountController.getInstance().notifyUpdate(login.value);
        account = login.value;
    }

    @After
    public void tearDown() {
        server.stop();
        // Resetting restores the default schedulers, so the trampoline handlers do not carry over
        // into other test classes in the same JVM.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void ebookCodeIsBurnedForTheStudentAndOpensTheBook() {
        // The hub's ebook entry starts TheoryActivity; open builds it from that intent and runs it
        // up to resumed and visible.
        BaseActivity ebook = open(TheoryActivity.class, tap(R.id.ebook_layout, TheoryActivity.class));
        assertTrue(hosted(ebook) instanceof EbookCodeFragment);
        // The student has no code yet: the entry form.
        assertEquals(View.VISIBLE, ebook.findViewById(R.id.code_container).getVisibility());

        ((EditText) ebook.findViewById(R.id.ebook_code)).setText("EBOOK-AB-1002");
        // Burning sends the typed code to the server; idle then drains UI work posted after the
        // reply, so the visibility changes are applied before the checks.
        ebook.findViewById(R.id.burn_code_button).performClick();
        idle();

        assertEquals(View.GONE, ebook.findViewById(R.id.code_container).getVisibility());
        assertEquals(View.VISIBLE, ebook.findViewById(R.id.web_view_container).getVisibility());
        // The URL joins the account id and the burned code; for example, an id of 7 gives
        // ...?u=7&c=EBOOK-AB-1002.
        assertEquals("https://app.ebook-portal.example/manual-ebook/?u=" + account.getId() + "&c=EBOOK-AB-1002",
                shadowOf((WebView) ebook.findViewById(R.id.web_view)).getLastLoadedUrl());

        // The server keeps the code for the student: the screen opened again goes straight to the book.
        ebook = open(TheoryActivity.class, tap(R.id.ebook_layout, TheoryActivity.class));
        // A fresh activity, with no state from the first one, shows the book directly and with the
        // same URL.
        assertEquals(View.GONE, ebook.findViewById(R.id.code_container).getVisibility());
        assertEquals("https://app.ebook-portal.example/manual-ebook/?u=" + account.getId() + "&c=EBOOK-AB-1002",
                shadowOf((WebView) ebook.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void manualOfATopicIsReadAndReviewedOnTheServer() throws Exception {
        // Hub, topics, manuals and manual detail each run in their own TheoryActivity, started by
        // the screen before.
        BaseActivity topics = open(TheoryActivity.class, tap(R.id.manual_layout, TheoryActivity.class));
        assertTrue(hosted(topics) instanceof TopicsFragment);
        // clickFirstRow returns the intent that the topic row started; open hosts it in a new
        // activity.
        BaseActivity manuals = open(TheoryActivity.class, clickFirstRow(topics, TheoryActivity.class));
        assertTrue(hosted(manuals) instanceof ManualsFragment);
        BaseActivity detail = open(TheoryActivity.class, clickFirstRow(manuals, TheoryActivity.class));
        DetailManualFragment manual = (DetailManualFragment) hosted(detail);
        String title = ((TextView) manual.getView().findViewById(R.id.manual_title)).getText().toString();
        // A non-empty title shows that the detail fragment bound the manual behind the first row.
        assertFalse(title.isEmpty());

        // Under the manual text the stars and the Next arrow show; the student taps the fourth star,
        // goes on to the review page and sends it.
        View slider = detail.findViewById(R.id.rating_container);
        RatingBar bar = slider.findViewById(R.id.rating_bar);
        View next = slider.findViewById(R.id.next_arrow);
        // Both isShown and a positive height are required: a VISIBLE view can sit in a hidden
        // parent or be laid out at zero size, and the touch below needs a real width.
        assertTrue(bar.isShown() && bar.getHeight() > 0 && next.isShown() && next.getHeight() > 0);
        // The stored review is later expected to hold 4 stars; on a five-star bar, 0.7 of the
        // width lies in the fourth star's span, 0.6 to 0.8.
        float x = bar.getWidth() * 0.7f;
        // A DOWN and UP pair is dispatched straight to the bar to drive its touch handling; a y of
        // 1 keeps the point inside the bar, whose height was checked above.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 1, 0));
        // The rating has to enable the arrow before it can move to the next page.
        assertTrue(next.isEnabled());
        next.performClick();
        idle();
        // The review page sits two fragment managers deep: it is a child of the fragment in
        // rating_container, which is itself a child of the manual fragment. The loop keeps the
        // last ReviewFragment found, and a null here fails on the next line.
        ReviewFragment review = null;
        for (Fragment page : manual.getChildFragmentManager().findFragmentById(R.id.rating_container)
                .getChildFragmentManager().getFragments()) {
            if (page instanceof ReviewFragment) review = (ReviewFragment) page;
        }
        EditText text = review.getView().findViewById(R.id.text);
        assertTrue(text.isShown() && text.getHeight() > 0);
        text.setText("Spiegazione chiara");
        // On the review page the same arrow sends the review; it must still be shown and enabled
        // once text is typed.
        assertTrue(next.isShown() && next.getHeight() > 0 && next.isEnabled());
        next.performClick();
        idle();

        // The first row of the server's manual_reviews table is taken as the review just sent.
        JsonObject stored = table("manual_reviews").get(0);
        assertEquals(account.getId(), stored.get("user").getAsInt());
        assertEquals(4, stored.get("stars").getAsInt());
        assertEquals("Spiegazione chiara", stored.get("text").getAsString());
        // The review must reference the manual whose id the detail fragment received in its
        // arguments under PARCEL_ID_MANUAL.
        assertEquals(manual.getArguments().getInt("PARCEL_ID_MANUAL"), stored.get("manual").getAsInt());
    }

    @Test
    public void scannedBookCodeOpensItsExercisesAndMarksTheBookDone() {
        // The camera is allowed; the scanner's reply is delivered as Android would, with the code
        // the printed QR holds (spaces and line breaks included).
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The hub is opened directly here instead of through tap, because this entry starts an
        // activity for a result rather than a plain activity.
        BaseActivity master = open(TheoryActivityNoBanner.class, new Intent(app, TheoryActivityNoBanner.class));
        master.findViewById(R.id.ebook_exercise).performClick();
        idle();
        // With CAMERA already granted, the click starts BarcodeCaptureActivity for a result rather
        // than asking for permission.
        ShadowActivity.IntentForResult scan = shadowOf(master).getNextStartedActivityForResult();
        assertEquals(BarcodeCaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // receiveResult hands the reply to the hub's onActivityResult with the request code the
        // hub used; the code carries a leading space, an inner space and a trailing newline.
        shadowOf(master).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("CODE", " 11 01\n"));
        idle();

        // Handling the scan starts a TheoryActivity that hosts the exercise sheet.
        BaseActivity sheet = open(TheoryActivity.class, nextStarted(master, TheoryActivity.class));
        assertTrue(hosted(sheet) instanceof QuizSheetExerciseFragment);
        RadioButton yes = sheet.findViewById(R.id.response_true);
        yes.performClick();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.single_evaluation).getVisibility());
        // Answering one question shows its evaluation at once and disables the answer so it cannot
        // be changed.
        assertFalse(yes.isEnabled());
        idle();

        // Ending with questions left asks first; the student confirms.
        ShadowDialog.reset();
        // Ending the sheet with questions unanswered brings up a confirmation dialog first;
        // ShadowDialog.reset above ensures getLatestDialog returns this one.
        sheet.findViewById(R.id.container_finish).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming starts the evaluation screen in a new TheoryActivity.
        BaseActivity evaluation = open(TheoryActivity.class, nextStarted(sheet, TheoryActivity.class));
        assertTrue(hosted(evaluation) instanceof QuizEvaluationExerciseFragment);
        // blockingGet reads book 1101 from the local store synchronously; isScan being true shows
        // that finishing the scanned sheet marked that book as done.
        assertTrue(ManualBook.rxRead(1101).blockingGet().isScan());
    }

    /** Taps the first row of the list the activity shows; returns what it started of target. */
    private static Intent clickFirstRow(BaseActivity activity, Class<? extends Activity> target) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Measuring and laying out the list in a fixed 1080×1920 frame makes the RecyclerView bind
        // its rows; without a layout pass, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertNotNull(row);
        // Rows that have a card view take the click on it; otherwise the whole row view is
        // clicked.
        View card = row.itemView.findViewById(R.id.card);
        (card != null ? card : row.itemView).performClick();
        idle();
        // The row click is expected to start an activity of the target class.
        return nextStarted(activity, target);
    }

    /** What the stand-in server holds in one table. */
    @SuppressWarnings("unchecked")
    private List<JsonObject> table(String name) throws ReflectiveOperationException {
        // BackendServer keeps its tables in a private map from table name to rows, so the map is
        // read by reflection.
        Field db = BackendServer.class.getDeclaredField("db");
        db.setAccessible(true);
        List<JsonObject> rows = ((Map<String, List<JsonObject>>) db.get(server)).get(name);
        // A table that was never written has no entry in the map, so an empty list comes back and
        // a later get(0) fails with an index error.
        return rows == null ? Collections.emptyList() : rows;
    }

    /** Opens the theory hub as HomeMenu does, taps view, and returns what it started of target. */
    private Intent tap(int view, Class<? extends Activity> target) {
        BaseActivity master = open(TheoryActivityNoBanner.class, new Intent(app, TheoryActivityNoBanner.class));
        // The hub must show TheoryMasterFragment before the tap can find its entries.
        assertTrue(hosted(master) instanceof TheoryMasterFragment);
        master.findViewById(view).performClick();
        idle();
        return nextStarted(master, target);
    }

    private static BaseActivity open(Class<? extends BaseActivity> host, Intent intent) {
        // A null intent, which nextStarted returns when nothing matched, fails here with a clear
        // message rather than inside Robolectric.
        assertNotNull(intent);
        // setup() runs the activity through create, start, postCreate, resume and visible.
        BaseActivity activity = Robolectric.buildActivity(host, intent).setup().get();
        idle();
        return activity;
    }

    private static Object hosted(BaseActivity activity) {
        // These activities host their screen in R.id.container; the result is any fragment there,
        // or null.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static Intent nextStarted(Activity from, Class<?> target) {
        Intent intent;
        // Started intents are popped from the activity's queue until one targets the class;
        // skipped intents are consumed and lost, and intents with no component are passed over.
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && target.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    private static void idle() {
        // Runs every task queued on the main looper, so posted UI work takes effect before the
        // next check.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

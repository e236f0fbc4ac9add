/*
 * Robolectric tests of the school screens against a local BackendServer with a signed-in student.
 * They cover text search in the school list, booking the first lesson, the driving lesson in the
 * store, check-in through a deep link, and unlinking and then rejoining. Screens are started
 * through BaseActivity.fragmentIntent as the app starts them, and tasks already due on the main
 * looper are run with idle. Results are checked on screen and in the server's tables, read by
 * reflection. setUp starts a fresh server for each test, and tearDown stops it and resets the
 * RxJava and RxAndroid plugin hooks so none installed during a test carry over.
 */
package com.evnorio.guidaevai.fragments.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.BaseActivity;
import com.evnorio.guidaevai.activities.MainActivity;
import com.evnorio.guidaevai.activities.SchoolActivity;
import com.evnorio.guidaevai.activities.SplashActivity;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.data.models.realm.Driving;
import com.evnorio.guidaevai.dialog.MagicLinkDialog;
import com.evnorio.guidaevai.fragments.user.UserDrivingCalendarFragment;
import com.evnorio.guidaevai.network.NetTestSupport;
import com.evnorio.guidaevai.network.NetTestSupport.Result;
import com.evnorio.guidaevai.network.retroController.RetroSchoolController;
import com.evnorio.guidaevai.server.BackendServer;
import com.google.gson.JsonObject;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The signed-in student (school 1) finds a school by text, books the free first lesson, sees the
 * driving lessons, checks in by link and unlinks from the school. The school map needs Play
 * services' map, whose callback never comes under Robolectric, so the list is opened as the map's
 * search button does.
 */
@RunWith(RobolectricTestRunner.class)
public class SchoolJobsTest {

    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The Application comes from Robolectric's runtime and is used for strings and intents.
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
    public void textSearchFindsASchoolAndOpensItsDetail() {
        // The school sync (GET api/driving-schools/ into the store) that MainActivity runs at start.
        RetroSchoolController.getDrivingSchools();
        // SchoolMapFragment's search button: startFragmentForResult(SchoolListFragment, SchoolActivity, 44).
        SchoolActivity list = open(SchoolListFragment.newInstance());
        // The list is read right after open, whose idle has already run the load from the store
        // that getDrivingSchools filled.
        RecyclerView schools = list.findViewById(R.id.recycler_view);
        // The schools of the network (Milano, Torino; Roma Prati is not one).
        assertEquals(2, schools.getAdapter().getItemCount());

        // The user taps the toolbar's search and types a town.
        list.getToolbar().getMenu().performIdentifierAction(R.id.action_search, 0);
        // performIdentifierAction expands the search item, so its action view exists and can take
        // a query.
        MenuItem search = list.getToolbar().getMenu().findItem(R.id.action_search);
        ((SearchView) search.getActionView()).setQuery("torino", false);
        // Running the looper applies the filter: "torino" keeps one of the two schools, so the
        // count drops from 2 to 1.
        idle();
        assertEquals(1, schools.getAdapter().getItemCount());
        // A RecyclerView has no child rows until it is measured and laid out; an exact 1000×2000
        // size gives room for the row, so getChildAt(0) is not null.
        schools.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        schools.layout(0, 0, 1000, 2000);
        View row = schools.getChildAt(0);
        assertEquals("Autoscuola Torino Lingotto", ((TextView) row.findViewById(R.id.name)).getText().toString());

        // The click only records a start request; the intent is taken from the shadow and started
        // by hand.
        row.performClick();
        Intent detailIntent = nextStarted(list, SchoolActivity.class);
        // FRAGMENT_NAME names the fragment that SchoolActivity will host.
        assertEquals(SchoolDetailFragment.class.getName(), detailIntent.getStringExtra(BaseActivity.FRAGMENT_NAME));
        SchoolActivity detail = Robolectric.buildActivity(SchoolActivity.class, detailIntent).setup().get();
        idle();
        assertEquals("Autoscuola Torino Lingotto", ((TextView) detail.findViewById(R.id.name)).getText().toString());
        assertEquals("Via Nizza 230", ((TextView) detail.findViewById(R.id.school_address)).getText().toString());
        // Not the student's school: the link button offers to connect.
        assertEquals(app.getString(R.string.school_detail_connect_to_driving_school),
                ((TextView) detail.findViewById(R.id.mod_school)).getText().toString());
    }

    @Test
    public void firstLessonRequestIsStoredAndTheVoucherFollows() throws Exception {
        // TheoryMasterFragment's entry: startFragment(LandingFirstLessonFragment, SchoolActivity).
        SchoolActivity landing = open(LandingFirstLessonFragment.newInstance());
        android.widget.RadioGroup dates = landing.findViewById(R.id.radio_group);
        assertTrue(dates.getChildCount() > 0);
        ((RadioButton) dates.getChildAt(0)).performClick();
        // Sending with the first date selected stores the request on the server; idle lets the
        // response reach the screen.
        landing.findViewById(R.id.send_first_lesson_booking).performClick();
        idle();

        Intent voucher = nextStarted(landing, SchoolActivity.class);
        assertNotNull(voucher);
        assertEquals(VoucherFirstLessonFragment.class.getName(), voucher.getStringExtra(BaseActivity.FRAGMENT_NAME));
        // The landing screen finishes once it hands on to the voucher.
        assertTrue(landing.isFinishing());
        // One row for user 1 and school 1, the signed-in student and their school.
        List<JsonObject> requests = table("first_lesson_requests");
        assertEquals(1, requests.size());
        assertEquals(1, requests.get(0).get("user").getAsInt());
        assertEquals(1, requests.get(0).get("driving_school").getAsInt());
    }

    @Test
    public void drivingLessonsReachTheCalendar() {
        // SchoolDetailFragment's "guide" entry: startFragment(UserDrivingCalendarFragment, SchoolActivity).
        SchoolActivity calendar = open(UserDrivingCalendarFragment.newInstance());
        assertEquals(View.VISIBLE, calendar.findViewById(R.id.calendar_view).getVisibility());

        // stored.value is read right after subscribe, so the list must already have been delivered
        // when subscribe returns.
        Result<List<Driving>> stored = new Result<>();
        Driving.rxRead().subscribe(stored);
        assertEquals(1, stored.value.size());
        Driving lesson = stored.value.get(0);
        assertEquals("Fiat Panda", lesson.getVehicle().getName());
        // The seed lesson of 2035-03-05T15:00Z.
        assertEquals(2035 - 1900, lesson.getStartDate().getYear());
    }

    @Test
    public void checkInLinkOfTheOwnSchoolIsStoredOnTheServer() throws Exception {
        // The QR code's "link" comes back to the app as a deep link; code abc12d1ef67 names school 1.
        openHomeWith("https://app.deeplinks.example/check-in/abc12d1ef67");

        List<JsonObject> checkIns = table("check_in_users");
        assertEquals(1, checkIns.size());
        assertEquals(1, checkIns.get(0).get("user").getAsInt());
        assertEquals(1, checkIns.get(0).get("driving_school").getAsInt());
    }

    @Test
    public void unlinkedStudentJoinsBeforeCheckingIn() throws Exception {
        // SchoolMapFragment's own-school name: startFragmentForResult(SchoolDetailFragment(1), SchoolActivity, 22).
        SchoolActivity detail = open(SchoolDetailFragment.newInstance(1));
        // The label reads disconnect because the student belongs to school 1.
        TextView button = detail.findViewById(R.id.mod_school);
        assertEquals(app.getString(R.string.school_detail_disconnect), button.getText().toString());
        NetTestSupport.tap(button);
        // The school is cleared both in the local account and in the server's users table; the
        // student is taken as the table's first row.
        assertNull(AccountController.getInstance().getCurrentUser().getSchool());
        assertTrue(table("users").get(0).get("driving_school").isJsonNull());
        assertEquals(app.getString(R.string.school_detail_connect_to_driving_school), button.getText().toString());

        // With no school, school 1's check-in link asks to join first; joining links, then checks in.
        ShadowDialog.reset();
        openHomeWith("https://app.deeplinks.example/check-in/abc12d1ef67");
        // ShadowDialog.reset above leaves only dialogs shown by this link, and the last
        // MagicLinkDialog among them is kept.
        MagicLinkDialog join = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof MagicLinkDialog) join = (MagicLinkDialog) dialog;
        }
        assertNotNull(join);
        assertEquals(app.getString(R.string.magic_link_join_school),
                ((TextView) join.findViewById(R.id.message)).getText().toString());
        // Accepting first links the student to school 1, then performs the check-in, which gives
        // exactly one check-in row.
        NetTestSupport.tap(join.findViewById(R.id.accept));
        assertEquals(1, AccountController.getInstance().getCurrentUser().getSchool().getId());
        assertEquals(1, table("check_in_users").size());
    }

    /** Android's delivery of a link to the launcher, whose splash then opens the home. */
    private void openHomeWith(String link) {
        // An ACTION_VIEW intent carrying the link as its data, aimed explicitly at SplashActivity.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        view.setClassName(app, SplashActivity.class.getName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, view).setup();
        // idle alone runs only tasks that are already due; advancing the clock 2.5 s lets the
        // splash run what it posted to start the home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        Intent home = nextStarted(splash.get(), MainActivity.class);
        assertNotNull(home);
        // Building MainActivity with the splash's intent lets the home handle whatever the splash
        // passed on.
        Robolectric.buildActivity(MainActivity.class, home).setup();
        idle();
    }

    private SchoolActivity open(Fragment fragment) {
        SchoolActivity activity = Robolectric.buildActivity(SchoolActivity.class,
                BaseActivity.fragmentIntent(app, fragment, SchoolActivity.class)).setup().get();
        idle();
        return activity;
    }

    /** What the stand-in server holds in one table. */
    @SuppressWarnings("unchecked")
    private List<JsonObject> table(String name) throws ReflectiveOperationException {
        // The server's private db field maps table names to row lists; a table never written gives
        // an empty list, so size checks read 0 rather than failing.
        Field db = BackendServer.class.getDeclaredField("db");
        db.setAccessible(true);
        List<JsonObject> rows = ((Map<String, List<JsonObject>>) db.get(server)).get(name);
        return rows == null ? java.util.Collections.emptyList() : rows;
    }

    private static Intent nextStarted(Activity from, Class<?> target) {
        Intent intent;
        // Started intents are taken off the shadow's queue until one targets the class; those
        // skipped are consumed, and null is returned if none matches.
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && target.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /**
     * Runs the main looper's due tasks without moving its clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

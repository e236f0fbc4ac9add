/*
 * Checks GamificationFragment's badge map under Robolectric against a local BackendServer. setUp
 * starts the server, initialises the app through NetTestSupport and builds a new
 * FirebaseAnalyticsController; tearDown hands the server back to NetTestSupport. openMap hosts the
 * fragment in a QuizActivityNoBanner, and collect walks its view tree, mapping each String-tagged
 * ImageView's tag to the drawable resource the image was created from; the tests compare these ids
 * with the matching _on and _off drawables. signInSeedStudent logs in and downloads sheets, so
 * that the map reflects the student's history rather than the guest's.
 */
package com.evnorio.guidaevai.fragments.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.BaseActivity;
import com.evnorio.guidaevai.activities.QuizActivityNoBanner;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.data.models.noRealm.SheetBuilder;
import com.evnorio.guidaevai.data.models.realm.Sheet;
import com.evnorio.guidaevai.network.NetTestSupport;
import com.evnorio.guidaevai.network.NetTestSupport.Result;
import com.evnorio.guidaevai.network.retroController.RetroAccountController;
import com.evnorio.guidaevai.network.retroController.RetroSheetController;
import com.evnorio.guidaevai.server.BackendServer;
import com.facebook.FacebookActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The progress map shows each badge lit or dark as GamificationMC holds it, and a lit one is shared. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GamificationJobTest {

    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = NetTestSupport.startServer();
        app = NetTestSupport.initApp();
        // clearInstance is called before init, so init builds a new controller for this test's
        // Application.
        NetTestSupport.clearInstance(FirebaseAnalyticsController.class);
        FirebaseAnalyticsController.init(app);
    }

    @After
    public void tearDown() {
        NetTestSupport.tearDown(server);
    }

    @Test
    public void firstSheetLightsTheFirstBadge() {
        // A new guest with no sheet: every badge is dark.
        Map<String, Integer> map = openMap();
        // The guest's map holds 11 tagged badges, and P1 and B1 are both dark.
        assertEquals(11, map.size());
        assertEquals(R.drawable.p1_off, (int) map.get("P1"));
        assertEquals(R.drawable.b1_off, (int) map.get("B1"));

        // After login and the sheet download, the student's history lights P1 while P6 stays dark.
        signInSeedStudent();
        map = openMap();
        assertEquals(R.drawable.p1_on, (int) map.get("P1"));
        assertEquals(R.drawable.p6_off, (int) map.get("P6"));
    }

    @Test
    public void sharingALitBadgeOpensFacebooksShareActivity() {
        signInSeedStudent();
        PackageInfo facebookApp = new PackageInfo();
        facebookApp.packageName = "com.facebook.katana";
        // The share path is run with a package of this name present in Robolectric's package
        // manager.
        shadowOf(app.getPackageManager()).installPackage(facebookApp);

        QuizActivityNoBanner activity = open();
        // The badge is found by its tag under R.id.parent; tapping the lit P1 opens a dialog, and
        // its Facebook button is tapped next.
        NetTestSupport.tap(activity.findViewById(R.id.parent).findViewWithTag("P1"));
        NetTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.share_facebook));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FacebookActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aSheetOnEachOfTheLastSevenDaysLightsB1() {
        // Sheets done on another device, one ended i and a half days ago for i = 0..6, reach
        // the app through its download of sheets.
        signInSeedStudent();
        // One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
        long day = 24 * 60 * 60 * 1000L;
        for (int i = 0; i < 7; i++) {
            // For i = 0 the end is 12 hours ago and for i = 6 it is 6.5 days ago; each end sits
            // halfway into its own 24-hour window back from now, so each of the seven windows gets
            // one sheet.
            Date end = new Date(System.currentTimeMillis() - (i * day + day / 2));
            Sheet sheet = new Sheet();
            // Starting 20 minutes before the end matches the duration of "20".
            sheet.setStartDate(new Date(end.getTime() - 20 * 60 * 1000L));
            sheet.setEndDate(end);
            sheet.setExecuted(true);
            sheet.setDuration("20");
            sheet.setNumberQuestion(1);
            sheet.setNumberCorrectQuestion(1);
            sheet.setLicenseType(11);
            // A single quiz entry, given as a list of four integers.
            sheet.setListQuizzes(Collections.singletonList(Arrays.asList(110101, 1, 1, 1101)));
            Result<SheetBuilder> sent = new Result<>();
            RetroSheetController.sendSheet(sheet, sent);
            // A non-null value means the server accepted the sheet.
            assertNotNull(sent.value);
        }
        // Downloading sheets is how sheets sent from outside the app reach it, so the map below
        // can count them.
        RetroSheetController.getSheet(done -> { });

        // Seven consecutive days with a sheet are expected to light B1.
        assertEquals(R.drawable.b1_on, (int) openMap().get("B1"));
    }

    /** The seed student logs in and the app downloads their sheets, as after login. */
    private static void signInSeedStudent() {
        Result<Account> login = new Result<>();
        RetroAccountController.login("mario.rossi@example.com", "Patente2024",
                AccountController.getInstance().getCurrentUser().getLicenseType(), login);
        // A null error means the seeded credentials were accepted; the call has returned by now
        // because NetTestSupport.initApp prepared the app.
        assertNull(login.error);
        // The logged-in account becomes the current user before sheets are downloaded for it.
        AccountController.getInstance().notifyUpdate(login.value);
        RetroSheetController.getSheet(done -> { });
    }

    /** QuizMaster's badge entry; returns each stage's key with the drawable it shows. */
    private Map<String, Integer> openMap() {
        QuizActivityNoBanner activity = open();
        Map<String, Integer> shown = new HashMap<>();
        // Every badge is a descendant of R.id.parent, so walking from there reaches them all.
        collect(activity.findViewById(R.id.parent), shown);
        return shown;
    }

    private QuizActivityNoBanner open() {
        // fragmentIntent carries the fragment for the activity to host; visible() attaches the
        // window so the views are laid out and can be tapped.
        QuizActivityNoBanner activity = Robolectric.buildActivity(QuizActivityNoBanner.class,
                BaseActivity.fragmentIntent(app, GamificationFragment.newInstance(), QuizActivityNoBanner.class))
                .setup().visible().get();
        // Drains posted UI work so the badge images are set before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void collect(View view, Map<String, Integer> shown) {
        // Only ImageViews with a String tag are taken: the tag is the badge key, and
        // getCreatedFromResId gives the resource the drawable came from.
        if (view instanceof ImageView && view.getTag() instanceof String) {
            shown.put((String) view.getTag(), shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId());
        }
        if (view instanceof ViewGroup) {
            // Recurses depth first through every child, so badges nested at any level are found.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), shown);
        }
    }
}

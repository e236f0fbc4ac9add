package com.evnorio.guidaevai.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.BaseActivity;
import com.evnorio.guidaevai.activities.MainActivity;
import com.evnorio.guidaevai.activities.QuizActivityNoBanner;
import com.evnorio.guidaevai.activities.SchoolActivity;
import com.evnorio.guidaevai.activities.SplashActivity;
import com.evnorio.guidaevai.dialog.MagicLinkDialog;
import com.evnorio.guidaevai.fragments.home.HomeAreaPartnersFragment;
import com.evnorio.guidaevai.fragments.school.LandingFirstLessonFragment;
import com.evnorio.guidaevai.network.NetTestSupport;
import com.evnorio.guidaevai.server.BackendServer;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;

import java.time.Duration;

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
 * Links of both forms (quizpatenteplus:// and https://app.deeplinks.example) open SplashActivity,
 * wait in the deep-link queue through the splash, and the home opens the screen of their type.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkLaunchTest {

    // SplashFragment keeps the school banner up this long before opening the home.
    private static final Duration SPLASH_DELAY = Duration.ofMillis(2500);

    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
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
    public void linksOfBothFormsReachTheScreenOfTheirType() {
        // Type 6: the partner area.
        Intent partners = homeStartedBy("quizpatenteplus://areaPartner", QuizActivityNoBanner.class);
        assertTrue(hostedFragment(QuizActivityNoBanner.class, partners) instanceof HomeAreaPartnersFragment);

        // Type 4 (the school id before ?target_url): the first-lesson landing of the user's school.
        Intent landing = homeStartedBy("quizpatenteplus://retargetingSchoolId=1?target_url=x", SchoolActivity.class);
        assertTrue(hostedFragment(SchoolActivity.class, landing) instanceof LandingFirstLessonFragment);

        // Type 8 (code tol24l3to09 names school 3): the magic-link dialog on the home. The student
        // already has a school, so it says so; continuing links the account to the code's school.
        ShadowDialog.reset();
        homeStartedBy("https://app.deeplinks.example/link/tol24l3to09", null);
        MagicLinkDialog magicLink = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof MagicLinkDialog) {
                magicLink = (MagicLinkDialog) dialog;
            }
        }
        assertNotNull(magicLink);
        assertTrue(magicLink.isShowing());
        assertEquals(app.getString(R.string.magic_link_cant_join),
                ((TextView) magicLink.findViewById(R.id.message)).getText().toString());
        NetTestSupport.tap(magicLink.findViewById(R.id.accept));
        assertEquals(3, AccountController.getInstance().getCurrentUser().getSchool().getId());
    }

    @Test
    public void malformedLinksOpenTheHomeAndNothingElse() {
        // A school id not followed by ?target_url, and a /link/ code that doesn't fit the pattern:
        // the splash still opens the home, which opens no landing and no magic-link dialog.
        ShadowDialog.reset();
        assertNull(homeStartedBy("quizpatenteplus://retargetingSchoolId=12", SchoolActivity.class));
        assertNull(homeStartedBy("https://app.deeplinks.example/link/abc", SchoolActivity.class));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof MagicLinkDialog);
        }
    }

    /**
     * Android's delivery of link: the VIEW intent resolved through the manifest's filters starts
     * SplashActivity, whose splash then opens the home. Returns what the home started of target
     * (null target: nothing is looked for); the home is left open.
     */
    private Intent homeStartedBy(String link, Class<? extends Activity> target) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        view.addCategory(Intent.CATEGORY_BROWSABLE);
        view.setPackage(app.getPackageName());
        ResolveInfo handler = app.getPackageManager().resolveActivity(view, 0);
        assertNotNull(link, handler);
        assertEquals(link, SplashActivity.class.getName(), handler.activityInfo.name);
        view.setClassName(handler.activityInfo.packageName, handler.activityInfo.name);

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, view).setup();
        shadowOf(Looper.getMainLooper()).idleFor(SPLASH_DELAY);
        Intent home = nextStarted(splash.get(), MainActivity.class);
        assertNotNull(link, home);
        assertTrue(splash.get().isFinishing());
        splash.pause().stop().destroy();

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, home).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return target == null ? null : nextStarted(main.get(), target);
    }

    private static Object hostedFragment(Class<? extends BaseActivity> host, Intent intent) {
        assertNotNull(intent);
        BaseActivity activity = Robolectric.buildActivity(host, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static Intent nextStarted(Activity from, Class<?> target) {
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && target.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }
}

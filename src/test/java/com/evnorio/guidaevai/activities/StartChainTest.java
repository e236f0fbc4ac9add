/*
 * Drives the app's whole start path in one test, against a back end that is started fresh for each
 * test. A first launch goes from the splash to the intro. The test then saves a name and licence
 * as the earlier intro pages do, jumps to the last page, and polls until firstLaunch turns false.
 * After that it checks the guest account and the hand-over to MainActivity. A second splash syncs
 * and opens the home on its menu tab. Once ContestController reports a banner, a newly built home
 * shows it, and a tap leads to the contest landing page.
 */
package com.evnorio.guidaevai.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.SharedController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.data.models.realm.LicenseType;
import com.evnorio.guidaevai.fragments.home.HomeMasterFragment;
import com.evnorio.guidaevai.fragments.home.HomeMenuFragment;
import com.evnorio.guidaevai.fragments.intro.ConfigurationFragment;
import com.evnorio.guidaevai.fragments.intro.IntroMasterFragment;
import com.evnorio.guidaevai.fragments.intro.WelcomeFragment;
import com.evnorio.guidaevai.fragments.splash.SplashFragment;
import com.evnorio.guidaevai.fragments.web.AreaPartnerWebViewFragment;
import com.evnorio.guidaevai.network.NetTestSupport;
import com.evnorio.guidaevai.network.retroController.ContestController;
import com.evnorio.guidaevai.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * The start as Android runs it, from the manifest's Application and the launcher: the first launch
 * opens the intro, whose last page makes the guest account on the stand-in back end; the next
 * launch opens the home, which shows the open contest's banner once it has the configs.
 */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    /**
     * Upper bound for await. The waits depend on network answers, so a server that never answers
     * fails the test after 20 seconds instead of blocking it.
     */
    private static final long WAIT_MILLIS = 20000;

    private BackendServer server;

    /**
     * A server is started before each test and stopped after it, so no server state carries over
     * between tests.
     */
    @Before
    public void setUp() throws Exception {
        server = NetTestSupport.startServer();
    }

    @After
    public void tearDown() {
        // The null check keeps tearDown from throwing when startServer failed, so that failure
        // stays the one reported.
        if (server != null) server.stop();
    }

    @Test
    public void firstLaunchShowsTheIntroAndTheLaunchAfterTheGuestSetupShowsTheHomeMenu() {
        // Fresh install: the launcher's splash hands over to the intro and closes.
        SplashActivity firstSplash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent toIntro = shadowOf(firstSplash).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), toIntro.getComponent().getClassName());
        // The splash finishes itself once it has started the intro.
        assertTrue(firstSplash.isFinishing());

        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, toIntro).setup().get();
        ShadowLooper.idleMainLooper();
        IntroMasterFragment master = (IntroMasterFragment) shown(intro);
        // The intro opens on page 0, the welcome page, and the toolbar is hidden there.
        assertEquals(0, master.getViewPager().getCurrentItem());
        Fragment welcome = resumedIn(master.getChildFragmentManager());
        assertTrue(welcome instanceof WelcomeFragment);
        assertTrue(welcome.isVisible());
        assertEquals(View.GONE, intro.getToolbar().getVisibility());

        // What the earlier pages leave (name, licence), then the last page, which registers the guest.
        Account local = AccountController.getInstance().getCurrentUser();
        local.setName("Giulia");
        AccountController.getInstance().saveCurrent(local);
        SharedController.getInstance().licenseType = LicenseType.AB;
        SharedController.getInstance().save();
        // The last page index is count - 1. Passing false for smooth scroll moves there at once,
        // so one idle is enough to resume that page.
        int last = master.getViewPager().getAdapter().getCount() - 1;
        master.getViewPager().setCurrentItem(last, false);
        ShadowLooper.idleMainLooper();
        assertTrue(resumedIn(master.getChildFragmentManager()) instanceof ConfigurationFragment);
        // Guest registration goes over the network, so the test polls, and firstLaunch turns false
        // only once the set-up has ended.
        await(() -> !SharedController.getInstance().firstLaunch, "the guest set-up to end");

        Account guest = AccountController.getInstance().getCurrentUser();
        assertTrue(guest.getId() > 0);
        assertTrue(guest.isGuest());
        // The guest has a server id above 0 and keeps the e-mail of the local account saved above.
        assertEquals(local.getEmail(), guest.getEmail());
        View next = master.getView().findViewById(R.id.next_arrow);
        // The next arrow has to be enabled by now. A click starts MainActivity and finishes the
        // intro.
        assertTrue(next.isEnabled());
        next.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());

        // Next launch (the process still alive; a restart's reading back of the account is
        // RetroAccountControllerTest's): the splash syncs, then opens the home on its menu tab.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // With firstLaunch now false, the splash shows the sync SplashFragment instead of the
        // intro and later finishes by itself.
        assertTrue(shown(splash) instanceof SplashFragment);
        await(splash::isFinishing, "the splash to open the home");
        Intent toMain = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(main) instanceof HomeMasterFragment);
        ViewPager homePager = main.findViewById(R.id.home_pager);
        assertEquals(0, homePager.getCurrentItem());
        Fragment menu = null;
        // The menu fragment is found among the activity's fragments, and its view must sit
        // directly inside the home pager.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeMenuFragment) menu = f;
        }
        assertNotNull(menu);
        assertTrue(menu.isResumed());
        assertTrue(menu.isVisible());
        assertSame(homePager, menu.getView().getParent());
        assertFalse(main.isFinishing());

        // The home fetched the configs, an open contest: opened again, it shows the contest's
        // banner, and a tap opens the contest's landing.
        await(() -> ContestController.getInstance().showHomeBanner(), "the contest from the configs");
        // The home is built again from the same intent, so this instance is created after
        // showHomeBanner has turned true.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        ShadowLooper.idleMainLooper();
        ImageView banner = again.findViewById(R.id.logo_gev);
        assertTrue(banner.isShown() && banner.getWidth() > 0 && banner.getHeight() > 0 && banner.isEnabled());
        assertEquals(R.drawable.guida_vinci_e_vai_banner, shadowOf(banner.getDrawable()).getCreatedFromResId());
        banner.performClick();
        Intent toLanding;
        // The tap may start more than one activity, so started intents are taken one by one until
        // one names AreaPartnerWebViewFragment.
        do {
            toLanding = shadowOf(again).getNextStartedActivity();
        } while (!AreaPartnerWebViewFragment.class.getName().equals(toLanding.getStringExtra(BaseActivity.FRAGMENT_NAME)));
        QuizActivityNoBanner landing = Robolectric.buildActivity(QuizActivityNoBanner.class, toLanding).setup().get();
        ShadowLooper.idleMainLooper();
        // The landing fragment's root view is the WebView itself, so its last loaded URL shows
        // where the tap led.
        WebView page = (WebView) shown(landing).requireView();
        assertEquals("https://concorso.example/guida-vinci-e-vai", shadowOf(page).getLastLoadedUrl());
    }

    /**
     * Returns the fragment held in the R.id.container view.
     */
    private static Fragment shown(BaseActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    // The wizard resumes only the page it shows.
    private static Fragment resumedIn(FragmentManager manager) {
        // Fails the test if more than one fragment is resumed, and returns null when none is.
        Fragment resumed = null;
        for (Fragment f : manager.getFragments()) {
            if (f.isResumed()) {
                assertNull(resumed);
                resumed = f;
            }
        }
        return resumed;
    }

    // Runs the main looper until condition holds, for at most WAIT_MILLIS (network answers come
    // from the server's threads).
    private static void await(BooleanSupplier condition, String what) {
        // The deadline is set once. Each round first idles the main looper, so callbacks that
        // server threads posted have run before the condition is checked.
        long end = System.currentTimeMillis() + WAIT_MILLIS;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            // Once the deadline has passed, the test fails with a message naming what it waited
            // for.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            // A short sleep lets server threads deliver their answers between idles. An interrupt
            // is turned into a test failure.
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

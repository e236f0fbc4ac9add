/*
 * Tests the partner area's two gates against a server started by NetTestSupport.
 * HomeAreaPartnersFragment is hosted in QuizActivityNoBanner, and its rows are clicked first as
 * the guest of a first start and then after the seed student logs in, without rebuilding the
 * screen. A click on an open partner starts a QuizActivityNoBanner for AreaPartnerWebViewFragment,
 * and that screen is launched by hand to read its WebView's loaded address. A locked partner
 * starts nothing and shows a notice dialog instead. The analytics and contest controllers have
 * their static instances cleared and set up again before each test.
 */
package com.evnorio.guidaevai.fragments.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.BaseActivity;
import com.evnorio.guidaevai.activities.QuizActivityNoBanner;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.fragments.web.AreaPartnerWebViewFragment;
import com.evnorio.guidaevai.network.NetTestSupport;
import com.evnorio.guidaevai.network.NetTestSupport.Result;
import com.evnorio.guidaevai.network.retroController.ContestController;
import com.evnorio.guidaevai.network.retroController.RetroAccountController;
import com.evnorio.guidaevai.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The partner area lists the server's partners; the always-on one opens for everyone, the
 * other only for a student whose school unlocked it (a guest without the P2 badge gets a notice).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PartnersJobTest {

    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = NetTestSupport.startServer();
        app = NetTestSupport.initApp();
        NetTestSupport.clearInstance(FirebaseAnalyticsController.class);
        NetTestSupport.clearInstance(ContestController.class);
        FirebaseAnalyticsController.init(app);
        ContestController.init(app);
    }

    @After
    public void tearDown() {
        NetTestSupport.tearDown(server);
    }

    @Test
    public void partnersOpenByTheirGates() {
        // The guest of the first start: no school, no P2 badge. HomeMaster's partner link opens the area.
        QuizActivityNoBanner area = Robolectric.buildActivity(QuizActivityNoBanner.class,
                BaseActivity.fragmentIntent(app, HomeAreaPartnersFragment.newInstance(), QuizActivityNoBanner.class)).setup().get();
        idle();
        RecyclerView rows = area.findViewById(R.id.recycler_partner);
        // measure(0, 0) leaves both sizes unspecified. The 4000-pixel-tall layout then gives room
        // for both rows, so findViewHolderForAdapterPosition finds them.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        // The server lists two partners.
        assertEquals(2, rows.getAdapter().getItemCount());

        // Newest first: the optician (locked), then the insurer (always on).
        click(rows, 1);
        // Robolectric only records the start, so the intent is taken from the area and launched by
        // hand below.
        Intent insurer = shadowOf(area).getNextStartedActivity();
        assertEquals(AreaPartnerWebViewFragment.class.getName(), insurer.getStringExtra(BaseActivity.FRAGMENT_NAME));
        QuizActivityNoBanner web = Robolectric.buildActivity(QuizActivityNoBanner.class, insurer).setup().get();
        idle();
        // The WebView is the root view of the fragment placed in the container, so its last loaded
        // address shows where the page went.
        WebView page = (WebView) web.getSupportFragmentManager().findFragmentById(R.id.container).requireView();
        assertEquals("https://partner.example/assicurazione", shadowOf(page).getLastLoadedUrl());

        click(rows, 0);
        // No intent recorded means the locked partner started no screen.
        assertNull(shadowOf(area).getNextStartedActivity());
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.to_get_promo_complete),
                ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
        // The notice is dismissed so it does not sit over the area when the same rows are clicked
        // again.
        notice.dismiss();

        // The seed student logs in: their school has the partner promotions on.
        Result<Account> login = new Result<>();
        RetroAccountController.login("mario.rossi@example.com", "Patente2024",
                AccountController.getInstance().getCurrentUser().getLicenseType(), login);
        assertNull(login.error);
        // The student's school has the partner promotions on, which is what unlocks the second
        // partner.
        assertTrue(login.value.isPartnerActive());
        AccountController.getInstance().notifyUpdate(login.value);
        // The area is not rebuilt, so the gate must be checked at click time against the account
        // passed to notifyUpdate.
        click(rows, 0);
        Intent optician = shadowOf(area).getNextStartedActivity();
        assertEquals(AreaPartnerWebViewFragment.class.getName(), optician.getStringExtra(BaseActivity.FRAGMENT_NAME));
        // The partner's address travels in the URL extra of the intent.
        assertEquals("https://partner.example/visita-vista", optician.getStringExtra("URL"));
    }

    private static void click(RecyclerView rows, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // list must be laid out before this.
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

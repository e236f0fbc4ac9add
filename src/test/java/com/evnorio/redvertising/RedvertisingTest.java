package com.evnorio.redvertising;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.evnorio.guidaevai.server.BackendServer;
import com.evnorio.redvertising.activity.RedvertisingActivity;
import com.evnorio.redvertising.database.RedvertisingDbAdapter;
import com.evnorio.redvertising.model.Campaign;
import com.evnorio.redvertising.network.retrofit.RetrofitClient;
import com.evnorio.redvertising.red.RedListner;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Redvertising against the stand-in campaign server: it stores the served campaigns, picks one to
 * show, and picks none when the fill rate or the hourly fetch rule says no.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RedvertisingTest {

    private static final long TIMEOUT_MILLIS = 10000;

    private final List<String> mNotAvailable = new ArrayList<>();
    private Application mApp;
    private BackendServer mServer;

    @Before
    public void setUp() throws Exception {
        mApp = RuntimeEnvironment.getApplication();
        // RedvertisingDbAdapter shares one database object and closes it after every use, so a
        // read on the io scheduler must not overlap a save on the main thread: io work runs in
        // the thread that subscribes (results still arrive through the main looper).
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        clearSingletons();
    }

    @After
    public void tearDown() throws Exception {
        RxJavaPlugins.reset();
        if (mServer != null) {
            mServer.stop();
        }
        try {
            Redvertising.getInstance().destroy();
        } catch (NullPointerException e) {
            // not initialised by this test
        }
        clearSingletons();
    }

    @Test
    public void fetchesTheServedCampaignAndPicksItToShow() throws Exception {
        startServer(false);
        Redvertising red = initRedvertising();

        // canShow() starts a pick each time it is still false; the pick ends with the server's
        // availability answer.
        assertTrue("no campaign became available", waitFor(red::canShow));
        red.show();

        Intent intent = shadowOf(mApp).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(RedvertisingActivity.class.getName(), intent.getComponent().getClassName());
        Campaign campaign = intent.getParcelableExtra(RedvertisingActivity.CAMPAIGN);
        assertEquals(1, campaign.getId());
        assertEquals("Iscriviti in autoscuola", campaign.getTitle());
        assertEquals(mServer.getBaseUrl() + "media/campaign_1_16.png", campaign.getBanner16());
        // Showing uses the pick up, so the next canShow() has to pick again.
        assertFalse(red.canShow());
    }

    @Test
    public void picksNoneWhenTheServedFillRateIsZero() throws Exception {
        startServer(true);
        Redvertising red = initRedvertising();

        assertTrue("campaign not stored", waitFor(() -> storedCampaigns().size() == 1));
        assertEquals(0f, storedCampaigns().get(0).getFillRate(), 0f);
        assertFalse(red.canShow());
        assertTrue(waitFor(() -> !mNotAvailable.isEmpty()));
        assertEquals("CampaignList is empty", mNotAvailable.get(0));
        assertFalse(red.canShow());
    }

    @Test
    public void fetchesNothingWithinAnHourOfTheLastRequest() throws Exception {
        startServer(false);
        mApp.getSharedPreferences("Redvertising", Context.MODE_PRIVATE).edit()
                .putLong("LAST_REQUEST", System.currentTimeMillis() - 60000).commit();
        Redvertising red = initRedvertising();

        assertFalse(red.canShow());
        assertTrue(waitFor(() -> !mNotAvailable.isEmpty()));
        assertEquals("CampaignList is empty", mNotAvailable.get(0));
        assertTrue(storedCampaigns().isEmpty());
        assertFalse(red.canShow());
    }

    private Redvertising initRedvertising() {
        Redvertising.init(mApp, "YOUR_REDVERTISING_API_KEY", null, "YOUR_REDVERTISING_PLACEMENT_ID");
        Redvertising red = Redvertising.getInstance();
        red.setCallbak(new RedListner() {
            @Override
            public void onRedNotAvailable(String message) {
                mNotAvailable.add(message);
            }
        });
        return red;
    }

    /** Starts the stand-in on the port of R.string.redvertising_base_url, optionally serving every campaign with fill rate 0. */
    private void startServer(boolean zeroFillRate) throws Exception {
        JsonObject seed;
        try (Reader in = new InputStreamReader(BackendServer.class.getResourceAsStream(BackendServer.SEED_RESOURCE),
                StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        }
        if (zeroFillRate) {
            for (JsonElement campaign : seed.getAsJsonArray("campaigns")) {
                campaign.getAsJsonObject().addProperty("fill_rate", 0.0);
            }
        }
        mServer = new BackendServer(new StringReader(seed.toString()));
        mServer.start(18080);
        assertEquals(mApp.getString(R.string.redvertising_base_url), mServer.getBaseUrl());
    }

    private static List<Campaign> storedCampaigns() {
        AtomicReference<List<Campaign>> stored = new AtomicReference<>();
        RedvertisingDbAdapter.getInstance().rxGetTestCampaign().subscribe(stored::set, e -> stored.set(new ArrayList<>()));
        assertTrue(waitFor(() -> stored.get() != null));
        return stored.get();
    }

    /** Runs the main looper until the condition holds, for at most TIMEOUT_MILLIS. */
    private static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** The three singletons keep the first init of the process; each test starts from none and leaves none. */
    private static void clearSingletons() throws Exception {
        for (Class<?> type : new Class<?>[]{Redvertising.class, RedvertisingDbAdapter.class, RetrofitClient.class}) {
            Field field = type.getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
    }
}

package com.taltator.addapptr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.util.Log;

import com.taltator.addapptr.ad.VASTAdData;
import com.taltator.addapptr.internal.VASTPlacement;
import com.taltator.addapptr.internal.ad.AdConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * A banner placement of each bundled network loads through that network's adapter
 * (AdColonyBanner, BluestackBanner); the networks have no ad here, so each adapter reports its
 * failure and the placement tells the delegate it has no ad. A VAST placement takes request
 * parameters for every network and loads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BannerAdaptersTest {

    private final List<String> mEvents = new ArrayList<>();
    private Activity mActivity;
    private int mPlacementId = -1;

    @Before
    public void setUp() {
        ShadowLog.setLoggable("AATKit", Log.WARN);
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        if (mPlacementId >= 0) {
            AATKit.stopPlacementAutoReload(mPlacementId);
        }
        AATKit.onActivityPause(mActivity);
    }

    @Test
    public void adColonyBannerReachesItsAdapterAndReportsNoFill() {
        loadBanner("AdColonyBannerTest", "ADCOLONY", "app7f3c:vz91ab");

        assertEquals(List.of("rules", "noAd " + mPlacementId), mEvents);
        // "Request not filled" is the adapter's own report of AdColony's answer.
        assertTrue(warnings().contains("ADCOLONY failed on placement AdColonyBannerTest: Request not filled"));
        assertNull(((BannerPlacementLayout) AATKit.getPlacementView(mPlacementId)).getChildAt(0));
    }

    @Test
    public void bluestackBannerReachesItsAdapterAndReportsNoFill() {
        loadBanner("BluestackBannerTest", "BLUESTACK", "4821:banner_home");

        assertEquals(List.of("rules", "noAd " + mPlacementId), mEvents);
        // The adapter passes on the failure the MNG factory it built reports.
        assertTrue(warnings().contains("BLUESTACK failed on placement BluestackBannerTest: No ad"));
        assertNull(((BannerPlacementLayout) AATKit.getPlacementView(mPlacementId)).getChildAt(0));
    }

    @Test
    public void vastPlacementWithParametersForEveryNetworkStartsLoading() {
        VASTPlacement placement = new VASTPlacement("VASTTest", PlacementSize.Fullscreen);
        // Parameters without a network are those for every network.
        placement.setVASTRequestParameters(new VASTRequestParameters(null));
        placement.setRules(List.of(new AdConfig(AdNetwork.ADCOLONY, "app7f3c:vz91ab")));
        placement.onActivityResume(mActivity);

        assertTrue(placement.reload());
        // The load asks the rule's network; no VAST adapter of it is bundled.
        assertTrue(warnings().contains("No adapter for ADCOLONY on placement VASTTest"));
    }

    private void loadBanner(String placement, String network, String adId) {
        AATKitConfiguration configuration = new AATKitConfiguration(RuntimeEnvironment.getApplication());
        configuration.setDelegate(new RecordingDelegate());
        configuration.setInitialRules(placement + ";" + network + ";" + adId);
        AATKit.init(configuration);
        mPlacementId = AATKit.createPlacement(placement, PlacementSize.Banner320x53);
        AATKit.onActivityResume(mActivity);
        AATKit.startPlacementAutoReload(mPlacementId);
        // The networks answer on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> warnings() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AATKit")) {
            messages.add(item.msg.replaceFirst("^\\[\\w+\\] ", ""));
        }
        return messages;
    }

    /** Records the kit's events for the placements of this test. */
    private final class RecordingDelegate implements AATKit.Delegate {

        @Override
        public void aatkitUnknownBundleId() {
            mEvents.add("unknownBundleId");
        }

        @Override
        public void aatkitObtainedAdRules(boolean fromTheServer) {
            mEvents.add("rules");
        }

        @Override
        public void aatkitUserEarnedIncentive(int placementId, AATKitReward reward) {
            mEvents.add("incentive " + placementId);
        }

        @Override
        public void aatkitHaveAd(int placementId) {
            mEvents.add("haveAd " + placementId);
        }

        @Override
        public void aatkitNoAd(int placementId) {
            mEvents.add("noAd " + placementId);
        }

        @Override
        public void aatkitHaveAdForPlacementWithBannerView(int placementId, BannerPlacementLayout bannerView) {
            mEvents.add("bannerView " + placementId);
        }

        @Override
        public void aatkitPauseForAd(int placementId) {
            mEvents.add("pause " + placementId);
        }

        @Override
        public void aatkitResumeAfterAd(int placementId) {
            mEvents.add("resume " + placementId);
        }

        @Override
        public void aatkitShowingEmpty(int placementId) {
            mEvents.add("empty " + placementId);
        }

        @Override
        public void aatkitHaveVASTAd(int placementId, VASTAdData vastAdData) {
            mEvents.add("vastAd " + placementId);
        }
    }
}

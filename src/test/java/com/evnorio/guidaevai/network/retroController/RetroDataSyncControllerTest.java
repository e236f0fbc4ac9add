/*
 * Runs the start-up database sync against a local BackendServer and checks that the server's
 * changes land in the bundled AB database without duplicating anything. Before each test, setUp
 * starts the server and then initialises the app through NetTestSupport, and tearDown hands the
 * same server back to NetTestSupport to stop it. The test calls RetroDataSyncController.syncronize
 * with a Result collector and then reads quizzes, topics and the last-update stamp straight from
 * the local store.
 */
package com.evnorio.guidaevai.network.retroController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evnorio.guidaevai.controller.SharedController;
import com.evnorio.guidaevai.data.models.realm.LicenseType;
import com.evnorio.guidaevai.data.models.realm.Quiz;
import com.evnorio.guidaevai.data.models.realm.Topic;
import com.evnorio.guidaevai.network.NetTestSupport;
import com.evnorio.guidaevai.network.NetTestSupport.Result;
import com.evnorio.guidaevai.server.BackendServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The start-up sync (GET api/update_db/) over the bundled AB database. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RetroDataSyncControllerTest {

    /**
     * Kept between setUp and tearDown so the same server instance is the one shut down.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = NetTestSupport.startServer();
        NetTestSupport.initApp();
    }

    @After
    public void tearDown() {
        NetTestSupport.tearDown(server);
    }

    @Test
    public void syncWritesWhatTheServerChangedAfterTheBundledDatabase() {
        LicenseType ab = LicenseType.read(LicenseType.AB);
        // Taken before the sync, so the check on lastUpdateDb at the end proves the sync wrote a
        // time no earlier than this.
        long before = System.currentTimeMillis();

        Result<Boolean> result = new Result<>();
        // The assertions read result right after this call with no waiting, so the test relies on
        // the sync having filled result by the time it returns.
        RetroDataSyncController.syncronize(ab, result);

        assertNull(result.error);
        assertEquals(Boolean.TRUE, result.value);
        // A quiz the server added after the bundle was built, with its answers...
        Quiz added = Quiz.obQuizFiler(110105).blockingGet();
        assertEquals(1101, added.getTopic());
        assertEquals("Il segnale «lavori in corso» preannuncia un tratto di strada in cui si svolgono lavori.",
                added.getText());
        assertEquals("Vero", added.getCorrectQuizAnswer().getText());
        // ...a quiz it revised, replacing the bundled text under the same id...
        assertTrue(Quiz.obQuizFiler(110102).blockingGet().getText().endsWith("indicata da un pannello integrativo."));
        // Five quizzes in topic 1101 means the added quiz joined the bundled ones while the
        // revised quiz, stored under its old id 110102, was counted once and not twice.
        assertEquals(5, (long) Quiz.getCountFromTopic(1101).blockingGet());
        // ...and nothing doubled: the topics are still the bundled three.
        List<Topic> topics = Topic.listTopicFilter(LicenseType.read(LicenseType.AB));
        // A second copy of any topic from the sync would push this count above three.
        assertEquals(3, topics.size());
        assertEquals("Segnali di pericolo", topics.get(0).getName());
        assertTrue(SharedController.getInstance().lastUpdateDb.getTime() >= before);
    }
}

/*
 * Pins down data-layer behaviour that other code depends on. It covers what a lookup returns for
 * an id that does not exist and that writing an existing id replaces the record. It also checks
 * that objects returned by reads are detached, so their setters change nothing stored, and that a
 * written flag survives dropping all in-memory state and opening the database again. setUp resets
 * the shared static state and opens the AB data before each test. The context is kept in a field
 * so a test can call init again after a second reset.
 */
package com.evnorio.guidaevai.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.evnorio.guidaevai.controller.RealmConfigController;
import com.evnorio.guidaevai.data.models.realm.LicenseType;
import com.evnorio.guidaevai.data.models.realm.ManualBook;
import com.evnorio.guidaevai.data.models.realm.Quiz;
import com.evnorio.guidaevai.data.models.realm.Topic;

import io.realm.Realm;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** What later code relies on in the data layer: misses, updates by key, detached copies, persistence. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StoreRulesTest {

    private Context context;

    @Before
    public void setUp() {
        context = DataTestSupport.reset();
        RealmConfigController.init(context, LicenseType.AB, null);
    }

    @After
    public void tearDown() {
        DataTestSupport.tearDown();
    }

    @Test
    public void queriesOnMissingValuesGiveEmptyResults() {
        // A miss on a manual book gives an empty object rather than null: id 0 and a null manual
        // list.
        ManualBook book = ManualBook.rxRead(9999).blockingGet();
        assertNotNull(book);
        assertEquals(0, book.getId());
        assertNull(book.getManualSerializer());

        // A quiz miss is marked by id -1 instead, and a licence type with no record gives null.
        assertEquals(-1, Quiz.obQuizFiler(9999).blockingGet().getId());
        assertNull(LicenseType.read(LicenseType.AM));
        assertTrue(Quiz.rxGetRandomListQuiz(9999, 5).blockingGet().isEmpty());
    }

    @Test
    public void writingTheSameIdTwiceKeepsOneRecordWithTheNewValues() {
        // If the second write had added a record instead of replacing one, the count would be
        // above 4. The topic read back, 1103, comes from the later write.
        ManualBook.write(book(1104, 1101));
        ManualBook.write(book(1104, 1103));

        assertEquals(4, countManualBooks());
        assertEquals(1103, ManualBook.rxRead(1104).blockingGet().getTopic());
    }

    @Test
    public void detachedCopiesDoNotWriteBack() {
        // These setters run outside any write transaction. The fresh reads below must still show
        // the stored values, or the returned objects would be live records.
        ManualBook copy = ManualBook.rxRead(1101).blockingGet();
        copy.setTopic(1103);
        copy.setScan(true);
        Topic topic = Topic.listTopicFilter(LicenseType.read(LicenseType.AB)).get(0);
        topic.setName("Altro");

        ManualBook stored = ManualBook.rxRead(1101).blockingGet();
        assertEquals(1101, stored.getTopic());
        assertFalse(stored.isScan());
        assertEquals("Segnali di pericolo", Topic.listTopicFilter(LicenseType.read(LicenseType.AB)).get(0).getName());
    }

    @Test
    public void scanMarkSurvivesARestart() {
        ManualBook.updateScan(1101);

        // A new process: nothing in memory, the controller opens the copied database again.
        DataTestSupport.reset();
        RealmConfigController.init(context, LicenseType.AB, null);

        // reset emptied the stores held in memory, so only the write to the file can explain the
        // flag being set here.
        assertTrue(ManualBook.rxRead(1101).blockingGet().isScan());
        List<Topic> topics = Topic.listTopicFilter(LicenseType.read(LicenseType.AB));
        // The map is keyed by topic id. After the single scan of book 1101, its topic reads 1, and
        // topic 1102, with nothing scanned, reads 0.
        Map<Integer, Float> scanned = ManualBook.getExerciseStatFilter(topics).blockingGet();
        assertEquals(1f, scanned.get(1101), 0f);
        assertEquals(0f, scanned.get(1102), 0f);
    }

    private static ManualBook book(int id, int topic) {
        ManualBook book = new ManualBook();
        book.setId(id);
        book.setTopic(topic);
        return book;
    }

    private static long countManualBooks() {
        // The test opens its own default instance and closes it after counting, so no Realm stays
        // open into the next test.
        Realm realm = Realm.getDefaultInstance();
        long count = realm.where(ManualBook.class).count();
        realm.close();
        return count;
    }
}

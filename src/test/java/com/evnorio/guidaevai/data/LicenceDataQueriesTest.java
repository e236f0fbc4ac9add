/*
 * Checks the models' query methods against the AB licence data opened by
 * RealmConfigController.init, and against schools the test writes itself. Before each test,
 * DataTestSupport.reset clears the static Realm and controller state and the stores held in
 * memory. It also routes the io and main-thread schedulers to the calling thread, so each
 * blockingGet returns once the query has run inline. tearDown puts the schedulers back. The
 * helpers at the end build schools and turn results into id sets, or into ordered id lists, for
 * comparison.
 */
package com.evnorio.guidaevai.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.location.Location;

import com.evnorio.guidaevai.controller.RealmConfigController;
import com.evnorio.guidaevai.data.models.realm.LicenseType;
import com.evnorio.guidaevai.data.models.realm.ManualBook;
import com.evnorio.guidaevai.data.models.realm.Quiz;
import com.evnorio.guidaevai.data.models.realm.School;
import com.evnorio.guidaevai.data.models.realm.Topic;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The models' own queries over the bundled AB database, and over the schools' store. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LicenceDataQueriesTest {

    @Before
    public void setUp() {
        // reset runs first so that init starts from a cleared controller instance and Realm
        // default configuration rather than those an earlier test left in the sandbox.
        Context context = DataTestSupport.reset();
        RealmConfigController.init(context, LicenseType.AB, null);
    }

    @After
    public void tearDown() {
        DataTestSupport.tearDown();
    }

    @Test
    public void topicsOfTheLicenceComeInPositionOrder() {
        List<Topic> topics = Topic.listTopicFilter(LicenseType.read(LicenseType.AB));

        assertEquals(3, topics.size());
        assertEquals("Segnali di pericolo", topics.get(0).getName());
        assertEquals("Segnali di divieto", topics.get(1).getName());
        assertEquals("Precedenza", topics.get(2).getName());
    }

    @Test
    public void manualBookIsReadWithItsManuals() {
        ManualBook book = ManualBook.rxRead(1102).blockingGet();

        assertEquals(1102, book.getTopic());
        assertArrayEquals(new int[]{11021}, book.getManualSerializer());
        assertFalse(book.isScan());
    }

    @Test
    public void sheetQuizzesAreDrawnFromTheirTopicOnly() {
        // The list has 2 items and so does its id set, so the two quizzes are distinct; a repeated
        // quiz would leave a set of 1.
        List<Quiz> two = Quiz.rxGetRandomListQuiz(1102, 2).blockingGet();
        assertEquals(2, two.size());
        assertEquals(2, ids(two).size());
        for (Quiz quiz : two) {
            assertEquals(1102, quiz.getTopic());
            assertEquals(2, quiz.getQuizanswerList().size());
        }

        // Asking for more than the topic holds gives each of its quizzes once.
        assertEquals(new HashSet<>(Arrays.asList(110201, 110202, 110203, 110204)),
                ids(Quiz.rxGetRandomListQuiz(1102, 10).blockingGet()));
    }

    @Test
    public void schoolListsShowTheActiveSchoolsNearestFirst() {
        // All three schools are active and only school 2 is smart. Coordinates go in as strings,
        // as the setters take them.
        School.write(Arrays.asList(
                school(1, "Autoscuola Nord", "45.46", "9.19", false),
                school(2, "Autoscuola Sud", "40.85", "14.27", true),
                school(3, "Autoscuola Centro", "41.90", "12.50", false)));
        Location rome = new Location("test");
        rome.setLatitude(41.89);
        rome.setLongitude(12.49);

        // From the point at 41.89, 12.49, school 3 is about 0.01 degrees away on each axis, school
        // 2 about 1 and 1.8, and school 1 about 3.6 and 3.3. That gives the order 3, 2, 1.
        assertEquals(Arrays.asList(3, 2, 1), schoolIds(School.rxListSchool(rome).blockingGet()));
        // The map leaves out the smart schools.
        assertEquals(Arrays.asList(3, 1), schoolIds(School.rxMapSchool(rome).blockingGet()));

        // A new list deactivates the schools it no longer holds; their record stays.
        School.write(Arrays.asList(school(2, "Autoscuola Sud", "40.85", "14.27", true)));
        // A null location still returns the active schools; after the second write only school 2
        // is active, so the list is just [2].
        assertEquals(Arrays.asList(2), schoolIds(School.rxListSchool(null).blockingGet()));
        // School 1 is no longer in the list but can still be read by id, with active set to false.
        assertEquals(Boolean.FALSE, School.rxRead(1).blockingGet().getActive());
    }

    /**
     * Every built school starts active and with gev set, so only position and the smart flag tell
     * them apart.
     */
    private static School school(int id, String name, String latitude, String longitude, boolean smart) {
        School school = new School();
        school.setId(id);
        school.setName(name);
        school.setLatitudine(latitude);
        school.setLongitudine(longitude);
        school.setActive(true);
        school.setGev(true);
        school.setSmart(smart);
        return school;
    }

    private static Set<Integer> ids(List<Quiz> quizzes) {
        Set<Integer> ids = new HashSet<>();
        for (Quiz quiz : quizzes) {
            ids.add(quiz.getId());
        }
        return ids;
    }

    private static List<Integer> schoolIds(List<School> schools) {
        // The array keeps the list's order, so comparing against Arrays.asList checks order as
        // well as contents.
        Integer[] ids = new Integer[schools.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = schools.get(i).getId();
        }
        return Arrays.asList(ids);
    }
}

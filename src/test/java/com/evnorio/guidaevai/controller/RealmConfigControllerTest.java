/*
 * Checks that RealmConfigController copies a licence's bundled database into the app's files and
 * opens it, and that switching licence or language opens the matching database. Each test starts
 * from DataTestSupport.reset(), which also supplies the context, calls init for AB with a null
 * last argument, then reads through LicenseType, Topic and Quiz to see which database is open.
 */
package com.evnorio.guidaevai.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.evnorio.guidaevai.data.DataTestSupport;
import com.evnorio.guidaevai.data.models.realm.LicenseType;
import com.evnorio.guidaevai.data.models.realm.Quiz;
import com.evnorio.guidaevai.data.models.realm.Topic;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Opening the bundled database of the chosen licence and language. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RealmConfigControllerTest {

    /**
     * Context from DataTestSupport.reset(); its files directory is where init copies the licence
     * database.
     */
    private Context context;

    @Before
    public void setUp() {
        context = DataTestSupport.reset();
    }

    @After
    public void tearDown() {
        DataTestSupport.tearDown();
    }

    @Test
    public void initCopiesAndOpensTheLicenceDatabase() {
        RealmConfigController.init(context, LicenseType.AB, null);

        // A file named AB in the files directory shows the bundled asset was copied before being
        // opened.
        assertTrue(new File(context.getFilesDir(), "AB").isFile());
        LicenseType ab = LicenseType.read(LicenseType.AB);
        assertEquals("Patente A e B", ab.getNote());
        assertEquals(2, ab.getLanguages().size());
        // The cast makes assertEquals compare two longs instead of a number against a boxed
        // object.
        assertEquals(4, (long) Quiz.getCountFromTopic(1101).blockingGet());
    }

    @Test
    public void languageAndLicenceSwitchOpenTheirOwnDatabase() {
        RealmConfigController.init(context, LicenseType.AB, null);
        // Only valid after init, which set up the controller this returns.
        RealmConfigController controller = RealmConfigController.getInstance();

        // The English AB database is open, so the first topic's name comes back in English.
        controller.setCurrentRealmConfig(LicenseType.AB, "en");
        assertEquals("Danger signs", firstTopicName(LicenseType.AB));

        // AM has no English database: the language is ignored.
        controller.setCurrentRealmConfig(LicenseType.AM, "en");
        assertEquals(LicenseType.AM, LicenseType.read(LicenseType.AM).getId());
        // Two topics in the AM database confirm the licence switch took effect even though the
        // language was dropped.
        assertEquals(2, Topic.listTopicFilter(LicenseType.read(LicenseType.AM)).size());

        // Licence 0 (none chosen yet) means AB, in Italian.
        controller.setCurrentRealmConfig(0);
        // The Italian name shows licence 0 left AM and reopened AB in Italian.
        assertEquals("Segnali di pericolo", firstTopicName(LicenseType.AB));
    }

    @Test
    public void unmappedLicenceIdFailsAndLeavesNoDefaultDatabase() {
        RealmConfigController.init(context, LicenseType.AB, null);

        // 12 is in no licence map: there is no asset name to copy.
        assertThrows(NullPointerException.class,
                () -> RealmConfigController.getInstance().setCurrentRealmConfig(12));
        // After the failed switch, reading AB throws, showing no default database was left open.
        assertThrows(IllegalStateException.class, () -> LicenseType.read(LicenseType.AB));
    }

    private static String firstTopicName(int licenseTypeId) {
        // Reads the first topic of the licence from the open database; it fails if that database
        // has no topics.
        return Topic.listTopicFilter(LicenseType.read(licenseTypeId)).get(0).getName();
    }
}

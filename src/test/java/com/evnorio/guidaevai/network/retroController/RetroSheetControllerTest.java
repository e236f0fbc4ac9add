/*
 * Uploads a finished offline sheet and downloads it again into an emptied store, then checks that
 * each field and each answered item survives the round trip. setUp starts the server, initialises
 * the app, logs in the seeded user and saves that account as current, so the sheet calls that
 * follow run as that user. The test builds the sheet by hand, with three ItemQuizzes from the item
 * helper, sends it with sendSheet, wipes the local sheets and items, and calls getSheet.
 * Everything read back afterwards is looked up by the id the server returned, not by the local
 * one.
 */
package com.evnorio.guidaevai.network.retroController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.data.managers.SheetManager;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.data.models.noRealm.SheetBuilder;
import com.evnorio.guidaevai.data.models.realm.ItemQuizzes;
import com.evnorio.guidaevai.data.models.realm.LicenseType;
import com.evnorio.guidaevai.data.models.realm.Sheet;
import com.evnorio.guidaevai.network.NetTestSupport;
import com.evnorio.guidaevai.network.NetTestSupport.Result;
import com.evnorio.guidaevai.server.BackendServer;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A finished sheet uploaded (POST api/sheets/) and downloaded again (GET api/sheets/). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RetroSheetControllerTest {

    /**
     * A fixed start time in milliseconds. The sheet id is this value divided by 1000, and the end
     * date is 240000 ms, or 240 seconds, later.
     */
    private static final long START = 1767258000000L;

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = NetTestSupport.startServer();
        NetTestSupport.initApp();
        Result<Account> login = new Result<>();
        // The null third argument is the license type; in this login none is given.
        RetroAccountController.login("mario.rossi@example.com", "Patente2024", null, login);
        assertNull(login.error);
        AccountController.getInstance().saveCurrent(login.value);
    }

    @After
    public void tearDown() {
        NetTestSupport.tearDown(server);
    }

    @Test
    public void sentSheetComesBackFromTheServerIntoAnEmptyStore() {
        // As QuizEvaluationFragment.sendStat stores it: offline, its id the start second.
        Sheet sheet = new Sheet();
        // Seconds rather than milliseconds, because the millisecond value does not fit in an int;
        // the cast would otherwise wrap around.
        sheet.setId((int) (START / 1000));
        sheet.setType(0);
        sheet.setStartDate(new Date(START));
        sheet.setEndDate(new Date(START + 240000));
        sheet.setExecuted(true);
        sheet.setMaxNumberError(1);
        sheet.setDuration("6");
        // The three questions are split into one correct, one wrong and one empty, so 1 + 1 + 1 =
        // 3 matches the three items added below.
        sheet.setNumberQuestion(3);
        sheet.setNumberCorrectQuestion(1);
        sheet.setNumberErrorQuestion(1);
        sheet.setNumberEmptyQuestion(1);
        // The license type must be set before the items are built, because item() copies it from
        // the sheet, along with the id and the start date.
        sheet.setLicenseType(LicenseType.AB);
        sheet.setPassed(false);
        RealmList<ItemQuizzes> items = new RealmList<>();
        items.add(item(sheet, 110101, ItemQuizzes.ANSWER_TRUE, ItemQuizzes.CORRECT_TRUE, 1101));
        items.add(item(sheet, 110201, ItemQuizzes.ANSWER_FALSE, ItemQuizzes.CORRECT_FALSE, 1102));
        items.add(item(sheet, 110301, ItemQuizzes.ANSWER_NONE, ItemQuizzes.CORRECT_FALSE, 1103));
        sheet.setListItemQuizzes(items);
        // listQuizzes is derived from the same items by SheetManager.parse, so the two views of
        // the sheet agree.
        sheet.setListQuizzes(SheetManager.parse(items));
        sheet.setOffline(true);

        Result<SheetBuilder> sent = new Result<>();
        RetroSheetController.sendSheet(sheet, sent);
        assertNull(sent.error);
        int serverId = sent.value.getId();
        // The server assigns its own id, which differs from the local seconds-based one; every
        // lookup after this point uses serverId.
        assertNotEquals(sheet.getId(), serverId);

        // Another install of the same user: nothing stored, so getSheet asks for every sheet.
        SheetManager.delete();
        ItemQuizzes.delete();
        List<Boolean> answered = new ArrayList<>();
        // answered collects each callback value; exactly one entry means getSheet reported once.
        RetroSheetController.getSheet(answered::add);
        assertEquals(1, answered.size());

        Sheet stored = SheetManager.obRead(serverId).blockingGet();
        assertEquals(serverId, stored.getId());
        assertEquals(0, stored.getType());
        assertTrue(stored.isExecuted());
        assertFalse(stored.isPassed());
        assertEquals(START, stored.getStartDate().getTime());
        assertEquals(START + 240000, stored.getEndDate().getTime());
        assertEquals("6", stored.getDuration());
        assertEquals(1, stored.getNumberCorrectQuestion());
        assertEquals(1, stored.getNumberErrorQuestion());
        assertEquals(1, stored.getNumberEmptyQuestion());
        assertEquals(LicenseType.AB, stored.getLicenseType());
        List<ItemQuizzes> storedItems = ItemQuizzes.obListSheetFilter(serverId).blockingGet();
        assertEquals(3, storedItems.size());
        ItemQuizzes none = null;
        // The order of the stored items is not relied on, so the item is found by quiz id. If it
        // is missing, none stays null and the next line fails with a NullPointerException.
        for (ItemQuizzes i : storedItems) if (i.getIdQuiz() == 110301) none = i;
        assertEquals(ItemQuizzes.ANSWER_NONE, none.getQuizAnswer());
        assertEquals(1103, none.getIdTopic());
        // The item id is rebuilt from the server id, not the local one. For example, a serverId of
        // 7 gives "7110301".
        assertEquals(serverId + "110301", none.getId());
    }

    /**
     * Builds one answered item whose id is the sheet id's digits followed by the quiz id, and
     * copies the sheet's id, start date and license type, so those must already be set on the
     * sheet.
     */
    private static ItemQuizzes item(Sheet sheet, int quiz, int answer, int correct, int topic) {
        ItemQuizzes item = new ItemQuizzes();
        item.setId(String.valueOf(sheet.getId()) + quiz);
        item.setIdSheet(sheet.getId());
        item.setDate(sheet.getStartDate());
        item.setLicenseType(sheet.getLicenseType());
        item.setExecuted(true);
        item.setIdQuiz(quiz);
        item.setQuizAnswer(answer);
        item.setCorrect(correct);
        item.setIdTopic(topic);
        return item;
    }
}

/*
 * Drives the store screen under Robolectric against a backend started fresh for each test, opening
 * an item's modal, pressing its buy button and checking what the app and the server then hold.
 * setUp starts the server, initialises the app, logs in and subscribes to the application bus,
 * collecting its messages into a list that tearDown stops filling before the server goes down.
 * With no store app present, the only purchases the app ever sees are the ones built here from
 * JSON and handed straight to PurchaseV2Controller.onPurchasesUpdated. Clicks and controller calls
 * are followed by BillingTestSupport.idle(), so their asynchronous work has run before anything is
 * asserted.
 */
package com.evnorio.guidaevai.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.BaseActivity;
import com.evnorio.guidaevai.activities.QuizActivity;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.AdvertisingController;
import com.evnorio.guidaevai.controller.ApplicationBusController;
import com.evnorio.guidaevai.controller.PurchaseV2Controller;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.dialog.IAPModalDialog;
import com.evnorio.guidaevai.dialog.MAlertDialog;
import com.evnorio.guidaevai.fragments.user.LoginFragment;
import com.evnorio.guidaevai.network.NetTestSupport;
import com.evnorio.guidaevai.server.BackendServer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Buying from the store's modal over the billing client with no store app: nothing is paid, and
 * only a purchase that the test itself reports to PurchaseV2Controller is written back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PurchaseFlowTest {

    /**
     * The backend under test; BillingTestSupport.serverUser reads its stored user record to check
     * what the app wrote back.
     */
    private BackendServer server;
    private Application app;
    private Account account;
    /**
     * JUnit makes a new test instance per test method, so this list starts empty in each test and
     * holds, in order, only the bus messages sent during it.
     */
    private final List<String> bus = new ArrayList<>();
    /**
     * Kept so tearDown can dispose it; the bus is a singleton, and without disposing it, earlier
     * tests' lists would keep receiving messages.
     */
    private Disposable busSubscription;

    @Before
    public void setUp() throws Exception {
        server = NetTestSupport.startServer();
        app = BillingTestSupport.initApp();
        // The logged-in account; its id is the key for looking up the matching user record on the
        // server.
        account = BillingTestSupport.login();
        // Every string posted on the bus is appended to the list, which later assertions search
        // for DISABLE_ADV.
        busSubscription = ApplicationBusController.getInstance().subscribe(bus::add);
    }

    @After
    public void tearDown() {
        // Disposed before the server stops, so nothing that shutdown posts reaches this test's
        // list.
        busSubscription.dispose();
        NetTestSupport.tearDown(server);
    }

    @Test
    public void purchasesWithoutAStoreAnswerUnpaidAndChangeNothing() throws Exception {
        // openStore hands back a controller whose get() is the QuizActivity hosting the store.
        QuizActivity store = BillingTestSupport.openStore(app).get();

        // Remove ads: the modal for that item, then its buy button.
        IAPModalDialog adsModal = openModal(store, R.id.remove_ads, R.string.rimuovi_la_pubblicit);
        adsModal.findViewById(R.id.buy_item).performClick();
        BillingTestSupport.idle();

        // The silver video pack, allowed to this student (registered, licence B).
        IAPModalDialog silverModal = openModal(store, R.id.video_corrections_second_step, R.string.video_correzioni_silver);
        silverModal.findViewById(R.id.buy_item).performClick();
        BillingTestSupport.idle();

        // The store is not there: the code shows nothing more and writes nothing.
        assertSame(silverModal, ShadowDialog.getLatestDialog());
        assertTrue(silverModal.isShowing());
        assertNull(ShadowToast.getLatestToast());
        assertFalse(AdvertisingController.getInstance().isPurchased());
        assertFalse(bus.contains(ApplicationBusController.DISABLE_ADV));
        assertTrue(AccountController.getInstance().getCurrentUser().isAdvActive());
        assertFalse(AccountController.getInstance().getCurrentUser().isHasMiniVideoSilver());
        // serverUser is called once per field, each time reading the server's current record; both
        // flags must still hold the seed student's values.
        assertTrue(BillingTestSupport.serverUser(app, account.getId()).get("is_adv_active").getAsBoolean());
        assertFalse(BillingTestSupport.serverUser(app, account.getId()).get("has_mini_video_silver").getAsBoolean());

        // The answer the modal got, asked as the settings screen asks it.
        List<Boolean> answers = new ArrayList<>();
        // The callback appends each answer it receives, so the list records how many answers
        // arrived and in what order.
        PurchaseV2Controller.getInstance().queryPurchase(store, 1, "adv_purchase", answers::add);
        BillingTestSupport.idle();
        // Exactly one answer, false: the controller found no ad-removal purchase on the missing
        // store.
        assertEquals(Collections.singletonList(false), answers);

        // A bought but unacknowledged purchase needs the store to acknowledge it: no store, no sale.
        PurchaseV2Controller.getInstance().onPurchasesUpdated(ok(), Collections.singletonList(adsPurchase(false)));
        BillingTestSupport.idle();
        // A second answer arriving in the same list shows the responder registered by
        // queryPurchase was still listening when the unacknowledged purchase came in, and it
        // answered false.
        assertEquals(2, answers.size());
        assertFalse(answers.get(1));
        assertFalse(AdvertisingController.getInstance().isPurchased());
    }

    @Test
    public void reportedAdsPurchaseTurnsAdsOffHereAndOnTheServer() throws Exception {
        QuizActivity store = BillingTestSupport.openStore(app).get();
        IAPModalDialog adsModal = openModal(store, R.id.remove_ads, R.string.rimuovi_la_pubblicit);
        adsModal.findViewById(R.id.buy_item).performClick();
        BillingTestSupport.idle();
        // Pressing buy alone marks nothing bought; only the report below does.
        assertFalse(AdvertisingController.getInstance().isPurchased());

        // The test's own report of a completed, acknowledged purchase reaches the modal's responder.
        PurchaseV2Controller.getInstance().onPurchasesUpdated(ok(), Collections.singletonList(adsPurchase(true)));
        BillingTestSupport.idle();

        // All four checks follow from the one reported purchase: the local flag, the bus message,
        // the server record and the in-memory user.
        assertTrue(AdvertisingController.getInstance().isPurchased());
        assertTrue(bus.contains(ApplicationBusController.DISABLE_ADV));
        assertFalse(BillingTestSupport.serverUser(app, account.getId()).get("is_adv_active").getAsBoolean());
        assertFalse(AccountController.getInstance().getCurrentUser().isAdvActive());
        // The newest dialog is the success confirmation shown after the purchase was written back.
        Dialog confirmation = ShadowDialog.getLatestDialog();
        assertTrue(confirmation instanceof MAlertDialog);
        assertEquals(app.getString(R.string.successfull_purchase),
                ((TextView) confirmation.findViewById(android.R.id.message)).getText().toString());

        // The store opened again shows ad removal as bought.
        QuizActivity again = BillingTestSupport.openStore(app).get();
        // A freshly opened store reads the updated account, so the ad-removal row is disabled.
        assertFalse(again.findViewById(R.id.remove_ads).isEnabled());
    }

    @Test
    public void guestBuyingAVideoPackIsSentToLoginInsteadOfTheStore() {
        // Logged out: the app's guest account again.
        AccountController.getInstance().notifyUpdate(AccountController.getInstance().createOfflineAccount(app, "Utente"));
        QuizActivity store = BillingTestSupport.openStore(app).get();
        IAPModalDialog goldModal = openModal(store, R.id.video_corrections_third_step, R.string.video_correzioni_gold);
        goldModal.findViewById(R.id.buy_item).performClick();
        BillingTestSupport.idle();

        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login instanceof MAlertDialog);
        assertEquals(app.getString(R.string.do_login),
                ((TextView) login.findViewById(android.R.id.message)).getText().toString());
        ((MAlertDialog) login).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BillingTestSupport.idle();
        // Pressing the login dialog's positive button starts an activity for a result; its intent
        // carries LoginFragment as the fragment to host.
        ShadowActivity.IntentForResult next = Shadows.shadowOf(store).getNextStartedActivityForResult();
        assertEquals(9999, next.requestCode);
        assertEquals(LoginFragment.class.getName(), next.intent.getStringExtra(BaseActivity.FRAGMENT_NAME));
        // Going to login unlocks no video content.
        assertFalse(AccountController.getInstance().getCurrentUser().hasMiniVideoUnlocked());
    }

    /** Taps a store row and returns the modal it opened, checked to be for that row's item. */
    private static IAPModalDialog openModal(QuizActivity store, int row, int itemName) {
        store.findViewById(row).performClick();
        BillingTestSupport.idle();
        // The latest dialog is the one the row tap just opened, since idle() ran its click
        // handler.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof IAPModalDialog);
        assertTrue(dialog.isShowing());
        // The modal's item_name text must equal the row's item name, which ties the dialog to the
        // tapped row.
        assertEquals(store.getString(itemName),
                ((TextView) dialog.findViewById(R.id.item_name)).getText().toString());
        return (IAPModalDialog) dialog;
    }

    private static BillingResult ok() {
        // Only the response code is set; the rest of the result keeps the builder's defaults.
        return BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build();
    }

    private static Purchase adsPurchase(boolean acknowledged) throws Exception {
        // The acknowledged flag is concatenated as a bare true or false, so the JSON carries a
        // boolean; the Purchase constructor can throw on malformed JSON, hence the throws clause.
        return new Purchase("{\"productId\":\"adv_purchase\",\"purchaseToken\":\"t\",\"purchaseState\":1,"
                + "\"acknowledged\":" + acknowledged + "}", "sig");
    }
}

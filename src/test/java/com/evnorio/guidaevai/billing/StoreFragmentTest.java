package com.evnorio.guidaevai.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.QuizActivity;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.fragments.home.StoreFragment;
import com.evnorio.guidaevai.network.NetTestSupport;
import com.evnorio.guidaevai.network.gsonservice.RetroLizer;
import com.evnorio.guidaevai.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The store opened from its callers shows its rows bought or for sale from the account's flags. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StoreFragmentTest {

    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = NetTestSupport.startServer();
        app = BillingTestSupport.initApp();
    }

    @After
    public void tearDown() {
        NetTestSupport.tearDown(server);
    }

    @Test
    public void rowsAreDisabledAndMarkedBoughtByTheAccountFlags() throws Exception {
        Account account = BillingTestSupport.login();

        // The seed student: ads on, nothing bought. Every item is for sale.
        QuizActivity store = BillingTestSupport.openStore(app).get();
        assertTrue(store.getSupportFragmentManager().findFragmentById(R.id.container) instanceof StoreFragment);
        assertRows(store, true, true, true, true, true);

        // The server's account after purchases made elsewhere: Neith (which turns ads off) and the
        // silver pack. It reaches the app as every account reply does, through notifyUpdate.
        JsonObject reply = BillingTestSupport.serverUser(app, account.getId());
        reply.addProperty("has_neith_ai_active", true);
        reply.addProperty("is_adv_active", false);
        reply.addProperty("has_mini_video_silver", true);
        AccountController.getInstance().notifyUpdate(RetroLizer.getGson().fromJson(reply, Account.class));
        store = BillingTestSupport.openStore(app).get();
        assertRows(store, false, true, false, true, false);

        // The full unlock marks every video pack bought.
        reply.addProperty("has_mini_video_unlocked", true);
        AccountController.getInstance().notifyUpdate(RetroLizer.getGson().fromJson(reply, Account.class));
        store = BillingTestSupport.openStore(app).get();
        assertRows(store, false, false, false, false, false);
    }

    /** Each item is enabled with its price, or disabled and marked bought; the bundle links stay on. */
    private static void assertRows(QuizActivity store, boolean ads, boolean basic, boolean silver, boolean gold,
                                   boolean neith) {
        assertRow(store, "ads", ads, R.id.remove_ads, R.id.ads_price, R.id.ads_bought);
        assertRow(store, "basic", basic, R.id.video_corrections_first_step, R.id.basic_price, R.id.basic_bought);
        assertRow(store, "silver", silver, R.id.video_corrections_second_step, R.id.silver_price, R.id.silver_bought);
        assertRow(store, "gold", gold, R.id.video_corrections_third_step, R.id.gold_price, R.id.gold_bought);
        assertRow(store, "neith", neith, R.id.neith_item, R.id.neith_item_price, R.id.neith_bought);
        assertTrue(store.findViewById(R.id.neith_item_bundle).isEnabled());
        assertTrue(store.findViewById(R.id.neith_bundle).isEnabled());
    }

    private static void assertRow(QuizActivity store, String name, boolean forSale, int row, int price, int bought) {
        assertEquals(name + " enabled", forSale, store.findViewById(row).isEnabled());
        assertEquals(name + " price", forSale, store.findViewById(price).getVisibility() == View.VISIBLE);
        assertEquals(name + " bought", !forSale, store.findViewById(bought).getVisibility() == View.VISIBLE);
    }
}

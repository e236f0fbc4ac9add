/*
 * Runs RetroAccountController against the local back end, with singletons rebuilt by initApp and
 * licence AB saved. registerAsConfigurationFragment repeats the intro's registration on the
 * device's guest account and saves the result. The tests then restart singletons from preferences,
 * wipe data, give wrong or staff credentials, or omit the licence. Each time they check the
 * Result's error message, the stored token and the current account. They assume each call has
 * answered before it returns.
 */
package com.evnorio.guidaevai.network.retroController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.SharedController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.data.models.realm.LicenseType;
import com.evnorio.guidaevai.network.NetTestSupport;
import com.evnorio.guidaevai.network.NetTestSupport.Result;
import com.evnorio.guidaevai.network.retrofit.OAuth2.AccessToken;
import com.evnorio.guidaevai.network.retrofit.RetrofitClient;
import com.evnorio.guidaevai.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Getting an account as the intro's ConfigurationFragment does, and a refused login. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RetroAccountControllerTest {

    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = NetTestSupport.startServer();
        app = NetTestSupport.initApp();
        // LicenseTypeFragment has saved the chosen licence before ConfigurationFragment runs.
        SharedController.getInstance().licenseType = LicenseType.AB;
        // Saved, not only set, so the restart test finds AB again after re-reading preferences.
        SharedController.getInstance().save();
    }

    @After
    public void tearDown() {
        NetTestSupport.tearDown(server);
    }

    @Test
    public void guestRegistrationLogsInAndKeepsAccountAndTokenAcrossARestart() {
        // The local guest held before registration supplies the name, email and password sent to
        // the server.
        Account guest = AccountController.getInstance().getCurrentUser();
        Result<Account> result = registerAsConfigurationFragment(guest);

        assertNull(result.error);
        Account account = result.value;
        // A positive id means the server created the user.
        assertTrue(account.getId() > 0);
        assertTrue(account.isGuest());
        assertEquals(guest.getEmail(), account.getEmail());
        // The new server user had no licence: login set the chosen one on the server.
        assertEquals(LicenseType.AB, account.getLicenseType().getId());
        // A non-null token shows the login stored a session in RetrofitClient.
        AccessToken token = RetrofitClient.getClient().resumeToken();
        assertNotNull(token);

        // A new process reads the account and the token back from the preferences...
        NetTestSupport.clearInstance(AccountController.class);
        // Clearing both instances and initing again from the same app leaves only what was written
        // to preferences.
        NetTestSupport.clearInstance(RetrofitClient.class);
        AccountController.init(app);
        RetrofitClient.init(app, app.getString(R.string.client_id), app.getString(R.string.client_secret),
                app.getString(R.string.api_base_url));
        assertEquals(account.getId(), AccountController.getInstance().getCurrentUser().getId());
        assertEquals(token.getAccessToken(), RetrofitClient.getClient().resumeToken().getAccessToken());
        assertEquals(LicenseType.AB, SharedController.getInstance().licenseType);

        // ...and the server takes that token as this user.
        Result<Account> user = new Result<>();
        // getUser runs with the restored token, so a matching id shows the server accepts it.
        RetroAccountController.getUser(user);
        assertNull(user.error);
        assertEquals(account.getId(), user.value.getId());
    }

    @Test
    public void registeringAnExistingGuestAgainFallsBackToLoginWithTheSameAccount() {
        Account guest = AccountController.getInstance().getCurrentUser();
        // Kept to compare with the account recovered after the wipe.
        int firstId = registerAsConfigurationFragment(guest).value.getId();

        // The app data is wiped: same device, so the same guest credentials, and no token.
        app.getSharedPreferences(AccountController.TAG, Context.MODE_PRIVATE).edit().clear().commit();
        // Drops the stored token, so the calls that follow run with no session.
        RetrofitClient.getClient().deleteToken();
        NetTestSupport.clearInstance(AccountController.class);
        AccountController.init(app);
        Account again = AccountController.getInstance().getCurrentUser();
        // Id 0 after the wipe, yet the same email as the first guest, so registering again must
        // collide on the server.
        assertEquals(0, again.getId());
        assertEquals(guest.getEmail(), again.getEmail());

        LicenseType type = new LicenseType();
        type.setId(LicenseType.AB);
        Result<Account> registration = new Result<>();
        // The same arguments registerAsConfigurationFragment sends, with a fresh AB licence and
        // marketing false.
        RetroAccountController.registrationGuestAndLogin(again.getName(), "", again.getEmail(), again.getPassword(),
                type, again.isGuest(), 0, false, registration);
        // The server refuses the duplicate email; the login below is the path a caller then takes.
        assertEquals("Esiste già un utente con questo indirizzo email.", registration.error.getMessage());

        Result<Account> login = new Result<>();
        RetroAccountController.login(again.getEmail(), again.getPassword(), type, login);
        assertNull(login.error);
        // The same id shows the wipe created no second user.
        assertEquals(firstId, login.value.getId());
        assertNotNull(RetrofitClient.getClient().resumeToken());
    }

    @Test
    public void wrongPasswordIsRefusedAndNothingIsStored() {
        Result<Account> result = new Result<>();
        RetroAccountController.login("mario.rossi@example.com", "Sbagliata1", null, result);

        // done with a null value shows only onError ran.
        assertTrue(result.done);
        assertNull(result.value);
        assertEquals("Invalid credentials given.", result.error.getMessage());
        assertNull(RetrofitClient.getClient().resumeToken());
        // Nothing was written under the token preferences key.
        assertFalse(app.getSharedPreferences("key_oauth2", Context.MODE_PRIVATE).contains("key_oauth2"));
        // The local guest stays current with id 0.
        assertEquals(0, AccountController.getInstance().getCurrentUser().getId());
        assertTrue(AccountController.getInstance().getCurrentUser().isGuest());
    }

    @Test
    public void loginWhoseLicenceUpdateIsRefusedEndsWithTheError() {
        // A guest registered with no licence: the server stores the user without one, and the
        // login then asks it to set licence 0, which it refuses.
        Account guest = AccountController.getInstance().getCurrentUser();
        Result<Account> registration = new Result<>();
        // No licence type is passed, unlike registerAsConfigurationFragment.
        RetroAccountController.registrationGuestAndLogin(guest.getName(), "", guest.getEmail(), guest.getPassword(),
                null, guest.isGuest(), 0, false, registration);
        assertTrue("no answer", registration.done);
        // The licence refusal comes out of registrationGuestAndLogin itself, so its chained
        // login's failure is what the caller sees.
        assertEquals("Tipo di patente non valido.", registration.error.getMessage());

        // A later login of that user, with no licence given, ends the same way.
        Result<Account> login = new Result<>();
        RetroAccountController.login(guest.getEmail(), guest.getPassword(), null, login);
        assertTrue("no answer", login.done);
        assertNull(login.value);
        assertEquals("Tipo di patente non valido.", login.error.getMessage());
    }

    @Test
    public void schoolStaffLoginIsRefusedAndTheGuestSessionKept() {
        Account guest = registerAsConfigurationFragment(AccountController.getInstance().getCurrentUser()).value;
        // Kept to show that the refused login leaves this session in place.
        String guestToken = RetrofitClient.getClient().resumeToken().getAccessToken();

        // An instructor's credentials are right, but the app is for students only.
        Result<Account> result = new Result<>();
        RetroAccountController.login("luca.bianchi@autoscuola.example", "Istruttore2024", null, result);

        // The refusal is reported by this exact message.
        assertEquals("NEGATE", result.error.getMessage());
        assertEquals(guestToken, RetrofitClient.getClient().resumeToken().getAccessToken());
        assertEquals(guest.getId(), AccountController.getInstance().getCurrentUser().getId());
        Result<Account> user = new Result<>();
        RetroAccountController.getUser(user);
        // The server still answers as the guest, so the refused login replaced nothing.
        assertEquals(guest.getId(), user.value.getId());
    }

    /** ConfigurationFragment.onEnterPage and onCreateAccount up to the saved account. */
    private static Result<Account> registerAsConfigurationFragment(Account account) {
        LicenseType type = new LicenseType();
        // Taken from SharedController as setUp saved it, so every registration made this way uses
        // AB.
        type.setId(SharedController.getInstance().licenseType);
        account.setLicenseType(type);
        account.setAcceptedPrivacy(true);
        Result<Account> result = new Result<>();
        RetroAccountController.registrationGuestAndLogin(account.getName(), "", account.getEmail(),
                account.getPassword(), account.getLicenseType(), account.isGuest(), 0,
                account.isAcceptedMarketing(), result);
        // Fails with "no answer" if the call had not answered by the time it returned.
        assertTrue("no answer", result.done);
        // Only a success is saved as current; on error the Result is returned for the caller to
        // assert on.
        if (result.value != null) {
            AccountController.getInstance().saveCurrent(result.value);
        }
        return result;
    }
}

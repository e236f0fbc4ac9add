/*
 * Checks how a 401 on a call made with an expired token is handled. setUp logs in the seeded user,
 * saves the account as current and keeps the token the login stored. Each test then replaces the
 * stored token with one built by expired() and calls getUser. When the refresh token is still
 * valid, the call is refreshed and retried, new tokens are stored and the invalid-grant count
 * stays at 0. When the server refuses the refresh, the error reaches the caller, the count becomes
 * 1 both in SharedController and in shared preferences, and loginForInvalidGrant restores a
 * working token.
 */
package com.evnorio.guidaevai.network.retrofit.OAuth2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.SharedController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.network.NetTestSupport;
import com.evnorio.guidaevai.network.NetTestSupport.Result;
import com.evnorio.guidaevai.network.retroController.RetroAccountController;
import com.evnorio.guidaevai.network.retrofit.RetrofitClient;
import com.evnorio.guidaevai.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * What a 401 does to a call made with an expired token: a refresh and a retry, or, when the
 * server refuses the refresh, the invalid-grant count that sends SplashActivity to the
 * expired-session page, and the re-login made there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OAuth2RefreshTest {

    private static final String EMAIL = "mario.rossi@example.com";
    private static final String PASSWORD = "Patente2024";

    private BackendServer server;
    private Application app;
    /**
     * The real tokens from login; the first test reuses its refresh token and then checks that
     * both tokens were replaced.
     */
    private AccessToken loginToken;

    @Before
    public void setUp() throws Exception {
        server = NetTestSupport.startServer();
        app = NetTestSupport.initApp();
        Result<Account> login = new Result<>();
        RetroAccountController.login(EMAIL, PASSWORD, null, login);
        assertNull(login.error);
        AccountController.getInstance().saveCurrent(login.value);
        loginToken = RetrofitClient.getClient().resumeToken();
    }

    @After
    public void tearDown() {
        NetTestSupport.tearDown(server);
    }

    @Test
    public void expiredTokenIsRefreshedAndTheCallRetried() {
        // The server no longer takes the access token, and the app's copy has expired.
        RetrofitClient.getClient().saveToken(expired("stale", loginToken.getRefreshToken()));

        Result<Account> user = new Result<>();
        RetroAccountController.getUser(user);

        assertNull(user.error);
        assertEquals(1, user.value.getId());
        AccessToken refreshed = RetrofitClient.getClient().resumeToken();
        assertNotEquals("stale", refreshed.getAccessToken());
        // A successful refresh replaces the refresh token as well, not only the access token.
        assertNotEquals(loginToken.getRefreshToken(), refreshed.getRefreshToken());
        assertEquals(0, SharedController.getInstance().invalidGrant);
    }

    @Test
    public void refusedRefreshCountsAnInvalidGrantUntilTheUserLogsInAgain() {
        // Both tokens are unusable here, so the refresh after the 401 is refused.
        RetrofitClient.getClient().saveToken(expired("stale", "revoked"));

        Result<Account> user = new Result<>();
        RetroAccountController.getUser(user);

        // The 401 reaches the caller with the server's message, and the count is saved.
        assertEquals("Sessione scaduta, effettua di nuovo l'accesso.", user.error.getMessage());
        assertEquals(1, SharedController.getInstance().invalidGrant);
        // The count is also written to the "quizpatente" preferences under INVALID_GRANT; the
        // default of 0 makes a missing key fail this check.
        assertEquals(1, app.getSharedPreferences("quizpatente", Context.MODE_PRIVATE).getInt("INVALID_GRANT", 0));

        // ExpiredSessionFragment: the password again gives a working token.
        Result<Boolean> relogin = new Result<>();
        // This login reports success as a Boolean instead of returning an Account.
        RetroAccountController.loginForInvalidGrant(EMAIL, PASSWORD, relogin);
        assertEquals(Boolean.TRUE, relogin.value);
        Result<Account> again = new Result<>();
        // A fresh getUser with the token from the re-login succeeds, showing the stored token was
        // replaced.
        RetroAccountController.getUser(again);
        assertNull(again.error);
        assertEquals(1, again.value.getId());
    }

    /**
     * Builds a token from a JSON string with both expiry fields set low. The arguments are pasted
     * in unescaped, so they must not contain quotes or backslashes.
     */
    private static AccessToken expired(String access, String refresh) {
        return AccessToken.builder("{\"access_token\":\"" + access + "\",\"refresh_token\":\"" + refresh
                + "\",\"token_type\":\"Bearer\",\"expires_in\":0,\"expire_date\":1000}");
    }
}

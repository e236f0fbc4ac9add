/*
 * Checks SplashActivity's start choice in two ways. The static chooseStart is called directly with
 * each mix of its three arguments. Then a whole activity is launched after the preferences are set
 * to the state a refused token refresh leaves. That second test shows the choice is acted on: the
 * chosen fragment is resumed in the container with the current account's e-mail filled in, and the
 * splash neither finishes nor starts another activity.
 */
package com.evnorio.guidaevai.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.SharedController;
import com.evnorio.guidaevai.fragments.splash.ExpiredSessionFragment;
import com.evnorio.guidaevai.fragments.splash.GDPRSplashFragment;
import com.evnorio.guidaevai.fragments.splash.SplashFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Which start screen the launcher's SplashActivity picks, and that it hosts the one it picks.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashChoiceTest {

    @Test
    public void firstLaunchWinsThenAnExpiredSessionThenMissingPrivacyElseTheSyncSplash() {
        // The first argument outranks the second: when it is true, the result is the intro even
        // though the second argument is 1.
        assertEquals(IntroActivity.class, SplashActivity.chooseStart(true, 1, false));
        assertEquals(ExpiredSessionFragment.class, SplashActivity.chooseStart(false, 1, false));
        // When the second argument is 0, the third decides: false gives the GDPR fragment and true
        // gives the sync splash.
        assertEquals(GDPRSplashFragment.class, SplashActivity.chooseStart(false, 0, false));
        assertEquals(SplashFragment.class, SplashActivity.chooseStart(false, 0, true));
    }

    @Test
    public void afterARefusedTokenRefreshTheSplashHostsTheReLoginForTheCurrentAccount() {
        // As the intro and then OAuth2's refused refresh leave the preferences.
        SharedController.getInstance().firstLaunch = false;
        // 1 is the value that picks ExpiredSessionFragment in the table above. save() runs before
        // the activity is built so that the activity sees these values.
        SharedController.getInstance().invalidGrant = 1;
        SharedController.getInstance().save();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the work posted to the main looper, so the fragment has been committed and resumed
        // before the checks.
        ShadowLooper.idleMainLooper();

        Fragment shown = splash.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof ExpiredSessionFragment);
        assertTrue(shown.isResumed());
        TextView email = shown.getView().findViewById(R.id.input_email);
        assertEquals(AccountController.getInstance().getCurrentUser().getEmail(), email.getText().toString());
        // Unlike the first-launch path, this path keeps the splash open and starts no activity.
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}

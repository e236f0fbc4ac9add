package com.evnorio.guidaevai.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.DeepLinkController;
import com.evnorio.guidaevai.controller.SharedController;
import com.evnorio.guidaevai.fragments.splash.ExpiredSessionFragment;
import com.evnorio.guidaevai.fragments.splash.GDPRSplashFragment;
import com.evnorio.guidaevai.fragments.splash.SplashFragment;

/**
 * Launcher. Opens the introduction on the first launch, otherwise the splash screen that fits:
 * re-login after an expired session, the privacy consent, or the start-up sync.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A link that opened the app waits in the deep-link queue until the home shows.
        if (savedInstanceState == null && getIntent().getData() != null) {
            DeepLinkController.getInstance().fetchDeferredDeepLink(getIntent().getData());
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Fragment getDefaultFragment() {
        Class<?> start = chooseStart(SharedController.getInstance().firstLaunch,
                SharedController.getInstance().invalidGrant,
                AccountController.getInstance().getCurrentUser().isAcceptedPrivacy());
        if (start == ExpiredSessionFragment.class) {
            return ExpiredSessionFragment.newInstance();
        }
        if (start == GDPRSplashFragment.class) {
            return GDPRSplashFragment.newInstance();
        }
        if (start == SplashFragment.class) {
            return SplashFragment.newInstance();
        }
        startActivity(new Intent(this, IntroActivity.class));
        finish();
        return null;
    }

    // What the launch opens: IntroActivity on the first launch, then ExpiredSessionFragment after a
    // refused token refresh, GDPRSplashFragment while privacy is not accepted, else SplashFragment.
    public static Class<?> chooseStart(boolean firstLaunch, int invalidGrant, boolean acceptedPrivacy) {
        if (firstLaunch) {
            return IntroActivity.class;
        }
        if (invalidGrant > 0) {
            return ExpiredSessionFragment.class;
        }
        if (!acceptedPrivacy) {
            return GDPRSplashFragment.class;
        }
        return SplashFragment.class;
    }
}

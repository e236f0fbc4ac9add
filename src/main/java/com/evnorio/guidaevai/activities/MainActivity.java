package com.evnorio.guidaevai.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evnorio.guidaevai.controller.ConfigController;
import com.evnorio.guidaevai.controller.DeepLinkController;
import com.evnorio.guidaevai.controller.InAppModalController;
import com.evnorio.guidaevai.controller.NotificationBuilderController;
import com.evnorio.guidaevai.data.models.noRealm.PushBody;
import com.evnorio.guidaevai.fragments.home.HomeMasterFragment;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The home. A push that opened it (extra "push_body") is handed to the deep-link queue, which the
 * home routes by type once it is shown; the first start also shows the in-app modal and, when the
 * remote config asks for it, the start notification.
 */
public class MainActivity extends BaseActivity {

    private static final String PUSH_BODY = "push_body";
    private static final String START_NOTIFICATION_CHANNEL = "Promozioni";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        PushBody pushBody = getIntent().getParcelableExtra(PUSH_BODY);
        if (pushBody != null) {
            DeepLinkController.getInstance().addDatalink(pushBody);
            getIntent().removeExtra(PUSH_BODY);
        }
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            InAppModalController.getInstance().showModal(this, this);
            if (FirebaseRemoteConfig.getInstance().getBoolean(ConfigController.SHOW_ON_START_NOTIFICATION)) {
                NotificationBuilderController.getInstance().showOnStartNotification(this, START_NOTIFICATION_CHANNEL);
            }
        }
    }

    @Override
    protected boolean hasBanner() {
        return true;
    }

    @Override
    protected Fragment getDefaultFragment() {
        return HomeMasterFragment.newInstance();
    }
}

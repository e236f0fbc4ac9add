package com.evnorio.guidaevai.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evnorio.guidaevai.controller.ConfigController;
import com.evnorio.guidaevai.controller.DeepLinkController;
import com.evnorio.guidaevai.controller.InAppModalController;
import com.evnorio.guidaevai.controller.NotificationBuilderController;
import com.evnorio.guidaevai.data.models.noRealm.PushBody;
import com.evnorio.guidaevai.data.models.realm.Poll;
import com.evnorio.guidaevai.fragments.home.HomeMasterFragment;
import com.evnorio.guidaevai.network.retroController.RetroPollController;
import com.evnorio.guidaevai.network.retroController.RetroSchoolController;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.List;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * The home. A push that opened it (extra "push_body") is handed to the deep-link queue, which the
 * home routes by type once it is shown; the first start also shows the in-app modal and, when the
 * remote config asks for it, the start notification, and fetches the schools and polls.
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
            // The driving schools that the school list and map read, and the polls that the home and
            // quiz menus offer, are stored as they arrive.
            RetroSchoolController.getDrivingSchools();
            RetroPollController.getPolls(new SingleObserver<List<Poll>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onSuccess(List<Poll> polls) {
                }

                @Override
                public void onError(Throwable e) {
                }
            });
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

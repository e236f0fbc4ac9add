/*
 * Plays a vertical promo video in a YouTube player fragment and closes with result code 2 when the
 * try-now button is pressed. The player fragment is created and attached in onPostCreate, after
 * onCreate has set up the layout binding. When the player initializes, it loads the video code
 * from ConfigController and takes this activity as its state listener. Video start and end, and
 * try-now clicks, are each sent to FirebaseAnalyticsController as a pair of events.
 */
package com.evnorio.guidaevai.fragments.google;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.controller.ConfigController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.databinding.ActivityAssistantVideoPlayerYtVerticalBinding;

public class VideoAssistantYoutube extends AppCompatActivity implements YouTubePlayer.PlayerStateChangeListener {
    public static final String INTENT_VIDEO_URL = "INTENT_VIDEO_URL";
    public static final int ASSISTANT_VIDEO_REQUEST_CODE = 3124;
    private ActivityAssistantVideoPlayerYtVerticalBinding mBinding;
    private boolean showButton;
    private View.OnClickListener clickListener;
    private final String TAG = "VideoPlayerYoutube";

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_assistant_video_player_yt_vertical);



        // The flag starts false and becomes true through showButton once onVideoStarted fires.
        showButton = false;

        showButton(false);

    }


    @Override
    public void onSaveInstanceState (Bundle bundle, PersistableBundle persistentState) {
        super.onSaveInstanceState(bundle, persistentState);

    }


    @Override
    protected void onPostCreate (@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Same close action as the try-now button, but labelled video_end in both events so the
        // two sources differ in analytics.
        clickListener = view -> {
            setResult(2);
            FirebaseAnalyticsController.getInstance().sendEvent("GOOGLE_PARTNER", "cta_prova_ora", "video_end");
            FirebaseAnalyticsController.getInstance().sendGoogleEvent("GOOGLE_PARTNER_CTA", "click_try_now", "video_end");
                finish();

        };


        // The result is set before finish so the caller receives code 2; the labels mark the
        // overlay button as the source.
        mBinding.tryNow.setOnClickListener(view -> {
            setResult(2);
            FirebaseAnalyticsController.getInstance().sendEvent("GOOGLE_PARTNER", "cta_prova_ora", "button");
            FirebaseAnalyticsController.getInstance().sendGoogleEvent("GOOGLE_PARTNER_CTA", "click_try_now", "overlay_button");
                finish();

        });



        // A new player fragment is made on each onPostCreate and put in with replace, so the
        // container holds one player at a time.
        YouTubePlayerSupportFragment playerFragment = new YouTubePlayerSupportFragment();

        playerFragment.initialize("YOUR_YOUTUBE_API_KEY", new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess (YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
                youTubePlayer.setShowFullscreenButton(true);
                youTubePlayer.setPlayerStateChangeListener(VideoAssistantYoutube.this);

                // A restored player keeps what it had; loadVideo runs only for a fresh one.
                if (!wasRestored) {
                    youTubePlayer.loadVideo(ConfigController.getInstance().googlePromoBannerYtcodeVertical, 20);

                }
                youTubePlayer.setPlayerStateChangeListener(VideoAssistantYoutube.this);
            }

            @Override
            public void onInitializationFailure (YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                // Initialization failure only shows a toast; the activity stays open with an empty
                // container.
                Toast.makeText(VideoAssistantYoutube.this, R.string.error, Toast.LENGTH_LONG).show();
            }
        });
        getSupportFragmentManager().beginTransaction().replace(mBinding.container.getId(), playerFragment).commit();
    }

    /**
     * Stores the flag only; no view changes here.
     */
    private void showButton (boolean isShowPlayer) {
        showButton = isShowPlayer;
    }

    @Override
    public void onLoading () {
        Log.d(TAG, "onLoading: ");
    }

    @Override
    public void onLoaded (String s) {
        Log.d(TAG, "onLoaded: ");
    }

    @Override
    public void onAdStarted () {

    }

    /**
     * Sends the PLAYING pair of events and marks the player as shown.
     */
    @Override
    public void onVideoStarted () {

        FirebaseAnalyticsController.getInstance().sendEvent("GOOGLE_PARTNER", "video_status", "PLAYING");
        FirebaseAnalyticsController.getInstance().sendGoogleEvent("GOOGLE_PARTNER_VIDEO", "video_status", "PLAYING");
        showButton(true);
    }

    /**
     * Sends the ENDED pair only; the activity stays open until the user leaves or taps try now.
     */
    @Override
    public void onVideoEnded () {

        FirebaseAnalyticsController.getInstance().sendEvent("GOOGLE_PARTNER", "video_status", "ENDED");
        FirebaseAnalyticsController.getInstance().sendGoogleEvent("GOOGLE_PARTNER_VIDEO", "video_status", "ENDED");

    }

    @Override
    public void onError (YouTubePlayer.ErrorReason errorReason) {

    }


}

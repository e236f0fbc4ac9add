/*
 * Plays a YouTube video whose id string and stored video id come from the launching intent, using
 * a player view that is initialized by hand after creation. When the player is ready it loads the
 * video from second 0 and starts it. It tracks the current second on each tick. When the player
 * reports the ENDED state, it marks the stored video as watched and calls a gamification step for
 * the current account's license type. Subscriptions handed in through addDisposable share one
 * container, which is cleared in onDestroy together with releasing the player.
 */
package com.evnorio.guidaevai.activities;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.GamificationMC;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.data.models.realm.Video;
import com.evnorio.guidaevai.databinding.ActivityVideoPlayerYtBinding;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class VideoPlayerYoutube extends AppCompatActivity {

    public final static String INTENT_VIDEO_ID = "INTENT_VIDEO_ID";
    public final static String INTENT_VIDEO_URL = "INTENT_VIDEO_URL";

    private final String TAG = VideoPlayerYoutube.class.getSimpleName();

    private ActivityVideoPlayerYtBinding mBinding;
    private int videoId;
    private String videoUrl;
    private boolean hasSkippedForward=false;
    private int currentTime=0;
    private int timeOnFirstSkip = 0;

    private CompositeDisposable compositeDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_video_player_yt);

        mBinding.tryNow.setVisibility(View.GONE);

        // Extras are read only when an intent exists; otherwise videoUrl stays null and videoId
        // keeps 0.
        if(getIntent()!=null) {
            videoUrl = getIntent().getStringExtra(INTENT_VIDEO_URL);
            // A missing id extra gives 0, which is then the id looked up when the video ends.
            videoId = getIntent().getIntExtra(INTENT_VIDEO_ID, 0);
        }

        compositeDisposable = new CompositeDisposable();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Automatic initialization has to be off before initialize() is called here, because the
        // library rejects a manual initialize on an auto-initializing view.
        mBinding.videoPlayer.setEnableAutomaticInitialization(false);
        mBinding.videoPlayer.initialize(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                super.onReady(youTubePlayer);
                // videoUrl is what the player loads, and the second argument starts playback at
                // second 0.
                youTubePlayer.loadVideo(videoUrl,0);
                youTubePlayer.play();
            }

            @Override
            public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState state) {
                super.onStateChange(youTubePlayer, state);
                // Only ENDED triggers the watched update; pausing, buffering and the other states
                // are passed through and ignored.
                if(state.equals(PlayerConstants.PlayerState.ENDED))
                    onVideoEnded();


            }

            @Override
            public void onCurrentSecond(@NonNull YouTubePlayer youTubePlayer, float second) {
                super.onCurrentSecond(youTubePlayer, second);
                // The float position is cut to whole seconds, so 12.8 becomes 12.
                currentTime=(int)second;

            }
        });
    }


    /**
     * Runs on the player's callback when playback ends. It reads the stored video by videoId, sets
     * the watched flag and writes it back, then calls getB3 with the id of the signed-in account's
     * license type.
     */
    private void onVideoEnded(){

        Account account = AccountController.getInstance().getCurrentUser();
        Video video = Video.read(videoId);
        video.setWatched(true);
        Video.update(video);

        GamificationMC.getInstance().getB3(account.getLicenseType().getId());
    }

    /**
     * Used by VideoPlayerYoutubeObserver.onSubscribe, so those subscriptions are disposed when
     * this activity is destroyed.
     */
    public void addDisposable(Disposable d) {
        compositeDisposable.add(d);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear() disposes every subscription added so far, and the player view is then released.
        compositeDisposable.clear();
        mBinding.videoPlayer.release();

    }
}

/*
 * Plays an HLS stream full screen with ExoPlayer. onCreate adds a PlayerView over the whole bound
 * layout and reads the stream URL once. onStart builds and prepares a new player for that URL.
 * onStop saves the window index, position and play-when-ready flag, then releases the player. The
 * next onStart restores those three values, so playback resumes where it stopped.
 */
package com.evnorio.guidaevai.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.databinding.ActivityVideoPlayerM3u8Binding;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

/**
 * Full-screen player of an HLS video lesson (extra INTENT_VIDEO_URL). The player is built when the
 * screen shows and released when it hides, keeping the position in between.
 */
public class VideoPlayerM3U8 extends ImmersiveScreenActivity {

    private static final String INTENT_VIDEO_URL = "INTENT_VIDEO_URL";

    private ActivityVideoPlayerM3u8Binding mBinding;
    private PlayerView mPlayerView;
    private SimpleExoPlayer player;
    private String videoUrl;
    /**
     * Starts true, so the first start plays at once. After that it holds the released player's
     * flag, so a video paused before leaving stays paused on return.
     */
    private boolean playWhenReady = true;
    /**
     * This field and playbackPosition start at zero, so the first player seeks to the start of
     * window 0.
     */
    private int currentWindow;
    private long playbackPosition;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_video_player_m3u8);
        // The view is built in code and added to the layout's root, which must be a ViewGroup for
        // the cast below to succeed.
        mPlayerView = new PlayerView(this);
        ((ViewGroup) mBinding.getRoot()).addView(mPlayerView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoUrl = getIntent().getStringExtra(INTENT_VIDEO_URL);
    }

    @Override
    protected void onStart() {
        super.onStart();
        initializePlayer();
    }

    @Override
    protected void onStop() {
        // The player is released before the superclass stops. releasePlayer does nothing on a null
        // player, so stopping twice is harmless.
        releasePlayer();
        super.onStop();
    }

    private void initializePlayer() {
        player = ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(this),
                new DefaultTrackSelector(), new DefaultLoadControl());
        mPlayerView.setPlayer(player);
        // The saved state is applied before prepare. prepare is called with resetPosition false,
        // so this seek survives it.
        player.setPlayWhenReady(playWhenReady);
        player.seekTo(currentWindow, playbackPosition);
        player.addListener(new Player.DefaultEventListener() {
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // An error is only shown as a toast. The player stays as it is until the screen
                // stops.
                Toast.makeText(VideoPlayerM3U8.this, R.string.was_error, Toast.LENGTH_LONG).show();
            }
        });
        HlsMediaSource mediaSource = new HlsMediaSource.Factory(new DefaultHttpDataSourceFactory("guidaevai"))
                .createMediaSource(Uri.parse(videoUrl));
        // Both reset flags are false, so the seek and play-when-ready set above are kept.
        player.prepare(mediaSource, false, false);
    }

    private void releasePlayer() {
        if (player != null) {
            // The state is read before release, because the player is set to null afterwards.
            playbackPosition = player.getCurrentPosition();
            currentWindow = player.getCurrentWindowIndex();
            playWhenReady = player.getPlayWhenReady();
            player.release();
            player = null;
        }
    }
}

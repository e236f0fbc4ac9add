/*
 * Full-screen activity that shows one campaign as a banner image or a streamed video, with a skip
 * countdown, and reports what the user does. onCreate reads the campaign from the intent, builds
 * the countdown and loads the banner. manageUI runs once, either when a banner URL exists or when
 * the video first becomes ready; it reveals the layout, locks the skip button, starts the
 * countdown and records the display. Display and click statistics go to the server, and the
 * display, click, owner-button and close events are all emitted on the static publishSubject,
 * which Redvertising relays to the host's listener. The player is created in onResume and released
 * in onPause and onStop, and its position is kept in fields in between.
 */
package com.evnorio.redvertising.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evnorio.redvertising.R;
import com.evnorio.redvertising.Redvertising;
import com.evnorio.redvertising.database.RedvertisingDbAdapter;
import com.evnorio.redvertising.databinding.ActivityRedvertisingBinding;
import com.evnorio.redvertising.model.AdvertistingStatistic;
import com.evnorio.redvertising.model.Campaign;
import com.evnorio.redvertising.network.retroController.RetroRedvertisingController;
import com.evnorio.redvertising.utils.GlideUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

public class RedvertisingActivity extends Activity {

    private static final String TAG = "RedvertisingActivity";

    /**
     * Uses the same aspect-ratio rule as Redvertising, so the banner shown matches the one
     * preloaded there.
     */
    private static final int BANNER_16 = 16;
    private static final int BANNER_21 = 21;
    public static final String CAMPAIGN = "campaign";

    /**
     * Codes emitted on publishSubject; Redvertising's callback switch interprets these numbers.
     */
    public static final int ACTION_DISPLAY = 0, ACTION_CLICK = 1, ACTION_CLOSE = 2, ACTION_BTN_CLICK = 3;

    private SimpleExoPlayer player;
    /**
     * lock stops the skip button from closing the activity until the countdown reaches zero;
     * hasCustomOwner enables the owner header and button.
     */
    private boolean playWhenReady, lock, hasCustomOwner;
    /**
     * Player state saved by releasePlayer and restored when initializePlayer creates a new player.
     */
    private long playbackPosition;
    private int currentWindow, bannerType = BANNER_16;
    private CountDownTimer countDownTimer;
    private Campaign campaign;

    /**
     * Static, so it outlives each activity instance and Redvertising can subscribe before any
     * activity exists.
     */
    public static PublishSubject<Integer> publishSubject = PublishSubject.create();
    private ActivityRedvertisingBinding mBinding;

    /**
     * Allows one click statistic per activity instance from the ad image.
     */
    private boolean updateClick = true;
    /**
     * Makes manageUI's work run once, even though both the banner path and the video-ready
     * callback call it.
     */
    private boolean uiShown;

    public RedvertisingActivity() {
        lock = false;
        updateClick = true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(0, 0);

        try {
            // Any failure while reading the extra closes the activity before anything else runs.
            campaign = getIntent().getParcelableExtra(CAMPAIGN);
        } catch (Exception e) {
            finish();
            return;
        }

        checkCustomOwner();
        // Example: 5 seconds to skip gives a 7000 ms timer with 1000 ms ticks. A tick with 3500 ms
        // left shows 2, and any tick with under 2000 ms left computes 0 or less.
        countDownTimer = new CountDownTimer((campaign.getSecondForSkip() + 2) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int secondLeft = (((int) millisUntilFinished / 1000) - 1);
                if(secondLeft > 0) {
                    mBinding.skipCountdown.setText(String.valueOf(secondLeft));
                }
                else {
                    // Once the computed seconds reach zero, the skip button is unlocked and shows
                    // X.
                    lock = false;
                    mBinding.skipCountdown.setText("X");
                }
            }

            @Override
            public void onFinish() {

            }
        };
        // The binding is created after the timer, which is safe because the timer reads mBinding
        // only when ticking, and ticking starts later in manageUI or onResume.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_redvertising);
        mBinding.skipCountdown.setOnClickListener((view) -> {
            // While the button is locked, clicks on the countdown are ignored.
            if(!lock) {
                finish();
            }
        });

        try {
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            float screenAspectRatio = (float) size.y/size.x;
            if(screenAspectRatio > 2.0f)
                bannerType = BANNER_21;
        } catch (NullPointerException e) {

        }

        // The url may be null, as for a video-only campaign; the UI then waits for the player to
        // become ready.
        String url = bannerType == BANNER_16 ? campaign.getBanner16() : campaign.getBanner21();
        // With no 21 banner and no video, the 16 banner is used as a fallback so that something
        // can be shown.
        if(url == null && (campaign.getVideoUrl() == null || campaign.getVideoUrl().isEmpty())) {
            url = campaign.getBanner16();
        }
        // A banner URL makes the UI appear at once; otherwise manageUI waits for the player's
        // READY state.
        if(url != null) {
            Glide.with(this).load(url).apply(GlideUtils.centerCrop()).into(mBinding.image);
            manageUI();
        }
        // Owner details come from the Redvertising singleton and are filled in by
        // setDrivingSchool.
        if(hasCustomOwner) {
            mBinding.ownerTitle.setText(Redvertising.getInstance().schoolName);
            Glide.with(this).load(Redvertising.getInstance().schoolImage).apply(RequestOptions.circleCropTransform()).into(mBinding.ownerImage);
            if(Redvertising.getInstance().schoolName != null) {
                mBinding.ownerButtonText.setText(Redvertising.getInstance().schoolName);
                mBinding.ownerButton.setOnClickListener(v -> clickedOwnerButton());
            }
        }
    }

    private void checkCustomOwner() {
        // Spaces are removed and the case is lowered before the check, so the title matches the
        // fixed marker word in any spacing or case.
        hasCustomOwner = campaign.getTitle().replace(" ", "").toLowerCase().contains("zeropensieri");
    }

    private void manageUI() {
        if(uiShown) {
            return;
        }
        uiShown = true;
        // Make container visible
        mBinding.container.setVisibility(View.VISIBLE);
        // Stays locked until a countdown tick reaches zero.
        lock = true;
        // Make skip button visible with countdown value
        mBinding.skip.setVisibility(View.VISIBLE);
        mBinding.skipCountdown.setText(String.valueOf(campaign.getSecondForSkip()));

        if(hasCustomOwner) {
            mBinding.ownerHeader.setVisibility(View.VISIBLE);
            if(Redvertising.getInstance().schoolName != null) {
                mBinding.ownerButton.setVisibility(View.VISIBLE);
            }
        }
        // Start countdown
        countDownTimer.start();
        mBinding.image.setOnClickListener(view -> clicked());
        try {
            // A failure while reporting the display is recorded and does not stop the ad from
            // showing.
            displayed();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //initialize timer
        if(lock) {
            countDownTimer.start();
        }
        //initialize player
        if(campaign.getVideoUrl() != null && !campaign.getVideoUrl().isEmpty()) {
            initializePlayer();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A cancelled timer is restarted from the beginning in onResume.
        if(lock) {
            countDownTimer.cancel();
        }
        releasePlayer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // releasePlayer checks for null, so a second release after onPause does nothing.
        releasePlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The close code is sent on every destruction, including after a click has already sent
        // its own event.
        publishSubject.onNext(ACTION_CLOSE);
    }

    // Swallows every key, including back
    @Override
    public boolean onKeyDown(int kCode, KeyEvent event) {
        return true;
    }

    private void displayed() {
        // Server results are ignored; 0 is the display code, and the local database record is
        // updated through updateDisplayed.
        RetroRedvertisingController.updateAdvertisingStatistic(new SingleObserver<AdvertistingStatistic>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(AdvertistingStatistic advertistingStatistic) {

            }

            @Override
            public void onError(Throwable e) {

            }
        }, campaign.getId(), 0);
        RedvertisingDbAdapter.getInstance().updateDisplayed(campaign);
        publishSubject.onNext(ACTION_DISPLAY);
    }

    private void clicked() {
        //open intent if url !=null
        if(campaign.getUrl() != null && !campaign.getUrl().isEmpty()) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            //update Url with info
            i.setData(Uri.parse(Redvertising.getInstance().addLinkInfo(campaign.getUrl())));
            startActivity(i);

            if(updateClick) {
                updateClick = false;
                RetroRedvertisingController.updateAdvertisingStatistic(new SingleObserver<AdvertistingStatistic>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(AdvertistingStatistic advertistingStatistic) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, campaign.getId(), 1);
            }
            //close activity
            publishSubject.onNext(ACTION_CLICK);
            // An image click closes the ad; the owner button below leaves it open.
            finish();
        }
    }

    private void clickedOwnerButton() {
        RetroRedvertisingController.updateAdvertisingStatistic(new SingleObserver<AdvertistingStatistic>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(AdvertistingStatistic advertistingStatistic) {

            }

            @Override
            public void onError(Throwable e) {

            }
        }, campaign.getId(), 1);
        // Set before emitting, so the listener's onRedButtonCLicked receives this activity.
        Redvertising.getInstance().activity = this;
        publishSubject.onNext(ACTION_BTN_CLICK);
    }

    /*VIDEO PLAYER*/

    private void initializePlayer() {

        String videoUrl = campaign.getVideoUrl();

        // A new player restores the window and position saved by the last releasePlayer.
        if(player == null) {
            player = ExoPlayerFactory.newSimpleInstance(
                    new DefaultRenderersFactory(this),
                    new DefaultTrackSelector(),
                    new DefaultLoadControl());
            mBinding.videoView.setPlayer(player);
            player.setPlayWhenReady(playWhenReady);
            player.seekTo(currentWindow, playbackPosition);
        }
        MediaSource mediaSource = buildMediaSource(Uri.parse(videoUrl));
        // Overrides the restored playWhenReady, so the video starts as soon as it is ready.
        player.setPlayWhenReady(true);
        player.addListener(new Player.DefaultEventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                super.onPlayerStateChanged(playWhenReady, playbackState);
                Log.d(TAG, "onPlayerStateChanged: " + playbackState);
                if(playbackState == Player.STATE_READY) {
                    Log.d(TAG, "onPlayerStateChanged: READY");
                    mBinding.videoView.setVisibility(View.VISIBLE);
                    // Runs on every transition to READY; manageUI acts only on its first call.
                    manageUI();
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                super.onPlayerError(error);
                Log.d(TAG, "onPlayerError: " + error.getMessage());
                // Any playback error closes the ad.
                finish();
            }
        });
        // resetPosition is false, so playback begins at the position passed to seekTo.
        player.prepare(mediaSource, false, false);
    }

    private MediaSource buildMediaSource(Uri uri) {
        // The type is chosen from the last path segment: a name containing mp3 or mp4 plays as a
        // progressive file, m3u8 plays as HLS, and anything else as DASH. A URL with no path
        // segment makes getLastPathSegment return null, and this check throws.
        if(uri.getLastPathSegment().contains("mp3") || uri.getLastPathSegment().contains("mp4")) {
            return new ExtractorMediaSource.Factory(
                    new DefaultHttpDataSourceFactory("exoplayer-codelab")).
                    createMediaSource(uri);
        }
        else if(uri.getLastPathSegment().contains("m3u8")) {
            return new HlsMediaSource.Factory(
                    new DefaultHttpDataSourceFactory("exoplayer-codelab"))
                    .createMediaSource(uri);
        }
        else{
            DefaultDashChunkSource.Factory dashChunkSourceFactory = new DefaultDashChunkSource.Factory(
                    new DefaultHttpDataSourceFactory("ua", new DefaultBandwidthMeter()));
            DefaultHttpDataSourceFactory manifestDataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer-codelab");

            return new DashMediaSource.Factory(dashChunkSourceFactory,manifestDataSourceFactory)
                    .createMediaSource(uri);
        }
    }

    private void releasePlayer() {
        if(player != null) {
            // Position, window and play flag are saved so that a later initializePlayer resumes
            // where playback stopped.
            playbackPosition = player.getCurrentPosition();
            currentWindow = player.getCurrentWindowIndex();
            playWhenReady = player.getPlayWhenReady();
            player.release();
            player = null;
        }
    }
}

/*
 * Shows the intro videos: those whose topic has position 1, filtered by the user's license type,
 * with a built-in promotional YouTube entry first when the Google promo is active. As on the topic
 * screen, the fragment subscribes itself to the query, onSuccess hands the result to
 * manageVideoList, and UPDATE_LIST_VIDEO on the application bus triggers a reload. Taps are routed
 * by URL; a YouTube code that matches the configured promo code gets analytics events and opens
 * either an in-app assistant screen or an external player. M3U8 videos open directly with no
 * rewarded ad, and YouTube links are never marked watched here.
 */
package com.evnorio.guidaevai.fragments.video;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.VideoActivity;
import com.evnorio.guidaevai.activities.VideoPlayerM3U8;
import com.evnorio.guidaevai.activities.VideoPlayerYoutube;
import com.evnorio.guidaevai.activities.VimeoPlayerActivity;
import com.evnorio.guidaevai.adapters.VideoAdapter;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.ApplicationBusController;
import com.evnorio.guidaevai.controller.ConfigController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.controller.GamificationMC;
import com.evnorio.guidaevai.data.models.realm.LicenseType;
import com.evnorio.guidaevai.data.models.realm.Topic;
import com.evnorio.guidaevai.data.models.realm.Video;
import com.evnorio.guidaevai.databinding.RecyclerViewBinding;
import com.evnorio.guidaevai.fragments.BaseFragment;
import com.evnorio.guidaevai.fragments.google.VideoAssistantYoutube;
import com.evnorio.guidaevai.fragments.web.AreaPartnerWebViewFragment;
import com.evnorio.guidaevai.network.retroController.ContestController;
import com.evnorio.guidaevai.utils.Utils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class VideoIntroFragment extends BaseFragment implements SingleObserver<List<Video>>, Consumer<String> {

    private RecyclerViewBinding mBinding;

    private VideoAdapter adapter;
    private LicenseType licenseType;

    public static VideoIntroFragment newInstance(){
        Bundle args = new Bundle();
        VideoIntroFragment fragment = new VideoIntroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private boolean onRewarded = false;
    private final String TAG = "VideoIntroFragment";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // If this chain throws a NullPointerException it is reported to Crashlytics and
            // licenseType stays null.
            licenseType = AccountController.getInstance().getCurrentUser().getLicenseType();
        }catch (NullPointerException e){
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.recycler_view, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Passes false where the topic screen passes the advertising flag.
        adapter = new VideoAdapter(getContext(), new ArrayList<>(),false);

        adapter.setOnItemClickListner(video -> {

            if(video.getUrl().contains("youtu")){
                String youtubeVideoCode = video.getUrl().replace("https://youtu.be/", "").replace("/", "");

                // The promo entry built in manageVideoList carries exactly this configured code,
                // so tapping it always takes this branch.
                if (youtubeVideoCode.equals(ConfigController.getInstance().googlePromoBannerYtcodeVertical)) {

                    FirebaseAnalyticsController.getInstance().sendEvent("GOOGLE_PARTNER", "open_video", "click_from_video_section");
                    FirebaseAnalyticsController.getInstance().sendGoogleEvent("GOOGLE_PARTNER_VIDEO", "open_video", "click_from_video_section");

                    if (ConfigController.getInstance().googlePromoVideoOpenInApp) {
                        // Request code 3124 is the one onActivityResult checks before opening the
                        // promo link.
                        startActivityForResult(new Intent(activity, VideoAssistantYoutube.class), 3124);
                    } else {
                        // The boolean from Utils.watchYoutubeVideo picks the logged label: true
                        // logs "inapp" and false logs "browser".
                        String evento = Utils.watchYoutubeVideo(activity, ConfigController.getInstance().googlePromoBannerYtcodeVertical, ConfigController.getInstance().googlePromoBannerYtcodeStartSec) ? "inapp" : "browser";
                        FirebaseAnalyticsController.getInstance().sendEvent("GOOGLE_PARTNER", "open_video_external", evento);
                        FirebaseAnalyticsController.getInstance().sendGoogleEvent("GOOGLE_PARTNER_VIDEO", "open_video_external", evento);
                    }
                }else {
                    String youtubURL = "https://www.youtube.com/watch?v=" + youtubeVideoCode;

                    if (activity.getPackageManager().getLaunchIntentForPackage("com.google.android.youtube") != null) {
                        Intent intent = new Intent(activity, VideoPlayerYoutube.class);
                        intent.putExtra("INTENT_VIDEO_URL", youtubeVideoCode);
                        // Also passes the video id, which the topic screen does not send to this
                        // player.
                        intent.putExtra("INTENT_VIDEO_ID", video.getId());
                        startActivity(intent);

                    } else {
                        Intent k = new Intent(Intent.ACTION_VIEW, Uri.parse(youtubURL));
                        k.putExtra("force_fullscreen", true);
                        startActivity(k);
                    }
                }
            }else if(video.getUrl().contains("vimeo")){
                Intent intent = new Intent(activity, VimeoPlayerActivity.class);
                intent.putExtra("INTENT_VIDEO_URL", video.getUrl());
                startActivity(intent);
            }else {
                videoPlayerM3U8(video);
            }

            // YouTube URLs are excluded, so neither the promo entry nor any YouTube video is
            // marked watched from this screen. The others are saved, reloaded and reported to
            // gamification.
            if(!video.isWatched() && !video.getUrl().contains("youtu")) {
                video.setWatched(true);
                Video.update(video);
                Video.obListTopicFilter(licenseType).subscribe(this);
                GamificationMC.getInstance().getB3(licenseType.getId());
            }
        });

        adapter.setOnExtraButton(video -> activity.startFragment(AreaPartnerWebViewFragment.newInstance(video.getButtonTitle(),video.getButtonUrl()), VideoActivity.class));

        mBinding.recyclerView.setAdapter(adapter);

        // Initial load, started before the bus subscription below.
        Video.obListTopicFilter(licenseType).subscribe(this);

        addDisposable(ApplicationBusController.getInstance().subscribe(this));
    }

    /**
     * Builds a new list, so the input list is never changed. For example, with the promo active
     * and three videos whose topic positions are 1, 2 and 1, the adapter gets three items: the
     * promo entry and the two position-1 videos.
     */
    private void manageVideoList(List<Video> videos) {
        List<Video> videoManaged = new ArrayList<>();

        if (ContestController.getInstance().isGooglePromoActive()) {
            // This entry exists only in the adapter list; nothing here passes it to Video.update.
            Video googleVideo = new Video();
            googleVideo.setUrl("https://youtu.be/" +  ConfigController.getInstance().googlePromoBannerYtcodeVertical);
            googleVideo.setTitle("Scopri come Google può aiutarti alla guida");

            Topic topic = new Topic();
            topic.setName("In auto con Google");
            googleVideo.setArgument(topic);
            videoManaged.add(googleVideo);
        }

        for (Video video: videos) {
            if (video.getTopic().getPosition() == 1) {
                videoManaged.add(video);
            }
        }

        if(videoManaged.size() == 0){
            mBinding.emptyList.setVisibility(View.VISIBLE);
        }else if(mBinding.emptyList.getVisibility() == View.VISIBLE){
            mBinding.emptyList.setVisibility(View.GONE);
        }

        adapter.replaceItems(videoManaged);
    }

    /**
     * Opens the player at once, without the rewarded-ad step used on the topic screen.
     */
    private void videoPlayerM3U8(Video video) {

        Intent intent = new Intent(activity, VideoPlayerM3U8.class);
        intent.putExtra("INTENT_VIDEO_URL", video.getUrl());
        startActivity(intent);

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSubscribe(Disposable d) {
        addDisposable(d);
    }

    @Override
    public void onSuccess(List<Video> videos) {
        manageVideoList(videos);
    }

    /**
     * Load failures are ignored, leaving the current items and the placeholder as they were.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void accept(String event) {
        if(event.equals("UPDATE_LIST_VIDEO"))
            Video.obListTopicFilter(licenseType).subscribe(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 2 from the 3124 request acts. It waits 100 ms, posts to the main
        // looper, opens the configured promo link and logs two analytics events.
        if (requestCode == 3124 && resultCode == 2) {
            Handler handler = new Handler();
            handler.postDelayed(() -> new Handler(Looper.getMainLooper()).post(() -> {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ConfigController.getInstance().googlePromoBannerLink)));
                FirebaseAnalyticsController.getInstance().sendEvent("GOOGLE_PARTNER", "assistant_intent", "start_from_video_section");
                FirebaseAnalyticsController.getInstance().sendGoogleEvent("GOOGLE_PARTNER_ASSISTANT", "assistant_intent", "start_from_video_section");
            }),100);
        }
    }
}

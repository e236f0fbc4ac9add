/*
 * Shows the videos of one topic, filtered by the current user's license type and by the topic id
 * passed in the arguments. The list is loaded by accept("UPDATE_LIST_VIDEO"), which subscribes the
 * fragment itself as the SingleObserver, so onSuccess and onError fill the adapter; the same event
 * on the application bus reloads it. A tap picks a player from the video URL: YouTube links go to
 * the in-app player or the browser, Vimeo links to the Vimeo player, and other URLs go through a
 * rewarded ad before the M3U8 player. The first view of a video marks it watched and reloads the
 * list. Adapter header buttons offer the ad-removal purchase.
 */
package com.evnorio.guidaevai.fragments.video;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.VideoActivity;
import com.evnorio.guidaevai.activities.VideoPlayerM3U8;
import com.evnorio.guidaevai.activities.VideoPlayerYoutube;
import com.evnorio.guidaevai.activities.VimeoPlayerActivity;
import com.evnorio.guidaevai.adapters.VideoAdapter;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.AdvertisingController;
import com.evnorio.guidaevai.controller.ApplicationBusController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.controller.GamificationMC;
import com.evnorio.guidaevai.controller.PurchaseV2Controller;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.data.models.realm.Video;
import com.evnorio.guidaevai.databinding.RecyclerViewBinding;
import com.evnorio.guidaevai.dialog.MAlertDialog;
import com.evnorio.guidaevai.fragments.BaseFragment;
import com.evnorio.guidaevai.fragments.web.AreaPartnerWebViewFragment;
import com.evnorio.guidaevai.network.retroController.RetroAccountController;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class VideoDetailTopicFragment extends BaseFragment implements SingleObserver<List<Video>>, Consumer<String> {

    private static final String PARCEL_ID_TOPIC = "PARCEL_ID_TOPIC";
    private static final String PARCEL_TITLE_TOPIC = "PARCEL_TITLE_TOPIC";

    private RecyclerViewBinding mBinding;

    private int idTopic;

    private VideoAdapter adapter;

    private String title;

    private Account account;

    private RewardedAd mRewardedVideoAd;
    private final String TAG = "VideoDetailTopicFragment";


    /**
     * Set to true by the rewarded ad's reward listener and read when the ad is dismissed, so the
     * M3U8 player opens only after a reward was earned; it is reset after each dismissal.
     */
    public boolean onRewarded = false;

    /**
     * Stores the topic id and title, which onCreate reads back from the arguments.
     */
    public static VideoDetailTopicFragment newInstance(int id, String title) {
        Bundle args = new Bundle();
        VideoDetailTopicFragment videoDetailTopicFragment = new VideoDetailTopicFragment();
        videoDetailTopicFragment.setArguments(args);
        args.putInt(PARCEL_ID_TOPIC, id);
        args.putString(PARCEL_TITLE_TOPIC, title);
        return videoDetailTopicFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            idTopic = getArguments().getInt(PARCEL_ID_TOPIC);
            title = getArguments().getString(PARCEL_TITLE_TOPIC);
        }
        // Cached because the click handler, accept and purchase all read the license type or the
        // id from this account.
        account = AccountController.getInstance().getCurrentUser();
        // Paired with the PurchaseV2Controller.onDestroy call in onDestroy, both given the same
        // activity.
        PurchaseV2Controller.getInstance().onCreate(activity);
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

        activity.setTitle(title);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The third argument is whether advertising can currently be shown; a successful purchase
        // later removes the adapter header through removeHeader.
        adapter = new VideoAdapter(getContext(), new ArrayList<>(), AdvertisingController.getInstance().canShowAdvertising());

        adapter.setOnItemClickListner(video -> {

            // "youtu" matches both youtube.com and youtu.be URLs.
            if(video.getUrl().contains("youtu")){
                Uri youtubeUri = Uri.parse(video.getUrl());
                String youtubeVideoCode = youtubeUri.getQueryParameter("v") != null
                        ? youtubeUri.getQueryParameter("v")
                        : video.getUrl().replace("https://youtu.be/", "").replace("/", "");
                String youtubURL = "https://www.youtube.com/watch?v=" + youtubeVideoCode;

                // A non-null launch intent means the YouTube app is installed; then the in-app
                // player gets the bare code, otherwise the rebuilt watch URL is opened with
                // ACTION_VIEW.
                if(activity.getPackageManager().getLaunchIntentForPackage("com.google.android.youtube") != null) {
                    Intent intent = new Intent(activity, VideoPlayerYoutube.class);
                    intent.putExtra("INTENT_VIDEO_URL", youtubeVideoCode);
                    startActivity(intent);
                } else {

                    Intent k = new Intent(Intent.ACTION_VIEW, Uri.parse(youtubURL));
                    k.putExtra("force_fullscreen", true);
                    startActivity(k);
                }
            }else if(video.getUrl().contains("vimeo")){
                Intent intent = new Intent(activity, VimeoPlayerActivity.class);
                intent.putExtra("INTENT_VIDEO_URL", video.getUrl());
                startActivity(intent);
            }else {
                videoPlayerM3U8(video);
            }

            // Runs as soon as the tap is handled, whichever branch was taken, even before a
            // rewarded ad has finished. Only the first tap persists the flag, reloads the list
            // through accept and reports to gamification with the license type id.
            if(!video.isWatched()) {
                video.setWatched(true);
                Video.update(video);
                accept("UPDATE_LIST_VIDEO");
                GamificationMC.getInstance().getB3(account.getLicenseType().getId());
            }
        });

        // Users who have already purchased get an information dialog; everyone else starts the
        // purchase flow.
        adapter.setOnRemoveAdvertising(view1 -> {
            if (AdvertisingController.getInstance().isPurchased()) {
                MAlertDialog alertDialog = new MAlertDialog(activity);
                alertDialog.setTitle(R.string.alertPurchaseFinished);
                alertDialog.setMessage(getString(R.string.alreadyPurchaseFinished));
                alertDialog.setPositiveButton(getString(android.R.string.ok), (dialogInterface, i) -> dialogInterface.dismiss());
                alertDialog.show();
            } else {
                purchase();
            }
        });

        adapter.setOnInfoAdvertising(view1 -> {

            MAlertDialog alertDialog = new MAlertDialog(activity);
            alertDialog.setTitle(R.string.video_topic_detail_alert_title);
            alertDialog.setMessage(getString(R.string.video_topic_detail_alert_message));
            alertDialog.setPositiveButton(getString(android.R.string.ok), (dialogInterface, i) -> dialogInterface.dismiss());
            alertDialog.setCancelable(false);
            alertDialog.show();

        });

        // Opens the partner web page fragment inside VideoActivity, using the video's own button
        // title and URL.
        adapter.setOnExtraButton(video -> activity.startFragment(AreaPartnerWebViewFragment.newInstance(video.getButtonTitle(),video.getButtonUrl()), VideoActivity.class));

        mBinding.recyclerView.setAdapter(adapter);

        // Registers accept as the bus listener, so UPDATE_LIST_VIDEO posts, such as the one
        // VideoMasterFragment sends after fetching videos, reload this list.
        addDisposable(ApplicationBusController.getInstance().subscribe(this));

        // Initial load; the result arrives later in onSuccess or onError.
        accept("UPDATE_LIST_VIDEO");
    }

    /**
     * Asks AdvertisingController for a rewarded ad. With an ad, the player opens only when the ad
     * is dismissed after a reward, and a new ad is requested after every dismissal. With a null
     * ad, the player opens at once.
     */
    private void videoPlayerM3U8(Video video) {

        AdvertisingController.getInstance().showRewardedVideoAd(rewardedAd -> {
            this.mRewardedVideoAd = rewardedAd;

            if (mRewardedVideoAd != null) {

                mRewardedVideoAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdDismissedFullScreenContent() {

                        if(onRewarded) {
                            Intent intent = new Intent(activity, VideoPlayerM3U8.class);
                            intent.putExtra("INTENT_VIDEO_URL", video.getUrl());
                            startActivity(intent);
                        }
                        onRewarded = false;
                        AdvertisingController.getInstance().refreshRewardedVideoAd();
                    }
                });

                mRewardedVideoAd.show(activity,rewardItem -> { onRewarded = true; });
            } else {
                Intent intent = new Intent(activity, VideoPlayerM3U8.class);
                intent.putExtra("INTENT_VIDEO_URL", video.getUrl());
                startActivity(intent);
            }
        });
    }
    /**
     * The result is stored in AdvertisingController whether true or false. On true it logs the
     * purchase with the account id, broadcasts DISABLE_ADV on the bus, removes the adapter's ad
     * header and reports the purchase to the server.
     */
    public void purchase(){
        PurchaseV2Controller.getInstance().queryPurchase(activity, 1, "adv_purchase", aBoolean -> {
            AdvertisingController.getInstance().setPurchased(aBoolean);
            if (aBoolean) {
                FirebaseAnalyticsController.getInstance().sendEvent("PURCHASE","acquisto_da_area_video", String.valueOf(account.getId()));
                ApplicationBusController.getInstance().onNext("DISABLE_ADV");
                adapter.removeHeader();
                updatePurchaseAdv();
            }
        });
    }

    /**
     * Sends the purchase to the server and passes the returned Account to
     * AccountController.notifyUpdate; errors and completion are ignored.
     */
    public void updatePurchaseAdv(){

        RetroAccountController.purchaseAdv(new Observer<Account>() {
            @Override public void onSubscribe(Disposable d) { addDisposable(d); }
            @Override public void onNext(Account account) { AccountController.getInstance().notifyUpdate(account); }
            @Override public void onError(Throwable e) { }
            @Override public void onComplete() { }
        });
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
        PurchaseV2Controller.getInstance().onDestroy(activity);
    }

    @Override
    public void onSubscribe(Disposable d) {
        addDisposable(d);
    }

    @Override
    public void onSuccess(List<Video> videos) {

        // An empty result shows the placeholder; a non-empty one hides it only if it was showing.
        if(videos.size() == 0){
            mBinding.emptyList.setVisibility(View.VISIBLE);
        }else
            if(mBinding.emptyList.getVisibility() == View.VISIBLE){
            mBinding.emptyList.setVisibility(View.GONE);
        }

        adapter.replaceItems(videos);
    }

    @Override
    public void onError(Throwable e) {
        // A failed load is shown the same way as an empty list: the placeholder is visible and the
        // adapter holds no items.
        mBinding.emptyList.setVisibility(View.VISIBLE);
        adapter.replaceItems(new ArrayList<>());
    }

    @Override
    public void accept(String event) {
        // Other bus events are ignored. Each reload is a new subscription whose Disposable reaches
        // addDisposable through onSubscribe.
        if(event.equals("UPDATE_LIST_VIDEO"))
            Video.obListVideoTopicFilter(account.getLicenseType(), idTopic).subscribe(this);
    }

}

/*
 * Lists videos in a RecyclerView through SupportAdapter, which calls back here to create and bind
 * video rows, the header, ad slots and the footer. Each video row gets a preview picked by its
 * URL: a YouTube thumbnail built from the video id, an embedded Vimeo player in a WebView when
 * there is no image, or else the video's own image. The header forwards its two buttons to
 * optional listeners. Ad slots get a NativeAd from AdvertisingController that is kept for each
 * position. Row taps and the optional extra button are reported through further listeners.
 */
package com.evnorio.guidaevai.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAd;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.controller.AdvertisingController;
import com.evnorio.guidaevai.data.models.realm.Video;
import com.evnorio.guidaevai.databinding.ItemHeaderRemoveAdvBinding;
import com.evnorio.guidaevai.databinding.ItemVideoBinding;
import com.evnorio.guidaevai.utils.FacebookNativeAd;
import com.evnorio.guidaevai.utils.GResponder;
import com.evnorio.redvertising.utils.GlideUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoAdapter extends SupportAdapter {

    /**
     * A YouTube thumbnail URL is YT_PART_ONE, then the video id, then YT_PART_TWO.
     */
    private static final String YT_PART_ONE = "https://img.youtube.com/vi/";
    private static final String YT_PART_TWO = "/0.jpg";
    /**
     * Its 18 characters match the prefix that the Vimeo branch cuts off with substring(18).
     */
    private static final String PARENT_URL = "https://vimeo.com/";
    /**
     * Caches one NativeAd per dataset position, so rebinding a slot shows the same ad instead of
     * asking AdvertisingController for another.
     */
    private Map<Integer, NativeAd> nativeAdMap = new HashMap<>();

    private List<Video> data;
    private Context context;
    private GResponder<Video> observer;
    private GResponder<View> headerAdvPurchase;
    private GResponder<View> headerAdvInfo;
    private GResponder<Video> extraButtonListner;

    public VideoAdapter(Context context, List<Video> data, boolean showAdv) {
        // The item count given to the parent here has to be kept in step when the list changes,
        // which replaceItems does through invalidateDataSet.
        super(data.size(), showAdv, false, 3);
        this.context = context;
        this.data = data;
    }

    /**
     * The list is filled in place and its new size is passed to invalidateDataSet, so the parent's
     * count stays equal to data.size().
     */
    public void replaceItems(List<Video> videos) {
        data.clear();
        data.addAll(videos);
        invalidateDataSet(videos.size());
    }

    public void setOnItemClickListner(GResponder<Video> observer) {
        this.observer = observer;
    }

    public void setOnRemoveAdvertising(GResponder<View> observer) {
        this.headerAdvPurchase = observer;
    }

    public void setOnInfoAdvertising(GResponder<View> observer) {
        this.headerAdvInfo = observer;
    }

    public void setOnExtraButton(GResponder<Video> extraButton){
        this.extraButtonListner = extraButton;
    }

    @Override
    void onBindSupportViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((VideoAdapter.ViewHolder)holder).set(data.get(position));
    }

    @Override
    RecyclerView.ViewHolder onCreateSupportViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        return new VideoAdapter.ViewHolder(v);
    }

    @Override
    void setItemViewHolderHeader(FrameLayout headerLayer) {
        // Inflated with a null parent and then added by hand to the frame the parent supplies.
        ItemHeaderRemoveAdvBinding headerBinding = ItemHeaderRemoveAdvBinding.inflate(LayoutInflater.from(headerLayer.getContext()), null);
        headerLayer.addView(headerBinding.getRoot());
        headerBinding.headerAdvPurchase.setOnClickListener(v -> {
            // Each header button does nothing until its listener has been set.
            if (headerAdvPurchase != null)
                headerAdvPurchase.onResponse(v);
        });
        headerBinding.headerAdvInfo.setOnClickListener(v -> {
            if (headerAdvInfo != null)
                headerAdvInfo.onResponse(v);
        });
    }

    @Override
    void setItemViewHolderAdv(FrameLayout holderLayer, int positionInDataSet) {
       final NativeAd nativeAd; //each ad have a new nativeAd
        // containsKey is checked first so a position keeps its first ad on every rebind.
        if(nativeAdMap.containsKey(positionInDataSet))
            nativeAd = nativeAdMap.get(positionInDataSet);
        else {
            nativeAd = AdvertisingController.getInstance().showNative();
            nativeAdMap.put(positionInDataSet,nativeAd);
        }

        // FacebookNativeAd renders the chosen ad into the slot frame the parent supplies.
        FacebookNativeAd.build(context,nativeAd,holderLayer);
    }

    /**
     * This adapter shows nothing in the footer slot.
     */
    @Override
    void setItemViewHolderFooter(FrameLayout footerLayer) {}

    class ViewHolder extends RecyclerView.ViewHolder {

        private ItemVideoBinding mBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }

        public void set(final Video video){
            // The row listener captures this bind's video, so it is replaced on each bind when the
            // holder is recycled.
            itemView.setOnClickListener(view -> {
                if (observer != null)
                    observer.onResponse(video);
            });

            // Any URL containing "youtu" takes this path, and the id is what is left after the
            // short-link prefix and all slashes are removed.
            if (video.getUrl().contains("youtu")) {
                String s = video.getUrl();
                s = s.replace("https://youtu.be/", "");
                s = s.replace("/", "");

                String url = YT_PART_ONE + s + YT_PART_TWO;
                Glide.with(context)
                        .load(url)
                        .apply(GlideUtils.centerCrop())
                        .into(mBinding.videoPreview);
            } else if(video.getImage() == null && video.getUrl().contains("vimeo")){
                // The WebView preview is made visible only in this branch.
                mBinding.vimeoPreview.setVisibility(View.VISIBLE);

                // Scripts are enabled because the page-finished hook below runs JavaScript in the
                // player page.
                WebSettings webSetting = mBinding.vimeoPreview.getSettings();
                if (webSetting != null) {
                    webSetting.setJavaScriptEnabled(true);
                    webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
                    webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
                    webSetting.setAllowUniversalAccessFromFileURLs(true);
                    webSetting.setMediaPlaybackRequiresUserGesture(false);
                    webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
                    webSetting.setDatabaseEnabled(true);
                    webSetting.setDomStorageEnabled(true);
                    webSetting.setGeolocationEnabled(true);
                }

                String url = "https://player.vimeo.com/video/"+video.getUrl().substring(18,video.getUrl().length());
                mBinding.vimeoPreview.loadUrl(url);

                // A finger lift on the WebView is also sent to the row observer, and returning
                // false lets the WebView handle the touch too.
                mBinding.vimeoPreview.setOnTouchListener((v, event) -> {
                    if (event.getAction() == MotionEvent.ACTION_UP && observer != null)
                        observer.onResponse(video);
                    return false;
                });

                mBinding.vimeoPreview.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // Once the player page has loaded, this script hides the element with
                        // class vp-controls-wrapper so the player controls are not shown in the
                        // preview.
                        String jsControls = "javascript:(function(){document.querySelector('.vp-controls-wrapper').hidden = true})()";
                        mBinding.vimeoPreview.loadUrl(jsControls);
                    }
                });
            } else {
                // Neither a YouTube URL nor a Vimeo URL without an image, so the video's image is
                // loaded.
                Glide.with(context)
                        .load(video.getImage())
                        .apply(GlideUtils.centerCrop())
                        .into(mBinding.videoPreview);
            }

            // When the topic is null, the text is cleared.
            if(video.getTopic() != null)
                mBinding.videoTopic.setText(video.getTopic().getName());
            else
                mBinding.videoTopic.setText("");
            mBinding.videoName.setText(video.getTitle());

            // INVISIBLE rather than GONE keeps the badge's space, so rows line up whether or not
            // the video was watched.
            if(video.isWatched())
                mBinding.videoWatched.setVisibility(View.VISIBLE);
            else
                mBinding.videoWatched.setVisibility(View.INVISIBLE);

            // The extra button is shown only when a button URL is present, with its title from
            // getButtonTitle, and it is removed from the layout otherwise.
            if(video.getButtonUrl() == null || video.getButtonUrl().isEmpty()){
                mBinding.extraButton.setVisibility(View.GONE);
            } else {
                mBinding.extraButton.setVisibility(View.VISIBLE);
                mBinding.extraButton.setText(video.getButtonTitle());
                mBinding.extraButton.setOnClickListener(v -> {
                    if(extraButtonListner != null)
                        extraButtonListner.onResponse(video);
                });
            }

        }
    }
}

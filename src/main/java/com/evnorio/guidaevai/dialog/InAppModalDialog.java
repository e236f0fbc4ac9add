/*
 * Shows a promotional modal described by a JSON string. The constructor only stores the JSON;
 * onCreate inflates the layout, parses the JSON with Gson into an InAppModal and hands it to
 * updateUI. updateUI fills in the title, the description, and either an image or a YouTube video,
 * then the call-to-action block or a two-button question. Each button opens a web fragment in
 * PromoActivityNoBanner through the owning BaseActivity, logs an analytics event and dismisses the
 * modal. updateUI also raises the show counter and logs a shown event, so both happen each time
 * onCreate runs.
 */
package com.evnorio.guidaevai.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.evnorio.guidaevai.activities.BaseActivity;
import com.evnorio.guidaevai.activities.PromoActivityNoBanner;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.controller.InAppModalController;
import com.evnorio.guidaevai.data.models.noRealm.InAppModal;
import com.evnorio.guidaevai.data.models.noRealm.ModalButton;
import com.evnorio.guidaevai.databinding.InAppModalBinding;
import com.evnorio.guidaevai.fragments.web.TagbookWebViewFragment;

import java.util.Locale;

public class InAppModalDialog extends AlertDialog {

    private Context context;
    /**
     * Raw JSON kept until onCreate parses it, so a malformed string makes Gson throw when the
     * dialog is first created, not in the constructor.
     */
    private String modalJson;
    private InAppModalBinding mBinding;
    /**
     * Used to start the web fragment from every button tap, so it must be non-null whenever the
     * modal has a CTA or a question.
     */
    private BaseActivity activity;

    private Gson gson;
    private InAppModal inAppModal;

    public InAppModalDialog(@NonNull Context context, String modalJson, BaseActivity activity) {
        super(context);
        this.context = context;
        this.modalJson = modalJson;
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = InAppModalBinding.inflate(LayoutInflater.from(context));

        setContentView(mBinding.getRoot());

        // Width fills the screen and height wraps the content; this is set after setContentView so
        // it applies to the inflated layout.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

        // getWindow() can return null, and the catch then keeps the default background instead of
        // crashing.
        try {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (NullPointerException ignored){ }
        gson = new Gson();
        // The TypeToken gives Gson the target type, and Gson fills the model's public fields from
        // matching JSON keys.
        inAppModal = gson.fromJson(modalJson, new TypeToken<InAppModal>() {}.getType());
        updateUI();
    }

    private void updateUI(){
        // dismissable controls both back-press and outside-touch cancelling and the close button,
        // so a non-dismissable modal closes only through a button action.
        setCancelable(inAppModal.dismissable);
        mBinding.dismiss.setVisibility(inAppModal.dismissable ? View.VISIBLE : View.GONE);
        mBinding.dismiss.setOnClickListener(v -> {
            // The version is appended with no separator: if version is 3, the event name becomes
            // in_app_modal_action_dismissed3.
            FirebaseAnalyticsController.getInstance().sendInAppModalEvent("in_app_modal_action_dismissed" + inAppModal.version);
            dismiss();
        });

        // Dialog content
        mBinding.modalTitle.setText(inAppModal.title);
        mBinding.description.setText(inAppModal.description);
        // An empty description hides the view, so no blank gap is left under the title.
        mBinding.description.setVisibility(inAppModal.description.equals("") ? View.GONE :  View.VISIBLE);

        // Dialog media
        Glide.with(context)
                .load(inAppModal.image)
                .into(mBinding.modalImage);

        mBinding.modalImage.setVisibility(inAppModal.image.equals("") ? View.GONE : View.VISIBLE);
        // A video takes over from the image: the image view is hidden even though Glide already
        // loaded a URL into it.
        if(!inAppModal.video.equals("")) {
            mBinding.modalImage.setVisibility(View.GONE);
            mBinding.modalVideo.setVisibility(View.VISIBLE);
            // Automatic initialization is turned off so the player starts only through the
            // explicit initialize call with this listener.
            mBinding.modalVideo.setEnableAutomaticInitialization(false);
            mBinding.modalVideo.initialize(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                    // Once the player is ready, the short-link prefix is stripped from the video
                    // value so only the id reaches loadVideo, starting at second 0; play is called
                    // only when videoAutoplay is set.
                    super.onReady(youTubePlayer);

                    //load video
                    youTubePlayer.loadVideo(inAppModal.video.replace("https://youtu.be/", ""), 0);
                    if(inAppModal.videoAutoplay) {
                        youTubePlayer.play();
                    }
                }
                @Override
                public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState state) {
                    super.onStateChange(youTubePlayer, state);
                    // Only the ENDED state is logged; other state changes pass through to the base
                    // listener.
                    if(state.equals(PlayerConstants.PlayerState.ENDED)){
                        FirebaseAnalyticsController.getInstance().sendInAppModalEvent("in_app_modal_action_video_ended" + inAppModal.version);
                    }
                }
            });
        } else mBinding.modalVideo.setVisibility(View.GONE);

        // The media container is hidden only when both image and video are empty strings.
        mBinding.mediaLayout.setVisibility(inAppModal.image.equals("") && inAppModal.video.equals("") ? View.GONE : View.VISIBLE);

        // Cta or Question option
        manageCta();
        // manageCta runs first and hides the question views when a CTA exists; manageQuestion
        // never sets them back to visible, so a CTA wins over a question.
        manageQuestion();

        // Runs on every onCreate, so recreating the dialog counts as another showing.
        InAppModalController.getInstance().setShowedTimes();
        FirebaseAnalyticsController.getInstance().sendInAppModalEvent("in_app_modal_action_showed" + inAppModal.version);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The player view holds a web player that keeps running unless it is released.
        if (mBinding != null) {
            mBinding.modalVideo.release();
        }
    }

    private void manageQuestion(){
        if(inAppModal.question == null || inAppModal.question.text.equals("")) {
            mBinding.question.setVisibility(View.GONE);
            mBinding.questionButton1.setVisibility(View.GONE);
            mBinding.questionButton2.setVisibility(View.GONE);
            return;
        }

        // Question text
        mBinding.question.setText(inAppModal.question.text);

        // Question buttons
        ModalButton button1 = inAppModal.question.buttons.get(0);
        // The question must carry at least two buttons, or get(1) throws
        // IndexOutOfBoundsException; any buttons after the second are ignored.
        ModalButton button2 = inAppModal.question.buttons.get(1);

        mBinding.questionButton1.setText(button1.title);
        // Color.parseColor accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException on any
        // other format.
        mBinding.questionButton1.setBackgroundColor(Color.parseColor(button1.backgroundColor));
        mBinding.questionButton1.setTextColor(Color.parseColor(button1.textColor));
        mBinding.questionButton1.setOnClickListener(v -> {
            // The suffix is joined with &, so the action URL is expected to already contain a
            // query string.
            activity.startFragment(TagbookWebViewFragment.newInstance(button1.action + "&os=and", inAppModal.title), PromoActivityNoBanner.class);
            FirebaseAnalyticsController.getInstance().sendInAppModalEvent("in_app_modal_action_question_click" + inAppModal.version);
            dismiss();
        });

        mBinding.questionButton2.setText(button2.title);
        mBinding.questionButton2.setBackgroundColor(Color.parseColor(button2.backgroundColor));
        mBinding.questionButton2.setTextColor(Color.parseColor(button2.textColor));
        mBinding.questionButton2.setOnClickListener(v -> {
            activity.startFragment(TagbookWebViewFragment.newInstance(button2.action + "&os=and", inAppModal.title), PromoActivityNoBanner.class);
            FirebaseAnalyticsController.getInstance().sendInAppModalEvent("in_app_modal_action_question_click" + inAppModal.version);
            dismiss();
        });
    }

    private void manageCta(){
        // With no CTA the method returns before touching any view, so the CTA views keep their
        // visibility from the layout.
        if(inAppModal.cta == null) return;
        mBinding.ctaText.setVisibility(inAppModal.cta == null ? View.GONE : View.VISIBLE);
        mBinding.ctaButton.setVisibility(inAppModal.cta == null ? View.GONE : View.VISIBLE);

        mBinding.question.setVisibility(inAppModal.cta == null ? View.VISIBLE : View.GONE);
        mBinding.questionButton1.setVisibility(inAppModal.cta == null ? View.VISIBLE : View.GONE);
        mBinding.questionButton2.setVisibility(inAppModal.cta == null ? View.VISIBLE : View.GONE);

        mBinding.ctaText.setText(inAppModal.cta.text);

        mBinding.ctaButton.setText(inAppModal.cta.button.title);
        mBinding.ctaButton.setTextColor(Color.parseColor(inAppModal.cta.button.textColor));

        // The comparison ignores case, so #ff9900 also matches; for that value the button keeps
        // the background defined in the layout.
        if(!inAppModal.cta.button.backgroundColor.toUpperCase(Locale.ROOT).equals("#FF9900")) {
            mBinding.ctaButton.setBackgroundColor(Color.parseColor(inAppModal.cta.button.backgroundColor));
        }
        mBinding.ctaButton.setOnClickListener(v -> {
            activity.startFragment(TagbookWebViewFragment.newInstance(inAppModal.cta.button.action + "&os=and", inAppModal.title), PromoActivityNoBanner.class);
            FirebaseAnalyticsController.getInstance().sendInAppModalEvent("in_app_modal_action_cta_click" + inAppModal.version);
            dismiss();
        });
    }

}

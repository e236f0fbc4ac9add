/*
 * Dialog for one gamification entry identified by KEY, showing its image, title and text as
 * supplied by GamificationMC. Whether the entry is available picks the "_on" or "_off" drawable
 * and whether the share button appears. Sharing first builds a SharePhoto asynchronously, then
 * hands it to FacebookController through the fragment; a successful share updates GamificationMC
 * and logs an analytics event. For the "P2" key an extra button leads to the partners area when a
 * network connection is present. Every path through the buttons dismisses the dialog.
 */
package com.evnorio.guidaevai.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.facebook.share.model.SharePhoto;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.QuizActivityNoBanner;
import com.evnorio.guidaevai.activities.SecondActivity;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.controller.GamificationMC;
import com.evnorio.guidaevai.databinding.DialogGamificationBinding;
import com.evnorio.guidaevai.fragments.home.HomeAreaPartnersFragment;
import com.evnorio.guidaevai.network.NetworkConnection;
import com.evnorio.guidaevai.network.facebook.FacebookController;

import java.util.Objects;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

@SuppressWarnings("ConstantConditions")
public class GamificationDialog extends AlertDialog {
    private static final String TAG = "GamificationDialog";

    /**
     * Entry key, lower-cased to form drawable names and compared against "P2" for the partner
     * button.
     */
    private String KEY;

    /**
     * Chooses between the new-progress text and the regular text for the body.
     */
    private boolean newProgress;
    /**
     * Used as the context for building the share image and as the host for the share flow, which
     * outlives this dialog.
     */
    private Fragment fragment;
    Context context;

    public GamificationDialog(Context context, Fragment fragment, String KEY, boolean newProgress) {
        super(context);
        this.context = context;
        this.fragment = fragment;
        this.KEY = KEY;
        this.newProgress = newProgress;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogGamificationBinding binding = DialogGamificationBinding.inflate(LayoutInflater.from(context));

        try {
            Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }catch (NullPointerException e){
            binding.image.setBackgroundColor(Color.WHITE);
        }
        setCancelable(false);
        setContentView(binding.getRoot());

        String resName;

        // The drawable name is built from the key, e.g. KEY "P2" when available gives "p2_on",
        // otherwise "p2_off"; the share button starts hidden in the layout and is only revealed on
        // the available path.
        if(GamificationMC.getInstance().isAvailable(KEY)) {
            resName = KEY.toLowerCase() + "_on";
            binding.shareFacebook.setVisibility(View.VISIBLE);
        } else {
            resName = KEY.toLowerCase() + "_off";
        }
        // getIdentifier resolves the name at runtime and returns 0 when no drawable has that name,
        // so the resource must exist in the app's drawable folder under exactly this name.
        int drawableResourceId = this.getContext().getResources().getIdentifier(resName, "drawable", this.getContext()
                .getPackageName());
        Glide.with(binding.image.getContext())
                .load(drawableResourceId)
                .into(binding.image);

        // String equals is case-sensitive, so only the exact key "P2" reveals the partner button.
        if(KEY.equals("P2")){
            binding.areaPartner.setVisibility(View.VISIBLE);
        }
        binding.title.setText(GamificationMC.getInstance().getTitleNewProgressDialog(KEY));
        if(newProgress){
            binding.text.setText(GamificationMC.getInstance().getTextNewProgressDialog(KEY));
        } else {
            binding.text.setText(GamificationMC.getInstance().getTextDialog(KEY));
        }

        // Availability is checked again at click time, so a click does nothing if the entry is no
        // longer available.
        binding.shareFacebook.setOnClickListener(__ -> {
            if(GamificationMC.getInstance().isAvailable(KEY)) {
                // The dialog closes before the image is built; the result is delivered to share(),
                // which relies on the fragment and stored context rather than on this dialog's
                // views.
                dismiss();
                GamificationMC.getInstance()
                        .buildShareImage(fragment.getContext(), KEY)
                        .subscribe(new SingleObserver<SharePhoto>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onSuccess(SharePhoto sharePhoto) {
                                share(sharePhoto);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Build failures are reported to the user as a long toast with the
                                // exception text.
                                Toast.makeText(context, e.toString(), Toast.LENGTH_LONG).show();
                            }
                        });
            }
        });

        binding.areaPartner.setOnClickListener( __ -> {
            // Navigation happens only when online and only if the context is a SecondActivity;
            // offline shows the slow-connection toast instead, and in every case the dialog is
            // then dismissed.
            if(NetworkConnection.isNetworkOnline(context)){
                if(context instanceof SecondActivity) {
                    ((SecondActivity) context).startFragment(
                            HomeAreaPartnersFragment.newInstance(),
                            QuizActivityNoBanner.class);
                }
            } else {
                Toast.makeText(context, R.string.slow_connection, Toast.LENGTH_LONG).show();
            }

            dismiss();

        });

        binding.dismiss.setOnClickListener(__ -> dismiss());
        // Logs the screen view once per dialog instance, when it is first created.
        FirebaseAnalyticsController.getInstance().sendScreen(getOwnerActivity(), "GamificationDialog");
    }

    /**
     * Shares the prepared photo via FacebookController in the context of the stored fragment and
     * reports the outcome through a SingleObserver.
     */
    final void share(SharePhoto sharePhoto) {
        FacebookController.getInstance().sharePhoto(fragment, sharePhoto, new SingleObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                // A false result leaves the gamification state and analytics untouched; only a
                // completed share updates GamificationMC and sends the
                // QUIZ/gamification/share_facebook event.
                if(aBoolean) {
                    GamificationMC.getInstance().setB5(true);
                    FirebaseAnalyticsController.getInstance()
                            .sendEvent("QUIZ", "gamification", "share_facebook");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Share errors are shown as a long toast with the exception text.
                Toast.makeText(context, e.toString(), Toast.LENGTH_LONG).show();

            }
        });
    }
}

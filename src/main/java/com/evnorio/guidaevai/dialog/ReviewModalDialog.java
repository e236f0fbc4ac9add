package com.evnorio.guidaevai.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.databinding.ReviewModalBinding;
import com.evnorio.guidaevai.network.retroController.RetroAccountController;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Asks whether the user likes the app. A like opens the Play in-app review flow, a dislike asks for
 * a comment that is sent to the server, and "not now" postpones the question. The choice is stored
 * in the "REVIEW" preferences that HomeMenuFragment reads before showing the modal again.
 */
public class ReviewModalDialog extends AlertDialog {

    private static final String PREFS_REVIEW = "REVIEW";
    /**
     * Stars sent with the comment of a dislike.
     */
    private static final int NEGATIVE_STARS = 1;

    private final Activity activity;
    private final ReviewManager manager;
    private final ReviewInfo reviewInfo;
    private ReviewModalBinding mBinding;

    public ReviewModalDialog(@NonNull Context context, Activity activity, ReviewManager manager, ReviewInfo reviewInfo) {
        super(context);
        this.activity = activity;
        this.manager = manager;
        this.reviewInfo = reviewInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ReviewModalBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mBinding.getRoot());

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The comment field needs the keyboard, which an AlertDialog window blocks by default.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        mBinding.like.setOnClickListener(v -> {
            // The two-week wait counts from now, and the "not now" state is over.
            getPreferences().edit()
                    .putLong("reviewTimestamp", System.currentTimeMillis())
                    .putBoolean("notNow", false)
                    .apply();
            manager.launchReviewFlow(activity, reviewInfo);
            dismiss();
        });

        mBinding.dislike.setOnClickListener(v -> {
            // A negative answer is stored at once, so the modal is never shown again.
            getPreferences().edit().putBoolean("negativeReview", true).apply();
            mBinding.like.setEnabled(false);
            mBinding.dislike.setEnabled(false);
            mBinding.commentLayout.setVisibility(View.VISIBLE);
        });

        mBinding.sendComment.setOnClickListener(v -> sendComment());

        mBinding.notNow.setOnClickListener(v -> {
            getPreferences().edit()
                    .putBoolean("notNow", true)
                    .putLong("notNowTimestamp", System.currentTimeMillis())
                    .apply();
            dismiss();
        });
    }

    private SharedPreferences getPreferences() {
        return activity.getSharedPreferences(PREFS_REVIEW, Context.MODE_PRIVATE);
    }

    private void sendComment() {
        String comment = mBinding.commentText.getText() == null ? "" : mBinding.commentText.getText().toString().trim();
        if (comment.length() == 0)
            comment = getContext().getString(R.string.only_review);

        String info = "OS : Android"
                + "\nOS Version: " + System.getProperty("os.version")
                + "\nOS API Level: " + Build.VERSION.SDK_INT
                + "\nDevice: " + Build.DEVICE
                + "\nModel: " + Build.MODEL
                + "\nProduct: " + Build.PRODUCT;

        mBinding.sendComment.setEnabled(false);
        int idAccount = AccountController.getInstance().getCurrentUser().getId();
        RetroAccountController.sendAppReview(idAccount, comment, NEGATIVE_STARS, info, new SingleObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Boolean sent) {
                Toast.makeText(activity, R.string.review_sent, Toast.LENGTH_LONG).show();
                dismiss();
            }

            @Override
            public void onError(Throwable e) {
                // The comment can be sent again.
                mBinding.sendComment.setEnabled(true);
                Toast.makeText(activity, R.string.was_error, Toast.LENGTH_LONG).show();
            }
        });
    }
}

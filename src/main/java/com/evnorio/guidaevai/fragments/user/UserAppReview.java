/*
 * Lets the user rate the app with a star bar and send the rating to the server, together with
 * optional text and device details. A five-star rating opens the app's store page, closes the
 * activity and sends at once. A lower rating reveals a text field, and the review is then sent
 * from the menu's send action. send posts the review and, depending on the result, stores the
 * rating in SharedController so the bar shows it next time.
 */
package com.evnorio.guidaevai.fragments.user;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.SharedController;
import com.evnorio.guidaevai.databinding.FragmentUserAppReviewBinding;
import com.evnorio.guidaevai.fragments.BaseFragment;
import com.evnorio.guidaevai.network.retroController.RetroAccountController;
import com.evnorio.guidaevai.utils.IOUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class UserAppReview extends BaseFragment {
    private FragmentUserAppReviewBinding mBinding;

    /**
     * Captured in onViewCreated and sent with each review.
     */
    private int idAccount;

    public static UserAppReview newInstance() {

        Bundle args = new Bundle();

        UserAppReview fragment = new UserAppReview();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentUserAppReviewBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity.setTitle(getString(R.string.write_review));
        idAccount = AccountController.getInstance().getCurrentUser().getId();

        // Starts the bar at the rating last saved by send.
        mBinding.ratingBar.setRating(SharedController.getInstance().appReview);
        mBinding.ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

                // Only a full 5-star rating goes to the store, and any lower value shows the text
                // field for written feedback.
                if (rating == 5f) {
                    mBinding.ratingText.setVisibility(View.GONE);
                    String appPackageName = getActivity().getPackageName();
                    try {
                        // The market: scheme opens the store app; if no activity handles it, the
                        // catch opens the same page over https in whatever handles web links.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                    // finish is called before send, so the review request is made while the
                    // activity is closing.
                    activity.finish();
                    send((int) rating);

                } else {
                    mBinding.ratingText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_user_app_review, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_send:
                // A rating of 0 sends nothing, and the float rating is truncated, so 3.5 stars is
                // sent as 3.
                if (mBinding.ratingBar.getRating() > 0) {
                    send((int) mBinding.ratingBar.getRating());
                    IOUtils.closeKeyboard(activity);
                }

                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void send(int rating) {
        mBinding.ratingProgress.setVisibility(View.VISIBLE);
        String description = mBinding.ratingText.getText().toString();
        // Empty text is replaced by the R.string.only_review text, so the request always carries a
        // description.
        if (description.length() == 0)
            description = getString(R.string.only_review);
        // Builds a newline-separated block with the OS name, the kernel version from os.version,
        // the API level and the device, model and product names.
        String info = "";
        try {
            info += "OS : Android";
            info += "\nOS Version: " + System.getProperty("os.version");
            info += "\nOS API Level: " + Build.VERSION.SDK_INT;
            info += "\nDevice: " + Build.DEVICE;
            info += "\nModel: " + Build.MODEL;
            info += "\nProduct: " + Build.PRODUCT;

        } catch (Exception e) {

        }

        RetroAccountController.sendAppReview(idAccount, description, rating, info, new SingleObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(Boolean send) {
                activity.showToastLong(R.string.review_sent);
                mBinding.ratingProgress.setVisibility(View.INVISIBLE);
                // The rating is saved only when the server answers true, but the toast is shown
                // and the activity is finished either way.
                if (send) {
                    SharedController.getInstance().appReview = rating;
                    SharedController.getInstance().save();
                }

                activity.finish();
            }

            @Override
            public void onError(Throwable e) {
                // On error the same toast is shown and the rating is saved, but the activity stays
                // open.
                activity.showToastLong(R.string.review_sent);
                mBinding.ratingProgress.setVisibility(View.INVISIBLE);
                SharedController.getInstance().appReview = rating;
                SharedController.getInstance().save();
            }
        });
    }
}

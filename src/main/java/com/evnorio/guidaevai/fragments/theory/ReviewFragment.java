/*
 * Slider page that collects a written review and sends it. The star count comes from the previous
 * page on entry. When the user presses Next, it checks that a description was written, loads the
 * manual by id and posts the review with the user, quiz and manual ids, the manual's last update,
 * the text, the stars and a device summary. While the request runs, navigation and the text field
 * are locked. A thanks dialog follows whether the request succeeds or fails.
 */
package com.evnorio.guidaevai.fragments.theory;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.data.models.realm.Manual;
import com.evnorio.guidaevai.databinding.FragmentManualReviewBinding;
import com.evnorio.guidaevai.fragments.SliderViewPagerFragment;
import com.evnorio.guidaevai.network.retroController.RetroAccountController;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class ReviewFragment extends SliderViewPagerFragment.PageFragment {

    private FragmentManualReviewBinding mBinding;

    private Account account;
    private int idquiz = 0;
    private int idManual = 0;
    /**
     * Filled in onEnterPage from the STAR value written by the rating page; stays 0 until then.
     */
    private int star = 0;

    private static final String PARCEL_ID_MANUAL = "PARCEL_ID_MANUAL";
    public static final String PARCEL_ID_QUIZ = "PARCEL_ID_QUIZ";

    public static ReviewFragment newInstance(int idquiz, int idManual) {

        Bundle bundle = new Bundle();
        ReviewFragment fragment = new ReviewFragment();
        bundle.putInt(PARCEL_ID_QUIZ, idquiz);
        bundle.putInt(PARCEL_ID_MANUAL, idManual);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Both ids default to 0 when there are no arguments; the account is read once here and its id
     * is used when the review is sent.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            idquiz = getArguments().getInt(PARCEL_ID_QUIZ);
            idManual = getArguments().getInt(PARCEL_ID_MANUAL);
        }

        /* get current user */
        account = AccountController.getInstance().getCurrentUser();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = FragmentManualReviewBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * An empty description stops with a toast before any lookup. Otherwise the manual is read
     * first, because the request needs its last update value, and a failed read shows an error
     * toast instead of sending.
     */
    private void actionSendReview() {

        // check descrizione
        if (mBinding.text.getText().toString().length() == 0) {
            activity.showToastLong(R.string.write_short_description);
            return;
        }

        // leggo il manuale e invio il feedback al server
        Manual.obManualFilter(idManual).subscribe(new SingleObserver<Manual>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(Manual manual) {
                // invio feedback
                sendReview(manual);
            }

            @Override
            public void onError(Throwable e) {
                activity.showToastLong(R.string.impossible_complete_request);
            }
        });
    }

    private void sendReview(Manual manual) {
        String text = mBinding.text.getText().toString();

        //leggo informazioni sul device
        String info = "";
        // Builds the summary as "OS : Android", then the OS version, API level, device, model and
        // product on separate lines.
        try {
            info += ("");
            info += ("OS : Android\n");
            info += ("OS Version: " + System.getProperty("os.version"));
            info += ("\nOS API Level: " + android.os.Build.VERSION.SDK_INT);
            info += ("\nDevice: " + android.os.Build.DEVICE);
            info += ("\nModel: " + android.os.Build.MODEL);
            info += ("\nProduct: " + android.os.Build.PRODUCT);

        } catch (Exception e) {
        }

        // disbale button
        disablePrevious();
        // Locking Previous, Next and the text field stops the review from being edited or sent
        // again while the request runs.
        disableNext();
        mBinding.text.setClickable(false);
        mBinding.text.setEnabled(false);

        // send feedback to server
        RetroAccountController.sendManualReview(account.getId(), idquiz, idManual, manual.getLastUpdate(), text, star, info, new SingleObserver<Boolean>() {
            // Send results go through addDisposable like the manual lookup.
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(Boolean success) {
                // Success and error end in the same dialog, so the user is thanked even when the
                // server call fails.
                showThanksDialog();
            }

            @Override
            public void onError(Throwable e) {
                showThanksDialog();
            }
        });
    }

    private void showThanksDialog() {
        // Built as not cancelable, so only the OK button closes it.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.feedback_thanks_alert_title)
                .setMessage(R.string.feedback_thanks_alert_message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // close dialog
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .show();
    }


    @Override
    public void onEnterPage(Bundle dataPreviousPage) {
        star = dataPreviousPage.getInt("STAR");
    }

    @Override
    public boolean onNextPage() {
        // Pressing Next starts the send, and the false return goes back to the slider.
        actionSendReview();
        return false;
    }

    @Override
    public Bundle onExitPage() {
        // Hands no data on.
        return null;
    }

    @Override
    public boolean onPrecPage() {
        return false;
    }
}

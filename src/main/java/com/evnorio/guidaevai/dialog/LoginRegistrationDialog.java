/*
 * Asks the user to log in or register. Both buttons are tied to a marketing-consent checkbox. The
 * current account is read once in the constructor; if marketing was already accepted, the consent
 * row is hidden and the buttons start active. Button taps go to a LoginRegistrationEventClick that
 * the caller supplies through the fluent setter before the dialog is shown.
 */
package com.evnorio.guidaevai.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.databinding.DialogLoginRegistrationBinding;

public class LoginRegistrationDialog extends AlertDialog {

    private DialogLoginRegistrationBinding mBinding;
    private Drawable bluegray200;
    private Drawable darkgreen500;
    private Drawable shapeFacebook;
    /**
     * A snapshot taken at construction, so consent changes made later do not affect this dialog
     * instance.
     */
    private Account account;
    private LoginRegistrationEventClick event;

    public LoginRegistrationDialog(Context context) {
        super(context);
        this.account = AccountController.getInstance().getCurrentUser();
        // The drawables are loaded once and swapped by setEnable as the checkbox changes.
        bluegray200 = ContextCompat.getDrawable(context, R.drawable.radius_background_bluegray200);
        darkgreen500 = ContextCompat.getDrawable(context, R.drawable.radius_background_darkgreen500);
        shapeFacebook = ContextCompat.getDrawable(context, R.drawable.shape_radius_facebook);
    }

    public LoginRegistrationDialog setOnRegistrationTypeEventClick(LoginRegistrationEventClick event) {
        this.event = event;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DialogLoginRegistrationBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mBinding.getRoot());

        // Users who already accepted marketing never see the checkbox, but the state below is
        // still set from the same flag.
        if(account.isAcceptedMarketing())
            mBinding.privacyLayout.setVisibility(View.GONE);

        setEnable(account.isAcceptedMarketing());
        mBinding.privacyCheck.setChecked(account.isAcceptedMarketing());
        // Checking or unchecking the box restyles both buttons right away through setEnable.
        mBinding.privacyCheck.setOnCheckedChangeListener((compoundButton, b) -> setEnable(b));

        mBinding.login.setOnClickListener(v -> {
            // With no listener the tap does nothing and the dialog stays open.
            if(event != null) {
                event.onLoginClick();
                dismiss();
            }
        });
        mBinding.reg.setOnClickListener(v -> {
            if(event != null) {
                event.onRegClick();
                dismiss();
            }
        });
        // Opens the privacy policy in whatever app handles ACTION_VIEW for the URL.
        mBinding.privacyCheckText.setOnClickListener(v -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse("http://quizapp.example/privacy-policy"));
            getContext().startActivity(browserIntent);
        });
    }

    /**
     * Sets the clickable flag and swaps the green and grey backgrounds together on both buttons.
     */
    private void setEnable(boolean isEnable) {
        mBinding.login.setClickable(isEnable);
        mBinding.reg.setClickable(isEnable);
        mBinding.login.setBackground(isEnable ? darkgreen500 : bluegray200);
        mBinding.reg.setBackground(isEnable ? darkgreen500 : bluegray200);
    }

    /**
     * Callback for the caller; each method is invoked just before the dialog dismisses itself.
     */
    public interface LoginRegistrationEventClick {
        void onLoginClick();
        void onRegClick();
    }
}

package com.evnorio.guidaevai.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.databinding.DialogRegistrationTypeBinding;

/**
 * Lets the user choose how to register: with the Facebook profile or with the registration form.
 * The dialog closes itself after calling either callback.
 */
public class RegistrationTypeDialog extends AlertDialog {

    private RegistrationTypeEventClick event;

    public RegistrationTypeDialog(Context context) {
        super(context);
    }

    public RegistrationTypeDialog setOnRegistrationTypeEventClick(RegistrationTypeEventClick event) {
        this.event = event;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title layout and the two choices must be set before AlertDialog builds its content.
        DialogRegistrationTypeBinding mBinding = DialogRegistrationTypeBinding.inflate(LayoutInflater.from(getContext()));
        setView(mBinding.getRoot());
        setButton(BUTTON_POSITIVE, getContext().getString(R.string.registrati), (dialog, which) -> {
            if (event != null)
                event.onRegClick();
        });
        setButton(BUTTON_NEGATIVE, "Continua con Facebook", (dialog, which) -> {
            if (event != null)
                event.onFacebookClick();
        });
        super.onCreate(savedInstanceState);
    }

    public interface RegistrationTypeEventClick {
        void onFacebookClick();
        void onRegClick();
    }
}

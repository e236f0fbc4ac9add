/*
 * Reacts to an opened magic link by picking one of three messages from the current user's state:
 * guest, no school, or already in a school. Accept either opens LoginRegistrationDialog with the
 * listener passed in, or hands control to a MagicLinkDialogEventClick set through setEventClick.
 * The dialog cannot be cancelled and offers cancel and accept.
 */
package com.evnorio.guidaevai.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.BaseActivity;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.databinding.DialogMagicLinkBinding;

public class MagicLinkDialog extends AlertDialog{

    private static final String TAG = "MagicLinkDialog";
    /**
     * Values for the type field, chosen in onCreate and read by the accept handler.
     */
    private static final int TYPE_ASK_REGISTRATION = 1;
    private static final int TYPE_ASK_JOIN = 2;
    private static final int TYPE_CANT_JOIN = 3;

    private int type;
    private BaseActivity activity;
    private String magicLink;
    private int drivingSchoolId;
    private MagicLinkDialogEventClick eventClick;
    private LoginRegistrationDialog.LoginRegistrationEventClick listener;

    /**
     * The activity is captured only when the context is a BaseActivity; otherwise it stays null.
     */
    public MagicLinkDialog(Context context, String magicLink, int drivingSchoolId, LoginRegistrationDialog.LoginRegistrationEventClick listener) {
        super(context);
        if(context instanceof BaseActivity){
            activity = (BaseActivity) context;
        }
        this.magicLink = magicLink;
        this.drivingSchoolId = drivingSchoolId;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogMagicLinkBinding dialogBinding = DialogMagicLinkBinding.inflate(LayoutInflater.from(getContext()));
        try {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }catch (NullPointerException e){
            dialogBinding.image.setBackgroundColor(Color.WHITE);
        }
        setCancelable(false);
        setContentView(dialogBinding.getRoot());
        String message;
        // Checks run in order: a guest always gets the registration prompt, even if a school is
        // set.
        if(AccountController.getInstance().getCurrentUser().isGuest()){
            type = TYPE_ASK_REGISTRATION;
            message = getContext().getString(R.string.magic_link_signup);
        }else if(AccountController.getInstance().getCurrentUser().getSchool() == null){
            type = TYPE_ASK_JOIN;
            message = getContext().getString(R.string.magic_link_join_school);
        }else{
            type = TYPE_CANT_JOIN;
            message = getContext().getString(R.string.magic_link_cant_join);
        }
        Log.d(TAG, "Magic type: "+type);
        dialogBinding.message.setText(message);
        dialogBinding.cancel.setVisibility(View.VISIBLE);
        dialogBinding.cancel.setOnClickListener(v -> dismiss());
        // Each branch dismisses this dialog first, so a follow-up dialog never appears on top of
        // it.
        dialogBinding.accept.setOnClickListener(v -> {
            switch (type){
                case TYPE_ASK_REGISTRATION:
                    dismiss();
                    // The login/registration listener from the constructor is passed on unchanged.
                    LoginRegistrationDialog dialog = new LoginRegistrationDialog(getContext())
                            .setOnRegistrationTypeEventClick(listener);
                    dialog.show();
                    break;
                case TYPE_ASK_JOIN:
                case TYPE_CANT_JOIN:
                    dismiss();
                    // Both the join and the cannot-join cases go to the same callback with this
                    // dialog. eventClick is called without a null check, so setEventClick must be
                    // called before show.
                    eventClick.onLingToSchool(this);
                    break;
            }
        });
        FirebaseAnalyticsController.getInstance().sendScreen(getOwnerActivity(), TAG);
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public MagicLinkDialog setEventClick(MagicLinkDialogEventClick eventClick) {
        this.eventClick = eventClick;
        return this;
    }

    public interface MagicLinkDialogEventClick{
        void onLingToSchool(MagicLinkDialog dialog);
    }
}

package com.evnorio.guidaevai.views.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evnorio.guidaevai.utils.GResponder;

import java.util.Calendar;
import java.util.Date;

/**
 * Date picker for birth dates. It opens on the given date (or on today when none is set), allows
 * no date after today, and hands the picked day, at midnight, to the responder.
 */
public class DatePickerDialogCustom extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private static final String ARG_DATE = "ARG_DATE";

    private GResponder<Date> responder;

    public DatePickerDialogCustom() {
        setArguments(new Bundle());
    }

    public void setDate(@Nullable Date date) {
        if (date != null)
            requireArguments().putLong(ARG_DATE, date.getTime());
        else
            requireArguments().remove(ARG_DATE);
    }

    public void setResponder(GResponder<Date> responder) {
        this.responder = responder;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        if (requireArguments().containsKey(ARG_DATE))
            calendar.setTimeInMillis(requireArguments().getLong(ARG_DATE));

        DatePickerDialog dialog = new DatePickerDialog(requireContext(), this,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        return dialog;
    }

    @Override
    public void onDateSet(android.widget.DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        // Without a responder (e.g. after the screen was recreated) the choice is dropped.
        if (responder != null)
            responder.onResponse(calendar.getTime());
    }
}

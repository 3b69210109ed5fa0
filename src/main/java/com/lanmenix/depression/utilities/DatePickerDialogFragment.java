package com.lanmenix.depression.utilities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.Calendar;

/**
 * Date picker that reports the chosen date to the activity, together with the fragment that asked
 * for it. The activity must implement DatePickedListener.
 */
public class DatePickerDialogFragment extends DialogFragment
        implements DatePickerDialog.OnDateSetListener {
    private static final String DATE_IN_MILLIS = "date_in_millis";
    private static final String NO_FUTURE_DATES = "no_future_dates";

    private Fragment mListener;

    public interface DatePickedListener {
        void onDatePicked(long dateSelectedInMillis, Fragment listener);
    }

    /**
     * @param dateInMillis the date the picker opens on
     * @param listener     the fragment handed back to the activity with the picked date
     * @param noFutureDates true when days after today cannot be picked (diary entries record what
     *                      already happened)
     */
    public static DatePickerDialogFragment newInstance(final long dateInMillis, final Fragment listener,
                                                       final boolean noFutureDates) {
        DatePickerDialogFragment fragment = new DatePickerDialogFragment();
        fragment.setUp(dateInMillis, listener, noFutureDates);
        return fragment;
    }

    /**
     * The newInstance arguments, for a subclass's own newInstance.
     */
    protected void setUp(final long dateInMillis, final Fragment listener, final boolean noFutureDates) {
        Bundle args = new Bundle();
        args.putLong(DATE_IN_MILLIS, dateInMillis);
        args.putBoolean(NO_FUTURE_DATES, noFutureDates);
        setArguments(args);
        mListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        boolean noFutureDates = false;
        if (getArguments() != null) {
            // A 0 date opens the picker on today.
            long dateInMillis = getArguments().getLong(DATE_IN_MILLIS);
            if (dateInMillis != 0) {
                calendar.setTimeInMillis(dateInMillis);
            }
            noFutureDates = getArguments().getBoolean(NO_FUTURE_DATES);
        }
        DatePickerDialog dialog = new DatePickerDialog(requireActivity(), this,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        if (noFutureDates) {
            dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
        }
        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The time of day of the opening date is kept; only the day changes.
        Calendar calendar = Calendar.getInstance();
        if (getArguments() != null && getArguments().getLong(DATE_IN_MILLIS) != 0) {
            calendar.setTimeInMillis(getArguments().getLong(DATE_IN_MILLIS));
        }
        calendar.set(year, month, dayOfMonth);
        reportDate(calendar.getTimeInMillis(), mListener);
    }

    /**
     * Hands the picked date to the activity, with the fragment that asked for it.
     */
    protected void reportDate(final long dateInMillis, final Fragment listener) {
        ((DatePickedListener) requireActivity()).onDatePicked(dateInMillis, listener);
    }
}

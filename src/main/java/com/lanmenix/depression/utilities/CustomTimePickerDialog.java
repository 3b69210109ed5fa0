package com.lanmenix.depression.utilities;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.Calendar;

/**
 * Time picker that reports the chosen time to the activity, together with the fragment that asked
 * for it. The activity must implement TimePickedListener.
 */
public class CustomTimePickerDialog extends DialogFragment
        implements TimePickerDialog.OnTimeSetListener {
    private static final String TIME_IN_MILLIS = "time_in_millis";

    private Fragment mListener;

    public interface TimePickedListener {
        void onTimePicked(long selectedTimeInMillis, int hour, int minute, Fragment listener);
    }

    /**
     * @param timeInMillis the day and time the picker opens on; 0 opens on now
     * @param listener     the fragment handed back to the activity with the picked time
     */
    public static CustomTimePickerDialog newInstance(final long timeInMillis, final Fragment listener) {
        CustomTimePickerDialog fragment = new CustomTimePickerDialog();
        Bundle args = new Bundle();
        args.putLong(TIME_IN_MILLIS, timeInMillis);
        fragment.setArguments(args);
        fragment.mListener = listener;
        return fragment;
    }

    private Calendar getOpeningTime() {
        Calendar calendar = Calendar.getInstance();
        if (getArguments() != null && getArguments().getLong(TIME_IN_MILLIS) != 0) {
            calendar.setTimeInMillis(getArguments().getLong(TIME_IN_MILLIS));
        }
        return calendar;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = getOpeningTime();
        return new TimePickerDialog(requireActivity(), this,
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
                DateFormat.is24HourFormat(requireActivity()));
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // The picked time is set on the opening day.
        Calendar calendar = getOpeningTime();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        ((TimePickedListener) requireActivity()).onTimePicked(calendar.getTimeInMillis(),
                hourOfDay, minute, mListener);
    }
}

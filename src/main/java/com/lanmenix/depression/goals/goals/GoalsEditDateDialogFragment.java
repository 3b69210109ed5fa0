package com.lanmenix.depression.goals.goals;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.Calendar;

/**
 * Date picker for moving a goal to another day. It reports the new date to the activity, together
 * with the fragment that asked for it. The activity must implement DatePickedListener.
 */
public class GoalsEditDateDialogFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    private static final String DATE_IN_MILLIS = "date_in_millis";

    private Fragment mListener;

    public interface DatePickedListener {
        void onGoalsDatePicked(long dateSelectedInMillis, Fragment listener);
    }

    /**
     * @param dateInMillis the goal's current date, which the picker opens on
     * @param listener     the fragment handed back to the activity with the picked date
     */
    public static GoalsEditDateDialogFragment newInstance(final long dateInMillis, final Fragment listener) {
        final GoalsEditDateDialogFragment fragment = new GoalsEditDateDialogFragment();
        final Bundle args = new Bundle();
        args.putLong(DATE_IN_MILLIS, dateInMillis);
        fragment.setArguments(args);
        fragment.mListener = listener;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar calendar = getDate();
        return new DatePickerDialog(requireActivity(), this, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The goal keeps its time of day; only the day changes.
        final Calendar calendar = getDate();
        calendar.set(year, month, dayOfMonth);
        ((DatePickedListener) requireActivity()).onGoalsDatePicked(calendar.getTimeInMillis(), mListener);
    }

    private Calendar getDate() {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(requireArguments().getLong(DATE_IN_MILLIS));
        return calendar;
    }
}

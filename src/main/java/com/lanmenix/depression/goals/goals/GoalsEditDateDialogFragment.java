package com.lanmenix.depression.goals.goals;

import androidx.fragment.app.Fragment;

import com.lanmenix.depression.R;
import com.lanmenix.depression.utilities.DatePickerDialogFragment;

/**
 * Date picker for moving a goal to another day. It reports the new date to the activity, together
 * with the fragment that asked for it. The activity must implement DatePickedListener.
 */
public class GoalsEditDateDialogFragment extends DatePickerDialogFragment {

    public interface DatePickedListener {
        void onGoalsDatePicked(long dateSelectedInMillis, Fragment listener);
    }

    /**
     * @param dateInMillis the goal's current date, which the picker opens on
     * @param listener     the fragment handed back to the activity with the picked date
     */
    public static GoalsEditDateDialogFragment newInstance(final long dateInMillis, final Fragment listener) {
        final GoalsEditDateDialogFragment fragment = new GoalsEditDateDialogFragment();
        fragment.setUp(dateInMillis, listener, false);
        return fragment;
    }

    @Override
    protected void reportDate(final long dateInMillis, final Fragment listener) {
        // After a recreation the listener is lost; the goals screen is the one in the holder.
        ((DatePickedListener) requireActivity()).onGoalsDatePicked(dateInMillis, listener != null
                ? listener : getParentFragmentManager().findFragmentById(R.id.fragment_holder));
    }
}

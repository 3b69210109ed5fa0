/*
 * Runs the history calendar on the shared calendar dialog base, which holds the shown month in
 * calendarDate and owns calendarAdapter. Each refresh replaces the observed LiveData with the
 * per-day entry counts for the shown month, taken from HistoryCalendarViewModel. A day tap opens
 * the history list for that whole day and closes the calendar. The date picker opens from the date
 * text and calls setDateDisplay to move to the picked month.
 */
package com.lanmenix.depression.history.search;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.lanmenix.depression.R;
import com.lanmenix.depression.calendar.BaseCalendarDialogFragment;
import com.lanmenix.depression.calendar.CalendarCommand;
import com.lanmenix.depression.calendar.CalendarHolder;
import com.lanmenix.depression.navigation.NavigationCommand;
import com.lanmenix.depression.navigation.NavigationViewModel;
import com.lanmenix.depression.utilities.DatePickerDialogFragment;
import com.lanmenix.depression.utilities.DateTransform;

import java.util.Calendar;
import java.util.List;

/**
 * A month calendar that marks the days with saved diary entries. A tap on a day lists that day's
 * entries; a tap on the month opens a date picker to jump to another month.
 */
public class HistoryCalendarDialogFragment extends BaseCalendarDialogFragment {
    /**
     * The screen that opened the calendar (NavigationCommand.from).
     */
    private static final String FROM = "from";

    private LiveData<List<CalendarHolder>> mDates;

    public static HistoryCalendarDialogFragment newInstance(final String from) {
        final HistoryCalendarDialogFragment fragment = new HistoryCalendarDialogFragment();
        final Bundle bundle = new Bundle();
        bundle.putString(FROM, from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void addViews(final View view) {
        super.addViews(view);
        // The picker opens at the shown month's date and gets this fragment as its target for the
        // callback.
        view.findViewById(R.id.date_text).setOnClickListener(v ->
                DatePickerDialogFragment.newInstance(calendarDate.getTimeInMillis(), this, false)
                        .show(requireActivity().getSupportFragmentManager(), "Date Picker"));
    }

    /**
     * Called back with the date picked in the date picker: shows that date's month.
     */
    public void setDateDisplay(final long dateInMillis) {
        // A callback that arrives after the view is gone is ignored.
        if (getView() == null) {
            return;
        }
        calendarDate.setTimeInMillis(DateTransform.getStartOfDay(dateInMillis));
        // Moves to the first of the month, so picking the 17th shows that month from its 1st.
        calendarDate.set(Calendar.DAY_OF_MONTH, 1);
        showMonth();
    }

    @Override
    public void refreshCalendar() {
        // Only the shown month's dates are observed.
        if (mDates != null) {
            // Removes the previous month's source before observing the new one, so a late update
            // for an old month cannot overwrite the new grid.
            mDates.removeObservers(getViewLifecycleOwner());
        }
        final HistoryCalendarViewModel viewModel = new ViewModelProvider(this).get(HistoryCalendarViewModel.class);
        // The month start comes from calendarDate, which setDateDisplay places on the first of the
        // month.
        mDates = viewModel.getAllEntryDates(DateTransform.getStartOfDay(calendarDate.getTimeInMillis()));
        mDates.observe(getViewLifecycleOwner(), calendarAdapter::submitList);
    }

    @Override
    public void onCommand(final CalendarCommand command) {
        switch (command.command) {
            case VIEW:
                final NavigationCommand navigationCommand = new NavigationCommand(NavigationCommand.FragmentId.DIARY_HISTORY_LIST);
                // The range covers the tapped day from its first to its last millisecond, which
                // the history list shows as that single date.
                navigationCommand.dateInMillisStart = DateTransform.getStartOfDay(command.calendarHolder.dateInMillis);
                navigationCommand.dateInMillisEnd = DateTransform.getEndOfDay(command.calendarHolder.dateInMillis);
                // -1 lists entries of every kind.
                navigationCommand.typeOfView = -1;
                // Navigation goes through the activity-scoped view model, then the calendar
                // closes.
                new ViewModelProvider(requireActivity()).get(NavigationViewModel.class).updateCurrentFragment(navigationCommand);
                dismiss();
                break;
            default:
                throw new UnsupportedOperationException("Command not handled " + command.command);
        }
    }

    @Override
    public int getToolbarTitleResourceId() {
        return R.string.txtdiaryhistory;
    }

    @Override
    public boolean hasNestedScrollView() {
        return true;
    }

    @Override
    public boolean hasDoneOptionInToolbar() {
        return false;
    }

    @Override
    public int getDialogStyle() {
        return R.style.FullScreenDialogStyle;
    }
}

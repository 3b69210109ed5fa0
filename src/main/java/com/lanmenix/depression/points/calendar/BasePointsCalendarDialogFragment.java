/*
 * Shared base for full-screen points calendar dialogs. refreshCalendar redraws the adapter, then
 * observes the points dates that CalendarViewModel returns for calendarDate's time and submits
 * each list to calendarAdapter. It needs an attached activity and an existing view, because it
 * observes with the view lifecycle owner.
 */
package com.lanmenix.depression.points.calendar;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.lanmenix.depression.R;
import com.lanmenix.depression.calendar.BaseCalendarDialogFragment;
import com.lanmenix.depression.calendar.CalendarCommand;
import com.lanmenix.depression.calendar.CalendarHolder;
import com.lanmenix.depression.calendar.CalendarViewModel;

import java.util.List;

public abstract class BasePointsCalendarDialogFragment extends BaseCalendarDialogFragment {

    private LiveData<List<CalendarHolder>> mPointsDates;

    @Override
    public void refreshCalendar() {
        if (calendarAdapter != null) {
            calendarAdapter.notifyDataSetChanged();
        }
        if (getActivity() != null) {
            CalendarViewModel moodViewModel = new ViewModelProvider(this).get(CalendarViewModel.class);
             // Observers of the previous LiveData are dropped first, so repeated refreshes do not
             // leave several observers submitting lists to the adapter.
             if (mPointsDates != null) {
                 mPointsDates.removeObservers(getViewLifecycleOwner());
             }
             mPointsDates = moodViewModel.getAllPointsDates(calendarDate.getTimeInMillis());
             mPointsDates.observe(getViewLifecycleOwner(), dates -> {
                 calendarAdapter.submitList(dates);
            });
        }
    }

    @Override
    public void onCommand(CalendarCommand command) {
        // Only VIEW is accepted, and it does nothing; every other command throws
        // UnsupportedOperationException.
        switch(command.command) {
            case VIEW:
                break;
            default:
                throw new UnsupportedOperationException("Command not handled " + command.command);
        }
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

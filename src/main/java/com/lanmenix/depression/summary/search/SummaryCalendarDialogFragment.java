/*
 * Fills a month calendar grid with the daily summaries and turns a tap on a day into navigation to
 * that day's summaries. The base dialog holds calendarDate and the adapter and calls
 * refreshCalendar; each call replaces the month query, and every emission is turned into calendar
 * holders by CalendarViewModel and submitted to the grid.
 */
package com.lanmenix.depression.summary.search;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.lanmenix.depression.R;
import com.lanmenix.depression.calendar.BaseCalendarDialogFragment;
import com.lanmenix.depression.calendar.CalendarCommand;
import com.lanmenix.depression.calendar.CalendarViewModel;
import com.lanmenix.depression.navigation.NavigationCommand;
import com.lanmenix.depression.navigation.NavigationViewModel;
import com.lanmenix.depression.summary.Summary;
import com.lanmenix.depression.summary.SummaryViewModel;
import com.lanmenix.depression.utilities.DateTransform;

import java.util.Calendar;
import java.util.List;

/**
 * A month grid of the daily summaries: each day with a rated summary is circled, with its rating
 * below. A tap on a day opens that day's summary list.
 */
public class SummaryCalendarDialogFragment extends BaseCalendarDialogFragment {
    private static final String FROM = "from";

    /**
     * The query now observed; it is detached before a new one replaces it, so only one month feeds
     * the grid.
     */
    private LiveData<List<Summary>> mMonthSummaries;

    /**
     * from names the screen that opened the calendar.
     */
    public static SummaryCalendarDialogFragment newInstance(final String from) {
        // from is kept in the arguments under FROM.
        SummaryCalendarDialogFragment fragment = new SummaryCalendarDialogFragment();
        Bundle args = new Bundle();
        args.putString(FROM, from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void refreshCalendar() {
        final long start = calendarDate.getTimeInMillis();
        // A clone, so calendarDate stays on the month shown; the range ends 1 ms before the same
        // instant a month later.
        Calendar end = (Calendar) calendarDate.clone();
        end.add(Calendar.MONTH, 1);
        if (mMonthSummaries != null) {
            mMonthSummaries.removeObservers(getViewLifecycleOwner());
        }
        mMonthSummaries = new ViewModelProvider(this).get(SummaryViewModel.class)
                .getSummariesForDates(start, end.getTimeInMillis() - 1);
        // The holders are keyed by each summary's date_in_millis and carry its day_rating; the
        // rating lambda ignores its first argument and reads the rating from the summary alone.
        mMonthSummaries.observe(getViewLifecycleOwner(), summaries ->
                calendarAdapter.submitList(new ViewModelProvider(this).get(CalendarViewModel.class)
                        .createCalendarHolders(DateTransform.getStartOfDay(start), summaries,
                                summary -> summary.date_in_millis, (rating, summary) -> summary.day_rating)));
    }

    @Override
    public void onCommand(final CalendarCommand command) {
        // Only VIEW is handled; any other command throws.
        switch (command.command) {
            case VIEW:
                if (getActivity() != null) {
                    NavigationCommand navigationCommand = new NavigationCommand(NavigationCommand.FragmentId.SUMMARY);
                    // The list range is that holder's day, from its dateInMillis to the end of
                    // that day, and the command is marked as coming from the calendar.
                    navigationCommand.dateInMillisStart = command.calendarHolder.dateInMillis;
                    navigationCommand.dateInMillisEnd = DateTransform.getEndOfDay(command.calendarHolder.dateInMillis);
                    navigationCommand.fromCalendar = true;
                    new ViewModelProvider(getActivity()).get(NavigationViewModel.class)
                            .updateCurrentFragment(navigationCommand);
                }
                // The dialog closes even when no activity is attached.
                dismiss();
                break;
            default:
                throw new UnsupportedOperationException("Command not handled " + command.command);
        }
    }

    @Override
    public int getToolbarTitleResourceId() {
        return R.string.nav_summary;
    }

    @Override
    public boolean hasDoneOptionInToolbar() {
        return false;
    }

    @Override
    public boolean hasNestedScrollView() {
        return true;
    }

    @Override
    public int getDialogStyle() {
        return R.style.FullScreenDialogStyle;
    }
}

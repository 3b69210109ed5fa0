/*
 * Shows a graph of one month's day ratings and lets the user step between months. Every month
 * change, from the buttons, the opening of the view or a picked date, goes through
 * setCalendarViewForMonth, which moves the shared mCalendarDate, rewrites the heading and swaps
 * the month query. Each emission of that query, observed on the view lifecycle, rebuilds the graph
 * inside mGraphHolder.
 */
package com.lanmenix.depression.summary.graph;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.lanmenix.depression.R;
import com.lanmenix.depression.basefragments.BaseFragment;
import com.lanmenix.depression.calendar.CalendarViewModel;
import com.lanmenix.depression.summary.Summary;
import com.lanmenix.depression.summary.SummaryViewModel;
import com.lanmenix.depression.utilities.DatePickerDialogFragment;
import com.lanmenix.depression.utilities.DateTransform;
import com.lanmenix.depression.utilities.Util;

import java.util.Calendar;
import java.util.List;

/**
 * The month and year above a graph of the day ratings of that month's summaries, with previous,
 * next and date picker buttons.
 */
public class SummaryGraphCalendarFragment extends BaseFragment implements View.OnClickListener {
    private TextView mDateText;
    private FrameLayout mGraphHolder;
    private Calendar mCalendarDate;
    /**
     * The day the date picker opens on: the first opening time or the last picked date; previous
     * and next leave it unchanged.
     */
    private long mDateInMillis;
    private LiveData<List<Summary>> mMonthSummaries;

    public static SummaryGraphCalendarFragment newInstance() {
        return new SummaryGraphCalendarFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.phq_graph_calendar;
    }

    @Override
    protected void addInitialView(final View view) {
        ((TextView) view.findViewById(R.id.title_txt)).setText(R.string.nav_summary);
        view.findViewById(R.id.previous).setOnClickListener(this);
        view.findViewById(R.id.next).setOnClickListener(this);
        view.findViewById(R.id.calendar).setOnClickListener(this);
        view.findViewById(R.id.btn_help).setOnClickListener(this);
        mDateText = view.findViewById(R.id.date_text);
        mGraphHolder = view.findViewById(R.id.graph_fragment);
        // Null only on this instance's first view, so a view made again keeps showing the month
        // last shown.
        if (mCalendarDate == null) {
            mCalendarDate = Calendar.getInstance();
            mDateInMillis = mCalendarDate.getTimeInMillis();
        }
        // Observers of the old query went with the old view's lifecycle, so the reference is only
        // cleared here.
        mMonthSummaries = null;
        setCalendarViewForMonth(0);
    }

    @Override
    public void onClick(final View view) {
        int id = view.getId();
        if (id == R.id.calendar) {
            if (getActivity() != null) {
                DatePickerDialogFragment.newInstance(mDateInMillis, this, false)
                        .show(getActivity().getSupportFragmentManager(), "Date Picker");
            }
        } else if (id == R.id.previous) {
            setCalendarViewForMonth(-1);
        } else if (id == R.id.next) {
            setCalendarViewForMonth(1);
        } else if (id == R.id.btn_help) {
            Util.openOKDialog(R.string.nav_summary, R.string.txt_summary_graph_help, getActivity());
        }
    }

    /**
     * A date picked from the date picker: show its month.
     */
    public void setDateDisplay(final long dateInMillis) {
        mDateInMillis = dateInMillis;
        mCalendarDate.setTimeInMillis(dateInMillis);
        setCalendarViewForMonth(0);
    }

    private void setCalendarViewForMonth(final int monthChange) {
        DateTransform.moveToStartOfMonth(mCalendarDate, monthChange);
        mDateText.setText(DateFormat.format("MMMM yyyy", mCalendarDate));

        final long start = mCalendarDate.getTimeInMillis();
        // A clone, so adding a month leaves mCalendarDate on the month shown; the end bound is one
        // month after the start less 1 ms, so a March start ends just before the same instant in
        // April.
        Calendar end = (Calendar) mCalendarDate.clone();
        end.add(Calendar.MONTH, 1);
        if (mMonthSummaries != null) {
            // Otherwise the previous month's query would keep redrawing the graph over the new
            // month.
            mMonthSummaries.removeObservers(getViewLifecycleOwner());
        }
        mMonthSummaries = new ViewModelProvider(this).get(SummaryViewModel.class)
                .getSummariesForDates(start, end.getTimeInMillis() - 1);
        mMonthSummaries.observe(getViewLifecycleOwner(), summaries -> {
            // A new graph on every emission, labelled with the days CalendarViewModel builds for
            // the month at start; start is captured, so later steps do not change what this
            // callback draws.
            SummaryGraphView graphView = new SummaryGraphView(getContext(),
                    new ViewModelProvider(this).get(CalendarViewModel.class).createArrayOfDatesForMonth(start),
                    summaries);
            mGraphHolder.removeAllViews();
            mGraphHolder.addView(graphView);
        });
    }
}

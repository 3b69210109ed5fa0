/*
 * Month header for the score graph: it shows the month and year, reacts to the previous, next,
 * calendar-picker and help buttons, and hosts GraphViewPHQFragment as a child. Each change moves
 * the Calendar to the first of a month and publishes it through the activity-scoped
 * GraphPHQViewModel, which the child observes to reload its scores. setCalendarViewForMonth needs
 * calendarDate and dateText from addInitialView as well as the view model from onActivityCreated.
 * The month survives recreation through the saved-state bundle.
 */
package com.lanmenix.depression.quiz.phq.graph;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.lanmenix.depression.R;
import com.lanmenix.depression.basefragments.BaseFragment;
import com.lanmenix.depression.utilities.DatePickerDialogFragment;
import com.lanmenix.depression.utilities.Util;

import java.util.Calendar;

public class GraphPHQCalendarFragment extends BaseFragment implements View.OnClickListener {
    private TextView dateText;
    private Calendar calendarDate;
    private GraphPHQViewModel mGraphPHQViewModel;
    private long mDateInMillis;
    /**
     * Bundle key under which the shown month is saved as epoch milliseconds.
     */
    private static final String KEY_CALENDAR_DATE = "graph_calendar_date";

    public static GraphPHQCalendarFragment newInstance() {
        return new GraphPHQCalendarFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.phq_graph_calendar;
    }

    @Override
    protected void addInitialView(View view) {
        ((TextView)view.findViewById(R.id.title_txt)).setText(R.string.phq_title);
        view.findViewById(R.id.previous).setOnClickListener(this);
        view.findViewById(R.id.next).setOnClickListener(this);
        view.findViewById(R.id.calendar).setOnClickListener(this);
        view.findViewById(R.id.btn_help).setOnClickListener(this);
        dateText = view.findViewById(R.id.date_text);
        // The Calendar is built only once per fragment instance, so a rebuilt view keeps the month
        // already shown and reads the bundle only on first creation.
        if (calendarDate == null) {
            calendarDate = Calendar.getInstance();
            if (mSavedInstanceState != null && mSavedInstanceState.containsKey(KEY_CALENDAR_DATE)) {
                calendarDate.setTimeInMillis(mSavedInstanceState.getLong(KEY_CALENDAR_DATE));
            }
            mDateInMillis = calendarDate.getTimeInMillis();
        }
        // Each run of addInitialView adds a fresh graph child to the graph_fragment container.
        addChildFragment();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (calendarDate != null) {
            outState.putLong(KEY_CALENDAR_DATE, calendarDate.getTimeInMillis());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            // Scoped to the activity so the child graph fragment gets this same instance and sees
            // the published month.
            mGraphPHQViewModel = new ViewModelProvider(
                    getActivity()).get(GraphPHQViewModel.class);
            // A change of 0 publishes the current month without moving it.
            setCalendarViewForMonth(0);
        }
    }

    private void addChildFragment() {
        GraphViewPHQFragment calendarFragment = GraphViewPHQFragment.newInstance();
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction().add(R.id.graph_fragment,  calendarFragment);
        transaction.commit();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.calendar) {
            // Opens the picker at mDateInMillis, with this fragment passed in. The previous and
            // next buttons do not update that field.
            DatePickerDialogFragment pickerDialog = DatePickerDialogFragment.newInstance(mDateInMillis, this, false);
            if (getActivity() != null)
                pickerDialog.show(getActivity().getSupportFragmentManager(), "Date Picker");
        } else if (id == R.id.previous) {
            setCalendarViewForMonth(-1);
        } else if (id == R.id.next) {
            setCalendarViewForMonth(1);
        } else if (id == R.id.btn_help) {
            Util.openOKDialog(R.string.phq_title, R.string.depressiontest, getActivity());
        }
    }


    /**
     * We got a date selected from the datepicker dialog
     */
    public void setDateDisplay(long date_in_millis) {
        // Stores the picked date, moves the Calendar to it and republishes that month unchanged.
        mDateInMillis = date_in_millis;
        calendarDate.setTimeInMillis(mDateInMillis);
        setCalendarViewForMonth(0);
    }

    private void setCalendarViewForMonth(int monthChange) {
        // Calendar.MONTH runs from 0 (January) to 11 (December).
        int firstDayOfYear = calendarDate.getActualMinimum(Calendar.MONTH);
        int yearChange = calendarDate.get(Calendar.YEAR) + monthChange;
        int lastDayOfYear = calendarDate.getActualMaximum (Calendar.MONTH);
        int toSetYear = monthChange;
        // Going back from January needs an explicit year change. Here yearChange is year minus
        // one, so January 2024 becomes 1 December 2023.
        if(calendarDate.get(Calendar.MONTH) == firstDayOfYear && monthChange == -1){
            toSetYear = lastDayOfYear;
            calendarDate.set(yearChange, toSetYear, 1);
        }
        else {
            // Every other case sets the month to month plus change, and Calendar's lenient
            // rollover fixes the year: December (11) + 1 gives 12, which becomes January of the
            // next year.
            toSetYear = monthChange + calendarDate.get(Calendar.MONTH);
            // start at day 1 so a late day of month does not roll over into the following month
            calendarDate.set(Calendar.DAY_OF_MONTH, 1);
            calendarDate.set(Calendar.MONTH, toSetYear);
        }

        // The same Calendar object is changed in place and published again on each change.
        dateText.setText(DateFormat.format("MMMM yyyy", calendarDate));
        mGraphPHQViewModel.setGraphCalendarDate(calendarDate);
    }
}

/*
 * Keeps the month the mood graph shows and publishes it. Previous and next, the date-picker
 * callback setDateDisplay and onActivityCreated all go through setCalendarViewForMonth. That
 * method moves calendarDate with DateTransform.moveToStartOfMonth, writes it as "MMMM yyyy" in the
 * header and sets a clone in the activity-scoped MoodViewModel, where the child graph fragment
 * observes it. The date is carried across recreation in the saved-state bundle. The options button
 * asks NavigationViewModel to show the graph bottom sheet.
 */
package com.lanmenix.depression.mood.graph;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.lanmenix.depression.R;
import com.lanmenix.depression.basefragments.BaseFragment;
import com.lanmenix.depression.mood.MoodViewModel;
import com.lanmenix.depression.navigation.NavigationCommand;
import com.lanmenix.depression.navigation.NavigationViewModel;
import com.lanmenix.depression.utilities.DatePickerDialogFragment;
import com.lanmenix.depression.utilities.DateTransform;
import com.lanmenix.depression.utilities.Util;

import java.util.Calendar;

/**
 * Shows the month above the mood graph, with previous, next, date picker, help and options
 * buttons. The chosen month is published through the activity-scoped MoodViewModel, where the
 * child graph fragment observes it.
 */
public class GraphCalendarFragment extends BaseFragment implements View.OnClickListener {
    private TextView dateText;
    private Calendar calendarDate;
    private MoodViewModel mMoodViewModel;
    /**
     * Bundle key under which the shown date is saved, as epoch milliseconds.
     */
    private static final String KEY_CALENDAR_DATE = "graph_calendar_date";

    public static GraphCalendarFragment newInstance() {
        return new GraphCalendarFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mood_graph_calendar;
    }

    @Override
    protected void addInitialView(final View view) {
        view.findViewById(R.id.previous).setOnClickListener(this);
        view.findViewById(R.id.next).setOnClickListener(this);
        view.findViewById(R.id.calendar).setOnClickListener(this);
        view.findViewById(R.id.btn_help).setOnClickListener(this);
        view.findViewById(R.id.btn_options).setOnClickListener(this);
        dateText = view.findViewById(R.id.date_text);
        // A date already held by this instance is kept as is. Only when there is none is it read
        // from the saved bundle, or taken as the current time if the bundle lacks the key.
        if (calendarDate == null) {
            calendarDate = Calendar.getInstance();
            if (mSavedInstanceState != null && mSavedInstanceState.containsKey(KEY_CALENDAR_DATE)) {
                calendarDate.setTimeInMillis(mSavedInstanceState.getLong(KEY_CALENDAR_DATE));
            }
        }
        // The child graph is added only on first creation. After recreation the fragment manager
        // restores the child itself, so adding it again would put a second graph in the container.
        if (mSavedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.graph_fragment, GraphViewMoodFragment.newInstance()).commit();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The guard avoids a NullPointerException if state is saved before addInitialView has set
        // the date.
        if (calendarDate != null) {
            outState.putLong(KEY_CALENDAR_DATE, calendarDate.getTimeInMillis());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mMoodViewModel = new ViewModelProvider(requireActivity()).get(MoodViewModel.class);
        // A change of 0 does not move the month; it only writes the header and publishes the
        // current date.
        setCalendarViewForMonth(0);
    }

    @Override
    public void onClick(final View view) {
        final int id = view.getId();
        if (id == R.id.calendar) {
            // The picker opens on the date currently shown and receives this fragment.
            DatePickerDialogFragment.newInstance(calendarDate.getTimeInMillis(), this, false)
                    .show(requireActivity().getSupportFragmentManager(), "Date Picker");
        } else if (id == R.id.previous) {
            // For example, while March is shown, previous passes -1 and the graph switches to
            // February.
            setCalendarViewForMonth(-1);
        } else if (id == R.id.next) {
            setCalendarViewForMonth(1);
        } else if (id == R.id.btn_help) {
            Util.openOKDialog(R.string.lbl_mood_graph, R.string.txt_help_mood_graph, getActivity());
        } else if (id == R.id.btn_options) {
            new ViewModelProvider(requireActivity()).get(NavigationViewModel.class)
                    .updateCurrentFragment(new NavigationCommand(NavigationCommand.FragmentId.GRAPH_BOTTOM_SHEET));
        }
    }

    /**
     * A date picked in the date picker: the graph shows its month.
     */
    public void setDateDisplay(final long dateInMillis) {
        calendarDate.setTimeInMillis(dateInMillis);
        setCalendarViewForMonth(0);
    }

    private void setCalendarViewForMonth(final int monthChange) {
        // calendarDate is changed in place.
        DateTransform.moveToStartOfMonth(calendarDate, monthChange);
        dateText.setText(DateFormat.format("MMMM yyyy", calendarDate));
        // A clone is published, so observers hold a snapshot that later previous and next clicks
        // do not alter.
        mMoodViewModel.setGraphCalendarDate((Calendar) calendarDate.clone());
    }
}

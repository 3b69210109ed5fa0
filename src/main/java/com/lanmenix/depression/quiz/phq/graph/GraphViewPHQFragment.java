/*
 * Child fragment that renders the month graph. It observes the month published in the
 * activity-scoped GraphPHQViewModel, works out that month's first and last millisecond, and
 * queries scores for scale id "300" in that range. Each result replaces the layout's content with
 * a new GraphViewPHQ built from the month's day labels. It also adds a done menu item that acts
 * like back, and sets its background from the theme preference.
 */
package com.lanmenix.depression.quiz.phq.graph;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.lanmenix.depression.R;
import com.lanmenix.depression.basefragments.BaseFragment;
import com.lanmenix.depression.calendar.CalendarViewModel;
import com.lanmenix.depression.quiz.model.ScaleScore;
import com.lanmenix.depression.utilities.PrefUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class GraphViewPHQFragment extends BaseFragment {
    private LinearLayout ll;
    private CalendarViewModel mCalendarViewModel;
    private GraphPHQViewModel mGraphPHQViewModel;
    private Calendar mCalendarDate;
    private long mStartDate; //first day of the month.
    private long mEndDate; //just before the start of the following month
    /**
     * Set after the first menu inflation so later calls add nothing more.
     */
    private boolean mOptionsMenu;
    private LiveData<List<ScaleScore>> mScoresLiveData;

    public static GraphViewPHQFragment newInstance() {
        return new GraphViewPHQFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
        // Inflates the done menu only on the first call for this fragment instance.
        if (!mOptionsMenu){
            inflater.inflate(R.menu.menu_done, menu);
            super.onCreateOptionsMenu(menu, inflater);
            mOptionsMenu = true;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.done) {
                // Done closes the screen the same way the back button does.
                if (getActivity() != null) getActivity().onBackPressed();
                return true;
            }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void addInitialView(View v) {
        ll = v.findViewById(R.id.graph_layout);
        String color = PrefUtil.getStringPrefsDefault("color_theme", "default", getContext());
        // The dark theme gets a dark gray background to go with the white text drawn by
        // GraphViewPHQ.
        if (color.equalsIgnoreCase("black_accent")) {
            ll.setBackgroundColor(Color.DKGRAY);
        } else {
            ll.setBackgroundColor(Color.WHITE);
        }

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getView() != null && getActivity() != null) {
            // Obtain a new or prior ViewModel depending on whether this is a new or re-created view
            // and call its get method to retrieve it.  Scoping it to the parent activity ensures
            // that the data can be shared with other sibling fragments retrieved from the same
            // activity.
            mCalendarViewModel =
                    new ViewModelProvider(this).get(CalendarViewModel.class);
            mGraphPHQViewModel =
                    new ViewModelProvider(getActivity()).get(GraphPHQViewModel.class);

            // Observing with the view lifecycle removes the observer when the view goes. LiveData
            // delivers its latest value to a new observer, so a month the parent already published
            // starts the first load.
            mGraphPHQViewModel.getGraphCalendarDate().observe(getViewLifecycleOwner(), this::onLoadCalendarDate);
        }
    }

    private void onLoadCalendarDate(final Calendar calendarDate) {
        mCalendarDate = calendarDate;
        refreshCalendar(mCalendarDate);
    }

    private void refreshCalendar(Calendar calendarDate) {
        mCalendarDate = calendarDate;
        // With no month published yet, the current month is used.
        if (mCalendarDate == null) mCalendarDate = Calendar.getInstance();
        setStartEndDates(mCalendarDate.getTimeInMillis());
        ArrayList<String> scaleArrays = new ArrayList<>(Arrays.asList("300"));
        String[] scales = scaleArrays.toArray(new String[]{});
        // The previous month's query is detached first, so its late or repeated results cannot
        // redraw the graph after a month change.
        if (mScoresLiveData != null) mScoresLiveData.removeObservers(getViewLifecycleOwner());
        mScoresLiveData = mGraphPHQViewModel.getPHQScoresForDates(scales, mStartDate, mEndDate);
        mScoresLiveData.observe(getViewLifecycleOwner(), this::onPHQScoresLoaded );
    }

    private void onPHQScoresLoaded(List<ScaleScore> scaleScores) {
        // Labels come from mStartDate, the month matching the query that produced these scores.
        ArrayList<String> horizontalLabels = mCalendarViewModel.createArrayOfDatesForMonth(mStartDate);
        GraphViewPHQ gw = new GraphViewPHQ(getContext(), horizontalLabels, scaleScores);
        // The old graph view is dropped before the new one is added, so the layout always holds
        // exactly one graph.
        ll.removeAllViews();
        ll.addView(gw);
    }

    /**
     * In the default time zone, 17 March 14:30 gives a start of 1 March 00:00:00.000 and an end of
     * 31 March 23:59:59.999.
     */
    private void setStartEndDates(long date_in_millis) {
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(date_in_millis);
        date.set(Calendar.HOUR_OF_DAY, 0);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND,0);
        date.set(Calendar.MILLISECOND,0);
        // The end date is just before the first day of the following month, found by adding one
        // calendar month; the query's bounds are both inclusive.
        date.set(Calendar.DATE, 1);
        mStartDate = date.getTimeInMillis();
        // Adding a month also rolls the year, so December ends just before 1 January of the next
        // year.
        date.add(Calendar.MONTH, 1);
        mEndDate = date.getTimeInMillis() - 1;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.phq_graph_fragment;
    }

    public int getToolbarTitleResourceId() {
        return R.string.testtitle;
    }

}

/*
 * Draws the month graph inside GraphCalendarFragment. It observes three view model values: the
 * month, the chosen moods and the action filter. Any change calls loadGraph, which needs both the
 * month and the moods, moves the observer to a new log query for that month, and on each result
 * builds a GraphViewMood with one slot per day. That view replaces whatever graph_layout held. The
 * background colour follows the color_theme preference.
 */
package com.lanmenix.depression.mood.graph;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.lanmenix.depression.R;
import com.lanmenix.depression.basefragments.BaseFragment;
import com.lanmenix.depression.mood.MoodViewModel;
import com.lanmenix.depression.mood.model.MoodLog;
import com.lanmenix.depression.utilities.PrefUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Hosts the month graph of the chosen moods in graph_layout and rebuilds it when the month, the
 * moods, the action filter or the logs change.
 */
public class GraphViewMoodFragment extends BaseFragment {
    private LinearLayout ll;
    private MoodViewModel mMoodViewModel;
    private LiveData<List<MoodLog>> mMoodLogs;
    /**
     * The mood list of the query last started, kept so onMoodLogsLoaded names the lines with the
     * same list the logs were fetched for.
     */
    private List<String> mMoods;

    public static GraphViewMoodFragment newInstance() {
        return new GraphViewMoodFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.phq_graph_fragment;
    }

    @Override
    protected void addInitialView(final View v) {
        ll = v.findViewById(R.id.graph_layout);
        final String color = PrefUtil.getStringPrefsDefault("color_theme", "default", getContext());
        // The "black_accent" theme (compared ignoring case) gets a dark grey background; every
        // other theme, including the "default" fallback, gets white.
        ll.setBackgroundColor(color.equalsIgnoreCase("black_accent") ? Color.DKGRAY : Color.WHITE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mMoodViewModel = new ViewModelProvider(requireActivity()).get(MoodViewModel.class);
        mMoodViewModel.getGraphCalendarDate().observe(getViewLifecycleOwner(), calendar -> loadGraph());
        mMoodViewModel.getGraphMoods().observe(getViewLifecycleOwner(), moods -> loadGraph());
        mMoodViewModel.getGraphMoodActions().observe(getViewLifecycleOwner(), moodActions -> loadGraph());
    }

    private void loadGraph() {
        final Calendar month = mMoodViewModel.getGraphCalendarDate().getValue();
        final List<String> moods = mMoodViewModel.getGraphMoods().getValue();
        // Either value may not have been published yet, so nothing is queried. The action filter
        // is passed on even when it is null.
        if (month == null || moods == null) {
            return;
        }
        // The previous query's observer is dropped, so results for an earlier month or mood set
        // cannot redraw over the new graph.
        if (mMoodLogs != null) {
            mMoodLogs.removeObservers(getViewLifecycleOwner());
        }
        mMoods = moods;
        // The range runs from the published month time to one millisecond before the same time a
        // month later. For example, 1 March 00:00 to 31 March 23:59:59.999.
        final Calendar end = (Calendar) month.clone();
        end.add(Calendar.MONTH, 1);
        mMoodLogs = mMoodViewModel.getGraphMoodLogs(moods, mMoodViewModel.getGraphMoodActions().getValue(),
                month.getTimeInMillis(), end.getTimeInMillis() - 1);
        mMoodLogs.observe(getViewLifecycleOwner(), this::onMoodLogsLoaded);
    }

    private void onMoodLogsLoaded(final List<MoodLog> moodLogs) {
        final Calendar month = mMoodViewModel.getGraphCalendarDate().getValue();
        // The number of days gives both the labels and the slot count. February 2024 gives 29
        // slots labelled 1 to 29, and createLines puts day d in slot d-1.
        final int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        final List<String> horizontalLabels = new ArrayList<>();
        for (int day = 1; day <= days; day++) {
            horizontalLabels.add(String.valueOf(day));
        }
        final GraphViewMood graphView = new GraphViewMood(getContext(), horizontalLabels, mMoods,
                GraphViewMood.createLines(mMoods, moodLogs, days, Calendar.DAY_OF_MONTH),
                getString(R.string.txt_low), getString(R.string.txt_high));
        ll.removeAllViews();
        ll.addView(graphView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }
}

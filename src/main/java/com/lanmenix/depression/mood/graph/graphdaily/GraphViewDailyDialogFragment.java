/*
 * Shows one mood's ratings across the 24 hours of a single day. The mood name and a start time
 * come in the arguments, and addViews moves that time to its day start with
 * DateTransform.getStartOfDay. Each time the mood's label record arrives from MoodViewModel,
 * loadDay writes the date header and moves the observer onto a query for that day's logs. Each
 * result is averaged per hour by GraphViewMood.createLines and drawn between the mood's own start
 * and end labels. Previous and next shift mDayStart by one calendar day and reload.
 */
package com.lanmenix.depression.mood.graph.graphdaily;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.lanmenix.depression.R;
import com.lanmenix.depression.basefragments.BaseDialogFragment;
import com.lanmenix.depression.mood.MoodViewModel;
import com.lanmenix.depression.mood.graph.GraphViewMood;
import com.lanmenix.depression.mood.model.Mood;
import com.lanmenix.depression.mood.model.MoodLog;
import com.lanmenix.depression.utilities.DateTransform;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * The ratings of one mood over one day, by hour, between the mood's own scale labels. Previous and
 * next move by a day.
 */
public class GraphViewDailyDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    private static final String MOOD = "mood";
    private static final String DATE_IN_MILLIS_START = "date_in_millis_start";

    private MoodViewModel mMoodViewModel;
    private LinearLayout mGraphLayout;
    private TextView mDateText;
    private String mMood;
    /**
     * Stays null until the labels observer first fires. onMoodLogsLoaded then falls back to the
     * generic low and high strings.
     */
    private Mood mMoodLabels;
    private long mDayStart;
    /**
     * The current day's query, kept so its observer can be removed before a new day is loaded.
     */
    private LiveData<List<MoodLog>> mMoodLogs;

    public static GraphViewDailyDialogFragment newInstance(final String mood, final long dateInMillisStart) {
        final GraphViewDailyDialogFragment fragment = new GraphViewDailyDialogFragment();
        final Bundle args = new Bundle();
        args.putString(MOOD, mood);
        args.putLong(DATE_IN_MILLIS_START, dateInMillisStart);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getToolbarTitleResourceId() {
        return R.string.lbl_daily_graph;
    }

    @Override
    public boolean hasDoneOptionInToolbar() {
        return false;
    }

    @Override
    public boolean hasNestedScrollView() {
        return false;
    }

    @Override
    public int getContentLayoutResourceId() {
        return R.layout.mood_graph_daily;
    }

    @Override
    public int getDialogStyle() {
        return R.style.FullScreenDialogStyle;
    }

    @Override
    public void addViews(final View view) {
        mMood = requireArguments().getString(MOOD);
        // The arguments may carry any time within the day; only its day start is kept, and moves
        // between days start from it.
        mDayStart = DateTransform.getStartOfDay(requireArguments().getLong(DATE_IN_MILLIS_START));
        mGraphLayout = view.findViewById(R.id.graph_layout);
        mGraphLayout.setBackgroundColor(Color.WHITE);
        mDateText = view.findViewById(R.id.date_text);
        view.findViewById(R.id.previous).setOnClickListener(this);
        view.findViewById(R.id.next).setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mMoodViewModel = new ViewModelProvider(requireActivity()).get(MoodViewModel.class);
        // loadDay is first called from here, so the first query waits for the labels. Every later
        // label emission reloads the day currently shown.
        mMoodViewModel.getLabelsForMood(mMood).observe(getViewLifecycleOwner(), mood -> {
            mMoodLabels = mood;
            loadDay();
        });
    }

    @Override
    public void onClick(final View view) {
        // Calendar.add on DAY_OF_MONTH keeps the wall-clock time, so the next day start is reached
        // even across a daylight-saving change. Any click that is not previous moves forward; only
        // previous and next are registered.
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mDayStart);
        calendar.add(Calendar.DAY_OF_MONTH, view.getId() == R.id.previous ? -1 : 1);
        mDayStart = calendar.getTimeInMillis();
        loadDay();
    }

    private void loadDay() {
        DateTransform.setDateDescription(mDayStart, mDateText);
        if (mMoodLogs != null) {
            // The old day's observer is removed, so its results cannot replace the graph of the
            // newly chosen day.
            mMoodLogs.removeObservers(getViewLifecycleOwner());
        }
        // The query covers the whole day and is not limited to this mood. createLines keeps only
        // the logs whose mood equals mMood.
        mMoodLogs = mMoodViewModel.getMoodLogForDay(mDayStart, DateTransform.getEndOfDay(mDayStart));
        mMoodLogs.observe(getViewLifecycleOwner(), this::onMoodLogsLoaded);
    }

    private void onMoodLogsLoaded(final List<MoodLog> moodLogs) {
        final List<String> horizontalLabels = new ArrayList<>();
        // Labels 0 to 23 give 24 slots. Since 24 is more than 16, GraphViewMood draws every other
        // label.
        for (int hour = 0; hour < 24; hour++) {
            horizontalLabels.add(String.valueOf(hour));
        }
        final List<String> moods = Collections.singletonList(mMood);
        // Until the label record arrives, the generic txt_low and txt_high strings stand in for
        // the mood's own scale ends.
        final GraphViewMood graphView = new GraphViewMood(getContext(), horizontalLabels, moods,
                GraphViewMood.createLines(moods, moodLogs, 24, Calendar.HOUR_OF_DAY),
                mMoodLabels == null ? getString(R.string.txt_low) : mMoodLabels.startLabel,
                mMoodLabels == null ? getString(R.string.txt_high) : mMoodLabels.endLabel);
        mGraphLayout.removeAllViews();
        mGraphLayout.addView(graphView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }
}

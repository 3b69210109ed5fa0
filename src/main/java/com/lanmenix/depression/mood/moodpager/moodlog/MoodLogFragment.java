/*
 * Lets the user rate each mood at a chosen day and time, note the actions done then, and keep one
 * comment per day. mTimeInMillis is the single chosen moment: the pickers set it through
 * setDateDisplay and setTimeDisplay. From that moment, loadTime rebuilds four queries: logs at
 * that exact time for the sliders, the selected actions, the day's comment and the day's logs.
 * Slider changes, comment saves and action picks all go to MoodViewModel with that moment.
 */
package com.lanmenix.depression.mood.moodpager.moodlog;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.R;
import com.lanmenix.depression.basefragments.BaseFragment;
import com.lanmenix.depression.mood.MoodViewModel;
import com.lanmenix.depression.mood.model.Mood;
import com.lanmenix.depression.mood.model.MoodComment;
import com.lanmenix.depression.mood.model.MoodLog;
import com.lanmenix.depression.mood.model.SelectedMoodAction;
import com.lanmenix.depression.navigation.NavigationCommand;
import com.lanmenix.depression.navigation.NavigationViewModel;
import com.lanmenix.depression.utilities.CustomTimePickerDialog;
import com.lanmenix.depression.utilities.DatePickerDialogFragment;
import com.lanmenix.depression.utilities.DateTransform;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Rates the moods at a chosen day and time, with the actions done at that time and a comment for
 * the day. Below, every rating logged that day.
 */
public class MoodLogFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Bundle key for mTimeInMillis across recreation.
     */
    private static final String TIME_IN_MILLIS = "time_in_millis";

    private MoodViewModel mMoodViewModel;
    private MoodLogAdapter mAdapter;
    private TextView mDateText;
    private TextView mTimeText;
    private TextView mActionsText;
    private TextView mDayLogText;
    private EditText mComment;
    /**
     * The comment row loaded for the shown day, or null; it is passed back to saveComment with the
     * new text.
     */
    private MoodComment mMoodComment;
    /**
     * The chosen moment in epoch millis; 0 until first set in addInitialView.
     */
    private long mTimeInMillis;
    /**
     * The LiveData sources loadTime observes, kept so the next load can detach them.
     */
    private final List<LiveData<?>> mSources = new ArrayList<>();

    public static MoodLogFragment newInstance() {
        return new MoodLogFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mood_log;
    }

    @Override
    protected void addInitialView(final View view) {
        mDateText = view.findViewById(R.id.date_text);
        mTimeText = view.findViewById(R.id.time_text);
        mActionsText = view.findViewById(R.id.actions_text);
        mDayLogText = view.findViewById(R.id.day_log_text);
        mComment = view.findViewById(R.id.comment);
        view.findViewById(R.id.btn_date).setOnClickListener(this);
        view.findViewById(R.id.btn_time).setOnClickListener(this);
        view.findViewById(R.id.btn_actions).setOnClickListener(this);
        view.findViewById(R.id.btn_add_moods).setOnClickListener(this);
        view.findViewById(R.id.btn_save).setOnClickListener(this);

        final RecyclerView recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new MoodLogAdapter(this::onRatingChanged);
        recyclerView.setAdapter(mAdapter);

        // Saved state wins; otherwise the time is set only when none is held yet, so a recreated
        // view keeps the moment chosen before. The default is now, cut to the whole minute:
        // 14:37:52.481 becomes 14:37:00.000.
        if (mSavedInstanceState != null) {
            mTimeInMillis = mSavedInstanceState.getLong(TIME_IN_MILLIS);
        } else if (mTimeInMillis == 0) {
            final Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            mTimeInMillis = calendar.getTimeInMillis();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mMoodViewModel = new ViewModelProvider(requireActivity()).get(MoodViewModel.class);
        mMoodViewModel.getMoodList().observe(getViewLifecycleOwner(), mAdapter::submitList);
        // The first load waits for the view model, which loadTime needs.
        loadTime();
    }

    @Override
    public void onSaveInstanceState(@androidx.annotation.NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(TIME_IN_MILLIS, mTimeInMillis);
    }

    /**
     * A date picked in the date picker; it keeps the chosen time of day.
     */
    public void setDateDisplay(final long dateInMillis) {
        mTimeInMillis = dateInMillis;
        loadTime();
    }

    /**
     * A time picked in the time picker, on the chosen day.
     */
    public void setTimeDisplay(final long selectedTimeInMillis, final int hour, final int minute) {
        mTimeInMillis = selectedTimeInMillis;
        loadTime();
    }

    private void loadTime() {
        // A picker can call back before onActivityCreated or after the view is gone; the new time
        // is still kept in mTimeInMillis and shown by the next load.
        if (mMoodViewModel == null || getView() == null) {
            return;
        }
        DateTransform.setDateDescription(mTimeInMillis, mDateText);
        mTimeText.setText(DateFormat.getTimeFormat(getContext()).format(mTimeInMillis));
        // Detaching the previous moment's sources keeps an older query from overwriting rows for
        // the new one.
        for (LiveData<?> source : mSources) {
            source.removeObservers(getViewLifecycleOwner());
        }
        mSources.clear();
        // The comment is keyed by the day start, and the day's logs span from it to getEndOfDay,
        // whatever time of day is chosen.
        final long dayStart = DateTransform.getStartOfDay(mTimeInMillis);

        // Exact-time logs fill the sliders; the actions are also queried for the exact moment.
        final LiveData<List<MoodLog>> logs = mMoodViewModel.getMoodLogListForDate(mTimeInMillis);
        logs.observe(getViewLifecycleOwner(), mAdapter::setLogs);
        final LiveData<List<SelectedMoodAction>> actions = mMoodViewModel.getSelectedMoodActionList(mTimeInMillis);
        actions.observe(getViewLifecycleOwner(), this::onActionsLoaded);
        final LiveData<MoodComment> comment = mMoodViewModel.getCommentForDate(dayStart);
        comment.observe(getViewLifecycleOwner(), this::onCommentLoaded);
        final LiveData<List<MoodLog>> dayLogs = mMoodViewModel.getMoodLogForTimes(dayStart, DateTransform.getEndOfDay(mTimeInMillis));
        dayLogs.observe(getViewLifecycleOwner(), this::onDayLogsLoaded);
        mSources.add(logs);
        mSources.add(actions);
        mSources.add(comment);
        mSources.add(dayLogs);
    }

    private void onActionsLoaded(final List<SelectedMoodAction> selectedMoodActions) {
        final StringBuilder text = new StringBuilder();
        for (SelectedMoodAction selectedMoodAction : selectedMoodActions) {
            // Names are joined with a comma and a space, e.g. Walk, Read; an empty list clears the
            // text.
            if (text.length() > 0) text.append(", ");
            text.append(selectedMoodAction.moodAction);
        }
        mActionsText.setText(text);
    }

    private void onCommentLoaded(final MoodComment moodComment) {
        mMoodComment = moodComment;
        // When there is no comment yet, the field is empty and mMoodComment stays null for the
        // next save.
        mComment.setText(moodComment == null ? "" : moodComment.comment);
    }

    private void onDayLogsLoaded(final List<MoodLog> moodLogs) {
        final StringBuilder text = new StringBuilder();
        for (MoodLog moodLog : moodLogs) {
            // Each line reads like 14:05  Sad: 3, with the time in the device's 12- or 24-hour
            // format; trim drops the last newline.
            text.append(DateFormat.getTimeFormat(getContext()).format(moodLog.dateInMillis))
                    .append("  ").append(moodLog.mood).append(": ").append(moodLog.moodDx).append('\n');
        }
        mDayLogText.setText(text.toString().trim());
    }

    private void onRatingChanged(final Mood mood, final int rating, final MoodLog existing) {
        // The rating is stored at the full chosen moment, together with the log the row had, if
        // any.
        mMoodViewModel.rateMood(mood, rating, mTimeInMillis, existing);
    }

    @Override
    public void onClick(final View view) {
        final int id = view.getId();
        if (id == R.id.btn_date) {
            DatePickerDialogFragment.newInstance(mTimeInMillis, this, false)
                    .show(requireActivity().getSupportFragmentManager(), "Date Picker");
        } else if (id == R.id.btn_time) {
            CustomTimePickerDialog.newInstance(mTimeInMillis, this)
                    .show(requireActivity().getSupportFragmentManager(), "Time Picker");
        } else if (id == R.id.btn_save) {
            // Saves the field's text for the day start, passing the comment row loaded for that
            // day, or null if there is none.
            mMoodViewModel.saveComment(mMoodComment, DateTransform.getStartOfDay(mTimeInMillis),
                    mComment.getText().toString());
        } else if (id == R.id.btn_actions) {
            final NavigationCommand command = new NavigationCommand(NavigationCommand.FragmentId.MOOD_ACTION_LIST);
            // Carries this exact moment with fromGraph false, the values
            // MoodActionListDialogFragment.newInstance takes for log mode.
            command.dateInMillis = mTimeInMillis;
            command.fromGraph = false;
            navigate(command);
        } else if (id == R.id.btn_add_moods) {
            navigate(new NavigationCommand(NavigationCommand.FragmentId.ADD_MOODS));
        }
    }

    private void navigate(final NavigationCommand command) {
        new ViewModelProvider(requireActivity()).get(NavigationViewModel.class).updateCurrentFragment(command);
    }
}

/*
 * Shows one day's activities with tick boxes and the points earned that day. Two observed streams,
 * the full activity list and the selected rows for the current diary id, are kept in fields.
 * showList merges them only when both are present. showDay sets the diary id and date and clears
 * the selected rows before passing the id to the view model, so an old day's ticks are never
 * merged with the new list. Tick changes from rows come back through a commands LiveData to
 * onCommand, which stores or removes the selection and adds or subtracts the points through
 * PointsViewModel.
 */
package com.lanmenix.depression.suggestions.suggestionlist;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.R;
import com.lanmenix.depression.basefragments.BaseFragment;
import com.lanmenix.depression.navigation.NavigationCommand;
import com.lanmenix.depression.navigation.NavigationViewModel;
import com.lanmenix.depression.points.PointsViewModel;
import com.lanmenix.depression.suggestions.Suggestion;
import com.lanmenix.depression.suggestions.SuggestionCommand;
import com.lanmenix.depression.suggestions.SuggestionHolder;
import com.lanmenix.depression.suggestions.SuggestionViewModel;
import com.lanmenix.depression.suggestions.selectedsuggestions.SelectedSuggestion;
import com.lanmenix.depression.utilities.DatePickerDialogFragment;
import com.lanmenix.depression.utilities.DateTransform;
import com.lanmenix.depression.utilities.Utilities;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The activity log of one day: every healthy activity with a tick box. Ticking one stores it in
 * the day's activity log entry (a diary entry with flagDiary 2) and adds its points to the day;
 * unticking removes both.
 */
public class SuggestionListFragment extends BaseFragment {
    private static final String DIARY_ID = "diary_id";

    private SuggestionViewModel mSuggestionViewModel;
    private PointsViewModel mPointsViewModel;
    private SuggestionListAdapter mAdapter;
    private TextView mDateText;
    private TextView mPointsText;
    /**
     * mDateInMillis and mDiaryId outlive a rebuilt view while the fragment instance lives, and
     * addInitialView relies on this to stay on the same day.
     */
    private long mDateInMillis;
    private String mDiaryId;
    private List<Suggestion> mSuggestions;
    private List<SelectedSuggestion> mSelectedSuggestions;

    public SuggestionListFragment() {
    }

    /**
     * Opens the saved activity log entry diaryId, on its own date.
     */
    public static SuggestionListFragment newInstance(final String diaryId) {
        SuggestionListFragment fragment = new SuggestionListFragment();
        Bundle args = new Bundle();
        args.putString(DIARY_ID, diaryId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The id of a day's activity log entry: the day as "MMMM dd, yyyy", the same id the entries
     * brought over from the old version carry.
     */
    static String getDiaryIdForDate(final long dateInMillis) {
        // Locale.ENGLISH keeps the full month name the same whatever the device language, and dd
        // pads a one-digit day, so day 5 is written as 05.
        return new SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH).format(dateInMillis);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.suggestion_list;
    }

    @Override
    protected void addInitialView(final View rootView) {
        ((TextView) rootView.findViewById(R.id.headerTV)).setText(R.string.nav_activities);
        mDateText = rootView.findViewById(R.id.date_display);
        mPointsText = rootView.findViewById(R.id.points_text);
        rootView.findViewById(R.id.calendar).setOnClickListener(v -> openDatePicker());
        rootView.findViewById(R.id.btn_add_custom).setOnClickListener(v ->
                navigate(NavigationCommand.FragmentId.ADD_CUSTOM_SUGGESTIONS));
        rootView.findViewById(R.id.btn_points_calendar).setOnClickListener(v ->
                navigate(NavigationCommand.FragmentId.CALENDAR_ACTIVITY_POINTS));
        rootView.findViewById(R.id.alphabetize).setOnClickListener(v -> toggleAlphabetic());

        RecyclerView recyclerView = rootView.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        final MutableLiveData<SuggestionCommand> commands = new MutableLiveData<>();
        commands.observe(getViewLifecycleOwner(), this::onCommand);
        mAdapter = new SuggestionListAdapter(commands);
        recyclerView.setAdapter(mAdapter);

        // Both view models are scoped to this fragment.
        mSuggestionViewModel = new ViewModelProvider(this).get(SuggestionViewModel.class);
        mPointsViewModel = new ViewModelProvider(this).get(PointsViewModel.class);
        mSuggestionViewModel.getSuggestions().observe(getViewLifecycleOwner(), suggestions -> {
            mSuggestions = suggestions;
            showList();
        });
        mSuggestionViewModel.getSelectedSuggestions().observe(getViewLifecycleOwner(), selected -> {
            mSelectedSuggestions = selected;
            showList();
        });

        final String diaryId = getArguments() != null ? getArguments().getString(DIARY_ID) : null;
        // A non-null mDiaryId means this fragment instance already showed a day, and that day
        // takes precedence over the argument when the view is rebuilt.
        if (mDiaryId != null) {
            showDay(mDiaryId, mDateInMillis);
        } else if (diaryId != null) {
            // The entry's own date is shown once it is loaded.
            showDay(diaryId, Calendar.getInstance().getTimeInMillis());
            mSuggestionViewModel.loadDiaryEntry(diaryId).observe(getViewLifecycleOwner(), entry -> {
                // Comparing with mDiaryId means that if another date was picked before the entry
                // loaded, the late result does not overwrite the date on screen.
                if (entry != null && diaryId.equals(mDiaryId)) {
                    mDateInMillis = entry.date;
                    DateTransform.setDateDescription(mDateInMillis, mDateText);
                }
            });
        } else {
            // With no argument and no earlier day, today's entry id is used.
            setDateDisplay(Calendar.getInstance().getTimeInMillis());
        }
    }

    /**
     * A date picked from the date picker: show that day's activities.
     */
    public void setDateDisplay(final long dateInMillis) {
        // Reached when the date picker, which is given this fragment in openDatePicker, returns a
        // date.
        showDay(getDiaryIdForDate(dateInMillis), dateInMillis);
    }

    private void showDay(final String diaryId, final long dateInMillis) {
        mDiaryId = diaryId;
        mDateInMillis = dateInMillis;
        DateTransform.setDateDescription(mDateInMillis, mDateText);
        // Clearing the rows makes showList wait until the new day's selections arrive.
        mSelectedSuggestions = null;
        mSuggestionViewModel.setDiaryId(diaryId);
    }

    /**
     * Ticks the activities done on the day; an activity stored for the day but no longer in the
     * activity list is shown too, with no points, so it can be unticked.
     */
    private void showList() {
        // Nothing is shown until both lists have loaded at least once.
        if (mSuggestions == null || mSelectedSuggestions == null) {
            return;
        }
        List<SuggestionHolder> holders = new ArrayList<>();
        List<String> selectedNames = new ArrayList<>();
        for (SelectedSuggestion selected : mSelectedSuggestions) {
            selectedNames.add(selected.suggestion);
        }
        int points = 0;
        for (Suggestion suggestion : mSuggestions) {
            SuggestionHolder holder = new SuggestionHolder();
            holder.suggestion = suggestion;
            // List.remove takes out one matching name and returns whether it found one. With
            // selected Walk and Read and an activity list of Walk (5) and Run (5), Walk is ticked,
            // the day has 5 points, and Read is left in selectedNames.
            holder.selected = selectedNames.remove(suggestion.suggestion);
            if (holder.selected) {
                points += suggestion.points;
            }
            holders.add(holder);
        }
        // Names still left match no activity; a name stored twice for the day also leaves one copy
        // here, which becomes an extra row.
        for (String name : selectedNames) {
            SuggestionHolder holder = new SuggestionHolder();
            holder.suggestion = new Suggestion();
            holder.suggestion.suggestion = name;
            holder.selected = true;
            holders.add(holder);
        }
        // Points count only the activities found in the list, so the extra rows add nothing to the
        // day's total.
        mAdapter.submitList(holders);
        mPointsText.setText(getString(R.string.txt_activity_points_day, points));
    }

    private void onCommand(final SuggestionCommand command) {
        final Suggestion suggestion = command.suggestionHolder.suggestion;
        switch (command.command) {
            case SELECT:
            case UNSELECT:
                // SELECT and UNSELECT share one path; only the tick state and the sign of the
                // points differ.
                final boolean selected = command.command == SuggestionCommand.Command.SELECT;
                mSuggestionViewModel.setSelectedSuggestion(mDiaryId, mDateInMillis,
                        getString(R.string.txt_healthy_activities), suggestion.suggestion, selected);
                // An activity worth 0 points, such as an extra row, changes only the stored
                // selection and makes no points call.
                if (suggestion.points != 0) {
                    // Unticking a 5-point activity saves -5 for the day, which cancels the earlier
                    // +5.
                    mPointsViewModel.savePoints(selected ? suggestion.points : -suggestion.points, mDateInMillis);
                }
                break;
            default:
                // Any other command throws, so a new command type must get its own case here.
                throw new UnsupportedOperationException("Unhandled command " + command.command);
        }
    }

    private void openDatePicker() {
        if (getActivity() != null) {
            DatePickerDialogFragment.newInstance(mDateInMillis, this, true)
                    .show(getActivity().getSupportFragmentManager(), "Date Picker");
        }
    }

    private void toggleAlphabetic() {
        // Works the same way as the alphabetize button in the custom activities dialog: the stored
        // flag is negated, written back and passed to the view model.
        final boolean alphabetic = !Utilities.getBooleanPrefs(SuggestionViewModel.ALPHABETIC_PREF, getContext());
        Utilities.commitBooleanPrefs(SuggestionViewModel.ALPHABETIC_PREF, alphabetic, getContext());
        mSuggestionViewModel.setAlphabetic(alphabetic);
    }

    private void navigate(final NavigationCommand.FragmentId fragmentId) {
        if (getActivity() != null) {
            // The NavigationViewModel is scoped to the activity, so the host that observes it
            // receives this request.
            new ViewModelProvider(getActivity()).get(NavigationViewModel.class)
                    .updateCurrentFragment(new NavigationCommand(fragmentId));
        }
    }
}

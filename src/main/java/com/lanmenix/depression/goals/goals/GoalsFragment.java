/*
 * Shows one day's goals. GoalsViewModel holds the chosen day and that day's goals, and the
 * fragment observes both. Row commands arrive through a MutableLiveData handed to the adapter and
 * are handled in onCommand: tick and delete go straight to the view model, while move stores the
 * goal and opens GoalsEditDateDialogFragment, whose picked day is delivered to setGoalDate. The
 * goal waiting to be moved survives recreation only as its id, which is saved in
 * onSaveInstanceState and looked up again in the current list.
 */
package com.lanmenix.depression.goals.goals;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.R;
import com.lanmenix.depression.basefragments.BaseFragment;
import com.lanmenix.depression.goals.Goal;
import com.lanmenix.depression.navigation.NavigationCommand;
import com.lanmenix.depression.navigation.NavigationViewModel;
import com.lanmenix.depression.utilities.DatePickerDialogFragment;
import com.lanmenix.depression.utilities.DateTransform;
import com.lanmenix.depression.utilities.Util;
import com.lanmenix.depression.views.SimpleDividerItemDecoration;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;
import java.util.UUID;

/**
 * The goals of one day: add a goal, tick it done, move it to another day or delete it. The day is
 * changed with a date picker; the list button opens the goal list with its search.
 */
public class GoalsFragment extends BaseFragment {
    /**
     * Bundle key for the day given to newInstance, read only when the view model has no day yet.
     */
    private static final String DATE_IN_MILLIS = "date_in_millis";
    /**
     * Saved-state key for the id of the goal waiting to be moved.
     */
    private static final String GOAL_TO_MOVE_ID = "goal_to_move_id";

    private GoalsViewModel mGoalsViewModel;
    private GoalsAdapter mGoalsAdapter;
    private TextView mDateDisplay;
    private EditText mGoalEdit;
    private TextView mEmptyView;
    /**
     * The goal waiting for its new date from GoalsEditDateDialogFragment.
     */
    private Goal mGoalToMove;
    /**
     * The id of the goal waiting for its new date, kept when the fragment is recreated.
     */
    private String mGoalToMoveId;

    /**
     * @param dateInMillis the day to show; 0 means today
     */
    public static GoalsFragment newInstance(final long dateInMillis) {
        final GoalsFragment fragment = new GoalsFragment();
        final Bundle bundle = new Bundle();
        bundle.putLong(DATE_IN_MILLIS, dateInMillis);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.goals;
    }

    @Override
    protected void addInitialView(final View view) {
        final TextView titleTV = view.findViewById(R.id.headerTV);
        titleTV.setText(R.string.nav_goals);

        mDateDisplay = view.findViewById(R.id.date_display);
        view.findViewById(R.id.calendar).setOnClickListener(v -> openDatePicker());
        mGoalEdit = view.findViewById(R.id.goal_edit);
        view.findViewById(R.id.add).setOnClickListener(this::addGoal);
        view.findViewById(R.id.btn_goal_list).setOnClickListener(v -> openGoalList());

        mEmptyView = view.findViewById(R.id.empty_view);
        final RecyclerView recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // A fresh stream is made for each view, so a command posted before recreation is not
        // replayed to the new observer; postValue delivers on the main thread, and if several
        // values are posted before dispatch only the last one arrives.
        final MutableLiveData<GoalCommand> commands = new MutableLiveData<>();
        commands.observe(getViewLifecycleOwner(), this::onCommand);
        mGoalsAdapter = new GoalsAdapter(commands);
        recyclerView.setAdapter(mGoalsAdapter);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            // Only the id comes back; the Goal object is resolved later in setGoalDate.
            mGoalToMoveId = savedInstanceState.getString(GOAL_TO_MOVE_ID);
        }
        mGoalsViewModel = new ViewModelProvider(this).get(GoalsViewModel.class);
        // The view model keeps the chosen day when the view is recreated.
        if (mGoalsViewModel.getDate().getValue() == null) {
            final long dateInMillis = requireArguments().getLong(DATE_IN_MILLIS);
            // 0 means today, taken as the current time.
            mGoalsViewModel.setDate(dateInMillis == 0 ? System.currentTimeMillis() : dateInMillis);
        }
        mGoalsViewModel.getDate().observe(getViewLifecycleOwner(), date -> DateTransform.setDateDescription(date, mDateDisplay));
        mGoalsViewModel.getGoals().observe(getViewLifecycleOwner(), goals -> {
            mGoalsAdapter.submitList(goals);
            mEmptyView.setVisibility(goals.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * Called back with the day picked in the date picker: shows that day's goals.
     */
    public void setDateDisplay(final long dateInMillis) {
        mGoalsViewModel.setDate(dateInMillis);
    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the pending goal's id, or an id restored earlier and not yet resolved, so a second
        // recreation before the pick still keeps it.
        outState.putString(GOAL_TO_MOVE_ID, mGoalToMove != null ? mGoalToMove.id : mGoalToMoveId);
    }

    private Goal findGoal(final String id) {
        // Only the goals now shown are searched; null results if the list has not loaded yet or
        // the goal is not among them.
        final List<Goal> goals = mGoalsViewModel.getGoals().getValue();
        if (goals != null) {
            for (final Goal goal : goals) {
                if (id.equals(goal.id)) {
                    return goal;
                }
            }
        }
        return null;
    }

    /**
     * Called back with the new day of the goal being moved. The goal keeps its time of day.
     */
    public void setGoalDate(final long dateInMillis) {
        // After a recreation mGoalToMove is null, so the goal is looked up by its saved id.
        if (mGoalToMove == null && mGoalToMoveId != null) {
            mGoalToMove = findGoal(mGoalToMoveId);
        }
        // The id is cleared in every case, so if the goal cannot be found the move is dropped.
        mGoalToMoveId = null;
        if (mGoalToMove != null) {
            // The new day's start plus the old offset within its day: a goal 52,200,000 ms after
            // the start of its day (14:30) lands at 14:30 on the picked day.
            mGoalToMove.dateInMillis = DateTransform.getStartOfDay(dateInMillis)
                    + mGoalToMove.dateInMillis - DateTransform.getStartOfDay(mGoalToMove.dateInMillis);
            // insert also stores changes to an existing goal, the same as for TICK.
            mGoalsViewModel.insert(mGoalToMove);
            mGoalToMove = null;
        }
    }

    private void onCommand(final GoalCommand goalCommand) {
        switch (goalCommand.command) {
            case TICK:
                // The list's own Goal object is flipped in place and then stored.
                goalCommand.goal.isCompleted = !goalCommand.goal.isCompleted;
                mGoalsViewModel.insert(goalCommand.goal);
                break;
            case MOVE:
                // Kept until the picker reports; passing this lets the dialog hand the fragment
                // back with the date.
                mGoalToMove = goalCommand.goal;
                GoalsEditDateDialogFragment.newInstance(goalCommand.goal.dateInMillis, this)
                        .show(requireActivity().getSupportFragmentManager(), "Goal Date Picker");
                break;
            case DELETE:
                mGoalsViewModel.delete(goalCommand.goal);
                break;
            default:
                // None of the three commands reaches this; it throws for any enum value added
                // later.
                throw new UnsupportedOperationException("Unhandled command " + goalCommand.command);
        }
    }

    /**
     * A new goal is dated on the shown day at the current time of day, so the day's goals keep the
     * order they were added in.
     */
    private void addGoal(final View v) {
        final String text = mGoalEdit.getText().toString().trim();
        // Text made only of spaces counts as empty and is not saved.
        if (text.isEmpty()) {
            Snackbar.make(v, R.string.txtnoentrytosave, Snackbar.LENGTH_LONG).show();
            return;
        }
        final long now = System.currentTimeMillis();
        final Goal goal = new Goal();
        goal.id = UUID.randomUUID().toString();
        goal.goal = text;
        // The shown day's start plus the current offset within today: at 9:15 a goal lands
        // 33,300,000 ms after the start of the shown day.
        goal.dateInMillis = DateTransform.getStartOfDay(getDate()) + now - DateTransform.getStartOfDay(now);
        goal.isCompleted = false;
        mGoalsViewModel.insert(goal);
        mGoalEdit.setText("");
        // The fragment may already be detached, in which case the keyboard is left as it is.
        if (getActivity() != null) {
            Util.hideKeyboard(getActivity(), v);
        }
    }

    private long getDate() {
        final Long date = mGoalsViewModel.getDate().getValue();
        // Falls back to now while the view model has no day yet.
        return date == null ? System.currentTimeMillis() : date;
    }

    private void openDatePicker() {
        DatePickerDialogFragment.newInstance(getDate(), this, false)
                .show(requireActivity().getSupportFragmentManager(), "Date Picker");
    }

    private void openGoalList() {
        if (getActivity() != null) {
            final NavigationCommand navigationCommand = new NavigationCommand(NavigationCommand.FragmentId.GOAL_LIST);
            navigationCommand.dateInMillis = getDate();
            // The activity-scoped NavigationViewModel carries the request together with the shown
            // day, which the goal list then receives as its date.
            new ViewModelProvider(getActivity()).get(NavigationViewModel.class).updateCurrentFragment(navigationCommand);
        }
    }
}

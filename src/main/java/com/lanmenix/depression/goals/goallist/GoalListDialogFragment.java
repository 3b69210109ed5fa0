/*
 * Shows a read-only, filterable list of goals in a full-screen dialog. addViews wires the radio
 * group, the all-dates box and the search field so that any change calls showGoals. showGoals
 * works out the date range and the goal kind, swaps the observed LiveData for a new query from
 * GoalListViewModel, and feeds each emitted list to a GoalsAdapter built without commands. The
 * empty view's visibility follows the size of the latest list.
 */
package com.lanmenix.depression.goals.goallist;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.R;
import com.lanmenix.depression.basefragments.BaseDialogFragment;
import com.lanmenix.depression.goals.Goal;
import com.lanmenix.depression.goals.goals.GoalsAdapter;
import com.lanmenix.depression.utilities.DateTransform;
import com.lanmenix.depression.views.SimpleDividerItemDecoration;

import java.util.List;

/**
 * Lists the goals of a day, or of all days, with their done state. The goals can be narrowed to
 * the completed or the open ones and to those containing a search phrase.
 */
public class GoalListDialogFragment extends BaseDialogFragment {
    /**
     * Bundle key for the day given to newInstance; showGoals reads it back on every filter change.
     */
    private static final String DATE_IN_MILLIS = "date_in_millis";

    private GoalListViewModel mGoalListViewModel;
    private GoalsAdapter mGoalsAdapter;
    /**
     * The query now being observed, kept so that its observer can be dropped before the next query
     * takes its place.
     */
    private LiveData<List<Goal>> mGoals;
    private RadioGroup mGoalKind;
    private CheckBox mAllDates;
    private EditText mSearch;
    private TextView mEmptyView;

    /**
     * @param dateInMillis the day whose goals are listed; 0 means today
     */
    public static GoalListDialogFragment newInstance(final long dateInMillis) {
        final GoalListDialogFragment fragment = new GoalListDialogFragment();
        final Bundle bundle = new Bundle();
        bundle.putLong(DATE_IN_MILLIS, dateInMillis);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getToolbarTitleResourceId() {
        return R.string.txt_goal_list;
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
        return R.layout.goal_list;
    }

    @Override
    public int getDialogStyle() {
        return R.style.FullScreenDialogStyle;
    }

    @Override
    public void addViews(final View view) {
        mGoalKind = view.findViewById(R.id.goal_kind);
        mAllDates = view.findViewById(R.id.all_dates);
        mSearch = view.findViewById(R.id.search);
        mEmptyView = view.findViewById(R.id.empty_view);
        final RecyclerView recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // With null commands each row disables its check box and shows the goal's date in place of
        // the move and delete buttons.
        mGoalsAdapter = new GoalsAdapter(null);
        recyclerView.setAdapter(mGoalsAdapter);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));

        mGoalListViewModel = new ViewModelProvider(this).get(GoalListViewModel.class);
        mGoalKind.setOnCheckedChangeListener((group, checkedId) -> showGoals());
        mAllDates.setOnCheckedChangeListener((buttonView, isChecked) -> showGoals());
        // Only afterTextChanged reacts, so each edit of the search field, deletions included,
        // reruns the query.
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showGoals();
            }
        });
        // The first query must run here, because the listeners fire only on later changes.
        showGoals();
    }

    private void showGoals() {
        // The argument is read on each call, and 0 is replaced by the current time, so "today" is
        // the day at the moment of this call.
        long date = requireArguments().getLong(DATE_IN_MILLIS);
        if (date == 0) {
            date = System.currentTimeMillis();
        }
        // With all dates ticked, the range 0 to Long.MAX_VALUE covers any non-negative timestamp;
        // otherwise it runs from DateTransform's start of the chosen day to its end.
        final long start = mAllDates.isChecked() ? 0 : DateTransform.getStartOfDay(date);
        final long end = mAllDates.isChecked() ? Long.MAX_VALUE : DateTransform.getEndOfDay(date);
        final int checkedId = mGoalKind.getCheckedRadioButtonId();
        // An id matching neither button, including -1 when no button is checked, falls back to
        // ALL.
        final int kind = checkedId == R.id.kind_completed ? GoalListViewModel.COMPLETED
                : checkedId == R.id.kind_open ? GoalListViewModel.OPEN : GoalListViewModel.ALL;

        // Only the goals of the current choice are observed.
        if (mGoals != null) {
            mGoals.removeObservers(getViewLifecycleOwner());
        }
        // The phrase is trimmed, so text made only of spaces becomes "" and the view model runs
        // the query without search.
        mGoals = mGoalListViewModel.getGoals(kind, mSearch.getText().toString().trim(), start, end);
        mGoals.observe(getViewLifecycleOwner(), goals -> {
            mGoalsAdapter.submitList(goals);
            mEmptyView.setVisibility(goals.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }
}

/*
 * Shows every mood action as a checklist in one of two modes, fixed by the fromGraph argument. In
 * log mode the ticks are the SelectedMoodAction rows for mDateInMillis, and a tap selects or
 * unselects the action at that time. In graph mode the ticks come from
 * MoodViewModel.getGraphMoodActions, and a tap toggles the graph choice. Both modes share the same
 * rows, which getActionsAlphabetic switches between alphabetic and other order, and a button that
 * opens the custom action editor.
 */
package com.lanmenix.depression.mood.moodaction.moodactionlist;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.R;
import com.lanmenix.depression.basefragments.BaseDialogFragment;
import com.lanmenix.depression.diaryentry.DiaryListAdapter;
import com.lanmenix.depression.mood.MoodViewModel;
import com.lanmenix.depression.mood.model.MoodAction;
import com.lanmenix.depression.mood.model.SelectedMoodAction;
import com.lanmenix.depression.navigation.NavigationCommand;
import com.lanmenix.depression.navigation.NavigationViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Ticks the actions done at a mood log time, or, from the graph, the actions whose times the
 * graph shows.
 */
public class MoodActionListDialogFragment extends BaseDialogFragment {
    /**
     * Argument keys written by newInstance and read back in addViews.
     */
    private static final String DATE_IN_MILLIS = "date_in_millis";
    private static final String FROM_GRAPH = "from_graph";

    private MoodViewModel mMoodViewModel;
    private DiaryListAdapter<String> mAdapter;
    private final List<String> mChecked = new ArrayList<>();
    /**
     * The action list currently feeding the adapter, kept so its observer can be removed when the
     * order changes.
     */
    private LiveData<List<MoodAction>> mMoodActions;
    private long mDateInMillis;
    private boolean mFromGraph;

    public static MoodActionListDialogFragment newInstance(final long dateInMillis, final boolean fromGraph) {
        final MoodActionListDialogFragment fragment = new MoodActionListDialogFragment();
        final Bundle args = new Bundle();
        args.putLong(DATE_IN_MILLIS, dateInMillis);
        args.putBoolean(FROM_GRAPH, fromGraph);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getToolbarTitleResourceId() {
        return R.string.lbl_mood_actions;
    }

    @Override
    public boolean hasDoneOptionInToolbar() {
        return true;
    }

    @Override
    public boolean hasNestedScrollView() {
        return false;
    }

    @Override
    public int getContentLayoutResourceId() {
        return R.layout.mood_action_list;
    }

    @Override
    public int getDialogStyle() {
        return R.style.FullScreenDialogStyle;
    }

    @Override
    public void addViews(final View view) {
        // requireArguments throws when the fragment was built without arguments, so newInstance
        // must be used.
        mDateInMillis = requireArguments().getLong(DATE_IN_MILLIS);
        mFromGraph = requireArguments().getBoolean(FROM_GRAPH);
        final RecyclerView recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        final MutableLiveData<String> commands = new MutableLiveData<>();
        commands.observe(getViewLifecycleOwner(), this::onCommand);
        mAdapter = new DiaryListAdapter<>(DiaryListAdapter.Mode.CHECK, DiaryListAdapter.names(mChecked), commands);
        recyclerView.setAdapter(mAdapter);
        // A missing value counts as false, so the first tap turns alphabetic order on and each
        // later tap flips it.
        view.findViewById(R.id.alphabetize).setOnClickListener(v -> mMoodViewModel.setActionsAlphabetic(
                !Boolean.TRUE.equals(mMoodViewModel.getActionsAlphabetic().getValue())));
        view.findViewById(R.id.btn_add_custom).setOnClickListener(v ->
                new ViewModelProvider(requireActivity()).get(NavigationViewModel.class).updateCurrentFragment(
                        new NavigationCommand(NavigationCommand.FragmentId.ADD_CUSTOM_MOOD_ACTIONS)));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mMoodViewModel = new ViewModelProvider(requireActivity()).get(MoodViewModel.class);
        mMoodViewModel.getActionsAlphabetic().observe(getViewLifecycleOwner(), this::onOrderChanged);
        // Only one tick source is observed, chosen by the argument read in addViews.
        if (mFromGraph) {
            mMoodViewModel.getGraphMoodActions().observe(getViewLifecycleOwner(), this::showChecked);
        } else {
            mMoodViewModel.getSelectedMoodActionList(mDateInMillis).observe(getViewLifecycleOwner(), this::onSelectedLoaded);
        }
    }

    private void onOrderChanged(final boolean alphabetic) {
        if (mMoodActions != null) {
            // Without this, switching order would leave both lists submitting rows, and the older
            // one could overwrite the newer.
            mMoodActions.removeObservers(getViewLifecycleOwner());
        }
        mMoodActions = mMoodViewModel.getMoodActions(alphabetic);
        mMoodActions.observe(getViewLifecycleOwner(), moodActions -> {
            final List<String> names = new ArrayList<>();
            for (MoodAction moodAction : moodActions) {
                names.add(moodAction.moodAction);
            }
            mAdapter.submitList(names);
        });
    }

    /**
     * Reduces the rows to their action names, in the order given, so both modes tick by name.
     */
    private void onSelectedLoaded(final List<SelectedMoodAction> selectedMoodActions) {
        final List<String> names = new ArrayList<>();
        for (SelectedMoodAction selectedMoodAction : selectedMoodActions) {
            names.add(selectedMoodAction.moodAction);
        }
        showChecked(names);
    }

    /**
     * Refills mChecked in place and rebinds every row, since only the ticks changed.
     */
    private void showChecked(final List<String> names) {
        mChecked.clear();
        mChecked.addAll(names);
        mAdapter.notifyDataSetChanged();
    }

    private void onCommand(final String name) {
        if (mFromGraph) {
            final List<String> moodActions = new ArrayList<>(mChecked);
            // A copy is toggled, so mChecked changes only when getGraphMoodActions reports back;
            // with only Walk ticked, tapping Walk sends an empty list.
            if (!moodActions.remove(name)) {
                moodActions.add(name);
            }
            mMoodViewModel.setGraphMoodActions(moodActions);
        } else {
            // The third argument is the new state: an unticked action passes true, a ticked one
            // false.
            mMoodViewModel.selectMoodAction(name, mDateInMillis, !mChecked.contains(name));
        }
    }
}

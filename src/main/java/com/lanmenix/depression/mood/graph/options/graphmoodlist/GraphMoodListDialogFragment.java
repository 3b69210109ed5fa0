/*
 * Lets the user pick which moods the month graph plots, as a full-screen checklist. Mood names
 * come from MoodViewModel.getMoodList and fill the rows, and the chosen names come from
 * getGraphMoods and fill mChecked. A tap arrives as a name on the commands LiveData. onCommand
 * toggles that name in a copy and hands the copy to setGraphMoods, so the view model, not this
 * class, holds the choice.
 */
package com.lanmenix.depression.mood.graph.options.graphmoodlist;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.R;
import com.lanmenix.depression.basefragments.BaseDialogFragment;
import com.lanmenix.depression.diaryentry.DiaryListAdapter;
import com.lanmenix.depression.mood.MoodViewModel;
import com.lanmenix.depression.mood.model.Mood;

import java.util.ArrayList;
import java.util.List;

/**
 * Ticks the moods the month graph plots.
 */
public class GraphMoodListDialogFragment extends BaseDialogFragment {
    private MoodViewModel mMoodViewModel;
    private DiaryListAdapter<String> mAdapter;
    /**
     * The ticked names, refilled in place by the getGraphMoods observer only; the list object
     * itself is never replaced, since it is the one given to DiaryListAdapter.names.
     */
    private final List<String> mChecked = new ArrayList<>();

    public static GraphMoodListDialogFragment newInstance() {
        return new GraphMoodListDialogFragment();
    }

    @Override
    public int getToolbarTitleResourceId() {
        return R.string.lbl_choose_moods;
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
        return R.layout.list_recyclerview;
    }

    @Override
    public int getDialogStyle() {
        return R.style.FullScreenDialogStyle;
    }

    @Override
    public void addViews(final View view) {
        // The empty view stays hidden even when no moods are loaded.
        view.findViewById(R.id.empty_view).setVisibility(View.GONE);
        final RecyclerView recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        final MutableLiveData<String> commands = new MutableLiveData<>();
        commands.observe(getViewLifecycleOwner(), this::onCommand);
        mAdapter = new DiaryListAdapter<>(DiaryListAdapter.Mode.CHECK, DiaryListAdapter.names(mChecked), commands);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mMoodViewModel = new ViewModelProvider(requireActivity()).get(MoodViewModel.class);
        mMoodViewModel.getMoodList().observe(getViewLifecycleOwner(), this::onMoodsLoaded);
        // These observers use mAdapter, so addViews must already have run; each new choice
        // replaces all ticks and rebinds every row.
        mMoodViewModel.getGraphMoods().observe(getViewLifecycleOwner(), moods -> {
            mChecked.clear();
            mChecked.addAll(moods);
            mAdapter.notifyDataSetChanged();
        });
    }

    private void onMoodsLoaded(final List<Mood> moods) {
        final List<String> names = new ArrayList<>();
        for (Mood mood : moods) {
            names.add(mood.mood);
        }
        mAdapter.submitList(names);
    }

    private void onCommand(final String mood) {
        final List<String> moods = new ArrayList<>(mChecked);
        // remove returns false when the name was not ticked, so one tap toggles: with Sad and
        // Tired ticked, tapping Tired leaves Sad, and tapping Angry gives Sad, Tired, Angry.
        if (!moods.remove(mood)) {
            moods.add(mood);
        }
        mMoodViewModel.setGraphMoods(moods);
    }
}

/*
 * Shows every built-in belief slot and the renamed custom slots as a tick list for one diary
 * entry, and toggles a belief when its row is tapped. Two observers, one on the diary entry and
 * one on the belief table, each store their latest value and call showList. showList draws nothing
 * until the beliefs have arrived, then ticks the rows whose ids the entry holds. Taps reach
 * onBeliefTapped through a LiveData that the adapter posts to.
 */
package com.lanmenix.depression.belief.belieflist;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.lanmenix.depression.R;
import com.lanmenix.depression.basefragments.BaseDialogFragment;
import com.lanmenix.depression.data.model.Belief;
import com.lanmenix.depression.data.model.CBTDiaryEntry;
import com.lanmenix.depression.diaryentry.DiaryListAdapter;
import com.lanmenix.depression.diaryentry.EntryViewModel;
import com.lanmenix.depression.views.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The irrational beliefs, ticked when the diary entry holds them; up to six can be ticked. The
 * custom-belief slots show only once they have been renamed.
 */
public class BeliefsListDialogFragment extends BaseDialogFragment {
    private static final String DIARY_ID = "diary_id";
    /**
     * Slot sequences from this number up are the custom-belief slots; for example a slot with
     * sequence 17 is listed only once its custom flag is set.
     */
    private static final int FIRST_CUSTOM_SLOT = 16;

    private EntryViewModel mEntryViewModel;
    private DiaryListAdapter<Belief> mAdapter;
    /**
     * Latest values from the two observers; showList needs mBeliefs, and it treats a null entry as
     * ticking nothing.
     */
    private CBTDiaryEntry mDiaryEntry;
    private List<Belief> mBeliefs;

    public static BeliefsListDialogFragment newInstance(final String diaryId) {
        final BeliefsListDialogFragment fragment = new BeliefsListDialogFragment();
        final Bundle bundle = new Bundle();
        bundle.putString(DIARY_ID, diaryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getToolbarTitleResourceId() {
        return R.string.txtselectirrationalbeliefs;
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
        view.findViewById(R.id.empty_view).setVisibility(View.GONE);
        final RecyclerView recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        // The adapter posts each tapped belief here; observing on the view lifecycle stops taps
        // from being handled after the view is gone.
        final MutableLiveData<Belief> commands = new MutableLiveData<>();
        commands.observe(getViewLifecycleOwner(), this::onBeliefTapped);
        mAdapter = new DiaryListAdapter<>(DiaryListAdapter.Mode.CHECK, new DiaryListAdapter.Binder<Belief>() {
            @Override
            public String getText(Belief item) {
                return item.belief;
            }

            @Override
            public boolean isChecked(Belief item) {
                return item.beliefIsChecked;
            }
        }, commands);
        recyclerView.setAdapter(mAdapter);

        // Scoped to this fragment; the diary id stored by newInstance is set before the entry is
        // observed.
        mEntryViewModel = new ViewModelProvider(this).get(EntryViewModel.class);
        mEntryViewModel.setDiaryId(requireArguments().getString(DIARY_ID));
        mEntryViewModel.getDiaryEntry().observe(getViewLifecycleOwner(), diaryEntry -> {
            mDiaryEntry = diaryEntry;
            showList();
        });
        mEntryViewModel.getBeliefs().observe(getViewLifecycleOwner(), beliefs -> {
            // stored newest slot first; shown in slot order
            mBeliefs = new ArrayList<>();
            for (Belief belief : beliefs) {
                if (belief.sequence < FIRST_CUSTOM_SLOT || belief.custom) {
                    mBeliefs.add(belief);
                }
            }
            Collections.reverse(mBeliefs);
            showList();
        });
    }

    private void showList() {
        if (mBeliefs == null) {
            return;
        }
        // Before the entry arrives no id matches, so every row shows unticked.
        final List<String> ids = mDiaryEntry == null
                ? new ArrayList<>() : Arrays.asList(EntryViewModel.getBeliefIds(mDiaryEntry));
        for (Belief belief : mBeliefs) {
            // The flag is set on the belief objects themselves, and the binder's isChecked reads
            // it back.
            belief.beliefIsChecked = ids.contains(belief.id);
        }
        // A fresh list each time, because ListAdapter ignores a submit of the same list instance
        // it already holds.
        mAdapter.submitList(new ArrayList<>(mBeliefs));
    }

    private void onBeliefTapped(final Belief belief) {
        // When toggleBelief returns false the six-belief message is shown; the view check keeps
        // the Snackbar from being made while the fragment has no view.
        if (!mEntryViewModel.toggleBelief(belief) && getView() != null) {
            Snackbar.make(getView(), R.string.txtsixirrationalbeliefs, Snackbar.LENGTH_LONG).show();
        }
    }
}

/*
 * Manages the user's own mood actions in a full-screen dialog: typed text becomes a new MoodAction
 * marked custom, and each listed action can be deleted. The list shows
 * MoodViewModel.getAllCustomMoodActions, labelled by each action's moodAction text. Inserts and
 * deletes go straight to the view model, and the list refreshes only through that LiveData.
 */
package com.lanmenix.depression.mood.moodaction.editcustommoodactions;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.lanmenix.depression.R;
import com.lanmenix.depression.basefragments.BaseDialogFragment;
import com.lanmenix.depression.diaryentry.DiaryListAdapter;
import com.lanmenix.depression.mood.MoodViewModel;
import com.lanmenix.depression.mood.model.MoodAction;

import java.util.UUID;

/**
 * Adds custom mood actions and deletes them.
 */
public class AddMoodActionDialogFragment extends BaseDialogFragment {
    private MoodViewModel mMoodViewModel;
    private DiaryListAdapter<MoodAction> mAdapter;
    private EditText mEditMoodAction;

    public static AddMoodActionDialogFragment newInstance() {
        return new AddMoodActionDialogFragment();
    }

    @Override
    public int getToolbarTitleResourceId() {
        return R.string.lbl_edit_mood_actions;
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
        return R.layout.mood_add_action;
    }

    @Override
    public int getDialogStyle() {
        return R.style.FullScreenDialogStyle;
    }

    @Override
    public void addViews(final View view) {
        mEditMoodAction = view.findViewById(R.id.edit);
        view.findViewById(R.id.add).setOnClickListener(this::addMoodAction);
        final RecyclerView recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        final MutableLiveData<MoodAction> deletes = new MutableLiveData<>();
        // Each action set on deletes is removed through the view model; mMoodViewModel is only
        // assigned in onActivityCreated.
        deletes.observe(getViewLifecycleOwner(), moodAction -> mMoodViewModel.deleteMoodAction(moodAction));
        mAdapter = new DiaryListAdapter<>(DiaryListAdapter.Mode.DELETE, moodAction -> moodAction.moodAction, deletes);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mMoodViewModel = new ViewModelProvider(requireActivity()).get(MoodViewModel.class);
        // Relies on mAdapter having been created in addViews first.
        mMoodViewModel.getAllCustomMoodActions().observe(getViewLifecycleOwner(), mAdapter::submitList);
    }

    private void addMoodAction(final View view) {
        // Text is trimmed first, so input of only spaces counts as empty and shows the no-entry
        // message instead of saving.
        final String text = mEditMoodAction.getText().toString().trim();
        if (text.isEmpty()) {
            Snackbar.make(view, R.string.txtnoentrytosave, Snackbar.LENGTH_LONG).show();
            return;
        }
        hideKeyboard(view);
        final MoodAction moodAction = new MoodAction();
        // Each insert gets a fresh random id, so text equal to an existing action is still saved
        // as a separate row; language stays null.
        moodAction.id = UUID.randomUUID().toString();
        moodAction.moodAction = text;
        moodAction.custom = true;
        mMoodViewModel.insertMoodAction(moodAction);
        // The field is cleared only after an insert request, so rejected empty input is left as
        // typed.
        mEditMoodAction.setText("");
    }
}

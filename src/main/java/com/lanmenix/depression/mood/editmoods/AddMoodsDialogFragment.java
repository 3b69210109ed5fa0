/*
 * Lets the user build the list of moods and keep it current. The add button checks the typed name,
 * fills any blank scale-end label from a string resource and inserts a new Mood through the
 * activity-scoped MoodViewModel. The list shows the view model's mood list once the activity is
 * created. Deletes and long-press edits come back from the adapter through two MutableLiveData
 * channels: a delete calls deleteMood, and an edit opens a rename dialog that calls renameMood.
 * mAdapter is created in addViews and used in onActivityCreated, so it must exist by then.
 */
package com.lanmenix.depression.mood.editmoods;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.lanmenix.depression.R;
import com.lanmenix.depression.basefragments.BaseDialogFragment;
import com.lanmenix.depression.diaryentry.DiaryListAdapter;
import com.lanmenix.depression.mood.MoodViewModel;
import com.lanmenix.depression.mood.model.Mood;

import java.util.UUID;

/**
 * Adds moods with the labels of the two ends of their scale, deletes them, and renames them with
 * a long press (their logs move to the new name).
 */
public class AddMoodsDialogFragment extends BaseDialogFragment {
    private MoodViewModel mMoodViewModel;
    private DiaryListAdapter<Mood> mAdapter;
    private EditText mEditMood;
    private EditText mEditStartLabel;
    private EditText mEditEndLabel;

    public static AddMoodsDialogFragment newInstance() {
        return new AddMoodsDialogFragment();
    }

    @Override
    public int getToolbarTitleResourceId() {
        return R.string.lbl_edit_moods;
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
        return R.layout.mood_add_moods;
    }

    @Override
    public int getDialogStyle() {
        return R.style.FullScreenDialogStyle;
    }

    @Override
    public void addViews(final View view) {
        mEditMood = view.findViewById(R.id.edit);
        mEditStartLabel = view.findViewById(R.id.edit_start_label);
        mEditEndLabel = view.findViewById(R.id.edit_end_label);
        view.findViewById(R.id.add).setOnClickListener(this::addMood);
        final RecyclerView recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // These LiveData objects are handed to the adapter as event channels. A mood set into them
        // reaches the observers here, which read mMoodViewModel only when an event arrives. Being
        // tied to the view lifecycle owner, they stop receiving events once the view is destroyed.
        final MutableLiveData<Mood> deletes = new MutableLiveData<>();
        deletes.observe(getViewLifecycleOwner(), mood -> mMoodViewModel.deleteMood(mood));
        final MutableLiveData<Mood> edits = new MutableLiveData<>();
        edits.observe(getViewLifecycleOwner(), this::editMood);
        // The label function shows each row by its mood name.
        mAdapter = new DiaryListAdapter<>(DiaryListAdapter.Mode.DELETE, mood -> mood.mood, deletes, edits);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mMoodViewModel = new ViewModelProvider(requireActivity()).get(MoodViewModel.class);
        // Each emission of the mood list replaces the whole list shown by the adapter.
        mMoodViewModel.getMoodList().observe(getViewLifecycleOwner(), mAdapter::submitList);
    }

    private void addMood(final View view) {
        // The name is trimmed, so "  Anxiety " is saved as "Anxiety" and a name of only spaces
        // counts as empty. An empty name shows a Snackbar and returns before anything is saved or
        // cleared, so the user's typing is kept.
        final String text = mEditMood.getText().toString().trim();
        if (text.isEmpty()) {
            Snackbar.make(view, R.string.txtnoentrytosave, Snackbar.LENGTH_LONG).show();
            return;
        }
        hideKeyboard(view);
        final Mood mood = new Mood();
        // A fresh random UUID string is used for every insert, so two moods with the same name
        // still get different ids.
        mood.id = UUID.randomUUID().toString();
        mood.mood = text;
        mood.startLabel = labelOrDefault(mEditStartLabel, R.string.txt_low);
        mood.endLabel = labelOrDefault(mEditEndLabel, R.string.txt_high);
        mMoodViewModel.insertMood(mood);
        // The three fields are cleared only after the insert request, ready for the next mood.
        mEditMood.setText("");
        mEditStartLabel.setText("");
        mEditEndLabel.setText("");
    }

    /**
     * Trims the field and falls back to the given resource. For example, an empty or
     * whitespace-only start field yields the txt_low string.
     */
    private String labelOrDefault(final EditText editText, final int defaultResId) {
        final String label = editText.getText().toString().trim();
        return label.isEmpty() ? getString(defaultResId) : label;
    }

    /**
     * Opens a dialog prefilled with the current name. OK renames only when the trimmed text is
     * non-empty and differs from the old name. For example, "Sad " over "Sad" trims to "Sad", so
     * renameMood is not called. Cancel just closes the dialog.
     */
    private void editMood(final Mood mood) {
        final EditText input = new EditText(requireContext());
        input.setText(mood.mood);
        new AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
                .setTitle(R.string.edit)
                .setView(input)
                .setPositiveButton(R.string.btnok, (dialog, which) -> {
                    final String newName = input.getText().toString().trim();
                    if (!newName.isEmpty() && !newName.equals(mood.mood)) {
                        mMoodViewModel.renameMood(mood, newName);
                    }
                })
                .setNegativeButton(R.string.btncancel, (dialog, which) -> dialog.cancel())
                .show();
    }
}

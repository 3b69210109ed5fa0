/*
 * Shows one saved diary entry in a full-screen dialog. The entry and its chosen emotions arrive
 * from the history view model as two separate LiveData streams. Each stream's callback stores its
 * part and calls showEntry, which redraws the whole field list, so the two may arrive in either
 * order. getFields turns the entry into label and text pairs and skips blank ones; both the screen
 * and the shared text are built from it. Edit, share and delete do nothing until the entry has
 * loaded.
 */
package com.lanmenix.depression.history;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.lanmenix.depression.R;
import com.lanmenix.depression.basefragments.BaseDialogFragment;
import com.lanmenix.depression.data.model.CBTDiaryEntry;
import com.lanmenix.depression.data.model.SelectedEmotion;
import com.lanmenix.depression.navigation.NavigationCommand;
import com.lanmenix.depression.navigation.NavigationViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One saved diary entry with every field that holds text, and buttons to edit, share or delete
 * it. Edit opens the screen that wrote the entry, chosen by its flagDiary.
 */
public class HistoryEntryViewDialogFragment extends BaseDialogFragment {
    /**
     * Argument key for the id of the entry to show; newInstance sets it and addViews reads it.
     */
    private static final String DIARY_ID = "diary_id";

    private HistoryViewModel mHistoryViewModel;
    private CBTDiaryEntry mDiaryEntry;
    /**
     * Comma-joined emotion names from the selected-emotion rows; empty until they load, and used
     * only when the entry's own emotionList is blank.
     */
    private String mSelectedEmotions = "";
    private TextView mDateText;
    private TextView mTitleText;
    private LinearLayout mFields;

    public static HistoryEntryViewDialogFragment newInstance(final String diaryId) {
        final HistoryEntryViewDialogFragment fragment = new HistoryEntryViewDialogFragment();
        final Bundle bundle = new Bundle();
        bundle.putString(DIARY_ID, diaryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getToolbarTitleResourceId() {
        return R.string.txtdiaryhistory;
    }

    @Override
    public boolean hasDoneOptionInToolbar() {
        return false;
    }

    @Override
    public boolean hasNestedScrollView() {
        return true;
    }

    @Override
    public int getContentLayoutResourceId() {
        return R.layout.history_entry_view;
    }

    @Override
    public int getDialogStyle() {
        return R.style.FullScreenDialogStyle;
    }

    @Override
    public void addViews(final View view) {
        mDateText = view.findViewById(R.id.date_text);
        mTitleText = view.findViewById(R.id.title_text);
        mFields = view.findViewById(R.id.entry_fields);
        view.findViewById(R.id.btn_edit).setOnClickListener(v -> editEntry());
        view.findViewById(R.id.btn_share).setOnClickListener(v -> shareEntry());
        view.findViewById(R.id.btn_delete).setOnClickListener(v -> deleteEntry());

        final String diaryId = requireArguments().getString(DIARY_ID);
        // Scoped to this dialog, so it lives as long as the dialog does.
        mHistoryViewModel = new ViewModelProvider(this).get(HistoryViewModel.class);
        mHistoryViewModel.loadDiaryEntry(diaryId).observe(getViewLifecycleOwner(), diaryEntry -> {
            mDiaryEntry = diaryEntry;
            showEntry();
        });
        mHistoryViewModel.getSelectedEmotions(diaryId).observe(getViewLifecycleOwner(), this::onSelectedEmotionsLoaded);
    }

    private void onSelectedEmotionsLoaded(final List<SelectedEmotion> selectedEmotions) {
        final StringBuilder emotions = new StringBuilder();
        for (SelectedEmotion selectedEmotion : selectedEmotions) {
            // The separator goes before every name except the first, so emotions A and B give "A,
            // B".
            if (emotions.length() > 0) {
                emotions.append(", ");
            }
            emotions.append(selectedEmotion.emotion);
        }
        mSelectedEmotions = emotions.toString();
        showEntry();
    }

    private void showEntry() {
        // Cleared before the null check, so a null entry leaves no stale fields on screen.
        mFields.removeAllViews();
        if (mDiaryEntry == null) {
            return;
        }
        // The date is in epoch milliseconds; the pattern gives the full weekday and month name
        // with a 12-hour time, the same format the history rows use.
        mDateText.setText(DateFormat.format("EEEE, MMMM d, yyyy  h:mm a", mDiaryEntry.date));
        mTitleText.setText(mDiaryEntry.title);
        // Each field becomes a bold label followed by its text; the top padding of 16 is in
        // pixels, not dp.
        for (String[] field : getFields()) {
            final TextView label = new TextView(getContext());
            label.setText(field[0]);
            label.setTypeface(null, Typeface.BOLD);
            label.setPadding(0, 16, 0, 0);
            mFields.addView(label);
            final TextView value = new TextView(getContext());
            value.setText(field[1]);
            mFields.addView(value);
        }
    }

    /**
     * The entry's fields that hold text, each as {label, text}.
     */
    private List<String[]> getFields() {
        final CBTDiaryEntry entry = mDiaryEntry;
        final List<String[]> fields = new ArrayList<>();
        addField(fields, R.string.txtevent, entry.event);
        // Falls back to the selected-emotion names when the entry's own emotion text is blank.
        addField(fields, R.string.txtyouremotions, isEmpty(entry.emotionList) ? mSelectedEmotions : entry.emotionList);
        addField(fields, R.string.txtinitialdistressrating, entry.sudsStart);
        addField(fields, R.string.txtyourthoughts, entry.thoughts);
        addField(fields, R.string.txtbelievethoughts, entry.irrationalBeliefIntensity);
        // Joins the non-blank beliefs one per line, so belief1 "X" and belief3 "Y" with the rest
        // blank give "X\nY". If all are blank the result is an empty string, which addField then
        // drops.
        final StringBuilder beliefs = new StringBuilder();
        for (String belief : new String[]{entry.belief1, entry.belief2, entry.belief3, entry.belief4, entry.belief5, entry.belief6}) {
            if (!isEmpty(belief)) {
                beliefs.append(beliefs.length() > 0 ? "\n" : "").append(belief);
            }
        }
        addField(fields, R.string.txtirrationalbeliefsselected, beliefs.toString());
        // Entries with flagDiary 1 label their challenge text as an affirmation.
        addField(fields, entry.flagDiary == 1 ? R.string.txtyouraffirmation : R.string.txtyourchallenge, entry.challenge);
        addField(fields, R.string.txtbelievechallenge, entry.rationalBeliefIntensity);
        addField(fields, R.string.txtfinaldistressrating, entry.sudsEnd);
        addField(fields, R.string.txtcomments, entry.comments);
        return fields;
    }

    private void addField(final List<String[]> fields, final int labelId, final String text) {
        // Null or blank text skips the pair, so a field holding only spaces is neither shown nor
        // shared.
        if (!isEmpty(text)) {
            fields.add(new String[]{getString(labelId), text});
        }
    }

    private static boolean isEmpty(final String text) {
        // Text made only of whitespace counts as empty.
        return text == null || text.trim().isEmpty();
    }

    private void editEntry() {
        // The activity is needed because the NavigationViewModel is scoped to it.
        if (mDiaryEntry == null || getActivity() == null) {
            return;
        }
        final NavigationCommand navigationCommand;
        // flagDiary picks the editor: 1 opens the affirmation screen, 2 the suggestion list
        // editor, and any other value the diary editor.
        if (mDiaryEntry.flagDiary == 1) {
            navigationCommand = new NavigationCommand(NavigationCommand.FragmentId.AFFIRMATION);
        } else if (mDiaryEntry.flagDiary == 2) {
            navigationCommand = new NavigationCommand(NavigationCommand.FragmentId.SUGGESTION_LIST_EDIT);
        } else {
            navigationCommand = new NavigationCommand(NavigationCommand.FragmentId.DIARY_EDIT);
        }
        navigationCommand.diaryId = mDiaryEntry.id;
        // The activity-scoped NavigationViewModel receives the command, then the dialog closes.
        new ViewModelProvider(getActivity()).get(NavigationViewModel.class).updateCurrentFragment(navigationCommand);
        dismiss();
    }

    private void shareEntry() {
        if (mDiaryEntry == null) {
            return;
        }
        // Starts with the date as shown on screen, so the shared text matches the displayed
        // format; each field follows after a blank line.
        final StringBuilder text = new StringBuilder(mDateText.getText());
        if (!isEmpty(mDiaryEntry.title)) {
            text.append("\n").append(mDiaryEntry.title);
        }
        for (String[] field : getFields()) {
            text.append("\n\n").append(field[0]).append("\n").append(field[1]);
        }
        final Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.txtdiaryhistory));
        sendIntent.putExtra(Intent.EXTRA_TEXT, text.toString());
        // The chooser lets the user pick the app that receives the plain text.
        startActivity(Intent.createChooser(sendIntent, getString(R.string.txtsendusing)));
    }

    private void deleteEntry() {
        if (mDiaryEntry == null) {
            return;
        }
        // Deletion runs only after the user confirms; No just closes the prompt.
        new AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
                .setMessage(R.string.txtdeletesavedentry)
                .setPositiveButton(R.string.btnyes, (dialog, which) -> {
                    // Deletes the entry held when Yes is tapped, then closes the dialog.
                    mHistoryViewModel.delete(mDiaryEntry);
                    dismiss();
                })
                .setNegativeButton(R.string.btnno, null)
                .show();
    }
}

/*
 * Fills and reads back the last page of the shared diary entry. showEntry copies the comments and
 * the end-rating spinner position in, and readFields passes the text, the rating label and its
 * position to the entry view model. The save button opens the diary history list, and the delete
 * button starts the undoable clear in clearEntry.
 */
package com.lanmenix.depression.diaryentry.diarypager;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.lanmenix.depression.R;
import com.lanmenix.depression.data.model.CBTDiaryEntry;
import com.lanmenix.depression.diaryentry.DiarySpinners;
import com.lanmenix.depression.navigation.NavigationCommand;
import com.lanmenix.depression.utilities.DateTransform;

import java.util.Calendar;

/**
 * Page 6: the outcome and the final distress rating; save (then the diary history) and clear.
 */
public class DiaryEntryFragment6 extends BaseDiaryPage {
    private EditText mComments;
    private Spinner mSudsEnd;

    @Override
    protected int getLayoutId() {
        return R.layout.diary_entry_page6;
    }

    @Override
    protected void addInitialView(final View view) {
        mComments = view.findViewById(R.id.comments);
        mSudsEnd = view.findViewById(R.id.suds_end);
        DiarySpinners.setSpinner(mSudsEnd, R.array.intensityArray);
        view.findViewById(R.id.btn_save).setOnClickListener(v -> {
            final NavigationCommand navigationCommand = command(NavigationCommand.FragmentId.DIARY_HISTORY_LIST);
            // from the beginning of the diary to the end of today
            navigationCommand.dateInMillisStart = DateTransform.getStartOfDay(0);
            // The range runs from the start of the day that holds time 0 to the end of the current
            // day, so every entry up to today falls inside it.
            navigationCommand.dateInMillisEnd = DateTransform.getEndOfDay(Calendar.getInstance().getTimeInMillis());
            navigationCommand.typeOfView = -1;
            navigate(navigationCommand);
        });
        view.findViewById(R.id.btn_delete).setOnClickListener(this::clearEntry);
    }

    @Override
    protected void showEntry(final CBTDiaryEntry diaryEntry) {
        mComments.setText(diaryEntry.comments);
        // The spinner is restored by its stored position, not by its label, so this relies on
        // intensityArray keeping its order.
        mSudsEnd.setSelection(diaryEntry.sudsEndPosition);
    }

    @Override
    protected void readFields() {
        // Both the shown label and its index are stored, but showEntry reads back only the index.
        mEntryViewModel.setOutcome(mComments.getText().toString(), DiarySpinners.selectedText(mSudsEnd),
                mSudsEnd.getSelectedItemPosition());
    }

    /**
     * The entry is cleared when the snackbar times out or is swiped away; UNDO keeps it.
     */
    private void clearEntry(final View view) {
        // save() runs before the snackbar appears, whatever the user chooses afterwards.
        save();
        final Snackbar snackbar = Snackbar.make(view, R.string.txtClearEntry, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(Color.WHITE);
        final TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.getView().setBackgroundColor(Color.RED);
        snackbar.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar transientBottomBar, int event) {
                // Only a timeout or a swipe clears the entry. A tap on UNDO, a newer snackbar
                // replacing this one, or a manual dismiss leaves it as it is. The UNDO action is
                // empty, but it makes the button appear, and its tap counts as an action
                // dismissal.
                if (event == DISMISS_EVENT_TIMEOUT || event == DISMISS_EVENT_SWIPE) {
                    mEntryViewModel.clearEntry();
                }
            }
        }).setAction("UNDO", v -> {
        }).show();
    }
}

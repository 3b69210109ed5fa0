/*
 * Page 1 of the diary pager shows the entry's date, title, event, problem type and starting
 * distress rating, and copies the edited views back into the shared cached entry through setEvent.
 * The date is not typed: the calendar button opens a date picker, and the picked day comes back
 * through saveDateSelectedFromDatePicker, which writes it at once.
 */
package com.lanmenix.depression.diaryentry.diarypager;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanmenix.depression.R;
import com.lanmenix.depression.data.model.CBTDiaryEntry;
import com.lanmenix.depression.diaryentry.DiarySpinners;
import com.lanmenix.depression.utilities.DatePickerDialogFragment;
import com.lanmenix.depression.utilities.DateTransform;
import com.lanmenix.depression.utilities.spinners.ProblemTypeSpinnerAdapter;

/**
 * Page 1: date, title, event, problem type and the initial distress rating.
 */
public class DiaryEntryFragment1 extends BaseDiaryPage {
    private TextView mDateDisplay;
    private EditText mTitle;
    private EditText mEvent;
    private Spinner mProblemType;
    private Spinner mSudsStart;

    @Override
    protected int getLayoutId() {
        return R.layout.diary_entry_page1;
    }

    @Override
    protected void addInitialView(final View view) {
        mDateDisplay = view.findViewById(R.id.date_display);
        mTitle = view.findViewById(R.id.title);
        mEvent = view.findViewById(R.id.event);
        mProblemType = view.findViewById(R.id.problem_type_spinner);
        new ProblemTypeSpinnerAdapter(getContext()).setSpinner(mProblemType, null, getActivity());
        mSudsStart = view.findViewById(R.id.suds_start);
        DiarySpinners.setSpinner(mSudsStart, R.array.intensityArray);
        // save() runs first so the typed fields are already in the cache; the date write then
        // stores them too, and the redraw after its emission shows them instead of older text.
        view.findViewById(R.id.calendar).setOnClickListener(v -> {
            save();
            if (mDiaryEntry != null && getActivity() != null) {
                DatePickerDialogFragment.newInstance(mDiaryEntry.date, this, true)
                        .show(getActivity().getSupportFragmentManager(), "Date Picker");
            }
        });
    }

    @Override
    protected void showEntry(final CBTDiaryEntry diaryEntry) {
        DateTransform.setDateDescription(diaryEntry.date, mDateDisplay);
        mTitle.setText(diaryEntry.title);
        mEvent.setText(diaryEntry.event);
        DiarySpinners.selectText(mProblemType, diaryEntry.problemType);
        // The rating is restored by its stored position, not by its text as the other spinners
        // are.
        mSudsStart.setSelection(diaryEntry.sudsStartPosition);
    }

    @Override
    protected void readFields() {
        // Both the rating's text and its position are kept, but showEntry reads only the position.
        mEntryViewModel.setEvent(mTitle.getText().toString(), mEvent.getText().toString(),
                DiarySpinners.selectedText(mProblemType), DiarySpinners.selectedText(mSudsStart), mSudsStart.getSelectedItemPosition());
    }

    /**
     * Called by the activity with the day picked in the date picker this page opened.
     */
    public void saveDateSelectedFromDatePicker(final long dateInMillis) {
        // setDate does nothing before the first emission.
        mEntryViewModel.setDate(dateInMillis);
    }
}

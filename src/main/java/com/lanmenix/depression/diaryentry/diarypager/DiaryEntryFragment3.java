/*
 * Page 3 shows the entry's thoughts and their belief rating, and copies both back through
 * setThoughts when the page saves.
 */
package com.lanmenix.depression.diaryentry.diarypager;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.lanmenix.depression.R;
import com.lanmenix.depression.data.model.CBTDiaryEntry;
import com.lanmenix.depression.diaryentry.DiarySpinners;

/**
 * Page 3: the thoughts and how strongly they are believed.
 */
public class DiaryEntryFragment3 extends BaseDiaryPage {
    private EditText mThoughts;
    private Spinner mBeliefIntensity;

    @Override
    protected int getLayoutId() {
        return R.layout.diary_entry_page3;
    }

    @Override
    protected void addInitialView(final View view) {
        mThoughts = view.findViewById(R.id.thoughts);
        mBeliefIntensity = view.findViewById(R.id.belief_intensity);
        DiarySpinners.setSpinner(mBeliefIntensity, R.array.beliefArray);
    }

    @Override
    protected void showEntry(final CBTDiaryEntry diaryEntry) {
        mThoughts.setText(diaryEntry.thoughts);
        // The rating is stored as its text, so it is found again by text; an entry with none keeps
        // the spinner's current item.
        DiarySpinners.selectText(mBeliefIntensity, diaryEntry.irrationalBeliefIntensity);
    }

    @Override
    protected void readFields() {
        // The text goes to the entry's irrational-belief rating; page 5 uses the same array for
        // the rational one.
        mEntryViewModel.setThoughts(mThoughts.getText().toString(), DiarySpinners.selectedText(mBeliefIntensity));
    }
}

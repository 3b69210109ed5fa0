/*
 * Page 5 shows the challenge to the thoughts and its belief rating, copies both back through
 * setChallenge, and opens the challenge list.
 */
package com.lanmenix.depression.diaryentry.diarypager;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.lanmenix.depression.R;
import com.lanmenix.depression.data.model.CBTDiaryEntry;
import com.lanmenix.depression.diaryentry.DiarySpinners;
import com.lanmenix.depression.navigation.NavigationCommand;

/**
 * Page 5: the challenge to the thoughts (typed or picked from the challenge list) and how strongly
 * it is believed.
 */
public class DiaryEntryFragment5 extends BaseDiaryPage {
    private EditText mChallenge;
    private Spinner mChallengeIntensity;

    @Override
    protected int getLayoutId() {
        return R.layout.diary_entry_page5;
    }

    @Override
    protected void addInitialView(final View view) {
        mChallenge = view.findViewById(R.id.challenge);
        mChallengeIntensity = view.findViewById(R.id.challenge_intensity);
        DiarySpinners.setSpinner(mChallengeIntensity, R.array.beliefArray);
        // navigate() saves first, so a typed challenge is stored before the list opens; showEntry
        // later shows whatever the row holds then.
        view.findViewById(R.id.select_challenges).setOnClickListener(v ->
                navigate(command(NavigationCommand.FragmentId.CHALLENGE_LIST)));
    }

    @Override
    protected void showEntry(final CBTDiaryEntry diaryEntry) {
        mChallenge.setText(diaryEntry.challenge);
        // Uses the same array as page 3 but the entry's rational-belief field; an absent text
        // leaves the spinner's current item.
        DiarySpinners.selectText(mChallengeIntensity, diaryEntry.rationalBeliefIntensity);
    }

    @Override
    protected void readFields() {
        // Only the rating's text is stored, not its position, unlike page 1's rating.
        mEntryViewModel.setChallenge(mChallenge.getText().toString(), DiarySpinners.selectedText(mChallengeIntensity));
    }
}

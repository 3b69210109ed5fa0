/*
 * Page 4 lists the entry's chosen beliefs as read-only text and opens either the belief list for
 * this entry or the custom belief editor. With nothing to edit it has no readFields, so its save
 * only writes the cache as it is.
 */
package com.lanmenix.depression.diaryentry.diarypager;

import android.view.View;
import android.widget.TextView;

import com.lanmenix.depression.R;
import com.lanmenix.depression.data.model.CBTDiaryEntry;
import com.lanmenix.depression.diaryentry.EntryViewModel;
import com.lanmenix.depression.navigation.NavigationCommand;

/**
 * Page 4: the irrational beliefs chosen in the belief list, one a line.
 */
public class DiaryEntryFragment4 extends BaseDiaryPage {
    private TextView mBeliefs;

    @Override
    protected int getLayoutId() {
        return R.layout.diary_entry_page4;
    }

    @Override
    protected void addInitialView(final View view) {
        mBeliefs = view.findViewById(R.id.beliefs_selected);
        view.findViewById(R.id.select_beliefs).setOnClickListener(v ->
                navigate(command(NavigationCommand.FragmentId.BELIEFS_LIST)));
        // Unlike the belief list's command, this one carries no diary id.
        view.findViewById(R.id.customize_beliefs).setOnClickListener(v ->
                navigate(new NavigationCommand(NavigationCommand.FragmentId.ADD_CUSTOM_BELIEFS)));
    }

    @Override
    protected void showEntry(final CBTDiaryEntry diaryEntry) {
        final StringBuilder beliefs = new StringBuilder();
        for (String belief : EntryViewModel.getBeliefTexts(diaryEntry)) {
            // Empty slots are skipped, so slots "A", "B" and four nulls show as "A" and "B" on two
            // lines.
            if (belief != null) {
                beliefs.append(beliefs.length() == 0 ? "" : "\n").append(belief);
            }
        }
        mBeliefs.setText(beliefs.toString());
    }
}

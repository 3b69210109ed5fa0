package com.lanmenix.depression.diaryentry.diarypager;

import android.app.backup.BackupManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.lanmenix.depression.R;
import com.lanmenix.depression.basefragments.BaseFragment;
import com.lanmenix.depression.data.model.CBTDiaryEntry;
import com.lanmenix.depression.diaryentry.EntryViewModel;
import com.lanmenix.depression.navigation.NavigationCommand;
import com.lanmenix.depression.navigation.NavigationViewModel;
import com.lanmenix.depression.utilities.Util;

/**
 * A page of the diary pager. It shares the pager's EntryViewModel, shows each emission of the
 * entry, and writes its fields back when it is paused or before it opens another screen.
 */
public abstract class BaseDiaryPage extends BaseFragment {
    protected EntryViewModel mEntryViewModel;
    protected CBTDiaryEntry mDiaryEntry;

    /**
     * Shows the entry's fields in the page's views.
     */
    protected abstract void showEntry(CBTDiaryEntry diaryEntry);

    /**
     * Copies the page's views into the cached entry (no write; save() writes).
     */
    protected void readFields() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mEntryViewModel = new ViewModelProvider(requireParentFragment()).get(EntryViewModel.class);
        mEntryViewModel.getDiaryEntry().observe(getViewLifecycleOwner(), diaryEntry -> {
            if (diaryEntry != null) {
                mDiaryEntry = diaryEntry;
                showEntry(diaryEntry);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        save();
    }

    protected void save() {
        if (mDiaryEntry != null) {
            readFields();
            mEntryViewModel.update();
            new BackupManager(getActivity()).dataChanged();
        }
    }

    protected String getDiaryId() {
        return mEntryViewModel.getDiaryId();
    }

    /**
     * Saves the page, then posts the command to the activity.
     */
    protected void navigate(final NavigationCommand navigationCommand) {
        save();
        if (getActivity() != null && getView() != null) {
            Util.hideKeyboard(getActivity(), getView());
        }
        post(navigationCommand);
    }

    protected void post(final NavigationCommand navigationCommand) {
        if (getActivity() != null) {
            new ViewModelProvider(getActivity()).get(NavigationViewModel.class)
                    .updateCurrentFragment(navigationCommand);
        }
    }

    protected NavigationCommand command(final NavigationCommand.FragmentId fragmentId) {
        final NavigationCommand navigationCommand = new NavigationCommand(fragmentId);
        navigationCommand.diaryId = getDiaryId();
        return navigationCommand;
    }
}

/*
 * Serves saved diary entries to the history screens from the history and diary-entry repositories,
 * which it takes from the application object. getDiaryEntries filters the whole entry stream by
 * date range and kind each time that stream emits. loadDiaryEntry, getSelectedEmotions and delete
 * pass straight through to a repository.
 */
package com.lanmenix.depression.history;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.lanmenix.depression.CBTAppLock;
import com.lanmenix.depression.data.model.CBTDiaryEntry;
import com.lanmenix.depression.data.model.SelectedEmotion;
import com.lanmenix.depression.data.repository.DiaryEntryRepository;
import com.lanmenix.depression.data.repository.HistoryRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Saved diary entries for the history list and the entry view.
 */
public class HistoryViewModel extends AndroidViewModel {
    private final HistoryRepository mHistoryRepository;
    private final DiaryEntryRepository mDiaryEntryRepository;

    public HistoryViewModel(@NonNull Application application) {
        super(application);
        mHistoryRepository = ((CBTAppLock) application).getHistoryRepository();
        mDiaryEntryRepository = ((CBTAppLock) application).getDiaryEntryRepository();
    }

    /**
     * The entries dated from start to end, newest first. typeOfView -1 keeps every kind; any other
     * value keeps only the entries with that flagDiary (0 diary, 1 inspire, 2 activities).
     */
    public LiveData<List<CBTDiaryEntry>> getDiaryEntries(final long start, final long end, final int typeOfView) {
        // Filters in memory: each emission of the full entry list builds a new list and keeps the
        // repository's order. Both bounds are inclusive, so an entry dated exactly at end is kept.
        // For example, typeOfView 2 keeps only the entries in range with flagDiary 2.
        return Transformations.map(mHistoryRepository.getDiaryEntries(), entries -> {
            final List<CBTDiaryEntry> shown = new ArrayList<>();
            for (CBTDiaryEntry entry : entries) {
                if (entry.date >= start && entry.date <= end && (typeOfView == -1 || entry.flagDiary == typeOfView)) {
                    shown.add(entry);
                }
            }
            return shown;
        });
    }

    public LiveData<CBTDiaryEntry> loadDiaryEntry(final String diaryId) {
        return mHistoryRepository.loadDiaryEntry(diaryId);
    }

    public LiveData<List<SelectedEmotion>> getSelectedEmotions(final String diaryId) {
        return mDiaryEntryRepository.getAllForDiaryId(diaryId);
    }

    public void delete(final CBTDiaryEntry diaryEntry) {
        mHistoryRepository.delete(diaryEntry);
    }
}

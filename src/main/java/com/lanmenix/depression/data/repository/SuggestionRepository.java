/*
 * Joins the healthy-activity list to the diary. Besides passing reads through to the DAOs, it
 * keeps an activity-log entry in the diary table in step with the activities selected for it. All
 * writes are queued on one worker thread, including the whole read-modify-write of
 * setSelectedSuggestion. Two toggles for the same entry therefore never interleave, and each one
 * sees the result of the one before it.
 */
package com.lanmenix.depression.data.repository;

import androidx.lifecycle.LiveData;

import com.lanmenix.depression.data.DiaryDatabase;
import com.lanmenix.depression.data.dao.DiaryDao;
import com.lanmenix.depression.data.model.CBTDiaryEntry;
import com.lanmenix.depression.suggestions.Suggestion;
import com.lanmenix.depression.suggestions.SuggestionDao;
import com.lanmenix.depression.suggestions.selectedsuggestions.SelectedSuggestion;
import com.lanmenix.depression.suggestions.selectedsuggestions.SelectedSuggestionDao;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Healthy activities (Suggestion) and the activities done for a diary entry
 * (SelectedSuggestion). Writes run on one background thread in submission order.
 */
public class SuggestionRepository {
    private final SuggestionDao mSuggestionDao;
    private final SelectedSuggestionDao mSelectedSuggestionDao;
    private final DiaryDao mDiaryDao;
    /**
     * Created once by getInstance; the database passed to later calls is ignored.
     */
    private static SuggestionRepository sInstance;

    private final Executor executor = Executors.newSingleThreadExecutor();

    private SuggestionRepository(final DiaryDatabase database) {
        mSuggestionDao = database.getSuggestionDao();
        mSelectedSuggestionDao = database.getSelectedSuggestionDao();
        mDiaryDao = database.getDiaryDao();
    }

    public static SuggestionRepository getInstance(final DiaryDatabase database) {
        if (sInstance == null) {
            synchronized (SuggestionRepository.class) {
                if (sInstance == null) {
                    sInstance = new SuggestionRepository(database);
                }
            }
        }
        return sInstance;
    }

    public LiveData<List<Suggestion>> getAllSuggestions() {
        return mSuggestionDao.getAll();
    }

    public void insertSuggestion(final Suggestion suggestion) {
        executor.execute(() -> mSuggestionDao.insert(suggestion));
    }

    public void deleteSuggestion(final Suggestion suggestion) {
        executor.execute(() -> mSuggestionDao.delete(suggestion));
    }

    public LiveData<List<SelectedSuggestion>> getSelectedSuggestions(final String diaryId) {
        return mSelectedSuggestionDao.getAllForDiaryId(diaryId);
    }

    public LiveData<CBTDiaryEntry> loadDiaryEntry(final String diaryId) {
        return mDiaryDao.loadDiaryEntry(diaryId);
    }

    /**
     * Adds or removes one activity of the activity log entry diaryId (flagDiary 2), then rewrites
     * the entry's comments as one activity per line. The entry is created with the given date and
     * title on its first activity, and deleted when its last activity is removed.
     */
    public void setSelectedSuggestion(final String diaryId, final long dateInMillis, final String title,
                                      final String suggestion, final boolean selected) {
        // Everything below runs as one queued task. With a single thread, two calls for the same
        // diaryId run in order, and the second reads the rows the first wrote.
        executor.execute(() -> {
            if (selected) {
                SelectedSuggestion selectedSuggestion = new SelectedSuggestion();
                // Each selection gets a fresh random id, so a new row never replaces an existing
                // one.
                selectedSuggestion.id = UUID.randomUUID().toString();
                selectedSuggestion.diaryId = diaryId;
                selectedSuggestion.suggestion = suggestion;
                mSelectedSuggestionDao.insert(selectedSuggestion);
            } else {
                // Removal matches on diaryId and the activity text; no row id is needed.
                mSelectedSuggestionDao.deleteForDiaryId(diaryId, suggestion);
            }
            // An existing entry keeps its stored date and title; the arguments are used only when
            // no entry exists yet.
            CBTDiaryEntry entry = mDiaryDao.getDiaryEntry(diaryId);
            if (entry == null) {
                entry = new CBTDiaryEntry();
                entry.id = diaryId;
                entry.date = dateInMillis;
                entry.title = title;
                entry.flagDiary = 2;
            }
            // Read after the insert or delete above, on the same thread, so the list already
            // reflects this call's change.
            List<SelectedSuggestion> list = mSelectedSuggestionDao.getAllForDiaryIdOnce(diaryId);
            if (list.isEmpty()) {
                mDiaryDao.delete(entry);
            } else {
                // Example: activities "Walk" then "Read" give comments "Walk\nRead". The separator
                // goes only between items, never before the first one.
                StringBuilder comments = new StringBuilder();
                for (SelectedSuggestion item : list) {
                    if (comments.length() > 0) comments.append("\n");
                    comments.append(item.suggestion);
                }
                entry.comments = comments.toString();
                mDiaryDao.insert(entry);
            }
        });
    }
}

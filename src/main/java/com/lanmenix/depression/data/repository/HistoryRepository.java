/*
 * Gives the history screen access to diary entries through the diary DAO: the full list and a
 * single entry as LiveData, a single entry read directly, and insert and delete queued on its own
 * single-thread executor. It uses the same DAO type as DiaryEntryRepository but a separate
 * executor, so writes made through the two are not ordered against each other.
 */
package com.lanmenix.depression.data.repository;

import androidx.lifecycle.LiveData;

import com.lanmenix.depression.data.DiaryDatabase;
import com.lanmenix.depression.data.dao.DiaryDao;
import com.lanmenix.depression.data.model.CBTDiaryEntry;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class HistoryRepository {
    private DiaryDao mDiaryDao;
    private static HistoryRepository sInstance;

    private final Executor executor = Executors.newSingleThreadExecutor();

    private HistoryRepository(final DiaryDatabase database) {
        mDiaryDao = database.getDiaryDao();
    }

    public static HistoryRepository getInstance(final DiaryDatabase database) {
        if (sInstance == null) {
            synchronized (HistoryRepository.class) {
                    if (sInstance == null) {
                sInstance = new HistoryRepository(database);
                    }
            }
        }
        return sInstance;
    }

    public LiveData<List<CBTDiaryEntry>> getDiaryEntries() {
        return mDiaryDao.loadAllDiaryEntries();
    }

    public void insert(final CBTDiaryEntry cbtDiaryEntry) {
        executor.execute(() -> {
            mDiaryDao.insert(cbtDiaryEntry);
        });
    }

    public void delete(final CBTDiaryEntry cbtDiaryEntry) {
        executor.execute(() -> {
            mDiaryDao.delete(cbtDiaryEntry);
        });
    }

    public LiveData<CBTDiaryEntry> loadDiaryEntry(final String diaryId) {
        return mDiaryDao.loadDiaryEntry(diaryId);
    }

    /**
     * Unlike loadDiaryEntry, this runs the query on the calling thread and returns the entry
     * itself, blocking until the DAO answers.
     */
    public CBTDiaryEntry getDiaryEntry(final String diaryId) {
        return mDiaryDao.getDiaryEntry(diaryId);
    }
}

/*
 * Wraps the summary DAO behind one process-wide instance. Inserts, deletes and updates are queued
 * on a single worker thread and return at once, while reads go straight to the DAO. Because writes
 * are asynchronous, a getSummaryList call made right after insert may not yet include the new
 * summary.
 */
package com.lanmenix.depression.data.repository;

import androidx.lifecycle.LiveData;

import com.lanmenix.depression.data.DiaryDatabase;
import com.lanmenix.depression.summary.Summary;
import com.lanmenix.depression.summary.SummaryDao;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Daily summaries. Writes run on one background thread in submission order; reads return the
 * DAO's LiveData, except getSummaryList, which runs on the caller's thread.
 */
public class SummaryRepository {
    private final SummaryDao mSummaryDao;
    private static SummaryRepository sInstance;

    private final Executor executor = Executors.newSingleThreadExecutor();

    private SummaryRepository(final DiaryDatabase database) {
        mSummaryDao = database.getSummaryDao();
    }

    /**
     * The first call's database decides the DAO for the whole process; later arguments are
     * ignored.
     */
    public static SummaryRepository getInstance(final DiaryDatabase database) {
        if (sInstance == null) {
            synchronized (SummaryRepository.class) {
                if (sInstance == null) {
                    sInstance = new SummaryRepository(database);
                }
            }
        }
        return sInstance;
    }

    public void insert(final Summary summary) {
        executor.execute(() -> {
            mSummaryDao.insert(summary);
        });
    }

    public void delete(final Summary summary) {
        executor.execute(() -> {
            mSummaryDao.delete(summary);
        });
    }

    /**
     * Queued after any earlier write, so an insert followed by an update of the same summary is
     * applied in that order.
     */
    public void updateSummary(final Summary summary) {
        executor.execute(() -> {
            mSummaryDao.updateSummary(summary);
        });
    }

    public LiveData<List<Summary>> getAllSummaries() {
        return mSummaryDao.getAllSummaries();
    }

    public List<Summary> getSummaryList() {
        return mSummaryDao.getSummaryList();
    }

    /**
     * Both bounds are passed through unchanged; this class does not check them.
     */
    public LiveData<List<Long>> getAllEntryDates(final long startDate, final long endDate) {
        return mSummaryDao.getAllEntryDates(startDate, endDate);
    }

    public LiveData<List<Summary>> getSummariesForDates(final long startDate, final long endDate) {
        return mSummaryDao.getSummariesForDates(startDate, endDate);
    }
}

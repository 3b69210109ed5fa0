/*
 * Keeps the user's points records. The full list is exposed through a MediatorLiveData built once
 * in the constructor, alongside a date-range LiveData and direct queries. Writes go either through
 * a private single-thread executor with insert, or on the caller's thread with insertNow. The
 * direct reads getPointsForDate and getPointsOnce also run on the calling thread and block until
 * they finish.
 */
package com.lanmenix.depression.data.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.lanmenix.depression.data.DiaryDatabase;
import com.lanmenix.depression.points.Points;
import com.lanmenix.depression.points.PointsDao;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class PointsRepository {
    private final PointsDao mPointsDao;
    private MediatorLiveData<List<Points>> mObservablePoints;
    private static PointsRepository sInstance;

    private final Executor executor = Executors.newSingleThreadExecutor();

    private PointsRepository(final DiaryDatabase database) {
        mPointsDao = database.getPointsDao();
        mObservablePoints = new MediatorLiveData<>();
        // only forward the points once the database has been created
        mObservablePoints.addSource(mPointsDao.getAll(), list -> {
            // A list that arrives while the created flag is null is dropped, not held, so
            // observers receive points only on the DAO's next change. postValue hands the list to
            // the main thread, so the relay works from any thread.
            if (database.getDatabaseCreated().getValue() != null) {
                mObservablePoints.postValue(list);
            }
        });
    }

    public static PointsRepository getInstance(final DiaryDatabase database) {
        if (sInstance == null) {
            synchronized (PointsRepository.class) {
                if (sInstance == null) {
                    sInstance = new PointsRepository(database);
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns the same mediator on every call. The mediator follows the DAO source only while
     * something is actively observing it.
     */
    public LiveData<List<Points>> getPoints() {
        return mObservablePoints;
    }

    public Points getPointsForDate(final String timestamp) {
        return mPointsDao.getPointsForDate(timestamp);
    }

    /**
     * Queued, so a read made right after may miss this row. insertNow below is the blocking
     * alternative.
     */
    public void insert(final Points points) {
        executor.execute(() -> {
            mPointsDao.insert(points);
        });
    }

    /**
     * Runs on the caller's thread, so a read-then-add finishes its write before the next read.
     */
    public void insertNow(final Points points) {
        mPointsDao.insert(points);
    }

    public LiveData<List<Points>> getPointsForDates(final long startDate, final long endDate) {
        return mPointsDao.getPointsForDates(startDate, endDate);
    }

    public List<Points> getPointsOnce() {
        return mPointsDao.getPointsOnce();
    }
}

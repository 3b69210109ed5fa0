/*
 * Wraps the goal DAO for the goal screens. Inserts and deletes run on a private single-thread
 * executor in submission order, while reads return the DAO's LiveData for a start and end time.
 * The reads come in three kinds, all, completed and uncompleted goals, each with and without a
 * search phrase, so a screen picks one by its filter and passes the same time range. getInstance
 * builds one shared instance on first use and ignores the database passed to later calls.
 */
package com.lanmenix.depression.data.repository;

import androidx.lifecycle.LiveData;

import com.lanmenix.depression.data.DiaryDatabase;
import com.lanmenix.depression.goals.Goal;
import com.lanmenix.depression.goals.GoalDao;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class GoalRepository {
    private final GoalDao mGoalDao;
    private static GoalRepository sInstance;

    private final Executor executor = Executors.newSingleThreadExecutor();

    private GoalRepository(final DiaryDatabase database) {
        mGoalDao = database.getGoalDao();
    }

    public static GoalRepository getInstance(final DiaryDatabase database) {
        if (sInstance == null) {
            synchronized (GoalRepository.class) {
                if (sInstance == null) {
                    sInstance = new GoalRepository(database);
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns at once. Observers of the range queries see the new goal only when the DAO's
     * LiveData next updates.
     */
    public void insert(final Goal goal) {
        executor.execute(() -> {
            mGoalDao.insert(goal);
        });
    }

    public void deleteGoal(final Goal goal) {
        executor.execute(() -> {
            mGoalDao.delete(goal);
        });
    }

    public LiveData<List<Goal>> getGoalsForDate(final long startDate, final long endDate) {
        return mGoalDao.getGoalsForDate(startDate, endDate);
    }

    public LiveData<List<Goal>> getCompletedGoalsForDate(final long startDate, final long endDate) {
        return mGoalDao.getCompletedGoalsForDate(startDate, endDate);
    }

    public LiveData<List<Goal>> getUncompletedGoalsForDate(final long startDate, final long endDate) {
        return mGoalDao.getUncompletedGoalsForDate(startDate, endDate);
    }

    /**
     * The phrase is handed to the DAO exactly as given, so any wildcard or case handling lives in
     * that query.
     */
    public LiveData<List<Goal>> getGoalsContainingSearchPhrase(final String searchPhrase, final long startDate, final long endDate) {
        return mGoalDao.getGoalsContainingSearchPhrase(searchPhrase, startDate, endDate);
    }

    public LiveData<List<Goal>> getCompletedGoalsContainingSearchPhrase(final String searchPhrase, final long startDate, final long endDate) {
        return mGoalDao.getCompletedGoalsContainingSearchPhrase(searchPhrase, startDate, endDate);
    }

    public LiveData<List<Goal>> getUncompletedGoalsContainingSearchPhrase(final String searchPhrase, final long startDate, final long endDate) {
        return mGoalDao.getUncompletedGoalsContainingSearchPhrase(searchPhrase, startDate, endDate);
    }

    /**
     * Has the same signature as the diary repository's getAllEntryDates, but reads through the
     * goal DAO.
     */
    public LiveData<List<Long>> getAllEntryDates(final long startDate, final long endDate) {
        return mGoalDao.getAllEntryDates(startDate, endDate);
    }
}

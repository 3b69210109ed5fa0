/*
 * Backs mood tracking with three DAOs: moods with their logs and daily comments, the list of mood
 * actions, and the actions picked for a given time. Every insert, update and delete is queued on
 * one private single-thread executor and runs in submission order without telling the caller when
 * it has finished. Reads return the DAO's LiveData, filtered by a time, a time range, or lists of
 * moods and dates. getAllMoodLogs is the one read that returns a plain list on the calling thread.
 */
package com.lanmenix.depression.data.repository;

import androidx.lifecycle.LiveData;

import com.lanmenix.depression.data.DiaryDatabase;
import com.lanmenix.depression.mood.dao.MoodActionDao;
import com.lanmenix.depression.mood.dao.MoodDao;
import com.lanmenix.depression.mood.dao.SelectedMoodActionDao;
import com.lanmenix.depression.mood.model.Mood;
import com.lanmenix.depression.mood.model.MoodAction;
import com.lanmenix.depression.mood.model.MoodComment;
import com.lanmenix.depression.mood.model.MoodLog;
import com.lanmenix.depression.mood.model.SelectedMoodAction;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class MoodRepository {
    private final MoodDao mMoodDao;
    private final MoodActionDao mMoodActionDao;
    private SelectedMoodActionDao mSelectedMoodActionDao;
    private static MoodRepository sInstance;

    /**
     * Shared by all three DAOs, so a mood delete followed by an action insert still runs one after
     * the other, in that order.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();

    private MoodRepository(final DiaryDatabase database) {
        mMoodDao = database.getMoodDao();
        mMoodActionDao = database.getMoodActionDao();
        mSelectedMoodActionDao = database.getSelectedMoodActionDao();
    }

    public static MoodRepository getInstance(final DiaryDatabase database) {
        if (sInstance == null) {
            synchronized (MoodRepository.class) {
                if (sInstance == null) {
                    sInstance = new MoodRepository(database);
                }
            }
        }
        return sInstance;
    }

    public LiveData<List<Mood>> getMoodList() {
        return mMoodDao.getAll();
    }

    public void insert(final Mood mood) {
        executor.execute(() -> {
            mMoodDao.insert(mood);
        });
    }

    public void deleteMood(final Mood mood) {
        executor.execute(() -> {
            mMoodDao.delete(mood);
        });
    }

    /**
     * Filters by one timestamp. getMoodLogForTimes below takes a start and an end time instead.
     */
    public LiveData<List<MoodLog>> getMoodLogListForDate(final long dateInMillis) {
        return mMoodDao.getMoodLogListForDate(dateInMillis);
    }

    /**
     * Named update, but it calls insertMoodLog. Whether an existing log is replaced depends on
     * that DAO method's conflict handling.
     */
    public void updateMoodLog(final MoodLog moodLog) {
        executor.execute(() -> {
            mMoodDao.insertMoodLog(moodLog);
        });
    }

    public void deleteMoodLog(final MoodLog moodLog) {
        executor.execute(() -> {
            mMoodDao.deleteMoodLog(moodLog);
        });
    }

    /**
     * The whole mood list goes into the DAO query together with the range, so one call covers
     * several moods.
     */
    public LiveData<List<MoodLog>> getMoodLogForDates(final List<String> mood, final long startDate, final long endDate) {
        return mMoodDao.getMoodLogsForDates(mood, startDate, endDate);
    }

    public LiveData<Mood> getLabelsForMood(final String mood) {
        return mMoodDao.getMood(mood);
    }

    /**
     * Takes a day string plus a start and end time, and passes all three to the DAO unchanged.
     */
    public LiveData<List<MoodLog>> getMoodLogForDay(final String dateDaylight, final long startTime, long endTime) {
        return mMoodDao.getMoodLogForDay(dateDaylight, startTime, endTime);
    }

    public LiveData<List<MoodAction>> getMoodActionList() {
        return mMoodActionDao.getAll();
    }

    public LiveData<List<MoodAction>> getMoodActionsAlphabeticOrder() {
        return mMoodActionDao.getAllAlphabeticOrder();
    }

    public void insertMoodAction(final MoodAction moodAction) {
        executor.execute(() -> {
            mMoodActionDao.insert(moodAction);
        });
    }

    public void deleteMoodAction(final MoodAction moodAction) {
        executor.execute(() -> {
            mMoodActionDao.delete(moodAction);
        });
    }

    public LiveData<List<SelectedMoodAction>> getSelectedMoodActionList(final long dateInMillis) {
        return mSelectedMoodActionDao.getAllForDateInMillis(dateInMillis);
    }

    public void insertSelectedMoodAction(final SelectedMoodAction selectedMoodAction) {
        executor.execute(() -> {
            mSelectedMoodActionDao.insert(selectedMoodAction);
        });
    }

    public void deleteSelectedMoodAction(final SelectedMoodAction selectedMoodAction) {
        executor.execute(() -> {
            mSelectedMoodActionDao.delete(selectedMoodAction);
        });
    }

    public LiveData<List<MoodAction>> getAllCustomMoodActions() {
        return mMoodActionDao.getAllCustomMoodActions();
    }

    public LiveData<List<MoodLog>> getMoodLogForTimes(final long dateInMillisStart, final long dateInMillisEnd) {
        return mMoodDao.getMoodLogForTimes(dateInMillisStart, dateInMillisEnd);
    }

    public LiveData<List<SelectedMoodAction>> getAllMoodActionsForTime(final long dateInMillisStart, final long dateInMillisEnd) {
        return mSelectedMoodActionDao.getAllMoodActionsForTime(dateInMillisStart, dateInMillisEnd);
        }

    public LiveData<List<MoodLog>> getMoodLogForTimesIfRated(final long dateInMillisStart, final long dateInMillisEnd) {
        return mMoodDao.getMoodLogForTimesIfRated(dateInMillisStart, dateInMillisEnd);
    }

    /**
     * Runs on the caller's thread and returns the list itself rather than LiveData, so it blocks
     * until the query ends.
     */
    public List<MoodLog> getAllMoodLogs() {
        return mMoodDao.getAllMoodLogs();
    }

    /**
     * The whole list is written in one queued task, so the DAO receives it as a single call after
     * any writes queued earlier.
     */
    public void insertAllMoodLogs(final List<MoodLog> moodHolders) {
        executor.execute(() -> {
            mMoodDao.insertAllMoodLogs(moodHolders);
        });
    }

    public LiveData<MoodComment> getCommentForDate(final long dateInMillis) {
        return mMoodDao.getCommentForDate(dateInMillis);
    }

    public LiveData<List<MoodComment>> getAllCommentsForTime(final long dateInMillisStart, final long dateInMillisEnd) {
        return mMoodDao.getAllCommentsForTime(dateInMillisStart, dateInMillisEnd);
    }

    /**
     * Like updateMoodLog, this goes through an insert, so replacing the day's existing comment
     * depends on the DAO.
     */
    public void updateMoodComment(final MoodComment moodComment) {
        executor.execute(() -> {
            mMoodDao.insertMoodComment(moodComment);
        });
    }

    /**
     * Matches logs against a list of moods and a list of separate dates rather than a range,
     * forwarding both unchanged.
     */
    public LiveData<List<MoodLog>> getMoodLogsForMoodActions(final List<String> moods, final List<Long> dates) {
        return mMoodDao.getMoodLogsForMoodActions(moods, dates);
    }

    public LiveData<List<SelectedMoodAction>> getSelectedMoodActionForDates(final List<String> selectedMoodActions, final long dateInMillisStart, final long dateInMillisEnd) {
        return mSelectedMoodActionDao.getSelectedMoodActionForDates(selectedMoodActions, dateInMillisStart, dateInMillisEnd);
    }

    /**
     * This overload removes by action name and time instead of by entity, so the caller does not
     * need a loaded row.
     */
    public void deleteSelectedMoodAction(final String moodAction, final long dateInMillis) {
        executor.execute(() -> {
            mSelectedMoodActionDao.deleteSelectedMoodAction(moodAction, dateInMillis);
        });
    }

    /**
     * Removes a comment by a millisecond value rather than by entity. How the value is matched is
     * decided by the DAO.
     */
    public void deleteComment(final long startDayInMillis) {
        executor.execute(() -> {
            mMoodDao.deleteComment(startDayInMillis);
        });
    }

    public LiveData<List<MoodLog>> getMoodLogsForOldMood(final String oldMood) {
        return mMoodDao.getMoodLogsForOldMood(oldMood);
    }

    /**
     * Pairs with getMoodLogsForOldMood: that read lists the logs stored under a mood name, and
     * this queued write removes the logs for the same name.
     */
    public void deleteAllMoodLogs(final String oldMood) {
         executor.execute(() -> {
            mMoodDao.deleteAllMoodLogs(oldMood);
         });
    }

}

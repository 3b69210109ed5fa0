package com.lanmenix.depression.mood.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lanmenix.depression.mood.model.Mood;
import com.lanmenix.depression.mood.model.MoodComment;
import com.lanmenix.depression.mood.model.MoodLog;

import java.util.List;

/**
 * Moods, their logged ratings and the comments of a day. All inserts replace a row with the
 * same key.
 */
@Dao
public interface MoodDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Mood> moods);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Mood mood);

    /**
     * REPLACE, so a log with the same dateId is updated.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMoodLog(MoodLog moodLog);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllMoodLogs(List<MoodLog> moodLogs);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMoodComment(MoodComment moodComment);

    @Delete
    void delete(Mood mood);

    @Delete
    void deleteMoodLog(MoodLog moodLog);

    @Query("DELETE FROM MoodComment WHERE dateInMillis = :startDayInMillis")
    void deleteComment(long startDayInMillis);

    @Query("DELETE FROM MoodLog WHERE mood = :oldMood")
    void deleteAllMoodLogs(String oldMood);

    @Query("SELECT * from Mood")
    LiveData<List<Mood>> getAll();

    /**
     * The logs of one rating time: every mood rated at dateInMillis.
     */
    @Query("SELECT * from MoodLog WHERE dateInMillis = :dateInMillis")
    LiveData<List<MoodLog>> getMoodLogListForDate(long dateInMillis);

    @Query("SELECT * from MoodLog WHERE mood IN (:moods) AND dateInMillis BETWEEN :startDate AND :endDate ORDER BY dateInMillis")
    LiveData<List<MoodLog>> getMoodLogsForDates(List<String> moods, long startDate, long endDate);

    @Query("SELECT * from Mood WHERE mood = :mood")
    LiveData<Mood> getMood(String mood);

    /**
     * Logs whose date text is dateDaylight, or whose time lies in the range, so a day that a
     * clock change makes longer or shorter is still covered.
     */
    @Query("SELECT * from MoodLog WHERE date = :dateDaylight OR dateInMillis BETWEEN :startTime AND :endTime ORDER BY dateInMillis")
    LiveData<List<MoodLog>> getMoodLogForDay(String dateDaylight, long startTime, long endTime);

    @Query("SELECT * from MoodLog WHERE dateInMillis BETWEEN :startDate AND :endDate ORDER BY dateInMillis")
    LiveData<List<MoodLog>> getMoodLogForTimes(long startDate, long endDate);

    /**
     * Only logs with a rating: moodDx is 0 for a mood that was not rated.
     */
    @Query("SELECT * from MoodLog WHERE moodDx > 0 AND dateInMillis BETWEEN :startDate AND :endDate ORDER BY dateInMillis")
    LiveData<List<MoodLog>> getMoodLogForTimesIfRated(long startDate, long endDate);

    @Query("SELECT * from MoodLog")
    List<MoodLog> getAllMoodLogs();

    @Query("SELECT * from MoodComment WHERE dateInMillis = :dateInMillis")
    LiveData<MoodComment> getCommentForDate(long dateInMillis);

    @Query("SELECT * from MoodComment WHERE dateInMillis BETWEEN :startDate AND :endDate ORDER BY dateInMillis")
    LiveData<List<MoodComment>> getAllCommentsForTime(long startDate, long endDate);

    /**
     * Logs of the given moods at exactly the given times (the times of selected mood actions).
     */
    @Query("SELECT * from MoodLog WHERE mood IN (:moods) AND dateInMillis IN (:dates) ORDER BY dateInMillis")
    LiveData<List<MoodLog>> getMoodLogsForMoodActions(List<String> moods, List<Long> dates);

    @Query("SELECT * from MoodLog WHERE mood = :oldMood")
    LiveData<List<MoodLog>> getMoodLogsForOldMood(String oldMood);
}

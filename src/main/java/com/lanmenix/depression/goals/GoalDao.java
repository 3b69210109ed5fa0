/*
 * Room access to the Goal table: an insert that replaces on conflict, a delete by primary key, and
 * LiveData reads over a time range. The reads can be narrowed by the completion flag, by a phrase
 * in the goal text, or by both.
 */
package com.lanmenix.depression.goals;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;


import java.util.List;

/**
 * Goals by date. isCompleted is stored as 1 or 0.
 */
@Dao
public interface GoalDao {
    /**
     * A goal whose id already exists replaces that row, so insert also saves edits to an existing
     * goal.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Goal goal);

    /**
     * Only the id is used to find the row to remove.
     */
    @Delete
    void delete(Goal goal);

    @Query("SELECT * from Goal WHERE dateInMillis BETWEEN :startDate AND :endDate ORDER BY dateInMillis")
    LiveData<List<Goal>> getGoalsForDate(long startDate, long endDate);

    @Query("SELECT * from Goal WHERE dateInMillis BETWEEN :startDate AND :endDate AND isCompleted = 1 ORDER BY dateInMillis")
    LiveData<List<Goal>> getCompletedGoalsForDate(long startDate, long endDate);

    @Query("SELECT * from Goal WHERE dateInMillis BETWEEN :startDate AND :endDate AND isCompleted = 0 ORDER BY dateInMillis")
    LiveData<List<Goal>> getUncompletedGoalsForDate(long startDate, long endDate);

    /**
     * Goals whose text contains the phrase anywhere, ignoring ASCII case.
     */
    @Query("SELECT * from Goal WHERE goal LIKE '%' || :searchPhrase || '%' AND dateInMillis BETWEEN :startDate AND :endDate ORDER BY dateInMillis")
    LiveData<List<Goal>> getGoalsContainingSearchPhrase(String searchPhrase, long startDate, long endDate);

    /**
     * % and _ inside the phrase act as wildcards, so a phrase of "_" matches every goal with
     * non-empty text.
     */
    @Query("SELECT * from Goal WHERE goal LIKE '%' || :searchPhrase || '%' AND dateInMillis BETWEEN :startDate AND :endDate AND isCompleted = 1 ORDER BY dateInMillis")
    LiveData<List<Goal>> getCompletedGoalsContainingSearchPhrase(String searchPhrase, long startDate, long endDate);

    @Query("SELECT * from Goal WHERE goal LIKE '%' || :searchPhrase || '%' AND dateInMillis BETWEEN :startDate AND :endDate AND isCompleted = 0 ORDER BY dateInMillis")
    LiveData<List<Goal>> getUncompletedGoalsContainingSearchPhrase(String searchPhrase, long startDate, long endDate);

    /**
     * Returns one time per goal in range, unordered, with repeats when goals share a time.
     */
    @Query("SELECT dateInMillis from Goal WHERE dateInMillis BETWEEN :startDate AND :endDate")
    LiveData<List<Long>> getAllEntryDates(long startDate, long endDate);
}

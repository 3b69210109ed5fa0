/*
 * Declares access to the ScaleScore table. It offers an insert that replaces a conflicting row,
 * plus three LiveData queries limited to rows whose scale_id is in the given array. The first
 * returns rows whose start_time equals the date exactly, the second returns rows with start_time
 * inside an inclusive range, and the third returns all matching rows with the newest start_time
 * first.
 */
package com.lanmenix.depression.quiz.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lanmenix.depression.quiz.model.ScaleScore;

import java.util.List;

@Dao
public interface ScaleScoresDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(final ScaleScore scaleScore);

    @Query("SELECT * from ScaleScore WHERE scale_id IN (:scaleIDs) AND start_time = :date")
    LiveData<List<ScaleScore>> getPHQScaleScore(final String[] scaleIDs, final long date);

    @Query("SELECT * from ScaleScore WHERE scale_id IN (:scaleIDs) AND start_time >= :startDate AND start_time <= :endDate")
    LiveData<List<ScaleScore>> getPHQScoresForDates(final String[] scaleIDs, final long startDate, final long endDate);

    @Query("SELECT * from ScaleScore WHERE scale_id IN (:scaleIDs) ORDER BY start_time DESC")
    LiveData<List<ScaleScore>> getAllScaleScores(final String[] scaleIDs);
}

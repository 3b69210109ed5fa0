/*
 * Declares the Room queries for SelectedMoodAction rows: an insert that replaces a clashing row,
 * deletion either by entity or by action name plus exact timestamp, and three reads returned as
 * LiveData that filter by exact dateInMillis, by a millisecond range, or by a set of action names
 * within that range.
 */
package com.lanmenix.depression.mood.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lanmenix.depression.mood.model.SelectedMoodAction;

import java.util.List;

@Dao
public interface SelectedMoodActionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SelectedMoodAction selectedMoodAction);

    @Delete
    void delete(SelectedMoodAction selectedMoodAction);

    @Query("DELETE FROM SelectedMoodAction WHERE moodAction = :moodAction AND dateInMillis = :dateInMillis")
    void deleteSelectedMoodAction(String moodAction, long dateInMillis);

    @Query("SELECT * from SelectedMoodAction WHERE dateInMillis = :dateInMillis")
    LiveData<List<SelectedMoodAction>> getAllForDateInMillis(long dateInMillis);

    /**
     * BETWEEN includes both ends: with startDate 1000 and endDate 2000, rows stamped 1000 and 2000
     * are both returned, and a start above the end matches nothing.
     */
    @Query("SELECT * from SelectedMoodAction WHERE dateInMillis BETWEEN :startDate AND :endDate")
    LiveData<List<SelectedMoodAction>> getAllMoodActionsForTime(long startDate, long endDate);

    @Query("SELECT * from SelectedMoodAction WHERE moodAction IN (:moodActions) AND dateInMillis BETWEEN :startDate AND :endDate")
    LiveData<List<SelectedMoodAction>> getSelectedMoodActionForDates(List<String> moodActions, long startDate, long endDate);
}

/*
 * Declares the Room access for MoodAction rows: inserts that replace on conflict, a delete by
 * entity, and three observable reads that differ only in their filter or sort order.
 */
package com.lanmenix.depression.mood.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lanmenix.depression.mood.model.MoodAction;

import java.util.List;

@Dao
public interface MoodActionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<MoodAction> moodActions);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MoodAction moodAction);

    @Delete
    void delete(MoodAction moodAction);

    /**
     * Custom rows are stored as 1 and built-in rows as 0, so custom rows come first. Order within
     * each group is left to SQLite.
     */
    @Query("SELECT * from MoodAction ORDER BY custom DESC")
    LiveData<List<MoodAction>> getAll();

    @Query("SELECT * from MoodAction ORDER BY moodAction COLLATE NOCASE ASC")
    LiveData<List<MoodAction>> getAllAlphabeticOrder();

    @Query("SELECT * from MoodAction WHERE custom = 1")
    LiveData<List<MoodAction>> getAllCustomMoodActions();
}

/*
 * Room DAO for the SelectedEmotion table: it inserts rows, with REPLACE overwriting a row whose
 * key already exists, deletes rows, and returns the rows of one diary id as LiveData that updates
 * when the table changes.
 */
package com.lanmenix.depression.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lanmenix.depression.data.model.SelectedEmotion;

import java.util.List;

@Dao
public interface SelectedEmotionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<SelectedEmotion> list);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SelectedEmotion selectedEmotion);

    @Delete
    void delete(SelectedEmotion selectedEmotion);

    @Query("SELECT * from SelectedEmotion WHERE diaryId = :diaryId")
    LiveData<List<SelectedEmotion>> getAllForDiaryId(String diaryId);
}

/*
 * Declares the Room writes and reads for Emotion rows. The inserts replace a conflicting row. Each
 * read returns LiveData filtered by SQL LIKE patterns on category and intensity, so a pattern such
 * as % matches every value.
 */
package com.lanmenix.depression.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lanmenix.depression.data.model.Emotion;

import java.util.List;

@Dao
public interface EmotionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Emotion> list);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Emotion emotion);

    @Delete
    void delete(Emotion emotion);

    /**
     * Rows with custom set come first because true is stored as 1 and DESC puts 1 before 0; the
     * order within each group is not fixed.
     */
    @Query("SELECT * from Emotion WHERE category LIKE :category AND intensity LIKE :intensity ORDER BY custom DESC")
    LiveData<List<Emotion>> getEmotionsInCategory(String category, String intensity);

    /**
     * Only custom emotions can be deleted.
     */
    @Query("SELECT * from Emotion WHERE custom = 1 AND category LIKE :category AND intensity LIKE :intensity")
    LiveData<List<Emotion>> getAllCustomForDelete(String category, String intensity);

    @Query("SELECT * from Emotion WHERE custom = 1 AND category LIKE :category AND intensity LIKE :intensity ORDER BY emotion COLLATE NOCASE ASC")
    LiveData<List<Emotion>> getAllCustomEmotionsForDeleteAlphabeticOrder(String category, String intensity);
}

package com.lanmenix.depression.quiz.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lanmenix.depression.quiz.model.Result;

import java.util.List;

@Dao
public interface ResultDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Result> results);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Result result);

    /**
     * Matches the id column, so a result's id is the id of the scale it describes.
     */
    @Query("SELECT * from Result WHERE id IN (:scaleIDs)")
    LiveData<List<Result>> getAllResultsForScales(String[] scaleIDs);
}

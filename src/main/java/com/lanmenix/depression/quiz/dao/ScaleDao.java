/*
 * Declares Scale table access: bulk and single inserts that replace a conflicting row, and a
 * LiveData list of every Scale row.
 */
package com.lanmenix.depression.quiz.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lanmenix.depression.quiz.model.Scale;

import java.util.List;

@Dao
public interface ScaleDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Scale> scales);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Scale scale);

    @Query("SELECT * from Scale")
    LiveData<List<Scale>> getAll();
}

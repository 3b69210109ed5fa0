/*
 * Room access to Suggestion rows. Inserts replace any row with the same id, delete matches on id,
 * and getAll returns LiveData that runs the query again whenever the table changes.
 */
package com.lanmenix.depression.suggestions;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;


import java.util.List;

@Dao
public interface SuggestionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Suggestion> suggestions);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Suggestion suggestion);

    @Delete
    void delete(Suggestion suggestion);

    @Query("SELECT * from Suggestion")
    LiveData<List<Suggestion>> getAll();
}

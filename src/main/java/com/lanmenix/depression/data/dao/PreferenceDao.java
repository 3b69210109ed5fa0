/*
 * Room DAO for the Pref table. Inserts replace conflicting rows, deletes remove one entity by key
 * or every row, and reads return all rows, either as observable LiveData or as a list on the
 * calling thread.
 */
package com.lanmenix.depression.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lanmenix.depression.data.model.Pref;

import java.util.List;

@Dao
public interface PreferenceDao {

    /**
     * The whole list is inserted in one call, and a row that conflicts on a key is replaced rather
     * than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Pref> statements);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Pref entry);

    @Delete
    void delete(Pref entry);

    @Query("DELETE FROM Pref")
    void deleteAll();

    /**
     * The LiveData re-runs the query whenever the Pref table changes while it is observed.
     */
    @Query("SELECT * from Pref")
    LiveData<List<Pref>> getAll();

    /**
     * Runs synchronously on the caller's thread.
     */
    @Query("SELECT * from Pref")
    List<Pref> getPrefList();
}

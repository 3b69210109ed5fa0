/*
 * Room DAO for the Pref table: inserts replace any row with the same id, delete matches by id, and
 * reads come either as observable LiveData or as a single blocking list.
 */
package com.lanmenix.depression.prefs;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface PreferenceDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Pref> preferences);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Pref preference);

    @Delete
    void delete(Pref pref);

    @Query("SELECT * from Pref")
    LiveData<List<Pref>> getAll();

    @Query("SELECT * from Pref")
    List<Pref> getPrefList();

    @Query("DELETE FROM Pref")
    void deleteAll();
}

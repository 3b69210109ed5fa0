/*
 * Room DAO for the Belief table. It has replace-on-conflict inserts and delete by entity, plus two
 * reads of all rows ordered by sequence descending: one observable through LiveData, one returned
 * directly.
 */
package com.lanmenix.depression.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lanmenix.depression.data.model.Belief;

import java.util.List;

@Dao
public interface BeliefDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Belief> list);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Belief entry);

    @Delete
    void delete(Belief entry);

    /**
     * Highest sequence (slot) first. The LiveData re-emits whenever the Belief table changes.
     */
    @Query("SELECT * from Belief ORDER BY sequence DESC")
    LiveData<List<Belief>> getAll();

    /**
     * A blocking counterpart of getAll. Room rejects it on the main thread unless main-thread
     * queries are allowed, and its result does not update when the table changes.
     */
    @Query("SELECT * from Belief ORDER BY sequence DESC")
    List<Belief> getBeliefList();
}

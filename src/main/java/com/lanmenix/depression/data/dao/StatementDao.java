/*
 * Room DAO contract for the Statements table: REPLACE inserts of one entry or a list, deletion of
 * an entry, and two full-table reads. One read returns LiveData that refreshes on change; the
 * other returns a plain list on the caller's thread.
 */
package com.lanmenix.depression.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lanmenix.depression.data.model.Statements;

import java.util.List;

@Dao
public interface StatementDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Statements> statements);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Statements entry);

    @Delete
    void delete(Statements entry);

    @Query("SELECT * from Statements")
    LiveData<List<Statements>> getAll();

    @Query("SELECT * from Statements")
    List<Statements> getStatementList();
}

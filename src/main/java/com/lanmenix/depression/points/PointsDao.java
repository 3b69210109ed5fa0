/*
 * Room DAO over the Points table: an insert replaces any row with the same dateId, one day's row
 * is found by a LIKE match on dateId, and range reads filter on the numeric date column.
 */
package com.lanmenix.depression.points;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface PointsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Points points);

    @Query("SELECT * from Points")
    LiveData<List<Points>> getAll();

    @Query("SELECT * from Points")
    List<Points> getPointsOnce();

    @Query("SELECT * from Points where dateId LIKE :currentDateTime")
    Points getPointsForDate(String currentDateTime);

    @Query("SELECT * from Points where date BETWEEN :startDate AND :endDate")
    LiveData<List<Points>> getPointsForDates(long startDate, long endDate);
}

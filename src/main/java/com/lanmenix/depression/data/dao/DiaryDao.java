package com.lanmenix.depression.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lanmenix.depression.data.model.CBTDiaryEntry;

import java.util.List;

@Dao
public interface DiaryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<CBTDiaryEntry> list);

    /**
     * REPLACE, so inserting an edited entry with the same id updates it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CBTDiaryEntry entry);

    @Delete
    void delete(CBTDiaryEntry entry);

    /**
     * Emits null while no entry has this id.
     */
    @Query("SELECT * from CBTDiaryEntry WHERE id = :diaryId")
    LiveData<CBTDiaryEntry> loadDiaryEntry(String diaryId);

    @Query("SELECT date from CBTDiaryEntry WHERE date BETWEEN :startDate AND :endDate")
    LiveData<List<Long>> getAllEntryDates(long startDate, long endDate);

    @Query("SELECT * from CBTDiaryEntry ORDER BY date DESC")
    LiveData<List<CBTDiaryEntry>> loadAllDiaryEntries();

    /**
     * Returns null when no entry has this id.
     */
    @Query("SELECT * from CBTDiaryEntry WHERE id = :diaryId")
    CBTDiaryEntry getDiaryEntry(String diaryId);
}

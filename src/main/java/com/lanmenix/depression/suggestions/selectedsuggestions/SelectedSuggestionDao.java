/*
 * Room access to SelectedSuggestion rows, the activities ticked for a diary entry. Inserts replace
 * any row with the same id. Deletion matches on diary id and activity text rather than on id.
 * Reads come either as LiveData that follows table changes or as a one-off list on the calling
 * thread.
 */
package com.lanmenix.depression.suggestions.selectedsuggestions;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;


import java.util.List;

@Dao
public interface SelectedSuggestionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<SelectedSuggestion> selectedSuggestions);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SelectedSuggestion selectedSuggestion);

    /**
     * Every row with both this diaryId and this text is removed, so duplicates of one activity on
     * one entry all go at once.
     */
    @Query("DELETE from SelectedSuggestion WHERE diaryId = :diaryId AND suggestion = :suggestion")
    void deleteForDiaryId(String diaryId, String suggestion);

    @Query("SELECT * from SelectedSuggestion WHERE diaryId = :diaryId")
    LiveData<List<SelectedSuggestion>> getAllForDiaryId(String diaryId);

    @Query("SELECT * from SelectedSuggestion WHERE diaryId = :diaryId")
    List<SelectedSuggestion> getAllForDiaryIdOnce(String diaryId);
}

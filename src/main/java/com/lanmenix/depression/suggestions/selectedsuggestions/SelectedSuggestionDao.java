package com.lanmenix.depression.suggestions.selectedsuggestions;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;


import java.util.List;

@Dao
public interface SelectedSuggestionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<SelectedSuggestion> selectedSuggestions);
}

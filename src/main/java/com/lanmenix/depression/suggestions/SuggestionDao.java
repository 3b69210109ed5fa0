package com.lanmenix.depression.suggestions;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;


import java.util.List;

@Dao
public interface SuggestionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Suggestion> suggestions);
}

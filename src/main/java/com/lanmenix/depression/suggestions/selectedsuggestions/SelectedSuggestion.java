package com.lanmenix.depression.suggestions.selectedsuggestions;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A suggestion done as part of the diary entry with id diaryId.
 */
@Entity(tableName = "SelectedSuggestion")
public class SelectedSuggestion {

    @PrimaryKey
    @NonNull
    public String id;

    public String diaryId;

    public String suggestion;

}

/*
 * Room row of the Suggestion table, keyed by id; custom is stored as 1 or 0.
 */
package com.lanmenix.depression.suggestions;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "Suggestion")
public class Suggestion {

    @PrimaryKey
    @NonNull
    public String id;

    public String suggestion;

    public int points;

    public boolean custom;

    public String language;

}

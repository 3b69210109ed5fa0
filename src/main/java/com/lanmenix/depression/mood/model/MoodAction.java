/*
 * Room row for one mood action, keyed by id; custom is set true for actions the user types in.
 */
package com.lanmenix.depression.mood.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "MoodAction")
public class MoodAction {

    @PrimaryKey
    @NonNull
    public String id;

    public String moodAction;

    public boolean custom;

    public String language;

}

/*
 * Room row linking one mood action name to a moment, read back as the actions done at that time.
 */
package com.lanmenix.depression.mood.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "SelectedMoodAction")
public class SelectedMoodAction {

    @PrimaryKey
    @NonNull
    public String id;

    public String date;

    public long dateInMillis;

    public String moodAction;

}

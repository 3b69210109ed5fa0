package com.lanmenix.depression.mood.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One rating of one mood at one time. date and time are display text; dateInMillis is the
 * timestamp that queries use.
 */
@Entity(tableName = "MoodLog")
public class MoodLog {

    @PrimaryKey
    @NonNull
    public String dateId;

    public String date;

    public long dateInMillis;

    public String time;

    public String comment;

    public String mood;

    public int moodDx;

}

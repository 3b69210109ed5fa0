package com.lanmenix.depression.mood.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A mood that can be rated, with the labels shown at the two ends of its rating scale.
 */
@Entity(tableName = "Mood")
public class Mood {

    @PrimaryKey
    @NonNull
    public String id;

    public String mood;

    public String startLabel;

    public String endLabel;

    public String language;

}

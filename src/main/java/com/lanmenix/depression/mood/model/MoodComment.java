/*
 * Room row for one comment text, keyed by id; the mood log looks comments up by day start.
 */
package com.lanmenix.depression.mood.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "MoodComment")
public class MoodComment {

    @PrimaryKey
    @NonNull
    public String id;

    public long dateInMillis;

    public String comment;

}

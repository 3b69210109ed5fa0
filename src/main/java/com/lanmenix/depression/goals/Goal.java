/*
 * Room entity for one goal: its text, its time in milliseconds and its completion flag, keyed by a
 * string id.
 */
package com.lanmenix.depression.goals;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "Goal")
public class Goal {

    @PrimaryKey
    @NonNull
    public String id;

    public String goal;

    public long dateInMillis;

    public boolean isCompleted;

}

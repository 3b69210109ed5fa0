package com.lanmenix.depression.points;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

// This table will keep track of points earned for each day, for each activity completed.
@Entity
public class Points {
   /**
    * dateId is the only key, so a second row for the same day replaces the first.
    */
   @PrimaryKey
    @NonNull
    public String dateId;
    public long date;
    public int activityPoints;
}

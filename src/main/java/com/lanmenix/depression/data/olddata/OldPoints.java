/*
 * Room entity for the points table, storing a score both as a number and as text; a zero id is
 * auto-assigned.
 */
package com.lanmenix.depression.data.olddata;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "points")
    public class OldPoints {

        @PrimaryKey(autoGenerate = true)
        public long id;

        public long dateInMillis;

        public String date;

        public int points;

        public String pointsText;
    }

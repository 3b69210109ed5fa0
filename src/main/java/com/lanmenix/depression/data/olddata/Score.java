/*
 * Room entity for the scores table, pairing a score with a long date and an auto-assigned id.
 */
package com.lanmenix.depression.data.olddata;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "scores")
public class Score {

    @PrimaryKey(autoGenerate = true)
    public long id;

    public int score;

    public long dateInMillis;


}

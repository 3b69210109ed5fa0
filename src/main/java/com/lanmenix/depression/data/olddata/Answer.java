/*
 * Room entity for the answers table; an id left at 0 on insert is assigned by SQLite.
 */
package com.lanmenix.depression.data.olddata;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "answers")
public class Answer {

    @PrimaryKey(autoGenerate = true)
    public long id;

    public int userID;

    public long date_in_millis;

    public int questionID;

    public int answer;
}

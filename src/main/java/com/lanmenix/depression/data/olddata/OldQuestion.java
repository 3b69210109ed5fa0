/*
 * Room entity for the questions table, with an int id that is auto-assigned when left at 0.
 */
package com.lanmenix.depression.data.olddata;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "questions")
public class OldQuestion {

    @PrimaryKey(autoGenerate = true)
    public int id;

    public int keyed;

    public String question;

    public int scaleId;

}

/*
 * Room entity for the Emotion table, keyed by a non-null string id; the isChecked selection flag
 * is stored as a column too.
 */
package com.lanmenix.depression.data.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "Emotion")
public class Emotion {

    @PrimaryKey
    @NonNull
    public String id;

    public String category;

    public String emotion;

    public String intensity;

    public String language;

    public boolean custom;

    public boolean isChecked;
}

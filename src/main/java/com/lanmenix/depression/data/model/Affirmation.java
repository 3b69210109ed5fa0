/*
 * Room entity for the Affirmation table, keyed by a non-null string id, with a flag marking
 * user-made entries.
 */
package com.lanmenix.depression.data.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "Affirmation")
public class Affirmation {

    @PrimaryKey
    @NonNull
    public String id;

    public String affirmation;

    public String language;

    public String title;

    public String definition;

    public boolean custom;


}

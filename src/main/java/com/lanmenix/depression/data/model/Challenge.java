/*
 * Room entity for the Challenge table, keyed by a non-null string id, linking challenge text to a
 * belief id and problem type.
 */
package com.lanmenix.depression.data.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "Challenge")
public class Challenge {

    @PrimaryKey
    @NonNull
    public String id;

    public String challenge;

    public String belief;

    public String beliefId;

    public String language;

    public String problemType;

    public boolean custom;

}

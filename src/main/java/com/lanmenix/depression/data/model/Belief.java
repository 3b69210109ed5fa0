/*
 * Room entity for the Belief table, keyed by a non-null string id; its sequence and checked flag
 * are stored alongside the belief text.
 */
package com.lanmenix.depression.data.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "Belief")
public class Belief {

    @PrimaryKey
    @NonNull
    public String id;

    public String belief;

    public String language;

    public String defaultBelief;

    public String defaultDefinition;

    public int sequence;

    public String definition;

    public boolean custom;

    public String articleTitle;

    public boolean beliefIsChecked;

    /**
     * String conversion yields only the belief text, or null when it is unset, rather than the
     * default object description.
     */
    @Override
    public String toString() {
        return belief;
    }

}

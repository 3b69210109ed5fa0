/*
 * Room entity for the diaryEmotion table; each row ties one emotion string to a diary id under its
 * own string key.
 */
package com.lanmenix.depression.data.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "diaryEmotion")
public class SelectedEmotion {

    @PrimaryKey
    @NonNull
    public String id;

    public String diaryId;

    public String emotion;

}

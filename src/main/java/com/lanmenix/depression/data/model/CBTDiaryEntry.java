/*
 * Room entity for the diary table, keyed by a non-null string id, holding one diary entry's text,
 * numeric ratings and belief references in flat columns.
 */
package com.lanmenix.depression.data.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "diary")
public class CBTDiaryEntry {

    @PrimaryKey @NonNull

    public String id;

    public long date;

    public String title;

    public String challenge;

    public String event;

    public String thoughts;

    public String emotionList;

    public String sudsStart;

    public String sudsEnd;

    public int sudsStartPosition;

    public int sudsEndPosition;

    /**
     * Beliefs occupy six fixed numbered columns rather than a related table, so one entry stores
     * at most six belief ids and six belief texts.
     */
    public String beliefId1;

    public String beliefId2;

    public String beliefId3;

    public String beliefId4;

    public String beliefId5;

    public String beliefId6;

    public int flagDiary;

    public String problemType;

    public String irrationalBeliefIntensity;

    public String rationalBeliefIntensity;

    public String belief1;

    public String belief2;

    public String belief3;

    public String belief4;

    public String belief5;

    public String belief6;

    public String comments;

}

/*
 * Room entity for one preference row keyed by the non-null id, with string, boolean, integer and
 * long values.
 */
package com.lanmenix.depression.prefs;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Pref {
    @PrimaryKey
    @NonNull
    public String id;
    public String type;
    public String prefKey;
    public String prefString;
    public boolean prefBoolean;
    public int prefInteger;
    public long prefLong;
}

package com.lanmenix.depression.data.model;

/**
 * Plain data holder with public fields; fields that are never set keep Java defaults (null, 0,
 * false).
 */
public class Pref {
    public String id;
    public String type;
    public String prefKey;

    //data stored in dedicated fields dependent upon data type
    public String prefString;
    public long prefLong;
    public boolean prefBoolean;
    public int prefInteger;
}

/*
 * One day's record: key, timestamp, two texts, rating and a creation flag.
 */
package com.lanmenix.depression.summary;

public class Summary {

    public String dateId;
    public long date_in_millis;
    public String pleased_text;
    public String improve_text;
    public int day_rating;
    public boolean user_created;
}

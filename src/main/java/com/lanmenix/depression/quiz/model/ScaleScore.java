/*
 * Score saved for one scale on one date, with a suicidal flag and an accuracy value stored under
 * the key ac.
 */
package com.lanmenix.depression.quiz.model;

import com.google.firebase.database.PropertyName;

public class ScaleScore {
    @PropertyName("id")
    public String id;
    public String scale_id;
    public String date_id;
    public long date_in_millis;
    @PropertyName("sc")
    public int score;
    public boolean suicidal;
    @PropertyName("ac")
    public int accuracy; }

/*
 * Database model of one scale: its name, language, question count and question ids or keys, stored
 * under short keys, with unknown keys ignored.
 */
package com.lanmenix.depression.quiz.model;

import com.google.firebase.database.IgnoreExtraProperties;
import com.google.firebase.database.PropertyName;

import java.util.ArrayList;

@IgnoreExtraProperties
public class Scale {
    public String scale_id;
    @PropertyName("n")
    public String scale_name;
    public String language;
    @PropertyName("qc")
    public int scale_question_count;
    public ArrayList<String> question_ids;
    @PropertyName("tt")
    public String trait_title;
    @PropertyName("ql")
    public String[] questions;

    /**
     * The no-argument constructor lets Firebase create instances when reading.
     */
    public Scale() {}
}

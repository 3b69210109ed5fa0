/*
 * Database model of one scale's result: the score with its low and high bounds, texts for the low,
 * average and high outcomes, a description, and optional article and app links, plus three
 * booleans tied to the low, average and high bands. @PropertyName maps each annotated field to a
 * short key, and @IgnoreExtraProperties drops unknown keys when reading. none_text and severe_text
 * carry no annotation, so they keep their field names as keys.
 */
package com.lanmenix.depression.quiz.model;

import com.google.firebase.database.IgnoreExtraProperties;
import com.google.firebase.database.PropertyName;

@IgnoreExtraProperties
public class Result {
    @PropertyName("id")
    public String id;
    @PropertyName("sn")
    public String scale_name;
    @PropertyName("sc")
    public int score;
    @PropertyName("sl")
    public int score_low;
    @PropertyName("sh")
    public int score_high;
    @PropertyName("apla")
    public boolean app_link_average;
    @PropertyName("aplh")
    public boolean app_link_high;
    @PropertyName("apll")
    public boolean app_link_low;
    @PropertyName("apl")
    public String app_link;

    @PropertyName("h")
    public String high_text;
    @PropertyName("l")
    public String low_text;
    @PropertyName("a")
    public String average_text;
    @PropertyName("ds")
    public String description;
    @PropertyName("tt")
    public String trait_title;
    @PropertyName("atl")
    public String article_title_low;
    @PropertyName("ath")
    public String article_title_high;
    @PropertyName("all")
    public String article_link_low;
    @PropertyName("alh")
    public String article_link_high;
    @PropertyName("apt")
    public String app_title;

    public String language;
    @PropertyName("sid")
    public String scale_id;
    @PropertyName("qc")
    public int question_count;

    public String none_text;
    public String severe_text;
}

/*
 * Plain data holder for one diary example. Gson fills it from the examples asset, and rating saves
 * send copies that hold only the id and the rating.
 */
package com.lanmenix.depression.info.diaryexamples;

public class DiaryExample {
    /**
     * Compared ignoring case when an example is looked up.
     */
    public String id;

    /** Rating the user gave this example, shown in the rating bar.
     */
    public float rating;

    public String description;

    public String comments;

    public String explanation;

    public String thoughts;

    public String title;

    public String belief1;
    public String belief2;
    public String belief3;
    public String emotions;
    public String challenge;
    public String irrationalBeliefIntensity;
    public String rationalBeliefIntensity;
    public String sudsStart;
    public String sudsEnd;
}

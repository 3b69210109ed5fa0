/*
 * Plain holder for a quiz's metadata, its scale and question counts, and the ids of its scales.
 */
package com.lanmenix.depression.quiz.model;

import java.util.ArrayList;

public class Quiz {

    public String id;
    public String language;
    public String test_name;
    public String info;
    public int scale_count;
    public int question_count;
    public String[] scales;
    public ArrayList<String> scale_ids;

}

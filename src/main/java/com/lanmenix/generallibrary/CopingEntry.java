/*
 * Holds one coping-diary record in public fields with no methods: an id, a date, three rating
 * lists, three int ratings and text fields.
 */
package com.lanmenix.generallibrary;

import java.util.ArrayList;

public class CopingEntry {
    public long id;
    public ArrayList<Integer> ratingPrior;
    public ArrayList<Integer> ratingAfter;
    public ArrayList<Integer> ratingHelpful;
    public long date;
    public String copingTools;
    public int prior;
    public int after;
    public int helpful;
    public String otherString;
    public String tool;
    public int otherInt;
}

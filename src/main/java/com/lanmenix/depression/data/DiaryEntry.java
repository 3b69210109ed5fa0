/*
 * A plain mutable holder for one diary record. It has a numeric id and date plus free-text fields,
 * and it does no validation.
 */
package com.lanmenix.depression.data;

public class DiaryEntry {
    public long id;
    public long date;
    public String emotions;
    public String intensity;
    public String event;
    public String thoughts;
    public String challenge;
    public String beliefintensity;
    public String rationalbeliefintensity;
    public String notes;
    public String irrationalbelief1;
    public String irrationalbelief2;
    public String irrationalbelief3;
    public String rationalbelief1;
    public String rationalbelief2;
    public String rationalbelief3;

    /**
     * The empty constructor leaves every String null and both longs and otherInt at zero, so
     * callers fill the fields directly after construction.
     */
    public String otherString;
    public int otherInt;

    // Constructors
    public DiaryEntry(){

    }
}

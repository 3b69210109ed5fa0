package com.lanmenix.depression.calendar;

/**
 * One cell of a month grid. Cells before the first day of the month have an empty day and a 0
 * date.
 */
public class CalendarHolder {
    /**
     * The day of month as shown, "" for a leading empty cell.
     */
    public String day;
    /**
     * The start of the cell's day.
     */
    public long dateInMillis;
    /**
     * Activity points stored for the day.
     */
    public int points;
    public boolean isToday;
}

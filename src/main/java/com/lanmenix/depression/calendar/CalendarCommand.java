package com.lanmenix.depression.calendar;

/**
 * A tap on a day of the month grid, with the day's cell and its adapter position at bind time.
 */
public class CalendarCommand {
    public final CalendarHolder calendarHolder;
    public final int position;
    public final Command command;

    public CalendarCommand(final CalendarHolder calendarHolder, final int position, final Command command) {
        this.calendarHolder = calendarHolder;
        this.position = position;
        this.command = command;
    }

    public enum Command {
        VIEW
    }
}

package com.lanmenix.depression.utilities;

import android.text.format.DateFormat;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Date helpers on millisecond times, in the default time zone.
 */
public class DateTransform {

    /**
     * Midnight at the start of the day that holds the given time.
     */
    public static long getStartOfDay(final long dateInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateInMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * The last millisecond of the day that holds the given time.
     */
    public static long getEndOfDay(final long dateInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateInMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }

    public static long getStartOfDayMillis(final long dateInMillis) {
        return getStartOfDay(dateInMillis);
    }

    public static long getCurrentDateInMillis() {
        return Calendar.getInstance().getTimeInMillis();
    }

    /**
     * Shows the date as, for example, "Monday, March 4, 2024".
     */
    public static void setDateDescription(final long dateInMillis, final TextView textView) {
        textView.setText(DateFormat.format("EEEE, MMMM d, yyyy", dateInMillis));
    }

    /**
     * Sets the calendar to midnight on the first of its month, then moves it monthChange months.
     */
    public static void moveToStartOfMonth(final Calendar calendar, final int monthChange) {
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.MONTH, monthChange);
    }

    public static int getDayOfMonthFromMillis(final long dateInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateInMillis);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }
}

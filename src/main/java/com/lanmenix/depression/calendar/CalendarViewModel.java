package com.lanmenix.depression.calendar;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.lanmenix.depression.CBTAppLock;
import com.lanmenix.depression.data.repository.PointsRepository;
import com.lanmenix.depression.utilities.DateTransform;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Builds month grids: the day labels of a month, and the cells of a month with the points stored
 * for each day.
 */
public class CalendarViewModel extends AndroidViewModel {
    private final PointsRepository mPointsRepository;

    public CalendarViewModel(@NonNull Application application) {
        super(application);
        mPointsRepository = ((CBTAppLock) application).getPointsRepository();
    }

    /**
     * The cells of the month that holds calendarMillis, with the points of each day. It updates
     * whenever the points of that month change.
     */
    public LiveData<List<CalendarHolder>> getAllPointsDates(final long calendarMillis) {
        final long startOfMonth = getStartOfMonth(calendarMillis);
        Calendar endOfMonth = Calendar.getInstance();
        endOfMonth.setTimeInMillis(startOfMonth);
        endOfMonth.add(Calendar.MONTH, 1);
        return Transformations.map(
                mPointsRepository.getPointsForDates(startOfMonth, endOfMonth.getTimeInMillis() - 1),
                points -> createCalendarHolders(startOfMonth, points, point -> point.date,
                        (sum, point) -> sum + point.activityPoints));
    }

    /**
     * The labels of a month grid: one "" for each weekday before the first of the month (weeks
     * start on the locale's first day), then "1" to the last day of the month.
     */
    public ArrayList<String> createArrayOfDatesForMonth(final long startOfMonthMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startOfMonthMillis);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int emptyDays = (calendar.get(Calendar.DAY_OF_WEEK) - calendar.getFirstDayOfWeek() + 7) % 7;
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        ArrayList<String> dates = new ArrayList<>();
        for (int i = 0; i < emptyDays; i++) {
            dates.add("");
        }
        for (int day = 1; day <= daysInMonth; day++) {
            dates.add(String.valueOf(day));
        }
        return dates;
    }

    /**
     * The date of an item shown on a month grid.
     */
    public interface DateOf<T> {
        long dateOf(T item);
    }

    /**
     * A day's points once one more item of that day is counted.
     */
    public interface AddPoints<T> {
        int add(int points, T item);
    }

    /**
     * The cells of the month that starts at startOfMonth (midnight of its first day); each day's
     * points are built with addPoints from the items dated on that day, in list order.
     */
    public <T> List<CalendarHolder> createCalendarHolders(final long startOfMonth, final List<T> items,
                                                          final DateOf<T> dateOf, final AddPoints<T> addPoints) {
        long today = DateTransform.getStartOfDay(Calendar.getInstance().getTimeInMillis());
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(startOfMonth);

        List<CalendarHolder> holders = new ArrayList<>();
        for (String label : createArrayOfDatesForMonth(startOfMonth)) {
            CalendarHolder holder = new CalendarHolder();
            holder.day = label;
            if (!label.isEmpty()) {
                day.set(Calendar.DAY_OF_MONTH, Integer.parseInt(label));
                holder.dateInMillis = day.getTimeInMillis();
                holder.isToday = holder.dateInMillis == today;
                if (items != null) {
                    for (T item : items) {
                        if (DateTransform.getStartOfDay(dateOf.dateOf(item)) == holder.dateInMillis) {
                            holder.points = addPoints.add(holder.points, item);
                        }
                    }
                }
            }
            holders.add(holder);
        }
        return holders;
    }

    private static long getStartOfMonth(final long dateInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(DateTransform.getStartOfDay(dateInMillis));
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis();
    }
}

/*
 * Checks CalendarViewModel's month grid under Robolectric with the default time zone pinned to
 * Berlin and the default locale to US, both restored after each test. One test reads the plain day
 * labels and their leading blanks in two locales. Another inserts points just inside and just
 * outside March 2024 through the app's points repository, then waits on the grid LiveData until
 * the last day shows points. The third checks the today flag against the current date; the seeded
 * database is awaited before each test and closed after it.
 */
package com.lanmenix.depression.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import androidx.lifecycle.LiveData;

import com.lanmenix.depression.CBTAppLock;
import com.lanmenix.depression.TestSupport;
import com.lanmenix.depression.points.Points;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/** The month grid: leading blanks, day labels, and points stored for days of that month only. */
@RunWith(RobolectricTestRunner.class)
public class CalendarViewModelTest {
    /**
     * One zone serves as the default, for building instants and for today's date, so day
     * boundaries agree between the test and the view model.
     */
    private static final ZoneId BERLIN = ZoneId.of("Europe/Berlin");
    /**
     * The zone and locale are JVM-wide defaults the tests change; they are saved here so tearDown
     * can put them back for later tests in the same JVM.
     */
    private TimeZone mSavedZone;
    private Locale mSavedLocale;
    private CBTAppLock mApp;
    private CalendarViewModel mViewModel;

    @Before
    public void setUp() throws InterruptedException {
        mSavedZone = TimeZone.getDefault();
        mSavedLocale = Locale.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone(BERLIN));
        Locale.setDefault(Locale.US);
        mApp = (CBTAppLock) RuntimeEnvironment.getApplication();
        mViewModel = new CalendarViewModel(mApp);
        TestSupport.awaitSeeded(mApp.getDatabase());
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.closeDatabase();
        TimeZone.setDefault(mSavedZone);
        Locale.setDefault(mSavedLocale);
    }

    private static long millis(int year, int month, int day, int hour, int minute, int second, int milli) {
        // Turns a Berlin wall-clock time into epoch millis; milli is scaled to nanoseconds, so
        // 23:59:59 with 999 is the last millisecond of that day.
        return ZonedDateTime.of(year, month, day, hour, minute, second, milli * 1_000_000, BERLIN)
                .toInstant().toEpochMilli();
    }

    private static Points points(String dateId, long date, int activityPoints) {
        // Only the id, time and activity points are set; the other fields keep their defaults.
        Points points = new Points();
        points.dateId = dateId;
        points.date = date;
        points.activityPoints = activityPoints;
        return points;
    }

    @Test
    public void leadingBlanksFollowTheLocalesFirstWeekday() {
        // 1 September 2024 is a Sunday; September has 30 days.
        long midSeptember = millis(2024, 9, 17, 22, 0, 0, 0);

        // US weeks start on Sunday, the weekday of the 1st, so no blank comes first and the list
        // holds just the 30 labels.
        List<String> us = mViewModel.createArrayOfDatesForMonth(midSeptember);
        assertEquals(30, us.size());
        assertEquals("1", us.get(0));
        assertEquals("30", us.get(29));

        // German weeks start on Monday, so a Sunday 1st needs six blanks: 6 + 30 gives 36 entries,
        // with "30" last at index 35.
        Locale.setDefault(Locale.GERMANY);
        List<String> german = mViewModel.createArrayOfDatesForMonth(midSeptember);
        assertEquals(36, german.size());
        assertEquals(Arrays.asList("", "", "", "", "", "", "1"), german.subList(0, 7));
        assertEquals("30", german.get(35));
    }

    @Test
    public void storedPointsMarkTheirDaysWithinTheMonthBoundsOnly() throws InterruptedException {
        // March 2024 starts on a Friday (5 blanks in a US week) and ends on a 23-hour DST day.
        LiveData<List<CalendarHolder>> grid = mViewModel.getAllPointsDates(millis(2024, 3, 14, 12, 0, 0, 0));
        // 36 cells before any insert, 5 blanks plus 31 days; the always-true condition just takes
        // the first emission.
        assertEquals(36, TestSupport.await(grid, cells -> true).size());

        // The first and last millisecond of March must count, while the rows a millisecond before
        // and after must not; their large values would show in the sum.
        mApp.getPointsRepository().insert(points("first", millis(2024, 3, 1, 0, 0, 0, 0), 3));
        mApp.getPointsRepository().insert(points("last", millis(2024, 3, 31, 23, 59, 59, 999), 4));
        mApp.getPointsRepository().insert(points("before", millis(2024, 2, 29, 23, 59, 59, 999), 50));
        mApp.getPointsRepository().insert(points("after", millis(2024, 4, 1, 0, 0, 0, 0), 60));
        // Waiting for the last cell to get points means the inserts have reached the grid.
        List<CalendarHolder> cells = TestSupport.await(grid, list -> list.get(35).points > 0);

        assertEquals(36, cells.size());
        for (int i = 0; i < 5; i++) {
            assertEquals("", cells.get(i).day);
            assertEquals(0, cells.get(i).points);
        }
        assertEquals("1", cells.get(5).day);
        assertEquals(millis(2024, 3, 1, 0, 0, 0, 0), cells.get(5).dateInMillis);
        assertEquals(3, cells.get(5).points);
        assertEquals("31", cells.get(35).day);
        // The 31st's cell time is its local midnight, and its points include the row at
        // 23:59:59.999 of that same day.
        assertEquals(millis(2024, 3, 31, 0, 0, 0, 0), cells.get(35).dateInMillis);
        assertEquals(4, cells.get(35).points);
        // 3 + 4 = 7, so nothing from 29 February or 1 April leaks into the month.
        assertEquals(7, cells.stream().mapToInt(cell -> cell.points).sum());
        assertFalse(cells.stream().anyMatch(cell -> cell.isToday));
    }

    @Test
    public void onlyTodaysCellIsMarkedToday() throws InterruptedException {
        List<CalendarHolder> cells = TestSupport.await(mViewModel.getAllPointsDates(System.currentTimeMillis()), list -> true);

        // Today's day number is computed in Berlin, the zone set as default for the view model.
        String today = String.valueOf(LocalDate.now(BERLIN).getDayOfMonth());
        // Exactly one cell carries the flag, and it is the one labelled with today's day number.
        assertEquals(1, cells.stream().filter(cell -> cell.isToday).count());
        assertTrue(cells.stream().anyMatch(cell -> cell.isToday && cell.day.equals(today)));
    }
}

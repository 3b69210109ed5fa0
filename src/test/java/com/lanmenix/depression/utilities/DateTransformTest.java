package com.lanmenix.depression.utilities;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.TimeZone;

/** Day bounds in the default time zone, across a month end that is also a 23-hour DST day. */
@RunWith(RobolectricTestRunner.class)
public class DateTransformTest {
    private static final ZoneId BERLIN = ZoneId.of("Europe/Berlin");
    private TimeZone mSavedZone;

    @Before
    public void pinZone() {
        mSavedZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone(BERLIN));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(mSavedZone);
    }

    private static long millis(int month, int day, int hour, int minute, int second, int milli) {
        return ZonedDateTime.of(2024, month, day, hour, minute, second, milli * 1_000_000, BERLIN)
                .toInstant().toEpochMilli();
    }

    @Test
    public void lastMillisecondOfMonthAndMidnightOfTheFirstStayInTheirOwnDays() {
        // 31 March 2024 is the day the clocks go forward in Berlin: it lasts 23 hours.
        long lastOfMarch = millis(3, 31, 23, 59, 59, 999);
        long firstOfApril = millis(4, 1, 0, 0, 0, 0);

        assertEquals(millis(3, 31, 0, 0, 0, 0), DateTransform.getStartOfDay(lastOfMarch));
        assertEquals(lastOfMarch, DateTransform.getEndOfDay(lastOfMarch));
        assertEquals(firstOfApril, DateTransform.getStartOfDay(firstOfApril));
        assertEquals(firstOfApril, DateTransform.getStartOfDayMillis(firstOfApril));
        assertEquals(millis(4, 1, 23, 59, 59, 999), DateTransform.getEndOfDay(firstOfApril));

        assertEquals(31, DateTransform.getDayOfMonthFromMillis(lastOfMarch));
        assertEquals(1, DateTransform.getDayOfMonthFromMillis(firstOfApril));
    }
}

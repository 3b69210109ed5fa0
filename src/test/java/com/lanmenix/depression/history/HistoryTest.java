/*
 * Drives the diary history screens of the main activity under Robolectric: the list, one opened
 * entry, and the calendar of entry days. Entries are made through the real diary pager by
 * saveEntry. It dates each entry on a chosen day of last month and saves it, which lands on the
 * history list. Tests then read the list through rowTitles and open rows with openEntry, which
 * waits for the entry dialog to fill in. Database effects are checked with SQL counts on the
 * CBTDiaryEntry table. The database is closed after every test.
 */
package com.lanmenix.depression.history;

import static com.lanmenix.depression.TestSupport.await;
import static com.lanmenix.depression.TestSupport.count;
import static com.lanmenix.depression.TestSupport.dialog;
import static com.lanmenix.depression.TestSupport.idle;
import static com.lanmenix.depression.TestSupport.screen;
import static com.lanmenix.depression.TestSupport.startMain;
import static com.lanmenix.depression.TestSupport.tap;
import static com.lanmenix.depression.TestSupport.tapDrawerItem;
import static com.lanmenix.depression.TestSupport.text;
import static com.lanmenix.depression.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.CBTAppLock;
import com.lanmenix.depression.R;
import com.lanmenix.depression.TestSupport;
import com.lanmenix.depression.activities.MainActivity;
import com.lanmenix.depression.data.DiaryDatabase;
import com.lanmenix.depression.data.model.CBTDiaryEntry;
import com.lanmenix.depression.history.historylist.HistoryListFragment;
import com.lanmenix.depression.history.search.HistoryCalendarDialogFragment;
import com.lanmenix.depression.utilities.DatePickerDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Diary history: the list, one entry with edit, share and delete, and the calendar of entry days. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * Cast to the app's own application class so tests can reach its database and history
     * repository.
     */
    private final CBTAppLock app = (CBTAppLock) RuntimeEnvironment.getApplication();

    /**
     * Runs after every test, passed or failed, so the database is closed even when an assertion
     * throws.
     */
    @After
    public void tearDown() throws Exception {
        TestSupport.closeDatabase();
    }

    @Test
    public void theListShowsEntriesNewestFirstAndARowOpensTheEntry() {
        MainActivity activity = startMain();
        saveThreeEntriesOnTwoDays(activity);

        tapDrawerItem(activity, R.id.nav_diary_history);
        // Newest first: both day 2 entries come before First, and Late, saved after Early on the
        // same day, is listed above it.
        assertEquals(List.of("Late", "Early", "First"), loadedRowTitles(activity));

        // Position 1 in the newest-first list is Early; its fields must include the event text
        // saveEntry typed.
        View entry = openEntry(activity, 1);
        assertEquals("Early", text(entry, R.id.title_text));
        assertTrue(fieldsText(entry).contains("event Early"));
    }

    @Test
    public void shareSendsTheEntryText() {
        MainActivity activity = startMain();
        saveEntry(activity, "Walk", 1);

        tap(openEntry(activity, 0), R.id.btn_share);
        // Share starts a chooser, which wraps the actual send intent in its EXTRA_INTENT extra.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text must carry both the title and the event field; the text itself is the
        // failure message.
        assertTrue(text, text.contains("Walk") && text.contains("event Walk"));
    }

    @Test
    public void deleteRemovesTheEntryOnlyWhenConfirmed() {
        MainActivity activity = startMain();
        saveEntry(activity, "Walk", 1);
        DiaryDatabase db = app.getDatabase();
        View entry = openEntry(activity, 0);
        tap(entry, R.id.btn_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // A delete would be queued on the repository's one thread: a later write there lands after it.
        CBTDiaryEntry marker = new CBTDiaryEntry();
        marker.id = "marker";
        app.getHistoryRepository().insert(marker);
        await(() -> count(db, "SELECT COUNT(*) FROM CBTDiaryEntry WHERE id = ?", marker.id) == 1);
        // Walk still stored after the marker landed shows the cancel queued no delete.
        assertEquals(1, count(db, "SELECT COUNT(*) FROM CBTDiaryEntry WHERE title = ?", "Walk"));
        // Removes the marker so only the test's own entry is left for the confirmed delete and the
        // empty-view wait below.
        app.getHistoryRepository().delete(marker);

        tap(entry, R.id.btn_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The positive button confirms, and the entry is then removed from the table.
        await(() -> count(db, "SELECT COUNT(*) FROM CBTDiaryEntry WHERE title = ?", "Walk") == 0);
        View emptyView = screen(activity).requireView().findViewById(R.id.empty_view);
        await(() -> {
            idle();
            // With its only entry gone the history screen shows its empty view.
            return emptyView.getVisibility() == View.VISIBLE;
        });
    }

    @Test
    public void theCalendarMarksEntryDaysAndATapListsThatDayOnly() {
        MainActivity activity = startMain();
        saveThreeEntriesOnTwoDays(activity);
        tapDrawerItem(activity, R.id.nav_diary_history);

        tap(screen(activity).requireView(), R.id.calendar);
        View calendar = dialog(activity, HistoryCalendarDialogFragment.class).requireView();
        tap(calendar, R.id.previous); // the entries are dated last month
        RecyclerView days = calendar.findViewById(R.id.list);
        await(() -> {
            idle();
            // Each retry lays the day grid out again so newly bound cells are read.
            layout(days);
            // More than 28 cells means the month's days are laid out; day 1 then shows one entry
            // and day 2 shows two.
            return days.getChildCount() > 28 && text(dayCell(days, 1), R.id.points_text).equals("1")
                    && text(dayCell(days, 2), R.id.points_text).equals("2");
        });
        // A day without entries shows an empty points text, not a zero.
        assertEquals("", text(dayCell(days, 3), R.id.points_text));

        dayCell(days, 2).performClick();
        idle();
        // Tapping a day returns to the history list, narrowed to that day's two entries, newest
        // first.
        assertTrue(screen(activity) instanceof HistoryListFragment);
        assertEquals(List.of("Late", "Early"), loadedRowTitles(activity));
    }

    /** "First" on day 1 of last month, then "Early" and "Late" on day 2. */
    private void saveThreeEntriesOnTwoDays(MainActivity activity) {
        // Saved one by one in this order, so Late is the most recent entry on day 2.
        saveEntry(activity, "First", 1);
        saveEntry(activity, "Early", 2);
        saveEntry(activity, "Late", 2);
    }

    /**
     * Writes an entry in the diary pager, dates it on the given day of last month with the page's
     * date picker, and saves it, which opens the history list.
     */
    private void saveEntry(MainActivity activity, String title, int dayOfLastMonth) {
        // Waits for the seeded database before the diary pager is opened.
        TestSupport.awaitSeeded(app.getDatabase());
        tapDrawerItem(activity, R.id.nav_diary_entry);
        View pager = screen(activity).requireView();
        await(() -> {
            idle();
            // A filled date display is taken as the pager being ready for input.
            return text(pager, R.id.date_display).length() > 0;
        });
        ((EditText) pager.findViewById(R.id.title)).setText(title);
        ((EditText) pager.findViewById(R.id.event)).setText("event " + title);

        tap(pager, R.id.calendar);
        Calendar day = Calendar.getInstance();
        // Example: on the 15th of a month this moves to the 15th of last month, then sets the day
        // of month to the given 1 or 2.
        day.add(Calendar.MONTH, -1);
        day.set(Calendar.DAY_OF_MONTH, dayOfLastMonth);
        DatePickerDialog picker = (DatePickerDialog) dialog(activity, DatePickerDialogFragment.class).getDialog();
        // The month comes from day, and the day of month is the argument, which day already holds.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), dayOfLastMonth);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        tap(pager, R.id.btn_save);
        // Saving switches the screen to the history list.
        assertTrue(screen(activity) instanceof HistoryListFragment);
        // Window of one day either side of day's time: picked at noon on the 2nd, it runs from
        // noon on the 1st to noon on the 3rd, so the stored time of day need not match.
        long start = day.getTimeInMillis() - 86_400_000L;
        await(() -> count(app.getDatabase(), "SELECT COUNT(*) FROM CBTDiaryEntry WHERE title = ? AND event = ?"
                + " AND date BETWEEN ? AND ?", title, "event " + title, start, start + 2 * 86_400_000L) == 1);
    }

    /**
     * Taps the row at the given position of the shown history list once it lists the saved rows,
     * and returns the opened entry's view once it shows the entry loaded from the database.
     */
    private static View openEntry(MainActivity activity, int position) {
        // Waits until the list has a row at position, so getChildAt(position) below is not null.
        await(() -> {
            idle();
            return rowTitles(activity).size() > position;
        });
        RecyclerView list = screen(activity).requireView().findViewById(R.id.list);
        list.getChildAt(position).performClick();
        idle();
        View entry = dialog(activity, HistoryEntryViewDialogFragment.class).requireView();
        // The dialog fills its title only after loading the entry, so the returned view already
        // shows it.
        until(() -> !text(entry, R.id.title_text).isEmpty());
        return entry;
    }

    /** The titles of the shown history list once its load from the database has landed. */
    private static List<String> loadedRowTitles(MainActivity activity) {
        // Waits for a non-empty list, then reads it again for the result.
        until(() -> !rowTitles(activity).isEmpty());
        return rowTitles(activity);
    }

    private static List<String> rowTitles(MainActivity activity) {
        RecyclerView list = screen(activity).requireView().findViewById(R.id.list);
        // Laid out first so rows exist as child views.
        layout(list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(text(list.getChildAt(i), R.id.title_text));
        }
        return titles;
    }

    private static View dayCell(RecyclerView days, int dayOfMonth) {
        for (int i = 0; i < days.getChildCount(); i++) {
            // Returns the first cell whose day text is the number, such as "2" for day 2.
            if (text(days.getChildAt(i), R.id.day_text).equals(String.valueOf(dayOfMonth))) {
                return days.getChildAt(i);
            }
        }
        throw new AssertionError("no cell for day " + dayOfMonth);
    }

    /**
     * Joins the text of every child of the entry's field group, one per line; each child is cast
     * to TextView.
     */
    private static String fieldsText(View entry) {
        StringBuilder texts = new StringBuilder();
        ViewGroup fields = entry.findViewById(R.id.entry_fields);
        for (int i = 0; i < fields.getChildCount(); i++) {
            texts.append(((TextView) fields.getChildAt(i)).getText()).append('\n');
        }
        return texts.toString();
    }

    /**
     * Same fixed 1080 by 4000 exact size as the goal list, so a RecyclerView attaches and binds
     * its visible children.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }
}

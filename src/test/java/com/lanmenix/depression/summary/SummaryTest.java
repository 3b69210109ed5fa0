/*
 * Robolectric tests that drive MainActivity's summary screens with taps and dialogs, then check
 * the results both in the DiaryDatabase Summary table and on screen. Each test opens the summary
 * screen from the drawer and adds days from last month through addSummary: pick the date, wait for
 * the row, fill and rate it, save, and wait for the stored rating. The first test then follows
 * those summaries to the calendar dialog's day cells and to the red line the graph draws. The
 * second test checks that a date keeps one summary and that deleting it removes it. Helpers poll
 * with await and idle because the list, the calendar grid and the graph fill in asynchronously.
 */
package com.lanmenix.depression.summary;

import static com.lanmenix.depression.TestSupport.await;
import static com.lanmenix.depression.TestSupport.count;
import static com.lanmenix.depression.TestSupport.dialog;
import static com.lanmenix.depression.TestSupport.idle;
import static com.lanmenix.depression.TestSupport.row;
import static com.lanmenix.depression.TestSupport.screen;
import static com.lanmenix.depression.TestSupport.startMain;
import static com.lanmenix.depression.TestSupport.tap;
import static com.lanmenix.depression.TestSupport.tapDrawerItem;
import static com.lanmenix.depression.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.CBTAppLock;
import com.lanmenix.depression.R;
import com.lanmenix.depression.TestSupport;
import com.lanmenix.depression.activities.MainActivity;
import com.lanmenix.depression.data.DiaryDatabase;
import com.lanmenix.depression.summary.graph.SummaryGraphCalendarFragment;
import com.lanmenix.depression.summary.search.SummaryCalendarDialogFragment;
import com.lanmenix.depression.summary.summarylist.SummaryListFragment;
import com.lanmenix.depression.utilities.DatePickerDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** Daily summaries: stored and listed, marked on the summary calendar, plotted on the graph. */
@RunWith(RobolectricTestRunner.class)
public class SummaryTest {
    /**
     * The application gives each test the same DiaryDatabase that the screens write to, so count
     * queries see what the UI saved.
     */
    private final CBTAppLock app = (CBTAppLock) RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        // Runs after every test, including a failed one.
        TestSupport.closeDatabase();
    }

    @Test
    public void twoRatedSummariesAreStoredListedMarkedAndPlotted() {
        MainActivity activity = startMain();
        DiaryDatabase db = app.getDatabase();
        tapDrawerItem(activity, R.id.nav_summary);
        // Both days are in last month, so one tap on previous in the calendar or the graph brings
        // them into view.
        Calendar tenth = lastMonthDay(10);
        Calendar twentieth = lastMonthDay(20);
        addSummary(activity, db, tenth, "A long walk", "Sleep earlier", 4);
        addSummary(activity, db, twentieth, "Met a friend", "Less coffee", 2);
        // The query matches only if date, both texts and rating were stored together in one row;
        // the rating 4 comes back as count's result.
        assertEquals(4, count(db, "SELECT day_rating FROM Summary WHERE dateId = ? AND pleased_text = ? AND improve_text = ?",
                dateId(tenth), "A long walk", "Sleep earlier"));
        assertEquals(2, count(db, "SELECT day_rating FROM Summary WHERE dateId = ? AND pleased_text = ? AND improve_text = ?",
                dateId(twentieth), "Met a friend", "Less coffee"));
        // Two rows in the list, with the 20th above the 10th, so the list shows the later date
        // first.
        RecyclerView list = summaryList(activity, 2);
        assertEquals("Met a friend", text(row(list, 0), R.id.pleased_text));
        assertEquals("A long walk", text(row(list, 1), R.id.pleased_text));

        tap(screen(activity).requireView(), R.id.calendar);
        SummaryCalendarDialogFragment calendar = dialog(activity, SummaryCalendarDialogFragment.class);
        // The calendar dialog is expected to open on another month, so one step back is needed to
        // show the 10th and the 20th.
        tap(calendar.requireView(), R.id.previous);
        RecyclerView grid = calendar.requireView().findViewById(R.id.list);
        assertEquals("4", text(dayCell(grid, "10"), R.id.points_text));
        assertEquals("2", text(dayCell(grid, "20"), R.id.points_text));
        // The 15th has no summary, so its points text stays empty; dayCell accepts an empty cell
        // only for "15".
        assertEquals("", text(dayCell(grid, "15"), R.id.points_text));
        // Tapping a day cell narrows the list to that day, which leaves the one row for the 10th.
        dayCell(grid, "10").performClick();
        idle();
        list = summaryList(activity, 1);
        assertEquals("A long walk", text(row(list, 0), R.id.pleased_text));

        tap(screen(activity).requireView(), R.id.graph);
        assertTrue(screen(activity) instanceof SummaryGraphCalendarFragment);
        tap(screen(activity).requireView(), R.id.previous);
        ViewGroup holder = screen(activity).requireView().findViewById(R.id.graph_fragment);
        List<float[]> red = new ArrayList<>();
        // The month's summaries arrive after the view of the month before them is drawn; the
        // holder is empty until the first month's have arrived.
        await(() -> {
            idle();
            red.clear();
            View graph = holder.getChildAt(0);
            // A zero width means the view is not laid out yet, and Bitmap.createBitmap would throw
            // for a zero size.
            if (graph != null && graph.getWidth() > 0) {
                redLines(graph, red);
            }
            return !red.isEmpty();
        });
        // One red line from the 10th (rating 4) down to the 20th (rating 2).
        assertEquals(1, red.size());
        // Screen y grows downward, so the rating 4 on the 10th lies above the rating 2 on the
        // 20th: the line starts left of and higher than its end (x0 < x1, y0 < y1).
        assertTrue(red.get(0)[0] < red.get(0)[2] && red.get(0)[1] < red.get(0)[3]);
    }

    @Test
    public void aDayHasOneSummaryAndADeletedOneIsGone() {
        // Adds the 5th with rating 3, picks the 5th again, then adds the 6th. The 5th still has
        // one row with rating 3, so picking a date that already has a summary neither adds a
        // second row nor resets it.
        MainActivity activity = startMain();
        DiaryDatabase db = app.getDatabase();
        tapDrawerItem(activity, R.id.nav_summary);
        Calendar day = lastMonthDay(5);
        addSummary(activity, db, day, "Cooked dinner", "", 3);
        pickDate(activity, day);
        addSummary(activity, db, lastMonthDay(6), "", "", 1);
        assertEquals(1, count(db, "SELECT COUNT(*) FROM Summary WHERE dateId = ?", dateId(day)));
        assertEquals(3, count(db, "SELECT day_rating FROM Summary WHERE dateId = ?", dateId(day)));

        RecyclerView list = summaryList(activity, 2);
        // Row 1 is the 5th, since the later 6th sits at row 0.
        tap(row(list, 1), R.id.btn_delete);
        await(() -> count(db, "SELECT COUNT(*) FROM Summary WHERE dateId = ?", dateId(day)) == 0);
        summaryList(activity, 1);
    }

    /** Draws the graph and keeps the red lines, the rating line. */
    private static void redLines(View graph, List<float[]> red) {
        // The canvas draws into a bitmap the size of the view, but overridden drawLine records
        // only lines painted in pure red and draws nothing for any line.
        graph.draw(new Canvas(Bitmap.createBitmap(graph.getWidth(), graph.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawLine(float x0, float y0, float x1, float y1, Paint paint) {
                if (paint.getColor() == Color.RED) {
                    red.add(new float[]{x0, y0, x1, y1});
                }
            }
        });
    }

    private static Calendar lastMonthDay(int dayOfMonth) {
        Calendar day = Calendar.getInstance();
        // Moving back a month clamps the day when it does not exist, and the day is then set
        // anyway; the tests use days up to 20, which exist in every month.
        day.add(Calendar.MONTH, -1);
        day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return day;
    }

    private static String dateId(Calendar day) {
        // The same yyyy-MM-dd form as the dateId values queried, with zero padding, so the 5th
        // becomes "05"; Locale.US keeps the digits ASCII.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }

    private static void pickDate(MainActivity activity, Calendar day) {
        tap(screen(activity).requireView(), R.id.add);
        DatePickerDialog picker = (DatePickerDialog) dialog(activity, DatePickerDialogFragment.class).getDialog();
        // Calendar.MONTH is zero-based, the same as DatePickerDialog.updateDate expects, so it is
        // passed through unchanged.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the date picker's positive-button handling finish before the caller checks the list
        // or the database.
        idle();
    }

    /** Adds the day with the date picker, then types into its row, rates it and saves it. */
    private static void addSummary(MainActivity activity, DiaryDatabase db, Calendar day, String pleased,
                                   String improve, int rating) {
        pickDate(activity, day);
        // Picking the date creates the day's row; waiting for it keeps the list search below from
        // running before the row exists.
        await(() -> count(db, "SELECT COUNT(*) FROM Summary WHERE dateId = ?", dateId(day)) == 1);
        RecyclerView list = screen(activity).requireView().findViewById(R.id.list);
        int[] position = new int[1];
        await(() -> {
            idle();
            List<?> shown = ((ListAdapter<?, ?>) list.getAdapter()).getCurrentList();
            // The loop index is position[0] itself, so when the lambda returns true it holds the
            // adapter position of the day's row.
            for (position[0] = 0; position[0] < shown.size(); position[0]++) {
                if (dateId(day).equals(((Summary) shown.get(position[0])).dateId)) {
                    return true;
                }
            }
            return false;
        });
        View[] row = {row(list, position[0])};
        ((EditText) row[0].findViewById(R.id.pleased_text)).setText(pleased);
        ((EditText) row[0].findViewById(R.id.improve_text)).setText(improve);
        ((RatingBar) row[0].findViewById(R.id.rating)).setRating(rating);
        tap(row[0], R.id.btn_save);
        // Saving is asynchronous; the call returns only when the chosen rating is stored for that
        // date.
        await(() -> count(db, "SELECT day_rating FROM Summary WHERE dateId = ?", dateId(day)) == rating);
    }

    /** The shown summary list once it holds the given number of rows. */
    private static RecyclerView summaryList(MainActivity activity, int rows) {
        // The caller must still be on the list screen; a tap that replaced it fails here rather
        // than in the wait.
        assertTrue(screen(activity) instanceof SummaryListFragment);
        RecyclerView list = screen(activity).requireView().findViewById(R.id.list);
        await(() -> {
            idle();
            return ((ListAdapter<?, ?>) list.getAdapter()).getCurrentList().size() == rows;
        });
        return list;
    }

    /**
     * Waits for the grid cell whose day text matches and returns it. A cell is accepted only once
     * its points text is filled, except for the 15th, so the caller does not read a cell before
     * its summary is bound.
     */
    private static View dayCell(RecyclerView grid, String day) {
        View[] cell = new View[1];
        await(() -> {
            idle();
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (day.equals(text(grid.getChildAt(i), R.id.day_text))) {
                    cell[0] = grid.getChildAt(i);
                    return !text(cell[0], R.id.points_text).isEmpty() || "15".equals(day);
                }
            }
            // No cell with that day text is laid out yet, so await polls again.
            return false;
        });
        return cell[0];
    }
}

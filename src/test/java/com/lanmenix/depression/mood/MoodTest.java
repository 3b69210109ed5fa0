/*
 * Drives the mood screens of MainActivity under Robolectric through TestSupport helpers and checks
 * the results in DiaryDatabase with SQL queries. Each test starts the activity, waits for the
 * seeded data, then taps, drags and types as a user would. openMoodLogAt, rate and rowNamed reach
 * the log, its sliders and list rows, and pickDate answers the shared date picker. The graph test
 * reads plotted values back by drawing a GraphViewMood onto an intercepting Canvas in lines, which
 * maps grid position and paint colour to a rating per slot for each mood. The database is closed
 * after every test.
 */
package com.lanmenix.depression.mood;

import static com.lanmenix.depression.TestSupport.count;
import static com.lanmenix.depression.TestSupport.dialog;
import static com.lanmenix.depression.TestSupport.drag;
import static com.lanmenix.depression.TestSupport.idle;
import static com.lanmenix.depression.TestSupport.page;
import static com.lanmenix.depression.TestSupport.row;
import static com.lanmenix.depression.TestSupport.screen;
import static com.lanmenix.depression.TestSupport.startMain;
import static com.lanmenix.depression.TestSupport.string;
import static com.lanmenix.depression.TestSupport.tap;
import static com.lanmenix.depression.TestSupport.tapDrawerItem;
import static com.lanmenix.depression.TestSupport.text;
import static com.lanmenix.depression.TestSupport.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanmenix.depression.CBTAppLock;
import com.lanmenix.depression.R;
import com.lanmenix.depression.TestSupport;
import com.lanmenix.depression.activities.MainActivity;
import com.lanmenix.depression.data.DiaryDatabase;
import com.lanmenix.depression.mood.editmoods.AddMoodsDialogFragment;
import com.lanmenix.depression.mood.graph.GraphCalendarFragment;
import com.lanmenix.depression.mood.graph.GraphViewMood;
import com.lanmenix.depression.mood.graph.graphdaily.GraphViewDailyDialogFragment;
import com.lanmenix.depression.mood.graph.options.GraphBottomSheetFragment;
import com.lanmenix.depression.mood.graph.options.graphmoodlist.GraphMoodListDialogFragment;
import com.lanmenix.depression.mood.moodaction.editcustommoodactions.AddMoodActionDialogFragment;
import com.lanmenix.depression.mood.moodaction.moodactionlist.MoodActionListDialogFragment;
import com.lanmenix.depression.mood.moodpager.MoodPagerFragment;
import com.lanmenix.depression.mood.moodpager.moodlog.MoodLogFragment;
import com.lanmenix.depression.utilities.CustomTimePickerDialog;
import com.lanmenix.depression.utilities.DatePickerDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** Mood log (ratings, actions, comment, custom moods and actions, renaming) and the mood graphs. */
@RunWith(RobolectricTestRunner.class)
public class MoodTest {
    private final CBTAppLock app = (CBTAppLock) RuntimeEnvironment.getApplication();
    /**
     * This is 9:30 on 10 March 2024, since GregorianCalendar months start at 0. openMoodLogAt
     * picks the same moment, so mood logs and chosen actions are expected under this value.
     */
    private final long time = new GregorianCalendar(2024, 2, 10, 9, 30).getTimeInMillis();
    /**
     * Midnight of the same day: the test expects the day's comment under this value rather than
     * under the logged time.
     */
    private final long dayStart = new GregorianCalendar(2024, 2, 10).getTimeInMillis();

    @After
    public void tearDown() throws Exception {
        TestSupport.closeDatabase();
    }

    @Test
    public void twoMoodsRatedAtAChosenTimeWithCommentAndActionAreStoredAndShownAgain() {
        MainActivity activity = startMain();
        DiaryDatabase db = app.getDatabase();
        // Waits for the seeded moods and actions so rows 0 and 1 of the lists exist before the
        // test touches them.
        TestSupport.awaitSeeded(db);
        View log = openMoodLogAt(activity);
        RecyclerView moods = log.findViewById(R.id.list);
        // The mood names are read from the rows rather than fixed, so the checks follow whichever
        // moods the seed puts first.
        String first = rate(moods, 0, 7);
        String second = rate(moods, 1, 3);
        tap(log, R.id.btn_actions);
        View actions = dialog(activity, MoodActionListDialogFragment.class).requireView();
        CheckBox action = (CheckBox) row(actions.findViewById(R.id.list), 0);
        action.performClick();
        String done = action.getText().toString();
        dialog(activity, MoodActionListDialogFragment.class).dismiss();
        ((EditText) log.findViewById(R.id.comment)).setText("Slept badly");
        tap(log, R.id.btn_save);

        // Only the comment row is waited for. The mood and action rows are then asserted without a
        // wait.
        until(() -> count(db, "SELECT COUNT(*) FROM MoodComment WHERE dateInMillis = ? AND comment = ?",
                dayStart, "Slept badly") == 1);
        assertEquals(7, count(db, "SELECT moodDx FROM MoodLog WHERE dateInMillis = ? AND mood = ?", time, first));
        assertEquals(3, count(db, "SELECT moodDx FROM MoodLog WHERE dateInMillis = ? AND mood = ?", time, second));
        assertEquals(done, string(db, "SELECT moodAction FROM SelectedMoodAction WHERE dateInMillis = ?", time));

        // Leaving through home and reopening at the same date and time makes the log show its
        // values again from what was saved.
        tapDrawerItem(activity, R.id.nav_home);
        View again = openMoodLogAt(activity);
        RecyclerView shown = again.findViewById(R.id.list);
        // day_log_text lists each rated mood as "name: rating", so both entries must appear in it.
        until(() -> ((SeekBar) row(shown, 0).findViewById(R.id.seekbar)).getProgress() == 7
                && ((SeekBar) row(shown, 1).findViewById(R.id.seekbar)).getProgress() == 3
                && text(again, R.id.actions_text).equals(done)
                && text(again, R.id.comment).equals("Slept badly")
                && text(again, R.id.day_log_text).contains(first + ": 7")
                && text(again, R.id.day_log_text).contains(second + ": 3"));
    }

    @Test
    public void aCustomMoodAndACustomActionAreAddedAndDeleted() {
        MainActivity activity = startMain();
        DiaryDatabase db = app.getDatabase();
        TestSupport.awaitSeeded(db);
        // The log is opened from the drawer without picking a date, because nothing in this test
        // is stored under a time.
        tapDrawerItem(activity, R.id.nav_mood);
        View log = moodLog(activity).requireView();

        tap(log, R.id.btn_add_moods);
        View addMoods = dialog(activity, AddMoodsDialogFragment.class).requireView();
        ((EditText) addMoods.findViewById(R.id.edit)).setText("Calm");
        ((EditText) addMoods.findViewById(R.id.edit_start_label)).setText("Tense");
        tap(addMoods, R.id.add);
        // A new mood is stored with its name and start label, and the delete button on its row
        // removes it again.
        until(() -> count(db, "SELECT COUNT(*) FROM Mood WHERE mood = ? AND startLabel = ?", "Calm", "Tense") == 1);
        tap(rowNamed(addMoods.findViewById(R.id.list), "Calm"), R.id.delete_item);
        until(() -> count(db, "SELECT COUNT(*) FROM Mood WHERE mood = ?", "Calm") == 0);
        dialog(activity, AddMoodsDialogFragment.class).dismiss();

        tap(log, R.id.btn_actions);
        tap(dialog(activity, MoodActionListDialogFragment.class).requireView(), R.id.btn_add_custom);
        View addActions = dialog(activity, AddMoodActionDialogFragment.class).requireView();
        ((EditText) addActions.findViewById(R.id.edit)).setText("Baked bread");
        tap(addActions, R.id.add);
        // An action typed in by the user is stored with custom = 1.
        until(() -> count(db, "SELECT COUNT(*) FROM MoodAction WHERE moodAction = ? AND custom = 1", "Baked bread") == 1);
        tap(rowNamed(addActions.findViewById(R.id.list), "Baked bread"), R.id.delete_item);
        until(() -> count(db, "SELECT COUNT(*) FROM MoodAction WHERE moodAction = ?", "Baked bread") == 0);
    }

    @Test
    public void aRenamedMoodKeepsItsLogs() {
        MainActivity activity = startMain();
        DiaryDatabase db = app.getDatabase();
        TestSupport.awaitSeeded(db);
        View log = openMoodLogAt(activity);
        String mood = rate(log.findViewById(R.id.list), 0, 6);
        // The log must be stored under the old name before renaming, so the rename has a row to
        // carry over.
        until(() -> count(db, "SELECT COUNT(*) FROM MoodLog WHERE mood = ?", mood) == 1);

        tap(log, R.id.btn_add_moods);
        View addMoods = dialog(activity, AddMoodsDialogFragment.class).requireView();
        // A long press on the row's text opens an AlertDialog for the new name, and editText finds
        // its input field in the dialog's view tree.
        rowNamed(addMoods.findViewById(R.id.list), mood).findViewById(R.id.list_item).performLongClick();
        idle();
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(edit.getWindow().getDecorView()).setText("Irritation");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // The rename moves the rating of 6 logged at time over to Irritation, and the old name is
        // then gone from both MoodLog and Mood.
        until(() -> count(db, "SELECT COUNT(*) FROM MoodLog WHERE mood = ? AND moodDx = 6 AND dateInMillis = ?",
                "Irritation", time) == 1);
        assertEquals(0, count(db, "SELECT COUNT(*) FROM MoodLog WHERE mood = ?", mood));
        assertEquals(0, count(db, "SELECT COUNT(*) FROM Mood WHERE mood = ?", mood));
        assertEquals(1, count(db, "SELECT COUNT(*) FROM Mood WHERE mood = ?", "Irritation"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theMonthDayAndActionGraphsPlotTheStoredValues() {
        MainActivity activity = startMain();
        DiaryDatabase db = app.getDatabase();
        TestSupport.awaitSeeded(db);
        // March logs are Anger at 8:00 and 20:00 on day 1 with 4 and 8, Fear on day 15 with 3, and
        // Anger on day 31 with 9. There is also an Anger log of 1 on 1 March 2023, which a March
        // 2024 graph must leave out.
        insertLog(db, "Anger", 2024, 1, 8, 4);
        insertLog(db, "Anger", 2024, 1, 20, 8);
        insertLog(db, "Fear", 2024, 15, 10, 3);
        insertLog(db, "Anger", 2024, 31, 23, 9);
        insertLog(db, "Anger", 2023, 1, 8, 1);
        // One chosen action, Exercised, at 20:00 on 1 March, the same moment as the second Anger
        // log.
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO SelectedMoodAction (id, date, dateInMillis, "
                + "moodAction) VALUES (?, ?, ?, ?)", new Object[]{"a", "2024-03-01",
                new GregorianCalendar(2024, 2, 1, 20, 0).getTimeInMillis(), "Exercised"});

        tapDrawerItem(activity, R.id.nav_mood);
        ((ViewPager) screen(activity).requireView().findViewById(R.id.viewpager)).setCurrentItem(1);
        idle();
        GraphCalendarFragment graph = (GraphCalendarFragment) page(activity, GraphCalendarFragment.class);
        tap(graph.requireView(), R.id.calendar);
        // Any day of March selects the month, and the header then reads March 2024.
        pickDate(activity, 2024, 2, 5);
        assertEquals("March 2024", text(graph.requireView(), R.id.date_text));
        // Day 1 shows 6, the mean of 4 and 8. Had the 2023 log of 1 been counted, the mean would
        // be about 4.33, so this also proves it is left out.
        until(() -> line(graph, "Anger")[0] == 6);
        float[] anger = line(graph, "Anger");
        assertEquals(9, anger[30], 0.001);
        assertEquals(3, line(graph, "Fear")[14], 0.001);
        // Index 14 is day 15, and days without a log read -1.
        assertEquals(-1, line(graph, "Fear")[0], 0.001);

        tap(graph.requireView(), R.id.btn_options);
        tap(dialog(activity, GraphBottomSheetFragment.class).requireView(), R.id.btn_moods);
        // Tapping Fear in the mood list hides its line while Anger stays.
        rowNamed(dialog(activity, GraphMoodListDialogFragment.class).requireView().findViewById(R.id.list), "Fear")
                .performClick();
        until(() -> !lines(graphView(graph.requireView()), 31).containsKey("Fear"));
        assertTrue(lines(graphView(graph.requireView()), 31).containsKey("Anger"));
        dialog(activity, GraphMoodListDialogFragment.class).dismiss();

        tap(graph.requireView(), R.id.btn_options);
        tap(dialog(activity, GraphBottomSheetFragment.class).requireView(), R.id.btn_actions);
        // With Exercised chosen, day 31 empties to -1 and day 1 keeps only the 8 logged at the
        // action's moment, 20:00.
        rowNamed(dialog(activity, MoodActionListDialogFragment.class).requireView().findViewById(R.id.list),
                "Exercised").performClick();
        until(() -> line(graph, "Anger")[30] == -1);
        assertEquals(8, line(graph, "Anger")[0], 0.001);
        dialog(activity, MoodActionListDialogFragment.class).dismiss();

        tap(graph.requireView(), R.id.btn_options);
        View options = dialog(activity, GraphBottomSheetFragment.class).requireView();
        Spinner spinner = options.findViewById(R.id.spinner_mood);
        until(() -> spinner.getCount() > 0);
        // The spinner fills later, hence the wait. Anger is then selected by its adapter position
        // before the daily graph is opened.
        spinner.setSelection(((ArrayAdapter<String>) spinner.getAdapter()).getPosition("Anger"));
        tap(options, R.id.btn_daily);
        GraphViewDailyDialogFragment daily = dialog(activity, GraphViewDailyDialogFragment.class);
        // The daily graph has 24 hourly slots and holds only the selected mood.
        Map<String, float[]> day = lines(graphView(daily.requireView()), 24);
        assertEquals(Set.of("Anger"), day.keySet());
        // The expected values are 4 at hour 8 and 8 at hour 20, with -1 everywhere else.
        float[] hours = new float[24];
        Arrays.fill(hours, -1);
        hours[8] = 4;
        hours[20] = 8;
        assertArrayEquals(hours, day.get("Anger"), 0.001f);
    }

    @Test
    public void aZeroRatingAnEmptyCommentAndABlankMoodNameStoreNothing() {
        MainActivity activity = startMain();
        DiaryDatabase db = app.getDatabase();
        TestSupport.awaitSeeded(db);
        View log = openMoodLogAt(activity);
        RecyclerView moods = log.findViewById(R.id.list);
        // A first save with rating 5 and the comment Fine gives one log and one comment for the
        // later save to clear.
        String mood = rate(moods, 0, 5);
        ((EditText) log.findViewById(R.id.comment)).setText("Fine");
        tap(log, R.id.btn_save);
        until(() -> text(log, R.id.day_log_text).endsWith(mood + ": 5")
                && count(db, "SELECT COUNT(*) FROM MoodComment") == 1);

        // The Mood count before the blank name is attempted, used below to show that no row was
        // added.
        long moodCount = count(db, "SELECT COUNT(*) FROM Mood");
        tap(log, R.id.btn_add_moods);
        View addMoods = dialog(activity, AddMoodsDialogFragment.class).requireView();
        ((EditText) addMoods.findViewById(R.id.edit)).setText("   ");
        tap(addMoods, R.id.add);
        // Three spaces count as no entry: a snackbar with txtnoentrytosave appears in the dialog's
        // window.
        until(() -> addMoods.getRootView().findViewById(R.id.snackbar_text) != null);
        assertEquals(activity.getString(R.string.txtnoentrytosave), text(addMoods.getRootView(), R.id.snackbar_text));
        dialog(activity, AddMoodsDialogFragment.class).dismiss();

        // The repository writes in order, so once these are done a blank mood would be in too.
        rate(moods, 0, 0);
        ((EditText) log.findViewById(R.id.comment)).setText("  ");
        tap(log, R.id.btn_save);
        // Saving a zero rating and a blank comment removes the earlier rows instead of storing a
        // zero or blanks.
        until(() -> count(db, "SELECT COUNT(*) FROM MoodLog") == 0
                && count(db, "SELECT COUNT(*) FROM MoodComment") == 0);
        assertEquals(moodCount, count(db, "SELECT COUNT(*) FROM Mood"));
        // With nothing logged for the day, the day summary becomes empty.
        until(() -> text(log, R.id.day_log_text).isEmpty());
    }

    /** Opens the mood log from the home button and picks the test's date and time. */
    private View openMoodLogAt(MainActivity activity) {
        // btn3 on the home screen leads to the mood pager, and the log page is then looked up in
        // it.
        tap(screen(activity).requireView(), R.id.btn3);
        assertTrue(screen(activity) instanceof MoodPagerFragment);
        View log = moodLog(activity).requireView();
        tap(log, R.id.btn_date);
        pickDate(activity, 2024, 2, 10);
        tap(log, R.id.btn_time);
        // The time picker is a CustomTimePickerDialog fragment whose dialog is a TimePickerDialog.
        // Pressing its positive button is what hands the time over to the log.
        TimePickerDialog picker = (TimePickerDialog) dialog(activity, CustomTimePickerDialog.class).getDialog();
        picker.updateTime(9, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return log;
    }

    /**
     * Answers whichever DatePickerDialogFragment is showing. month is 0-based as in Calendar, so 2
     * is March.
     */
    private static void pickDate(MainActivity activity, int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) dialog(activity, DatePickerDialogFragment.class).getDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static MoodLogFragment moodLog(MainActivity activity) {
        return (MoodLogFragment) page(activity, MoodLogFragment.class);
    }

    /** Drags the slider of a mood row to the rating, as a finger does, and returns the mood's name. */
    private static String rate(RecyclerView moods, int position, int rating) {
        View row = row(moods, position);
        String mood = ((TextView) row.findViewById(R.id.mood_name)).getText().toString();
        // drag moves the SeekBar as a touch would, so the row reacts as to a user change, and idle
        // lets the resulting work run.
        drag(row.findViewById(R.id.seekbar), rating);
        idle();
        return mood;
    }
    /** Waits until the list holds a row with the name, and scrolls to it. */
    private static View rowNamed(RecyclerView list, String name) {
        // A one-slot array lets the lambda set the result, because locals captured by a lambda
        // must be effectively final.
        View[] found = new View[1];
        until(() -> {
            // Each position is scrolled into view so that its holder gets bound, and the loop
            // stops at the first match.
            for (int i = 0; i < list.getAdapter().getItemCount() && found[0] == null; i++) {
                list.scrollToPosition(i);
                idle();
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                // A holder not laid out yet makes this pass return false, so until retries the
                // whole scan.
                if (holder == null) {
                    return false;
                }
                View row = holder.itemView;
                // A row is either a TextView itself or holds one with the id list_item.
                TextView text = row instanceof TextView ? (TextView) row : row.findViewById(R.id.list_item);
                found[0] = name.equals(text.getText().toString()) ? row : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Depth-first search for the first EditText under view; it returns null when there is none.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits until the screen shows its graph. */
    private static GraphViewMood graphView(View root) {
        // The graph is added to graph_layout later, so the wait makes sure it exists before child
        // 0 is taken.
        LinearLayout layout = root.findViewById(R.id.graph_layout);
        until(() -> layout.getChildCount() > 0);
        return (GraphViewMood) layout.getChildAt(0);
    }
    /** The mood's line on the month graph (March: 31 days). */
    private static float[] line(GraphCalendarFragment graph, String mood) {
        // Returns null when the mood has no line on the graph.
        return lines(graphView(graph.requireView()), 31).get(mood);
    }

    /**
     * Draws the graph and reads it back by mood: each name is written in its line's colour, and a dot
     * of that colour per rated slot sits on the grey grid of ratings 0 (bottom) to MAX_RATING (top).
     * Slots without a dot read -1; a dot off the slots of the row fails.
     */
    private static Map<String, float[]> lines(GraphViewMood graph, int slots) {
        // Each name's array is held in both maps, by name in lines and by paint colour in
        // byColour. A dot filled through its colour therefore shows up under its name.
        Map<String, float[]> lines = new HashMap<>();
        Map<Integer, float[]> byColour = new HashMap<>();
        // Every light grey line widens top and bottom, and the last one drawn sets left and right.
        float[] grid = {Float.MAX_VALUE, 0, 0, 0}; // top, bottom, left, right
        // The bitmap only gives the Canvas a size. The three overrides record their calls and draw
        // nothing.
        graph.draw(new Canvas(Bitmap.createBitmap(graph.getWidth(), graph.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawLine(float x0, float y0, float x1, float y1, Paint paint) {
                if (paint.getColor() == Color.LTGRAY) {
                    grid[0] = Math.min(grid[0], y0);
                    grid[1] = Math.max(grid[1], y0);
                    grid[2] = x0;
                    grid[3] = x1;
                }
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                // Black text is skipped. Text in any other colour starts a fresh row of -1 for
                // that name.
                if (paint.getColor() != Color.BLACK) {
                    float[] values = new float[slots];
                    Arrays.fill(values, -1);
                    lines.put(text, values);
                    byColour.put(paint.getColor(), values);
                }
            }

            @Override
            public void drawCircle(float x, float y, float radius, Paint paint) {
                // For example, with 31 slots a dot at x = left + (right - left) / 2 gives slot 15,
                // which is day 16. A dot between two slots fails the assertion.
                float slot = (x - grid[2]) / (grid[3] - grid[2]) * (slots - 1);
                assertEquals(Math.round(slot), slot, 0.01);
                // The dot's height above the bottom line, as a share of the grid height, is scaled
                // to MAX_RATING and rounded to two decimals. A dot on the bottom line reads 0 and
                // one on the top line reads MAX_RATING. The colour's array must already exist, so
                // the name has to be drawn before its dots.
                byColour.get(paint.getColor())[Math.round(slot)] =
                        Math.round((grid[1] - y) / (grid[1] - grid[0]) * MoodViewModel.MAX_RATING * 100) / 100f;
            }
        });
        return lines;
    }

    private static void insertLog(DiaryDatabase db, String mood, int year, int day, int hour, int rating) {
        // Always March (month 2). dateId joins the millisecond value with the mood name, so each
        // mood at each moment gets its own id.
        long millis = new GregorianCalendar(year, 2, day, hour, 0).getTimeInMillis();
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO MoodLog (dateId, date, dateInMillis, time, "
                + "mood, moodDx) VALUES (?, ?, ?, ?, ?, ?)", new Object[]{millis + mood, year + "-03-" + day,
                millis, hour + ":00", mood, rating});
    }
}

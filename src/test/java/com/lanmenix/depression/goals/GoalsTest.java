/*
 * Drives the goals screen of the main activity under Robolectric and checks each action twice: in
 * the Goal table of the app database and in the on-screen list. Each test opens the screen from
 * the drawer and adds goals through addGoals. It then finds rows by their checkbox text with row
 * and acts on them. Database checks and list comparisons are retried through await rather than
 * asserted once. The rows helper lays the RecyclerView out at a fixed size so its row views exist
 * before they are read.
 */
package com.lanmenix.depression.goals;

import static com.lanmenix.depression.TestSupport.await;
import static com.lanmenix.depression.TestSupport.count;
import static com.lanmenix.depression.TestSupport.dialog;
import static com.lanmenix.depression.TestSupport.idle;
import static com.lanmenix.depression.TestSupport.screen;
import static com.lanmenix.depression.TestSupport.startMain;
import static com.lanmenix.depression.TestSupport.tap;
import static com.lanmenix.depression.TestSupport.tapDrawerItem;
import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.CBTAppLock;
import com.lanmenix.depression.R;
import com.lanmenix.depression.TestSupport;
import com.lanmenix.depression.activities.MainActivity;
import com.lanmenix.depression.data.DiaryDatabase;
import com.lanmenix.depression.goals.goallist.GoalListDialogFragment;
import com.lanmenix.depression.goals.goals.GoalsEditDateDialogFragment;
import com.lanmenix.depression.utilities.DateTransform;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Daily goals: add, tick done, move to another day, delete, and the goal list with its search. */
@RunWith(RobolectricTestRunner.class)
public class GoalsTest {
    /**
     * Cast to the app's own application class so tests can reach its database through getDatabase.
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
    public void goalsAddedForTodayAreStoredAndATickStoresItDone() {
        MainActivity activity = startMain();
        tapDrawerItem(activity, R.id.nav_goals);
        addGoals(activity, "Walk", "Call mum");
        // Today's bounds come from DateTransform's start and end of day, so both new goals must be
        // dated within the current day and still open.
        long today = System.currentTimeMillis();
        DiaryDatabase db = app.getDatabase();
        assertEquals(2, count(db, "SELECT COUNT(*) FROM Goal WHERE dateInMillis BETWEEN ? AND ? AND isCompleted = 0",
                DateTransform.getStartOfDay(today), DateTransform.getEndOfDay(today)));

        // The goal's text is the checkbox's text, so row finds the row by it, and clicking that
        // same checkbox is what marks the goal done.
        row(activity, "Walk").findViewById(R.id.goal_check).performClick();
        idle();
        await(() -> count(db, "SELECT COUNT(*) FROM Goal WHERE goal = ? AND isCompleted = 1", "Walk") == 1);
        // Only Walk turns completed while Call mum stays at 0, so a tick touches just its own
        // goal.
        assertEquals(1, count(db, "SELECT COUNT(*) FROM Goal WHERE goal = ? AND isCompleted = 0", "Call mum"));
    }

    @Test
    public void aGoalMovedToTomorrowLeavesTodaysList() {
        // Uses the controller rather than startMain so the activity can be recreated later in the
        // test.
        ActivityController<MainActivity> controller = TestSupport.startMainController();
        MainActivity activity = controller.get();
        tapDrawerItem(activity, R.id.nav_goals);
        addGoals(activity, "Walk", "Call mum");
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);

        tap(row(activity, "Walk"), R.id.move_item);
        pick(activity, tomorrow);
        awaitMoved("Walk", tomorrow);
        // After the move, today's list holds only Call mum.
        awaitRows(activity, List.of("Call mum"));

        // The picker is answered after a rotation too.
        tap(row(activity, "Call mum"), R.id.move_item);
        // recreate replaces the activity, so the picker is answered through controller.get() and
        // not the old instance; the move still reaching the database shows the dialog kept its
        // goal across the rotation.
        controller.recreate();
        idle();
        pick(controller.get(), tomorrow);
        awaitMoved("Call mum", tomorrow);
    }

    /**
     * Finds the date dialog opened by the move button, sets its year, month and day from the
     * calendar, and presses OK; idle then lets the result reach the screen.
     */
    private static void pick(MainActivity activity, Calendar day) {
        DatePickerDialog picker = (DatePickerDialog) dialog(activity, GoalsEditDateDialogFragment.class).getDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Succeeds once exactly one goal with that text is dated inside the day's start-to-end range,
     * for a move to tomorrow that is tomorrow's bounds.
     */
    private void awaitMoved(String goal, Calendar day) {
        await(() -> count(app.getDatabase(), "SELECT COUNT(*) FROM Goal WHERE goal = ? AND dateInMillis BETWEEN ? AND ?",
                goal, DateTransform.getStartOfDay(day.getTimeInMillis()),
                DateTransform.getEndOfDay(day.getTimeInMillis())) == 1);
    }

    @Test
    public void theListShowsDoneAndOpenGoalsAndASearchNarrowsIt() {
        MainActivity activity = startMain();
        tapDrawerItem(activity, R.id.nav_goals);
        addGoals(activity, "Walk", "Call mum");
        row(activity, "Walk").findViewById(R.id.goal_check).performClick();
        idle();
        // Waits for the tick to be stored before opening the list, so the list shows Walk as done.
        await(() -> count(app.getDatabase(), "SELECT COUNT(*) FROM Goal WHERE isCompleted = 1") == 1);

        tap(screen(activity).requireView(), R.id.btn_goal_list);
        View list = dialog(activity, GoalListDialogFragment.class).requireView();
        // The list dialog shows done goals as well as open ones; Walk is listed first with the
        // suffix rows adds for a checked box.
        awaitRows(list, List.of("Walk [done]", "Call mum"));

        ((EditText) list.findViewById(R.id.search)).setText("mum");
        // Searching "mum" narrows the dialog to the one matching goal.
        awaitRows(list, List.of("Call mum"));
    }

    @Test
    public void anEmptyGoalIsRefusedAndDeleteRemovesAGoal() {
        MainActivity activity = startMain();
        tapDrawerItem(activity, R.id.nav_goals);
        View screen = screen(activity).requireView();
        // The first tap has an empty field, the second only spaces; no goal is stored for either,
        // so whitespace-only text counts as empty.
        tap(screen, R.id.add);
        ((EditText) screen.findViewById(R.id.goal_edit)).setText("   ");
        tap(screen, R.id.add);
        DiaryDatabase db = app.getDatabase();
        assertEquals(0, count(db, "SELECT COUNT(*) FROM Goal"));

        addGoals(activity, "Walk");
        tap(row(activity, "Walk"), R.id.delete_item);
        await(() -> count(db, "SELECT COUNT(*) FROM Goal") == 0);
        awaitRows(activity, List.of());
        // With no rows left the screen shows its empty view.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty_view).getVisibility());
    }

    /** Types each goal and taps add, then waits until the day's list shows them. */
    private static void addGoals(MainActivity activity, String... goals) {
        View screen = screen(activity).requireView();
        // The expected list starts from the rows already shown, so goals added in an earlier call
        // stay expected.
        List<String> shown = new ArrayList<>(rows(screen));
        for (String goal : goals) {
            ((EditText) screen.findViewById(R.id.goal_edit)).setText(goal);
            tap(screen, R.id.add);
            shown.add(goal);
            // each goal is dated later than the one before, so the list keeps their order
            awaitRows(screen, shown);
        }
    }

    private static View row(MainActivity activity, String goal) {
        RecyclerView list = screen(activity).requireView().findViewById(R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.goal_check)).getText().toString().equals(goal)) {
                return list.getChildAt(i);
            }
        }
        // A missing row fails the test with the goal's text rather than returning null.
        throw new AssertionError("no row " + goal);
    }

    private static void awaitRows(MainActivity activity, List<String> expected) {
        awaitRows(screen(activity).requireView(), expected);
    }

    /** Waits until the rows of the screen's list are the expected goals, done ones marked " [done]". */
    private static void awaitRows(View screen, List<String> expected) {
        // idle runs inside each retry so queued main-thread work, such as a list update after a
        // store, is processed before comparing.
        await(() -> {
            idle();
            return rows(screen).equals(expected);
        });
    }

    private static List<String> rows(View screen) {
        RecyclerView list = screen.findViewById(R.id.list);
        // Measures and lays out at a fixed 1080 by 4000 so the RecyclerView attaches row views;
        // without a layout pass it has no children to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> goals = new ArrayList<>();
        // Stops at the smaller of the adapter's item count and the attached children, so an
        // emptied adapter yields an empty list even if old row views are still attached.
        for (int i = 0; i < list.getAdapter().getItemCount() && i < list.getChildCount(); i++) {
            CheckBox check = list.getChildAt(i).findViewById(R.id.goal_check);
            goals.add(check.getText() + (check.isChecked() ? " [done]" : ""));
        }
        return goals;
    }
}

/*
 * Robolectric tests of the healthy-activities screens, driven from the main activity. Ticking
 * activities for a day writes selections, a diary entry whose comments list them, and the day's
 * points. The tests check these with SQL and in the points calendar, and they also cover a past
 * day picked by date and reopened for editing, custom activities in their dialog, and the
 * read-only info list. Writes land asynchronously, so checks wait with await() and idle() until
 * the database and views agree.
 */
package com.lanmenix.depression.suggestions;

import static com.lanmenix.depression.TestSupport.await;
import static com.lanmenix.depression.TestSupport.count;
import static com.lanmenix.depression.TestSupport.dialog;
import static com.lanmenix.depression.TestSupport.idle;
import static com.lanmenix.depression.TestSupport.row;
import static com.lanmenix.depression.TestSupport.screen;
import static com.lanmenix.depression.TestSupport.startMain;
import static com.lanmenix.depression.TestSupport.string;
import static com.lanmenix.depression.TestSupport.tap;
import static com.lanmenix.depression.TestSupport.tapDrawerItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.CBTAppLock;
import com.lanmenix.depression.R;
import com.lanmenix.depression.TestSupport;
import com.lanmenix.depression.activities.MainActivity;
import com.lanmenix.depression.data.DiaryDatabase;
import com.lanmenix.depression.navigation.NavigationCommand;
import com.lanmenix.depression.navigation.NavigationViewModel;
import com.lanmenix.depression.points.calendar.PointsActivitiesCalendarDialog;
import com.lanmenix.depression.suggestions.editcustomsuggestions.AddSuggestionsDialogFragment;
import com.lanmenix.depression.utilities.DatePickerDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Healthy activities ticked for a day with their points, custom activities and the info list. */
@RunWith(RobolectricTestRunner.class)
public class SuggestionsTest {
    private final CBTAppLock app = (CBTAppLock) RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        TestSupport.closeDatabase();
    }

    /**
     * Ticks three activities for today and then unticks one, checking stored rows, the comment
     * lines and the points after each step.
     */
    @Test
    public void tickedActivitiesAreTheDaysEntryAndTheirPointsShowInTheCalendar() {
        MainActivity activity = startMain();
        DiaryDatabase db = app.getDatabase();
        // Waits for the seeded activities, since the test ticks the first three of them.
        TestSupport.awaitSeeded(db);
        tapDrawerItem(activity, R.id.nav_activities);
        RecyclerView list = activityList(activity);
        long now = System.currentTimeMillis();
        // The day's entry id is today's date in this English long form, matching the diary ids
        // queried below.
        String diaryId = new SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH).format(now);
        String[] names = new String[3];
        for (int i = 0; i < 3; i++) {
            names[i] = check(list, i).getText().toString();
            // idle() between ticks lets each tick's work run, so the next click lands on a bound
            // row.
            check(list, i).performClick();
            idle();
        }
        // All four must hold at once, because the selections, entry, points and comments are
        // written separately. Three ticks at 5 points each give 15.
        await(() -> count(db, "SELECT COUNT(*) FROM SelectedSuggestion WHERE diaryId = ?", diaryId) == 3
                && count(db, "SELECT COUNT(*) FROM CBTDiaryEntry WHERE id = ? AND flagDiary = 2", diaryId) == 1
                && dayPoints(db, now) == 15 && commentLines(db, diaryId) == 3);
        assertEquals(names[0] + "\n" + names[1] + "\n" + names[2],
                string(db, "SELECT comments FROM CBTDiaryEntry WHERE id = ?", diaryId));
        assertEquals("15", calendarPoints(activity, now));

        // Unticking the middle activity removes its line and its 5 points: 2 selections, 10
        // points, and comments keep the first and third names in order.
        check(list, 1).performClick();
        idle();
        await(() -> count(db, "SELECT COUNT(*) FROM SelectedSuggestion WHERE diaryId = ?", diaryId) == 2
                && dayPoints(db, now) == 10 && commentLines(db, diaryId) == 2);
        assertEquals(names[0] + "\n" + names[2], string(db, "SELECT comments FROM CBTDiaryEntry WHERE id = ?", diaryId));
        assertEquals("10", calendarPoints(activity, now));
    }

    @Test
    public void aPastDayIsPickedReopenedFromItsEntryAndGoneWithItsLastActivity() {
        MainActivity activity = startMain();
        DiaryDatabase db = app.getDatabase();
        TestSupport.awaitSeeded(db);
        tapDrawerItem(activity, R.id.nav_activities);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -3);
        tap(screen(activity).requireView(), R.id.calendar);
        DatePickerDialogFragment picker = dialog(activity, DatePickerDialogFragment.class);
        DatePickerDialog pickerDialog = (DatePickerDialog) picker.getDialog();
        // The past date is set on the picker dialog and confirmed, so the list then edits that
        // day.
        pickerDialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        pickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The entry id is the picked day in the same format as for today.
        String diaryId = new SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH).format(day.getTime());
        String name = check(activityList(activity), 0).getText().toString();
        check(activityList(activity), 0).performClick();
        // One tick on the past day gives 5 points under that day's date.
        await(() -> count(db, "SELECT COUNT(*) FROM CBTDiaryEntry WHERE id = ? AND flagDiary = 2", diaryId) == 1
                && dayPoints(db, day.getTimeInMillis()) == 5);

        tapDrawerItem(activity, R.id.nav_home);
        NavigationCommand edit = new NavigationCommand(NavigationCommand.FragmentId.SUGGESTION_LIST_EDIT);
        edit.diaryId = diaryId;
        // Opens the edit list for that entry the way the app navigates, by posting a command with
        // the diary id.
        new ViewModelProvider(activity).get(NavigationViewModel.class).updateCurrentFragment(edit);
        idle();
        RecyclerView list = activityList(activity);
        // Polls until the reopened list shows the stored tick on the first row.
        await(() -> {
            idle();
            return check(list, 0).isChecked();
        });
        assertEquals(name, check(list, 0).getText().toString());
        String shown = ((TextView) screen(activity).requireView().findViewById(R.id.date_display)).getText().toString();
        // The date label only has to contain the day number, because its full format is not
        // asserted.
        assertTrue(shown, shown.contains(String.valueOf(day.get(Calendar.DAY_OF_MONTH))));

        check(list, 0).performClick();
        // Unticking the day's only activity deletes its entry and selections, and its points drop
        // to 0.
        await(() -> count(db, "SELECT COUNT(*) FROM CBTDiaryEntry WHERE id = ?", diaryId) == 0
                && count(db, "SELECT COUNT(*) FROM SelectedSuggestion WHERE diaryId = ?", diaryId) == 0
                && dayPoints(db, day.getTimeInMillis()) == 0);
    }

    @Test
    public void aCustomActivityIsAddedAndDeletedAndAnEmptyOneRefused() {
        MainActivity activity = startMain();
        DiaryDatabase db = app.getDatabase();
        TestSupport.awaitSeeded(db);
        tapDrawerItem(activity, R.id.nav_activities);
        tap(screen(activity).requireView(), R.id.btn_add_custom);
        View view = dialog(activity, AddSuggestionsDialogFragment.class).requireView();
        // First tap with the field still empty. The count of exactly 1 below shows it added
        // nothing.
        tap(view, R.id.add);
        ((EditText) view.findViewById(R.id.edit)).setText("Call a friend");
        tap(view, R.id.add);
        await(() -> count(db, "SELECT COUNT(*) FROM Suggestion WHERE custom = 1") == 1
                && count(db, "SELECT COUNT(*) FROM Suggestion WHERE custom = 1 AND suggestion = ? AND points = 5",
                "Call a friend") == 1);
        RecyclerView custom = view.findViewById(R.id.list);
        await(() -> {
            idle();
            return custom.getChildCount() == 1;
        });
        assertEquals("Call a friend", ((TextView) custom.getChildAt(0).findViewById(R.id.list_item)).getText().toString());
        // The empty-view placeholder hides while the list has a row and shows again once it is
        // empty.
        assertEquals(View.GONE, view.findViewById(R.id.empty_view).getVisibility());

        tap(custom.getChildAt(0), R.id.delete_item);
        await(() -> count(db, "SELECT COUNT(*) FROM Suggestion WHERE custom = 1") == 0);
        await(() -> {
            idle();
            return custom.getChildCount() == 0;
        });
        assertEquals(View.VISIBLE, view.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void theInfoListShowsEachActivitysTextAndLink() {
        MainActivity activity = startMain();
        tapDrawerItem(activity, R.id.nav_healthy_activities);
        Resources res = activity.getResources();
        String[] titles = res.getStringArray(R.array.suggestions_title_array);
        String[] descriptions = res.getStringArray(R.array.suggestions_description_array);
        String[] links = res.getStringArray(R.array.suggestions_link_array);
        String[] linkTitles = res.getStringArray(R.array.suggestions_link_title_array);
        RecyclerView list = screen(activity).requireView().findViewById(R.id.list);
        assertEquals(titles.length, list.getAdapter().getItemCount());
        // The description starts collapsed to a line limit. Tapping info must raise that limit.
        int collapsed = ((TextView) row(list, 0).findViewById(R.id.description)).getMaxLines();
        tap(row(list, 0), R.id.btn_info);
        assertTrue(((TextView) row(list, 0).findViewById(R.id.description)).getMaxLines() > collapsed);
        for (int i = 0; i < titles.length; i++) {
            // Each position is scrolled into view first, because only laid-out rows have view
            // holders.
            list.scrollToPosition(i);
            idle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.title)).getText().toString());
            assertEquals(descriptions[i], ((TextView) row.findViewById(R.id.description)).getText().toString());
            CharSequence link = ((TextView) row.findViewById(R.id.link)).getText();
            assertEquals(linkTitles[i], link.toString());
            URLSpan[] spans = ((Spanned) link).getSpans(0, link.length(), URLSpan.class);
            // The link text carries a URLSpan. Its first span must hold the matching URL.
            assertEquals(links[i], spans[0].getURL());
            // The linked words name the activity.
            assertEquals(titles[i].toLowerCase(Locale.ROOT),
                    link.subSequence(((Spanned) link).getSpanStart(spans[0]), link.length()).toString());
        }
    }

    /**
     * Waits until at least three rows are laid out, since the tests use positions 0 to 2.
     */
    private static RecyclerView activityList(MainActivity activity) {
        RecyclerView list = screen(activity).requireView().findViewById(R.id.list);
        await(() -> {
            idle();
            return list.getChildCount() >= 3;
        });
        return list;
    }

    private static CheckBox check(RecyclerView list, int position) {
        // getChildAt() takes a child index, not an adapter position. The two agree only while the
        // list is scrolled to the top.
        return list.getChildAt(position).findViewById(R.id.check);
    }

    /** The lines of the day's entry comments, one a ticked activity, rewritten after each tick is stored. */
    private static int commentLines(DiaryDatabase db, String diaryId) {
        String comments = string(db, "SELECT comments FROM CBTDiaryEntry WHERE id = ?", diaryId);
        return comments == null ? 0 : comments.split("\n").length;
    }

    private static long dayPoints(DiaryDatabase db, long dateInMillis) {
        // Points rows are keyed by the date as yyyy-MM-dd in the default locale.
        String dateId = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(dateInMillis);
        return count(db, "SELECT activityPoints FROM Points WHERE dateId = ?", dateId);
    }

    /** Opens the points calendar, reads the points shown under the day, and closes it. */
    private static String calendarPoints(MainActivity activity, long dateInMillis) {
        tap(screen(activity).requireView(), R.id.btn_points_calendar);
        PointsActivitiesCalendarDialog calendar = dialog(activity, PointsActivitiesCalendarDialog.class);
        assertNotNull(calendar);
        // The cell is found by today's day number.
        String day = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        RecyclerView grid = calendar.requireView().findViewById(R.id.list);
        // A one-slot array so the polling lambda can hand the found text back out.
        String[] shown = new String[1];
        await(() -> {
            idle();
            for (int i = 0; i < grid.getChildCount(); i++) {
                View cell = grid.getChildAt(i);
                if (day.equals(((TextView) cell.findViewById(R.id.day_text)).getText().toString())) {
                    shown[0] = ((TextView) cell.findViewById(R.id.points_text)).getText().toString();
                    // A matching cell with empty points text keeps the poll going until the value
                    // is bound.
                    return !shown[0].isEmpty();
                }
            }
            return false;
        });
        // Closed before returning, so the activities screen is in front again for the next steps.
        calendar.dismiss();
        idle();
        return shown[0];
    }
}

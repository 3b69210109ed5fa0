/*
 * Robolectric UI tests that start MainActivity and reach the diary entry pager or its dialogs from
 * the drawer or through NavigationViewModel commands. They drive the pages with TestSupport's tap,
 * type and idle helpers, then check the CBTDiaryEntry, Emotion, Belief and SelectedEmotion rows
 * with SQL. Most tests wait for seeding first, because the emotion and belief lists they tap come
 * from seeded rows. The pager's right corner button moves on one page, so each test taps it a set
 * number of times to reach the field it needs. Writes land after the view changes, so checks that
 * follow a tap poll with await or until instead of reading once. The private helpers find, read or
 * tap a dialog list's row, and diaryId reads the entry id from the pager's EntryViewModel.
 */
package com.lanmenix.depression.diaryentry;

import static com.lanmenix.depression.TestSupport.await;
import static com.lanmenix.depression.TestSupport.count;
import static com.lanmenix.depression.TestSupport.dialog;
import static com.lanmenix.depression.TestSupport.idle;
import static com.lanmenix.depression.TestSupport.screen;
import static com.lanmenix.depression.TestSupport.startMain;
import static com.lanmenix.depression.TestSupport.string;
import static com.lanmenix.depression.TestSupport.tap;
import static com.lanmenix.depression.TestSupport.tapDrawerItem;
import static com.lanmenix.depression.TestSupport.text;
import static com.lanmenix.depression.TestSupport.type;
import static com.lanmenix.depression.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.CBTAppLock;
import com.lanmenix.depression.R;
import com.lanmenix.depression.TestSupport;
import com.lanmenix.depression.activities.MainActivity;
import com.lanmenix.depression.belief.belieflist.BeliefsListDialogFragment;
import com.lanmenix.depression.belief.editcustombeliefs.AddBeliefsDialogFragment;
import com.lanmenix.depression.data.DiaryDatabase;
import com.lanmenix.depression.diaryentry.diarypager.DiaryEntryPagerFragment;
import com.lanmenix.depression.emotions.EmotionFragment;
import com.lanmenix.depression.emotions.editcustomemotions.AddEmotionsDialogFragment;
import com.lanmenix.depression.data.model.CBTDiaryEntry;
import com.lanmenix.depression.history.HistoryEntryViewDialogFragment;
import com.lanmenix.depression.navigation.NavigationCommand;
import com.lanmenix.depression.navigation.NavigationViewModel;
import com.lanmenix.depression.history.historylist.HistoryListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/** The CBT diary entry: writing and editing an entry, its emotions and beliefs, custom ones. */
@RunWith(RobolectricTestRunner.class)
public class DiaryEntryTest {
    private final CBTAppLock app = (CBTAppLock) RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        TestSupport.closeDatabase();
    }

    @Test
    public void newEntryFilledPageByPageIsSaved() {
        MainActivity activity = startMain();
        DiaryDatabase db = app.getDatabase();
        TestSupport.awaitSeeded(db);
        tapDrawerItem(activity, R.id.nav_diary_entry);
        View pager = screen(activity).requireView();
        // The id is read before filling the pages, because every later query looks the row up by
        // it.
        String id = diaryId(activity);

        tap(pager, R.id.calendar);
        // The calendar button's picker is the latest dialog; Calendar.MARCH is month 2, which is
        // why the final date check expects "2024-2-5".
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2024, Calendar.MARCH, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        type(pager, R.id.title, "Late bus");
        type(pager, R.id.event, "Missed the meeting");
        ((Spinner) pager.findViewById(R.id.problem_type_spinner)).setSelection(2);
        ((Spinner) pager.findViewById(R.id.suds_start)).setSelection(7);
        tap(pager, R.id.right_corner_button);

        ((Spinner) pager.findViewById(R.id.emotion_category)).setSelection(1);
        tap(pager, R.id.select_emotions);
        EmotionFragment emotions = dialog(activity, EmotionFragment.class);
        String first = tapRow(emotions, 0);
        String second = tapRow(emotions, 1);
        emotions.dismiss();
        tap(pager, R.id.right_corner_button);

        type(pager, R.id.thoughts, "I always fail");
        tap(pager, R.id.right_corner_button);

        tap(pager, R.id.select_beliefs);
        BeliefsListDialogFragment beliefs = dialog(activity, BeliefsListDialogFragment.class);
        // Rows 1 and 4 become belief1 and belief2 in the order tapped, and belief3 stays null.
        String belief1 = tapRow(beliefs, 1);
        String belief2 = tapRow(beliefs, 4);
        beliefs.dismiss();
        // The pager's summary is polled, with the looper idled on each try, until it lists both
        // beliefs on separate lines.
        awaitText(pager, R.id.beliefs_selected, belief1 + "\n" + belief2);
        tap(pager, R.id.right_corner_button);

        type(pager, R.id.challenge, "Buses are late for everyone");
        tap(pager, R.id.right_corner_button);
        type(pager, R.id.comments, "Felt calmer");
        ((Spinner) pager.findViewById(R.id.suds_end)).setSelection(3);
        tap(pager, R.id.btn_save);
        assertTrue(screen(activity) instanceof HistoryListFragment);

        await(() -> "3 - Mild".equals(string(db, "SELECT sudsEnd FROM CBTDiaryEntry WHERE id = ?", id)));
        String[][] expected = {{"title", "Late bus"}, {"event", "Missed the meeting"},
                {"problemType", "anxiety"}, {"sudsStart", "7 - Strong"}, {"thoughts", "I always fail"},
                {"emotionList", first + "\n" + second}, {"belief1", belief1}, {"belief2", belief2},
                {"belief3", null}, {"challenge", "Buses are late for everyone"}, {"comments", "Felt calmer"}};
        // Each pair holds a column and its expected value, and the column name is the assertion
        // message so a failure names the field.
        for (String[] column : expected) {
            assertEquals(column[0], column[1], string(db, "SELECT " + column[0] + " FROM CBTDiaryEntry WHERE id = ?", id));
        }
        assertEquals(2, count(db, "SELECT COUNT(*) FROM SelectedEmotion WHERE diaryId = ?", id));
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(Long.parseLong(string(db, "SELECT date FROM CBTDiaryEntry WHERE id = ?", id)));
        // Calendar months count from 0, so March reads as 2.
        assertEquals("2024-2-5", date.get(Calendar.YEAR) + "-" + date.get(Calendar.MONTH) + "-" + date.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void editingASavedEntryFromItsHistoryViewChangesTheRow() {
        MainActivity activity = startMain();
        DiaryDatabase db = app.getDatabase();
        CBTDiaryEntry entry = new CBTDiaryEntry();
        entry.id = "saved";
        entry.date = System.currentTimeMillis();
        entry.title = "Old title";
        entry.thoughts = "Old thoughts";
        // The row is inserted directly through the DAO with only the title and thoughts that the
        // test later edits.
        db.getDiaryDao().insert(entry);
        // An ENTRY_HISTORY command carrying the entry's id opens its history view dialog without
        // going through the list.
        NavigationCommand command = new NavigationCommand(NavigationCommand.FragmentId.ENTRY_HISTORY);
        command.diaryId = entry.id;
        new ViewModelProvider(activity).get(NavigationViewModel.class).updateCurrentFragment(command);
        idle();
        HistoryEntryViewDialogFragment view = dialog(activity, HistoryEntryViewDialogFragment.class);
        // The dialog loads the entry asynchronously, so the main looper is idled on each poll
        // until the title text appears.
        await(() -> {
            idle();
            return text(view.requireView(), R.id.title_text).equals("Old title");
        });
        tap(view.requireView(), R.id.btn_edit);

        View pager = screen(activity).requireView();
        assertTrue(screen(activity) instanceof DiaryEntryPagerFragment);
        assertEquals("Old title", text(pager, R.id.title));
        type(pager, R.id.title, "New title");
        // Two taps move from the title page past the emotion page to the thoughts page, where the
        // old thoughts must already be loaded.
        tap(pager, R.id.right_corner_button);
        tap(pager, R.id.right_corner_button);
        assertEquals("Old thoughts", text(pager, R.id.thoughts));
        type(pager, R.id.thoughts, "New thoughts");
        tap(pager, R.id.right_corner_button);
        tap(pager, R.id.btn_save);

        // The title is checked only once the new thoughts have shown up in the row.
        await(() -> "New thoughts".equals(string(db, "SELECT thoughts FROM CBTDiaryEntry WHERE id = ?", entry.id)));
        assertEquals("New title", string(db, "SELECT title FROM CBTDiaryEntry WHERE id = ?", entry.id));
    }

    @Test
    public void customEmotionShowsInItsCategoryAndCanBeDeleted() {
        MainActivity activity = startMain();
        DiaryDatabase db = app.getDatabase();
        TestSupport.awaitSeeded(db);
        tapDrawerItem(activity, R.id.nav_diary_entry);
        View pager = screen(activity).requireView();
        // One tap reaches the emotion page; category index 1 and intensity index 2 are stored with
        // the new emotion as 'Fear' and 'Mild'.
        tap(pager, R.id.right_corner_button);
        ((Spinner) pager.findViewById(R.id.emotion_category)).setSelection(1);
        ((Spinner) pager.findViewById(R.id.emotion_intensity)).setSelection(2);
        tap(pager, R.id.add_emotion);
        AddEmotionsDialogFragment add = dialog(activity, AddEmotionsDialogFragment.class);
        type(add.requireView(), R.id.edit, "Jittery");
        tap(add.requireView(), R.id.add);
        // The added emotion must head the add dialog's list and be stored as custom.
        assertEquals("Jittery", rowText(row(add, 0)));
        assertEquals(1, count(db, "SELECT COUNT(*) FROM Emotion WHERE emotion = ? AND category = ? AND intensity = ? AND custom = 1",
                "Jittery", "Fear", "Mild"));
        add.dismiss();

        tap(pager, R.id.select_emotions);
        EmotionFragment emotions = dialog(activity, EmotionFragment.class);
        // The selection list for the same category now starts with the custom emotion.
        assertEquals("Jittery", rowText(row(emotions, 0)));
        emotions.dismiss();

        tap(pager, R.id.add_emotion);
        add = dialog(activity, AddEmotionsDialogFragment.class);
        // The row is deleted from the table first and the adapter empties only after the reload
        // reaches the looper, so the test polls for each in turn.
        row(add, 0).findViewById(R.id.delete_item).performClick();
        await(() -> count(db, "SELECT COUNT(*) FROM Emotion WHERE emotion = ?", "Jittery") == 0);
        RecyclerView list = add.requireView().findViewById(R.id.list);
        await(() -> {
            idle();
            return list.getAdapter().getItemCount() == 0;
        });
    }

    @Test
    public void aRenamedCustomBeliefShowsInTheBeliefList() {
        MainActivity activity = startMain();
        DiaryDatabase db = app.getDatabase();
        TestSupport.awaitSeeded(db);
        tapDrawerItem(activity, R.id.nav_diary_entry);
        View pager = screen(activity).requireView();
        tap(pager, R.id.customize_beliefs);
        AddBeliefsDialogFragment custom = dialog(activity, AddBeliefsDialogFragment.class);
        // Row 16 of the custom beliefs dialog must read txtcustombelief, and tapping it opens an
        // AlertDialog for editing.
        assertEquals(app.getString(R.string.txtcustombelief), tapRow(custom, 16));
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's custom frame holds one layout whose first two children are the belief field
        // and the definition field.
        ViewGroup fields = (ViewGroup) ((ViewGroup) edit.findViewById(R.id.custom)).getChildAt(0);
        ((EditText) fields.getChildAt(0)).setText("Nothing ever changes");
        ((EditText) fields.getChildAt(1)).setText("Seeing change as impossible");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        await(() -> count(db, "SELECT COUNT(*) FROM Belief WHERE belief = ? AND definition = ? AND custom = 1",
                "Nothing ever changes", "Seeing change as impossible") == 1);
        custom.dismiss();

        tap(pager, R.id.select_beliefs);
        // The renamed belief takes row 16's place in the selection list.
        assertEquals("Nothing ever changes", rowText(row(dialog(activity, BeliefsListDialogFragment.class), 16)));
    }

    @Test
    public void aSeventhBeliefIsRefusedAndATickedOneUnticks() {
        MainActivity activity = startMain();
        DiaryDatabase db = app.getDatabase();
        TestSupport.awaitSeeded(db);
        tapDrawerItem(activity, R.id.nav_diary_entry);
        View pager = screen(activity).requireView();
        tap(pager, R.id.select_beliefs);
        BeliefsListDialogFragment beliefs = dialog(activity, BeliefsListDialogFragment.class);
        String[] names = new String[7];
        // Rows 0 to 6 are tapped and then row 0 again; only six are kept, so the seventh is
        // refused, and unticking row 0 leaves rows 1 to 5 as belief1 to belief5 with belief6 null.
        for (int i = 0; i < 7; i++) {
            names[i] = tapRow(beliefs, i);
        }
        tapRow(beliefs, 0);
        beliefs.dismiss();
        awaitText(pager, R.id.beliefs_selected, String.join("\n", Arrays.copyOfRange(names, 1, 6)));
        assertEquals(1, count(db, "SELECT COUNT(*) FROM CBTDiaryEntry WHERE id = ? AND belief1 = ? AND belief5 = ? AND belief6 IS NULL",
                diaryId(activity), names[1], names[5]));
    }

    @Test
    public void customEmotionsFromTheFaqStartAtTheFirstSlotAndRefuseBlankText() {
        MainActivity activity = startMain();
        DiaryDatabase db = app.getDatabase();
        TestSupport.awaitSeeded(db);
        // The ADD_CUSTOM_EMOTIONS command opens the add dialog with no pager choices made, and
        // 'Irked' is expected under 'Anger' with intensity 'Strong'.
        new ViewModelProvider(activity).get(NavigationViewModel.class)
                .updateCurrentFragment(new NavigationCommand(NavigationCommand.FragmentId.ADD_CUSTOM_EMOTIONS));
        idle();
        View add = dialog(activity, AddEmotionsDialogFragment.class).requireView();
        // Whitespace-only text is submitted first, and the final check shows that no emotion with
        // blank text was stored.
        type(add, R.id.edit, "   ");
        tap(add, R.id.add);
        type(add, R.id.edit, "Irked");
        tap(add, R.id.add);
        await(() -> count(db, "SELECT COUNT(*) FROM Emotion WHERE emotion = ? AND category = ? AND intensity = ?",
                "Irked", "Anger", "Strong") == 1);
        assertEquals(0, count(db, "SELECT COUNT(*) FROM Emotion WHERE trim(emotion) = ''"));
    }

    @Test
    public void clearingTheEntryBlanksItsRowOnceTheSnackbarCloses() {
        MainActivity activity = startMain();
        DiaryDatabase db = app.getDatabase();
        TestSupport.awaitSeeded(db);
        tapDrawerItem(activity, R.id.nav_diary_entry);
        View pager = screen(activity).requireView();
        // A title on the first page and one emotion on the next give the row values for the delete
        // to blank.
        type(pager, R.id.title, "To clear");
        tap(pager, R.id.right_corner_button);
        tap(pager, R.id.select_emotions);
        String emotion = tapRow(dialog(activity, EmotionFragment.class), 0);
        dialog(activity, EmotionFragment.class).dismiss();
        String id = diaryId(activity);
        // the entry lists the emotion once the pager has seen it selected
        await(() -> {
            idle();
            return count(db, "SELECT COUNT(*) FROM CBTDiaryEntry WHERE id = ? AND emotionList = ?", id, emotion) == 1;
        });
        // Delete shows a snackbar, and the row is checked only after the snackbar has closed.
        tap(pager, R.id.btn_delete);
        View window = activity.getWindow().getDecorView();
        assertNotNull(window.findViewById(R.id.snackbar_text));
        // the snackbar closes by itself once its time on screen has passed
        await(() -> {
            // The main looper is moved on 200 ms at a time until the snackbar's time on screen has
            // passed.
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            return window.findViewById(R.id.snackbar_text) == null;
        });
        // the entry's row follows its selected emotions once their reload reaches the pager
        until(() -> count(db, "SELECT COUNT(*) FROM SelectedEmotion WHERE diaryId = ?", id) == 0
                && count(db, "SELECT COUNT(*) FROM CBTDiaryEntry WHERE id = ? AND title IS NULL AND IFNULL(emotionList, '') = ''", id) == 1);
    }

    /** The id of the entry the shown diary pager writes. */
    private static String diaryId(MainActivity activity) {
        // EntryViewModel is scoped to the current screen fragment, so this reads the pager's own
        // instance.
        return new ViewModelProvider(screen(activity)).get(EntryViewModel.class).getDiaryId();
    }

    private static void awaitText(View root, int id, String expected) {
        // The looper is idled on each poll, because the view changes only after queued main-thread
        // work runs.
        await(() -> {
            idle();
            return expected.equals(text(root, id));
        });
    }

    /** The row at this position of a dialog's list, once it is shown. */
    private static View row(DialogFragment dialog, int position) {
        // TestSupport.row returns the child at this adapter position in the dialog's list view,
        // the one with id list.
        return TestSupport.row(dialog.requireView().findViewById(R.id.list), position);
    }

    /** A row's text: the row itself (a tick box) or its text view. */
    private static TextView rowTextView(View row) {
        return (TextView) (row instanceof TextView ? row : row.findViewById(R.id.list_item));
    }

    private static String rowText(View row) {
        return rowTextView(row).getText().toString();
    }

    /** Taps the text of the row at this position of a dialog's list; returns the text. */
    private static String tapRow(DialogFragment dialog, int position) {
        // The text view is clicked rather than the row, and the looper is idled so the click takes
        // effect before the text is returned.
        TextView text = rowTextView(row(dialog, position));
        text.performClick();
        idle();
        return text.getText().toString();
    }
}

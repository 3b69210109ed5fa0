/*
 * Drives the main activity through the diary entry pages, the inspire diary and the statement
 * screens under Robolectric, checking both the views and the database rows the taps produce. Rows
 * are found by the visible text of their check boxes or list items through a recursive walk over
 * visible views, then tapped directly. Each tick writes the entry, and a fresh LiveData emission
 * then rebinds the list, so tickAndSettle waits for a matching new emission before the next tap.
 * Database state is read with TestSupport's SQL helpers and polled with until; entryId is set by
 * the code that opens an entry and read back by entryChallenge.
 */
package com.lanmenix.depression.challenge;

import static com.lanmenix.depression.TestSupport.count;
import static com.lanmenix.depression.TestSupport.dialog;
import static com.lanmenix.depression.TestSupport.idle;
import static com.lanmenix.depression.TestSupport.page;
import static com.lanmenix.depression.TestSupport.screen;
import static com.lanmenix.depression.TestSupport.startMain;
import static com.lanmenix.depression.TestSupport.string;
import static com.lanmenix.depression.TestSupport.tap;
import static com.lanmenix.depression.TestSupport.tapDrawerItem;
import static com.lanmenix.depression.TestSupport.type;
import static com.lanmenix.depression.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.CBTAppLock;
import com.lanmenix.depression.R;
import com.lanmenix.depression.TestSupport;
import com.lanmenix.depression.activities.MainActivity;
import com.lanmenix.depression.affirmations.AffirmationListDialogFragment;
import com.lanmenix.depression.affirmations.AffirmationViewModel;
import com.lanmenix.depression.affirmations.editCustomAffirmations.AddAffirmationsDialogFragment;
import com.lanmenix.depression.belief.belieflist.BeliefsListDialogFragment;
import com.lanmenix.depression.challenge.challengelist.ChallengeHolder;
import com.lanmenix.depression.challenge.challengelist.ChallengeListAdapter;
import com.lanmenix.depression.challenge.challengelist.ChallengeListDialogFragment;
import com.lanmenix.depression.challenge.editcustomchallenges.AddChallengesDialogFragment;
import com.lanmenix.depression.challenge.editstatementlist.AddStatementsFragment;
import com.lanmenix.depression.challenge.editstatementlist.StatementListFragment;
import com.lanmenix.depression.data.DiaryDatabase;
import com.lanmenix.depression.data.model.Belief;
import com.lanmenix.depression.data.model.CBTDiaryEntry;
import com.lanmenix.depression.diaryentry.DiaryListAdapter;
import com.lanmenix.depression.diaryentry.diarypager.DiaryEntryFragment4;
import com.lanmenix.depression.diaryentry.diarypager.DiaryEntryFragment5;
import com.lanmenix.depression.history.historylist.HistoryListAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Collectors;

/**
 * Challenges for a diary entry's beliefs, custom challenges, the home screen's statements and the
 * inspire diary of affirmations (whose list is the challenge list's twin).
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengesTest {
    private MainActivity activity;
    private DiaryDatabase db;
    /**
     * Id of the newest diary entry, the one the opened screen works on; entryChallenge reads its
     * stored challenge text.
     */
    private String entryId;

    @Before
    public void setUp() {
        activity = startMain();
        db = ((CBTAppLock) RuntimeEnvironment.getApplication()).getDatabase();
        // Seeding is awaited because the tests pick seeded beliefs, challenges, statements and
        // affirmations from the lists.
        TestSupport.awaitSeeded(db);
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.closeDatabase();
    }

    @Test
    public void challengesChosenForAnEntrysBeliefsAreStoredAndOneCanBeRemoved() {
        View list = openChallengeList();
        ChallengeListAdapter adapter = (ChallengeListAdapter) ((RecyclerView) list.findViewById(R.id.list)).getAdapter();
        String first = labels(list).get(0);
        String second = labels(list).get(1);
        // Each tick settles before the next, so the second acts on an entry that already holds the
        // first; the ticked rows must read first, then second.
        tickAndSettle(list, first, adapter::getCurrentList, rows -> ticked(rows, r -> r.isChecked, ChallengeHolder::getText).equals(List.of(first)));
        tickAndSettle(list, second, adapter::getCurrentList, rows -> ticked(rows, r -> r.isChecked, ChallengeHolder::getText).equals(List.of(first, second)));
        // The stored challenge joins the two ticked challenges with a newline.
        assertEquals(first + "\n" + second, entryChallenge());
        // Unticking the first removes only its line and leaves the second.
        tickAndSettle(list, first, adapter::getCurrentList, rows -> ticked(rows, r -> r.isChecked, ChallengeHolder::getText).equals(List.of(second)));
        assertEquals(second, entryChallenge());
    }

    @Test
    public void aCustomChallengeIsAddedForItsBeliefAndDeleted() {
        View list = openChallengeList();
        // The header names the belief the list belongs to, and the custom challenge must be stored
        // under that belief.
        String belief = ((TextView) list.findViewById(R.id.header_text)).getText().toString();
        tap(list, R.id.edit);
        View custom = dialog(activity, AddChallengesDialogFragment.class).requireView();
        ((EditText) custom.findViewById(R.id.edit)).setText("I have managed worse days.");
        tap(custom, R.id.add);
        // custom = 1 and problemType 'general' single out the row the edit dialog adds, apart from
        // seeded challenges.
        String sql = "SELECT COUNT(*) FROM Challenge WHERE custom = 1 AND challenge = ? AND belief = ? AND problemType = 'general'";
        // The new challenge must reach the database, the edit dialog's list and the challenge list
        // behind it, each polled in turn.
        until(() -> count(db, sql, "I have managed worse days.", belief) == 1);
        until(() -> texts(custom, R.id.list_item).contains("I have managed worse days."));
        until(() -> labels(list).contains("I have managed worse days."));

        // The trash button in the edit dialog must remove the stored row.
        tapDelete(custom, "I have managed worse days.");
        until(() -> count(db, sql, "I have managed worse days.", belief) == 0);
    }

    @Test
    public void aStatementPickedFromTheListShowsOnHomeAndATapDrawsAnother() {
        // add_button on the home screen opens the statement management screen.
        tap(screen(activity).requireView(), R.id.add_button);
        View manage = screen(activity).requireView();
        // the seeded statements are deleted with their trash buttons, one by one
        String statement;
        // Reads one stored statement at a time until the table is empty; each must show in the
        // list before its trash button can be tapped, and its row must be gone before the next
        // read.
        while ((statement = string(db, "SELECT challenge FROM Statements")) != null) {
            String next = statement;
            until(() -> texts(manage, R.id.list_item).contains(next));
            tapDelete(manage, next);
            until(() -> count(db, "SELECT COUNT(*) FROM Statements WHERE challenge = ?", next) == 0);
        }
        ((Spinner) manage.findViewById(R.id.problem_type_spinner)).setSelection(1);
        tap(manage, R.id.select_statements);
        assertTrue(screen(activity) instanceof StatementListFragment);
        View list = screen(activity).requireView();
        until(() -> labels(list).size() >= 2);
        // The table was emptied above, so these two picks become the only statements home can
        // show.
        List<String> picked = labels(list).subList(0, 2);
        tick(list, picked.get(0));
        tick(list, picked.get(1));
        until(() -> count(db, "SELECT COUNT(*) FROM Statements WHERE problemType = 'depression'") == 2);

        tapDrawerItem(activity, R.id.nav_home);
        TextView home = screen(activity).requireView().findViewById(R.id.btnStatements);
        // The home button's text must become one of the two picked statements.
        until(() -> picked.contains(home.getText().toString()));
        String shown = home.getText().toString();
        // Taps until the text changes; the final check confirms the new text is still one of the
        // picked pair.
        until(() -> {
            home.performClick(); // each tap draws one of the two at random
            idle();
            return !shown.equals(home.getText().toString());
        });
        assertTrue(picked.contains(home.getText().toString()));
    }

    @Test
    public void anInspireEntryWithAnAffirmationAndAPositiveEventIsSavedAndListed() {
        tapDrawerItem(activity, R.id.nav_inspire);
        // The drawer tap opens an inspire entry, taken here as the newest entry by date.
        entryId = string(db, "SELECT id FROM CBTDiaryEntry ORDER BY date DESC LIMIT 1");
        View diary = screen(activity).requireView();
        TextView affirmationEdit = diary.findViewById(R.id.challenge);
        TextView date = diary.findViewById(R.id.date_display);
        // The date field fills once the entry has loaded; tapping earlier could act before the
        // screen has its entry.
        until(() -> date.getText().length() > 0); // the entry has loaded
        tap(diary, R.id.select_statements);
        AffirmationListDialogFragment affirmations = dialog(activity, AffirmationListDialogFragment.class);
        View list = affirmations.requireView();
        // The entry LiveData comes from the dialog's own view model, and tickAndSettle watches it
        // for fresh emissions.
        LiveData<CBTDiaryEntry> entry = new ViewModelProvider(affirmations).get(AffirmationViewModel.class).getDiaryEntry();
        until(() -> labels(list).size() >= 2 && entry.getValue() != null);
        String first = labels(list).get(0);
        String second = labels(list).get(1);
        // Here settling watches the entry's challenge text rather than the row list.
        tickAndSettle(list, first, entry::getValue, e -> first.equals(e.challenge));
        tickAndSettle(list, second, entry::getValue, e -> (first + "\n" + second).equals(e.challenge));
        assertEquals(first + "\n" + second, entryChallenge());
        tickAndSettle(list, first, entry::getValue, e -> second.equals(e.challenge));
        assertEquals(second, entryChallenge());
        affirmations.dismiss();
        // After the dialog closes, the kept affirmation must show in the diary's challenge field.
        until(() -> second.equals(affirmationEdit.getText().toString()));

        ((EditText) diary.findViewById(R.id.comments)).setText("A friend called.");
        tap(diary, R.id.btn_save);
        // The save must keep the affirmation, store the comment, set flagDiary to 1 and the title
        // 'Inspire Diary' on the same entry.
        until(() -> count(db, "SELECT COUNT(*) FROM CBTDiaryEntry WHERE id = ? AND challenge = ? AND comments = ?"
                + " AND flagDiary = 1 AND title = 'Inspire Diary'", entryId, second, "A friend called.") == 1);
        // After saving, the shown screen's list is a history list that must come to include the
        // entry.
        RecyclerView history = screen(activity).requireView().findViewById(R.id.list);
        until(() -> ((HistoryListAdapter) history.getAdapter()).getCurrentList().stream()
                .anyMatch(row -> row.id.equals(entryId)));
    }

    @Test
    public void untickingAnAffirmationTakesOutItsOwnLineNotTheSameWordsInAnEarlierOne() {
        tapDrawerItem(activity, R.id.nav_inspire);
        entryId = string(db, "SELECT id FROM CBTDiaryEntry ORDER BY date DESC LIMIT 1");
        TextView date = screen(activity).requireView().findViewById(R.id.date_display);
        until(() -> date.getText().length() > 0); // the entry has loaded
        tap(screen(activity).requireView(), R.id.select_statements);
        AffirmationListDialogFragment affirmations = dialog(activity, AffirmationListDialogFragment.class);
        View list = affirmations.requireView();
        LiveData<CBTDiaryEntry> entry = new ViewModelProvider(affirmations).get(AffirmationViewModel.class).getDiaryEntry();
        until(() -> !labels(list).isEmpty() && entry.getValue() != null);
        tap(list, R.id.edit);
        View custom = dialog(activity, AddAffirmationsDialogFragment.class).requireView();
        // The second text is the start of the first, so finding its line by text alone would also
        // match inside the earlier line; both are added as custom affirmations and must show in
        // the list.
        for (String text : new String[]{"I am calm today", "I am calm"}) {
            type(custom, R.id.edit, text);
            tap(custom, R.id.add);
            until(() -> labels(list).contains(text));
        }
        dialog(activity, AddAffirmationsDialogFragment.class).dismiss();
        idle();
        tickAndSettle(list, "I am calm today", entry::getValue, e -> "I am calm today".equals(e.challenge));
        tickAndSettle(list, "I am calm", entry::getValue, e -> "I am calm today\nI am calm".equals(e.challenge));
        // The predicate only waits for a change away from the two-line text; the exact result is
        // checked in the database right after.
        tickAndSettle(list, "I am calm", entry::getValue, e -> !"I am calm today\nI am calm".equals(e.challenge));
        assertEquals("I am calm today", entryChallenge());
    }

    @Test
    public void aCustomAffirmationIsAddedToItsCategoryAndDeleted() {
        tapDrawerItem(activity, R.id.nav_inspire);
        TextView date = screen(activity).requireView().findViewById(R.id.date_display);
        until(() -> date.getText().length() > 0); // the entry has loaded
        tap(screen(activity).requireView(), R.id.select_statements);
        View list = dialog(activity, AffirmationListDialogFragment.class).requireView();
        until(() -> !labels(list).isEmpty());
        // The header names the category, and the custom affirmation must be stored with it as its
        // title.
        String category = ((TextView) list.findViewById(R.id.header_text)).getText().toString();
        tap(list, R.id.edit);
        View custom = dialog(activity, AddAffirmationsDialogFragment.class).requireView();
        ((EditText) custom.findViewById(R.id.edit)).setText("I grow a little every day.");
        tap(custom, R.id.add);
        String sql = "SELECT COUNT(*) FROM Affirmation WHERE custom = 1 AND affirmation = ? AND title = ?";
        until(() -> count(db, sql, "I grow a little every day.", category) == 1);
        until(() -> labels(list).contains("I grow a little every day."));

        until(() -> texts(custom, R.id.list_item).contains("I grow a little every day."));
        tapDelete(custom, "I grow a little every day.");
        until(() -> count(db, sql, "I grow a little every day.", category) == 0);
    }

    @Test
    public void blankTextIsRefusedOnBothAddScreens() {
        // Counts are taken first, so exactly one new row on each screen shows the blank one was
        // never stored.
        long statements = count(db, "SELECT COUNT(*) FROM Statements");
        long custom = count(db, "SELECT COUNT(*) FROM Challenge WHERE custom = 1");
        tap(screen(activity).requireView(), R.id.add_button);
        assertTrue(screen(activity) instanceof AddStatementsFragment);
        addBlankThen(screen(activity).requireView(), "Breathe out slowly");
        until(() -> count(db, "SELECT COUNT(*) FROM Statements WHERE challenge = ?", "Breathe out slowly") == 1);
        assertEquals(statements + 1, count(db, "SELECT COUNT(*) FROM Statements"));

        // openChallengeList returns the challenge dialog's view, whose edit button opens the
        // custom-challenge dialog.
        tap(openChallengeList(), R.id.edit);
        addBlankThen(dialog(activity, AddChallengesDialogFragment.class).requireView(), "One step at a time");
        until(() -> count(db, "SELECT COUNT(*) FROM Challenge WHERE challenge = ?", "One step at a time") == 1);
        assertEquals(custom + 1, count(db, "SELECT COUNT(*) FROM Challenge WHERE custom = 1"));
    }

    /** Adds a blank text, then the given one: once that is stored, a stored blank would be too. */
    private static void addBlankThen(View add, String text) {
        // Whitespace rather than an empty string, so refusing it takes more than an empty check.
        type(add, R.id.edit, "   ");
        tap(add, R.id.add);
        type(add, R.id.edit, text);
        tap(add, R.id.add);
    }

    /** Opens a new diary entry, ticks its first two beliefs and opens its challenge list. */
    @SuppressWarnings("unchecked")
    private View openChallengeList() {
        tapDrawerItem(activity, R.id.nav_diary_entry);
        // The drawer tap opens a new entry, whose id is read as the newest by date.
        entryId = string(db, "SELECT id FROM CBTDiaryEntry ORDER BY date DESC LIMIT 1");
        tap(page(activity, DiaryEntryFragment4.class).requireView(), R.id.select_beliefs);
        BeliefsListDialogFragment beliefs = dialog(activity, BeliefsListDialogFragment.class);
        until(() -> labels(beliefs.requireView()).size() >= 2);
        View beliefList = beliefs.requireView();
        DiaryListAdapter<Belief> adapter = (DiaryListAdapter<Belief>) ((RecyclerView) beliefList.findViewById(R.id.list)).getAdapter();
        List<String> names = labels(beliefList);
        // Beliefs settle the same way as challenges: the adapter must show the first ticked, then
        // both, in list order.
        tickAndSettle(beliefList, names.get(0), adapter::getCurrentList, rows -> ticked(rows, r -> r.beliefIsChecked, r -> r.belief).equals(names.subList(0, 1)));
        tickAndSettle(beliefList, names.get(1), adapter::getCurrentList, rows -> ticked(rows, r -> r.beliefIsChecked, r -> r.belief).equals(names.subList(0, 2)));
        beliefs.dismiss();
        // the page saves its copy of the entry on leaving, so it must have the beliefs first
        TextView shown = page(activity, DiaryEntryFragment4.class).requireView().findViewById(R.id.beliefs_selected);
        until(() -> shown.getText().toString().equals(names.get(0) + "\n" + names.get(1)));
        // Challenges are chosen on the next page, for the beliefs the entry now holds.
        tap(page(activity, DiaryEntryFragment5.class).requireView(), R.id.select_challenges);
        View list = dialog(activity, ChallengeListDialogFragment.class).requireView();
        until(() -> labels(list).size() >= 2);
        return list;
    }

    /**
     * Taps the row, then waits until the screen's data (what shown gives) has been emitted afresh
     * and holds, so the next tap acts on the stored entry, not on a copy an older emission replaces.
     */
    private static <T> void tickAndSettle(View list, String row, Supplier<T> shown, Predicate<T> holds) {
        // before is compared by identity, since a new emission is a new object even when its
        // contents are equal.
        T before = shown.get();
        tick(list, row);
        // The wait ends only with both a new object and the predicate; a fresh emission of old
        // data, or the old object passing, keeps it going.
        until(() -> shown.get() != before && holds.test(shown.get()));
    }

    private String entryChallenge() {
        return string(db, "SELECT challenge FROM CBTDiaryEntry WHERE id = ?", entryId);
    }

    /** The texts of the rows that are ticked. */
    private static <T> List<String> ticked(List<T> rows, Predicate<T> checked, Function<T, String> text) {
        // Keeps the rows' order, so the result can be compared with a list in tick order.
        return rows.stream().filter(checked).map(text).collect(Collectors.toList());
    }

    /** The texts of the shown check boxes under root, in order, each once. */
    private static List<String> labels(View root) {
        List<CheckBox> found = new ArrayList<>();
        collect(root, view -> view instanceof CheckBox, found);
        // distinct drops repeats, such as a row and its animated-out copy showing the same text.
        return found.stream().map(box -> box.getText().toString()).distinct().collect(Collectors.toList());
    }

    /** Taps the shown check box with the text (a row being animated out acts on the same item). */
    private static void tick(View root, String text) {
        List<CheckBox> found = new ArrayList<>();
        collect(root, view -> view instanceof CheckBox && text.equals(((CheckBox) view).getText().toString()), found);
        // The first match is tapped; with no match, get(0) throws and the test fails.
        found.get(0).performClick();
        idle();
    }

    /**
     * Texts of every visible view with the id, in tree order with repeats kept; a matching view
     * that is not a TextView makes the map step throw ClassCastException.
     */
    private static List<String> texts(View root, int id) {
        List<TextView> found = new ArrayList<>();
        collect(root, view -> view.getId() == id, found);
        return found.stream().map(view -> view.getText().toString()).collect(Collectors.toList());
    }

    /** Taps the trash button of the shown row with the text. */
    private static void tapDelete(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, view -> view.getId() == R.id.list_item && text.equals(((TextView) view).getText().toString()), found);
        // The trash button is looked up under the text view's parent, so both must sit in the same
        // row layout.
        tap((View) found.get(0).getParent(), R.id.delete_item);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> void collect(View view, Predicate<View> match, List<T> found) {
        // An invisible or gone view is skipped with its whole subtree, so hidden rows never match.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view is tested before its children, so matches come in tree pre-order, the order
        // labels and the tick lookups rely on.
        if (match.test(view)) {
            found.add((T) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), match, found);
            }
        }
    }

}

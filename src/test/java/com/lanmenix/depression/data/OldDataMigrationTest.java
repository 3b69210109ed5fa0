/*
 * Robolectric tests that build an old-format data.db and default SharedPreferences by hand, open
 * the Room database, and check where each old value ends up. Diary entries, answers, points days,
 * users and custom belief, challenge and emotion preferences are expected in Room once the first
 * seeding has finished. ReformatData.savePrefsToDatabase then copies preferences into the Pref
 * table, and the test waits on the preference repository's writes. The first test restarts on
 * changed old data to show that neither path copies again. The helpers create the old tables in
 * the column order that the positional INSERTs rely on, and parse the old "MMMM dd, yyyy" dates
 * into the millis the assertions compare.
 */
package com.lanmenix.depression.data;

import static com.lanmenix.depression.TestSupport.awaitSeeded;
import static com.lanmenix.depression.TestSupport.count;
import static com.lanmenix.depression.TestSupport.string;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import com.lanmenix.depression.CBTAppLock;
import com.lanmenix.depression.R;
import com.lanmenix.depression.TestSupport;
import com.lanmenix.depression.data.reformat.ReformatData;
import com.lanmenix.depression.data.reformat.ReformatViewModel;
import com.lanmenix.depression.tosync.Data;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** The older version's data.db and preferences reach Room on the first start only. */
@RunWith(RobolectricTestRunner.class)
public class OldDataMigrationTest {
    private final CBTAppLock app = (CBTAppLock) RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        TestSupport.closeDatabase();
    }

    @Test
    public void oldDiaryAndPrefsArriveOnceAndASecondStartDoesNotRepeatIt() throws Exception {
        // The old store and the preferences are written before the first getDatabase call, so that
        // first open finds them.
        SQLiteDatabase old = oldDataDb();
        insertEntry(old, 7, "Argument at work");
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("belief3", "Nobody likes me").putBoolean("new_feature", true)
                .putFloat("text_scale", 1.5f).commit();
        // savePrefsToDatabase takes an Activity, and Robolectric builds this one and takes it
        // through setup.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        DiaryDatabase db = app.getDatabase();
        awaitSeeded(db);
        reformat(activity);

        assertEquals("Argument at work", string(db, "SELECT event FROM CBTDiaryEntry WHERE id = '7'"));
        // The old irrationalbelief1 column lands in belief1, and rationalbelief1 lands in belief4.
        assertEquals("They must respect me", string(db, "SELECT belief1 FROM CBTDiaryEntry WHERE id = '7'"));
        assertEquals("I prefer respect", string(db, "SELECT belief4 FROM CBTDiaryEntry WHERE id = '7'"));
        // The old intensity '60' is expected as the string at index 5 of intensityArray, stored as
        // text rather than as a number.
        assertEquals(app.getResources().getStringArray(R.array.intensityArray)[5],
                string(db, "SELECT sudsStart FROM CBTDiaryEntry WHERE id = '7'"));
        // The emotions value 'Angry\nAnxious' is split on the newline into two SelectedEmotion
        // rows for diary '7'.
        assertEquals(2, count(db, "SELECT COUNT(*) FROM SelectedEmotion WHERE diaryId = '7'"));
        // The belief3 preference becomes the custom belief with id '3', and it is also kept as a
        // Pref row of the same name.
        assertEquals("Nobody likes me", string(db, "SELECT belief FROM Belief WHERE id = '3' AND custom = 1"));
        assertEquals("Nobody likes me", string(db, "SELECT prefString FROM Pref WHERE id = 'belief3'"));
        assertEquals(1, count(db, "SELECT COUNT(*) FROM Pref WHERE id = 'new_feature' AND prefBoolean = 1"));
        // A float preference is stored as its string form with type 'float', so 1.5f becomes
        // "1.5".
        assertEquals("1.5", string(db, "SELECT prefString FROM Pref WHERE id = 'text_scale' AND type = 'float'"));
        // The Emotion count is kept so the second start can be shown to add no emotions.
        long emotions = count(db, "SELECT COUNT(*) FROM Emotion");

        // Second start: the old store and the preferences have changed since.
        insertEntry(old, 8, "Later entry");
        old.close();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("belief3", "Changed").commit();
        // The database is closed and reopened on the same files to act as a second start of the
        // app.
        TestSupport.closeDatabase(true);
        db = app.getDatabase();
        count(db, "SELECT COUNT(*) FROM Pref"); // opens the file; a seeding would be queued now
        // The app's disk executor is awaited so that any seeding queued by the open would have run
        // before the checks below.
        TestSupport.awaitDiskIO(app);
        reformat(activity);

        // Entry 8, written after the first start, must not be copied, and Belief and Pref keep
        // 'Nobody likes me' rather than 'Changed'.
        assertEquals(0, count(db, "SELECT COUNT(*) FROM CBTDiaryEntry WHERE id = '8'"));
        assertEquals(emotions, count(db, "SELECT COUNT(*) FROM Emotion"));
        assertEquals("Nobody likes me", string(db, "SELECT belief FROM Belief WHERE id = '3'"));
        assertEquals("Nobody likes me", string(db, "SELECT prefString FROM Pref WHERE id = 'belief3'"));
    }

    @Test
    public void oldAnswersPointsAndUsersAreConverted() {
        SQLiteDatabase old = oldDataDb();
        // Scale 4 is named 'Depression' and question 12 belongs to it; the answer row (1, 12, 3,
        // 2) is question 12 answered 3 by user 2.
        old.execSQL("INSERT INTO ScaleTable VALUES (4, 'Depression')");
        old.execSQL("INSERT INTO QuestionsTable VALUES (12, 'Little interest or pleasure in doing things', 1, 4)");
        // User 2's date string is kept as test_date_str and is also parsed into the score's
        // date_in_millis.
        old.execSQL("INSERT INTO UserTable (_id, UserDate) VALUES (2, 'March 05, 2015')");
        old.execSQL("INSERT INTO AnswerTable VALUES (1, 12, 3, 2)");
        // The columns are _id, dateMillis, date, points and pointsText; the date string, not
        // dateMillis 0, gives the entry's id and its date, and 'Walk\nRead' gives two suggestions.
        old.execSQL("INSERT INTO PointsTable VALUES (1, 0, 'March 06, 2015', 10, 'Walk\nRead')");
        old.close();

        DiaryDatabase db = app.getDatabase();
        awaitSeeded(db);

        // The answer is matched to the new PHQ-9 question by scale name and question text.
        assertEquals("3000", string(db, "SELECT question_id FROM QuestionScore WHERE user_id = '2' AND s_id = '300' AND score = 3"));
        assertEquals(String.valueOf(millis("March 05, 2015")),
                string(db, "SELECT date_in_millis FROM QuestionScore"));
        assertEquals("March 05, 2015", string(db, "SELECT test_date_str FROM User WHERE id = '2'"));
        // Exactly one User row remains, so the default user the seeding writes when there is no
        // data.db is not added next to user 2.
        assertEquals(1, count(db, "SELECT COUNT(*) FROM User"));
        // A points day becomes a healthy-activities entry with one suggestion a line.
        assertEquals(app.getString(R.string.txt_healthy_activities), string(db,
                "SELECT title FROM CBTDiaryEntry WHERE id = 'March 06, 2015' AND flagDiary = 2 AND date = ?",
                millis("March 06, 2015")));
        assertEquals(2, count(db, "SELECT COUNT(*) FROM SelectedSuggestion WHERE diaryId = 'March 06, 2015'"));
    }

    @Test
    public void oldCustomPrefsShapeTheSeededLists() {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("challenge3", "Some people like me\nI like myself")
                .putString("13", "Grumpy")
                .putString("challengeList", "Mistakes are human\nI can cope").commit();

        DiaryDatabase db = app.getDatabase();
        awaitSeeded(db);

        // Each line of challenge3 becomes its own custom Challenge for belief '3' with problemType
        // 'general'.
        assertEquals(2, count(db, "SELECT COUNT(*) FROM Challenge WHERE custom = 1 AND beliefId = '3' AND problemType = 'general'"));
        String[] categories = app.getResources().getStringArray(R.array.emotionsDataArray);
        String[] intensities = app.getResources().getStringArray(R.array.emotionIntensityDataArray);
        // The emotion under key "13" is expected in the first category and with the third
        // intensity of the two data arrays.
        assertEquals(1, count(db, "SELECT COUNT(*) FROM Emotion WHERE custom = 1 AND emotion = 'Grumpy' AND category = ? AND intensity = ?",
                categories[0], intensities[2]));
        // A custom statement list replaces the bundled one.
        assertEquals(2, count(db, "SELECT COUNT(*) FROM Statements"));
        // Only the two challengeList lines remain in Statements, and they carry no beliefId.
        assertEquals(1, count(db, "SELECT COUNT(*) FROM Statements WHERE challenge = 'I can cope' AND beliefId IS NULL"));
    }

    /** Runs the copy as MainFragment does, then waits for the repository's queued writes. */
    private void reformat(Activity activity) {
        ReformatData.savePrefsToDatabase(new ReformatViewModel(app), activity);
        // Without this wait, the Pref assertions could run before the repository's queued writes
        // have landed.
        TestSupport.awaitPrefWrites(app.getDatabase(), app.getPreferenceRepository());
    }

    /** The old version's data.db with the tables tosync.Data reads, in their column order. */
    private SQLiteDatabase oldDataDb() {
        // The old store is created in the app's databases folder under Data.NAME, where the Room
        // file also lives.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(Data.NAME), null);
        db.setVersion(1);
        db.execSQL("CREATE TABLE UserTable (_id integer primary key autoincrement, UserDate STRING, Sex STRING)");
        // The column order matters because insertEntry fills EntryTable with a positional VALUES
        // list.
        db.execSQL("CREATE TABLE EntryTable (_id integer primary key autoincrement, date LONG, event STRING, "
                + "emotions STRING, thoughts STRING, intensity STRING, irrationalbelief1 STRING, "
                + "irrationalbelief2 STRING, irrationalbelief3 STRING, beliefintensity STRING, challenge STRING, "
                + "rationalbelief1 STRING, rationalbelief2 STRING, rationalbelief3 STRING, "
                + "rationalbeliefintensity STRING, notes STRING, otherString STRING, otherInt INTEGER)");
        db.execSQL("CREATE TABLE ScaleTable (_id integer primary key autoincrement, Name STRING)");
        db.execSQL("CREATE TABLE QuestionsTable (_id integer primary key autoincrement, Question STRING, Keyed INTEGER, ScaleID INTEGER)");
        db.execSQL("CREATE TABLE AnswerTable (_id integer primary key autoincrement, QuestionID INTEGER, Answer INTEGER, UserID INTEGER)");
        db.execSQL("CREATE TABLE PointsTable (_id integer primary key autoincrement, dateMillis LONG, date STRING, points INTEGER, pointsText STRING)");
        return db;
    }

    private static void insertEntry(SQLiteDatabase db, long id, String event) {
        // Every entry shares these values and differs only in id and event; in order they give
        // date 1600000000000, emotions 'Angry\nAnxious', thoughts 'Unfair', intensity '60', then
        // the beliefs, challenge, notes, otherString and otherInt 5.
        db.execSQL("INSERT INTO EntryTable VALUES (?, 1600000000000, ?, 'Angry\nAnxious', 'Unfair', '60', "
                + "'They must respect me', '', '', '80', 'Where is the proof?', 'I prefer respect', '', '', '40', "
                + "'Work', 'Talked it through', 5)", new Object[]{id, event});
    }

    private static long millis(String date) {
        try {
            // Locale.US makes English month names such as "March" parse whatever the default
            // locale is; a parse failure fails the test as an AssertionError.
            return new SimpleDateFormat("MMMM dd, yyyy", Locale.US).parse(date).getTime();
        } catch (java.text.ParseException e) {
            throw new AssertionError(e);
        }
    }
}

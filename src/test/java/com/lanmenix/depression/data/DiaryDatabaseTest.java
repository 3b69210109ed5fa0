/*
 * Robolectric tests that open the app's Room database, wait on TestSupport helpers, and check the
 * rows the first open writes from resources and assets. Each test reaches the database through the
 * CBTAppLock application or DiaryDatabase.getInstance, and tearDown closes it through TestSupport
 * after every test. One test deletes seed rows and the "database_set" preference directly on the
 * file to show the seeding runs again. Another builds the database on a context whose assets lack
 * the app's JSON files. The last writes an entry through the diary repository and reads it back
 * through the same repository.
 */
package com.lanmenix.depression.data;

import static com.lanmenix.depression.TestSupport.await;
import static com.lanmenix.depression.TestSupport.awaitSeeded;
import static com.lanmenix.depression.TestSupport.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;


import com.lanmenix.depression.AppExecutors;
import com.lanmenix.depression.CBTAppLock;
import com.lanmenix.depression.R;
import com.lanmenix.depression.TestSupport;
import com.lanmenix.depression.data.model.CBTDiaryEntry;
import com.lanmenix.depression.diaryentry.DiaryConstants;
import com.lanmenix.depression.quiz.model.Quiz;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The first open of the database seeds it, and the diary repository stores entries in it. */
@RunWith(RobolectricTestRunner.class)
public class DiaryDatabaseTest {
    /**
     * The Robolectric application is cast to CBTAppLock because every test reaches the database
     * and the repositories through its getters.
     */
    private final CBTAppLock app = (CBTAppLock) RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        TestSupport.closeDatabase();
    }

    @Test
    public void firstOpenSeedsTablesFromResourcesAndAssets() {
        DiaryDatabase db = app.getDatabase();
        // All checks below read seeded rows, so they come only after awaitSeeded.
        awaitSeeded(db);
        Resources res = app.getResources();

        // The belief with id '0' must hold the text of the first resource in
        // DiaryConstants.DEFAULT_BELIEF_INTS, and it must not be marked custom.
        assertEquals(31, count(db, "SELECT COUNT(*) FROM Belief"));
        assertEquals(res.getString(DiaryConstants.DEFAULT_BELIEF_INTS[0]),
                TestSupport.string(db, "SELECT belief FROM Belief WHERE id = '0' AND custom = 0"));
        assertTrue(count(db, "SELECT COUNT(*) FROM Emotion WHERE custom = 0") > 0);
        assertTrue(count(db, "SELECT COUNT(*) FROM Affirmation") > 0);
        // Mood rows follow the emotionCategories array one for one, and every entry of
        // suggestions_array is stored with 5 points.
        assertEquals(res.getStringArray(R.array.emotionCategories).length,
                count(db, "SELECT COUNT(*) FROM Mood"));
        assertEquals(res.getStringArray(R.array.suggestions_array).length,
                count(db, "SELECT COUNT(*) FROM Suggestion WHERE points = 5"));

        // await with an always-true predicate takes the first value the LiveData gives; quiz "43"
        // must carry the single scale id "300".
        Quiz phq = await(db.getQuizDao().getSelectedQuizLiveDataById("43"), value -> true);
        assertEquals(new ArrayList<>(List.of("300")), phq.scale_ids);
        assertEquals(9, await(db.getQuestionDao().getQuestionsForPHQ(), value -> true).size());
        // No old data.db: the user table still gets its one default user.
        assertEquals("user", db.getUserDao().getUser("1").test_date_str);
    }

    @Test
    public void aSeedingThatNeverFinishedRunsAgainOnTheNextStart() throws Exception {
        awaitSeeded(app.getDatabase());
        // The Room instance is closed so that the plain SQLiteDatabase below can edit the same
        // file.
        TestSupport.closeDatabase(true);
        // As a start killed while seeding leaves it: the file is there, the seed rows and flag are not.
        SQLiteDatabase file = SQLiteDatabase.openDatabase(app.getDatabasePath(DiaryDatabase.DATABASE_NAME).getPath(),
                null, SQLiteDatabase.OPEN_READWRITE);
        file.execSQL("DELETE FROM Belief");
        file.execSQL("DELETE FROM Pref");
        file.close();
        // The Belief and Pref rows and the "database_set" flag are all removed to reproduce an
        // unfinished seeding; commit writes the preference change before the next open.
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove("database_set").commit();

        // The reopen must notice the missing flag and seed again, bringing the belief count back
        // to 31.
        DiaryDatabase db = app.getDatabase();
        awaitSeeded(db);
        assertEquals(31, count(db, "SELECT COUNT(*) FROM Belief"));
    }

    @Test
    public void unreadableAssetsGiveEmptyQuizTablesAndSeedingStillEnds() {
        // The framework's own assets hold none of the app's JSON files, so each read gives ""
        // and every quiz loader meets a JSONException.
        Context noAssets = new ContextWrapper(app) {
            @Override
            public Context getApplicationContext() {
                return this;
            }

            @Override
            public AssetManager getAssets() {
                // Resources.getSystem() gives the platform's AssetManager, which holds none of the
                // app's files.
                return Resources.getSystem().getAssets();
            }
        };
        // getInstance is called directly with a new AppExecutors so that this database is built on
        // the wrapper rather than on the application.
        DiaryDatabase db = DiaryDatabase.getInstance(noAssets, new AppExecutors());
        awaitSeeded(db);

        // All four quiz tables stay empty while the beliefs still reach 31, so failed asset reads
        // do not stop the rest of the seeding.
        for (String table : new String[]{"Quiz", "Question", "Scale", "Result"}) {
            assertEquals(table, 0, count(db, "SELECT COUNT(*) FROM " + table));
        }
        assertEquals(31, count(db, "SELECT COUNT(*) FROM Belief"));
    }

    @Test
    public void diaryEntryWrittenThroughRepositoryReadsBack() {
        CBTDiaryEntry entry = new CBTDiaryEntry();
        entry.id = "entry-1";
        // A fixed epoch millisecond value lets the read-back compare the date exactly.
        entry.date = 1_700_000_000_000L;
        entry.event = "Missed the bus";
        entry.belief1 = "I always fail";
        app.getDiaryEntryRepository().insert(entry);
        DiaryDatabase db = app.getDatabase();
        // insert returns before the row is visible, so the DAO is polled until the row exists
        // before it is read through the repository's LiveData.
        await(() -> db.getDiaryDao().getDiaryEntry("entry-1") != null);

        CBTDiaryEntry read = await(app.getDiaryEntryRepository().loadDiaryEntry("entry-1"), value -> true);
        assertEquals("Missed the bus", read.event);
        assertEquals("I always fail", read.belief1);
        assertEquals(1_700_000_000_000L, read.date);
    }
}

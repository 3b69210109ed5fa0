/*
 * Keeps the app's questionnaires, answers, scores, diary entries and daily points in a local
 * SQLite file named data.db, and serves them through the DataInterface methods. When the database
 * is first created, it builds ten tables and seeds three question scales, Depression, PHQ9 and
 * Zung, each linked to one named test through TestScaleListTable. A typical database method takes
 * the shared AppLock.dbLock monitor, opens the database, runs one query or write, and closes the
 * database in a finally block. The questionnaire path runs in this order: createUser adds a row
 * keyed by a date string, getUserID maps that string back to its id, saveAnswer stores one answer
 * per question and user, and saveScore records a dated total. The fetch methods then read answers,
 * scores, points and entries back by date or date range for display. A lookup that finds nothing
 * gives 0, -1, null or an empty list depending on the method, and most exceptions are caught and
 * swallowed, leaving that default.
 */
package com.lanmenix.depression;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.lanmenix.generallibrary.AppLock;
import com.lanmenix.generallibrary.CopingEntry;
import com.lanmenix.generallibrary.DataInterface;
import com.lanmenix.generallibrary.DiaryEntry;
import com.lanmenix.generallibrary.Entry;
import com.lanmenix.generallibrary.Question;
import com.lanmenix.generallibrary.QuestionResponses;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * SQLiteOpenHelper subclass, so the database is opened lazily by getReadableDatabase or
 * getWritableDatabase, and onCreate or onUpgrade runs on the first such open when the file is new
 * or VERSION differs from the stored one.
 */
public class Data extends SQLiteOpenHelper implements DataInterface{

    /**
     * Schema version passed to the helper; raising it makes the next open call onUpgrade, which
     * drops and rebuilds every table, so all stored answers, scores, entries and points are lost.
     */
    private static final int VERSION = 1;

    /**
     * Static, so one array is shared by every Data instance; nothing in this class assigns it, so
     * it holds null until other code sets it.
     */
    public static String[] completeTests;

    private final Context ctx;

    /**
     * Creating the helper does no disk work; the file data.db is created or opened only when a
     * method first asks for a database.
     */
    public Data(Context context) {
        super(context, "data.db", null, VERSION);
        this.ctx = context;
    }

    /**
     * Drops every table that onCreate creates (all ten, including user-entered data) and then
     * rebuilds and reseeds them, so an upgrade is a full reset rather than a migration.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int old, int newV) {
        // The helper calls this only when the stored and requested versions differ, so this check
        // passes on every upgrade call made by the helper.
        if (old!=newV) {
                db.execSQL("Drop Table IF EXISTS ScaleTable");
                db.execSQL("Drop Table IF EXISTS QuestionsTable");
                db.execSQL("Drop Table IF EXISTS UserTable");
                db.execSQL("Drop Table IF EXISTS AnswerTable");
                db.execSQL("Drop Table IF EXISTS TestTable");
                db.execSQL("Drop Table IF EXISTS TestScaleListTable");
                db.execSQL("Drop Table If Exists EntryTable");
                db.execSQL("Drop Table IF EXISTS ScoreTable");

                db.execSQL("Drop Table IF EXISTS PointsTable");

                db.execSQL("Drop Table IF EXISTS MoodTable");

            // Reuses onCreate on the same open database, so the tables come back empty apart from
            // the seeded scales, questions and tests.
            onCreate(db);
        }

    }

    /**
     * Runs once for a new data.db: creates the tables inside the lock, then seeds the three scales
     * with their questions and tests outside it; the seeding calls pass db along because the
     * helper is still opening the database.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Table creation runs while holding the same monitor the read and write methods use, so
        // another thread's method waits until the tables exist.
        synchronized (AppLock.dbLock) {

            //FOR DEPRESSION
            db.execSQL("Create TABLE UserTable ( " +
                    "_id integer primary key autoincrement, " +
                    "UserDate STRING," +
                    "Sex STRING, " +
                    "BirthMonth INTEGER, " +
                    "BirthDay INTEGER, " +
                    "BirthYear INTEGER, " +
                    "Country STRING" +
                    ")");

            // Column order here matters: getRecord and dataToGet read rows by position, with _id
            // at 0, date at 1, event at 2 and otherInt at 17, so adding or moving a column shifts
            // every later index.
            db.execSQL("Create TABLE EntryTable ( " +
                    "_id integer primary key autoincrement, " +
                    "date LONG," +

                    "event STRING, " +
                    "emotions STRING, " +
                    "thoughts STRING, " +
                    "intensity STRING, " +
                    "irrationalbelief1 STRING, " +
                    "irrationalbelief2 STRING, " +
                    "irrationalbelief3 STRING, " +
                    "beliefintensity STRING, " +
                    "challenge STRING, " +
                    "rationalbelief1 STRING, " +
                    "rationalbelief2 STRING, " +
                    "rationalbelief3 STRING, " +
                    "rationalbeliefintensity STRING, " +
                    "notes STRING, " +
                    "otherString STRING, " +
                    "otherInt INTEGER" +

                    ")");

            // Each scale gets an autoincrement _id that createQuestions and addScaleToTest look up
            // by Name, so scale names act as keys even though no uniqueness is enforced.
            db.execSQL("Create TABLE ScaleTable ( " +
                    "_id integer primary key autoincrement, " +
                    "Name STRING" +
                    ")");

            // Keyed stores 1 or 0 from the boolean in createQuestions; ScaleID ties the question
            // to its scale row and is what getQuestionList filters on.
            db.execSQL("Create TABLE QuestionsTable ( " +
                    "_id integer primary key autoincrement, " +
                    "Question STRING," +
                    "Keyed INTEGER, " +
                    "ScaleID INTEGER" +
                    ")");

            // One row per question and user: saveAnswer updates an existing QuestionID and UserID
            // pair instead of adding another row, and isTestCompleted counts these rows per user.
            db.execSQL("Create TABLE AnswerTable ( " +
                    "_id integer primary key autoincrement, " +
                    "QuestionID INTEGER, " +
                    "Answer INTEGER," +
                    "UserID INTEGER" +
                    ")");

            // Test names are looked up by exact text in getTestID, so the names used in
            // addScaleToTest must match the ones passed to createTest.
            db.execSQL("Create TABLE TestTable ( " +
                    "_id integer primary key autoincrement, " +
                    "TestName STRING" +
                    ")");

            // Link table with no primary key; each addScaleToTest call adds one ScaleID and TestID
            // pair, and calling it twice with the same names adds a duplicate pair.
            db.execSQL("Create TABLE TestScaleListTable (" +
                    "ScaleID INTEGER, " +
                    "TestID INTEGER" +
                    ")");

            // date holds epoch milliseconds; the range queries compare it numerically and the
            // monthly and weekly averages divide it by 1000 before strftime.
            db.execSQL("Create TABLE ScoreTable ( " +
                    "_id integer primary key autoincrement, " +
                    "date LONG," +
                    "score INTEGER, " +
                    "UserID INTEGER" +
                    ")");


            // Created here and dropped in onUpgrade, but no method in this class reads or writes
            // MoodTable.
            db.execSQL("Create TABLE MoodTable ( " +
                    "_id integer primary key autoincrement, " +
                    "dateMillis LONG, " +
                    "date STRING," +
                    "UserID INTEGER, " +
                    "dep INTEGER, " +
                    "anx INTEGER, " +
                    "ang INTEGER, " +
                    "sad INTEGER, " +
                    "happy INTEGER, " +
                    "fearful INTEGER, " +
                    "shame INTEGER," +
                    "confused INTEGER, " +
                    "other1 INTEGER, " +
                    "other2 INTEGER, " +
                    "other3 INTEGER, " +
                    "otherStr1 String, " +
                    "otherStr2 String, " +
                    "otherStr3 String" +


                    ")");


            // Points rows carry both dateMillis, used by the range queries, and a date string,
            // used by the exact-match lookups such as getPoints and deletePoints, so both must be
            // written for a row to show up in both kinds of query.
            db.execSQL("Create TABLE PointsTable ( " +
                    "_id integer primary key autoincrement, " +
                    "dateMillis LONG, " +
                    "date STRING," +
                    "points INTEGER, " +
                    "pointsText STRING" +
                    ")");

        }


        //name scale
        createScale(db, "Depression");
        // The scale row must exist before its questions are added: createQuestions resolves the
        // ScaleID by name, and if no scale matches, getScaleID returns 0 and the question is
        // stored with ScaleID 0.
        createQuestions(db, "I was bothered by things that usually don’t bother me.",true, "Depression");
        createQuestions(db, "I did not feel like eating; my appetite was poor.",true, "Depression");
        createQuestions(db, "I felt that I could not shake off the blues even with help from my family.",true, "Depression");
        // Passing false stores Keyed as 0; getQuestionList turns that back into false, marking the
        // items whose scoring is reversed relative to the others in the scale.
        createQuestions(db, "I felt that I was just as good as other people.",false, "Depression");
        createQuestions(db, "I had trouble keeping my mind on what I was doing.",true, "Depression");
        createQuestions(db, "I felt depressed.",true, "Depression");
        createQuestions(db, "I felt that everything I did was an effort.",true, "Depression");
        createQuestions(db, "I felt hopeful about the future.",false, "Depression");
        createQuestions(db, "I thought my life had been a failure.",true, "Depression");
        createQuestions(db, "I felt fearful.",true, "Depression");
        createQuestions(db, "My sleep was restless.",true, "Depression");
        createQuestions(db, "I was happy.",false, "Depression");
        createQuestions(db, "I talked less than usual.",true, "Depression");
        createQuestions(db, "I felt lonely.",true, "Depression");
        createQuestions(db, "People were unfriendly.",true, "Depression");
        createQuestions(db, "I enjoyed life.",false, "Depression");
        createQuestions(db, "I had crying spells.",true, "Depression");
        createQuestions(db, "I felt sad.",true, "Depression");
        createQuestions(db, "I felt that people disliked me.",true, "Depression");
        createQuestions(db, "I could not get going.",true, "Depression");

        // The test row is created after all its questions; addScaleToTest on the next line needs
        // both the test and the scale rows to exist, otherwise either id resolves to 0.
        createTest(db, "CES-Depression");

        // Links the Depression scale to the CES-Depression test, so a caller can go from a test
        // name to the scale whose 20 questions make it up.
        addScaleToTest(db, "CES-Depression", "Depression");

        //PHQ-9 Questions

        //name scale
        createScale(db, "PHQ9");
        // The PHQ9 scale gets 9 questions, all keyed true, so each is stored with Keyed 1.
        createQuestions(db, "Little interest or pleasure in doing things", true, "PHQ9");
        createQuestions(db, "Feeling down, depressed, or hopeless", true, "PHQ9");
        createQuestions(db, "Trouble falling or staying asleep, or sleeping too much", true, "PHQ9");
        createQuestions(db, "Feeling tired or having little energy", true, "PHQ9");
        createQuestions(db, "Poor appetite or overeating", true, "PHQ9");
        createQuestions(db, "Feeling bad about yourself — or that you are a failure or have let yourself or your family down", true, "PHQ9");
        createQuestions(db, "Trouble concentrating on things, such as reading the newspaper or watching television", true, "PHQ9");
        createQuestions(db, "Moving or speaking so slowly that other people could have noticed? Or the opposite — being so fidgety or restless that you have been moving around a lot more than usual", true, "PHQ9");
        createQuestions(db, "Thoughts that you would be better off dead or of hurting yourself in some way", true, "PHQ9");

        // Same order as the first block: scale, then questions, then test, then link; changing
        // that order would give the link or the questions an id of 0.
        createTest(db, "PHQ-9");

        // The test and scale names differ here ("PHQ-9" and "PHQ9"), so each must be spelled
        // exactly as created for the lookups to match.
        addScaleToTest(db, "PHQ-9", "PHQ9");

        //ZUNG QUESTIONS

        //name scale
        createScale(db, "Zung");
        // The Zung scale gets 20 questions, a mix of Keyed 1 and Keyed 0 items, following the same
        // pattern as the Depression scale.
        createQuestions(db, "I felt down-hearted and blue.",true, "Zung");
        createQuestions(db, "Morning is when I feel the best.",false, "Zung");
        createQuestions(db, "I have crying spells or feel like it.",true, "Zung");
        createQuestions(db, "I have trouble sleeping at night.",true, "Zung");
        createQuestions(db, "I eat as much as I used to.",false, "Zung");
        createQuestions(db, "I still enjoy sex.",false, "Zung");
        createQuestions(db, "I notice that I am losing weight.",true, "Zung");
        createQuestions(db, "I have trouble with constipation.",true, "Zung");
        createQuestions(db, "My heart beats faster than usual.",true, "Zung");
        createQuestions(db, "I get tired for no reason.",true, "Zung");
        createQuestions(db, "My mind is as clear as it used to be.",false, "Zung");
        createQuestions(db, "I find it easy to do the things I used to.",false, "Zung");
        createQuestions(db, "I am restless and can't keep still.",true, "Zung");
        createQuestions(db, "I feel hopeful about the future.",true, "Zung");
        createQuestions(db, "I am more irritable than usual.",true, "Zung");
        createQuestions(db, "I find it easy to make decisions.",false, "Zung");
        createQuestions(db, "I feel that I am useful and needed.",false, "Zung");
        createQuestions(db, "My life is pretty full.",false, "Zung");
        createQuestions(db, "I feel that others would be better off if I were dead.",true, "Zung");
        createQuestions(db, "I still enjoy the things I used to do.",false, "Zung");

        // The third test row; the seeding order means tests get ids 1, 2 and 3 in the order
        // CES-Depression, PHQ-9, Zung Depression, since the table starts empty.
        createTest(db, "Zung Depression");

        // Final seeding step; after it, TestScaleListTable holds exactly three pairs, one per
        // test.
        addScaleToTest(db, "Zung Depression", "Zung");

    }

    /**
     * Inserts one ScaleTable row named scaleName; insertOrThrow raises on failure, and the catch
     * prints the trace, so seeding carries on with the remaining calls.
     */
    public void createScale(SQLiteDatabase db, String scaleName) {
        try {
            ContentValues values = new ContentValues();
            values.put("Name", scaleName);
            db.insertOrThrow("ScaleTable", null, values);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same pattern as createScale for TestTable; the returned row id is not kept, so callers
     * resolve the id later by name.
     */
    private void createTest(SQLiteDatabase db, String testName) {
        try {
            ContentValues values = new ContentValues();
            values.put("TestName", testName);
            db.insertOrThrow("TestTable", null, values);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Resolves both ids by exact name before inserting the link; if a name has no row, its id
     * comes back as 0 and the link is still inserted with that 0.
     */
    private void addScaleToTest(SQLiteDatabase db, String testName, String scaleName){
        int scaleID = getScaleID(db, scaleName);
        int testID = getTestID(db, testName);

        try {
            ContentValues values = new ContentValues();
            values.put("TestID", testID);
            values.put("ScaleID", scaleID);
            // Only the two id columns are written, so the row has no _id; duplicates are possible
            // if this is called twice.
            db.insertOrThrow("TestScaleListTable", null, values);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Inserts one question under the named scale; each call runs a separate getScaleID query, so
     * seeding 49 questions means 49 scale lookups.
     */
    public void createQuestions(SQLiteDatabase db, String question, boolean keyedYes, String scaleName) {
        try {
            ContentValues values = new ContentValues();
            values.put("Question", question);
            // Booleans are stored as integers: true becomes 1 and false becomes 0, which
            // getQuestionList and getQuestionAnswerList read back with a "not 0" test.
            values.put("Keyed", keyedYes ? 1 : 0);
            values.put("ScaleID", getScaleID(db, scaleName));
            db.insertOrThrow("QuestionsTable", null, values);
        } catch (Exception ex) {

            ex.printStackTrace();
        }
    }

    /**
     * Adds one user row holding only UserDate; the other UserTable columns stay NULL. The new _id
     * is what getUserID later returns for the same string.
     */
    @Override
    public void createUser(String userDate) {
        synchronized (AppLock.dbLock) {

            // Opened inside the lock and closed in the finally block, so the connection never
            // outlives this call.
            SQLiteDatabase db = this.getWritableDatabase();
            try {
                ContentValues values = new ContentValues();
                values.put("UserDate", userDate);
                // Failures are swallowed by the empty catch, so a failed insert is only visible
                // later as getUserID returning 0 for this date.
                db.insertOrThrow("UserTable", null, values);
            } catch (Exception ex) {


            } finally {
                if (db != null)
                    db.close();
            }
        }
    }

    /**
     * Takes an already open database so it can run during onCreate and inside other methods that
     * hold one; it never closes db, which stays owned by the caller.
     */
    @Override
    public int getScaleID(SQLiteDatabase db, String name) {
        int id = 0;
        // Callers such as getQuestionList already hold AppLock.dbLock; Java monitors are
        // reentrant, so taking it again on the same thread does not block.
        synchronized (AppLock.dbLock) {
            try {
                // The name is placed directly between double quotes in the SQL text, so a scale
                // name containing a double quote changes the query and the lookup fails into the
                // catch, returning 0.
                String query = "select _id from ScaleTable where Name = \"" + name + "\"";
                Cursor cursor = db.rawQuery(query, null);
                // Only the first matching row is used; with duplicate scale names, the
                // lowest-ordered match the cursor returns wins.
                if (cursor.moveToNext()) {
                    id = cursor.getInt(0);
                }
                cursor.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return id;
    }

    /**
     * Private twin of getScaleID for TestTable, also using the caller's open database and leaving
     * it open; returns 0 when no test has that name.
     */
    private int getTestID(SQLiteDatabase db, String name){
        int id = 0;
        synchronized (AppLock.dbLock) {
            try {
                String query = "select _id from TestTable where TestName = \"" + name + "\"";
                Cursor cursor = db.rawQuery(query, null);
                if (cursor.moveToNext()) {
                    id = cursor.getInt(0);
                }
                cursor.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return id;
    }

    /**
     * Builds the question list for one scale by name: the scale id is resolved first through the
     * same open database, then every question with that ScaleID is read. An unknown name gives
     * ScaleID 0 and, after seeding, an empty list.
     */
    @Override
    public ArrayList<Question> getQuestionList(String scaleName) {
        ArrayList<Question> questionList = new ArrayList<>();
        SQLiteDatabase db = null;
        synchronized (AppLock.dbLock) {
            try {
                // getScaleID on the next statement reuses this connection, so the nested lookup
                // does not open or close a second one.
                db = this.getReadableDatabase();
                // No ORDER BY, so the list comes back in whatever order SQLite returns the rows;
                // the question _id is carried in each Question for later saveAnswer calls.
                String sql = "select Question, Keyed, _id" +
                        " from QuestionsTable where ScaleID = " + Integer.toString(getScaleID(db, scaleName));

                Cursor c = db.rawQuery(sql, null);
                while (c.moveToNext()) {
                    // Columns are read by position in the select order: 0 is Question text, 1 is
                    // Keyed (nonzero means true), 2 is the question _id.
                    Question question = new Question(c.getString(0), c.getInt(1) == 0 ? false : true, c.getInt(2));
                    questionList.add(question);
                }
                c.close();
            } catch (Exception ex) {
            } finally {
                db.close();
            }
        }
        return questionList;
    }

    /**
     * Joins AnswerTable to QuestionsTable so each returned Question carries its stored answer;
     * only questions this user has answered appear, so an unanswered scale gives an empty list.
     */
    @Override
    public ArrayList<Question> getQuestionAnswerList(int scaleID, int userID) {
        ArrayList<Question> questionList = new ArrayList<>();
        SQLiteDatabase db = null;
        synchronized (AppLock.dbLock) {
            try {
                db = this.getReadableDatabase();
                // Filters on a scale id the caller already has, unlike getQuestionList, which
                // takes a name; userID is matched without case sensitivity because SQLite column
                // names ignore case.
                String sql = "select Q.Question, " + " Q.Keyed, Q._id, A.Answer" +
                        " from AnswerTable as A, QuestionsTable as Q where " + "A.QuestionID = Q._id" +
                        " AND Q.ScaleID = " + Integer.toString(scaleID) +
                        " AND userID = " + Integer.toString(userID);

                Cursor c = db.rawQuery(sql, null);
                while (c.moveToNext()) {
                    Question question = new Question(c.getString(0), c.getInt(1) == 0 ? false : true, c.getInt(2));
                    question.setAnswer(c.getInt(3));
                    questionList.add(question);
                }
                c.close();
            } catch (Exception ex) {
            } finally {
                db.close();
            }
        }
        return questionList;
    }

    /**
     * Maps a UserDate string to the user's _id; 0 means no match or a failed query, since
     * autoincrement ids in SQLite start at 1.
     */
    @Override
    public int getUserID(String selected) {
        synchronized (AppLock.dbLock) {
            SQLiteDatabase db = this.getReadableDatabase();
            int userID = 0;

            try {
                String query = "select _id from UserTable where " +
                        "UserDate = \"" + selected + "\""
                        ;
                Cursor cursor = db.rawQuery(query, null);
                if (cursor.moveToNext()) {
                    userID = cursor.getInt(0);
                }
                cursor.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                db.close();
            }
            return userID;
        }
    }

    /**
     * Returns the first matching ScoreTable _id, or 0 when no row matches or the query throws,
     * with the exception printed and swallowed.
     */
    public int getUserIDScore(String selected) {
        synchronized (AppLock.dbLock) {
            SQLiteDatabase db = this.getReadableDatabase();
            int userID = 0;

            try {
                String query = "select _id from ScoreTable where " +
                        "UserDate = \"" + selected + "\""
                        ;
                Cursor cursor = db.rawQuery(query, null);
                if (cursor.moveToNext()) {
                    userID = cursor.getInt(0);
                }
                cursor.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                db.close();
            }
            return userID;
        }
    }

    /**
     * Returns the _id of the first PointsTable row whose date string equals selected, or 0 if
     * none; the comparison is exact text, so the caller must pass the same format that was stored.
     */
    @Override
    public int getPointsID(String selected) {
        synchronized (AppLock.dbLock) {
            SQLiteDatabase db = this.getReadableDatabase();
            int userID = 0;

            try {
                String query = "select _id from PointsTable where " +
                        "date = \"" + selected + "\""
                        ;
                Cursor cursor = db.rawQuery(query, null);
                if (cursor.moveToNext()) {
                    userID = cursor.getInt(0);
                }
                cursor.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                db.close();
            }
            return userID;
        }
    }

    /**
     * Unlike most methods here, the database is left open and the live Cursor is returned, so the
     * caller owns the cursor and must close it; closing the database here would make the cursor
     * unusable.
     */
    @Override
    public Cursor fetchAllDates() {
        Cursor mCursor;
        synchronized (AppLock.dbLock) {
            SQLiteDatabase db = this.getReadableDatabase();
            String sql = "SELECT _id, UserDate from UserTable";
            // Selecting _id alongside UserDate gives the cursor the _id column that Android cursor
            // adapters expect.
            mCursor = db.rawQuery(sql, null);
        }
        return mCursor;
    }
    /**
     * Same ownership rule as fetchAllDates: the returned cursor stays backed by an open database
     * until the caller closes it.
     */
    public Cursor fetchScaleID() {
        Cursor mCursor;
        synchronized (AppLock.dbLock) {
            SQLiteDatabase db = this.getReadableDatabase();
            String sql = "SELECT _id, Name from ScaleTable";
            mCursor = db.rawQuery(sql, null);
        }
        return mCursor;
    }

    /**
     * Returns true when at least one AnswerTable row exists for this user and question, found
     * through getCount; for example, user 3 with an answer to question 12 gives true for (3, 12).
     */
    public boolean isAsked(int userID, int questionID) {
        synchronized (AppLock.dbLock) {
            SQLiteDatabase db = this.getReadableDatabase();
            boolean isAsked = false;

            String sql = "SELECT _id from AnswerTable where " +
                    "userID = " + userID + " AND QuestionID = " + questionID;
            Cursor c = db.rawQuery(sql, null);
            if (c.getCount() > 0) {
                //Already answered question, return true
                isAsked = true;
            } else {
                c.close();
                isAsked = false;
                db.close();
            }

            return isAsked;
        }
    }

    /**
     * Deletes one stored questionnaire run by its date string: the user id is resolved first, then
     * that user's answers, scores and user row are removed in that order.
     */
    @Override
    public void deleteTest(String selected) {
        SQLiteDatabase db = null;
        // Called before taking the lock because getUserID takes the lock and opens and closes its
        // own connection; the write connection is opened only after it returns.
        int userID = getUserID(selected);

        synchronized (AppLock.dbLock) {
            try {
                db = this.getWritableDatabase();

                //DELETE USER, ANSWERS AND SCORES FROM USERTABLE/ANSWERTABLE/SCORETABLE
                db.execSQL("DELETE from AnswerTable where userID = \"" + userID + "\"");
                // Scores are removed by the same user id as answers, so a run's ScoreTable rows
                // disappear together with its answers.
                db.execSQL("DELETE from ScoreTable where userID = \"" + userID + "\"");
                // The user row goes last, after the rows that reference its id; if an earlier
                // delete throws, the catch skips the remaining deletes.
                db.execSQL("DELETE from UserTable where _id = \"" + userID + "\"");

            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (db != null) {
                    db.close();
                }
            }
        }
    }

    /**
     * Deletes every PointsTable row whose date string equals selected, so several rows saved under
     * one date are all removed together.
     */
    @Override
    public void deletePoints(String selected) {
        SQLiteDatabase db = null;

        synchronized (AppLock.dbLock) {
            try {
                db = this.getWritableDatabase();

                db.execSQL("DELETE from PointsTable where date = \"" + selected + "\"");

            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (db != null) {
                    db.close();
                }
            }
        }
    }

    /**
     * Returns the first AnswerTable _id whose date column matches, or 0 when nothing matches or
     * the query throws, with the exception printed and swallowed.
     */
    public int getDate(long date) {

        synchronized (AppLock.dbLock) {
            SQLiteDatabase db = this.getReadableDatabase();
            int id = 0;

            try {
                String query = "select _id from AnswerTable where " +
                        "date = \"" + date + "\"";
                Cursor cursor = db.rawQuery(query, null);
                if (cursor.moveToNext()) {
                    id = cursor.getInt(0);
                }
                cursor.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                db.close();
            }
            return id;
        }
    }

    // Pulls all question ids answered from this user id onward
    @Override
    public ArrayList<Integer> getAnsweredQuestion(int userID) {
        // Uses ">=" rather than "=", so answers stored under this user id and every higher one are
        // collected; the same QuestionID can appear once per user, so the list may hold repeats.
        ArrayList<Integer> responseList = new ArrayList<>();
        SQLiteDatabase db = null;
        synchronized (AppLock.dbLock) {
            try {
                db = this.getReadableDatabase();
                String sql = "select QuestionID" +
                        " from AnswerTable where userId >= " + userID;

                Cursor c = db.rawQuery(sql, null);
                while (c.moveToNext()) {
                    responseList.add(c.getInt(0));
                }
                c.close();
            } catch (Exception ex) {
            } finally {
                if(db!=null)
                    db.close();
            }
        }
        return responseList;
    }

    /**
     * Public overload that opens and closes its own database, for callers that do not hold one;
     * "testTable" resolves to TestTable because SQLite table names ignore case.
     */
    public int getTestID(String test) {
        synchronized (AppLock.dbLock) {
            SQLiteDatabase db = this.getReadableDatabase();
            int ID = 0;

            try {
                String query = "select _id from testTable where " +
                        "testName = \"" + test + "\"";
                Cursor cursor = db.rawQuery(query, null);
                if (cursor.moveToNext()) {
                    ID = cursor.getInt(0);
                }
                cursor.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                db.close();
            }
            return ID;
        }
    }

    /**
     * Public overload of getScaleID that manages its own connection; returns 0 when no scale has
     * that exact name or the query fails.
     */
    @Override
    public int getScaleID(String scale) {
        synchronized (AppLock.dbLock) {
            SQLiteDatabase db = this.getReadableDatabase();
            int ID = 0;

            try {
                String query = "select _id from scaleTable where " +
                        "Name = \"" + scale + "\"";
                Cursor cursor = db.rawQuery(query, null);
                if (cursor.moveToNext()) {
                    ID = cursor.getInt(0);
                }
                cursor.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                db.close();
            }
            return ID;
        }
    }

    /**
     * Decides completion purely by the number of AnswerTable rows for the user: true only when
     * there are exactly 20 rows.
     */
    public boolean isTestCompleted(int userID) {
        boolean isTestComplete = false;
        SQLiteDatabase db = null;

        synchronized (AppLock.dbLock) {

            try {
                db = this.getReadableDatabase();

                String sql = "select Answer from AnswerTable" +
                        " where UserID = " + userID
                        ;

                Cursor answeredQuestions = db.rawQuery(sql, null);
                // The Depression and Zung scales are seeded with 20 questions each, so a user who
                // answered one of those scales fully gets true; a PHQ9 run has at most 9 rows and
                // gives false.
                if (answeredQuestions.getCount() == 20) {
                    isTestComplete = true;
                }
                // A count above 20 passes neither check and keeps the initial false, so 21 rows
                // gives false, the same as 19.
                if (answeredQuestions.getCount() < 20) {
                    isTestComplete = false;
                }
            } catch (Exception ex) {
            } finally {
                if (db != null)
                    db.close();
            }

            return isTestComplete;
        }
    }

    // Newest user dates first
    @Override
    public ArrayList<String> fetchDates() {
        // Each row is inserted at index 0, so the list ends up in reverse cursor order: rows
        // returned as A, B, C give [C, B, A].
        ArrayList<String> list = new ArrayList<>();
        SQLiteDatabase db = null;
        synchronized (AppLock.dbLock) {
            try {
                db = this.getReadableDatabase();
                Cursor cursor = db.rawQuery("select UserDate from UserTable", null);
                while (cursor.moveToNext()) {
                    list.add(0, cursor.getString(0));
                }
            } catch (Exception ex) {
            } finally {
                if (db != null)
                    db.close();
            }
            return list;
        }
    }


    /**
     * Returns points for charting by choice: "monthall" and "weekall" give one average per
     * calendar month or week, while "month" and "week" give raw points from the last 30 or 7 days,
     * all ordered by time.
     */
    @Override
    public ArrayList<Integer> fetchPoints(String choice) {
        ArrayList<Integer> list = new ArrayList<>();
        SQLiteDatabase db = null;
        // Setting the calendar to the current time and reading it back yields the same value as
        // System.currentTimeMillis, used as the inclusive upper bound.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        final long currentDate = cal.getTimeInMillis();
        synchronized (AppLock.dbLock) {
            try {
                db = this.getReadableDatabase();
                Cursor cursor = null;
                // Groups by year and month of dateMillis after dividing by 1000 to get seconds;
                // for example, 1,700,000,000,000 ms becomes 1,700,000,000 s, which strftime
                // formats in UTC.
                if (choice.equalsIgnoreCase("monthall")) {
                    cursor = db.rawQuery("SELECT AVG(points), strftime('%Y-%m', dateMillis/1000, 'unixepoch') as week FROM " +
                            "PointsTable GROUP BY week ORDER BY dateMillis", null);

                } else if (choice.equalsIgnoreCase("weekall")) {
                    // %W adds the week of the year, so the group key is year-month-week; AVG
                    // yields a real number read back with getInt, so an average of 7.5 comes back
                    // as 7.
                    cursor = db.rawQuery("SELECT AVG(points), strftime('%Y-%m-%W', dateMillis/1000, 'unixepoch') as week FROM " +
                            "PointsTable GROUP BY week ORDER BY dateMillis", null);

                } else if (choice.equalsIgnoreCase("month")) {
                    // 2,592,000,000 ms is 30 × 86,400,000, thirty days of milliseconds, so "month"
                    // covers the last 30 days up to now.
                    long minusDate = 2592000000L;
                    final long startDate = currentDate - minusDate;
                    cursor = db.rawQuery("select points from PointsTable where dateMillis >= " + startDate +
                            " AND dateMillis <= " + currentDate + " ORDER BY dateMillis", null);

                } else if (choice.equalsIgnoreCase("week")) {
                    // 604,800,000 ms is 7 × 86,400,000, seven days, so "week" covers the last 7
                    // days up to now.
                    long minusDate = 604800000L;
                    final long startDate = currentDate - minusDate;
                    cursor = db.rawQuery("select points from PointsTable where dateMillis >= " + startDate +
                            " AND dateMillis <= " + currentDate + " ORDER BY dateMillis", null);

                }

                // Any other choice leaves cursor null; the call here then throws, the empty catch
                // swallows it, and the method returns an empty list.
                while (cursor.moveToNext()) {
                    list.add(cursor.getInt(0));
                }
            } catch (Exception ex) {
            } finally {
                if (db != null)
                    db.close();
            }
            return list;
        }
    }

    /**
     * All ScoreTable dates in ascending order, with no range filter; pairs with the score lists
     * when both follow the same date order.
     */
    public ArrayList<Long> fetchDatesInMillis() {
        ArrayList<Long> dateInMillisList = new ArrayList<>();
        SQLiteDatabase db = null;
        synchronized (AppLock.dbLock) {
            try {
                db = this.getReadableDatabase();
                Cursor cursor = db.rawQuery("select date from ScoreTable ORDER BY date", null);
                while (cursor.moveToNext()) {
                    dateInMillisList.add(cursor.getLong(0));
                }
            } catch (Exception ex) {
            } finally {
                if (db != null)
                    db.close();
            }
            return dateInMillisList;
        }
    }

    /**
     * Lists every point timestamp from 1 ms after the epoch onward, ascending; it has no upper
     * bound, so rows dated in the future are included.
     */
    @Override
    public ArrayList<Long> fetchDatesInMillisPoints() {
        ArrayList<Long> dateInMillisList = new ArrayList<>();
        SQLiteDatabase db = null;
        // Starting at 1 excludes rows whose dateMillis is 0 or negative, such as rows saved
        // without a timestamp, if that column was stored as 0.
        long startDate = 1;

        synchronized (AppLock.dbLock) {
            try {
                db = this.getReadableDatabase();
                Cursor cursor = db.rawQuery("select dateMillis from PointsTable where " +
                        "dateMillis >= " + startDate + " ORDER BY dateMillis", null);
                while (cursor.moveToNext()) {
                    dateInMillisList.add(cursor.getLong(0));
                }
            } catch (Exception ex) {
            } finally {
                if (db != null)
                    db.close();
            }
            return dateInMillisList;
        }
    }

    /**
     * Timestamps for the points in the last 30 or 7 days; any other choice keeps startDate at 0
     * and returns everything from the epoch up to now.
     */
    @Override
    public ArrayList<Long> fetchDatesInMillisPoints(String choice) {
        ArrayList<Long> dateInMillisList = new ArrayList<>();
        SQLiteDatabase db = null;
        long startDate = 0;
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        final long currentDate = cal.getTimeInMillis();
        synchronized (AppLock.dbLock) {
            try {
                db = this.getReadableDatabase();
                // Uses the same 30-day and 7-day spans as fetchPoints, so the returned timestamps
                // line up with that method's "month" and "week" values when both are called at
                // nearly the same moment.
                if (choice.equalsIgnoreCase("month")) {
                    long minusDate = 2592000000L;
                    startDate = currentDate - minusDate;
                } else if (choice.equalsIgnoreCase("week")) {
                    long minusDate = 604800000L;
                    startDate = currentDate - minusDate;
                }
                // The upper bound is now, so rows whose dateMillis lies in the future are left
                // out, unlike fetchDatesInMillisPoints without arguments.
                Cursor cursor = db.rawQuery("select dateMillis from PointsTable where " +
                        "dateMillis >= " + startDate + " AND dateMillis <= " + currentDate +
                        " ORDER BY dateMillis", null);
                while (cursor.moveToNext()) {
                    dateInMillisList.add(cursor.getLong(0));
                }
            } catch (Exception ex) {
            } finally {
                if (db != null)
                    db.close();
            }
            return dateInMillisList;
        }
    }


    // Pulls score dates in the date range, ordered
    public ArrayList<Long> fetchDatesInMillis(long startDate, long endDate) {
        // Both bounds are inclusive; if startDate is after endDate, no row can match and the list
        // is empty.
        SQLiteDatabase db = null;
        ArrayList<Long> dateList = new ArrayList<>();
        synchronized (AppLock.dbLock) {
            try {
                db = this.getReadableDatabase();
                String sql = "select date from ScoreTable where " +
                        "date >= " + startDate + " AND date <= " + endDate +
                        " ORDER BY date"
                        ;
                Cursor cursor = db.rawQuery(sql, null);
                while (cursor.moveToNext()) {
                    long date = cursor.getLong(0);
                    dateList.add(date);
                }
            } catch (Exception ex) {
            } finally {
                if (db != null)
                    db.close();
            }
            return dateList;
        }
    }

    /**
     * Inserts a diary entry when de.id is 0; otherwise it rewrites the row with that id. On insert
     * it returns the new row id, on update the number of rows changed, and -1 if anything throws.
     */
    @Override
    public long createEntry(DiaryEntry de) {
        // -1 is kept when the insert or update throws, letting callers tell a failure apart from a
        // valid row id or count.
        long recordNumber = -1;
        synchronized (AppLock.dbLock) {
            SQLiteDatabase db = this.getWritableDatabase();
            try {
                ContentValues values = new ContentValues();
                // Keys use capitals such as "Date" and "Event", while the columns are lower case;
                // SQLite matches column names without regard to case, so they land in date and
                // event.
                values.put("Date", de.date);
                // Null fields are left out of the values: an insert then stores NULL, and an
                // update leaves that column's old value in place instead of clearing it.
                if (de.event != null) {
                    values.put("Event", de.event);
                }
                if (de.emotions != null) {
                    values.put("Emotions", de.emotions);
                }
                if (de.thoughts != null) {
                    values.put("Thoughts", de.thoughts);
                }
                if (de.intensity != null) {
                    values.put("Intensity", de.intensity);
                }
                if (de.irrationalbelief1 != null) {
                    values.put("IrrationalBelief1", de.irrationalbelief1);
                }
                if (de.irrationalbelief2 != null) {
                    values.put("IrrationalBelief2", de.irrationalbelief2);
                }
                if (de.irrationalbelief3 != null) {
                    values.put("IrrationalBelief3", de.irrationalbelief3);
                }
                if (de.beliefintensity != null) {
                    values.put("BeliefIntensity", de.beliefintensity);
                }
                if (de.challenge != null) {
                    values.put("Challenge", de.challenge);
                }
                if (de.rationalbelief1 != null) {
                    values.put("RationalBelief1", de.rationalbelief1);
                }
                if (de.rationalbelief2 != null) {
                    values.put("RationalBelief2", de.rationalbelief2);
                }
                if (de.rationalbelief3 != null) {
                    values.put("RationalBelief3", de.rationalbelief3);
                }
                if (de.rationalbeliefintensity != null) {
                    values.put("RationalBeliefIntensity", de.rationalbeliefintensity);
                }
                if (de.notes != null) {
                    values.put("Notes", de.notes);
                }
                if (de.otherString != null) {
                    values.put("OtherString", de.otherString);
                }

                // otherInt is a primitive, so it is always written, and an update always
                // overwrites it.
                values.put("otherInt", de.otherInt);

                // An id of 0 marks a new entry, which works because autoincrement ids start at 1.
                if (de.id == 0) {
                    recordNumber = db.insertOrThrow("EntryTable", null, values);
                } else {
                    // Writing _id with its own value leaves the key unchanged while the rest of
                    // the row is updated.
                    values.put("_id", de.id);
                    // Returns the affected row count, not an id: 1 when the entry exists, 0 when
                    // no row has that id, in which case nothing is inserted.
                    recordNumber = db.update("EntryTable", values, "_id" +
                            " = " + Long.toString(de.id), null);
                }

            } catch (Exception textEx) {
                // The exception is only logged at debug level, and the method still returns -1.
                Log.d("test", textEx.getMessage());
            } finally {
                if (db != null)
                    db.close();
            }
        }
        return recordNumber;
    }

    /**
     * Loads diary entries whose date falls inside [start, end]: order 1 sorts newest first, order
     * 2 oldest first.
     */
    @Override
    public ArrayList<DiaryEntry> getRecord(int order, long start, long end) {
        ArrayList<DiaryEntry> entryList = new ArrayList<>();
        synchronized (AppLock.dbLock) {
            SQLiteDatabase db = this.getWritableDatabase();
            try {
                String sql = null;
                // Only 1 and 2 are handled; any other order leaves sql null, rawQuery then throws,
                // and the catch returns an empty list.
                if (order == 1) {
                    sql = "select * from EntryTable where date >= " + start + " AND date <= " + end +
                            " ORDER BY date DESC";
                }
                if (order == 2) {
                    sql = "select * from EntryTable where date >= " + start + " AND date <= " + end +
                            " ORDER BY date";
                }

                // select * returns columns in table-creation order, which the position-based reads
                // below depend on.
                Cursor c = db.rawQuery(sql, null);
                while (c.moveToNext()) {
                    DiaryEntry d = new DiaryEntry();

                    // Indexes follow EntryTable as created: 0 _id, 1 date, 2 to 16 the text fields
                    // in declaration order, and 17 otherInt.
                    d.id = c.getLong(0);
                    d.date = c.getLong(1);

                    d.event = c.getString(2);
                    d.emotions = c.getString(3);
                    d.thoughts = c.getString(4);
                    d.intensity = c.getString(5);
                    d.irrationalbelief1 = c.getString(6);
                    d.irrationalbelief2 = c.getString(7);
                    d.irrationalbelief3 = c.getString(8);
                    d.beliefintensity = c.getString(9);
                    d.challenge = c.getString(10);
                    d.rationalbelief1 = c.getString(11);
                    d.rationalbelief2 = c.getString(12);
                    d.rationalbelief3 = c.getString(13);
                    d.rationalbeliefintensity = c.getString(14);
                    d.notes = c.getString(15);
                    d.otherString = c.getString(16);
                    d.otherInt = c.getInt(17);

                    entryList.add(d);
                }
                c.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return entryList;
        }
    }

    /**
     * Removes the entry with this _id; deleting an id that does not exist changes nothing and
     * raises no error.
     */
    @Override
    public void deleteEntry(long entryId) {
        SQLiteDatabase db = null;
        synchronized (AppLock.dbLock) {
            try {
                db = this.getWritableDatabase();
                db.execSQL("DELETE from EntryTable where _id = " + entryId);
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (db != null) {
                    db.close();
                }
            }
        }
    }

    /**
     * Maps the current row by position, reading column 0 as id, 1 as date text, 2 as points and 3
     * as pointsText; the cursor must already sit on a row.
     */
    public Entry dataToGetPoints(Cursor c) {
        Entry d = new Entry();

        d.id = c.getLong(0);
        d.date = c.getString(1);
        d.points = c.getInt(2);
        d.pointsText = c.getString(3);


        return d;
    }

    /**
     * Returns an Entry for each row the query yields; any exception is printed, and the method
     * returns whatever was collected before it.
     */
    public ArrayList<Entry> getDeletedRecord() {
        ArrayList<Entry> list = new ArrayList<>();
        synchronized (AppLock.dbLock) {
            SQLiteDatabase db = this.getWritableDatabase();
            try {
                Cursor c = db.rawQuery("select * from EntryTable where nohistory >= 1", null);
                while (c.moveToNext()) {
                    Entry d = dataToGetPoints(c);
                    list.add(d);
                }
                c.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return list;
        }
    }

    /**
     * Reads every PointsTable row with no filter or order, mapping each one through
     * dataToGetPoints by column position.
     */
    public ArrayList<Entry> getTotalRecord() {
        ArrayList<Entry> list = new ArrayList<>();
        synchronized (AppLock.dbLock) {
            SQLiteDatabase db = this.getWritableDatabase();
            try {
                Cursor c = db.rawQuery("select * from PointsTable ", null);
                while (c.moveToNext()) {
                    Entry d = dataToGetPoints(c);
                    list.add(d);
                }
                c.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return list;
        }
    }

    // Updates the user's answer to the question, or inserts it if there is none yet
    @Override
    public void saveAnswer(int question, int score, int userID) {
        // Runs the lookup and the write under one lock, so another thread using the same lock
        // cannot insert the same pair in between; rows written through this method stay one per
        // question and user.
        synchronized (AppLock.dbLock) {
            SQLiteDatabase db = this.getWritableDatabase();

            try {
                ContentValues values = new ContentValues();
                values.put("QuestionID", question);
                values.put("Answer", score);
                values.put("UserID", userID);

                // db.query with null arguments for the group, having and order parts is a plain
                // select of _id with the given where clause.
                Cursor c = db.query("AnswerTable", new String[]{"_id"}, "QuestionID = " + question +
                        " AND UserID = " + userID, null, null, null, null);
                // Only the first match is updated; the values still hold QuestionID and UserID,
                // which are rewritten with the same numbers.
                if (c.moveToNext()) {
                    db.update("AnswerTable", values, "_id = " + Integer.toString(c.getInt(0)), null);
                } else {
                    db.insertOrThrow("AnswerTable", null, values);
                }
            } catch (Exception ex) {
            } finally {
                db.close();
            }
        }
    }

    /**
     * Always inserts a new score row, so saving twice for one user leaves two rows; fetchScore
     * then returns whichever the cursor yields first.
     */
    @Override
    public void saveScore(int userID, long date, int score) {
        synchronized (AppLock.dbLock) {
            SQLiteDatabase db = this.getWritableDatabase();

            try {
                ContentValues values = new ContentValues();
                values.put("date", date);
                values.put("score", score);
                values.put("UserID", userID);

                // Failures are swallowed by the empty catch, so a failed insert leaves no trace
                // except a missing score later.
                db.insertOrThrow("ScoreTable", null, values);
            } catch (Exception ex) {
            } finally {
                db.close();
            }
        }
    }

    /**
     * PointsTable counterpart of createEntry(DiaryEntry): an id of 0 inserts and returns the new
     * row id, any other id updates that row and returns the count changed, and an exception leaves
     * -1.
     */
    @Override
    public long createEntry(Entry n) {
        long recordNumber = -1;
        synchronized (AppLock.dbLock) {
            SQLiteDatabase db = this.getWritableDatabase();
            try {
                ContentValues values = new ContentValues();
                // Both the date string and dateMillis are written from the Entry, since exact-date
                // lookups use date and range queries use dateMillis.
                values.put("Date", n.date);
                values.put("Points", n.points);
                if (n.pointsText != null) {
                    values.put("PointsText", n.pointsText);
                }
                values.put("DateMillis", n.dateMillis);

                // An update rewrites date, points and dateMillis every time; pointsText is only
                // changed when the new value is not null.
                if (n.id == 0) {
                    recordNumber = db.insertOrThrow("PointsTable", null, values);
                } else {
                    values.put("_id", n.id);
                    recordNumber = db.update("PointsTable", values, "_id" +
                            " = " + Long.toString(n.id), null);
                }
            } catch (Exception textEx) {
                Log.d("test", textEx.getMessage());
            } finally {
                if (db != null)
                    db.close();
            }
        }
        return recordNumber;
    }

    /**
     * Every stored points date string, in cursor order with no sorting, and with repeats if
     * several rows share a date.
     */
    @Override
    public ArrayList<String> fetchPointsDates() {
        ArrayList<String> dates = new ArrayList<>();
        SQLiteDatabase db = null;
        synchronized (AppLock.dbLock) {
            try {
                db = this.getReadableDatabase();
                Cursor cursor = db.rawQuery("select date from PointsTable", null);
                while (cursor.moveToNext()) {
                    dates.add(cursor.getString(0));
                }
            } catch (Exception ex) {
            } finally {
                if (db != null)
                    db.close();
            }
            return dates;
        }
    }

    /**
     * Text of the first PointsTable row whose date equals the argument; null when there is no such
     * row or the query fails.
     */
    @Override
    public String getPointsText(String dateInString) {
        synchronized (AppLock.dbLock) {
            SQLiteDatabase db = this.getReadableDatabase();
            String pointsText = null;
            try {
                String sql = "select pointsText from PointsTable where " +
                        "date = \"" + dateInString + "\""
                        ;
                Cursor cursor = db.rawQuery(sql, null);
                if (cursor.moveToNext()) {
                    pointsText = cursor.getString(0);
                }
                cursor.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (db != null)
                    db.close();
            }
            return pointsText;
        }
    }

    // Sums all points saved under the given date string
    @Override
    public int getPoints(String dateInString) {
        synchronized (AppLock.dbLock) {
            SQLiteDatabase db = this.getReadableDatabase();
            // Starts at 0, so a date with no rows yields 0, the same as a date whose points add up
            // to 0.
            int points = 0;
            try {
                String sql = "select points from PointsTable where " +
                        "date = \"" + dateInString + "\""
                        ;
                Cursor cursor = db.rawQuery(sql, null);
                // Adds every matching row rather than the first: rows of 3 and 5 under the same
                // date give 8.
                while (cursor.moveToNext()) {
                    points += cursor.getInt(0);
                }
                cursor.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (db != null)
                    db.close();
            }
            return points;
        }
    }

    /**
     * Returns true when the stored answer for this user and question is greater than 0; a missing
     * answer or an answer of 0 gives false.
     */
    @Override
    public boolean getSuicideAnswer(int userID, int questionID) {
        boolean suicideChange = false;

        synchronized (AppLock.dbLock) {
            SQLiteDatabase db = this.getReadableDatabase();
            try {
                String sql = "select Answer from AnswerTable where " +
                        "UserID = \"" + userID + "\" AND questionId = " + questionID;
                Cursor cursor = db.rawQuery(sql, null);
                if (cursor.moveToNext()) {
                    int answer = cursor.getInt(0);
                    // A stored answer of 1 or more counts; for example, 0 leaves the flag false
                    // and 2 sets it.
                    if (answer > 0) {
                        suicideChange = true;
                    }
                }
                cursor.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (db != null)
                    db.close();
            }
        }
        return suicideChange;
    }

    // Pulls points date strings in the date range, ordered
    @Override
    public ArrayList<String> fetchDates(long startDate, long currentDate) {
        ArrayList<String> dateList;
        synchronized (AppLock.dbLock) {
            SQLiteDatabase db = this.getReadableDatabase();
            dateList = new ArrayList<String>();
            try {
                String sql = "select date from PointsTable where " +
                        "dateMillis >= " + startDate + " AND dateMillis <= " + currentDate +
                        " ORDER by dateMillis";
                Cursor cursor = db.rawQuery(sql, null);
                // The loop is bounded by the row count, and moveToNext guards each step, so the
                // list holds exactly one date per matching row.
                int cursorCount = cursor.getCount();
                for (int i = 0; i < cursorCount; i++) {
                    if (cursor.moveToNext()) {
                        String date = cursor.getString(0);
                        dateList.add(date);
                    }
                }
                cursor.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (db != null)
                    db.close();
            }
            return dateList;
        }
    }

    // Score of the user saved under the given date, -1 if none
    @Override
    public int fetchScore(String date) {
        // getUserID takes the lock and closes its own connection, so it is called before this
        // method takes the lock and opens a second one.
        int userID = getUserID(date);

        synchronized (AppLock.dbLock) {
            SQLiteDatabase db = this.getReadableDatabase();
            // -1 is kept when no score row matches, including when the date has no user and userID
            // comes back as 0.
            int score = -1;

            try {
                String sql = "select score from ScoreTable" +
                        " where UserID = \"" + userID + "\""
                        ;
                Cursor cursor = db.rawQuery(sql, null);
                // Only the first score row is read, so with several scores saved for one user the
                // others are ignored.
                if (cursor.moveToNext()) {
                    score = cursor.getInt(0);
                }
                cursor.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (db != null)
                    db.close();
            }
            return score;
        }
    }

    // Looks up a question id by its text
    @Override
    public int getQuestionsID(String question) {
        synchronized (AppLock.dbLock) {
            SQLiteDatabase db = this.getReadableDatabase();
            // Returns 0 when no question has this exact text; the text is placed between double
            // quotes, so text containing a double quote fails into the catch and also yields 0.
            int ID = 0;

            try {
                String query = "select _id from QuestionsTable where " +
                        "Question = \"" + question + "\"";
                Cursor cursor = db.rawQuery(query, null);
                if (cursor.moveToNext()) {
                    ID = cursor.getInt(0);
                }
                cursor.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return ID;
        }
    }

    /**
     * Returns null rather than a list, so a caller must check for null before using the result.
     */
    @Override
    public ArrayList<Object> getRecord(long entryId) {
        return null;
    }

    /**
     * Searches one diary field, or five fields for "search all", for the search string anywhere in
     * the text, and orders by date: orderID 1 newest first, 2 oldest first. An unknown orderID or
     * field name leaves sql null, and the method returns an empty list.
     */
    @Override
    public ArrayList<DiaryEntry> getRecordBySearch(int orderID, String searchString, String searchText) {
        ArrayList<DiaryEntry> entryList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            String sql = null;
            // The search text is bound as an argument, not pasted into the query
            String like = "%" + searchString + "%";

            // "title" searches the notes column and "comments/plans" searches otherString; the
            // label the caller passes decides which column is matched.
            if (orderID == 1) {
                if (searchText.equalsIgnoreCase("title")) {
                    sql = "select * from EntryTable where notes like ?" +
                            " ORDER BY date DESC";
                } else if (searchText.equalsIgnoreCase("event")) {
                    sql = "select * from EntryTable where event like ?" +
                            " ORDER BY date DESC";
                } else if (searchText.equalsIgnoreCase("thoughts")) {
                    sql = "select * from EntryTable where thoughts like ?" +
                            " ORDER BY date DESC";
                } else if (searchText.equalsIgnoreCase("challenges")) {
                    sql = "select * from EntryTable where challenge like ?" +
                            " ORDER BY date DESC";
                } else if (searchText.equalsIgnoreCase("comments/plans")) {
                    sql = "select * from EntryTable where otherString like ?" +
                            " ORDER BY date DESC";
                } else if (searchText.equalsIgnoreCase("search all")) {
                    // UNION merges the five single-column searches and drops duplicate rows, so an
                    // entry matching in both event and notes appears once; ORDER BY here sorts the
                    // whole combined result.
                    sql = "select * from EntryTable where notes like ?" +
                            " UNION " + "select * from EntryTable where event like ?" +
                            " UNION " + "select * from EntryTable where thoughts like ?" +
                            " UNION " + "select * from EntryTable where challenge like ?" +
                            " UNION " + "select * from EntryTable where otherString like ?" +
                            " ORDER BY date DESC";

                }
            }
            // Same field choices as the block above, differing only in ascending date order.
            if (orderID == 2) {
                if (searchText.equalsIgnoreCase("title")) {
                    sql = "select * from EntryTable where notes like ?" +
                            " ORDER BY date";
                } else if (searchText.equalsIgnoreCase("event")) {
                    sql = "select * from EntryTable where event like ?" +
                            " ORDER BY date";
                } else if (searchText.equalsIgnoreCase("thoughts")) {
                    sql = "select * from EntryTable where thoughts like ?" +
                            " ORDER BY date";
                } else if (searchText.equalsIgnoreCase("challenges")) {
                    sql = "select * from EntryTable where challenge like ?" +
                            " ORDER BY date";
                } else if (searchText.equalsIgnoreCase("comments/plans")) {
                    sql = "select * from EntryTable where otherString like ?" +
                            " ORDER BY date";
                } else if (searchText.equalsIgnoreCase("search all")) {
                    String sqlShell = "select * from EntryTable like '%" + searchString + "%' ORDER BY " +
                            "date"
                    ;

                    // Five ? placeholders, one per UNION branch; the args array below must supply
                    // exactly five values for this form and one for every other.
                    sql = "select * from EntryTable where notes like ?" +
                            " UNION " + "select * from EntryTable where event like ?" +
                            " UNION " + "select * from EntryTable where thoughts like ?" +
                            " UNION " + "select * from EntryTable where challenge like ?" +
                            " UNION " + "select * from EntryTable where otherString like ?" +
                            " ORDER BY date"
                    ;
                }
            }
            // The number of arguments is picked by the same "search all" test, so it always
            // matches the placeholder count of the chosen query.
            String[] args = searchText.equalsIgnoreCase("search all")
                    ? new String[]{like, like, like, like, like}
                    : new String[]{like};
            // LIKE in SQLite ignores case for ASCII letters by default, so searching "work" also
            // finds "Work".
            Cursor c = db.rawQuery(sql, args);
            while (c.moveToNext()) {
                DiaryEntry d = dataToGet(c);
                entryList.add(d);
            }
            c.close();
        } catch (Exception ex) {
            ex.printStackTrace();

        }
        return entryList;
    }

    /**
     * Same positional mapping as getRecord: columns 0 to 17 in EntryTable creation order, so it
     * fits any select * from EntryTable cursor positioned on a row.
     */
    private DiaryEntry dataToGet(Cursor c) {
        DiaryEntry d = new DiaryEntry();

        d.id = c.getLong(0);
        d.date = c.getLong(1);

        d.event = c.getString(2);
        d.emotions = c.getString(3);
        d.thoughts = c.getString(4);
        d.intensity = c.getString(5);
        d.irrationalbelief1 = c.getString(6);
        d.irrationalbelief2 = c.getString(7);
        d.irrationalbelief3 = c.getString(8);
        d.beliefintensity = c.getString(9);
        d.challenge = c.getString(10);
        d.rationalbelief1 = c.getString(11);
        d.rationalbelief2 = c.getString(12);
        d.rationalbelief3 = c.getString(13);
        d.rationalbeliefintensity = c.getString(14);
        d.notes = c.getString(15);
        d.otherString = c.getString(16);
        d.otherInt = c.getInt(17);

        return d;
    }


    /**
     * Returns null, not a cursor, so a caller must check before reading.
     */
    @Override
    public Cursor fetchAllNames() {


        return null;
    }

    // Pulls scores for the chosen time span, ordered by date
    @Override
    public ArrayList<Integer> fetchScores(String scaleName, String eventType, String sport, String time) {
        // The result depends only on time: the other three arguments are not read. The branches
        // mirror fetchPoints, using ScoreTable.date and score.
        ArrayList<Integer> list = new ArrayList<>();
        SQLiteDatabase db = null;
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        final long currentDate = cal.getTimeInMillis();
        synchronized (AppLock.dbLock) {
            try {
                db = this.getReadableDatabase();
                Cursor cursor = null;
                // "scoreTable" resolves to ScoreTable because SQLite table names ignore case; the
                // monthly group key is year and month of date divided by 1000.
                if (time.equalsIgnoreCase("monthall")) {
                    cursor = db.rawQuery("SELECT AVG(score), strftime('%Y-%m', date/1000, 'unixepoch') as week FROM " +
                            "scoreTable GROUP BY week ORDER BY date", null);

                } else if (time.equalsIgnoreCase("weekall")) {
                    cursor = db.rawQuery("SELECT AVG(score), strftime('%Y-%m-%W', date/1000, 'unixepoch') as week FROM " +
                            "scoreTable GROUP BY week ORDER BY date", null);

                } else if (time.equalsIgnoreCase("month")) {
                    long minusDate = 2592000000L;
                    final long startDate = currentDate - minusDate;
                    cursor = db.rawQuery("select score from ScoreTable where date >= " + startDate +
                            " AND date <= " + currentDate, null);

                } else if (time.equalsIgnoreCase("week")) {
                    long minusDate = 604800000L;
                    final long startDate = currentDate - minusDate;
                    cursor = db.rawQuery("select score from ScoreTable where date >= " + startDate +
                            " AND date <= " + currentDate, null);

                }
                // Any other time value leaves cursor null; the loop then throws, the empty catch
                // swallows it, and the list comes back empty.
                while (cursor.moveToNext()) {
                    list.add(cursor.getInt(0));
                }
            } catch (Exception ex)
            {} finally {
                if (db != null)
                    db.close();
            }
            return list;
        }
    }


    // Pulls score dates for the chosen time span, ordered
    @Override
    public ArrayList<Long> fetchDatesInMillis(String scaleName, String eventType, String time) {
        // Dates that line up with fetchScores for "month" and "week"; any other time value starts
        // at 0 and so covers every score from the epoch up to now.
        ArrayList<Long> dateInMillisList = new ArrayList<>();
        SQLiteDatabase db = null;
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        final long currentDate = cal.getTimeInMillis();
        synchronized (AppLock.dbLock) {
            try {
                db = this.getReadableDatabase();
                // A default of 0 means no lower limit, since epoch-millisecond dates are not
                // negative for any present-day date.
                long startDate = 0;
                if (time.equalsIgnoreCase("month")) {
                    long minusDate = 2592000000L;
                    startDate = currentDate - minusDate;
                } else if (time.equalsIgnoreCase("week")) {
                    long minusDate = 604800000L;
                    startDate = currentDate - minusDate;
                }
                Cursor cursor = db.rawQuery("select date from ScoreTable where " +
                        "date >= " + startDate + " AND date <= " + currentDate +
                        " ORDER BY date", null);
                while (cursor.moveToNext()) {
                    dateInMillisList.add(cursor.getLong(0));
                }
            } catch (Exception ex) {}
             finally {
                if (db != null)
                    db.close();
            }
            return dateInMillisList;
        }
    }
    /**
     * Points between two epoch-millisecond bounds, both inclusive, in time order; the results
     * match fetchDates(startDate, currentDate) row for row when both get the same bounds.
     */
    @Override
    public ArrayList<Integer> fetchPoints(long startDate, long endDate) {
        ArrayList<Integer> pointsList = new ArrayList<>();
        SQLiteDatabase db = null;
        synchronized (AppLock.dbLock) {
            try {
                db = this.getReadableDatabase();
                Cursor cursor = db.rawQuery("select points from PointsTable where " +
                        "dateMillis >= " + startDate + " AND dateMillis <= " + endDate +
                        " ORDER BY dateMillis", null);
                while (cursor.moveToNext()) {
                    pointsList.add(cursor.getInt(0));
                }

            } catch (Exception ex) {
            } finally {
                if (db != null)
                    db.close();
            }
            return pointsList;
        }
    }


    /**
     * Returns 0 without querying, so callers cannot tell this from a real score of 0.
     */
    @Override
    public int fetchScore(String edit, String sub) {
        return 0;
    }

    /**
     * Returns null without touching the database; the same holds for the overrides below that
     * return null, so callers must check before iterating.
     */
    @Override
    public ArrayList<Long> fetchDatesInMillis(long startDate, long currentDate, String scaleName, String eventType) {
        return null;
    }

    @Override
    public ArrayList<DiaryEntry> getTotalWorryRecord() {
        return null;
    }

    @Override
    public ArrayList<DiaryEntry> getWorryRecord(int order, long startDate, long endDate) {
        return null;
    }

    @Override
    public ArrayList<DiaryEntry> getRecordDiary(int choice, long startDate, long endDate) {
        return null;
    }

    @Override
    public ArrayList<DiaryEntry> getDeletedWorryRecord() {
        return null;
    }

    @Override
    public long getEntryId(long date) {
        return 0;
    }

    @Override
    public String getToDoList(long id) {
        return null;
    }

    // Pulls entry dates in the date range
    @Override
    public ArrayList<Long> fetchEntryDates(long startDate, long endDate) {
        // Both bounds are inclusive, and the list holds the raw epoch-millisecond dates of
        // matching diary entries, one per row.
        synchronized (AppLock.dbLock) {
            SQLiteDatabase db = this.getReadableDatabase();
            ArrayList<Long> dateList = new ArrayList<Long>();
            try {
                String sql = "select date from EntryTable where " +
                        "date >= " + startDate + " AND date <= " + endDate
                ;
                Cursor cursor = db.rawQuery(sql, null);
                int cursorCount = cursor.getCount();
                for (int i = 0; i < cursorCount; i++) {
                    if (cursor.moveToNext()) {
                        long date = cursor.getLong(0);
                        dateList.add(date);

                    }
                }
                cursor.close();
            } catch (Exception ex) {

                ex.printStackTrace();

            } finally {
                if (db != null)
                    db.close();
            }
            return dateList;
        }
    }

    /**
     * Has an empty body, so calling it stores nothing; scores are saved only through
     * saveScore(int, long, int).
     */
    @Override
    public void saveScore(int qNumber, long date, int score, String scale) {

    }

    @Override
    public ArrayList<QuestionResponses> getResponseList() {
        return null;
    }

    /**
     * Returns null; this class never stores or reads coping entries.
     */
    @Override
    public ArrayList<CopingEntry> getCopingRecord(int order, long startDate, long endDate) {
        return null;
    }

    @Override
    public long createCopingEntry(CopingEntry ce) {
        return 0;
    }

    @Override
    public ArrayList<CopingEntry> getToolRecord() {
        return null;
    }

}

/*
 * Reads rows from an existing SQLite file, data.db, and turns them into app model objects: diary
 * entries filtered by a date range, users, scores, points, answers, questions and scale names.
 * Each reader takes the shared dbLock, runs a raw SQL query, copies each cursor row into a new
 * object by column position, closes the cursor and returns a list or a single value. Any exception
 * is printed, and the reader returns whatever it had collected. getAnswerTable goes through
 * getDateInMillis and getTestDateByUserId to give each answer a timestamp parsed from its user's
 * date string. The helper defines no tables of its own.
 */
package com.lanmenix.depression.tosync;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanmenix.depression.CBTAppLock;
import com.lanmenix.depression.data.DataInterface;
import com.lanmenix.depression.data.DiaryEntry;
import com.lanmenix.depression.data.olddata.Answer;
import com.lanmenix.depression.data.olddata.OldPoints;
import com.lanmenix.depression.data.olddata.OldQuestion;
import com.lanmenix.depression.data.olddata.Score;
import com.lanmenix.depression.quiz.model.User;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class Data extends SQLiteOpenHelper implements DataInterface {
    public static final String NAME = "data.db";
    /**
     * The helper compares this number with the version stored in the file and calls onUpgrade when
     * the stored one is lower; since onUpgrade is empty, raising it changes no tables.
     */
    private static final int VERSION = 10;
    public Data(Context context) {
        super(context, NAME, null, VERSION);
    }

    /**
     * Empty, so a brand-new data.db gets no tables; queries on it fail inside the readers' catch
     * blocks, which then return empty lists or default values.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * orderChoice 1 sorts newest first and 2 sorts oldest first; any other value leaves sql null.
     * Both range ends are inclusive: for example, start 1000 and end 2000 match rows dated exactly
     * 1000 and 2000.
     */
    @Override
    public ArrayList<DiaryEntry> getRecord(int orderChoice, long dateStart, long dateEnd) {
        DiaryEntry entry;
        ArrayList<DiaryEntry> records = new ArrayList<>();
        // The query and the whole cursor walk run under dbLock, so other code that synchronizes on
        // the same lock cannot use the database until the list is built.
        synchronized (CBTAppLock.dbLock) {
            SQLiteDatabase db = this.getWritableDatabase();
            try {
                String sql = null;
                //order by date desc
                if (orderChoice == 1) {
                    sql =
                            "select * from EntryTable" +
                                    " where date >= " +
                                    dateStart + " AND date <= " + dateEnd +
                                    " ORDER BY date DESC";
                }

                //order by date asc
                if (orderChoice == 2) {
                    sql =
                            "select * from EntryTable" +
                                    " where date >= " +
                                    dateStart + " AND date <= " + dateEnd +
                                    " ORDER BY date";
                }
                Cursor fromEntryTable = db.rawQuery(sql, null);
                while (fromEntryTable.moveToNext()) {
                    entry = dataToGet(fromEntryTable);
                    records.add(entry);
                }
                fromEntryTable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return records;
    }

    /**
     * Reads the current row by position, so it relies on EntryTable's column order: 0 is the id, 1
     * the date, 2 to 16 text fields, and 17 an int. A table with fewer columns throws, and
     * getRecord's catch absorbs the error.
     */
    private DiaryEntry dataToGet(Cursor cursor) {
        DiaryEntry entry = new DiaryEntry();
        entry.id = cursor.getLong(0);
        entry.date = cursor.getLong(1);
        entry.event = cursor.getString(2);
        entry.emotions = cursor.getString(3);
        entry.thoughts = cursor.getString(4);
        entry.intensity = cursor.getString(5);
        entry.irrationalbelief1 = cursor.getString(6);
        entry.irrationalbelief2 = cursor.getString(7);
        entry.irrationalbelief3 = cursor.getString(8);
        entry.beliefintensity = cursor.getString(9);
        entry.challenge = cursor.getString(10);
        entry.rationalbelief1 = cursor.getString(11);
        entry.rationalbelief2 = cursor.getString(12);
        entry.rationalbelief3 = cursor.getString(13);
        entry.rationalbeliefintensity = cursor.getString(14);
        entry.notes = cursor.getString(15);
        entry.otherString = cursor.getString(16);
        entry.otherInt = cursor.getInt(17);
        return entry;
    }

    /**
     * Returns users in whatever order the table yields them. Only the id from column 0 and the
     * date string from column 1 are copied.
     */
    public ArrayList<User> getUserTable() {
        User user;
        ArrayList<User> records = new ArrayList<>();
        synchronized (CBTAppLock.dbLock) {
            SQLiteDatabase db = this.getWritableDatabase();
            try {
                // records unordered
                String sql = "select * from UserTable";
                Cursor fromUserTable = db.rawQuery(sql, null);
                while (fromUserTable.moveToNext()) {
                    user = new User();
                    user.setId(fromUserTable.getInt(0));
                    user.test_date_str = fromUserTable.getString(1);
                    records.add(user);
                }
                fromUserTable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return records;
    }

    /**
     * Each score row gives an int id in column 0, a millisecond date in column 1 and an int score
     * in column 2.
     */
    public ArrayList<Score> getScoreTable() {
        Score score;
        ArrayList<Score> records = new ArrayList<>();
        synchronized (CBTAppLock.dbLock) {
            SQLiteDatabase db = this.getWritableDatabase();
            try {
                // records unordered
                String sql = "select * from ScoreTable";
                Cursor fromScoreTable = db.rawQuery(sql, null);
                while (fromScoreTable.moveToNext()) {
                    score = new Score();
                    score.id = fromScoreTable.getInt(0);
                    score.dateInMillis = fromScoreTable.getLong(1);
                    score.score = fromScoreTable.getInt(2);
                    records.add(score);
                }
                fromScoreTable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return records;
    }

    /**
     * Copies five columns per row: id, a millisecond date, a date string, an int point value and
     * its text.
     */
    public ArrayList<OldPoints> getPointsTable() {
        OldPoints points;
        ArrayList<OldPoints> records = new ArrayList<>();
        synchronized (CBTAppLock.dbLock) {
            SQLiteDatabase db = this.getWritableDatabase();
            try {
                // records unordered
                String sql = "select * from PointsTable";
                Cursor fromPointsTable = db.rawQuery(sql, null);
                while (fromPointsTable.moveToNext()) {
                    points = new OldPoints();
                    points.id = fromPointsTable.getInt(0);
                    points.dateInMillis = fromPointsTable.getLong(1);
                    points.date = fromPointsTable.getString(2);
                    points.points = fromPointsTable.getInt(3);
                    points.pointsText = fromPointsTable.getString(4);
                    records.add(points);
                }
                fromPointsTable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return records;
    }

    /**
     * For every answer row this runs one more query, for that answer's user, to fill
     * date_in_millis. A table of n answers therefore costs n+1 queries.
     */
    public ArrayList<Answer> getAnswerTable() {
        Answer answer;
        ArrayList<Answer> records = new ArrayList<>();
        synchronized (CBTAppLock.dbLock) {
            SQLiteDatabase db = this.getWritableDatabase();
            try {
                // records unordered
                String sql = "select * from AnswerTable";
                Cursor fromAnswerTable = db.rawQuery(sql, null);
                while (fromAnswerTable.moveToNext()) {
                    answer = new Answer();
                    answer.id = fromAnswerTable.getLong(0);
                    answer.questionID = fromAnswerTable.getInt(1);
                    answer.answer = fromAnswerTable.getInt(2);
                    answer.userID = fromAnswerTable.getInt(3);
                    // The nested lookup enters dbLock again while this thread already holds it.
                    // Java monitors are reentrant, so it proceeds without blocking.
                    answer.date_in_millis = getDateInMillis(answer.userID);
                    records.add(answer);
                }
                fromAnswerTable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return records;
    }

    /**
     * Parses the user's date string with a full English month name, a two-digit day and a
     * four-digit year, in the device's default time zone. If parsing fails, the result stays 0.
     */
    private long getDateInMillis(int userId){
        String datestr = getTestDateByUserId(userId);
        long date = 0;
        DateFormat formatter = new SimpleDateFormat("MMMM dd, yyyy", Locale.US);
        try {
            // DateFormat.parse(String) reads from the start of the text and throws ParseException
            // if no date can be read there. Text after a valid date is ignored.
            date = formatter.parse(datestr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Returns "" when no user has this id. Like the other getters it leaves the database open,
     * so a caller's cursor over the same database stays usable.
     */
    public String getTestDateByUserId(int userId) {
        String date = "";
        Cursor cursor;
        synchronized (CBTAppLock.dbLock) {
            SQLiteDatabase db = this.getReadableDatabase();
            try {
                // userId is an int, so the concatenation can only insert a decimal number into the
                // query.
                String sql = "select UserDate from UserTable where _id = " + userId;
                cursor = db.rawQuery(sql, null);
                if (cursor.moveToNext()) {
                    date = cursor.getString(0);
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return date;
    }
    /**
     * Returns 0 when no question has this id or when the query fails.
     */
    public int getScaleIDbyQuestion(int questionID) {
        int scaleID = 0;
        Cursor questions;
        synchronized (CBTAppLock.dbLock) {
            SQLiteDatabase db = this.getReadableDatabase();
            try {
                String sql = "select ScaleID from QuestionsTable where _id = " + questionID;
                questions = db.rawQuery(sql, null);
                if (questions.moveToNext()) {
                    scaleID = questions.getInt(0);
                }
                questions.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return scaleID;
    }

    /**
     * When no row matches, the OldQuestion comes back as constructed, with none of its fields set
     * here.
     */
    public OldQuestion getQuestion(int questionID) {
        OldQuestion item = new OldQuestion();
        Cursor questions;
        synchronized (CBTAppLock.dbLock) {
            SQLiteDatabase db = this.getReadableDatabase();
            try {
                String sql = "select * from QuestionsTable where _id = " + questionID;
                questions = db.rawQuery(sql, null);
                if (questions.moveToNext()) {
                    item.id = questions.getInt(0);
                    item.question = questions.getString(1);
                    item.keyed = questions.getInt(2);
                    item.scaleId = questions.getInt(3);
                }
                questions.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return item;
    }

    /**
     * Returns "" when no scale has this id or when the query fails.
     */
    public String getScaleNameById(int scaleId) {
        Cursor scale;
        String ret = "";
        synchronized (CBTAppLock.dbLock) {
            SQLiteDatabase db = this.getReadableDatabase();
            try {
                String sql = "select Name from ScaleTable where _id = " + scaleId;
                scale = db.rawQuery(sql, null);
                if (scale.moveToNext()) {
                    ret = scale.getString(0);
                }
                scale.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }


}

/*
 * Data-access contract for the app's SQLite-backed records: diary and coping entries,
 * questionnaire answers, scores, points and dates. Screens reach an implementation through
 * DataBase.getDataBase. Data supplies the date-ranged getRecord and leaves the rest to subclasses.
 */
package com.lanmenix.generallibrary;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collection;

public interface DataInterface {

    void close();

    long createCopingEntry(CopingEntry copingEntry);

    /**
     * SQLiteOpenHelper already provides this method, and declaring it here lets callers that hold
     * only the interface get a database handle.
     */
    SQLiteDatabase getReadableDatabase();

    ArrayList<CopingEntry> getCopingRecord(int orderChoice, long startDate, long endDate);

    long createEntry(Entry entry);

    long createEntry(DiaryEntry diaryEntry);

    void saveScore(int position, long date, int score);

    void createUser(String username);

    /**
     * One overload takes the caller's open database and the other takes only the scale name.
     */
    int getScaleID(SQLiteDatabase db, String scaleName);
    int getScaleID(String scaleName);

    int getPoints(String suggestion);

    int getQuestionsID(String questionText);

    String getPointsText(String pointsList);

    int getPointsID(String options);

    boolean getSuicideAnswer(int questionID, int userID);
    void saveAnswer(int questionID, int answer, int userID);

    ArrayList<Question> getQuestionAnswerList(int questionID, int responseID);
    Collection<? extends Question> getQuestionList(String table);

    ArrayList<QuestionResponses> getResponseList();

    int getUserID(String user_id);

    ArrayList<Integer> getAnsweredQuestion(int questionID);

    /**
     * CopingToolsListView ranks tools from this list and treats a -1 in prior, after or helpful as
     * a missing rating.
     */
    ArrayList<CopingEntry> getToolRecord();

    ArrayList<DiaryEntry> getDeletedWorryRecord();

    ArrayList<DiaryEntry> getWorryRecord(int orderChoice,long first, long last);

    ArrayList<DiaryEntry> getTotalWorryRecord();

    int fetchScore(String table);
    int fetchScore(String table, String userName);

    ArrayList<String> fetchDates();

    ArrayList<String> fetchDates(long start, long end);

    ArrayList<Long> fetchEntryDates(long start, long end);

    ArrayList<Integer> fetchPoints(long start, long end);

    ArrayList<Long> fetchDatesInMillis(long startDate, long endDate, String table, String tableUser);

    ArrayList<Long> fetchDatesInMillis(String first, String last, String table);

    ArrayList<Integer> fetchScores(String table,String first, String last, String userName);

    void saveScore(int position, long date, int score, String name);

    Cursor fetchAllDates();

    Cursor fetchAllNames();

    long getEntryId(long date);

    /**
     * Returns a list of plain Objects, so callers must cast each element.
     */
    ArrayList<Object> getRecord(long date);

    ArrayList<Long> fetchDatesInMillisPoints();

    ArrayList<Long> fetchDatesInMillisPoints(String pointsName);

    void deletePoints(String pointsName);

    void deleteEntry(long entryId);

    ArrayList<Integer> fetchPoints(String pointsName);

    String getToDoList(long entryId);

    /**
     * Data implements this with the two longs as inclusive start and end dates, and with
     * orderChoice 1 for descending and 2 for ascending order.
     */
    ArrayList<DiaryEntry> getRecord(int orderChoice, long entryId, long otherId);

    void deleteTest(String test);

    ArrayList<DiaryEntry> getRecordBySearch(int choice, String searchTableName, String searchName);

    ArrayList<DiaryEntry> getRecordDiary(int orderChoice, long startDate, long endDate);

    ArrayList<String> fetchPointsDates();
}

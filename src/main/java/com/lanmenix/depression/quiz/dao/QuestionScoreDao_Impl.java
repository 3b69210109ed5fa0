/*
 * Implements QuestionScoreDao on a RoomDatabase. A shared EntityInsertionAdapter binds the nine
 * fields of each QuestionScore into INSERT OR REPLACE, and each call runs in its own transaction.
 * Each query builds its IN list at call time and binds the ids once. The invalidation tracker then
 * returns LiveData that reruns the query on any change to QuestionScore, and the date query
 * appends one more argument after the id placeholders. Each run maps columns by name into new
 * QuestionScore objects, turning 0/1 integers back into booleans.
 */
package com.lanmenix.depression.quiz.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanmenix.depression.quiz.model.QuestionScore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionScoreDao_Impl implements QuestionScoreDao {
  // Database that all statements and transactions use, and the source of the invalidation tracker
  // for the queries.
  private final RoomDatabase __db;

  // Created once in the constructor and shared by insert and insertAll.
  private final EntityInsertionAdapter<QuestionScore> __insertionAdapterOfQuestionScore;

  public QuestionScoreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionScore = new EntityInsertionAdapter<QuestionScore>(__db) {
      @Override
      public String createQuery() {
        // Column order sets the bind indices 1 to 9 below, so keep the two in step. A row that
        // conflicts with an existing one replaces it rather than failing.
        return "INSERT OR REPLACE INTO `QuestionScore` (`id`,`user_id`,`question_id`,`s_id`,`answer`,`score`,`keyed`,`date_in_millis`,`suicidal`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionScore value) {
        // Each of the four string fields binds SQL NULL when null, and its text otherwise.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.user_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.user_id);
        }
        if (value.question_id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.question_id);
        }
        if (value.s_id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.s_id);
        }
        stmt.bindLong(5, value.answer);
        stmt.bindLong(6, value.score);
        // keyed and suicidal are stored as 1 or 0; the readers treat any nonzero value as true.
        final int _tmp;
        _tmp = value.keyed ? 1 : 0;
        stmt.bindLong(7, _tmp);
        // The long is bound as is, with no conversion to a date type.
        stmt.bindLong(8, value.date_in_millis);
        final int _tmp_1;
        _tmp_1 = value.suicidal ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
      }
    };
  }

  @Override
  public void insertAll(final List<QuestionScore> answers) {
    // Fails fast when called while a suspending transaction is open on this thread.
    __db.assertNotSuspendingTransaction();
    // The whole list shares one transaction: if any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row.
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestionScore.insert(answers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final QuestionScore questionScore) {
    // Same transaction pattern as insertAll, for a single row.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestionScore.insert(questionScore);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<QuestionScore>> getAllQuestionScoresForScales(final String[] scaleIds) {
    // One placeholder per id is appended at call time. For ids "X" and "Y" the SQL is SELECT *
    // from QuestionScore WHERE s_id IN (?,?) with two arguments. There is no ORDER BY, so result
    // order is up to SQLite.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from QuestionScore WHERE s_id IN (");
    final int _inputSize = scaleIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids bind from index 1 in array order; a null id binds NULL, which matches no row.
    for (String _item : scaleIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Watching QuestionScore means any insert through this DAO reruns the query for active
    // observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"QuestionScore"}, false, new Callable<List<QuestionScore>>() {
      @Override
      public List<QuestionScore> call() throws Exception {
        // The statement and its arguments stay the same across reruns.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looking columns up by name keeps the mapping independent of column order; a missing
          // column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_id");
          final int _cursorIndexOfSId = CursorUtil.getColumnIndexOrThrow(_cursor, "s_id");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfKeyed = CursorUtil.getColumnIndexOrThrow(_cursor, "keyed");
          final int _cursorIndexOfDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "date_in_millis");
          final int _cursorIndexOfSuicidal = CursorUtil.getColumnIndexOrThrow(_cursor, "suicidal");
          final List<QuestionScore> _result = new ArrayList<QuestionScore>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QuestionScore _item_1;
            _item_1 = new QuestionScore();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item_1.id = null;
            } else {
              _item_1.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item_1.user_id = null;
            } else {
              _item_1.user_id = _cursor.getString(_cursorIndexOfUserId);
            }
            if (_cursor.isNull(_cursorIndexOfQuestionId)) {
              _item_1.question_id = null;
            } else {
              _item_1.question_id = _cursor.getString(_cursorIndexOfQuestionId);
            }
            if (_cursor.isNull(_cursorIndexOfSId)) {
              _item_1.s_id = null;
            } else {
              _item_1.s_id = _cursor.getString(_cursorIndexOfSId);
            }
            _item_1.answer = _cursor.getInt(_cursorIndexOfAnswer);
            _item_1.score = _cursor.getInt(_cursorIndexOfScore);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfKeyed);
            _item_1.keyed = _tmp != 0;
            // Read with getLong so millisecond values beyond int range survive.
            _item_1.date_in_millis = _cursor.getLong(_cursorIndexOfDateInMillis);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSuicidal);
            _item_1.suicidal = _tmp_1 != 0;
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // Closed in finally so that an exception while mapping does not leak the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<QuestionScore>> getAllScoresForScaleByDate(final String[] scaleIds,
      final long dateInMillis) {
    // Builds the placeholders the same way as getAllQuestionScoresForScales, then appends one
    // extra placeholder for the date.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from QuestionScore WHERE s_id IN (");
    final int _inputSize = scaleIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND date_in_millis LIKE ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // The ids take indices 1 to n and the date takes n + 1. For ids "X" and "Y" the SQL ends IN
    // (?,?) AND date_in_millis LIKE ? with three arguments.
    final int _argCount = 0 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : scaleIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The index is set to n + 1 explicitly rather than left to the loop counter; for two ids the
    // date binds at index 3.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, dateInMillis);
    return __db.getInvalidationTracker().createLiveData(new String[]{"QuestionScore"}, false, new Callable<List<QuestionScore>>() {
      @Override
      public List<QuestionScore> call() throws Exception {
        // The mapping below is identical to the one in getAllQuestionScoresForScales; change both
        // together.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_id");
          final int _cursorIndexOfSId = CursorUtil.getColumnIndexOrThrow(_cursor, "s_id");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfKeyed = CursorUtil.getColumnIndexOrThrow(_cursor, "keyed");
          final int _cursorIndexOfDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "date_in_millis");
          final int _cursorIndexOfSuicidal = CursorUtil.getColumnIndexOrThrow(_cursor, "suicidal");
          final List<QuestionScore> _result = new ArrayList<QuestionScore>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QuestionScore _item_1;
            _item_1 = new QuestionScore();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item_1.id = null;
            } else {
              _item_1.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item_1.user_id = null;
            } else {
              _item_1.user_id = _cursor.getString(_cursorIndexOfUserId);
            }
            if (_cursor.isNull(_cursorIndexOfQuestionId)) {
              _item_1.question_id = null;
            } else {
              _item_1.question_id = _cursor.getString(_cursorIndexOfQuestionId);
            }
            if (_cursor.isNull(_cursorIndexOfSId)) {
              _item_1.s_id = null;
            } else {
              _item_1.s_id = _cursor.getString(_cursorIndexOfSId);
            }
            _item_1.answer = _cursor.getInt(_cursorIndexOfAnswer);
            _item_1.score = _cursor.getInt(_cursorIndexOfScore);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfKeyed);
            _item_1.keyed = _tmp != 0;
            _item_1.date_in_millis = _cursor.getLong(_cursorIndexOfDateInMillis);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSuicidal);
            _item_1.suicidal = _tmp_1 != 0;
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters: every field maps directly to a string or integer column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Implements QuestionDao on a RoomDatabase. Writes go through one shared EntityInsertionAdapter,
 * which binds the nine fields of each Question into an INSERT OR REPLACE statement, and each call
 * runs in its own transaction. Reads build a RoomSQLiteQuery up front and bind its arguments once.
 * They then hand a Callable to the database's invalidation tracker, which returns LiveData that
 * reruns the query whenever the Question table changes. Each run maps cursor columns by name into
 * fresh Question objects.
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

import com.lanmenix.depression.quiz.model.Question;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionDao_Impl implements QuestionDao {
  // Database that every statement and transaction runs against, and the source of the invalidation
  // tracker behind the LiveData queries.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by both insert methods.
  private final EntityInsertionAdapter<Question> __insertionAdapterOfQuestion;

  public QuestionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestion = new EntityInsertionAdapter<Question>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the 1-based indices that bind uses below, so adding or
        // reordering a column means changing both together. OR REPLACE lets a row that conflicts
        // with an existing one overwrite it instead of failing.
        return "INSERT OR REPLACE INTO `Question` (`question_id`,`s_id`,`text`,`keyed`,`answer`,`score`,`answer_count`,`random_id`,`language`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Question value) {
        // Each nullable string is split on null so that a missing value is stored as SQL NULL.
        if (value.question_id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.question_id);
        }
        if (value.s_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.s_id);
        }
        if (value.text == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.text);
        }
        // The boolean is stored as integer 1 or 0; the readers turn any nonzero value back into
        // true.
        final int _tmp;
        _tmp = value.keyed ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // The int fields are widened to long for binding and are never null.
        stmt.bindLong(5, value.answer);
        stmt.bindLong(6, value.score);
        stmt.bindLong(7, value.answer_count);
        stmt.bindLong(8, value.random_id);
        if (value.language == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.language);
        }
      }
    };
  }

  @Override
  public void insertAll(final List<Question> question_holders) {
    // Fails fast if this blocking call is made while a suspending transaction is open on this
    // thread.
    __db.assertNotSuspendingTransaction();
    // The whole list shares one transaction: if any row throws, setTransactionSuccessful is
    // skipped and endTransaction in finally rolls back every row inserted so far.
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestion.insert(question_holders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Question question_holder) {
    __db.assertNotSuspendingTransaction();
    // Same transaction pattern as insertAll, for one row; endTransaction commits only after
    // setTransactionSuccessful has run.
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestion.insert(question_holder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Question>> getAllQuestionsForScales(final String[] scaleIds) {
    // The IN list needs one placeholder per id, so the SQL is built at call time. For ids "X" and
    // "Y" it becomes SELECT * from Question WHERE s_id IN (?,?) ORDER BY random_id with two
    // arguments. An empty array gives IN () with no arguments, and a null array throws at
    // scaleIds.length.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from Question WHERE s_id IN (");
    final int _inputSize = scaleIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY random_id");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Placeholders are 1-based and bound in array order; a null id binds SQL NULL, which an IN
    // comparison never matches.
    for (String _item : scaleIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The array names the watched tables, so any write to Question invalidates the LiveData and
    // reruns call while it is observed. The false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Question"}, false, new Callable<List<Question>>() {
      @Override
      public List<Question> call() throws Exception {
        // The same bound statement is reused on every rerun, so the arguments stay as they were
        // when the method was called.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name on each run, so the column order of SELECT * does not
          // matter, but a missing column throws.
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_id");
          final int _cursorIndexOfSId = CursorUtil.getColumnIndexOrThrow(_cursor, "s_id");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfKeyed = CursorUtil.getColumnIndexOrThrow(_cursor, "keyed");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfAnswerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_count");
          final int _cursorIndexOfRandomId = CursorUtil.getColumnIndexOrThrow(_cursor, "random_id");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          // Presized from the row count; an empty result yields an empty list, not null.
          final List<Question> _result = new ArrayList<Question>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Question _item;
            _item = new Question();
            if (_cursor.isNull(_cursorIndexOfQuestionId)) {
              _item.question_id = null;
            } else {
              _item.question_id = _cursor.getString(_cursorIndexOfQuestionId);
            }
            if (_cursor.isNull(_cursorIndexOfSId)) {
              _item.s_id = null;
            } else {
              _item.s_id = _cursor.getString(_cursorIndexOfSId);
            }
            if (_cursor.isNull(_cursorIndexOfText)) {
              _item.text = null;
            } else {
              _item.text = _cursor.getString(_cursorIndexOfText);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfKeyed);
            _item.keyed = _tmp != 0;
            _item.answer = _cursor.getInt(_cursorIndexOfAnswer);
            _item.score = _cursor.getInt(_cursorIndexOfScore);
            _item.answer_count = _cursor.getInt(_cursorIndexOfAnswerCount);
            _item.random_id = _cursor.getInt(_cursorIndexOfRandomId);
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _item.language = null;
            } else {
              _item.language = _cursor.getString(_cursorIndexOfLanguage);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so that a failure while mapping does not leak the cursor.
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
  public LiveData<List<Question>> getQuestionsForPHQ() {
    // Fixed SQL with no arguments, and no ORDER BY, so row order is whatever SQLite returns.
    final String _sql = "SELECT * from Question WHERE s_id = '300'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Question"}, false, new Callable<List<Question>>() {
      @Override
      public List<Question> call() throws Exception {
        // The mapping below is identical to the one in getAllQuestionsForScales; change both
        // together.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_id");
          final int _cursorIndexOfSId = CursorUtil.getColumnIndexOrThrow(_cursor, "s_id");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfKeyed = CursorUtil.getColumnIndexOrThrow(_cursor, "keyed");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfAnswerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "answer_count");
          final int _cursorIndexOfRandomId = CursorUtil.getColumnIndexOrThrow(_cursor, "random_id");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final List<Question> _result = new ArrayList<Question>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Question _item;
            _item = new Question();
            if (_cursor.isNull(_cursorIndexOfQuestionId)) {
              _item.question_id = null;
            } else {
              _item.question_id = _cursor.getString(_cursorIndexOfQuestionId);
            }
            if (_cursor.isNull(_cursorIndexOfSId)) {
              _item.s_id = null;
            } else {
              _item.s_id = _cursor.getString(_cursorIndexOfSId);
            }
            if (_cursor.isNull(_cursorIndexOfText)) {
              _item.text = null;
            } else {
              _item.text = _cursor.getString(_cursorIndexOfText);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfKeyed);
            _item.keyed = _tmp != 0;
            _item.answer = _cursor.getInt(_cursorIndexOfAnswer);
            _item.score = _cursor.getInt(_cursorIndexOfScore);
            _item.answer_count = _cursor.getInt(_cursorIndexOfAnswerCount);
            _item.random_id = _cursor.getInt(_cursorIndexOfRandomId);
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _item.language = null;
            } else {
              _item.language = _cursor.getString(_cursorIndexOfLanguage);
            }
            _result.add(_item);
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

/*
 * Reads and writes the Quiz and QuizCompleted tables through Room. Writes go through two insertion
 * adapters built once in the constructor, and each write call runs inside its own transaction, so
 * a failure rolls back the whole call. Reads return LiveData whose query reruns when the named
 * table changes while the LiveData is observed. Each read reuses one acquired statement, which is
 * released only when its callable is finalized.
 */
package com.lanmenix.depression.quiz.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanmenix.depression.data.TypeConverters;
import com.lanmenix.depression.quiz.model.Quiz;
import com.lanmenix.depression.quiz.model.QuizCompleted;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Quiz and QuizCompleted rows. scale_ids is stored as one comma-separated column through
 * TypeConverters; Quiz.scales is not a column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QuizDao_Impl implements QuizDao {
  // Every write and read in this class goes through this database.
  private final RoomDatabase __db;

  // Built once and reused across calls, so the INSERT statement is bound again for each row rather
  // than rebuilt.
  private final EntityInsertionAdapter<Quiz> __insertionAdapterOfQuiz;

  private final EntityInsertionAdapter<QuizCompleted> __insertionAdapterOfQuizCompleted;

  public QuizDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuiz = new EntityInsertionAdapter<Quiz>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a new row that conflicts on a primary key or unique column
        // replaces the old row instead of failing.
        return "INSERT OR REPLACE INTO `Quiz` (`id`,`test_name`,`scale_count`,`question_count`,`info`,`scale_ids`,`language`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Quiz value) {
        // Placeholders are 1-based and follow the column list in the query; a null reference binds
        // SQL NULL, since bindString does not accept null.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.test_name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.test_name);
        }
        // The int counts are primitives, so there is no null case; they are bound as 64-bit
        // integers.
        stmt.bindLong(3, value.scale_count);
        stmt.bindLong(4, value.question_count);
        if (value.info == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.info);
        }
        final String _tmp;
        // The list goes through the shared converter; if it yields null, the column gets NULL.
        _tmp = TypeConverters.fromArrayList(value.scale_ids);
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.language == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.language);
        }
      }
    };
    this.__insertionAdapterOfQuizCompleted = new EntityInsertionAdapter<QuizCompleted>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `QuizCompleted` (`id`,`completed`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuizCompleted value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        _tmp = value.completed ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
  }

  @Override
  public void insertAll(final List<Quiz> quizzes) {
    // Refuses to run inside a suspending transaction on this database.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the insert returns normally; endTransaction in
    // the finally block then commits, or rolls back when an exception skipped that mark.
    __db.beginTransaction();
    try {
      // All quizzes share this one transaction, so one failing row undoes those already inserted
      // in the call; an empty list inserts nothing.
      __insertionAdapterOfQuiz.insert(quizzes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Quiz quiz) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuiz.insert(quiz);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final QuizCompleted quizCompleted) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuizCompleted.insert(quizCompleted);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<QuizCompleted>> getAllCompleted() {
    // ORDER BY id DESC puts the largest id first under the column's comparison rules.
    final String _sql = "SELECT * from QuizCompleted ORDER BY id DESC";
    // The 0 is the number of bound arguments; this statement has none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells the invalidation tracker which writes trigger a rerun, so an insert
    // through this DAO pushes a fresh list to observers; false means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"QuizCompleted"}, false, new Callable<List<QuizCompleted>>() {
      @Override
      public List<QuizCompleted> call() throws Exception {
        // Each rerun opens a new cursor; the finally block closes it even when mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up once per run, not per row; a missing column throws
          // instead of reading the wrong one.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
          // Capacity is the row count, so the list never grows while filling; an empty table
          // yields an empty list, not null.
          final List<QuizCompleted> _result = new ArrayList<QuizCompleted>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QuizCompleted _item;
            _item = new QuizCompleted();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCompleted);
            // Any non-zero stored value reads as true: 1 gives true, 0 gives false.
            _item.completed = _tmp != 0;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is kept for later reruns, so it goes back to Room's pool only when the
        // callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Quiz>> getAll() {
    final String _sql = "SELECT * from Quiz";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Quiz"}, false, new Callable<List<Quiz>>() {
      @Override
      public List<Quiz> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "test_name");
          final int _cursorIndexOfScaleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scale_count");
          final int _cursorIndexOfQuestionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "question_count");
          final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
          final int _cursorIndexOfScaleIds = CursorUtil.getColumnIndexOrThrow(_cursor, "scale_ids");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final List<Quiz> _result = new ArrayList<Quiz>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Quiz _item;
            _item = new Quiz();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfTestName)) {
              _item.test_name = null;
            } else {
              _item.test_name = _cursor.getString(_cursorIndexOfTestName);
            }
            _item.scale_count = _cursor.getInt(_cursorIndexOfScaleCount);
            _item.question_count = _cursor.getInt(_cursorIndexOfQuestionCount);
            if (_cursor.isNull(_cursorIndexOfInfo)) {
              _item.info = null;
            } else {
              _item.info = _cursor.getString(_cursorIndexOfInfo);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfScaleIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfScaleIds);
            }
            // The stored string is turned back into the list; a NULL column reaches the converter
            // as null.
            _item.scale_ids = TypeConverters.fromString(_tmp);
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

  @Override
  public LiveData<Quiz> getSelectedQuizLiveDataById(final String id) {
    final String _sql = "SELECT * from Quiz WHERE id = ?";
    // One argument slot for the id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and since id = NULL is never true in SQL, that query matches no row
    // and emits null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"Quiz"}, false, new Callable<Quiz>() {
      @Override
      public Quiz call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "test_name");
          final int _cursorIndexOfScaleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scale_count");
          final int _cursorIndexOfQuestionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "question_count");
          final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
          final int _cursorIndexOfScaleIds = CursorUtil.getColumnIndexOrThrow(_cursor, "scale_ids");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final Quiz _result;
          // Only the first row is read; with no row, the LiveData emits null rather than an empty
          // Quiz.
          if(_cursor.moveToFirst()) {
            _result = new Quiz();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _result.id = null;
            } else {
              _result.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfTestName)) {
              _result.test_name = null;
            } else {
              _result.test_name = _cursor.getString(_cursorIndexOfTestName);
            }
            _result.scale_count = _cursor.getInt(_cursorIndexOfScaleCount);
            _result.question_count = _cursor.getInt(_cursorIndexOfQuestionCount);
            if (_cursor.isNull(_cursorIndexOfInfo)) {
              _result.info = null;
            } else {
              _result.info = _cursor.getString(_cursorIndexOfInfo);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfScaleIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfScaleIds);
            }
            _result.scale_ids = TypeConverters.fromString(_tmp);
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _result.language = null;
            } else {
              _result.language = _cursor.getString(_cursorIndexOfLanguage);
            }
          } else {
            _result = null;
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

  @Override
  public LiveData<QuizCompleted> getCompletedLiveDataById(final String id) {
    final String _sql = "SELECT * from QuizCompleted WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"QuizCompleted"}, false, new Callable<QuizCompleted>() {
      @Override
      public QuizCompleted call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
          final QuizCompleted _result;
          if(_cursor.moveToFirst()) {
            _result = new QuizCompleted();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _result.id = null;
            } else {
              _result.id = _cursor.getString(_cursorIndexOfId);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCompleted);
            // Same 1/0 mapping as the list query: non-zero means completed.
            _result.completed = _tmp != 0;
          } else {
            // An id with no QuizCompleted row, such as one never inserted here, gives null rather
            // than a row with completed false.
            _result = null;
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

  // TypeConverters is called statically, so no converter class is declared here.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

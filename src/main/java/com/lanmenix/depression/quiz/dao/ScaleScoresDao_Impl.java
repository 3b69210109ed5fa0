/*
 * Stores and reads ScaleScore rows in a Room database. Writes go through one INSERT OR REPLACE
 * statement held by the insertion adapter and run inside a transaction. The three read methods
 * build an IN list with one placeholder per requested scale id, then bind the ids and any time
 * bounds in order. Each hands a Callable to the invalidation tracker, which returns LiveData that
 * re-runs the query when the ScaleScore table changes. Each Callable maps cursor rows back to
 * ScaleScore objects column by column and turns the stored 0/1 back into the suicidal flag.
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

import com.lanmenix.depression.quiz.model.ScaleScore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScaleScoresDao_Impl implements ScaleScoresDao {
  // Database that all statements, transactions and invalidation tracking run against; shared by
  // the insertion adapter and every query.
  private final RoomDatabase __db;

  // Built once in the constructor, so each insert reuses the same INSERT statement.
  private final EntityInsertionAdapter<ScaleScore> __insertionAdapterOfScaleScore;

  public ScaleScoresDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScaleScore = new EntityInsertionAdapter<ScaleScore>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a new row that collides with an existing one on a primary key or unique
        // constraint deletes the old row instead of failing. The column order here fixes the
        // parameter positions that bind uses, 1 for id through 7 for suicidal.
        return "INSERT OR REPLACE INTO `ScaleScore` (`id`,`date_id`,`scale_id`,`score`,`accuracy`,`date_in_millis`,`suicidal`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScaleScore value) {
        // Positions 1 to 3 take the string columns; a null field is bound as SQL NULL instead of
        // being passed to bindString.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.date_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.date_id);
        }
        if (value.scale_id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.scale_id);
        }
        // The int fields are widened to long for binding; date_in_millis is already a long.
        stmt.bindLong(4, value.score);
        stmt.bindLong(5, value.accuracy);
        stmt.bindLong(6, value.date_in_millis);
        final int _tmp;
        // SQLite has no boolean type, so suicidal is stored as 1 for true and 0 for false; the
        // readers turn any nonzero value back into true.
        _tmp = value.suicidal ? 1 : 0;
        stmt.bindLong(7, _tmp);
      }
    };
  }

  @Override
  public void insert(final ScaleScore scaleScore) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScaleScore.insert(scaleScore);
      // Without this mark, endTransaction in the finally block rolls the insert back, so an
      // exception from the adapter leaves the table unchanged.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<ScaleScore>> getAllScaleScores(final String[] scales) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // With three scale ids the text becomes SELECT * from ScaleScore WHERE scale_id IN (?,?,?)
    // ORDER BY date_in_millis DESC, newest first, and three arguments are reserved.
    _stringBuilder.append("SELECT * from ScaleScore WHERE scale_id IN (");
    final int _inputSize = scales.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY date_in_millis DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the ids to positions 1 to n in array order; a null id becomes NULL, which an SQL IN
    // test never matches.
    for (String _item : scales) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The tracker watches the ScaleScore table and re-runs call() whenever that table is
    // invalidated while the LiveData is active, so observers get a fresh list after each insert.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ScaleScore"}, false, new Callable<List<ScaleScore>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<ScaleScore> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run, before the row loop; a missing column
          // throws instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDateId = CursorUtil.getColumnIndexOrThrow(_cursor, "date_id");
          final int _cursorIndexOfScaleId = CursorUtil.getColumnIndexOrThrow(_cursor, "scale_id");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
          final int _cursorIndexOfDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "date_in_millis");
          final int _cursorIndexOfSuicidal = CursorUtil.getColumnIndexOrThrow(_cursor, "suicidal");
          // Sized from the row count so the list does not grow while filling; zero rows yield an
          // empty list, not null.
          final List<ScaleScore> _result = new ArrayList<ScaleScore>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ScaleScore _item_1;
            _item_1 = new ScaleScore();
            // Each string column is null-checked first so a NULL cell stays null on the object.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item_1.id = null;
            } else {
              _item_1.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfDateId)) {
              _item_1.date_id = null;
            } else {
              _item_1.date_id = _cursor.getString(_cursorIndexOfDateId);
            }
            if (_cursor.isNull(_cursorIndexOfScaleId)) {
              _item_1.scale_id = null;
            } else {
              _item_1.scale_id = _cursor.getString(_cursorIndexOfScaleId);
            }
            _item_1.score = _cursor.getInt(_cursorIndexOfScore);
            _item_1.accuracy = _cursor.getInt(_cursorIndexOfAccuracy);
            _item_1.date_in_millis = _cursor.getLong(_cursorIndexOfDateInMillis);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSuicidal);
            _item_1.suicidal = _tmp != 0;
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when mapping throws; the statement itself is
          // kept for later runs.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public LiveData<List<ScaleScore>> getPHQScaleScore(final String[] scales, final long today) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from ScaleScore WHERE scale_id IN (");
    final int _inputSize = scales.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The last placeholder takes the today argument, after the n scale ids.
    _stringBuilder.append(") AND date_in_millis LIKE ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : scales) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // With two scale ids, the ids fill positions 1 and 2 and today goes to position 3, matching
    // the argument count of 1 + 2.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, today);
    return __db.getInvalidationTracker().createLiveData(new String[]{"ScaleScore"}, false, new Callable<List<ScaleScore>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<ScaleScore> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDateId = CursorUtil.getColumnIndexOrThrow(_cursor, "date_id");
          final int _cursorIndexOfScaleId = CursorUtil.getColumnIndexOrThrow(_cursor, "scale_id");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
          final int _cursorIndexOfDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "date_in_millis");
          final int _cursorIndexOfSuicidal = CursorUtil.getColumnIndexOrThrow(_cursor, "suicidal");
          final List<ScaleScore> _result = new ArrayList<ScaleScore>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ScaleScore _item_1;
            _item_1 = new ScaleScore();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item_1.id = null;
            } else {
              _item_1.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfDateId)) {
              _item_1.date_id = null;
            } else {
              _item_1.date_id = _cursor.getString(_cursorIndexOfDateId);
            }
            if (_cursor.isNull(_cursorIndexOfScaleId)) {
              _item_1.scale_id = null;
            } else {
              _item_1.scale_id = _cursor.getString(_cursorIndexOfScaleId);
            }
            _item_1.score = _cursor.getInt(_cursorIndexOfScore);
            _item_1.accuracy = _cursor.getInt(_cursorIndexOfAccuracy);
            _item_1.date_in_millis = _cursor.getLong(_cursorIndexOfDateInMillis);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSuicidal);
            _item_1.suicidal = _tmp != 0;
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public LiveData<List<ScaleScore>> getPHQScoresForDates(final String[] scales, final long tomorrow,
      final long earlier) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ScaleScore WHERE scale_id IN (");
    final int _inputSize = scales.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // SQL BETWEEN is inclusive and matches only when its first bound is not greater than its
    // second, so a row comes back only if tomorrow <= date_in_millis <= earlier.
    _stringBuilder.append(") AND date_in_millis BETWEEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("?");
    // Unlike getAllScaleScores, these results come back oldest first.
    _stringBuilder.append(" order by date_in_millis");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : scales) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // With two scale ids, tomorrow binds at position 3 and earlier at position 4, for four
    // arguments in all.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, tomorrow);
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, earlier);
    return __db.getInvalidationTracker().createLiveData(new String[]{"ScaleScore"}, false, new Callable<List<ScaleScore>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<ScaleScore> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDateId = CursorUtil.getColumnIndexOrThrow(_cursor, "date_id");
          final int _cursorIndexOfScaleId = CursorUtil.getColumnIndexOrThrow(_cursor, "scale_id");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
          final int _cursorIndexOfDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "date_in_millis");
          final int _cursorIndexOfSuicidal = CursorUtil.getColumnIndexOrThrow(_cursor, "suicidal");
          final List<ScaleScore> _result = new ArrayList<ScaleScore>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ScaleScore _item_1;
            _item_1 = new ScaleScore();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item_1.id = null;
            } else {
              _item_1.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfDateId)) {
              _item_1.date_id = null;
            } else {
              _item_1.date_id = _cursor.getString(_cursorIndexOfDateId);
            }
            if (_cursor.isNull(_cursorIndexOfScaleId)) {
              _item_1.scale_id = null;
            } else {
              _item_1.scale_id = _cursor.getString(_cursorIndexOfScaleId);
            }
            _item_1.score = _cursor.getInt(_cursorIndexOfScore);
            _item_1.accuracy = _cursor.getInt(_cursorIndexOfAccuracy);
            _item_1.date_in_millis = _cursor.getLong(_cursorIndexOfDateInMillis);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSuicidal);
            _item_1.suicidal = _tmp != 0;
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Reports an empty list: no type converters are involved, since every column maps to a string,
  // an integer or the hand-coded 0/1 boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

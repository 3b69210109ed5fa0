/*
 * Implements SelectedMoodActionDao on top of a RoomDatabase. The constructor builds three reusable
 * statement helpers: one for inserts, one for id-keyed deletes, and one for the delete by action
 * and timestamp. Each write method runs one of these helpers inside its own transaction. Each read
 * binds its arguments once into a pooled RoomSQLiteQuery and hands a Callable to the invalidation
 * tracker. The tracker runs the Callable to map cursor rows into SelectedMoodAction objects, and
 * runs it again after the SelectedMoodAction table changes. The database field is shared by all
 * reads and writes.
 */
package com.lanmenix.depression.mood.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanmenix.depression.mood.model.SelectedMoodAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The mood actions chosen at a time (table SelectedMoodAction).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SelectedMoodActionDao_Impl implements SelectedMoodActionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SelectedMoodAction> __insertionAdapterOfSelectedMoodAction;

  // Deletes match on id alone; every other field of the passed object is ignored.
  private final EntityDeletionOrUpdateAdapter<SelectedMoodAction> __deletionAdapterOfSelectedMoodAction;

  // A single compiled statement reused across calls to deleteSelectedMoodAction; each acquire must
  // be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSelectedMoodAction;

  public SelectedMoodActionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the four columns in the order id, date, dateInMillis, moodAction; when a row clashes
    // on a key, SQLite removes the old row and writes this one.
    this.__insertionAdapterOfSelectedMoodAction = new EntityInsertionAdapter<SelectedMoodAction>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SelectedMoodAction` (`id`,`date`,`dateInMillis`,`moodAction`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SelectedMoodAction value) {
        // A null string field is bound as SQL NULL instead of being passed to bindString;
        // dateInMillis is a primitive long and always binds a number.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.date == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.date);
        }
        stmt.bindLong(3, value.dateInMillis);
        if (value.moodAction == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.moodAction);
        }
      }
    };
    this.__deletionAdapterOfSelectedMoodAction = new EntityDeletionOrUpdateAdapter<SelectedMoodAction>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SelectedMoodAction` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SelectedMoodAction value) {
        // A null id makes the statement compare id = NULL, which is never true in SQL, so nothing
        // is deleted.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    this.__preparedStmtOfDeleteSelectedMoodAction = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SelectedMoodAction WHERE moodAction = ? AND dateInMillis = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SelectedMoodAction selectedMoodAction) {
    // Fails fast when called inside a suspending Room transaction, then wraps the write in begin,
    // mark success, end; an exception skips setTransactionSuccessful, so endTransaction rolls the
    // insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSelectedMoodAction.insert(selectedMoodAction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SelectedMoodAction selectedMoodAction) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and runs the delete; the affected row count it returns is discarded
      // here.
      __deletionAdapterOfSelectedMoodAction.handle(selectedMoodAction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSelectedMoodAction(final String moodAction, final long dateInMillis) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the finally block after
    // endTransaction, so it goes back to the helper even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSelectedMoodAction.acquire();
    int _argIndex = 1;
    // A null moodAction binds NULL, and moodAction = NULL matches no row, so the call then deletes
    // nothing.
    if (moodAction == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, moodAction);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, dateInMillis);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSelectedMoodAction.release(_stmt);
    }
  }

  @Override
  public LiveData<List<SelectedMoodAction>> getAllForDateInMillis(final long dateInMillis) {
    final String _sql = "SELECT * from SelectedMoodAction WHERE dateInMillis = ?";
    // Takes a pooled query sized for one argument. It is bound once here and reused by every rerun
    // of the Callable below, so it cannot be released after the first run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dateInMillis);
    // The table array lists what triggers a rerun, so writes to SelectedMoodAction refresh
    // observers; false means the Callable is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"SelectedMoodAction"}, false, new Callable<List<SelectedMoodAction>>() {
      @Override
      public List<SelectedMoodAction> call() throws Exception {
        // false tells DBUtil not to copy the cursor into memory, and null passes no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run; a missing column throws instead of
          // reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "dateInMillis");
          final int _cursorIndexOfMoodAction = CursorUtil.getColumnIndexOrThrow(_cursor, "moodAction");
          // The list is sized to the row count, so no matching rows yield an empty list, never
          // null.
          final List<SelectedMoodAction> _result = new ArrayList<SelectedMoodAction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SelectedMoodAction _item;
            _item = new SelectedMoodAction();
            // String columns map SQL NULL to Java null; dateInMillis is read straight with
            // getLong.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _item.date = null;
            } else {
              _item.date = _cursor.getString(_cursorIndexOfDate);
            }
            _item.dateInMillis = _cursor.getLong(_cursorIndexOfDateInMillis);
            if (_cursor.isNull(_cursorIndexOfMoodAction)) {
              _item.moodAction = null;
            } else {
              _item.moodAction = _cursor.getString(_cursorIndexOfMoodAction);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally so it is not leaked when mapping throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Hands the bound query back to the pool only when the Callable is garbage-collected,
        // since every rerun needs it until then.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<SelectedMoodAction>> getAllMoodActionsForTime(final long startDate, final long endDate) {
    final String _sql = "SELECT * from SelectedMoodAction WHERE dateInMillis BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Bound in the order start then end: with start 1000 and end 2000, rows whose dateInMillis
    // lies from 1000 to 2000 inclusive are returned.
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    return __db.getInvalidationTracker().createLiveData(new String[]{"SelectedMoodAction"}, false, new Callable<List<SelectedMoodAction>>() {
      @Override
      public List<SelectedMoodAction> call() throws Exception {
        // Row mapping matches getAllForDateInMillis: nullable strings stay null and dateInMillis
        // is read as a long.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "dateInMillis");
          final int _cursorIndexOfMoodAction = CursorUtil.getColumnIndexOrThrow(_cursor, "moodAction");
          final List<SelectedMoodAction> _result = new ArrayList<SelectedMoodAction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SelectedMoodAction _item;
            _item = new SelectedMoodAction();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _item.date = null;
            } else {
              _item.date = _cursor.getString(_cursorIndexOfDate);
            }
            _item.dateInMillis = _cursor.getLong(_cursorIndexOfDateInMillis);
            if (_cursor.isNull(_cursorIndexOfMoodAction)) {
              _item.moodAction = null;
            } else {
              _item.moodAction = _cursor.getString(_cursorIndexOfMoodAction);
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
  public LiveData<List<SelectedMoodAction>> getSelectedMoodActionForDates(final List<String> moodActions, final long startDate, final long endDate) {
    // The SQL text depends on the list size, so it is built on each call. With three names it
    // reads IN (?,?,?) ... BETWEEN ? AND ? and takes 5 arguments.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from SelectedMoodAction WHERE moodAction IN (");
    // moodActions must not be null, because size() is called on it directly.
    final int _inputSize = moodActions.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND dateInMillis BETWEEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Names bind at indexes 1 to n in list order; a null element binds NULL, which IN never
    // matches.
    for (String _item : moodActions) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The range bounds come after the names: with three names, startDate binds at 4 and endDate at
    // 5, matching _argCount.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, endDate);
    return __db.getInvalidationTracker().createLiveData(new String[]{"SelectedMoodAction"}, false, new Callable<List<SelectedMoodAction>>() {
      @Override
      public List<SelectedMoodAction> call() throws Exception {
        // Mapping is the same as in the other reads; the pooled query is reused on each rerun and
        // released in finalize.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "dateInMillis");
          final int _cursorIndexOfMoodAction = CursorUtil.getColumnIndexOrThrow(_cursor, "moodAction");
          final List<SelectedMoodAction> _result = new ArrayList<SelectedMoodAction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SelectedMoodAction _item;
            _item = new SelectedMoodAction();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _item.date = null;
            } else {
              _item.date = _cursor.getString(_cursorIndexOfDate);
            }
            _item.dateInMillis = _cursor.getLong(_cursorIndexOfDateInMillis);
            if (_cursor.isNull(_cursorIndexOfMoodAction)) {
              _item.moodAction = null;
            } else {
              _item.moodAction = _cursor.getString(_cursorIndexOfMoodAction);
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

  // Returns an empty list because every column maps to a String or a long without a type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

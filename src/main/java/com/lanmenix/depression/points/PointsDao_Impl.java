/*
 * Implements PointsDao on a RoomDatabase by binding Points fields to SQL parameters and mapping
 * cursor rows back into new Points objects. Writes go through one reusable insertion adapter
 * inside a transaction. The two LiveData queries hand a Callable to the invalidation tracker,
 * which reruns it after the Points table changes while the LiveData is observed. getPointsForDate
 * and getPointsOnce query on the calling thread and release their statement at once.
 */
package com.lanmenix.depression.points;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PointsDao_Impl implements PointsDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert; its statement is INSERT OR REPLACE,
  // so a row whose dateId already exists is overwritten instead of raising a conflict.
  private final EntityInsertionAdapter<Points> __insertionAdapterOfPoints;

  public PointsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPoints = new EntityInsertionAdapter<Points>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Points` (`dateId`,`date`,`activityPoints`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Points value) {
        // Parameters are 1-based and follow the column order in createQuery: 1 is dateId, 2 is
        // date, 3 is activityPoints; a null dateId is bound as SQL NULL.
        if (value.dateId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.dateId);
        }
        stmt.bindLong(2, value.date);
        // The int activityPoints is widened to long for binding and read back with getInt.
        stmt.bindLong(3, value.activityPoints);
      }
    };
  }

  @Override
  public void insert(final Points points) {
    // The single insert runs in its own transaction that commits only once
    // setTransactionSuccessful is reached, so if the adapter throws, endTransaction rolls the
    // write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPoints.insert(points);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Points>> getAll() {
    final String _sql = "SELECT * from Points";
    // The statement is acquired once and shared by every rerun of the Callable, so it can only be
    // released in the Callable's finalize, after the LiveData and its callback are collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Points"}, false, new Callable<List<Points>>() {
      @Override
      public List<Points> call() throws Exception {
        // Each run opens a fresh cursor outside a transaction, and getColumnIndexOrThrow fails if
        // a named column is missing.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDateId = CursorUtil.getColumnIndexOrThrow(_cursor, "dateId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfActivityPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "activityPoints");
          // Presized to the row count; an empty table yields an empty list, never null.
          final List<Points> _result = new ArrayList<Points>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Points _item;
            _item = new Points();
            // A NULL dateId column is carried over as a null field instead of failing.
            if (_cursor.isNull(_cursorIndexOfDateId)) {
              _item.dateId = null;
            } else {
              _item.dateId = _cursor.getString(_cursorIndexOfDateId);
            }
            _item.date = _cursor.getLong(_cursorIndexOfDate);
            _item.activityPoints = _cursor.getInt(_cursorIndexOfActivityPoints);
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
  public LiveData<List<Points>> getPointsForDates(final long startDate, final long endDate) {
    final String _sql = "SELECT * from Points where date BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Both bounds are bound as 1-based parameters. BETWEEN includes both ends, so startDate 1000
    // and endDate 2000 match rows whose date is 1000, 1500 or 2000 but not 2001.
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Points"}, false, new Callable<List<Points>>() {
      @Override
      public List<Points> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDateId = CursorUtil.getColumnIndexOrThrow(_cursor, "dateId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfActivityPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "activityPoints");
          final List<Points> _result = new ArrayList<Points>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Points _item;
            _item = new Points();
            if (_cursor.isNull(_cursorIndexOfDateId)) {
              _item.dateId = null;
            } else {
              _item.dateId = _cursor.getString(_cursorIndexOfDateId);
            }
            _item.date = _cursor.getLong(_cursorIndexOfDate);
            _item.activityPoints = _cursor.getInt(_cursorIndexOfActivityPoints);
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
  public Points getPointsForDate(final String currentDateTime) {
    // A LIKE argument with no wildcard compares whole strings, case-insensitively for ASCII in
    // SQLite; a % or _ inside currentDateTime would act as a wildcard.
    final String _sql = "SELECT * from Points where dateId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // LIKE against NULL matches no row, so a null argument makes the method return null.
    if (currentDateTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentDateTime);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDateId = CursorUtil.getColumnIndexOrThrow(_cursor, "dateId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfActivityPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "activityPoints");
      final Points _result;
      // Only the first matching row is read; when nothing matches the result is null, so callers
      // must check for it.
      if(_cursor.moveToFirst()) {
        _result = new Points();
        if (_cursor.isNull(_cursorIndexOfDateId)) {
          _result.dateId = null;
        } else {
          _result.dateId = _cursor.getString(_cursorIndexOfDateId);
        }
        _result.date = _cursor.getLong(_cursorIndexOfDate);
        _result.activityPoints = _cursor.getInt(_cursorIndexOfActivityPoints);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing and releasing in finally returns the pooled statement even when a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Points> getPointsOnce() {
    final String _sql = "SELECT * from Points";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs on the calling thread; Room rejects this on the main thread unless main-thread queries
    // were allowed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDateId = CursorUtil.getColumnIndexOrThrow(_cursor, "dateId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfActivityPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "activityPoints");
      final List<Points> _result = new ArrayList<Points>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Points _item;
        _item = new Points();
        if (_cursor.isNull(_cursorIndexOfDateId)) {
          _item.dateId = null;
        } else {
          _item.dateId = _cursor.getString(_cursorIndexOfDateId);
        }
        _item.date = _cursor.getLong(_cursorIndexOfDate);
        _item.activityPoints = _cursor.getInt(_cursorIndexOfActivityPoints);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because every column maps to a String, long or int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Implements SummaryDao with Room against the Summary table. Writes go through three statement
 * adapters built once in the constructor, each binding a Summary's fields to positional
 * parameters, and each write runs in its own transaction. Reads map cursor rows back to new
 * Summary objects by column name. LiveData reads register with the invalidation tracker on
 * Summary, so their query reruns whenever that table changes, and they hold their statement until
 * the returned object is finalized; getSummaryList runs once on the calling thread and releases
 * its statement at once.
 */
package com.lanmenix.depression.summary;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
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
public final class SummaryDao_Impl implements SummaryDao {
  // Database that every adapter, query and transaction below runs against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Summary> __insertionAdapterOfSummary;

  private final EntityDeletionOrUpdateAdapter<Summary> __deletionAdapterOfSummary;

  private final EntityDeletionOrUpdateAdapter<Summary> __updateAdapterOfSummary;

  public SummaryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each adapter pairs one SQL statement with a bind method that the base class calls for each
    // entity before executing.
    this.__insertionAdapterOfSummary = new EntityInsertionAdapter<Summary>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert that conflicts with an existing row on a unique key overwrite
        // that row instead of failing.
        return "INSERT OR REPLACE INTO `Summary` (`dateId`,`date_in_millis`,`pleased_text`,`improve_text`,`day_rating`,`user_created`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Summary value) {
        // bindString does not accept null, so nullable strings go through bindNull; parameter
        // indexes start at 1 and follow the column order in the SQL above.
        if (value.dateId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.dateId);
        }
        // Primitive fields can't be null and bind directly.
        stmt.bindLong(2, value.date_in_millis);
        if (value.pleased_text == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.pleased_text);
        }
        if (value.improve_text == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.improve_text);
        }
        stmt.bindLong(5, value.day_rating);
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        _tmp = value.user_created ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    this.__deletionAdapterOfSummary = new EntityDeletionOrUpdateAdapter<Summary>(__db) {
      @Override
      public String createQuery() {
        // Rows match on dateId only; the other fields of the passed Summary play no part.
        return "DELETE FROM `Summary` WHERE `dateId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Summary value) {
        if (value.dateId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.dateId);
        }
      }
    };
    this.__updateAdapterOfSummary = new EntityDeletionOrUpdateAdapter<Summary>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 6 are the new values and 7 is the WHERE key, and both come from the same
        // dateId, so an update never moves a row to a different dateId. OR REPLACE resolves a
        // unique-key conflict by replacing the other row.
        return "UPDATE OR REPLACE `Summary` SET `dateId` = ?,`date_in_millis` = ?,`pleased_text` = ?,`improve_text` = ?,`day_rating` = ?,`user_created` = ? WHERE `dateId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Summary value) {
        if (value.dateId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.dateId);
        }
        stmt.bindLong(2, value.date_in_millis);
        if (value.pleased_text == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.pleased_text);
        }
        if (value.improve_text == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.improve_text);
        }
        stmt.bindLong(5, value.day_rating);
        final int _tmp;
        _tmp = value.user_created ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.dateId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.dateId);
        }
      }
    };
  }

  @Override
  public void insert(final Summary summary) {
    // Throws if called inside a suspending transaction, where blocking database calls are not
    // allowed.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful runs only if the insert returns normally; endTransaction in finally
    // then commits, or rolls back if an exception skipped that call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSummary.insert(summary);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Summary summary) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A Summary whose dateId matches no row deletes nothing and raises no error.
      __deletionAdapterOfSummary.handle(summary);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSummary(final Summary summary) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern as insert; a dateId with no matching row changes nothing.
      __updateAdapterOfSummary.handle(summary);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Summary>> getAllSummaries() {
    // Newest first, by date_in_millis descending.
    final String _sql = "SELECT * FROM Summary order by date_in_millis DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument means the query is not wrapped in a transaction. The callable reruns on a
    // background executor each time Summary is invalidated while the LiveData is active.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Summary"}, false, new Callable<List<Summary>>() {
      @Override
      public List<Summary> call() throws Exception {
        // The same statement object serves every rerun, which is why it is released only in
        // finalize and not after this query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name, so the mapping does not depend on column order; a
          // missing column throws IllegalArgumentException.
          final int _cursorIndexOfDateId = CursorUtil.getColumnIndexOrThrow(_cursor, "dateId");
          final int _cursorIndexOfDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "date_in_millis");
          final int _cursorIndexOfPleasedText = CursorUtil.getColumnIndexOrThrow(_cursor, "pleased_text");
          final int _cursorIndexOfImproveText = CursorUtil.getColumnIndexOrThrow(_cursor, "improve_text");
          final int _cursorIndexOfDayRating = CursorUtil.getColumnIndexOrThrow(_cursor, "day_rating");
          final int _cursorIndexOfUserCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "user_created");
          // Sized to the row count; an empty table yields an empty list, not null.
          final List<Summary> _result = new ArrayList<Summary>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Summary _item;
            _item = new Summary();
            if (_cursor.isNull(_cursorIndexOfDateId)) {
              _item.dateId = null;
            } else {
              _item.dateId = _cursor.getString(_cursorIndexOfDateId);
            }
            _item.date_in_millis = _cursor.getLong(_cursorIndexOfDateInMillis);
            if (_cursor.isNull(_cursorIndexOfPleasedText)) {
              _item.pleased_text = null;
            } else {
              _item.pleased_text = _cursor.getString(_cursorIndexOfPleasedText);
            }
            if (_cursor.isNull(_cursorIndexOfImproveText)) {
              _item.improve_text = null;
            } else {
              _item.improve_text = _cursor.getString(_cursorIndexOfImproveText);
            }
            _item.day_rating = _cursor.getInt(_cursorIndexOfDayRating);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUserCreated);
            // Reverses the 1/0 encoding: any nonzero value reads as true.
            _item.user_created = _tmp != 0;
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on every path, including when mapping throws; the statement stays held for
          // later reruns.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the statement to Room's shared pool only once the LiveData is garbage-collected,
        // since every rerun needs the bound query.
        _statement.release();
      }
    });
  }

  @Override
  public List<Summary> getSummaryList() {
    // Same query and mapping as getAllSummaries, but run once and synchronously on the caller's
    // thread, so Room rejects it on the main thread unless main-thread queries are enabled.
    final String _sql = "SELECT * FROM Summary order by date_in_millis DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDateId = CursorUtil.getColumnIndexOrThrow(_cursor, "dateId");
      final int _cursorIndexOfDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "date_in_millis");
      final int _cursorIndexOfPleasedText = CursorUtil.getColumnIndexOrThrow(_cursor, "pleased_text");
      final int _cursorIndexOfImproveText = CursorUtil.getColumnIndexOrThrow(_cursor, "improve_text");
      final int _cursorIndexOfDayRating = CursorUtil.getColumnIndexOrThrow(_cursor, "day_rating");
      final int _cursorIndexOfUserCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "user_created");
      final List<Summary> _result = new ArrayList<Summary>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Summary _item;
        _item = new Summary();
        if (_cursor.isNull(_cursorIndexOfDateId)) {
          _item.dateId = null;
        } else {
          _item.dateId = _cursor.getString(_cursorIndexOfDateId);
        }
        _item.date_in_millis = _cursor.getLong(_cursorIndexOfDateInMillis);
        if (_cursor.isNull(_cursorIndexOfPleasedText)) {
          _item.pleased_text = null;
        } else {
          _item.pleased_text = _cursor.getString(_cursorIndexOfPleasedText);
        }
        if (_cursor.isNull(_cursorIndexOfImproveText)) {
          _item.improve_text = null;
        } else {
          _item.improve_text = _cursor.getString(_cursorIndexOfImproveText);
        }
        _item.day_rating = _cursor.getInt(_cursorIndexOfDayRating);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUserCreated);
        _item.user_created = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after use because nothing reruns this query.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Long>> getAllEntryDates(final long startDateInMillis,
      final long endDateInMillis) {
    // BETWEEN is inclusive at both ends: start 1000 and end 2000 also return rows with exactly
    // 1000 or 2000. Results are unordered, and a start greater than the end returns nothing.
    final String _sql = "SELECT date_in_millis from Summary where date_in_millis BETWEEN ? AND ?";
    // Both bounds are bound once here and reused on every rerun, so a different range needs a new
    // call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDateInMillis);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDateInMillis);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Summary"}, false, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _item;
            // Column 0 is the only selected column; a NULL date_in_millis becomes a null Long in
            // the list.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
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
  public LiveData<List<Summary>> getSummariesForDates(final long startDateInMillis,
      final long endDateInMillis) {
    // Same inclusive range as getAllEntryDates but returns whole rows, oldest first, the reverse
    // of getAllSummaries.
    final String _sql = "SELECT * from Summary where date_in_millis BETWEEN ? AND ? order by date_in_millis";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDateInMillis);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDateInMillis);
    // Reruns on every change to Summary, like the other LiveData queries, and rows are mapped to
    // Summary the same way.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Summary"}, false, new Callable<List<Summary>>() {
      @Override
      public List<Summary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDateId = CursorUtil.getColumnIndexOrThrow(_cursor, "dateId");
          final int _cursorIndexOfDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "date_in_millis");
          final int _cursorIndexOfPleasedText = CursorUtil.getColumnIndexOrThrow(_cursor, "pleased_text");
          final int _cursorIndexOfImproveText = CursorUtil.getColumnIndexOrThrow(_cursor, "improve_text");
          final int _cursorIndexOfDayRating = CursorUtil.getColumnIndexOrThrow(_cursor, "day_rating");
          final int _cursorIndexOfUserCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "user_created");
          final List<Summary> _result = new ArrayList<Summary>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Summary _item;
            _item = new Summary();
            if (_cursor.isNull(_cursorIndexOfDateId)) {
              _item.dateId = null;
            } else {
              _item.dateId = _cursor.getString(_cursorIndexOfDateId);
            }
            _item.date_in_millis = _cursor.getLong(_cursorIndexOfDateInMillis);
            if (_cursor.isNull(_cursorIndexOfPleasedText)) {
              _item.pleased_text = null;
            } else {
              _item.pleased_text = _cursor.getString(_cursorIndexOfPleasedText);
            }
            if (_cursor.isNull(_cursorIndexOfImproveText)) {
              _item.improve_text = null;
            } else {
              _item.improve_text = _cursor.getString(_cursorIndexOfImproveText);
            }
            _item.day_rating = _cursor.getInt(_cursorIndexOfDayRating);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUserCreated);
            _item.user_created = _tmp != 0;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Held until finalization for the same reason as in getAllSummaries.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty: every Summary field binds with the built-in string and long calls above.
    return Collections.emptyList();
  }
}

/*
 * Implements PreferenceDao on a RoomDatabase by binding Pref fields to SQL parameters and
 * rebuilding Pref objects from cursor rows. The constructor builds three helpers that each write
 * reuses: an insert-or-replace adapter, a delete-by-id adapter and a shared statement that deletes
 * all rows. Every write runs in its own transaction. getAll returns LiveData that is queried again
 * after the Pref table changes, while getPrefList reads once on the calling thread.
 */
package com.lanmenix.depression.prefs;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PreferenceDao_Impl implements PreferenceDao {
  private final RoomDatabase __db;

  // Its INSERT OR REPLACE statement overwrites an existing row with the same id instead of failing
  // on the primary key.
  private final EntityInsertionAdapter<Pref> __insertionAdapterOfPref;

  // Deletes by primary key only: every field other than id is ignored, so a Pref carrying just the
  // right id removes the whole row.
  private final EntityDeletionOrUpdateAdapter<Pref> __deletionAdapterOfPref;

  // One compiled DELETE FROM Pref statement, handed out by acquire and taken back by release; each
  // use must release it so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PreferenceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPref = new EntityInsertionAdapter<Pref>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Pref` (`id`,`type`,`prefKey`,`prefString`,`prefBoolean`,`prefInteger`,`prefLong`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Pref value) {
        // Bound in the column order of createQuery, from 1 for id through 7 for prefLong; each
        // null String becomes SQL NULL.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.type == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.type);
        }
        if (value.prefKey == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.prefKey);
        }
        if (value.prefString == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.prefString);
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        _tmp = value.prefBoolean ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.prefInteger);
        stmt.bindLong(7, value.prefLong);
      }
    };
    this.__deletionAdapterOfPref = new EntityDeletionOrUpdateAdapter<Pref>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Pref` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Pref value) {
        // The single parameter is the id matched by the WHERE clause.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Pref";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<Pref> preferences) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so if any row throws, endTransaction runs without
      // setTransactionSuccessful and rolls back every row; either all preferences are written or
      // none are.
      __insertionAdapterOfPref.insert(preferences);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Pref preference) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern for one row: commit only when the adapter returns normally.
      __insertionAdapterOfPref.insert(preference);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Pref pref) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is discarded here; a Pref whose id
      // matches no row changes nothing and does not throw.
      __deletionAdapterOfPref.handle(pref);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in finally after it
    // ends, so it goes back to be reused even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; on an empty table it succeeds with zero rows deleted.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Pref>> getAll() {
    final String _sql = "SELECT * from Pref";
    // The statement is shared by every requery of the LiveData, so it is only released in
    // finalize, after the Callable is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Pref"}, false, new Callable<List<Pref>>() {
      @Override
      public List<Pref> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPrefKey = CursorUtil.getColumnIndexOrThrow(_cursor, "prefKey");
          final int _cursorIndexOfPrefString = CursorUtil.getColumnIndexOrThrow(_cursor, "prefString");
          final int _cursorIndexOfPrefBoolean = CursorUtil.getColumnIndexOrThrow(_cursor, "prefBoolean");
          final int _cursorIndexOfPrefInteger = CursorUtil.getColumnIndexOrThrow(_cursor, "prefInteger");
          final int _cursorIndexOfPrefLong = CursorUtil.getColumnIndexOrThrow(_cursor, "prefLong");
          // Presized to the row count; an empty table yields an empty list, never null.
          final List<Pref> _result = new ArrayList<Pref>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Pref _item;
            _item = new Pref();
            // Each String column is checked for NULL first, so a NULL is carried over as a null
            // field.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfType)) {
              _item.type = null;
            } else {
              _item.type = _cursor.getString(_cursorIndexOfType);
            }
            if (_cursor.isNull(_cursorIndexOfPrefKey)) {
              _item.prefKey = null;
            } else {
              _item.prefKey = _cursor.getString(_cursorIndexOfPrefKey);
            }
            if (_cursor.isNull(_cursorIndexOfPrefString)) {
              _item.prefString = null;
            } else {
              _item.prefString = _cursor.getString(_cursorIndexOfPrefString);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPrefBoolean);
            // Any nonzero value reads as true, so a stored 1 or 2 gives true and 0 gives false,
            // matching what bind writes.
            _item.prefBoolean = _tmp != 0;
            _item.prefInteger = _cursor.getInt(_cursorIndexOfPrefInteger);
            _item.prefLong = _cursor.getLong(_cursorIndexOfPrefLong);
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
  public List<Pref> getPrefList() {
    final String _sql = "SELECT * from Pref";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs on the calling thread; Room rejects this on the main thread unless main-thread queries
    // were allowed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPrefKey = CursorUtil.getColumnIndexOrThrow(_cursor, "prefKey");
      final int _cursorIndexOfPrefString = CursorUtil.getColumnIndexOrThrow(_cursor, "prefString");
      final int _cursorIndexOfPrefBoolean = CursorUtil.getColumnIndexOrThrow(_cursor, "prefBoolean");
      final int _cursorIndexOfPrefInteger = CursorUtil.getColumnIndexOrThrow(_cursor, "prefInteger");
      final int _cursorIndexOfPrefLong = CursorUtil.getColumnIndexOrThrow(_cursor, "prefLong");
      final List<Pref> _result = new ArrayList<Pref>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Pref _item;
        _item = new Pref();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.type = null;
        } else {
          _item.type = _cursor.getString(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfPrefKey)) {
          _item.prefKey = null;
        } else {
          _item.prefKey = _cursor.getString(_cursorIndexOfPrefKey);
        }
        if (_cursor.isNull(_cursorIndexOfPrefString)) {
          _item.prefString = null;
        } else {
          _item.prefString = _cursor.getString(_cursorIndexOfPrefString);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPrefBoolean);
        _item.prefBoolean = _tmp != 0;
        _item.prefInteger = _cursor.getInt(_cursorIndexOfPrefInteger);
        _item.prefLong = _cursor.getLong(_cursorIndexOfPrefLong);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing and releasing in finally returns the pooled statement even if a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because the boolean is mapped to an integer inline in bind and
  // in the readers.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

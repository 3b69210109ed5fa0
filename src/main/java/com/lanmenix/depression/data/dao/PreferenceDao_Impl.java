/*
 * Implements PreferenceDao against one RoomDatabase. The statements and adapters are built once in
 * the constructor and reused. Each write runs in its own transaction and is marked successful only
 * after the statement completes, so a failure commits nothing. Both reads map cursor columns to
 * Pref fields by column name.
 */
package com.lanmenix.depression.data.dao;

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

import com.lanmenix.depression.data.model.Pref;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PreferenceDao_Impl implements PreferenceDao {
  private final RoomDatabase __db;

  // Binds the seven Pref fields in the same order as the column list in its INSERT statement.
  private final EntityInsertionAdapter<Pref> __insertionAdapterOfPref;

  private final EntityDeletionOrUpdateAdapter<Pref> __deletionAdapterOfPref;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PreferenceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPref = new EntityInsertionAdapter<Pref>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any row that conflicts on a key or unique column, then inserts the
        // new row.
        return "INSERT OR REPLACE INTO `Pref` (`id`,`type`,`prefKey`,`prefString`,`prefBoolean`,`prefInteger`,`prefLong`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Pref value) {
        // Null strings are bound as SQL NULL because bindString does not accept null.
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
        // The boolean is stored as 1 or 0; reads turn any nonzero value back into true.
        _tmp = value.prefBoolean ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // Both the int and the long field are bound through bindLong.
        stmt.bindLong(6, value.prefInteger);
        stmt.bindLong(7, value.prefLong);
      }
    };
    this.__deletionAdapterOfPref = new EntityDeletionOrUpdateAdapter<Pref>(__db) {
      @Override
      public String createQuery() {
        // Only id is matched, and other fields are ignored. A null id binds NULL, and "id = NULL"
        // matches no row in SQL, so nothing is deleted.
        return "DELETE FROM `Pref` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Pref value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    // One compiled DELETE statement is shared; callers must acquire it before use and release it
    // afterwards.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Pref";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<Pref> statements) {
    // Throws if called inside a suspending transaction; a blocking call there could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPref.insert(statements);
      // Marks the transaction as successful before it ends, which commits it. If any row in the
      // list throws, this is skipped and endTransaction rolls back, so none of the rows are saved.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Pref entry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPref.insert(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Pref entry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row matching the entity's id; the count of deleted rows is ignored.
      __deletionAdapterOfPref.handle(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction and released in finally, so it is returned
    // even if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes the "Pref" table. The false flag means the query is not wrapped in a transaction.
    // Room re-runs the callable off the main thread each time the table is invalidated while the
    // LiveData has observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Pref"}, false, new Callable<List<Pref>>() {
      @Override
      public List<Pref> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter. A
          // missing column throws instead of reading a wrong one.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPrefKey = CursorUtil.getColumnIndexOrThrow(_cursor, "prefKey");
          final int _cursorIndexOfPrefString = CursorUtil.getColumnIndexOrThrow(_cursor, "prefString");
          final int _cursorIndexOfPrefBoolean = CursorUtil.getColumnIndexOrThrow(_cursor, "prefBoolean");
          final int _cursorIndexOfPrefInteger = CursorUtil.getColumnIndexOrThrow(_cursor, "prefInteger");
          final int _cursorIndexOfPrefLong = CursorUtil.getColumnIndexOrThrow(_cursor, "prefLong");
          // The list is presized to the row count, and an empty table yields an empty list, not
          // null.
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
          // Each run closes its own cursor, but the statement is kept for later re-runs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query statement is released only when this callable is finalized, not after each
        // run.
        _statement.release();
      }
    });
  }

  @Override
  public List<Pref> getPrefList() {
    final String _sql = "SELECT * from Pref";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike getAll, this query runs once on the caller's thread.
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
      _cursor.close();
      // Single-use query, so the statement is released right after the cursor is closed.
      _statement.release();
    }
  }

  // This DAO uses no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

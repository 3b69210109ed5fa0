/*
 * Implements SuggestionDao over a RoomDatabase. Two statement adapters are built once in the
 * constructor: INSERT OR REPLACE for all five columns and DELETE by id. Each write method runs one
 * of them inside its own transaction. getAll gives Room's invalidation tracker a query callable,
 * so observers get a freshly read list after each change to the Suggestion table.
 */
package com.lanmenix.depression.suggestions;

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

/**
 * Suggestion rows: the healthy activities and their points.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SuggestionDao_Impl implements SuggestionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Suggestion> __insertionAdapterOfSuggestion;

  private final EntityDeletionOrUpdateAdapter<Suggestion> __deletionAdapterOfSuggestion;

  public SuggestionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSuggestion = new EntityInsertionAdapter<Suggestion>(__db) {
      @Override
      public String createQuery() {
        // The column order in this SQL fixes bind indexes 1 to 5 below. A new field has to change
        // both.
        return "INSERT OR REPLACE INTO `Suggestion` (`id`,`suggestion`,`points`,`custom`,`language`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Suggestion value) {
        // Null strings bind as SQL NULL. points and custom are primitives, so they always bind a
        // value.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.suggestion == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.suggestion);
        }
        stmt.bindLong(3, value.points);
        final int _tmp;
        // The boolean is stored as an integer: true as 1, false as 0.
        _tmp = value.custom ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.language == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.language);
        }
      }
    };
    // Only the primary key is bound, so the other fields of the given Suggestion do not affect
    // which row is deleted.
    this.__deletionAdapterOfSuggestion = new EntityDeletionOrUpdateAdapter<Suggestion>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Suggestion` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Suggestion value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
  }

  @Override
  public void insertAll(final List<Suggestion> suggestions) {
    // Room check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // If any step throws, setTransactionSuccessful is skipped, and endTransaction in finally then
    // rolls back every write in the block.
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so a failure on one row discards all of them.
      __insertionAdapterOfSuggestion.insert(suggestions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Suggestion suggestion) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSuggestion.insert(suggestion);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Suggestion suggestion) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row with a matching id. If no row matches, nothing changes and no error is
      // raised.
      __deletionAdapterOfSuggestion.handle(suggestion);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Suggestion>> getAll() {
    final String _sql = "SELECT * from Suggestion";
    // The query has no arguments. The statement comes from Room's pool and goes back in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the read is not wrapped in a transaction. The callable runs again after each
    // invalidation of the Suggestion table while the LiveData is active.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Suggestion"}, false, new Callable<List<Suggestion>>() {
      @Override
      public List<Suggestion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once per query and throw if a column is missing.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSuggestion = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestion");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          // Sized to the cursor's row count so the list does not grow while filling.
          final List<Suggestion> _result = new ArrayList<Suggestion>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Suggestion _item;
            _item = new Suggestion();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfSuggestion)) {
              _item.suggestion = null;
            } else {
              _item.suggestion = _cursor.getString(_cursorIndexOfSuggestion);
            }
            _item.points = _cursor.getInt(_cursorIndexOfPoints);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCustom);
            // Any non-zero value reads as true, which matches the 1 or 0 written by the insert.
            _item.custom = _tmp != 0;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _item.language = null;
            } else {
              _item.language = _cursor.getString(_cursorIndexOfLanguage);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when reading a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is released only when the callable is collected, because the
        // LiveData may run it many times.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // The table needs no type converters.
    return Collections.emptyList();
  }
}

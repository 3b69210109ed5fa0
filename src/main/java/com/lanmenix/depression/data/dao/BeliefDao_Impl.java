/*
 * Stores and reads Belief rows on a Room database. The insert and delete adapters are built once
 * in the constructor and reused. Each write method wraps one adapter call in its own transaction,
 * so a failure leaves the table unchanged. getAll returns a LiveData whose query re-runs whenever
 * the Belief table is invalidated, while getBeliefList runs the same query once on the calling
 * thread. Both read paths map every column of a cursor row onto a new Belief and keep SQL NULL as
 * null for the string fields.
 */
package com.lanmenix.depression.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanmenix.depression.data.model.Belief;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Belief rows by sequence, highest (slot 30) first. Writes run in their own transaction; getAll
 * re-queries when the Belief table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BeliefDao_Impl implements BeliefDao {
  // Database shared by the adapters and queries; every statement and transaction goes through it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Belief> __insertionAdapterOfBelief;

  private final EntityDeletionOrUpdateAdapter<Belief> __deletionAdapterOfBelief;

  public BeliefDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Reused prepared insert. Bind positions 1 to 9 must keep matching the column order listed in
    // the SQL.
    this.__insertionAdapterOfBelief = new EntityInsertionAdapter<Belief>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes on a unique key is deleted and the new one written.
        // Inserting a Belief whose key already exists therefore overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `Belief` (`id`,`belief`,`defaultBelief`,`custom`,`sequence`,`defaultDefinition`,`definition`,`articleTitle`,`language`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Belief value) {
        // Null strings are bound as SQL NULL rather than skipped, since every placeholder needs a
        // value.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.belief == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.belief);
        }
        if (value.defaultBelief == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.defaultBelief);
        }
        final int _tmp;
        // SQLite has no boolean type, so custom is stored as 1 for true and 0 for false. The read
        // paths turn any non-zero value back into true.
        _tmp = value.custom ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.sequence);
        if (value.defaultDefinition == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.defaultDefinition);
        }
        if (value.definition == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.definition);
        }
        if (value.articleTitle == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.articleTitle);
        }
        if (value.language == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.language);
        }
      }
    };
    this.__deletionAdapterOfBelief = new EntityDeletionOrUpdateAdapter<Belief>(__db) {
      @Override
      public String createQuery() {
        // Only the id is used and the other fields of the passed Belief are ignored. An id that
        // matches no row deletes nothing and raises no error.
        return "DELETE FROM `Belief` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Belief value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
  }

  @Override
  public void insertAll(final List<Belief> list) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction. If any row throws, setTransactionSuccessful
      // is skipped and endTransaction rolls back the rows already written.
      __insertionAdapterOfBelief.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction always runs and commits only when the success flag was set.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Belief entry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBelief.insert(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Belief entry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBelief.handle(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Belief>> getAll() {
    final String _sql = "SELECT * from Belief ORDER BY sequence DESC";
    // Zero arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only the Belief table, and the callable runs again after each write to it while the
    // LiveData is active. inTransaction is false, so the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Belief"}, false, new Callable<List<Belief>>() {
      @Override
      public List<Belief> call() throws Exception {
        // No cancellation signal is passed, so a running query cannot be cancelled through this
        // call.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per run. A missing column throws
          // IllegalArgumentException instead of reading the wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBelief = CursorUtil.getColumnIndexOrThrow(_cursor, "belief");
          final int _cursorIndexOfDefaultBelief = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultBelief");
          final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
          final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
          final int _cursorIndexOfDefaultDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultDefinition");
          final int _cursorIndexOfDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "definition");
          final int _cursorIndexOfArticleTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "articleTitle");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          // Capacity is taken from the row count so the list does not grow while it is filled.
          final List<Belief> _result = new ArrayList<Belief>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Belief _item;
            _item = new Belief();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfBelief)) {
              _item.belief = null;
            } else {
              _item.belief = _cursor.getString(_cursorIndexOfBelief);
            }
            if (_cursor.isNull(_cursorIndexOfDefaultBelief)) {
              _item.defaultBelief = null;
            } else {
              _item.defaultBelief = _cursor.getString(_cursorIndexOfDefaultBelief);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCustom);
            _item.custom = _tmp != 0;
            // sequence is read as an int; the ORDER BY has already placed the rows from the
            // highest sequence down.
            _item.sequence = _cursor.getInt(_cursorIndexOfSequence);
            if (_cursor.isNull(_cursorIndexOfDefaultDefinition)) {
              _item.defaultDefinition = null;
            } else {
              _item.defaultDefinition = _cursor.getString(_cursorIndexOfDefaultDefinition);
            }
            if (_cursor.isNull(_cursorIndexOfDefinition)) {
              _item.definition = null;
            } else {
              _item.definition = _cursor.getString(_cursorIndexOfDefinition);
            }
            if (_cursor.isNull(_cursorIndexOfArticleTitle)) {
              _item.articleTitle = null;
            } else {
              _item.articleTitle = _cursor.getString(_cursorIndexOfArticleTitle);
            }
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _item.language = null;
            } else {
              _item.language = _cursor.getString(_cursorIndexOfLanguage);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run, but the statement stays acquired because the
          // LiveData may run the query again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the callable itself is finalized, which happens once
        // the LiveData is no longer reachable.
        _statement.release();
      }
    });
  }

  @Override
  public List<Belief> getBeliefList() {
    // Same query as getAll, but run once and returned directly. Room's query path rejects calls on
    // the main thread unless the database allows main-thread queries.
    final String _sql = "SELECT * from Belief ORDER BY sequence DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBelief = CursorUtil.getColumnIndexOrThrow(_cursor, "belief");
      final int _cursorIndexOfDefaultBelief = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultBelief");
      final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfDefaultDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultDefinition");
      final int _cursorIndexOfDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "definition");
      final int _cursorIndexOfArticleTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "articleTitle");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final List<Belief> _result = new ArrayList<Belief>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Belief _item;
        _item = new Belief();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfBelief)) {
          _item.belief = null;
        } else {
          _item.belief = _cursor.getString(_cursorIndexOfBelief);
        }
        if (_cursor.isNull(_cursorIndexOfDefaultBelief)) {
          _item.defaultBelief = null;
        } else {
          _item.defaultBelief = _cursor.getString(_cursorIndexOfDefaultBelief);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCustom);
        _item.custom = _tmp != 0;
        _item.sequence = _cursor.getInt(_cursorIndexOfSequence);
        if (_cursor.isNull(_cursorIndexOfDefaultDefinition)) {
          _item.defaultDefinition = null;
        } else {
          _item.defaultDefinition = _cursor.getString(_cursorIndexOfDefaultDefinition);
        }
        if (_cursor.isNull(_cursorIndexOfDefinition)) {
          _item.definition = null;
        } else {
          _item.definition = _cursor.getString(_cursorIndexOfDefinition);
        }
        if (_cursor.isNull(_cursorIndexOfArticleTitle)) {
          _item.articleTitle = null;
        } else {
          _item.articleTitle = _cursor.getString(_cursorIndexOfArticleTitle);
        }
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _item.language = null;
        } else {
          _item.language = _cursor.getString(_cursorIndexOfLanguage);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Unlike in getAll, this statement is used only once, so it is released together with the
      // cursor.
      _cursor.close();
      _statement.release();
    }
  }

  // Belief needs no type converters, since every field maps directly to a SQLite type.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

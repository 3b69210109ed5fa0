/*
 * Implements StatementDao on a Room database for the Statements table. The constructor builds two
 * adapters once: one holds the insert-or-replace SQL and one holds the delete-by-id SQL, and each
 * binds entity fields to placeholders. The write methods run an adapter call inside a transaction
 * on __db. The two read methods run the same full-table SELECT and map each cursor row to a new
 * Statements. getAll returns it as LiveData that reloads when the table changes, and
 * getStatementList returns it as a list on the calling thread.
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

import com.lanmenix.depression.data.model.Statements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class StatementDao_Impl implements StatementDao {
  /**
   * Shared by every method; its invalidation tracker also drives the LiveData returned by getAll.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Statements> __insertionAdapterOfStatements;

  private final EntityDeletionOrUpdateAdapter<Statements> __deletionAdapterOfStatements;

  public StatementDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a Statements whose id already exists overwrites that row instead of
    // failing on the primary key.
    this.__insertionAdapterOfStatements = new EntityInsertionAdapter<Statements>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Statements` (`id`,`challenge`,`belief`,`beliefId`,`problemType`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Statements value) {
        // Each field is bound to the placeholder at the same position in the column list, 1
        // through 5, and a null field becomes SQL NULL.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.challenge == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.challenge);
        }
        if (value.belief == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.belief);
        }
        if (value.beliefId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.beliefId);
        }
        if (value.problemType == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.problemType);
        }
      }
    };
    // Deletes match on id alone, so the other fields of the passed entry play no part.
    this.__deletionAdapterOfStatements = new EntityDeletionOrUpdateAdapter<Statements>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Statements` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Statements value) {
        // A null id binds NULL, and `id = NULL` is never true in SQL, so no row is deleted.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
  }

  @Override
  public void insertAll(final List<Statements> statements) {
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction: if any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row of the call, so for three entries where the
    // third fails, none are kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStatements.insert(statements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Statements entry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single entry follows the same commit-or-roll-back pattern as insertAll.
      __insertionAdapterOfStatements.insert(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Statements entry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which is ignored here, so deleting an entry
      // that is not stored completes without error.
      __deletionAdapterOfStatements.handle(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Statements>> getAll() {
    // There is no ORDER BY, so row order is whatever SQLite returns.
    final String _sql = "SELECT * from Statements";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query is rerun each time the Statements table is invalidated, for example after insert
    // or delete through this DAO, and observers get the new list; false means the query is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Statements"}, false, new Callable<List<Statements>>() {
      @Override
      public List<Statements> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once before the loop, and a missing column
          // throws instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge");
          final int _cursorIndexOfBelief = CursorUtil.getColumnIndexOrThrow(_cursor, "belief");
          final int _cursorIndexOfBeliefId = CursorUtil.getColumnIndexOrThrow(_cursor, "beliefId");
          final int _cursorIndexOfProblemType = CursorUtil.getColumnIndexOrThrow(_cursor, "problemType");
          // Sized to the row count; an empty table gives an empty list, not null.
          final List<Statements> _result = new ArrayList<Statements>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Statements _item;
            _item = new Statements();
            // Each column is null-checked so SQL NULL maps to a Java null field rather than being
            // read as a string.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfChallenge)) {
              _item.challenge = null;
            } else {
              _item.challenge = _cursor.getString(_cursorIndexOfChallenge);
            }
            if (_cursor.isNull(_cursorIndexOfBelief)) {
              _item.belief = null;
            } else {
              _item.belief = _cursor.getString(_cursorIndexOfBelief);
            }
            if (_cursor.isNull(_cursorIndexOfBeliefId)) {
              _item.beliefId = null;
            } else {
              _item.beliefId = _cursor.getString(_cursorIndexOfBeliefId);
            }
            if (_cursor.isNull(_cursorIndexOfProblemType)) {
              _item.problemType = null;
            } else {
              _item.problemType = _cursor.getString(_cursorIndexOfProblemType);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run, because call can run again on every invalidation
          // and still needs _statement.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared query object is released only when this callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public List<Statements> getStatementList() {
    final String _sql = "SELECT * from Statements";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs on the caller's thread and returns a snapshot that does not update later.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge");
      final int _cursorIndexOfBelief = CursorUtil.getColumnIndexOrThrow(_cursor, "belief");
      final int _cursorIndexOfBeliefId = CursorUtil.getColumnIndexOrThrow(_cursor, "beliefId");
      final int _cursorIndexOfProblemType = CursorUtil.getColumnIndexOrThrow(_cursor, "problemType");
      final List<Statements> _result = new ArrayList<Statements>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Statements _item;
        _item = new Statements();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfChallenge)) {
          _item.challenge = null;
        } else {
          _item.challenge = _cursor.getString(_cursorIndexOfChallenge);
        }
        if (_cursor.isNull(_cursorIndexOfBelief)) {
          _item.belief = null;
        } else {
          _item.belief = _cursor.getString(_cursorIndexOfBelief);
        }
        if (_cursor.isNull(_cursorIndexOfBeliefId)) {
          _item.beliefId = null;
        } else {
          _item.beliefId = _cursor.getString(_cursorIndexOfBeliefId);
        }
        if (_cursor.isNull(_cursorIndexOfProblemType)) {
          _item.problemType = null;
        } else {
          _item.problemType = _cursor.getString(_cursorIndexOfProblemType);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the query object are released here, since this query runs only once.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed because every mapped column is a plain string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

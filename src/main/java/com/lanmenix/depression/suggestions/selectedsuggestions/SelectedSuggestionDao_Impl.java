/*
 * Implements SelectedSuggestionDao over a RoomDatabase. The constructor builds an
 * insert-or-replace adapter and one shared delete statement, which are reused for every call. Each
 * write runs in its own transaction, and that transaction is committed only if the statement
 * returns normally. Both reads build the same bound query through acquireForDiaryId and turn
 * cursor rows into objects with readSelectedSuggestions. The LiveData read re-runs whenever the
 * SelectedSuggestion table is invalidated, while the one-off read runs once and releases its query
 * straight away.
 */
package com.lanmenix.depression.suggestions.selectedsuggestions;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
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

/**
 * SelectedSuggestion rows: the activities done, linked to their diary entry by diaryId.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SelectedSuggestionDao_Impl implements SelectedSuggestionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SelectedSuggestion> __insertionAdapterOfSelectedSuggestion;

  private final SharedSQLiteStatement __preparedStmtOfDeleteForDiaryId;

  public SelectedSuggestionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds id, diaryId and suggestion to placeholders 1 to 3 in that order, and binds a null
    // field as SQL NULL.
    this.__insertionAdapterOfSelectedSuggestion = new EntityInsertionAdapter<SelectedSuggestion>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert whose id already exists overwrite that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `SelectedSuggestion` (`id`,`diaryId`,`suggestion`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SelectedSuggestion value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.diaryId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.diaryId);
        }
        if (value.suggestion == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.suggestion);
        }
      }
    };
    // A SharedSQLiteStatement is acquired and released around each call, so the one compiled
    // delete statement is reused.
    this.__preparedStmtOfDeleteForDiaryId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from SelectedSuggestion WHERE diaryId = ? AND suggestion = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<SelectedSuggestion> selectedSuggestions) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is never reached and endTransaction rolls back,
    // so a list is either stored in full or not at all.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSelectedSuggestion.insert(selectedSuggestions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final SelectedSuggestion selectedSuggestion) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSelectedSuggestion.insert(selectedSuggestion);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteForDiaryId(final String diaryId, final String suggestion) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForDiaryId.acquire();
    // Indexes 1 and 2 follow the order of the two ? placeholders in the query.
    int _argIndex = 1;
    if (diaryId == null) {
      // In SQL, diaryId = NULL matches no row, so a null argument makes the delete remove nothing.
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, diaryId);
    }
    _argIndex = 2;
    if (suggestion == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, suggestion);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released in finally, after the transaction ends, so it goes back to the
      // shared holder even when the delete fails.
      __preparedStmtOfDeleteForDiaryId.release(_stmt);
    }
  }

  @Override
  public LiveData<List<SelectedSuggestion>> getAllForDiaryId(final String diaryId) {
    final RoomSQLiteQuery _statement = acquireForDiaryId(diaryId);
    // The Callable re-reads the rows each time an active observer needs them and again after any
    // write invalidates SelectedSuggestion; false means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"SelectedSuggestion"}, false, new Callable<List<SelectedSuggestion>>() {
      @Override
      public List<SelectedSuggestion> call() throws Exception {
        return readSelectedSuggestions(_statement);
      }

      @Override
      protected void finalize() {
        // The pooled query stays bound for as long as the LiveData may re-run it, and it is only
        // returned when the Callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public List<SelectedSuggestion> getAllForDiaryIdOnce(final String diaryId) {
    final RoomSQLiteQuery _statement = acquireForDiaryId(diaryId);
    __db.assertNotSuspendingTransaction();
    try {
      return readSelectedSuggestions(_statement);
    } finally {
      _statement.release();
    }
  }

  private static RoomSQLiteQuery acquireForDiaryId(final String diaryId) {
    final String _sql = "SELECT * from SelectedSuggestion WHERE diaryId = ?";
    // Takes a query object from Room's pool that is sized for one bound argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (diaryId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, diaryId);
    }
    return _statement;
  }

  private List<SelectedSuggestion> readSelectedSuggestions(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws here
      // rather than inside the loop.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDiaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryId");
      final int _cursorIndexOfSuggestion = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestion");
      // The list is pre-sized to the cursor's row count; a diary id with no rows gives an empty
      // list, not null.
      final List<SelectedSuggestion> _result = new ArrayList<SelectedSuggestion>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SelectedSuggestion _item;
        _item = new SelectedSuggestion();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfDiaryId)) {
          _item.diaryId = null;
        } else {
          _item.diaryId = _cursor.getString(_cursorIndexOfDiaryId);
        }
        if (_cursor.isNull(_cursorIndexOfSuggestion)) {
          _item.suggestion = null;
        } else {
          _item.suggestion = _cursor.getString(_cursorIndexOfSuggestion);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed in finally, so it is released even if reading a row throws.
      _cursor.close();
    }
  }

  // The entity has only String columns, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Carries out MoodActionDao against a RoomDatabase. Writes go through two adapters that the
 * constructor builds once. One binds a whole MoodAction to an INSERT OR REPLACE; the other binds
 * only its id to a DELETE. Each write runs in its own transaction. Reads return LiveData tied to
 * the database's invalidation tracker: the Callable re-runs its pooled query and rebuilds the list
 * whenever the MoodAction table changes while the LiveData is observed. The three readers share
 * one row-to-object mapping and differ only in their SQL.
 */
package com.lanmenix.depression.mood.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanmenix.depression.mood.model.MoodAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * MoodAction rows: the actions that can be logged with a mood.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MoodActionDao_Impl implements MoodActionDao {
  // Shared by both adapters and every query; each transaction and LiveData is opened through it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MoodAction> __insertionAdapterOfMoodAction;

  private final EntityDeletionOrUpdateAdapter<MoodAction> __deletionAdapterOfMoodAction;

  public MoodActionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Built once and reused by both insert methods. The adapter compiles the statement on first
    // use and calls bind for each entity.
    this.__insertionAdapterOfMoodAction = new EntityInsertionAdapter<MoodAction>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert with an existing id drop the old row and write the new one,
        // so insert and insertAll also serve as updates.
        return "INSERT OR REPLACE INTO `MoodAction` (`id`,`moodAction`,`custom`,`language`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MoodAction value) {
        // Placeholders are 1-based and follow the column list above: id 1, moodAction 2, custom 3,
        // language 4. A null string is bound as SQL NULL, not as empty text.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.moodAction == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.moodAction);
        }
        final int _tmp;
        // SQLite has no boolean type, so custom is stored as 1 or 0. The readers turn any non-zero
        // value back into true.
        _tmp = value.custom ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.language == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.language);
        }
      }
    };
    this.__deletionAdapterOfMoodAction = new EntityDeletionOrUpdateAdapter<MoodAction>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone, so the other fields of the passed object do not affect which row is
        // removed. A null id binds NULL, which `= ?` never matches.
        return "DELETE FROM `MoodAction` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MoodAction value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
  }

  @Override
  public void insertAll(final List<MoodAction> moodActions) {
    // Refuses to run from inside a suspending transaction, because a blocking transaction is
    // opened next.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction. If any row throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back every row of the list. An empty list commits
      // nothing.
      __insertionAdapterOfMoodAction.insert(moodActions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final MoodAction moodAction) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMoodAction.insert(moodAction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MoodAction moodAction) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE for this entity and returns a count of removed rows, which is
      // dropped here. Deleting a row that is not stored is therefore silent.
      __deletionAdapterOfMoodAction.handle(moodAction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<MoodAction>> getAll() {
    final String _sql = "SELECT * from MoodAction ORDER BY custom DESC";
    // Pooled query with no arguments. It stays held for as long as the LiveData lives and goes
    // back to the pool only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes only the MoodAction table, without wrapping the read in a transaction. The Callable
    // runs off the main thread on first observation and again after each change to the table while
    // observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MoodAction"}, false, new Callable<List<MoodAction>>() {
      @Override
      public List<MoodAction> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the mapping does not depend on the column order of
          // SELECT *; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMoodAction = CursorUtil.getColumnIndexOrThrow(_cursor, "moodAction");
          final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          // getCount only sizes the list. An empty table yields an empty list, never null.
          final List<MoodAction> _result = new ArrayList<MoodAction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MoodAction _item;
            _item = new MoodAction();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfMoodAction)) {
              _item.moodAction = null;
            } else {
              _item.moodAction = _cursor.getString(_cursorIndexOfMoodAction);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCustom);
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
          // Closed in finally so that a mapping error does not leak the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Hands the pooled statement back only once the Callable is collected, because every
        // re-run until then needs it.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<MoodAction>> getAllAlphabeticOrder() {
    // NOCASE folds only ASCII letters. Rows with a null moodAction sort first, because NULL is the
    // smallest value in SQLite ordering.
    final String _sql = "SELECT * from MoodAction ORDER BY moodAction COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"MoodAction"}, false, new Callable<List<MoodAction>>() {
      @Override
      public List<MoodAction> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMoodAction = CursorUtil.getColumnIndexOrThrow(_cursor, "moodAction");
          final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final List<MoodAction> _result = new ArrayList<MoodAction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MoodAction _item;
            _item = new MoodAction();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfMoodAction)) {
              _item.moodAction = null;
            } else {
              _item.moodAction = _cursor.getString(_cursorIndexOfMoodAction);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCustom);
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
  public LiveData<List<MoodAction>> getAllCustomMoodActions() {
    // Matches the rows stored with custom = 1, which is what the insert adapter writes for every
    // true value.
    final String _sql = "SELECT * from MoodAction WHERE custom = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"MoodAction"}, false, new Callable<List<MoodAction>>() {
      @Override
      public List<MoodAction> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMoodAction = CursorUtil.getColumnIndexOrThrow(_cursor, "moodAction");
          final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final List<MoodAction> _result = new ArrayList<MoodAction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MoodAction _item;
            _item = new MoodAction();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfMoodAction)) {
              _item.moodAction = null;
            } else {
              _item.moodAction = _cursor.getString(_cursorIndexOfMoodAction);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCustom);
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
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Empty, because every field maps directly to a string or integer column with no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

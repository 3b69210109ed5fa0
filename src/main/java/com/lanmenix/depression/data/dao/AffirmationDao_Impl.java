/*
 * Runs the affirmation DAO against a Room database using SQLite statements. The constructor builds
 * two reusable adapters: one binds all six Affirmation fields into an INSERT OR REPLACE, the other
 * binds only the id into a DELETE. Each write runs its adapter inside a transaction that commits
 * only if no exception escapes. Each read acquires a pooled query and binds any title argument
 * once. It returns LiveData whose callable reruns that query, mapping every cursor row to a new
 * Affirmation, whenever the Affirmation table is invalidated.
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

import com.lanmenix.depression.data.model.Affirmation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class AffirmationDao_Impl implements AffirmationDao {
  /**
   * The shared database handle used by both adapters and by every query callable; transactions and
   * invalidation tracking go through it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert; createQuery supplies its statement
   * and bind fills it for each entity.
   */
  private final EntityInsertionAdapter<Affirmation> __insertionAdapterOfAffirmation;

  /**
   * Keyed on id only, so a row is deleted when its id matches, even if its other fields differ
   * from the passed entity.
   */
  private final EntityDeletionOrUpdateAdapter<Affirmation> __deletionAdapterOfAffirmation;

  public AffirmationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAffirmation = new EntityInsertionAdapter<Affirmation>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the 1-based bind indexes below, from id at 1 to language at
        // 6, so reordering one means reordering the other.
        return "INSERT OR REPLACE INTO `Affirmation` (`id`,`title`,`definition`,`affirmation`,`custom`,`language`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Affirmation value) {
        // Each nullable String is checked first because bindString does not accept null; a null
        // field is stored as SQL NULL.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.definition == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.definition);
        }
        if (value.affirmation == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.affirmation);
        }
        final int _tmp;
        // SQLite has no boolean type, so custom is stored as 1 for true and 0 for false.
        _tmp = value.custom ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.language == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.language);
        }
      }
    };
    this.__deletionAdapterOfAffirmation = new EntityDeletionOrUpdateAdapter<Affirmation>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone. A null id binds NULL, and NULL never equals anything in SQL, so no
        // row is deleted.
        return "DELETE FROM `Affirmation` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Affirmation value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
  }

  @Override
  public void insertAll(final List<Affirmation> list) {
    // Throws if called from inside a coroutine-based Room transaction, because this method opens
    // its own blocking transaction.
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction, so if any single insert throws, none of the
    // rows are kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAffirmation.insert(list);
      // Marking success before endTransaction is what commits. If insert throws, this line is
      // skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Placed in finally so the transaction is always closed, on success and on failure.
      __db.endTransaction();
    }
  }

  /**
   * The single-row form of insertAll, with the same transaction and rollback rules.
   */
  @Override
  public void insert(final Affirmation name) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAffirmation.insert(name);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes through the id-keyed adapter. handle returns the number of rows affected, which this
   * method discards.
   */
  @Override
  public void delete(final Affirmation name) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAffirmation.handle(name);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * NOCASE does not change how integers compare, so custom rows (1) come before non-custom rows
   * (0). Within each group the order is not defined.
   */
  @Override
  public LiveData<List<Affirmation>> getAllAffirmations() {
    final String _sql = "SELECT * from Affirmation ORDER BY custom COLLATE NOCASE DESC";
    // There are no bind arguments. The acquired statement is held by the callable and released
    // only in finalize, because every rerun needs it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs again each time the Affirmation table is invalidated while the LiveData
    // has observers. The false flag means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Affirmation"}, false, new Callable<List<Affirmation>>() {
      @Override
      public List<Affirmation> call() throws Exception {
        // Runs the prepared statement without a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run, and a missing column throws instead
          // of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "definition");
          final int _cursorIndexOfAffirmation = CursorUtil.getColumnIndexOrThrow(_cursor, "affirmation");
          final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          // The list is sized to the row count up front. An empty table gives an empty list, never
          // null.
          final List<Affirmation> _result = new ArrayList<Affirmation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Affirmation _item;
            _item = new Affirmation();
            // Each String column is checked with isNull, so a NULL stays a null field instead of
            // being read as a value.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _item.title = null;
            } else {
              _item.title = _cursor.getString(_cursorIndexOfTitle);
            }
            if (_cursor.isNull(_cursorIndexOfDefinition)) {
              _item.definition = null;
            } else {
              _item.definition = _cursor.getString(_cursorIndexOfDefinition);
            }
            if (_cursor.isNull(_cursorIndexOfAffirmation)) {
              _item.affirmation = null;
            } else {
              _item.affirmation = _cursor.getString(_cursorIndexOfAffirmation);
            }
            final int _tmp;
            // Any nonzero stored value reads back as true, so 1 maps to true and 0 to false.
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
          // Closed in finally so the cursor is released even if building an item throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement returns to the pool only when the callable is finalized, since the
        // LiveData may rerun the query for as long as it lives.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Affirmation>> getAllAffirmationsAlphabeticOrder() {
    // Orders by the affirmation text ignoring case, so "apple" comes before "Banana". Rows with a
    // null text sort first, because SQLite orders NULL lowest.
    final String _sql = "SELECT * from Affirmation ORDER BY affirmation COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Affirmation"}, false, new Callable<List<Affirmation>>() {
      @Override
      public List<Affirmation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "definition");
          final int _cursorIndexOfAffirmation = CursorUtil.getColumnIndexOrThrow(_cursor, "affirmation");
          final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final List<Affirmation> _result = new ArrayList<Affirmation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Affirmation _item;
            _item = new Affirmation();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _item.title = null;
            } else {
              _item.title = _cursor.getString(_cursorIndexOfTitle);
            }
            if (_cursor.isNull(_cursorIndexOfDefinition)) {
              _item.definition = null;
            } else {
              _item.definition = _cursor.getString(_cursorIndexOfDefinition);
            }
            if (_cursor.isNull(_cursorIndexOfAffirmation)) {
              _item.affirmation = null;
            } else {
              _item.affirmation = _cursor.getString(_cursorIndexOfAffirmation);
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
  public LiveData<List<Affirmation>> getAllAffirmationsInCategory(final String affirmationTitle) {
    // A null title binds NULL, and LIKE NULL matches no row, so the LiveData then emits an empty
    // list.
    final String _sql = "SELECT * from Affirmation WHERE title LIKE ? ORDER BY custom COLLATE NOCASE DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bound once, before the LiveData is created, so every rerun of the callable filters by the
    // same title.
    if (affirmationTitle == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, affirmationTitle);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"Affirmation"}, false, new Callable<List<Affirmation>>() {
      @Override
      public List<Affirmation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "definition");
          final int _cursorIndexOfAffirmation = CursorUtil.getColumnIndexOrThrow(_cursor, "affirmation");
          final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final List<Affirmation> _result = new ArrayList<Affirmation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Affirmation _item;
            _item = new Affirmation();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _item.title = null;
            } else {
              _item.title = _cursor.getString(_cursorIndexOfTitle);
            }
            if (_cursor.isNull(_cursorIndexOfDefinition)) {
              _item.definition = null;
            } else {
              _item.definition = _cursor.getString(_cursorIndexOfDefinition);
            }
            if (_cursor.isNull(_cursorIndexOfAffirmation)) {
              _item.affirmation = null;
            } else {
              _item.affirmation = _cursor.getString(_cursorIndexOfAffirmation);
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
  public LiveData<List<Affirmation>> getAllAffirmationsInCategoryAlphabeticOrder(
      final String affirmationTitle) {
    // Uses the same title filter as the category query but orders by text; for example, the
    // pattern "Self%" matches every title that starts with Self, whatever its ASCII case.
    final String _sql = "SELECT * from Affirmation WHERE title LIKE ? ORDER BY affirmation COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (affirmationTitle == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, affirmationTitle);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"Affirmation"}, false, new Callable<List<Affirmation>>() {
      @Override
      public List<Affirmation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "definition");
          final int _cursorIndexOfAffirmation = CursorUtil.getColumnIndexOrThrow(_cursor, "affirmation");
          final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final List<Affirmation> _result = new ArrayList<Affirmation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Affirmation _item;
            _item = new Affirmation();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _item.title = null;
            } else {
              _item.title = _cursor.getString(_cursorIndexOfTitle);
            }
            if (_cursor.isNull(_cursorIndexOfDefinition)) {
              _item.definition = null;
            } else {
              _item.definition = _cursor.getString(_cursorIndexOfDefinition);
            }
            if (_cursor.isNull(_cursorIndexOfAffirmation)) {
              _item.affirmation = null;
            } else {
              _item.affirmation = _cursor.getString(_cursorIndexOfAffirmation);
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

  /**
   * Returns an empty list because every column maps directly to a String or the boolean custom, so
   * no type converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

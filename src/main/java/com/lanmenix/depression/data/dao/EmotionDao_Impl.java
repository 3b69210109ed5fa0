/*
 * Implements EmotionDao over a RoomDatabase, storing the six columns id, emotion, category,
 * intensity, custom and language. Writes go through two adapters built once in the constructor, an
 * INSERT OR REPLACE and a DELETE by id, and each call runs inside its own transaction. All three
 * reads follow one pattern: bind the two LIKE arguments into a pooled query, then give a Callable
 * to the invalidation tracker. The tracker runs the Callable while the LiveData is observed and
 * again after writes to the Emotion table, then publishes the mapped list. The custom flag is
 * stored as 1 or 0.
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

import com.lanmenix.depression.data.model.Emotion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Emotion rows. isChecked is not a column and is neither stored nor read.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EmotionDao_Impl implements EmotionDao {
  // Every statement and transaction in this class runs against this database, which also supplies
  // the invalidation tracker behind the LiveData reads.
  private final RoomDatabase __db;

  // Built once and reused by both insert and insertAll.
  private final EntityInsertionAdapter<Emotion> __insertionAdapterOfEmotion;

  private final EntityDeletionOrUpdateAdapter<Emotion> __deletionAdapterOfEmotion;

  public EmotionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEmotion = new EntityInsertionAdapter<Emotion>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 6 follow this column list, so bind must use the same order; changing
        // one without the other stores values in the wrong columns.
        return "INSERT OR REPLACE INTO `Emotion` (`id`,`emotion`,`category`,`intensity`,`custom`,`language`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Emotion value) {
        // Each nullable string is bound as SQL NULL rather than throwing, so a null field is
        // written as NULL.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.emotion == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.emotion);
        }
        if (value.category == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.category);
        }
        if (value.intensity == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.intensity);
        }
        final int _tmp;
        // custom is stored as 1 for true and 0 for false, which the custom = 1 filters and ORDER
        // BY custom DESC depend on.
        _tmp = value.custom ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.language == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.language);
        }
      }
    };
    this.__deletionAdapterOfEmotion = new EntityDeletionOrUpdateAdapter<Emotion>(__db) {
      @Override
      public String createQuery() {
        // Only the id selects the row to remove; the other fields of the passed Emotion are
        // ignored.
        return "DELETE FROM `Emotion` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Emotion value) {
        // A null id binds NULL, and id = NULL is never true in SQL, so such a call deletes
        // nothing.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
  }

  @Override
  public void insertAll(final List<Emotion> list) {
    __db.assertNotSuspendingTransaction();
    // The whole list shares one transaction. If any row fails, setTransactionSuccessful is skipped
    // and endTransaction in finally rolls back the entire batch, so the list is stored all or
    // none.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEmotion.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Emotion emotion) {
    __db.assertNotSuspendingTransaction();
    // Same transaction pattern as insertAll for a single row; a failure leaves the table
    // unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEmotion.insert(emotion);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Emotion emotion) {
    __db.assertNotSuspendingTransaction();
    // A single-row delete in its own transaction, rolled back if handle throws.
    __db.beginTransaction();
    try {
      __deletionAdapterOfEmotion.handle(emotion);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Emotion>> getEmotionsInCategory(final String category, final String intensity) {
    // % in an argument matches any value, and SQLite's LIKE ignores case for ASCII letters by
    // default, so a category pattern of joy also matches Joy.
    final String _sql = "SELECT * from Emotion WHERE category LIKE ? AND intensity LIKE ? ORDER BY custom DESC";
    // The pooled query has two argument slots. It is bound once here and reused on every rerun of
    // the Callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument binds NULL, and LIKE NULL matches no row, so the LiveData then yields an
    // empty list.
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    _argIndex = 2;
    if (intensity == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, intensity);
    }
    // The tracker watches only the Emotion table. Passing false means the Callable does not run
    // inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Emotion"}, false, new Callable<List<Emotion>>() {
      @Override
      public List<Emotion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name rather than assumed from SELECT *, so a missing
          // column throws instead of filling the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEmotion = CursorUtil.getColumnIndexOrThrow(_cursor, "emotion");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfIntensity = CursorUtil.getColumnIndexOrThrow(_cursor, "intensity");
          final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          // The list is sized to the row count; no matching rows gives an empty list, never null.
          final List<Emotion> _result = new ArrayList<Emotion>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Emotion _item;
            _item = new Emotion();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfEmotion)) {
              _item.emotion = null;
            } else {
              _item.emotion = _cursor.getString(_cursorIndexOfEmotion);
            }
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _item.category = null;
            } else {
              _item.category = _cursor.getString(_cursorIndexOfCategory);
            }
            if (_cursor.isNull(_cursorIndexOfIntensity)) {
              _item.intensity = null;
            } else {
              _item.intensity = _cursor.getString(_cursorIndexOfIntensity);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCustom);
            // Any non-zero stored value reads back as true.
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
          // Closing in finally frees the cursor even when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement serves every rerun, so it goes back to the pool only when this Callable is
        // garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Emotion>> getAllCustomForDelete(final String category, final String intensity) {
    // Same filters as getEmotionsInCategory, limited to rows with custom = 1. With no ORDER BY,
    // the row order is whatever SQLite returns and may change between runs.
    final String _sql = "SELECT * from Emotion WHERE custom = 1 AND category LIKE ? AND intensity LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    _argIndex = 2;
    if (intensity == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, intensity);
    }
    // The mapping below matches getEmotionsInCategory column for column, so a schema change must
    // be made in all three read methods.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Emotion"}, false, new Callable<List<Emotion>>() {
      @Override
      public List<Emotion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEmotion = CursorUtil.getColumnIndexOrThrow(_cursor, "emotion");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfIntensity = CursorUtil.getColumnIndexOrThrow(_cursor, "intensity");
          final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final List<Emotion> _result = new ArrayList<Emotion>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Emotion _item;
            _item = new Emotion();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfEmotion)) {
              _item.emotion = null;
            } else {
              _item.emotion = _cursor.getString(_cursorIndexOfEmotion);
            }
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _item.category = null;
            } else {
              _item.category = _cursor.getString(_cursorIndexOfCategory);
            }
            if (_cursor.isNull(_cursorIndexOfIntensity)) {
              _item.intensity = null;
            } else {
              _item.intensity = _cursor.getString(_cursorIndexOfIntensity);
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
        // Returns the reused statement to the pool once this Callable is no longer reachable.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Emotion>> getAllCustomEmotionsForDeleteAlphabeticOrder(final String category, final String intensity) {
    // COLLATE NOCASE folds ASCII case when sorting. For example, anger comes before Bored, whereas
    // a plain binary sort would put Bored first because B (66) sorts below a (97).
    final String _sql = "SELECT * from Emotion WHERE custom = 1 AND category LIKE ? AND intensity LIKE ? ORDER BY emotion COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    _argIndex = 2;
    if (intensity == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, intensity);
    }
    // Rerun after writes to the Emotion table, so a deleted custom emotion drops out of this list
    // without a new call.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Emotion"}, false, new Callable<List<Emotion>>() {
      @Override
      public List<Emotion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEmotion = CursorUtil.getColumnIndexOrThrow(_cursor, "emotion");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfIntensity = CursorUtil.getColumnIndexOrThrow(_cursor, "intensity");
          final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final List<Emotion> _result = new ArrayList<Emotion>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Emotion _item;
            _item = new Emotion();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfEmotion)) {
              _item.emotion = null;
            } else {
              _item.emotion = _cursor.getString(_cursorIndexOfEmotion);
            }
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _item.category = null;
            } else {
              _item.category = _cursor.getString(_cursorIndexOfCategory);
            }
            if (_cursor.isNull(_cursorIndexOfIntensity)) {
              _item.intensity = null;
            } else {
              _item.intensity = _cursor.getString(_cursorIndexOfIntensity);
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
          // Released in finally whether or not mapping succeeds.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Empty because every column maps to a String or a boolean, so no type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Room data access for SelectedEmotion rows, each linking an emotion string to a diary id. Inserts
 * and deletes go through adapters built in the constructor, and each call runs in its own
 * transaction on the shared database. The read binds a diary id once and returns LiveData that
 * re-runs the query whenever the SelectedEmotion table changes. Writes made through insert,
 * insertAll or delete therefore reach observers of getAllForDiaryId without any extra call.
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

import com.lanmenix.depression.data.model.SelectedEmotion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The emotions chosen for diary entries (table SelectedEmotion).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SelectedEmotionDao_Impl implements SelectedEmotionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SelectedEmotion> __insertionAdapterOfSelectedEmotion;

  private final EntityDeletionOrUpdateAdapter<SelectedEmotion> __deletionAdapterOfSelectedEmotion;

  public SelectedEmotionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSelectedEmotion = new EntityInsertionAdapter<SelectedEmotion>(__db) {
      @Override
      public String createQuery() {
        // All three fields are written. OR REPLACE overwrites a row whose key conflicts, so
        // inserting an object again under the same key leaves one row.
        return "INSERT OR REPLACE INTO `SelectedEmotion` (`id`,`diaryId`,`emotion`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SelectedEmotion value) {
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
        if (value.emotion == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.emotion);
        }
      }
    };
    this.__deletionAdapterOfSelectedEmotion = new EntityDeletionOrUpdateAdapter<SelectedEmotion>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on id alone: the diaryId and emotion of the passed object are not
        // checked, and a null or unknown id deletes nothing.
        return "DELETE FROM `SelectedEmotion` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SelectedEmotion value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
  }

  @Override
  public void insertAll(final List<SelectedEmotion> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so a failure on any element rolls back
      // every earlier one; an empty list writes nothing.
      __insertionAdapterOfSelectedEmotion.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final SelectedEmotion selectedEmotion) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSelectedEmotion.insert(selectedEmotion);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SelectedEmotion selectedEmotion) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE for this one object; finding no matching row is not an error.
      __deletionAdapterOfSelectedEmotion.handle(selectedEmotion);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<SelectedEmotion>> getAllForDiaryId(final String diaryId) {
    final String _sql = "SELECT * from SelectedEmotion WHERE diaryId = ?";
    // Acquired once and kept for the LiveData's lifetime because call re-runs it after each
    // change; it is released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null diaryId makes the WHERE clause compare with NULL, which matches no row, so observers
    // get an empty list.
    if (diaryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, diaryId);
    }
    // Observes the whole table, not just this diary's rows, so a write for any diary re-runs this
    // query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"SelectedEmotion"}, false, new Callable<List<SelectedEmotion>>() {
      @Override
      public List<SelectedEmotion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDiaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryId");
          final int _cursorIndexOfEmotion = CursorUtil.getColumnIndexOrThrow(_cursor, "emotion");
          final List<SelectedEmotion> _result = new ArrayList<SelectedEmotion>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SelectedEmotion _item;
            _item = new SelectedEmotion();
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
            if (_cursor.isNull(_cursorIndexOfEmotion)) {
              _item.emotion = null;
            } else {
              _item.emotion = _cursor.getString(_cursorIndexOfEmotion);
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

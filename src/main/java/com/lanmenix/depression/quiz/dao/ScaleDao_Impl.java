/*
 * Implements ScaleDao on a RoomDatabase in two directions: writing Scale rows with INSERT OR
 * REPLACE inside a transaction, and exposing every Scale row as LiveData. The constructor builds
 * one insertion adapter, which insert and insertAll share. The list field question_ids has no
 * column type of its own. On write it is converted to one text value with
 * TypeConverters.fromArrayList, and on read that text is turned back with
 * TypeConverters.fromString. The query Callable is registered with the invalidation tracker, so it
 * reruns and rebuilds the whole list whenever the Scale table changes.
 */
package com.lanmenix.depression.quiz.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanmenix.depression.data.TypeConverters;
import com.lanmenix.depression.quiz.model.Scale;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScaleDao_Impl implements ScaleDao {
  private final RoomDatabase __db;

  // Compiled insert statement shared by both insert methods.
  private final EntityInsertionAdapter<Scale> __insertionAdapterOfScale;

  public ScaleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScale = new EntityInsertionAdapter<Scale>(__db) {
      @Override
      public String createQuery() {
        // Column order fixes the parameter index used in bind: for example question_ids is the 5th
        // column, so its converted text is bound at index 5. OR REPLACE overwrites a colliding row
        // instead of failing.
        return "INSERT OR REPLACE INTO `Scale` (`scale_id`,`scale_name`,`scale_question_count`,`trait_title`,`question_ids`,`language`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Scale value) {
        if (value.scale_id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.scale_id);
        }
        if (value.scale_name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.scale_name);
        }
        // scale_question_count is bound as a number with no null branch.
        stmt.bindLong(3, value.scale_question_count);
        if (value.trait_title == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.trait_title);
        }
        final String _tmp;
        // Turns the question id list into one String for the single text column. A null converter
        // result is stored as SQL NULL.
        _tmp = TypeConverters.fromArrayList(value.question_ids);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.language == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.language);
        }
      }
    };
  }

  @Override
  public void insertAll(final List<Scale> scales) {
    __db.assertNotSuspendingTransaction();
    // One transaction per batch, so a failure on any row rolls back every row from this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfScale.insert(scales);
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing only when it was marked successful.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Scale scale) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScale.insert(scale);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Scale>> getAll() {
    // The query text is fixed and has no parameters, so the statement is acquired with zero
    // arguments.
    final String _sql = "SELECT * from Scale";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only the Scale table; any change to it reruns call() and replaces the emitted list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Scale"}, false, new Callable<List<Scale>>() {
      @Override
      protected void finalize() {
        // The pooled statement is released only when the Callable is collected, because every
        // rerun reuses it.
        _statement.release();
      }

      @Override
      public List<Scale> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run. A missing column throws instead
          // of silently reading a wrong value.
          final int _cursorIndexOfScaleId = CursorUtil.getColumnIndexOrThrow(_cursor, "scale_id");
          final int _cursorIndexOfScaleName = CursorUtil.getColumnIndexOrThrow(_cursor, "scale_name");
          final int _cursorIndexOfScaleQuestionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scale_question_count");
          final int _cursorIndexOfTraitTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "trait_title");
          final int _cursorIndexOfQuestionIds = CursorUtil.getColumnIndexOrThrow(_cursor, "question_ids");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final List<Scale> _result = new ArrayList<Scale>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Scale _item;
            _item = new Scale();
            if (_cursor.isNull(_cursorIndexOfScaleId)) {
              _item.scale_id = null;
            } else {
              _item.scale_id = _cursor.getString(_cursorIndexOfScaleId);
            }
            if (_cursor.isNull(_cursorIndexOfScaleName)) {
              _item.scale_name = null;
            } else {
              _item.scale_name = _cursor.getString(_cursorIndexOfScaleName);
            }
            _item.scale_question_count = _cursor.getInt(_cursorIndexOfScaleQuestionCount);
            if (_cursor.isNull(_cursorIndexOfTraitTitle)) {
              _item.trait_title = null;
            } else {
              _item.trait_title = _cursor.getString(_cursorIndexOfTraitTitle);
            }
            final String _tmp;
            // A NULL question_ids cell is passed to the converter as null, mirroring the write
            // path, which stores a null converted value as NULL.
            if (_cursor.isNull(_cursorIndexOfQuestionIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfQuestionIds);
            }
            _item.question_ids = TypeConverters.fromString(_tmp);
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _item.language = null;
            } else {
              _item.language = _cursor.getString(_cursorIndexOfLanguage);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor in finally frees it even if converting a row throws.
          _cursor.close();
        }
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

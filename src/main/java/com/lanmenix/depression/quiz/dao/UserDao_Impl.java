/*
 * Stores and reads User rows, each an id with a date string, through Room. Inserts and deletes
 * each run inside their own transaction through adapters built in the constructor. getUser queries
 * synchronously on the calling thread and frees its statement at once. getAllUsers returns
 * LiveData that reruns on changes to the User table and keeps its statement until finalized.
 */
package com.lanmenix.depression.quiz.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanmenix.depression.quiz.model.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * User rows: the quiz takers carried over from the previous version.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  private final EntityDeletionOrUpdateAdapter<User> __deletionAdapterOfUser;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a conflicting row is replaced instead of the insert failing.
        return "INSERT OR REPLACE INTO `User` (`id`,`test_date_str`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // A null field binds SQL NULL; bindString itself does not take null.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.test_date_str == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.test_date_str);
        }
      }
    };
    this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // Deletes by id only, and test_date_str is ignored, so any User object with a matching id
        // removes the stored row.
        return "DELETE FROM `User` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
  }

  @Override
  public void insert(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<User> users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is one transaction: if one row fails, none of the call's rows stay.
      __insertionAdapterOfUser.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and runs the DELETE; an id with no row deletes nothing and raises no
      // error.
      __deletionAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public User getUser(final String id) {
    // LIKE rather than = means SQLite treats % and _ in id as wildcards and compares ASCII letters
    // without regard to case, so "ab" also finds "AB".
    final String _sql = "SELECT * FROM User WHERE id LIKE  ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Unlike the LiveData query below, this read runs on the caller's thread and returns directly.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTestDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "test_date_str");
      final User _result;
      // Only the first matching row is used, and the query sets no order when several match; with
      // no match, null is returned.
      if(_cursor.moveToFirst()) {
        _result = new User();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfTestDateStr)) {
          _result.test_date_str = null;
        } else {
          _result.test_date_str = _cursor.getString(_cursorIndexOfTestDateStr);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement serves this one call, so it returns to the pool here, after the cursor is
      // closed.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<User>> getAllUsers() {
    final String _sql = "SELECT * FROM User";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns when the User table is written, including through insert and delete above, while the
    // LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"User"}, false, new Callable<List<User>>() {
      @Override
      public List<User> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTestDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "test_date_str");
          final List<User> _result = new ArrayList<User>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final User _item;
            _item = new User();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfTestDateStr)) {
              _item.test_date_str = null;
            } else {
              _item.test_date_str = _cursor.getString(_cursorIndexOfTestDateStr);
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
        // Each rerun reuses the same statement, so it is released only when the callable is
        // finalized.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // No converter classes are needed; both columns are plain strings.
    return Collections.emptyList();
  }
}

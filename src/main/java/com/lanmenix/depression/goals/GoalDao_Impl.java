/*
 * Runs the GoalDao operations on a RoomDatabase. A write binds a Goal into the prepared statement
 * held by an insertion or deletion adapter and runs inside a transaction that commits only when
 * nothing throws. Each read binds its range, and its phrase if any, into a pooled RoomSQLiteQuery
 * once. It then returns LiveData from the invalidation tracker, which reruns a Callable whenever
 * the Goal table changes and maps each cursor row to a Goal. The statement goes back to the pool
 * when the Callable is finalized.
 */
package com.lanmenix.depression.goals;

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
 * Goal rows. Every range includes rows lying exactly on either bound.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GoalDao_Impl implements GoalDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Goal> __insertionAdapterOfGoal;

  private final EntityDeletionOrUpdateAdapter<Goal> __deletionAdapterOfGoal;

  // Both adapters are built once here and keep their SQL and binding rules for the life of this
  // object.
  public GoalDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insert statement is compiled once per adapter and rebound for each goal.
    this.__insertionAdapterOfGoal = new EntityInsertionAdapter<Goal>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes SQLite delete any row with the same id before inserting, which is how
        // the REPLACE strategy of GoalDao is carried out.
        return "INSERT OR REPLACE INTO `Goal` (`id`,`goal`,`dateInMillis`,`isCompleted`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Goal value) {
        // A null id is bound as SQL NULL; no check is made in Java.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.goal == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.goal);
        }
        // dateInMillis is a primitive, so it needs no null branch.
        stmt.bindLong(3, value.dateInMillis);
        final int _tmp;
        // The flag is written as 1 or 0, so every row from this insert matches one of the two
        // isCompleted filters below.
        _tmp = value.isCompleted ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    // Deletion binds only the id, so the other fields of the passed Goal are ignored, and an id
    // with no row deletes nothing.
    this.__deletionAdapterOfGoal = new EntityDeletionOrUpdateAdapter<Goal>(__db) {
      @Override
      public String createQuery() {
        // Matches on the primary key column alone.
        return "DELETE FROM `Goal` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Goal value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
  }

  @Override
  public void insert(final Goal goal) {
    // Room check that this blocking write is not made while a suspending transaction is in
    // progress.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGoal.insert(goal);
      // Marking success before endTransaction commits the write. If insert throws, this step is
      // skipped and endTransaction in the finally block rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs in every case, closing the transaction whether it committed or not.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Goal goal) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and runs the delete inside the same commit-or-roll-back pattern as
      // insert; the affected row count is discarded.
      __deletionAdapterOfGoal.handle(goal);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Goal>> getGoalsForDate(final long startDate, final long endDate) {
    final String _sql = "SELECT * from Goal WHERE dateInMillis BETWEEN ? AND ? ORDER BY dateInMillis";
    // acquire takes a statement with two argument slots from Room's shared pool; the slots are
    // numbered from 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The range is bound once here, so the returned LiveData always queries this range. A
    // different range needs a new call.
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    // The query reruns on Room's background executor whenever the Goal table is invalidated while
    // the LiveData has active observers. false means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Goal"}, false, new Callable<List<Goal>>() {
      @Override
      public List<Goal> call() throws Exception {
        // The cursor is read directly, with no copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run, before the loop. A missing column throws
          // IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "goal");
          final int _cursorIndexOfDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "dateInMillis");
          final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
          // Sized to the row count, so the list never grows while it is filled.
          final List<Goal> _result = new ArrayList<Goal>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Goal _item;
            _item = new Goal();
            // Text columns map SQL NULL to a null field.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfGoal)) {
              _item.goal = null;
            } else {
              _item.goal = _cursor.getString(_cursorIndexOfGoal);
            }
            _item.dateInMillis = _cursor.getLong(_cursorIndexOfDateInMillis);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
            // Any non-zero integer reads as true: 1 gives true and 0 gives false.
            _item.isCompleted = _tmp != 0;
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released even when mapping throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Runs when the Callable is garbage collected and returns the pooled statement for reuse
        // by later acquire calls.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Goal>> getCompletedGoalsForDate(final long startDate, final long endDate) {
    // Same mapping as getGoalsForDate, but only rows stored with flag 1 pass; they are still
    // ordered by time.
    final String _sql = "SELECT * from Goal WHERE dateInMillis BETWEEN ? AND ? AND isCompleted = 1 ORDER BY dateInMillis";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    // Still registered on the Goal table, so toggling a goal's flag reruns this query and can move
    // the goal into or out of the list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Goal"}, false, new Callable<List<Goal>>() {
      @Override
      public List<Goal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "goal");
          final int _cursorIndexOfDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "dateInMillis");
          final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
          final List<Goal> _result = new ArrayList<Goal>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Goal _item;
            _item = new Goal();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfGoal)) {
              _item.goal = null;
            } else {
              _item.goal = _cursor.getString(_cursorIndexOfGoal);
            }
            _item.dateInMillis = _cursor.getLong(_cursorIndexOfDateInMillis);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
            _item.isCompleted = _tmp != 0;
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
  public LiveData<List<Goal>> getUncompletedGoalsForDate(final long startDate, final long endDate) {
    // Keeps only rows with flag 0, so a goal saved with isCompleted false lands here.
    final String _sql = "SELECT * from Goal WHERE dateInMillis BETWEEN ? AND ? AND isCompleted = 0 ORDER BY dateInMillis";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Goal"}, false, new Callable<List<Goal>>() {
      @Override
      public List<Goal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "goal");
          final int _cursorIndexOfDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "dateInMillis");
          final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
          final List<Goal> _result = new ArrayList<Goal>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Goal _item;
            _item = new Goal();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfGoal)) {
              _item.goal = null;
            } else {
              _item.goal = _cursor.getString(_cursorIndexOfGoal);
            }
            _item.dateInMillis = _cursor.getLong(_cursorIndexOfDateInMillis);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
            _item.isCompleted = _tmp != 0;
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
  public LiveData<List<Goal>> getGoalsContainingSearchPhrase(final String searchPhrase, final long startDate, final long endDate) {
    // The phrase is wrapped in % on both sides inside the SQL, so a phrase of "run" matches both
    // "morning run" and "running".
    final String _sql = "SELECT * from Goal WHERE goal LIKE '%' || ? || '%' AND dateInMillis BETWEEN ? AND ? ORDER BY dateInMillis";
    // Three slots: the phrase first, then the two bounds, in the order the ? marks appear.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null phrase is bound as NULL. '%' || NULL || '%' is NULL and LIKE NULL is never true, so
    // no rows come back.
    if (searchPhrase == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPhrase);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endDate);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Goal"}, false, new Callable<List<Goal>>() {
      @Override
      public List<Goal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "goal");
          final int _cursorIndexOfDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "dateInMillis");
          final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
          final List<Goal> _result = new ArrayList<Goal>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Goal _item;
            _item = new Goal();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            // In this query a NULL goal text never matches LIKE, so this branch takes effect only
            // in the reads without a phrase.
            if (_cursor.isNull(_cursorIndexOfGoal)) {
              _item.goal = null;
            } else {
              _item.goal = _cursor.getString(_cursorIndexOfGoal);
            }
            _item.dateInMillis = _cursor.getLong(_cursorIndexOfDateInMillis);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
            _item.isCompleted = _tmp != 0;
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
  public LiveData<List<Goal>> getCompletedGoalsContainingSearchPhrase(final String searchPhrase, final long startDate, final long endDate) {
    // A row is returned only if the phrase, the range and flag 1 all hold.
    final String _sql = "SELECT * from Goal WHERE goal LIKE '%' || ? || '%' AND dateInMillis BETWEEN ? AND ? AND isCompleted = 1 ORDER BY dateInMillis";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (searchPhrase == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPhrase);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endDate);
    // The LiveData stays bound to this phrase, so each new search text needs a fresh call.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Goal"}, false, new Callable<List<Goal>>() {
      @Override
      public List<Goal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "goal");
          final int _cursorIndexOfDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "dateInMillis");
          final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
          final List<Goal> _result = new ArrayList<Goal>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Goal _item;
            _item = new Goal();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfGoal)) {
              _item.goal = null;
            } else {
              _item.goal = _cursor.getString(_cursorIndexOfGoal);
            }
            _item.dateInMillis = _cursor.getLong(_cursorIndexOfDateInMillis);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
            _item.isCompleted = _tmp != 0;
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
  public LiveData<List<Goal>> getUncompletedGoalsContainingSearchPhrase(final String searchPhrase, final long startDate, final long endDate) {
    // Mirrors the completed search, with flag 0.
    final String _sql = "SELECT * from Goal WHERE goal LIKE '%' || ? || '%' AND dateInMillis BETWEEN ? AND ? AND isCompleted = 0 ORDER BY dateInMillis";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (searchPhrase == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchPhrase);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endDate);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Goal"}, false, new Callable<List<Goal>>() {
      @Override
      public List<Goal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "goal");
          final int _cursorIndexOfDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "dateInMillis");
          final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
          final List<Goal> _result = new ArrayList<Goal>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Goal _item;
            _item = new Goal();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfGoal)) {
              _item.goal = null;
            } else {
              _item.goal = _cursor.getString(_cursorIndexOfGoal);
            }
            _item.dateInMillis = _cursor.getLong(_cursorIndexOfDateInMillis);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
            _item.isCompleted = _tmp != 0;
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
  public LiveData<List<Long>> getAllEntryDates(final long startDate, final long endDate) {
    // Only the time column is selected and there is no ORDER BY, so the dates come back in
    // whatever order SQLite reads them, one per goal.
    final String _sql = "SELECT dateInMillis from Goal WHERE dateInMillis BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Goal"}, false, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Holds boxed Long values, because a time can be null.
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _item;
            // The single column is read by index 0, and a NULL time gives a null element.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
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

  // Empty because every Goal field is a String, a long or a boolean, which need no type
  // converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Carries out MoodDao on a RoomDatabase for three tables: Mood, MoodLog and MoodComment. Entity
 * writes use insertion and deletion adapters that the constructor builds. The two query-based
 * deletes reuse shared prepared statements. Each write runs in its own transaction, which rolls
 * back if the statement throws. Every read except getAllMoodLogs returns LiveData tied to one
 * table through the invalidation tracker, so a write to that table makes active observers re-run
 * the bound query. getAllMoodLogs instead runs once on the calling thread. The two methods with IN
 * lists build their SQL at call time to fit the number of list items.
 */
package com.lanmenix.depression.mood.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanmenix.depression.mood.model.Mood;
import com.lanmenix.depression.mood.model.MoodComment;
import com.lanmenix.depression.mood.model.MoodLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Moods, mood logs and mood comments (tables Mood, MoodLog and MoodComment).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MoodDao_Impl implements MoodDao {
  // Owns the transactions, the invalidation tracker and the query pool that every method below
  // uses.
  private final RoomDatabase __db;

  // Writes Mood rows with INSERT OR REPLACE. The deletion adapter matches on id, so id is the key
  // that an insert overwrites.
  private final EntityInsertionAdapter<Mood> __insertionAdapterOfMood;

  // Writes MoodLog rows keyed by dateId. Inserting a log whose dateId already exists replaces that
  // row instead of adding a second one.
  private final EntityInsertionAdapter<MoodLog> __insertionAdapterOfMoodLog;

  // Writes MoodComment rows and replaces a row on any key or unique conflict of that table.
  private final EntityInsertionAdapter<MoodComment> __insertionAdapterOfMoodComment;

  private final EntityDeletionOrUpdateAdapter<Mood> __deletionAdapterOfMood;

  private final EntityDeletionOrUpdateAdapter<MoodLog> __deletionAdapterOfMoodLog;

  // Shared compiled DELETE for deleteComment. Acquire and release let successive calls reuse one
  // statement instead of compiling the SQL each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteComment;

  // Same reuse pattern for deleteAllMoodLogs, with the mood name text as its only argument.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMoodLogs;

  // Every adapter and shared statement is created here against the same database and held for the
  // DAO's lifetime. Their SQL is compiled when first acquired, not during construction.
  public MoodDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMood = new EntityInsertionAdapter<Mood>(__db) {
      @Override
      public String createQuery() {
        // A Mood with an existing id is removed and rewritten, so insert doubles as update.
        // Placeholders 1 to 5 follow the column list in order.
        return "INSERT OR REPLACE INTO `Mood` (`id`,`mood`,`startLabel`,`endLabel`,`language`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Mood value) {
        // Each nullable string binds NULL rather than an empty string, so null and empty stay
        // distinct when the readers map the row back.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.mood == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.mood);
        }
        if (value.startLabel == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.startLabel);
        }
        if (value.endLabel == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.endLabel);
        }
        if (value.language == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.language);
        }
      }
    };
    this.__insertionAdapterOfMoodLog = new EntityInsertionAdapter<MoodLog>(__db) {
      @Override
      public String createQuery() {
        // Seven columns in this order. bind below must use the same 1-based positions; for example
        // dateInMillis is 3 and moodDx is 7.
        return "INSERT OR REPLACE INTO `MoodLog` (`dateId`,`date`,`dateInMillis`,`time`,`comment`,`mood`,`moodDx`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MoodLog value) {
        if (value.dateId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.dateId);
        }
        if (value.date == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.date);
        }
        // dateInMillis and moodDx are primitives, so they are bound directly with no null branch.
        // A MoodLog whose moodDx was never set is written as 0.
        stmt.bindLong(3, value.dateInMillis);
        if (value.time == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.time);
        }
        if (value.comment == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.comment);
        }
        if (value.mood == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.mood);
        }
        stmt.bindLong(7, value.moodDx);
      }
    };
    this.__insertionAdapterOfMoodComment = new EntityInsertionAdapter<MoodComment>(__db) {
      @Override
      public String createQuery() {
        // Positions are id 1, dateInMillis 2 and comment 3. On a conflict, REPLACE drops the
        // clashing row before the new one is written.
        return "INSERT OR REPLACE INTO `MoodComment` (`id`,`dateInMillis`,`comment`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MoodComment value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        stmt.bindLong(2, value.dateInMillis);
        if (value.comment == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.comment);
        }
      }
    };
    this.__deletionAdapterOfMood = new EntityDeletionOrUpdateAdapter<Mood>(__db) {
      @Override
      public String createQuery() {
        // Deletes by id only; the other fields of the passed Mood are ignored.
        return "DELETE FROM `Mood` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Mood value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    // Used by deleteMoodLog to remove the single row whose dateId matches. deleteAllMoodLogs, by
    // contrast, removes every log carrying a mood name.
    this.__deletionAdapterOfMoodLog = new EntityDeletionOrUpdateAdapter<MoodLog>(__db) {
      @Override
      public String createQuery() {
        // A log built with the right dateId deletes the stored row even if its other fields differ
        // from the stored ones.
        return "DELETE FROM `MoodLog` WHERE `dateId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MoodLog value) {
        if (value.dateId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.dateId);
        }
      }
    };
    // Query-based deletes have no entity to bind, so they use a plain shared statement, and their
    // methods bind the argument by hand.
    this.__preparedStmtOfDeleteComment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every comment stored at exactly this millisecond value, however many rows that
        // is.
        final String _query = "DELETE FROM MoodComment WHERE dateInMillis = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllMoodLogs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Exact text match on mood, using SQLite's default BINARY collation unless the column
        // declares another one.
        final String _query = "DELETE FROM MoodLog WHERE mood = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<Mood> moods) {
    // Checks that the caller is not inside a suspending transaction, because a blocking one is
    // opened next. Room also checks the thread here, so writes must run off the main thread unless
    // the database allows main-thread queries.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list. A failure on any row skips
      // setTransactionSuccessful, so endTransaction rolls every row back. An empty list changes
      // nothing.
      __insertionAdapterOfMood.insert(moods);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Mood mood) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMood.insert(mood);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMoodLog(final MoodLog moodLog) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the same INSERT OR REPLACE, so saving a rating again under an existing dateId
      // overwrites the earlier row and its comment, mood and moodDx.
      __insertionAdapterOfMoodLog.insert(moodLog);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllMoodLogs(final List<MoodLog> moodLogs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The batch is written in list order inside one transaction. For example, two items with the
      // same dateId leave only the second one stored, because its replace runs last.
      __insertionAdapterOfMoodLog.insert(moodLogs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMoodComment(final MoodComment moodComment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A comment inserted again with the same key replaces the stored one. The DAO has no
      // separate update method for comments.
      __insertionAdapterOfMoodComment.insert(moodComment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Mood mood) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of deleted rows, which is discarded. Deleting a Mood that is not
      // stored does nothing and raises no error.
      __deletionAdapterOfMood.handle(mood);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMoodLog(final MoodLog moodLog) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the one log that matches dateId. A null dateId binds NULL and matches nothing,
      // because `= NULL` is never true in SQL.
      __deletionAdapterOfMoodLog.handle(moodLog);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteComment(final long startDayInMillis) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement before opening the transaction. It is given back in finally,
    // after endTransaction, so the next call can reuse it even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteComment.acquire();
    int _argIndex = 1;
    // Equality, not a range: a value one millisecond off the stored dateInMillis deletes nothing.
    _stmt.bindLong(_argIndex, startDayInMillis);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows, which is ignored, so deleting an
      // absent comment is silent.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteComment.release(_stmt);
    }
  }

  @Override
  public void deleteAllMoodLogs(final String oldMood) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMoodLogs.acquire();
    int _argIndex = 1;
    // A null mood binds NULL. Because `mood = NULL` never holds, the call then deletes no rows.
    if (oldMood == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, oldMood);
    }
    __db.beginTransaction();
    try {
      // The multi-row delete commits or rolls back as one unit, so an error never leaves only some
      // of a mood's logs removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllMoodLogs.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Mood>> getAll() {
    final String _sql = "SELECT * from Mood";
    // Pooled query with no arguments. The LiveData keeps it until finalize hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only the Mood table, so changes to MoodLog or MoodComment do not re-run this query.
    // The false flag means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Mood"}, false, new Callable<List<Mood>>() {
      @Override
      public List<Mood> call() throws Exception {
        // Runs on Room's background executor whenever an active observer needs fresh data. No
        // cancellation signal is passed, so a started read always runs to the end.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices come from column names, so the mapping stays correct if the table's column
          // order changes. A missing column throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
          final int _cursorIndexOfStartLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "startLabel");
          final int _cursorIndexOfEndLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "endLabel");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          // An empty table gives an empty list, never null. The SQL has no ORDER BY, so rows come
          // back in whatever order SQLite yields.
          final List<Mood> _result = new ArrayList<Mood>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Mood _item;
            _item = new Mood();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfMood)) {
              _item.mood = null;
            } else {
              _item.mood = _cursor.getString(_cursorIndexOfMood);
            }
            if (_cursor.isNull(_cursorIndexOfStartLabel)) {
              _item.startLabel = null;
            } else {
              _item.startLabel = _cursor.getString(_cursorIndexOfStartLabel);
            }
            if (_cursor.isNull(_cursorIndexOfEndLabel)) {
              _item.endLabel = null;
            } else {
              _item.endLabel = _cursor.getString(_cursorIndexOfEndLabel);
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
          // The cursor is closed in finally, while the statement stays alive for later re-runs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled statement only when the Callable is garbage collected, because every
        // re-run until then needs it with its bindings intact.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<MoodLog>> getMoodLogListForDate(final long dateInMillis) {
    // Exact match, so two logs one millisecond apart are not returned together.
    final String _sql = "SELECT * from MoodLog WHERE dateInMillis = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once here, so every re-run of this LiveData queries the same time value.
    _statement.bindLong(_argIndex, dateInMillis);
    // Only changes to MoodLog re-run this. A log added later at the same time appears in the list
    // without a new call.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MoodLog"}, false, new Callable<List<MoodLog>>() {
      @Override
      public List<MoodLog> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDateId = CursorUtil.getColumnIndexOrThrow(_cursor, "dateId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "dateInMillis");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
          final int _cursorIndexOfMoodDx = CursorUtil.getColumnIndexOrThrow(_cursor, "moodDx");
          final List<MoodLog> _result = new ArrayList<MoodLog>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MoodLog _item;
            _item = new MoodLog();
            if (_cursor.isNull(_cursorIndexOfDateId)) {
              _item.dateId = null;
            } else {
              _item.dateId = _cursor.getString(_cursorIndexOfDateId);
            }
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _item.date = null;
            } else {
              _item.date = _cursor.getString(_cursorIndexOfDate);
            }
            // Read as a primitive; a NULL in this column would come back as 0 instead of throwing.
            _item.dateInMillis = _cursor.getLong(_cursorIndexOfDateInMillis);
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _item.time = null;
            } else {
              _item.time = _cursor.getString(_cursorIndexOfTime);
            }
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _item.comment = null;
            } else {
              _item.comment = _cursor.getString(_cursorIndexOfComment);
            }
            if (_cursor.isNull(_cursorIndexOfMood)) {
              _item.mood = null;
            } else {
              _item.mood = _cursor.getString(_cursorIndexOfMood);
            }
            _item.moodDx = _cursor.getInt(_cursorIndexOfMoodDx);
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
  public LiveData<List<MoodLog>> getMoodLogsForDates(final List<String> moods, final long startDate, final long endDate) {
    // The IN list needs one placeholder per mood, so the SQL is assembled on each call. With moods
    // = [a, b] it becomes `SELECT * from MoodLog WHERE mood IN (?,?) AND dateInMillis BETWEEN ?
    // AND ? ORDER BY dateInMillis`.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from MoodLog WHERE mood IN (");
    // moods must be non-null, since size() on null throws before any SQL runs. An empty list
    // yields `IN ()`, which SQLite accepts and which matches no rows.
    final int _inputSize = moods.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND dateInMillis BETWEEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ORDER BY dateInMillis");
    final String _sql = _stringBuilder.toString();
    // Two fixed arguments plus one per mood: two moods give 4 arguments in total.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Moods take positions 1 to n in list order. A null entry binds NULL and so matches no row.
    for (String _item : moods) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The range arguments follow the moods. With two moods, startDate goes to position 3 and
    // endDate to 4. BETWEEN includes both ends: with 1000 and 2000, logs at exactly 1000 and 2000
    // are returned. A startDate greater than endDate returns nothing.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, endDate);
    // The pooled statement keeps these bindings for the LiveData's lifetime, so changing the
    // caller's moods list afterwards does not alter the query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MoodLog"}, false, new Callable<List<MoodLog>>() {
      @Override
      public List<MoodLog> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDateId = CursorUtil.getColumnIndexOrThrow(_cursor, "dateId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "dateInMillis");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
          final int _cursorIndexOfMoodDx = CursorUtil.getColumnIndexOrThrow(_cursor, "moodDx");
          final List<MoodLog> _result = new ArrayList<MoodLog>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MoodLog _item;
            _item = new MoodLog();
            if (_cursor.isNull(_cursorIndexOfDateId)) {
              _item.dateId = null;
            } else {
              _item.dateId = _cursor.getString(_cursorIndexOfDateId);
            }
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _item.date = null;
            } else {
              _item.date = _cursor.getString(_cursorIndexOfDate);
            }
            _item.dateInMillis = _cursor.getLong(_cursorIndexOfDateInMillis);
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _item.time = null;
            } else {
              _item.time = _cursor.getString(_cursorIndexOfTime);
            }
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _item.comment = null;
            } else {
              _item.comment = _cursor.getString(_cursorIndexOfComment);
            }
            if (_cursor.isNull(_cursorIndexOfMood)) {
              _item.mood = null;
            } else {
              _item.mood = _cursor.getString(_cursorIndexOfMood);
            }
            _item.moodDx = _cursor.getInt(_cursorIndexOfMoodDx);
            _result.add(_item);
          }
          // The list is in ascending dateInMillis as the SQL orders it; logs that share a time
          // have no set order among themselves.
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
  public LiveData<Mood> getMood(final String mood) {
    // Looks a Mood up by its mood text, not by id.
    final String _sql = "SELECT * from Mood WHERE mood = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL. Because `mood = NULL` never matches, the LiveData then emits null.
    if (mood == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mood);
    }
    // The Callable returns a single Mood rather than a list, so a missing row has to be expressed
    // as null.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Mood"}, false, new Callable<Mood>() {
      @Override
      public Mood call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
          final int _cursorIndexOfStartLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "startLabel");
          final int _cursorIndexOfEndLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "endLabel");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final Mood _result;
          // Only the first row is mapped. If several Mood rows share this name, one of them is
          // used with no defined order and the rest are ignored.
          if(_cursor.moveToFirst()) {
            _result = new Mood();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _result.id = null;
            } else {
              _result.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfMood)) {
              _result.mood = null;
            } else {
              _result.mood = _cursor.getString(_cursorIndexOfMood);
            }
            if (_cursor.isNull(_cursorIndexOfStartLabel)) {
              _result.startLabel = null;
            } else {
              _result.startLabel = _cursor.getString(_cursorIndexOfStartLabel);
            }
            if (_cursor.isNull(_cursorIndexOfEndLabel)) {
              _result.endLabel = null;
            } else {
              _result.endLabel = _cursor.getString(_cursorIndexOfEndLabel);
            }
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _result.language = null;
            } else {
              _result.language = _cursor.getString(_cursorIndexOfLanguage);
            }
          } else {
            // No matching row, so the emitted value is null and observers must handle that case.
            _result = null;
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
  public LiveData<List<MoodLog>> getMoodLogForDay(final String dateDaylight, final long startTime, final long endTime) {
    // OR joins the two filters. A log is returned if its date text equals dateDaylight or if its
    // time lies in the inclusive range. A row that meets both conditions still appears only once.
    final String _sql = "SELECT * from MoodLog WHERE date = ? OR dateInMillis BETWEEN ? AND ? ORDER BY dateInMillis";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // With a null dateDaylight the first condition is never true, and only the time range selects
    // rows.
    if (dateDaylight == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateDaylight);
    }
    // Positions follow the ? marks in the SQL: dateDaylight is 1, startTime is 2 and endTime is 3.
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endTime);
    return __db.getInvalidationTracker().createLiveData(new String[]{"MoodLog"}, false, new Callable<List<MoodLog>>() {
      @Override
      public List<MoodLog> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDateId = CursorUtil.getColumnIndexOrThrow(_cursor, "dateId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "dateInMillis");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
          final int _cursorIndexOfMoodDx = CursorUtil.getColumnIndexOrThrow(_cursor, "moodDx");
          final List<MoodLog> _result = new ArrayList<MoodLog>(_cursor.getCount());
          // Each row becomes a fresh MoodLog. String columns that hold NULL stay null, and the
          // numeric columns are read as primitives.
          while(_cursor.moveToNext()) {
            final MoodLog _item;
            _item = new MoodLog();
            if (_cursor.isNull(_cursorIndexOfDateId)) {
              _item.dateId = null;
            } else {
              _item.dateId = _cursor.getString(_cursorIndexOfDateId);
            }
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _item.date = null;
            } else {
              _item.date = _cursor.getString(_cursorIndexOfDate);
            }
            _item.dateInMillis = _cursor.getLong(_cursorIndexOfDateInMillis);
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _item.time = null;
            } else {
              _item.time = _cursor.getString(_cursorIndexOfTime);
            }
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _item.comment = null;
            } else {
              _item.comment = _cursor.getString(_cursorIndexOfComment);
            }
            if (_cursor.isNull(_cursorIndexOfMood)) {
              _item.mood = null;
            } else {
              _item.mood = _cursor.getString(_cursorIndexOfMood);
            }
            _item.moodDx = _cursor.getInt(_cursorIndexOfMoodDx);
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
  public LiveData<List<MoodLog>> getMoodLogForTimes(final long startDate, final long endDate) {
    // Inclusive on both ends, so a log stamped exactly at endDate is included. A startDate above
    // endDate gives an empty list.
    final String _sql = "SELECT * from MoodLog WHERE dateInMillis BETWEEN ? AND ? ORDER BY dateInMillis";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    // Re-queried when MoodLog changes; changes to comments and moods do not trigger it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MoodLog"}, false, new Callable<List<MoodLog>>() {
      @Override
      public List<MoodLog> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDateId = CursorUtil.getColumnIndexOrThrow(_cursor, "dateId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "dateInMillis");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
          final int _cursorIndexOfMoodDx = CursorUtil.getColumnIndexOrThrow(_cursor, "moodDx");
          // Capacity hint only; the loop adds one MoodLog per cursor row, in ascending time order.
          final List<MoodLog> _result = new ArrayList<MoodLog>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MoodLog _item;
            _item = new MoodLog();
            if (_cursor.isNull(_cursorIndexOfDateId)) {
              _item.dateId = null;
            } else {
              _item.dateId = _cursor.getString(_cursorIndexOfDateId);
            }
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _item.date = null;
            } else {
              _item.date = _cursor.getString(_cursorIndexOfDate);
            }
            _item.dateInMillis = _cursor.getLong(_cursorIndexOfDateInMillis);
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _item.time = null;
            } else {
              _item.time = _cursor.getString(_cursorIndexOfTime);
            }
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _item.comment = null;
            } else {
              _item.comment = _cursor.getString(_cursorIndexOfComment);
            }
            if (_cursor.isNull(_cursorIndexOfMood)) {
              _item.mood = null;
            } else {
              _item.mood = _cursor.getString(_cursorIndexOfMood);
            }
            _item.moodDx = _cursor.getInt(_cursorIndexOfMoodDx);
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
  public LiveData<List<MoodLog>> getMoodLogForTimesIfRated(final long startDate, final long endDate) {
    // Same range as getMoodLogForTimes with an extra test on moodDx. Because the test is > 0,
    // negative values are excluded as well as 0.
    final String _sql = "SELECT * from MoodLog WHERE moodDx > 0 AND dateInMillis BETWEEN ? AND ? ORDER BY dateInMillis";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    return __db.getInvalidationTracker().createLiveData(new String[]{"MoodLog"}, false, new Callable<List<MoodLog>>() {
      @Override
      public List<MoodLog> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDateId = CursorUtil.getColumnIndexOrThrow(_cursor, "dateId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "dateInMillis");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
          final int _cursorIndexOfMoodDx = CursorUtil.getColumnIndexOrThrow(_cursor, "moodDx");
          final List<MoodLog> _result = new ArrayList<MoodLog>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MoodLog _item;
            _item = new MoodLog();
            if (_cursor.isNull(_cursorIndexOfDateId)) {
              _item.dateId = null;
            } else {
              _item.dateId = _cursor.getString(_cursorIndexOfDateId);
            }
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _item.date = null;
            } else {
              _item.date = _cursor.getString(_cursorIndexOfDate);
            }
            _item.dateInMillis = _cursor.getLong(_cursorIndexOfDateInMillis);
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _item.time = null;
            } else {
              _item.time = _cursor.getString(_cursorIndexOfTime);
            }
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _item.comment = null;
            } else {
              _item.comment = _cursor.getString(_cursorIndexOfComment);
            }
            if (_cursor.isNull(_cursorIndexOfMood)) {
              _item.mood = null;
            } else {
              _item.mood = _cursor.getString(_cursorIndexOfMood);
            }
            _item.moodDx = _cursor.getInt(_cursorIndexOfMoodDx);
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
  public List<MoodLog> getAllMoodLogs() {
    // Reads every MoodLog row in no set order, with no LiveData. The query runs once, immediately,
    // on the calling thread.
    final String _sql = "SELECT * from MoodLog";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking read, so it is refused inside a suspending transaction. Room also checks the thread
    // before querying, so this must run off the main thread unless the database allows main-thread
    // queries.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDateId = CursorUtil.getColumnIndexOrThrow(_cursor, "dateId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "dateInMillis");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
      final int _cursorIndexOfMoodDx = CursorUtil.getColumnIndexOrThrow(_cursor, "moodDx");
      // The whole table is held in memory at once. An empty table returns an empty list.
      final List<MoodLog> _result = new ArrayList<MoodLog>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MoodLog _item;
        _item = new MoodLog();
        if (_cursor.isNull(_cursorIndexOfDateId)) {
          _item.dateId = null;
        } else {
          _item.dateId = _cursor.getString(_cursorIndexOfDateId);
        }
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _item.date = null;
        } else {
          _item.date = _cursor.getString(_cursorIndexOfDate);
        }
        _item.dateInMillis = _cursor.getLong(_cursorIndexOfDateInMillis);
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _item.time = null;
        } else {
          _item.time = _cursor.getString(_cursorIndexOfTime);
        }
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _item.comment = null;
        } else {
          _item.comment = _cursor.getString(_cursorIndexOfComment);
        }
        if (_cursor.isNull(_cursorIndexOfMood)) {
          _item.mood = null;
        } else {
          _item.mood = _cursor.getString(_cursorIndexOfMood);
        }
        _item.moodDx = _cursor.getInt(_cursorIndexOfMoodDx);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released right away here because nothing re-runs it, unlike the LiveData
      // readers, which release theirs in finalize.
      _statement.release();
    }
  }

  @Override
  public LiveData<MoodComment> getCommentForDate(final long dateInMillis) {
    // Exact-time lookup of one comment, using the same equality that deleteComment uses.
    final String _sql = "SELECT * from MoodComment WHERE dateInMillis = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dateInMillis);
    // Tracks MoodComment only, so inserting or deleting any comment re-runs this query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MoodComment"}, false, new Callable<MoodComment>() {
      @Override
      public MoodComment call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "dateInMillis");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final MoodComment _result;
          // If several comments share this time, only the first returned row is used. No row gives
          // a null value.
          if(_cursor.moveToFirst()) {
            _result = new MoodComment();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _result.id = null;
            } else {
              _result.id = _cursor.getString(_cursorIndexOfId);
            }
            // Primitive read; a NULL dateInMillis would map to 0.
            _result.dateInMillis = _cursor.getLong(_cursorIndexOfDateInMillis);
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _result.comment = null;
            } else {
              _result.comment = _cursor.getString(_cursorIndexOfComment);
            }
          } else {
            _result = null;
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
  public LiveData<List<MoodComment>> getAllCommentsForTime(final long startDate, final long endDate) {
    // Comments in the inclusive time range, oldest first. Only MoodComment is watched, so changes
    // to logs do not refresh it.
    final String _sql = "SELECT * from MoodComment WHERE dateInMillis BETWEEN ? AND ? ORDER BY dateInMillis";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    return __db.getInvalidationTracker().createLiveData(new String[]{"MoodComment"}, false, new Callable<List<MoodComment>>() {
      @Override
      public List<MoodComment> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "dateInMillis");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final List<MoodComment> _result = new ArrayList<MoodComment>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MoodComment _item;
            _item = new MoodComment();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            _item.dateInMillis = _cursor.getLong(_cursorIndexOfDateInMillis);
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _item.comment = null;
            } else {
              _item.comment = _cursor.getString(_cursorIndexOfComment);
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
  public LiveData<List<MoodLog>> getMoodLogsForMoodActions(final List<String> moods, final List<Long> dates) {
    // Both IN lists have a length the caller chooses, so the SQL is built on each call. For moods
    // [a, b] and dates [t1, t2, t3] the result is `mood IN (?,?) AND dateInMillis IN (?,?,?) ORDER
    // BY dateInMillis`.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from MoodLog WHERE mood IN (");
    final int _inputSize = moods.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND dateInMillis IN (");
    // dates must also be non-null. An empty list gives `IN ()` and therefore an empty result.
    final int _inputSize_1 = dates.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") ORDER BY dateInMillis");
    final String _sql = _stringBuilder.toString();
    // There are no fixed arguments, so the count is just the two list sizes: 2 + 3 = 5 in the
    // example.
    final int _argCount = 0 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : moods) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Dates start right after the moods, at positions 3, 4 and 5 when there are two moods.
    _argIndex = 1 + _inputSize;
    for (Long _item : dates) {
      // A null date binds NULL, which never equals a stored time, so that entry matches nothing.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The result changes only when MoodLog changes. A row appears once even if its time is listed
    // twice in dates.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MoodLog"}, false, new Callable<List<MoodLog>>() {
      @Override
      public List<MoodLog> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDateId = CursorUtil.getColumnIndexOrThrow(_cursor, "dateId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "dateInMillis");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
          final int _cursorIndexOfMoodDx = CursorUtil.getColumnIndexOrThrow(_cursor, "moodDx");
          final List<MoodLog> _result = new ArrayList<MoodLog>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MoodLog _item;
            _item = new MoodLog();
            if (_cursor.isNull(_cursorIndexOfDateId)) {
              _item.dateId = null;
            } else {
              _item.dateId = _cursor.getString(_cursorIndexOfDateId);
            }
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _item.date = null;
            } else {
              _item.date = _cursor.getString(_cursorIndexOfDate);
            }
            _item.dateInMillis = _cursor.getLong(_cursorIndexOfDateInMillis);
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _item.time = null;
            } else {
              _item.time = _cursor.getString(_cursorIndexOfTime);
            }
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _item.comment = null;
            } else {
              _item.comment = _cursor.getString(_cursorIndexOfComment);
            }
            if (_cursor.isNull(_cursorIndexOfMood)) {
              _item.mood = null;
            } else {
              _item.mood = _cursor.getString(_cursorIndexOfMood);
            }
            _item.moodDx = _cursor.getInt(_cursorIndexOfMoodDx);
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
  public LiveData<List<MoodLog>> getMoodLogsForOldMood(final String oldMood) {
    // All logs for one mood name, in no set order. This uses the same filter as deleteAllMoodLogs,
    // so it reads exactly the rows that call would remove.
    final String _sql = "SELECT * from MoodLog WHERE mood = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null oldMood binds NULL and yields an empty list.
    if (oldMood == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, oldMood);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"MoodLog"}, false, new Callable<List<MoodLog>>() {
      @Override
      public List<MoodLog> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDateId = CursorUtil.getColumnIndexOrThrow(_cursor, "dateId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDateInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "dateInMillis");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
          final int _cursorIndexOfMoodDx = CursorUtil.getColumnIndexOrThrow(_cursor, "moodDx");
          final List<MoodLog> _result = new ArrayList<MoodLog>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MoodLog _item;
            _item = new MoodLog();
            if (_cursor.isNull(_cursorIndexOfDateId)) {
              _item.dateId = null;
            } else {
              _item.dateId = _cursor.getString(_cursorIndexOfDateId);
            }
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _item.date = null;
            } else {
              _item.date = _cursor.getString(_cursorIndexOfDate);
            }
            _item.dateInMillis = _cursor.getLong(_cursorIndexOfDateInMillis);
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _item.time = null;
            } else {
              _item.time = _cursor.getString(_cursorIndexOfTime);
            }
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _item.comment = null;
            } else {
              _item.comment = _cursor.getString(_cursorIndexOfComment);
            }
            if (_cursor.isNull(_cursorIndexOfMood)) {
              _item.mood = null;
            } else {
              _item.mood = _cursor.getString(_cursorIndexOfMood);
            }
            _item.moodDx = _cursor.getInt(_cursorIndexOfMoodDx);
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

  // Empty, because every column maps to a String, long or int field without a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Implements the DiaryDao interface on top of a RoomDatabase. The three write methods each wrap an
 * insertion or deletion adapter in a transaction. The four read methods bind their arguments into
 * a pooled RoomSQLiteQuery and copy cursor rows onto CBTDiaryEntry fields. The INSERT column list,
 * the bind indexes and the column names read back in three row-mapping blocks all follow one field
 * set, so adding a field to CBTDiaryEntry means editing all of them together. Three reads return
 * LiveData whose Callable the invalidation tracker runs later, while getDiaryEntry queries at once
 * on the calling thread.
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

import com.lanmenix.depression.data.model.CBTDiaryEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * CBTDiaryEntry rows (table CBTDiaryEntry). Writes run in their own transaction; LiveData reads
 * re-query when the table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DiaryDao_Impl implements DiaryDao {
  // Database every statement runs against. It also supplies transaction control and the
  // invalidation tracker that drives the LiveData reads.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by insert and insertAll. It takes its SQL from
  // createQuery and fills the placeholders through bind for each entity it writes.
  private final EntityInsertionAdapter<CBTDiaryEntry> __insertionAdapterOfCBTDiaryEntry;

  // Deletion adapter keyed on the id column alone, so an entry passed to delete only needs its id
  // set to match a row.
  private final EntityDeletionOrUpdateAdapter<CBTDiaryEntry> __deletionAdapterOfCBTDiaryEntry;

  // Both adapters are built here from the same database, so they must exist before any write
  // method is called. They are final, so they never change afterwards.
  public DiaryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCBTDiaryEntry = new EntityInsertionAdapter<CBTDiaryEntry>(__db) {
      @Override
      public String createQuery() {
        // The position of a column in this list is the placeholder index bind must use: id is 1,
        // date is 2 and flagDiary is 28. With OR REPLACE, a row that clashes on a unique or
        // primary key is deleted and this one is inserted in its place. That is how re-inserting
        // an edited entry overwrites the stored one.
        return "INSERT OR REPLACE INTO `CBTDiaryEntry` (`id`,`date`,`title`,`event`,`emotionList`,`sudsStart`,`sudsStartPosition`,`thoughts`,`irrationalBeliefIntensity`,`problemType`,`belief1`,`beliefId1`,`belief2`,`beliefId2`,`belief3`,`beliefId3`,`belief4`,`beliefId4`,`belief5`,`beliefId5`,`belief6`,`beliefId6`,`challenge`,`rationalBeliefIntensity`,`comments`,`sudsEnd`,`sudsEndPosition`,`flagDiary`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CBTDiaryEntry value) {
        // Each String field is null-checked first because the Android statement bind for strings
        // rejects a null value. A null field must therefore go through bindNull to be stored as
        // SQL NULL.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        // date is a primitive long and can never be null, so it is bound directly. An entry whose
        // date was never set is stored as 0.
        stmt.bindLong(2, value.date);
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        if (value.event == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.event);
        }
        if (value.emotionList == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.emotionList);
        }
        if (value.sudsStart == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.sudsStart);
        }
        // sudsStartPosition is a primitive int widened to long for binding. Reading it back with
        // getInt narrows it again.
        stmt.bindLong(7, value.sudsStartPosition);
        if (value.thoughts == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.thoughts);
        }
        if (value.irrationalBeliefIntensity == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.irrationalBeliefIntensity);
        }
        if (value.problemType == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.problemType);
        }
        // The six belief/beliefId pairs fill placeholders 11 to 22 in alternation. Belief n lands
        // at 9 + 2n and beliefId n at 10 + 2n, so belief3 binds at 15 and beliefId3 at 16.
        if (value.belief1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.belief1);
        }
        if (value.beliefId1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.beliefId1);
        }
        if (value.belief2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.belief2);
        }
        if (value.beliefId2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.beliefId2);
        }
        if (value.belief3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.belief3);
        }
        if (value.beliefId3 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.beliefId3);
        }
        if (value.belief4 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.belief4);
        }
        if (value.beliefId4 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.beliefId4);
        }
        if (value.belief5 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.belief5);
        }
        if (value.beliefId5 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.beliefId5);
        }
        if (value.belief6 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.belief6);
        }
        if (value.beliefId6 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.beliefId6);
        }
        if (value.challenge == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.challenge);
        }
        if (value.rationalBeliefIntensity == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.rationalBeliefIntensity);
        }
        if (value.comments == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.comments);
        }
        if (value.sudsEnd == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.sudsEnd);
        }
        // The last two primitive ints close the list at indexes 27 and 28. The highest index bound
        // must equal the 28 placeholders in the INSERT text.
        stmt.bindLong(27, value.sudsEndPosition);
        stmt.bindLong(28, value.flagDiary);
      }
    };
    // Deletion adapter that binds only the id of the entry it is given. Every other field of that
    // entry is ignored.
    this.__deletionAdapterOfCBTDiaryEntry = new EntityDeletionOrUpdateAdapter<CBTDiaryEntry>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone. If no row has that id the statement changes nothing and no error is
        // raised.
        return "DELETE FROM `CBTDiaryEntry` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CBTDiaryEntry value) {
        // A null id binds SQL NULL, and `id = NULL` is never true in SQL. Deleting an entry with a
        // null id therefore removes no row.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
  }

  // Writes every entry in the list inside one transaction. If an entry fails part-way, the earlier
  // rows of this call are rolled back with it.
  @Override
  public void insertAll(final List<CBTDiaryEntry> list) {
    // Room throws here rather than run this blocking write from inside a suspending transaction on
    // the same thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes its statement once per element. An empty list writes
      // nothing, and the empty transaction still commits.
      __insertionAdapterOfCBTDiaryEntry.insert(list);
      // Reached only if every insert succeeded. If any insert throws, this is skipped and
      // endTransaction rolls the work back, for example dropping the first two entries when the
      // third fails in the outermost transaction.
      __db.setTransactionSuccessful();
    } finally {
      // In finally so that the transaction is always closed, whether it commits or rolls back.
      // Leaving it open would block later writes on this connection.
      __db.endTransaction();
    }
  }

  // Single-entry form of insertAll, using the same statement and REPLACE behaviour. It is wrapped
  // in a transaction so a failure leaves nothing half-written.
  @Override
  public void insert(final CBTDiaryEntry entry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCBTDiaryEntry.insert(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose id equals entry.id. The entry object itself is not changed.
  @Override
  public void delete(final CBTDiaryEntry entry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle executes the DELETE for this entry and returns the affected-row count, which is not
      // used here. So the caller cannot tell whether a row was actually removed.
      __deletionAdapterOfCBTDiaryEntry.handle(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The id is bound once, when this method is called. Every later re-query of the returned
  // LiveData reuses this statement, so it always watches the same id.
  @Override
  public LiveData<CBTDiaryEntry> loadDiaryEntry(final String diaryId) {
    final String _sql = "SELECT * from CBTDiaryEntry WHERE id = ?";
    // Takes a query object from Room's pool, sized for one argument. It stays held for as long as
    // the LiveData's Callable lives.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (diaryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, diaryId);
    }
    // Watches only the CBTDiaryEntry table, with the false flag meaning the query is not wrapped
    // in a transaction. Room runs the Callable off the main thread while the LiveData has active
    // observers, and again after each change to that table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CBTDiaryEntry"}, false, new Callable<CBTDiaryEntry>() {
      @Override
      public CBTDiaryEntry call() throws Exception {
        // Runs the bound query. The false and null arguments ask for no cursor copy and no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name rather than position, so their order in SELECT * does not
          // matter. A column missing from the table makes getColumnIndexOrThrow throw instead of
          // reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
          final int _cursorIndexOfEmotionList = CursorUtil.getColumnIndexOrThrow(_cursor, "emotionList");
          final int _cursorIndexOfSudsStart = CursorUtil.getColumnIndexOrThrow(_cursor, "sudsStart");
          final int _cursorIndexOfSudsStartPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "sudsStartPosition");
          final int _cursorIndexOfThoughts = CursorUtil.getColumnIndexOrThrow(_cursor, "thoughts");
          final int _cursorIndexOfIrrationalBeliefIntensity = CursorUtil.getColumnIndexOrThrow(_cursor, "irrationalBeliefIntensity");
          final int _cursorIndexOfProblemType = CursorUtil.getColumnIndexOrThrow(_cursor, "problemType");
          final int _cursorIndexOfBelief1 = CursorUtil.getColumnIndexOrThrow(_cursor, "belief1");
          final int _cursorIndexOfBeliefId1 = CursorUtil.getColumnIndexOrThrow(_cursor, "beliefId1");
          final int _cursorIndexOfBelief2 = CursorUtil.getColumnIndexOrThrow(_cursor, "belief2");
          final int _cursorIndexOfBeliefId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "beliefId2");
          final int _cursorIndexOfBelief3 = CursorUtil.getColumnIndexOrThrow(_cursor, "belief3");
          final int _cursorIndexOfBeliefId3 = CursorUtil.getColumnIndexOrThrow(_cursor, "beliefId3");
          final int _cursorIndexOfBelief4 = CursorUtil.getColumnIndexOrThrow(_cursor, "belief4");
          final int _cursorIndexOfBeliefId4 = CursorUtil.getColumnIndexOrThrow(_cursor, "beliefId4");
          final int _cursorIndexOfBelief5 = CursorUtil.getColumnIndexOrThrow(_cursor, "belief5");
          final int _cursorIndexOfBeliefId5 = CursorUtil.getColumnIndexOrThrow(_cursor, "beliefId5");
          final int _cursorIndexOfBelief6 = CursorUtil.getColumnIndexOrThrow(_cursor, "belief6");
          final int _cursorIndexOfBeliefId6 = CursorUtil.getColumnIndexOrThrow(_cursor, "beliefId6");
          final int _cursorIndexOfChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge");
          final int _cursorIndexOfRationalBeliefIntensity = CursorUtil.getColumnIndexOrThrow(_cursor, "rationalBeliefIntensity");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfSudsEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "sudsEnd");
          final int _cursorIndexOfSudsEndPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "sudsEndPosition");
          final int _cursorIndexOfFlagDiary = CursorUtil.getColumnIndexOrThrow(_cursor, "flagDiary");
          final CBTDiaryEntry _result;
          // Only the first row is mapped. Zero rows yield null, which the LiveData emits as its
          // value.
          if(_cursor.moveToFirst()) {
            _result = new CBTDiaryEntry();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _result.id = null;
            } else {
              _result.id = _cursor.getString(_cursorIndexOfId);
            }
            // date is read as a long with no null check, which matches the primitive field it was
            // written from.
            _result.date = _cursor.getLong(_cursorIndexOfDate);
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _result.title = null;
            } else {
              _result.title = _cursor.getString(_cursorIndexOfTitle);
            }
            if (_cursor.isNull(_cursorIndexOfEvent)) {
              _result.event = null;
            } else {
              _result.event = _cursor.getString(_cursorIndexOfEvent);
            }
            if (_cursor.isNull(_cursorIndexOfEmotionList)) {
              _result.emotionList = null;
            } else {
              _result.emotionList = _cursor.getString(_cursorIndexOfEmotionList);
            }
            if (_cursor.isNull(_cursorIndexOfSudsStart)) {
              _result.sudsStart = null;
            } else {
              _result.sudsStart = _cursor.getString(_cursorIndexOfSudsStart);
            }
            // Both SUDS position columns and flagDiary are read with getInt, mirroring the int
            // fields bound with bindLong.
            _result.sudsStartPosition = _cursor.getInt(_cursorIndexOfSudsStartPosition);
            if (_cursor.isNull(_cursorIndexOfThoughts)) {
              _result.thoughts = null;
            } else {
              _result.thoughts = _cursor.getString(_cursorIndexOfThoughts);
            }
            if (_cursor.isNull(_cursorIndexOfIrrationalBeliefIntensity)) {
              _result.irrationalBeliefIntensity = null;
            } else {
              _result.irrationalBeliefIntensity = _cursor.getString(_cursorIndexOfIrrationalBeliefIntensity);
            }
            if (_cursor.isNull(_cursorIndexOfProblemType)) {
              _result.problemType = null;
            } else {
              _result.problemType = _cursor.getString(_cursorIndexOfProblemType);
            }
            if (_cursor.isNull(_cursorIndexOfBelief1)) {
              _result.belief1 = null;
            } else {
              _result.belief1 = _cursor.getString(_cursorIndexOfBelief1);
            }
            if (_cursor.isNull(_cursorIndexOfBeliefId1)) {
              _result.beliefId1 = null;
            } else {
              _result.beliefId1 = _cursor.getString(_cursorIndexOfBeliefId1);
            }
            if (_cursor.isNull(_cursorIndexOfBelief2)) {
              _result.belief2 = null;
            } else {
              _result.belief2 = _cursor.getString(_cursorIndexOfBelief2);
            }
            if (_cursor.isNull(_cursorIndexOfBeliefId2)) {
              _result.beliefId2 = null;
            } else {
              _result.beliefId2 = _cursor.getString(_cursorIndexOfBeliefId2);
            }
            if (_cursor.isNull(_cursorIndexOfBelief3)) {
              _result.belief3 = null;
            } else {
              _result.belief3 = _cursor.getString(_cursorIndexOfBelief3);
            }
            if (_cursor.isNull(_cursorIndexOfBeliefId3)) {
              _result.beliefId3 = null;
            } else {
              _result.beliefId3 = _cursor.getString(_cursorIndexOfBeliefId3);
            }
            if (_cursor.isNull(_cursorIndexOfBelief4)) {
              _result.belief4 = null;
            } else {
              _result.belief4 = _cursor.getString(_cursorIndexOfBelief4);
            }
            if (_cursor.isNull(_cursorIndexOfBeliefId4)) {
              _result.beliefId4 = null;
            } else {
              _result.beliefId4 = _cursor.getString(_cursorIndexOfBeliefId4);
            }
            if (_cursor.isNull(_cursorIndexOfBelief5)) {
              _result.belief5 = null;
            } else {
              _result.belief5 = _cursor.getString(_cursorIndexOfBelief5);
            }
            if (_cursor.isNull(_cursorIndexOfBeliefId5)) {
              _result.beliefId5 = null;
            } else {
              _result.beliefId5 = _cursor.getString(_cursorIndexOfBeliefId5);
            }
            if (_cursor.isNull(_cursorIndexOfBelief6)) {
              _result.belief6 = null;
            } else {
              _result.belief6 = _cursor.getString(_cursorIndexOfBelief6);
            }
            if (_cursor.isNull(_cursorIndexOfBeliefId6)) {
              _result.beliefId6 = null;
            } else {
              _result.beliefId6 = _cursor.getString(_cursorIndexOfBeliefId6);
            }
            if (_cursor.isNull(_cursorIndexOfChallenge)) {
              _result.challenge = null;
            } else {
              _result.challenge = _cursor.getString(_cursorIndexOfChallenge);
            }
            if (_cursor.isNull(_cursorIndexOfRationalBeliefIntensity)) {
              _result.rationalBeliefIntensity = null;
            } else {
              _result.rationalBeliefIntensity = _cursor.getString(_cursorIndexOfRationalBeliefIntensity);
            }
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _result.comments = null;
            } else {
              _result.comments = _cursor.getString(_cursorIndexOfComments);
            }
            if (_cursor.isNull(_cursorIndexOfSudsEnd)) {
              _result.sudsEnd = null;
            } else {
              _result.sudsEnd = _cursor.getString(_cursorIndexOfSudsEnd);
            }
            _result.sudsEndPosition = _cursor.getInt(_cursorIndexOfSudsEndPosition);
            _result.flagDiary = _cursor.getInt(_cursorIndexOfFlagDiary);
          } else {
            // No matching row yields null, so observers must handle a null value until an entry
            // with this id is inserted.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every run, including one that throws. The statement is kept
          // open here because the next invalidation re-runs it.
          _cursor.close();
        }
      }

      // The pooled statement goes back to the pool only when this Callable is finalized. That
      // happens after the LiveData holding it is no longer reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // BETWEEN includes both bounds. With startDate 100 and endDate 200, dates 100 and 200 are
  // returned but 201 is not. If startDate is greater than endDate, the list is empty.
  @Override
  public LiveData<List<Long>> getAllEntryDates(final long startDate, final long endDate) {
    // The query has no ORDER BY, so the order of the returned dates is not fixed by this query.
    final String _sql = "SELECT date from CBTDiaryEntry WHERE date BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    // Both bounds are fixed at call time, like the id in loadDiaryEntry. A new range needs a new
    // call and a new LiveData.
    _statement.bindLong(_argIndex, endDate);
    return __db.getInvalidationTracker().createLiveData(new String[]{"CBTDiaryEntry"}, false, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is pre-sized to the row count, and a range with no entries returns an empty
          // list, not null.
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _item;
            // Column 0 is date, the only selected column. A NULL there becomes a null Long element
            // rather than being skipped, so the list length always equals the row count.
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

      // Releases the two-argument query back to the pool once this Callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits every entry, newest date first. Entries with equal dates come in an order this query
  // does not fix.
  @Override
  public LiveData<List<CBTDiaryEntry>> loadAllDiaryEntries() {
    final String _sql = "SELECT * from CBTDiaryEntry ORDER BY date DESC";
    // Acquired with zero arguments, since the SQL has no placeholders to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"CBTDiaryEntry"}, false, new Callable<List<CBTDiaryEntry>>() {
      @Override
      public List<CBTDiaryEntry> call() throws Exception {
        // Re-run in full after any change to the table, so each emission is a fresh list of new
        // objects and not an update of the previous one.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
          final int _cursorIndexOfEmotionList = CursorUtil.getColumnIndexOrThrow(_cursor, "emotionList");
          final int _cursorIndexOfSudsStart = CursorUtil.getColumnIndexOrThrow(_cursor, "sudsStart");
          final int _cursorIndexOfSudsStartPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "sudsStartPosition");
          final int _cursorIndexOfThoughts = CursorUtil.getColumnIndexOrThrow(_cursor, "thoughts");
          final int _cursorIndexOfIrrationalBeliefIntensity = CursorUtil.getColumnIndexOrThrow(_cursor, "irrationalBeliefIntensity");
          final int _cursorIndexOfProblemType = CursorUtil.getColumnIndexOrThrow(_cursor, "problemType");
          final int _cursorIndexOfBelief1 = CursorUtil.getColumnIndexOrThrow(_cursor, "belief1");
          final int _cursorIndexOfBeliefId1 = CursorUtil.getColumnIndexOrThrow(_cursor, "beliefId1");
          final int _cursorIndexOfBelief2 = CursorUtil.getColumnIndexOrThrow(_cursor, "belief2");
          final int _cursorIndexOfBeliefId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "beliefId2");
          final int _cursorIndexOfBelief3 = CursorUtil.getColumnIndexOrThrow(_cursor, "belief3");
          final int _cursorIndexOfBeliefId3 = CursorUtil.getColumnIndexOrThrow(_cursor, "beliefId3");
          final int _cursorIndexOfBelief4 = CursorUtil.getColumnIndexOrThrow(_cursor, "belief4");
          final int _cursorIndexOfBeliefId4 = CursorUtil.getColumnIndexOrThrow(_cursor, "beliefId4");
          final int _cursorIndexOfBelief5 = CursorUtil.getColumnIndexOrThrow(_cursor, "belief5");
          final int _cursorIndexOfBeliefId5 = CursorUtil.getColumnIndexOrThrow(_cursor, "beliefId5");
          final int _cursorIndexOfBelief6 = CursorUtil.getColumnIndexOrThrow(_cursor, "belief6");
          final int _cursorIndexOfBeliefId6 = CursorUtil.getColumnIndexOrThrow(_cursor, "beliefId6");
          final int _cursorIndexOfChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge");
          final int _cursorIndexOfRationalBeliefIntensity = CursorUtil.getColumnIndexOrThrow(_cursor, "rationalBeliefIntensity");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfSudsEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "sudsEnd");
          final int _cursorIndexOfSudsEndPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "sudsEndPosition");
          final int _cursorIndexOfFlagDiary = CursorUtil.getColumnIndexOrThrow(_cursor, "flagDiary");
          // An empty table yields an empty list, never null.
          final List<CBTDiaryEntry> _result = new ArrayList<CBTDiaryEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CBTDiaryEntry _item;
            // A new object is made for each row, so entries in the list share no state with each
            // other or with earlier emissions.
            _item = new CBTDiaryEntry();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            _item.date = _cursor.getLong(_cursorIndexOfDate);
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _item.title = null;
            } else {
              _item.title = _cursor.getString(_cursorIndexOfTitle);
            }
            if (_cursor.isNull(_cursorIndexOfEvent)) {
              _item.event = null;
            } else {
              _item.event = _cursor.getString(_cursorIndexOfEvent);
            }
            if (_cursor.isNull(_cursorIndexOfEmotionList)) {
              _item.emotionList = null;
            } else {
              _item.emotionList = _cursor.getString(_cursorIndexOfEmotionList);
            }
            if (_cursor.isNull(_cursorIndexOfSudsStart)) {
              _item.sudsStart = null;
            } else {
              _item.sudsStart = _cursor.getString(_cursorIndexOfSudsStart);
            }
            _item.sudsStartPosition = _cursor.getInt(_cursorIndexOfSudsStartPosition);
            if (_cursor.isNull(_cursorIndexOfThoughts)) {
              _item.thoughts = null;
            } else {
              _item.thoughts = _cursor.getString(_cursorIndexOfThoughts);
            }
            if (_cursor.isNull(_cursorIndexOfIrrationalBeliefIntensity)) {
              _item.irrationalBeliefIntensity = null;
            } else {
              _item.irrationalBeliefIntensity = _cursor.getString(_cursorIndexOfIrrationalBeliefIntensity);
            }
            if (_cursor.isNull(_cursorIndexOfProblemType)) {
              _item.problemType = null;
            } else {
              _item.problemType = _cursor.getString(_cursorIndexOfProblemType);
            }
            if (_cursor.isNull(_cursorIndexOfBelief1)) {
              _item.belief1 = null;
            } else {
              _item.belief1 = _cursor.getString(_cursorIndexOfBelief1);
            }
            if (_cursor.isNull(_cursorIndexOfBeliefId1)) {
              _item.beliefId1 = null;
            } else {
              _item.beliefId1 = _cursor.getString(_cursorIndexOfBeliefId1);
            }
            if (_cursor.isNull(_cursorIndexOfBelief2)) {
              _item.belief2 = null;
            } else {
              _item.belief2 = _cursor.getString(_cursorIndexOfBelief2);
            }
            if (_cursor.isNull(_cursorIndexOfBeliefId2)) {
              _item.beliefId2 = null;
            } else {
              _item.beliefId2 = _cursor.getString(_cursorIndexOfBeliefId2);
            }
            if (_cursor.isNull(_cursorIndexOfBelief3)) {
              _item.belief3 = null;
            } else {
              _item.belief3 = _cursor.getString(_cursorIndexOfBelief3);
            }
            if (_cursor.isNull(_cursorIndexOfBeliefId3)) {
              _item.beliefId3 = null;
            } else {
              _item.beliefId3 = _cursor.getString(_cursorIndexOfBeliefId3);
            }
            if (_cursor.isNull(_cursorIndexOfBelief4)) {
              _item.belief4 = null;
            } else {
              _item.belief4 = _cursor.getString(_cursorIndexOfBelief4);
            }
            if (_cursor.isNull(_cursorIndexOfBeliefId4)) {
              _item.beliefId4 = null;
            } else {
              _item.beliefId4 = _cursor.getString(_cursorIndexOfBeliefId4);
            }
            if (_cursor.isNull(_cursorIndexOfBelief5)) {
              _item.belief5 = null;
            } else {
              _item.belief5 = _cursor.getString(_cursorIndexOfBelief5);
            }
            if (_cursor.isNull(_cursorIndexOfBeliefId5)) {
              _item.beliefId5 = null;
            } else {
              _item.beliefId5 = _cursor.getString(_cursorIndexOfBeliefId5);
            }
            if (_cursor.isNull(_cursorIndexOfBelief6)) {
              _item.belief6 = null;
            } else {
              _item.belief6 = _cursor.getString(_cursorIndexOfBelief6);
            }
            if (_cursor.isNull(_cursorIndexOfBeliefId6)) {
              _item.beliefId6 = null;
            } else {
              _item.beliefId6 = _cursor.getString(_cursorIndexOfBeliefId6);
            }
            if (_cursor.isNull(_cursorIndexOfChallenge)) {
              _item.challenge = null;
            } else {
              _item.challenge = _cursor.getString(_cursorIndexOfChallenge);
            }
            if (_cursor.isNull(_cursorIndexOfRationalBeliefIntensity)) {
              _item.rationalBeliefIntensity = null;
            } else {
              _item.rationalBeliefIntensity = _cursor.getString(_cursorIndexOfRationalBeliefIntensity);
            }
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _item.comments = null;
            } else {
              _item.comments = _cursor.getString(_cursorIndexOfComments);
            }
            if (_cursor.isNull(_cursorIndexOfSudsEnd)) {
              _item.sudsEnd = null;
            } else {
              _item.sudsEnd = _cursor.getString(_cursorIndexOfSudsEnd);
            }
            // Both ints are read back with getInt and stored in the primitive fields, the same way
            // as in the single-entry read.
            _item.sudsEndPosition = _cursor.getInt(_cursorIndexOfSudsEndPosition);
            _item.flagDiary = _cursor.getInt(_cursorIndexOfFlagDiary);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same pooled-statement release as the other LiveData reads, tied to the lifetime of the
      // Callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking counterpart of loadDiaryEntry. It queries once on the calling thread and returns the
  // mapped row directly. Room's query path rejects the main thread unless the database was built
  // to allow main-thread queries.
  @Override
  public CBTDiaryEntry getDiaryEntry(final String diaryId) {
    final String _sql = "SELECT * from CBTDiaryEntry WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (diaryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, diaryId);
    }
    // Room throws here rather than run this blocking read from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same name-based column lookup as the LiveData reads. A table missing any of these 28
      // columns throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
      final int _cursorIndexOfEmotionList = CursorUtil.getColumnIndexOrThrow(_cursor, "emotionList");
      final int _cursorIndexOfSudsStart = CursorUtil.getColumnIndexOrThrow(_cursor, "sudsStart");
      final int _cursorIndexOfSudsStartPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "sudsStartPosition");
      final int _cursorIndexOfThoughts = CursorUtil.getColumnIndexOrThrow(_cursor, "thoughts");
      final int _cursorIndexOfIrrationalBeliefIntensity = CursorUtil.getColumnIndexOrThrow(_cursor, "irrationalBeliefIntensity");
      final int _cursorIndexOfProblemType = CursorUtil.getColumnIndexOrThrow(_cursor, "problemType");
      final int _cursorIndexOfBelief1 = CursorUtil.getColumnIndexOrThrow(_cursor, "belief1");
      final int _cursorIndexOfBeliefId1 = CursorUtil.getColumnIndexOrThrow(_cursor, "beliefId1");
      final int _cursorIndexOfBelief2 = CursorUtil.getColumnIndexOrThrow(_cursor, "belief2");
      final int _cursorIndexOfBeliefId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "beliefId2");
      final int _cursorIndexOfBelief3 = CursorUtil.getColumnIndexOrThrow(_cursor, "belief3");
      final int _cursorIndexOfBeliefId3 = CursorUtil.getColumnIndexOrThrow(_cursor, "beliefId3");
      final int _cursorIndexOfBelief4 = CursorUtil.getColumnIndexOrThrow(_cursor, "belief4");
      final int _cursorIndexOfBeliefId4 = CursorUtil.getColumnIndexOrThrow(_cursor, "beliefId4");
      final int _cursorIndexOfBelief5 = CursorUtil.getColumnIndexOrThrow(_cursor, "belief5");
      final int _cursorIndexOfBeliefId5 = CursorUtil.getColumnIndexOrThrow(_cursor, "beliefId5");
      final int _cursorIndexOfBelief6 = CursorUtil.getColumnIndexOrThrow(_cursor, "belief6");
      final int _cursorIndexOfBeliefId6 = CursorUtil.getColumnIndexOrThrow(_cursor, "beliefId6");
      final int _cursorIndexOfChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge");
      final int _cursorIndexOfRationalBeliefIntensity = CursorUtil.getColumnIndexOrThrow(_cursor, "rationalBeliefIntensity");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfSudsEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "sudsEnd");
      final int _cursorIndexOfSudsEndPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "sudsEndPosition");
      final int _cursorIndexOfFlagDiary = CursorUtil.getColumnIndexOrThrow(_cursor, "flagDiary");
      final CBTDiaryEntry _result;
      // Only the first matching row is used, and no match returns null as the DaoDiary contract
      // states.
      if(_cursor.moveToFirst()) {
        _result = new CBTDiaryEntry();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getString(_cursorIndexOfId);
        }
        _result.date = _cursor.getLong(_cursorIndexOfDate);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.title = null;
        } else {
          _result.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfEvent)) {
          _result.event = null;
        } else {
          _result.event = _cursor.getString(_cursorIndexOfEvent);
        }
        if (_cursor.isNull(_cursorIndexOfEmotionList)) {
          _result.emotionList = null;
        } else {
          _result.emotionList = _cursor.getString(_cursorIndexOfEmotionList);
        }
        if (_cursor.isNull(_cursorIndexOfSudsStart)) {
          _result.sudsStart = null;
        } else {
          _result.sudsStart = _cursor.getString(_cursorIndexOfSudsStart);
        }
        _result.sudsStartPosition = _cursor.getInt(_cursorIndexOfSudsStartPosition);
        if (_cursor.isNull(_cursorIndexOfThoughts)) {
          _result.thoughts = null;
        } else {
          _result.thoughts = _cursor.getString(_cursorIndexOfThoughts);
        }
        if (_cursor.isNull(_cursorIndexOfIrrationalBeliefIntensity)) {
          _result.irrationalBeliefIntensity = null;
        } else {
          _result.irrationalBeliefIntensity = _cursor.getString(_cursorIndexOfIrrationalBeliefIntensity);
        }
        if (_cursor.isNull(_cursorIndexOfProblemType)) {
          _result.problemType = null;
        } else {
          _result.problemType = _cursor.getString(_cursorIndexOfProblemType);
        }
        if (_cursor.isNull(_cursorIndexOfBelief1)) {
          _result.belief1 = null;
        } else {
          _result.belief1 = _cursor.getString(_cursorIndexOfBelief1);
        }
        if (_cursor.isNull(_cursorIndexOfBeliefId1)) {
          _result.beliefId1 = null;
        } else {
          _result.beliefId1 = _cursor.getString(_cursorIndexOfBeliefId1);
        }
        if (_cursor.isNull(_cursorIndexOfBelief2)) {
          _result.belief2 = null;
        } else {
          _result.belief2 = _cursor.getString(_cursorIndexOfBelief2);
        }
        if (_cursor.isNull(_cursorIndexOfBeliefId2)) {
          _result.beliefId2 = null;
        } else {
          _result.beliefId2 = _cursor.getString(_cursorIndexOfBeliefId2);
        }
        if (_cursor.isNull(_cursorIndexOfBelief3)) {
          _result.belief3 = null;
        } else {
          _result.belief3 = _cursor.getString(_cursorIndexOfBelief3);
        }
        if (_cursor.isNull(_cursorIndexOfBeliefId3)) {
          _result.beliefId3 = null;
        } else {
          _result.beliefId3 = _cursor.getString(_cursorIndexOfBeliefId3);
        }
        if (_cursor.isNull(_cursorIndexOfBelief4)) {
          _result.belief4 = null;
        } else {
          _result.belief4 = _cursor.getString(_cursorIndexOfBelief4);
        }
        if (_cursor.isNull(_cursorIndexOfBeliefId4)) {
          _result.beliefId4 = null;
        } else {
          _result.beliefId4 = _cursor.getString(_cursorIndexOfBeliefId4);
        }
        if (_cursor.isNull(_cursorIndexOfBelief5)) {
          _result.belief5 = null;
        } else {
          _result.belief5 = _cursor.getString(_cursorIndexOfBelief5);
        }
        if (_cursor.isNull(_cursorIndexOfBeliefId5)) {
          _result.beliefId5 = null;
        } else {
          _result.beliefId5 = _cursor.getString(_cursorIndexOfBeliefId5);
        }
        if (_cursor.isNull(_cursorIndexOfBelief6)) {
          _result.belief6 = null;
        } else {
          _result.belief6 = _cursor.getString(_cursorIndexOfBelief6);
        }
        if (_cursor.isNull(_cursorIndexOfBeliefId6)) {
          _result.beliefId6 = null;
        } else {
          _result.beliefId6 = _cursor.getString(_cursorIndexOfBeliefId6);
        }
        if (_cursor.isNull(_cursorIndexOfChallenge)) {
          _result.challenge = null;
        } else {
          _result.challenge = _cursor.getString(_cursorIndexOfChallenge);
        }
        if (_cursor.isNull(_cursorIndexOfRationalBeliefIntensity)) {
          _result.rationalBeliefIntensity = null;
        } else {
          _result.rationalBeliefIntensity = _cursor.getString(_cursorIndexOfRationalBeliefIntensity);
        }
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _result.comments = null;
        } else {
          _result.comments = _cursor.getString(_cursorIndexOfComments);
        }
        if (_cursor.isNull(_cursorIndexOfSudsEnd)) {
          _result.sudsEnd = null;
        } else {
          _result.sudsEnd = _cursor.getString(_cursorIndexOfSudsEnd);
        }
        _result.sudsEndPosition = _cursor.getInt(_cursorIndexOfSudsEndPosition);
        // flagDiary is read as a plain int, so a stored NULL cannot be told apart through this
        // field.
        _result.flagDiary = _cursor.getInt(_cursorIndexOfFlagDiary);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is used only once here, so it goes back to the pool as soon as the cursor is
      // closed. It does not wait for finalization as in the LiveData reads.
      _statement.release();
    }
  }

  // Returns an empty list: every mapped column is bound and read as a String, long or int, so no
  // type converter classes are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Reads and writes Challenge rows for the ChallengeDao queries. The constructor builds one insert
 * adapter and one delete adapter that every write reuses, and each write runs in its own
 * transaction. Every read binds its arguments once into a RoomSQLiteQuery, then returns a LiveData
 * that re-runs that bound query whenever the Challenge table changes. Each cursor row is mapped
 * into a new Challenge. The six reads differ only in their WHERE and ORDER BY clauses and share
 * the same row mapping, and new filter values need a new call.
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

import com.lanmenix.depression.data.model.Challenge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Challenge rows. Writes run in their own transaction; reads return LiveData that re-queries
 * when the Challenge table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChallengeDao_Impl implements ChallengeDao {
  // Database behind the adapters, the transactions and the invalidation tracker.
  private final RoomDatabase __db;

  // Prepared insert reused by both insert and insertAll.
  private final EntityInsertionAdapter<Challenge> __insertionAdapterOfChallenge;

  // Prepared delete reused by delete.
  private final EntityDeletionOrUpdateAdapter<Challenge> __deletionAdapterOfChallenge;

  public ChallengeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChallenge = new EntityInsertionAdapter<Challenge>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that clashes on a unique key replaces the stored one.
        // Re-inserting a Challenge with an existing key overwrites its text, belief and flags.
        return "INSERT OR REPLACE INTO `Challenge` (`id`,`challenge`,`belief`,`beliefId`,`problemType`,`custom`,`language`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Challenge value) {
        // Positions 1 to 7 follow the column list in the SQL. Reordering one without the other
        // would store values in the wrong columns.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.challenge == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.challenge);
        }
        if (value.belief == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.belief);
        }
        if (value.beliefId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.beliefId);
        }
        if (value.problemType == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.problemType);
        }
        final int _tmp;
        // Stored as 1 or 0. The custom = 1 filters of the delete queries depend on true being
        // written as exactly 1.
        _tmp = value.custom ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.language == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.language);
        }
      }
    };
    this.__deletionAdapterOfChallenge = new EntityDeletionOrUpdateAdapter<Challenge>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone. A Challenge with a null id binds NULL, and since id = NULL is never
        // true, nothing is deleted.
        return "DELETE FROM `Challenge` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Challenge value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
  }

  @Override
  public void insertAll(final List<Challenge> list) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list. A failure on any row skips
      // setTransactionSuccessful, so endTransaction rolls back every row of the list.
      __insertionAdapterOfChallenge.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike, committing only if the success flag was set.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Challenge challenge) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single row still gets its own transaction, so it commits or rolls back on its own.
      __insertionAdapterOfChallenge.insert(challenge);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Challenge challenge) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and runs the delete; the count of affected rows is discarded.
      __deletionAdapterOfChallenge.handle(challenge);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Challenge>> getAllForBelief(final String beliefId1, final String beliefId2, final String beliefId3, final String beliefId4, final String beliefId5, final String beliefId6, final String problemType, final String general) {
    // The six IN slots are fixed, so with fewer beliefs the unused slots can be null, because a
    // NULL in an IN list never matches. For example, ids a and b plus four nulls return only rows
    // with beliefId a or b. custom DESC puts rows stored as 1 before rows stored as 0, and rows
    // with equal custom have no defined order.
    final String _sql = "SELECT * from Challenge WHERE beliefId IN (?, ?, ?, ?, ?, ?) AND (problemType LIKE ? OR problemType LIKE ?) ORDER BY custom DESC";
    // Eight placeholders need eight argument slots; the count must equal the number of ? marks in
    // the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    // Bind positions are 1-based and follow the order of the ? marks.
    int _argIndex = 1;
    if (beliefId1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, beliefId1);
    }
    _argIndex = 2;
    if (beliefId2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, beliefId2);
    }
    _argIndex = 3;
    if (beliefId3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, beliefId3);
    }
    _argIndex = 4;
    if (beliefId4 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, beliefId4);
    }
    _argIndex = 5;
    if (beliefId5 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, beliefId5);
    }
    _argIndex = 6;
    if (beliefId6 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, beliefId6);
    }
    _argIndex = 7;
    // A null problemType makes its LIKE NULL, so only rows matching general can pass. With both
    // null, no row is returned.
    if (problemType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, problemType);
    }
    _argIndex = 8;
    if (general == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, general);
    }
    // Only the Challenge table is watched, so changes to other tables do not re-run this query.
    // The callable runs when the LiveData becomes active and again after each invalidation.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Challenge"}, false, new Callable<List<Challenge>>() {
      @Override
      public List<Challenge> call() throws Exception {
        // The outer bound statement is reused on each run, so every re-run uses the arguments
        // given in the original call.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are found by column name on each run. A missing column throws rather than
          // reading the wrong one.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge");
          final int _cursorIndexOfBelief = CursorUtil.getColumnIndexOrThrow(_cursor, "belief");
          final int _cursorIndexOfBeliefId = CursorUtil.getColumnIndexOrThrow(_cursor, "beliefId");
          final int _cursorIndexOfProblemType = CursorUtil.getColumnIndexOrThrow(_cursor, "problemType");
          final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          // Sized from the row count so filling the list does not resize it.
          final List<Challenge> _result = new ArrayList<Challenge>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Challenge _item;
            _item = new Challenge();
            // Each string column keeps SQL NULL as a Java null.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfChallenge)) {
              _item.challenge = null;
            } else {
              _item.challenge = _cursor.getString(_cursorIndexOfChallenge);
            }
            if (_cursor.isNull(_cursorIndexOfBelief)) {
              _item.belief = null;
            } else {
              _item.belief = _cursor.getString(_cursorIndexOfBelief);
            }
            if (_cursor.isNull(_cursorIndexOfBeliefId)) {
              _item.beliefId = null;
            } else {
              _item.beliefId = _cursor.getString(_cursorIndexOfBeliefId);
            }
            if (_cursor.isNull(_cursorIndexOfProblemType)) {
              _item.problemType = null;
            } else {
              _item.problemType = _cursor.getString(_cursorIndexOfProblemType);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCustom);
            // Any non-zero stored value reads as true.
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
          // Closes the cursor after each run; the statement itself stays live for later re-runs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the statement back to Room's pool once the callable is garbage collected, since
        // the LiveData may run it many times before then.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Challenge>> getAllForBeliefAlphabeticOrder(final String beliefId1, final String beliefId2, final String beliefId3, final String beliefId4, final String beliefId5, final String beliefId6, final String problemType, final String general) {
    // Same filter as getAllForBelief. NOCASE makes "apple" sort before "Banana", and rows with a
    // null challenge come first because SQLite sorts NULL lowest.
    final String _sql = "SELECT * from Challenge WHERE beliefId IN (?, ?, ?, ?, ?, ?) AND (problemType LIKE ? OR problemType LIKE ?) ORDER BY challenge COLLATE NOCASE ASC";
    // Same eight-slot layout as getAllForBelief, bound in the same order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    if (beliefId1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, beliefId1);
    }
    _argIndex = 2;
    if (beliefId2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, beliefId2);
    }
    _argIndex = 3;
    if (beliefId3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, beliefId3);
    }
    _argIndex = 4;
    if (beliefId4 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, beliefId4);
    }
    _argIndex = 5;
    if (beliefId5 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, beliefId5);
    }
    _argIndex = 6;
    if (beliefId6 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, beliefId6);
    }
    _argIndex = 7;
    if (problemType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, problemType);
    }
    // general fills the last slot and is matched by the second LIKE.
    _argIndex = 8;
    if (general == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, general);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"Challenge"}, false, new Callable<List<Challenge>>() {
      @Override
      public List<Challenge> call() throws Exception {
        // Each re-run reads through the same statement, so the sort is redone after every table
        // change.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge");
          final int _cursorIndexOfBelief = CursorUtil.getColumnIndexOrThrow(_cursor, "belief");
          final int _cursorIndexOfBeliefId = CursorUtil.getColumnIndexOrThrow(_cursor, "beliefId");
          final int _cursorIndexOfProblemType = CursorUtil.getColumnIndexOrThrow(_cursor, "problemType");
          final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final List<Challenge> _result = new ArrayList<Challenge>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Challenge _item;
            _item = new Challenge();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfChallenge)) {
              _item.challenge = null;
            } else {
              _item.challenge = _cursor.getString(_cursorIndexOfChallenge);
            }
            if (_cursor.isNull(_cursorIndexOfBelief)) {
              _item.belief = null;
            } else {
              _item.belief = _cursor.getString(_cursorIndexOfBelief);
            }
            if (_cursor.isNull(_cursorIndexOfBeliefId)) {
              _item.beliefId = null;
            } else {
              _item.beliefId = _cursor.getString(_cursorIndexOfBeliefId);
            }
            if (_cursor.isNull(_cursorIndexOfProblemType)) {
              _item.problemType = null;
            } else {
              _item.problemType = _cursor.getString(_cursorIndexOfProblemType);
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
  public LiveData<List<Challenge>> getAll(final String problemType) {
    // Filters on problemType alone, with no general fallback and no belief filter; custom rows
    // come before the rest.
    final String _sql = "SELECT * from Challenge WHERE problemType LIKE ? ORDER BY custom DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null problemType makes LIKE NULL for every row, so the LiveData emits an empty list.
    if (problemType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, problemType);
    }
    // Also refreshes after Challenge inserts and deletes made through this class, since they write
    // the watched table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Challenge"}, false, new Callable<List<Challenge>>() {
      @Override
      public List<Challenge> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge");
          final int _cursorIndexOfBelief = CursorUtil.getColumnIndexOrThrow(_cursor, "belief");
          final int _cursorIndexOfBeliefId = CursorUtil.getColumnIndexOrThrow(_cursor, "beliefId");
          final int _cursorIndexOfProblemType = CursorUtil.getColumnIndexOrThrow(_cursor, "problemType");
          final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final List<Challenge> _result = new ArrayList<Challenge>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Challenge _item;
            _item = new Challenge();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfChallenge)) {
              _item.challenge = null;
            } else {
              _item.challenge = _cursor.getString(_cursorIndexOfChallenge);
            }
            if (_cursor.isNull(_cursorIndexOfBelief)) {
              _item.belief = null;
            } else {
              _item.belief = _cursor.getString(_cursorIndexOfBelief);
            }
            if (_cursor.isNull(_cursorIndexOfBeliefId)) {
              _item.beliefId = null;
            } else {
              _item.beliefId = _cursor.getString(_cursorIndexOfBeliefId);
            }
            if (_cursor.isNull(_cursorIndexOfProblemType)) {
              _item.problemType = null;
            } else {
              _item.problemType = _cursor.getString(_cursorIndexOfProblemType);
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
  public LiveData<List<Challenge>> getAllChallengesAlphabeticOrder(final String problemType) {
    // Same filter as getAll, sorted case-insensitively by challenge text.
    final String _sql = "SELECT * from Challenge WHERE problemType LIKE ? ORDER BY challenge COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (problemType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, problemType);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"Challenge"}, false, new Callable<List<Challenge>>() {
      @Override
      public List<Challenge> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge");
          final int _cursorIndexOfBelief = CursorUtil.getColumnIndexOrThrow(_cursor, "belief");
          final int _cursorIndexOfBeliefId = CursorUtil.getColumnIndexOrThrow(_cursor, "beliefId");
          final int _cursorIndexOfProblemType = CursorUtil.getColumnIndexOrThrow(_cursor, "problemType");
          final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final List<Challenge> _result = new ArrayList<Challenge>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Challenge _item;
            _item = new Challenge();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfChallenge)) {
              _item.challenge = null;
            } else {
              _item.challenge = _cursor.getString(_cursorIndexOfChallenge);
            }
            if (_cursor.isNull(_cursorIndexOfBelief)) {
              _item.belief = null;
            } else {
              _item.belief = _cursor.getString(_cursorIndexOfBelief);
            }
            if (_cursor.isNull(_cursorIndexOfBeliefId)) {
              _item.beliefId = null;
            } else {
              _item.beliefId = _cursor.getString(_cursorIndexOfBeliefId);
            }
            if (_cursor.isNull(_cursorIndexOfProblemType)) {
              _item.problemType = null;
            } else {
              _item.problemType = _cursor.getString(_cursorIndexOfProblemType);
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
  public LiveData<List<Challenge>> getAllChallengesForDelete(final String beliefId, final String problemType) {
    // custom = 1 keeps only rows whose flag was stored as true. Both LIKE filters must match, so a
    // null beliefId or problemType yields no rows.
    final String _sql = "SELECT * from Challenge WHERE custom = 1 AND beliefId LIKE ? AND problemType LIKE ?";
    // Two placeholders: beliefId at 1 and problemType at 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (beliefId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, beliefId);
    }
    _argIndex = 2;
    if (problemType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, problemType);
    }
    // Watches the Challenge table, so a row removed through delete drops out of this list on the
    // next run.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Challenge"}, false, new Callable<List<Challenge>>() {
      @Override
      public List<Challenge> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge");
          final int _cursorIndexOfBelief = CursorUtil.getColumnIndexOrThrow(_cursor, "belief");
          final int _cursorIndexOfBeliefId = CursorUtil.getColumnIndexOrThrow(_cursor, "beliefId");
          final int _cursorIndexOfProblemType = CursorUtil.getColumnIndexOrThrow(_cursor, "problemType");
          final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final List<Challenge> _result = new ArrayList<Challenge>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Challenge _item;
            _item = new Challenge();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfChallenge)) {
              _item.challenge = null;
            } else {
              _item.challenge = _cursor.getString(_cursorIndexOfChallenge);
            }
            if (_cursor.isNull(_cursorIndexOfBelief)) {
              _item.belief = null;
            } else {
              _item.belief = _cursor.getString(_cursorIndexOfBelief);
            }
            if (_cursor.isNull(_cursorIndexOfBeliefId)) {
              _item.beliefId = null;
            } else {
              _item.beliefId = _cursor.getString(_cursorIndexOfBeliefId);
            }
            if (_cursor.isNull(_cursorIndexOfProblemType)) {
              _item.problemType = null;
            } else {
              _item.problemType = _cursor.getString(_cursorIndexOfProblemType);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCustom);
            // Every row here passed custom = 1, so custom always reads back as true.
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
  public LiveData<List<Challenge>> getAllForDeleteAlphabeticOrder(final String beliefId, final String problemType) {
    // Same rows as getAllChallengesForDelete, sorted by text ignoring case.
    final String _sql = "SELECT * from Challenge WHERE custom = 1 AND beliefId LIKE ? AND problemType LIKE ? ORDER BY challenge COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (beliefId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, beliefId);
    }
    // Order matters: swapping the two binds would filter beliefId by the problem type.
    _argIndex = 2;
    if (problemType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, problemType);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"Challenge"}, false, new Callable<List<Challenge>>() {
      @Override
      public List<Challenge> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge");
          final int _cursorIndexOfBelief = CursorUtil.getColumnIndexOrThrow(_cursor, "belief");
          final int _cursorIndexOfBeliefId = CursorUtil.getColumnIndexOrThrow(_cursor, "beliefId");
          final int _cursorIndexOfProblemType = CursorUtil.getColumnIndexOrThrow(_cursor, "problemType");
          final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final List<Challenge> _result = new ArrayList<Challenge>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Challenge _item;
            _item = new Challenge();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfChallenge)) {
              _item.challenge = null;
            } else {
              _item.challenge = _cursor.getString(_cursorIndexOfChallenge);
            }
            if (_cursor.isNull(_cursorIndexOfBelief)) {
              _item.belief = null;
            } else {
              _item.belief = _cursor.getString(_cursorIndexOfBelief);
            }
            if (_cursor.isNull(_cursorIndexOfBeliefId)) {
              _item.beliefId = null;
            } else {
              _item.beliefId = _cursor.getString(_cursorIndexOfBeliefId);
            }
            if (_cursor.isNull(_cursorIndexOfProblemType)) {
              _item.problemType = null;
            } else {
              _item.problemType = _cursor.getString(_cursorIndexOfProblemType);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCustom);
            // Rows reaching this point were selected with custom = 1, so the flag is always true.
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
        // Released when the callable is finalized, as in the other reads.
        _statement.release();
      }
    });
  }

  // No type converters are needed, since each Challenge field maps directly to a SQLite type.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Implements ResultDao on top of a RoomDatabase by writing Result rows and reading them back as
 * observable lists. The constructor builds one insertion adapter, and both insert methods reuse it
 * inside their own transaction. It holds an INSERT OR REPLACE statement and binds the 24 Result
 * fields to positional parameters in the column order of its SQL. getAllResultsForScales builds an
 * IN query with one placeholder per requested id and binds it once. It then hands a Callable to
 * the invalidation tracker, which reruns it whenever the Result table changes and maps each cursor
 * row into a new Result. Booleans are stored as 0/1 integers and read back as nonzero-is-true.
 */
package com.lanmenix.depression.quiz.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanmenix.depression.quiz.model.Result;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ResultDao_Impl implements ResultDao {
  // Database every statement here runs against; it also supplies the transactions and the
  // invalidation tracker behind the LiveData query.
  private final RoomDatabase __db;

  // Holds the compiled insert statement; insert and insertAll both go through it, so the SQL and
  // binding live in one place.
  private final EntityInsertionAdapter<Result> __insertionAdapterOfResult;

  public ResultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfResult = new EntityInsertionAdapter<Result>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that collides on a uniqueness constraint overwrite the stored row
        // instead of failing the insert. The column order fixes each parameter's index in bind:
        // for example score_low is the 7th column, so it is bound at index 7.
        return "INSERT OR REPLACE INTO `Result` (`id`,`scale_id`,`description`,`high_text`,`low_text`,`average_text`,`score_low`,`score_high`,`score`,`scale_name`,`trait_title`,`question_count`,`article_title_high`,`article_link_high`,`article_title_low`,`article_link_low`,`app_title`,`app_link`,`app_link_high`,`app_link_low`,`app_link_average`,`language`,`none_text`,`severe_text`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Result value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.scale_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.scale_id);
        }
        if (value.description == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.description);
        }
        if (value.high_text == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.high_text);
        }
        if (value.low_text == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.low_text);
        }
        if (value.average_text == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.average_text);
        }
        // The score fields and question_count are bound as numbers with no null branch, unlike the
        // String fields.
        stmt.bindLong(7, value.score_low);
        stmt.bindLong(8, value.score_high);
        stmt.bindLong(9, value.score);
        if (value.scale_name == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.scale_name);
        }
        if (value.trait_title == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.trait_title);
        }
        stmt.bindLong(12, value.question_count);
        if (value.article_title_high == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.article_title_high);
        }
        if (value.article_link_high == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.article_link_high);
        }
        if (value.article_title_low == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.article_title_low);
        }
        if (value.article_link_low == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.article_link_low);
        }
        if (value.app_title == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.app_title);
        }
        if (value.app_link == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.app_link);
        }
        // Booleans have no SQLite type, so each flag is stored as 1 for true and 0 for false. The
        // read side turns any nonzero value back into true.
        final int _tmp;
        _tmp = value.app_link_high ? 1 : 0;
        stmt.bindLong(19, _tmp);
        final int _tmp_1;
        _tmp_1 = value.app_link_low ? 1 : 0;
        stmt.bindLong(20, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.app_link_average ? 1 : 0;
        stmt.bindLong(21, _tmp_2);
        if (value.language == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.language);
        }
        if (value.none_text == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.none_text);
        }
        if (value.severe_text == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.severe_text);
        }
      }
    };
  }

  @Override
  public void insertAll(final List<Result> results) {
    // The database checks that it is not inside a suspending transaction before this blocking
    // write opens its own transaction.
    __db.assertNotSuspendingTransaction();
    // Wrapping the whole batch in one transaction makes it all-or-nothing. If any row's insert
    // throws, setTransactionSuccessful is skipped and endTransaction rolls back every row written
    // by this call. An empty list commits without writing anything.
    __db.beginTransaction();
    try {
      __insertionAdapterOfResult.insert(results);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path and commits only when the transaction was marked successful above, so
      // an exception leaves no partial write.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Result result) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfResult.insert(result);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Result>> getAllResultsForScales(final String[] scaleIDs) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from Result WHERE id IN (");
    final int _inputSize = scaleIDs.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final int _argCount = 0 + _inputSize;
    final String _sql = _stringBuilder.toString();
    // Takes a pooled query object sized for _argCount parameters; it is handed back to the pool
    // through release in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : scaleIDs) {
      // A null entry is bound as SQL NULL. Under IN, NULL never equals a stored id, so that entry
      // matches no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex = _argIndex + 1;
    }
    // The LiveData watches the Result table and reruns call() whenever the table is invalidated.
    // Each rerun reuses the same statement with the arguments bound above, so the set of ids is
    // fixed for the life of this LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Result"}, false, new Callable<List<Result>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<Result> call() throws Exception {
        // Each run opens a fresh cursor on the shared statement; the false and null arguments ask
        // for no cursor copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, so the order of the columns
          // SELECT * returns does not matter. A column that is absent from the cursor makes the
          // lookup throw rather than read a wrong value.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfScaleId = CursorUtil.getColumnIndexOrThrow(_cursor, "scale_id");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfHighText = CursorUtil.getColumnIndexOrThrow(_cursor, "high_text");
          final int _cursorIndexOfLowText = CursorUtil.getColumnIndexOrThrow(_cursor, "low_text");
          final int _cursorIndexOfAverageText = CursorUtil.getColumnIndexOrThrow(_cursor, "average_text");
          final int _cursorIndexOfScoreLow = CursorUtil.getColumnIndexOrThrow(_cursor, "score_low");
          final int _cursorIndexOfScoreHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "score_high");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfScaleName = CursorUtil.getColumnIndexOrThrow(_cursor, "scale_name");
          final int _cursorIndexOfTraitTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "trait_title");
          final int _cursorIndexOfQuestionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "question_count");
          final int _cursorIndexOfArticleTitleHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "article_title_high");
          final int _cursorIndexOfArticleLinkHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "article_link_high");
          final int _cursorIndexOfArticleTitleLow = CursorUtil.getColumnIndexOrThrow(_cursor, "article_title_low");
          final int _cursorIndexOfArticleLinkLow = CursorUtil.getColumnIndexOrThrow(_cursor, "article_link_low");
          final int _cursorIndexOfAppTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "app_title");
          final int _cursorIndexOfAppLink = CursorUtil.getColumnIndexOrThrow(_cursor, "app_link");
          final int _cursorIndexOfAppLinkHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "app_link_high");
          final int _cursorIndexOfAppLinkLow = CursorUtil.getColumnIndexOrThrow(_cursor, "app_link_low");
          final int _cursorIndexOfAppLinkAverage = CursorUtil.getColumnIndexOrThrow(_cursor, "app_link_average");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfNoneText = CursorUtil.getColumnIndexOrThrow(_cursor, "none_text");
          final int _cursorIndexOfSevereText = CursorUtil.getColumnIndexOrThrow(_cursor, "severe_text");
          // Sized to the cursor's row count so the list does not grow while rows are added.
          final List<Result> _result = new ArrayList<Result>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Result _item;
            _item = new Result();
            // Each String column is checked for NULL first so that a NULL cell sets the field to
            // null.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfScaleId)) {
              _item.scale_id = null;
            } else {
              _item.scale_id = _cursor.getString(_cursorIndexOfScaleId);
            }
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _item.description = null;
            } else {
              _item.description = _cursor.getString(_cursorIndexOfDescription);
            }
            if (_cursor.isNull(_cursorIndexOfHighText)) {
              _item.high_text = null;
            } else {
              _item.high_text = _cursor.getString(_cursorIndexOfHighText);
            }
            if (_cursor.isNull(_cursorIndexOfLowText)) {
              _item.low_text = null;
            } else {
              _item.low_text = _cursor.getString(_cursorIndexOfLowText);
            }
            if (_cursor.isNull(_cursorIndexOfAverageText)) {
              _item.average_text = null;
            } else {
              _item.average_text = _cursor.getString(_cursorIndexOfAverageText);
            }
            _item.score_low = _cursor.getInt(_cursorIndexOfScoreLow);
            _item.score_high = _cursor.getInt(_cursorIndexOfScoreHigh);
            _item.score = _cursor.getInt(_cursorIndexOfScore);
            if (_cursor.isNull(_cursorIndexOfScaleName)) {
              _item.scale_name = null;
            } else {
              _item.scale_name = _cursor.getString(_cursorIndexOfScaleName);
            }
            if (_cursor.isNull(_cursorIndexOfTraitTitle)) {
              _item.trait_title = null;
            } else {
              _item.trait_title = _cursor.getString(_cursorIndexOfTraitTitle);
            }
            _item.question_count = _cursor.getInt(_cursorIndexOfQuestionCount);
            if (_cursor.isNull(_cursorIndexOfArticleTitleHigh)) {
              _item.article_title_high = null;
            } else {
              _item.article_title_high = _cursor.getString(_cursorIndexOfArticleTitleHigh);
            }
            if (_cursor.isNull(_cursorIndexOfArticleLinkHigh)) {
              _item.article_link_high = null;
            } else {
              _item.article_link_high = _cursor.getString(_cursorIndexOfArticleLinkHigh);
            }
            if (_cursor.isNull(_cursorIndexOfArticleTitleLow)) {
              _item.article_title_low = null;
            } else {
              _item.article_title_low = _cursor.getString(_cursorIndexOfArticleTitleLow);
            }
            if (_cursor.isNull(_cursorIndexOfArticleLinkLow)) {
              _item.article_link_low = null;
            } else {
              _item.article_link_low = _cursor.getString(_cursorIndexOfArticleLinkLow);
            }
            if (_cursor.isNull(_cursorIndexOfAppTitle)) {
              _item.app_title = null;
            } else {
              _item.app_title = _cursor.getString(_cursorIndexOfAppTitle);
            }
            if (_cursor.isNull(_cursorIndexOfAppLink)) {
              _item.app_link = null;
            } else {
              _item.app_link = _cursor.getString(_cursorIndexOfAppLink);
            }
            // Decodes the 0/1 flag written in bind; any nonzero integer reads as true.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAppLinkHigh);
            _item.app_link_high = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAppLinkLow);
            _item.app_link_low = _tmp_1 != 0;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfAppLinkAverage);
            _item.app_link_average = _tmp_2 != 0;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _item.language = null;
            } else {
              _item.language = _cursor.getString(_cursorIndexOfLanguage);
            }
            if (_cursor.isNull(_cursorIndexOfNoneText)) {
              _item.none_text = null;
            } else {
              _item.none_text = _cursor.getString(_cursorIndexOfNoneText);
            }
            if (_cursor.isNull(_cursorIndexOfSevereText)) {
              _item.severe_text = null;
            } else {
              _item.severe_text = _cursor.getString(_cursorIndexOfSevereText);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor in finally releases it even if mapping a row throws. The statement
          // itself stays open for the next rerun.
          _cursor.close();
        }
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

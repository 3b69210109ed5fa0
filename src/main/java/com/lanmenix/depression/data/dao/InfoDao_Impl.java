/*
 * Room data access for three small tables: Article and DiaryExample ratings, and AudioStatus rows.
 * Each write goes through an insertion adapter built in the constructor. The adapter pairs an
 * INSERT OR REPLACE statement with a bind method that copies the entity's fields into its
 * parameters, and each write runs in its own transaction on the shared RoomDatabase. The two
 * rating reads return LiveData that Room's invalidation tracker re-queries whenever the watched
 * table changes. The two AudioStatus reads query once on the calling thread and return a boolean.
 */
package com.lanmenix.depression.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanmenix.depression.audios.download.AudioStatus;
import com.lanmenix.depression.info.article.Article;
import com.lanmenix.depression.info.diaryexamples.DiaryExample;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Ratings of articles and diary examples, and the download status of audios. Only id and
 * rating (and previouslyDownloaded) are stored; the other DiaryExample fields are not columns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InfoDao_Impl implements InfoDao {
  // The database that every adapter and query in this class runs against; all of them share its
  // connection and transactions.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Article> __insertionAdapterOfArticle;

  private final EntityInsertionAdapter<DiaryExample> __insertionAdapterOfDiaryExample;

  private final EntityInsertionAdapter<AudioStatus> __insertionAdapterOfAudioStatus;

  public InfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE makes a second insert with a conflicting key overwrite the stored row instead of
    // failing with a constraint error.
    this.__insertionAdapterOfArticle = new EntityInsertionAdapter<Article>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Article` (`id`,`rating`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Article value) {
        // Parameter indexes are 1-based and follow the column list of createQuery. A null id is
        // bound as SQL NULL because bindString is not given null.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        // Stored with bindDouble but read back in getArticleRatings with getFloat.
        stmt.bindDouble(2, value.rating);
      }
    };
    this.__insertionAdapterOfDiaryExample = new EntityInsertionAdapter<DiaryExample>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DiaryExample` (`id`,`rating`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiaryExample value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        stmt.bindDouble(2, value.rating);
      }
    };
    this.__insertionAdapterOfAudioStatus = new EntityInsertionAdapter<AudioStatus>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AudioStatus` (`id`,`previouslyDownloaded`,`rating`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AudioStatus value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0, and getAudioDownloadInfo
        // reads any non-zero value as true.
        _tmp = value.previouslyDownloaded ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindDouble(3, value.rating);
      }
    };
  }

  @Override
  public void insertArticleRating(final Article article) {
    // Room rejects this blocking call when it is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the write back, so no partial write is kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfArticle.insert(article);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertExample(final DiaryExample diaryExample) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDiaryExample.insert(diaryExample);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertDownloadStatus(final AudioStatus audioStatus) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAudioStatus.insert(audioStatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Article>> getArticleRatings() {
    final String _sql = "SELECT * from Article";
    // The statement is acquired once and reused each time the LiveData re-runs the query, so it is
    // released only in finalize below, not after each call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the Article table: every write to it, such as insertArticleRating, makes Room run
    // call again and post a fresh list. The false argument means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Article"}, false, new Callable<List<Article>>() {
      @Override
      public List<Article> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so SELECT * works whatever order the table's columns
          // have; a missing column throws instead of reading the wrong one.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          // Sized from the row count; an empty table yields an empty list, not null.
          final List<Article> _result = new ArrayList<Article>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Article _item;
            _item = new Article();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            _item.rating = _cursor.getFloat(_cursorIndexOfRating);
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
  public LiveData<List<DiaryExample>> getExampleRatings() {
    final String _sql = "SELECT * from DiaryExample";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same pattern as getArticleRatings, but it watches DiaryExample, so only writes to that table
    // refresh this list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"DiaryExample"}, false, new Callable<List<DiaryExample>>() {
      @Override
      public List<DiaryExample> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final List<DiaryExample> _result = new ArrayList<DiaryExample>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DiaryExample _item;
            _item = new DiaryExample();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            _item.rating = _cursor.getFloat(_cursorIndexOfRating);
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
  public boolean getAudioDownloadInfo(final String urlAsId) {
    // Selects only the flag, so the cursor has a single column and index 0 below is
    // previouslyDownloaded.
    final String _sql = "SELECT previouslyDownloaded from AudioStatus WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null id the query compares id = NULL, which SQL never treats as true, so the method
    // returns false.
    if (urlAsId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, urlAsId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // A missing row gives false, the same as a stored false; hasDownloadStatus tells the two
      // apart.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      // Released here, unlike in the LiveData queries, because this statement is used only once.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean hasDownloadStatus(final String urlAsId) {
    // EXISTS always yields exactly one row holding 1 or 0, so the else branch below only guards
    // against an empty cursor.
    final String _sql = "SELECT EXISTS(SELECT 1 from AudioStatus WHERE id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (urlAsId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, urlAsId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed: every column maps to a string, a number, or the boolean stored
  // as an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

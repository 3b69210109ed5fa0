package com.lanmenix.depression.suggestions;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * Suggestion rows: the healthy activities and their points.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SuggestionDao_Impl implements SuggestionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Suggestion> __insertionAdapterOfSuggestion;

  public SuggestionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSuggestion = new EntityInsertionAdapter<Suggestion>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Suggestion` (`id`,`suggestion`,`points`,`custom`,`language`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Suggestion value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.suggestion == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.suggestion);
        }
        stmt.bindLong(3, value.points);
        final int _tmp;
        _tmp = value.custom ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.language == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.language);
        }
      }
    };
  }

  @Override
  public void insertAll(final List<Suggestion> suggestions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSuggestion.insert(suggestions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

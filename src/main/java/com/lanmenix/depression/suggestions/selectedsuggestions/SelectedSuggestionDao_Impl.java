package com.lanmenix.depression.suggestions.selectedsuggestions;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * SelectedSuggestion rows: the activities done, linked to their diary entry by diaryId.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SelectedSuggestionDao_Impl implements SelectedSuggestionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SelectedSuggestion> __insertionAdapterOfSelectedSuggestion;

  public SelectedSuggestionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSelectedSuggestion = new EntityInsertionAdapter<SelectedSuggestion>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SelectedSuggestion` (`id`,`diaryId`,`suggestion`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SelectedSuggestion value) {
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
        if (value.suggestion == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.suggestion);
        }
      }
    };
  }

  @Override
  public void insertAll(final List<SelectedSuggestion> selectedSuggestions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSelectedSuggestion.insert(selectedSuggestions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

package com.lanmenix.depression.data.repository;

import com.lanmenix.depression.data.DiaryDatabase;
import com.lanmenix.depression.suggestions.SuggestionDao;
import com.lanmenix.depression.suggestions.selectedsuggestions.SelectedSuggestionDao;

/**
 * Healthy activities (Suggestion) and the activities done for a diary entry
 * (SelectedSuggestion).
 */
public class SuggestionRepository {
    private final SuggestionDao mSuggestionDao;
    private final SelectedSuggestionDao mSelectedSuggestionDao;
    private static SuggestionRepository sInstance;

    private SuggestionRepository(final DiaryDatabase database) {
        mSuggestionDao = database.getSuggestionDao();
        mSelectedSuggestionDao = database.getSelectedSuggestionDao();
    }

    public static SuggestionRepository getInstance(final DiaryDatabase database) {
        if (sInstance == null) {
            synchronized (SuggestionRepository.class) {
                if (sInstance == null) {
                    sInstance = new SuggestionRepository(database);
                }
            }
        }
        return sInstance;
    }
}

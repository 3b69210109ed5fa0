/*
 * Serves the activity list and the selected activities as LiveData driven by two inputs: the
 * alphabetic flag and the diary id. When an input changes, switchMap moves to a new repository
 * query. setAlphabetic and setDiaryId change what observers see. Writes and the diary entry load
 * pass straight to the SuggestionRepository taken from the application, which must be a
 * CBTAppLock.
 */
package com.lanmenix.depression.suggestions;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.lanmenix.depression.CBTAppLock;
import com.lanmenix.depression.data.model.CBTDiaryEntry;
import com.lanmenix.depression.data.repository.SuggestionRepository;
import com.lanmenix.depression.suggestions.selectedsuggestions.SelectedSuggestion;
import com.lanmenix.depression.suggestions.suggestionsinfo.SuggestionsInfoHolder;
import com.lanmenix.depression.utilities.Utilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The healthy activities, the activities done on the shown day's activity log entry, and the
 * information list built from the string arrays.
 */
public class SuggestionViewModel extends AndroidViewModel {
    /**
     * Preference key read once in the constructor for the starting sort order.
     */
    public static final String ALPHABETIC_PREF = "healthy_activities_alphabetic";

    private final SuggestionRepository mRepository;
    private final MutableLiveData<Boolean> mAlphabetic = new MutableLiveData<>();
    private final MutableLiveData<String> mDiaryId = new MutableLiveData<>();
    private final LiveData<List<Suggestion>> mSuggestions;
    private final LiveData<List<SelectedSuggestion>> mSelectedSuggestions;

    public SuggestionViewModel(@NonNull Application application) {
        super(application);
        // The cast throws ClassCastException if the application is not a CBTAppLock.
        mRepository = ((CBTAppLock) application).getSuggestionRepository();
        // Set before the switchMap is built, so mSuggestions has an input as soon as it is
        // observed.
        mAlphabetic.setValue(Utilities.getBooleanPrefs(ALPHABETIC_PREF, application));
        mSuggestions = Transformations.switchMap(mAlphabetic, alphabetic ->
                Transformations.map(mRepository.getAllSuggestions(), list -> {
                    // Sorting a copy leaves the list emitted by the repository untouched.
                    List<Suggestion> sorted = new ArrayList<>(list);
                    if (alphabetic) {
                        // String.valueOf turns a null text into "null" instead of throwing. Case
                        // is ignored, so "apple" sorts before "Banana".
                        Collections.sort(sorted, (a, b) -> String.valueOf(a.suggestion).compareToIgnoreCase(String.valueOf(b.suggestion)));
                    }
                    return sorted;
                }));
        // Until setDiaryId is called, mDiaryId has no value and this LiveData emits nothing.
        mSelectedSuggestions = Transformations.switchMap(mDiaryId, mRepository::getSelectedSuggestions);
    }

    /**
     * One holder per title; the five arrays are read at the same index.
     */
    public LiveData<List<SuggestionsInfoHolder>> getSuggestionInfoList(final String[] titles, final String[] definitions,
                                                                       final String[] descriptions, final String[] links,
                                                                       final String[] linkTitles) {
        List<SuggestionsInfoHolder> holders = new ArrayList<>();
        // The titles array sets the count. A shorter array gives "" at missing indexes: with 3
        // titles and 2 links, the third holder gets link "".
        for (int i = 0; i < titles.length; i++) {
            SuggestionsInfoHolder holder = new SuggestionsInfoHolder();
            holder.title = titles[i];
            holder.definition = i < definitions.length ? definitions[i] : "";
            holder.description = i < descriptions.length ? descriptions[i] : "";
            holder.link = i < links.length ? links[i] : "";
            holder.link_title = i < linkTitles.length ? linkTitles[i] : "";
            holders.add(holder);
        }
        // Built at once on each call, so every caller gets a new LiveData that already holds the
        // list.
        MutableLiveData<List<SuggestionsInfoHolder>> list = new MutableLiveData<>();
        list.setValue(holders);
        return list;
    }

    /**
     * All activities, in stored order or alphabetically as the preference says.
     */
    public LiveData<List<Suggestion>> getSuggestions() {
        return mSuggestions;
    }

    /**
     * The caller writes the preference; this re-sorts the list.
     */
    public void setAlphabetic(final boolean alphabetic) {
        // setValue must run on the main thread. It emits even when the flag is unchanged.
        mAlphabetic.setValue(alphabetic);
    }

    public void setDiaryId(final String diaryId) {
        // Called on the main thread. Changing the id moves the selected list to that entry.
        mDiaryId.setValue(diaryId);
    }

    /**
     * The activities done for the diary id last set.
     */
    public LiveData<List<SelectedSuggestion>> getSelectedSuggestions() {
        return mSelectedSuggestions;
    }

    public LiveData<CBTDiaryEntry> loadDiaryEntry(final String diaryId) {
        return mRepository.loadDiaryEntry(diaryId);
    }

    public void setSelectedSuggestion(final String diaryId, final long dateInMillis, final String title,
                                      final String suggestion, final boolean selected) {
        mRepository.setSelectedSuggestion(diaryId, dateInMillis, title, suggestion, selected);
    }

    public void addCustomSuggestion(final Suggestion suggestion) {
        mRepository.insertSuggestion(suggestion);
    }

    public void deleteCustomSuggestion(final Suggestion suggestion) {
        mRepository.deleteSuggestion(suggestion);
    }
}

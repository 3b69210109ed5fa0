/*
 * A thin layer over the app's DiaryEntryRepository for the emotion screens. Reads pass straight
 * through as LiveData, and selectEmotion builds the selected-emotion row itself before storing it.
 */
package com.lanmenix.depression.emotions;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.lanmenix.depression.CBTAppLock;
import com.lanmenix.depression.data.model.Emotion;
import com.lanmenix.depression.data.model.SelectedEmotion;
import com.lanmenix.depression.data.repository.DiaryEntryRepository;

import java.util.List;
import java.util.UUID;

/**
 * Emotions of a category and intensity, the emotions selected for a diary entry, and the custom
 * emotions.
 */
public class EmotionViewModel extends AndroidViewModel {
    /**
     * Preference key for the alphabetic-order switch of the custom emotion list.
     */
    public static final String EMOTIONS_ALPHABETIC = "emotions_alphabetic";
    private final DiaryEntryRepository mRepository;

    public EmotionViewModel(@NonNull Application application) {
        super(application);
        // The Application must be CBTAppLock, or this cast throws ClassCastException.
        mRepository = ((CBTAppLock) application).getDiaryEntryRepository();
    }

    public LiveData<List<Emotion>> getEmotionsInCategory(final String category, final String intensity) {
        return mRepository.getEmotionsInCategory(category, intensity);
    }

    public LiveData<List<SelectedEmotion>> getSelectedEmotions(final String diaryId) {
        return mRepository.getAllForDiaryId(diaryId);
    }

    public void selectEmotion(final String diaryId, final Emotion emotion) {
        final SelectedEmotion selectedEmotion = new SelectedEmotion();
        // Each selection gets a fresh random id, so two selections never share a key, even for the
        // same emotion text.
        selectedEmotion.id = UUID.randomUUID().toString();
        selectedEmotion.diaryId = diaryId;
        // Only the text is copied, not the emotion's id. Selected rows are matched back to
        // emotions by text.
        selectedEmotion.emotion = emotion.emotion;
        mRepository.updateSelectedEmotion(selectedEmotion);
    }

    public void deleteSelectedEmotion(final SelectedEmotion selectedEmotion) {
        mRepository.deleteSelectedEmotion(selectedEmotion);
    }

    public LiveData<List<Emotion>> getCustomEmotions(final String category, final String intensity,
                                                     final boolean alphabetic) {
        // true picks the alphabetic query and false the other listing query; both take the same
        // category and intensity.
        return alphabetic
                ? mRepository.getAllCustomEmotionsForDeleteAlphabeticOrder(category, intensity)
                : mRepository.getAllCustomEmotionsForDeleteView(category, intensity);
    }

    public void saveCustomEmotion(final Emotion emotion) {
        mRepository.insertEmotion(emotion);
    }

    public void deleteCustomEmotion(final Emotion emotion) {
        mRepository.deleteEmotion(emotion);
    }
}

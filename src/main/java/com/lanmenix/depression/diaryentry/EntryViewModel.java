package com.lanmenix.depression.diaryentry;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.lanmenix.depression.CBTAppLock;
import com.lanmenix.depression.data.dao.DiaryDao;
import com.lanmenix.depression.data.model.Belief;
import com.lanmenix.depression.data.model.CBTDiaryEntry;
import com.lanmenix.depression.data.model.SelectedEmotion;
import com.lanmenix.depression.data.repository.DiaryEntryRepository;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

/**
 * The view model of the diary pages (and of the belief list): it loads one entry by id, caches the
 * stored row, and writes the whole cached entry back on update(). The setters only change the
 * cache, and all of them do nothing until the first emission.
 * <p>
 * Room can deliver a row read before a later write after that write, so an emission is taken only
 * as a sign that the row changed: the row is read again, and update() writes at once (the
 * database allows main-thread queries), so the cache and the shown entry never go back to an
 * older row.
 */
public class EntryViewModel extends AndroidViewModel {
    public static final int MAX_BELIEFS = 6;

    private final DiaryEntryRepository mRepository;
    private DiaryDao mDiaryDao;
    private final MutableLiveData<CBTDiaryEntry> mShownEntry = new MutableLiveData<>();
    private String mDiaryId;
    private LiveData<CBTDiaryEntry> mActiveDiaryEntry;
    private LiveData<List<SelectedEmotion>> mSelectedEmotions;
    private CBTDiaryEntry mDiaryEntry;
    private List<SelectedEmotion> mEmotions;

    private final Observer<CBTDiaryEntry> mEntryObserver = entry -> {
        mDiaryEntry = entry == null ? null : mDiaryDao.getDiaryEntry(entry.id);
        syncEmotionList();
        mShownEntry.setValue(mDiaryEntry);
    };

    private final Observer<List<SelectedEmotion>> mEmotionsObserver = emotions -> {
        mEmotions = emotions;
        syncEmotionList();
    };

    public EntryViewModel(@NonNull Application application) {
        super(application);
        mRepository = ((CBTAppLock) application).getDiaryEntryRepository();
        mDiaryDao = ((CBTAppLock) application).getDatabase().getDiaryDao();
    }

    /**
     * Stores a blank entry dated now before returning it, so the screen that loads it by id gets
     * the row on its first emission.
     */
    public CBTDiaryEntry createDiaryEntry() {
        final CBTDiaryEntry entry = new CBTDiaryEntry();
        entry.id = UUID.randomUUID().toString();
        entry.date = System.currentTimeMillis();
        mDiaryDao.insert(entry);
        return entry;
    }

    /**
     * Starts loading the entry and its selected emotions; later calls with the same id do nothing.
     */
    public void setDiaryId(final String diaryId) {
        if (diaryId == null || diaryId.equals(mDiaryId)) {
            return;
        }
        removeObservers();
        mDiaryId = diaryId;
        mActiveDiaryEntry = mRepository.loadDiaryEntry(diaryId);
        mActiveDiaryEntry.observeForever(mEntryObserver);
        mSelectedEmotions = mRepository.getAllForDiaryId(diaryId);
        mSelectedEmotions.observeForever(mEmotionsObserver);
    }

    public String getDiaryId() {
        return mDiaryId;
    }

    /**
     * The stored entry, again after each change of its row.
     */
    public LiveData<CBTDiaryEntry> getDiaryEntry() {
        return mShownEntry;
    }

    public LiveData<List<Belief>> getBeliefs() {
        return mRepository.loadBeliefList();
    }

    public void saveBelief(final Belief belief) {
        mRepository.insertBelief(belief);
    }

    /**
     * Mirrors the selected emotions into the entry's emotionList, one emotion a line.
     */
    private void syncEmotionList() {
        if (mDiaryEntry == null || mEmotions == null) {
            return;
        }
        final List<String> names = new ArrayList<>();
        for (SelectedEmotion emotion : mEmotions) {
            names.add(emotion.emotion);
        }
        final String emotionList = TextUtils.join("\n", names);
        if (!emotionList.equals(mDiaryEntry.emotionList == null ? "" : mDiaryEntry.emotionList)) {
            mDiaryEntry.emotionList = emotionList;
            update();
        }
    }

    public void update() {
        if (mDiaryEntry != null) {
            mDiaryDao.insert(mDiaryEntry);
        }
    }

    public void setDate(final long dateInMillis) {
        if (mDiaryEntry != null) {
            mDiaryEntry.date = dateInMillis;
            update();
        }
    }

    public void setEvent(final String title, final String event, final String problemType,
                         final String sudsStart, final int sudsStartPosition) {
        if (mDiaryEntry != null) {
            mDiaryEntry.title = title;
            mDiaryEntry.event = event;
            mDiaryEntry.problemType = problemType;
            mDiaryEntry.sudsStart = sudsStart;
            mDiaryEntry.sudsStartPosition = sudsStartPosition;
        }
    }

    public void setThoughts(final String thoughts, final String irrationalBeliefIntensity) {
        if (mDiaryEntry != null) {
            mDiaryEntry.thoughts = thoughts;
            mDiaryEntry.irrationalBeliefIntensity = irrationalBeliefIntensity;
        }
    }

    public void setChallenge(final String challenge, final String rationalBeliefIntensity) {
        if (mDiaryEntry != null) {
            mDiaryEntry.challenge = challenge;
            mDiaryEntry.rationalBeliefIntensity = rationalBeliefIntensity;
        }
    }

    public void setOutcome(final String comments, final String sudsEnd, final int sudsEndPosition) {
        if (mDiaryEntry != null) {
            mDiaryEntry.comments = comments;
            mDiaryEntry.sudsEnd = sudsEnd;
            mDiaryEntry.sudsEndPosition = sudsEndPosition;
        }
    }

    /**
     * The belief ids of the entry's six slots, in slot order (entries may be null).
     */
    public static String[] getBeliefIds(final CBTDiaryEntry e) {
        return new String[]{e.beliefId1, e.beliefId2, e.beliefId3, e.beliefId4, e.beliefId5, e.beliefId6};
    }

    public static String[] getBeliefTexts(final CBTDiaryEntry e) {
        return new String[]{e.belief1, e.belief2, e.belief3, e.belief4, e.belief5, e.belief6};
    }

    /**
     * Unticks the belief if the entry holds it, else puts it in the first free slot. Returns false
     * when all six slots are taken.
     */
    public boolean toggleBelief(final Belief belief) {
        if (mDiaryEntry == null) {
            return true;
        }
        final String[] ids = getBeliefIds(mDiaryEntry);
        final String[] texts = getBeliefTexts(mDiaryEntry);
        final List<String> newIds = new ArrayList<>();
        final List<String> newTexts = new ArrayList<>();
        boolean removed = false;
        for (int i = 0; i < MAX_BELIEFS; i++) {
            if (belief.id.equals(ids[i])) {
                removed = true;
            } else if (ids[i] != null) {
                newIds.add(ids[i]);
                newTexts.add(texts[i]);
            }
        }
        if (!removed) {
            if (newIds.size() >= MAX_BELIEFS) {
                return false;
            }
            newIds.add(belief.id);
            newTexts.add(belief.belief);
        }
        while (newIds.size() < MAX_BELIEFS) {
            newIds.add(null);
            newTexts.add(null);
        }
        mDiaryEntry.beliefId1 = newIds.get(0);
        mDiaryEntry.beliefId2 = newIds.get(1);
        mDiaryEntry.beliefId3 = newIds.get(2);
        mDiaryEntry.beliefId4 = newIds.get(3);
        mDiaryEntry.beliefId5 = newIds.get(4);
        mDiaryEntry.beliefId6 = newIds.get(5);
        mDiaryEntry.belief1 = newTexts.get(0);
        mDiaryEntry.belief2 = newTexts.get(1);
        mDiaryEntry.belief3 = newTexts.get(2);
        mDiaryEntry.belief4 = newTexts.get(3);
        mDiaryEntry.belief5 = newTexts.get(4);
        mDiaryEntry.belief6 = newTexts.get(5);
        update();
        return true;
    }

    /**
     * Blanks the entry (keeping its row and id, dated now) and removes its selected emotions.
     */
    public void clearEntry() {
        if (mDiaryEntry != null) {
            if (mEmotions != null) {
                for (SelectedEmotion emotion : mEmotions) {
                    mRepository.deleteSelectedEmotion(emotion);
                }
            }
            final CBTDiaryEntry blank = new CBTDiaryEntry();
            blank.id = mDiaryEntry.id;
            blank.date = Calendar.getInstance().getTimeInMillis();
            mDiaryEntry = blank;
            update();
        }
    }

    private void removeObservers() {
        if (mActiveDiaryEntry != null) {
            mActiveDiaryEntry.removeObserver(mEntryObserver);
            mSelectedEmotions.removeObserver(mEmotionsObserver);
        }
    }

    @Override
    protected void onCleared() {
        removeObservers();
    }
}

/*
 * Holds one diary entry for the affirmation screens. Its Factory builds it with an entry id, and
 * it loads that entry's LiveData from the repository, keeping the latest value in mDiaryEntry
 * through a permanent observer that onCleared removes. Each setter changes one field of the cached
 * entry and immediately inserts the whole entry back through the repository, and every setter does
 * nothing until a first value has arrived. Affirmations are stored as newline-separated lines in
 * the challenge field; addAffirmation appends to it and deleteAffirmation removes from it.
 */
package com.lanmenix.depression.affirmations;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lanmenix.depression.CBTAppLock;
import com.lanmenix.depression.data.model.Affirmation;
import com.lanmenix.depression.data.model.CBTDiaryEntry;
import com.lanmenix.depression.data.repository.DiaryEntryRepository;

import java.util.Calendar;
import java.util.regex.Pattern;

public class AffirmationViewModel extends AndroidViewModel {
    /**
     * setCurrentDiaryId posts to this LiveData, and nothing in this class reads it.
     */
    private final MutableLiveData<String> currentDiaryIdLiveData = new MutableLiveData<>();

    private String mDiaryId;
    private DiaryEntryRepository mDiaryEntryRepository;
    private LiveData<CBTDiaryEntry> activeDiaryEntry;
    private CBTDiaryEntry mDiaryEntry;
    /**
     * Caches each value the repository delivers, so the setters work on the newest copy of the
     * entry.
     */
    private Observer<CBTDiaryEntry> mEntryObserver = entry -> {
        mDiaryEntry = entry;
    };

    private AffirmationViewModel(Application application, DiaryEntryRepository repository, String diaryId) {
        super(application);
        mDiaryId = diaryId;
        mDiaryEntryRepository = repository;
        // mDiaryId is already equal to diaryId by this point, so the check in loadDiaryEntryById
        // is false and setCurrentDiaryId is not called during construction.
        activeDiaryEntry = loadDiaryEntryById(diaryId);
    }

    public LiveData<CBTDiaryEntry> getDiaryEntry() {
        return activeDiaryEntry;
    }

    private void setCurrentDiaryId(final String diaryId) {
        mDiaryId = diaryId;
        currentDiaryIdLiveData.postValue(diaryId);
    }

    private LiveData<CBTDiaryEntry> loadDiaryEntryById(final String diaryId) {

        // A null diaryId throws here.
        if (!diaryId.equals(mDiaryId)) {
            setCurrentDiaryId(diaryId);
        }

        activeDiaryEntry = mDiaryEntryRepository.loadDiaryEntry(mDiaryId);

        // observeForever has no lifecycle owner, so the observer stays attached until onCleared
        // removes it.
        activeDiaryEntry.observeForever(mEntryObserver);

        return activeDiaryEntry;

    }

    private void update() {
        if (mDiaryEntry != null) {
            // Writes the cached entry through the repository's insert.
            mDiaryEntryRepository.insert(mDiaryEntry);
        }
    }

    /**
     * Resets the date to now and nulls the title, challenge and comments, keeping the id and flag.
     * Unlike the setters, this writes the entry it is given whether or not a value has been
     * cached.
     */
    void clearAffirmationEntry(final CBTDiaryEntry cbtDiaryEntry) {
        if (cbtDiaryEntry != null) {
            cbtDiaryEntry.date = Calendar.getInstance().getTimeInMillis();
            cbtDiaryEntry.title = null;
            cbtDiaryEntry.challenge = null;
            cbtDiaryEntry.comments = null;

            mDiaryEntryRepository.insert(cbtDiaryEntry);
        }

    }

    public void delete() {
        if (mDiaryEntry != null) {
            mDiaryEntryRepository.delete(mDiaryEntry);
        }
    }

    public void setTitle(final String title) {
        if (mDiaryEntry != null) {
            mDiaryEntry.title = title;
            update();
        }
    }

    public void setChallenge(final String challenge) {
        if (mDiaryEntry != null) {
            mDiaryEntry.challenge = challenge;
            update();
        }
    }

    public void setComments(final String comments) {
        if (mDiaryEntry != null) {
            mDiaryEntry.comments = comments;
            update();
        }
    }

    public void setDate(final long dateInMillis) {
        if (mDiaryEntry != null) {
            mDiaryEntry.date = dateInMillis;
            update();
        }
    }

    public void delete(CBTDiaryEntry diaryEntry) {
        mDiaryEntryRepository.delete(diaryEntry);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        activeDiaryEntry.removeObserver(mEntryObserver);
    }

    void deleteAffirmation(Affirmation affirmation) {
        if (mDiaryEntry != null) {
            // the affirmation is plain text, not a regular expression
            mDiaryEntry.challenge = mDiaryEntry.challenge.replaceFirst("(?m)^" + Pattern.quote(affirmation.affirmation) + "$", "");
            mDiaryEntry.challenge = mDiaryEntry.challenge.replaceAll("\n\n","\n");
            // Removing the first line leaves a leading newline. For example, deleting A from
            // "A\nB" gives "\nB", which becomes "B".
            if (mDiaryEntry.challenge.startsWith("\n")) mDiaryEntry.challenge = mDiaryEntry.challenge.replaceFirst("\n", "");
            // Removing the last line leaves a trailing newline. For example, deleting B from
            // "A\nB" gives "A\n", which becomes "A".
            if (mDiaryEntry.challenge.endsWith("\n")) mDiaryEntry.challenge = mDiaryEntry.challenge.replaceAll("\n$","");
            update();
        }
    }

    void addAffirmation(Affirmation affirmation) {
        if (mDiaryEntry != null) {
            // A null or empty challenge becomes the affirmation alone. Otherwise the affirmation
            // is appended on a new line, so "A" plus B gives "A\nB". Duplicates are not checked.
            if (mDiaryEntry.challenge == null || mDiaryEntry.challenge.equalsIgnoreCase("")) {
                mDiaryEntry.challenge = affirmation.affirmation;
                update();
            } else {
                mDiaryEntry.challenge += "\n" + affirmation.affirmation;
                update();
            }
        }
    }

    void setDiaryFlag(final int flag) {
        if (mDiaryEntry != null) {
            mDiaryEntry.flagDiary = flag;
            update();
        }
    }

    /**
     * Gets the repository by casting the Application to CBTAppLock, which throws for any other
     * Application type. create ignores the requested class and returns an AffirmationViewModel for
     * the stored id.
     */
    public static class Factory extends ViewModelProvider.NewInstanceFactory {

        private final Application mApplication;

        private final DiaryEntryRepository mRepository;

        private final String mDiaryId;

        public Factory(Application application, String diaryId) {
            mApplication = application;
            mDiaryId = diaryId;
            mRepository = ((CBTAppLock) application).getDiaryEntryRepository();
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            //noinspection unchecked
            return (T) new AffirmationViewModel(mApplication, mRepository, mDiaryId);
        }
    }
}

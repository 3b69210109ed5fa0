package com.lanmenix.depression.diaryentry;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.lanmenix.depression.CBTAppLock;
import com.lanmenix.depression.data.model.CBTDiaryEntry;

import java.util.UUID;

public class EntryViewModel extends AndroidViewModel {

    public EntryViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Stores a blank entry dated now before returning it, so the screen that loads it by id gets
     * the row on its first emission.
     */
    public CBTDiaryEntry createDiaryEntry() {
        final CBTDiaryEntry entry = new CBTDiaryEntry();
        entry.id = UUID.randomUUID().toString();
        entry.date = System.currentTimeMillis();
        ((CBTAppLock) getApplication()).getDatabase().getDiaryDao().insert(entry);
        return entry;
    }
}

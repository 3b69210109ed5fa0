/*
 * Stores app preferences as Pref rows through the preference DAO. Single and batch inserts are
 * queued on a private single-thread executor and run in call order. getPrefList reads the rows on
 * the caller's thread and returns them directly, so a read made straight after an insert may miss
 * the new values.
 */
package com.lanmenix.depression.data.repository;

import com.lanmenix.depression.data.DiaryDatabase;
import com.lanmenix.depression.prefs.Pref;
import com.lanmenix.depression.prefs.PreferenceDao;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class PreferenceRepository {
    private final PreferenceDao mPreferenceDao;
    private static PreferenceRepository sInstance;

    private final Executor executor = Executors.newSingleThreadExecutor();

    private PreferenceRepository(final DiaryDatabase database) {
        mPreferenceDao = database.getPreferenceDao();
    }

    public static PreferenceRepository getInstance(final DiaryDatabase database) {
        if (sInstance == null) {
            synchronized (PreferenceRepository.class) {
                if (sInstance == null) {
                    sInstance = new PreferenceRepository(database);
                }
            }
        }
        return sInstance;
    }

    /**
     * The list is written in one queued task, so the whole batch reaches the DAO as a single call.
     */
    public void insertAll(final List<Pref> prefList) {
        executor.execute(() -> {
            mPreferenceDao.insertAll(prefList);
        });
    }

    public void insert(final Pref pref) {
        executor.execute(() -> {
            mPreferenceDao.insert(pref);
        });
    }

    public List<Pref> getPrefList() {
        return mPreferenceDao.getPrefList();
    }


}

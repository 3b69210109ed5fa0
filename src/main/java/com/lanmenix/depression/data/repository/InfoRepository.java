/*
 * Stores ratings for info articles and diary examples, and the download status of audio files,
 * through one info DAO. Rating and status writes are queued on a private single-thread executor
 * and return at once. Rating reads return LiveData, while the two download checks are plain
 * boolean queries run on the caller's thread. Because a status insert is queued, hasDownloadStatus
 * called right after insertDownloadStatus can still see the old state.
 */
package com.lanmenix.depression.data.repository;

import androidx.lifecycle.LiveData;

import com.lanmenix.depression.audios.download.AudioStatus;
import com.lanmenix.depression.data.DiaryDatabase;
import com.lanmenix.depression.data.dao.InfoDao;
import com.lanmenix.depression.info.article.Article;
import com.lanmenix.depression.info.diaryexamples.DiaryExample;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class InfoRepository {
    private final InfoDao mInfoDao;
    private static InfoRepository sInstance;

    private final Executor executor = Executors.newSingleThreadExecutor();

    private InfoRepository(final DiaryDatabase database) {
        mInfoDao = database.getInfoDao();
    }

    public static InfoRepository getInstance(final DiaryDatabase database) {
        if (sInstance == null) {
            synchronized (InfoRepository.class) {
                if (sInstance == null) {
                    sInstance = new InfoRepository(database);
                }
            }
        }
        return sInstance;
    }

    public void insertArticleRating(final Article article) {
        executor.execute(() -> {
            mInfoDao.insertArticleRating(article);
        });
    }

    public LiveData<List<Article>> getArticleRatings() {
        return mInfoDao.getArticleRatings();
    }

    public void insertExampleRating(final DiaryExample diaryExample) {
        executor.execute(() -> {
            mInfoDao.insertExample(diaryExample);
        });
    }

    public LiveData<List<DiaryExample>> getExampleRatings() {
        return mInfoDao.getExampleRatings();
    }

    public void insertDownloadStatus(final AudioStatus audioStatus) {
        executor.execute(() -> {
            mInfoDao.insertDownloadStatus(audioStatus);
        });
    }

    /**
     * Both lookups are keyed by the audio URL used as the id. Each returns the DAO's boolean
     * directly, blocking the caller until the query ends.
     */
    public boolean getAudioDownloadInfo(final String urlAsId) {
        return mInfoDao.getAudioDownloadInfo(urlAsId);
    }

    public boolean hasDownloadStatus(final String urlAsId) {
        return mInfoDao.hasDownloadStatus(urlAsId);
    }



}

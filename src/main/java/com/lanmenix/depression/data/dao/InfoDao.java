package com.lanmenix.depression.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lanmenix.depression.audios.download.AudioStatus;
import com.lanmenix.depression.info.article.Article;
import com.lanmenix.depression.info.diaryexamples.DiaryExample;

import java.util.List;

/**
 * Ratings and download status for the info screens. The inserts replace a stored row with
 * the same id.
 */
@Dao
public interface InfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertArticleRating(Article article);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertExample(DiaryExample diaryExample);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDownloadStatus(AudioStatus audioStatus);

    @Query("SELECT * from Article")
    LiveData<List<Article>> getArticleRatings();

    @Query("SELECT * from DiaryExample")
    LiveData<List<DiaryExample>> getExampleRatings();

    /**
     * False when no status is stored for this id.
     */
    @Query("SELECT previouslyDownloaded from AudioStatus WHERE id = :urlAsId")
    boolean getAudioDownloadInfo(String urlAsId);

    @Query("SELECT EXISTS(SELECT 1 from AudioStatus WHERE id = :urlAsId)")
    boolean hasDownloadStatus(String urlAsId);
}

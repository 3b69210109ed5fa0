/*
 * Holds the article ratings LiveData, taken once from the app's InfoRepository, and writes new
 * ratings back to that repository.
 */
package com.lanmenix.depression.info.article;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.lanmenix.depression.CBTAppLock;
import com.lanmenix.depression.data.repository.InfoRepository;

import java.util.List;

/**
 * The stored article ratings, read for the article list and written from the article dialog.
 */
public class ArticleViewModel extends AndroidViewModel {
    private final InfoRepository mRepository;
    private final LiveData<List<Article>> mObservableArticleRatings;

    public ArticleViewModel(Application application) {
        super(application);
        mRepository = ((CBTAppLock) application).getInfoRepository();
        mObservableArticleRatings = mRepository.getArticleRatings();
    }

    LiveData<List<Article>> getArticleRatings() {
        return mObservableArticleRatings;
    }

    /**
     * Each call builds a fresh Article holding only the id and rating and passes it to the
     * repository's insert.
     */
    void saveArticleRating(final String articleId, final float ratingValue) {
        Article article = new Article();
        article.id = articleId;
        article.rating = ratingValue;
        mRepository.insertArticleRating(article);
    }
}

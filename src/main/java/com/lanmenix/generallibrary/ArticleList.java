/*
 * Article list whose rows come from three string-array resources; tapping a row maps its position
 * to an article index and opens Article with that index as the "titleArticle" extra.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;

public class ArticleList extends BaseList {

    protected void launchArticleActivity(int position) {
        final Intent intent = new Intent(this, Article.class);
        int titleArticle = 0;
        switch (position) {
            // Several rows share one article. Position 8, and any position above 14, matches no
            // case and keeps index 0, so it opens the same article as row 0.
            case 0: case 1: case 2: case 7: titleArticle = 0; break;
            case 3: titleArticle = 2; break;
            case 4: case 10: titleArticle = 3; break;
            case 5: case 6: titleArticle = 1; break;
            case 9: titleArticle = 4; break;
            case 11: case 12: titleArticle = 5; break;
            case 13: titleArticle = 6; break;
            case 14: titleArticle = 7; break;
        }
        intent.putExtra("titleArticle", titleArticle);
        startActivity(intent);
    }

    @Override
    String getWebAddress() {
        return "http://www.mindcoach.example/articles_all.htm";
    }

    @Override
    protected int getArticleArrayResId() {
        return R.array.articlesArray;
    }

    @Override
    protected int getDefinitionArrayResId() {
        return R.array.articlesDefinitionArray;
    }

    @Override
    protected int getTitleArrayResId() {
        return R.array.articlesTitleArray;
    }

    @Override
    protected String getRead() {
        return "READ ARTICLE:";
    }

    @Override
    protected String getListTitle() {
        return "ARTICLES";
    }

    @Override
    protected void getExtras() {

    }
}

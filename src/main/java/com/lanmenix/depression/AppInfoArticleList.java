/*
 * Configures the info-article list. The three array resources fill the rows, and
 * launchArticleActivity maps a position to an article number that is sent to Article in the
 * "titleArticle" extra.
 */
package com.lanmenix.depression;

import android.content.Intent;

import com.lanmenix.generallibrary.Article;
import com.lanmenix.generallibrary.ArticleList;
import com.lanmenix.generallibrary.InfoArticleList;

public class AppInfoArticleList extends InfoArticleList {
    @Override
    protected String getListTitle(){ return "ARTICLES"; }

    protected void launchArticleActivity(final int position){
        Intent articleIntent = new Intent(this, Article.class);
        int articleId = 0;
        // Positions 0 to 6 pick fixed article numbers, for example 0 gives 15 and 6 gives 39.
        // Position 7 switches to ArticleList with the extra left at 0. Any other position,
        // negatives included, falls to article 10, so no position throws.
        switch(position){
            case 0: articleId = 15; break;
            case 1: articleId = 16; break;
            case 2: articleId = 8; break;
            case 3: articleId = 14; break;
            case 4: articleId = 11; break;
            case 5: articleId = 9; break;
            case 6: articleId = 39; break;
            case 7: articleIntent = new Intent(this, ArticleList.class); break;
            default: articleId = 10; break;
        }
        articleIntent.putExtra("titleArticle", articleId);
        startActivity(articleIntent);
    }

    @Override
    protected int getTitleArrayResId(){
        return R.array.infoArticlesTitleArray;
    }

    @Override
    protected int getDefinitionArrayResId(){
        return R.array.infoArticlesDefinitionArray ;
    }

    @Override
    protected int getArticleArrayResId(){
        return R.array.infoArticlesArray;
    }

    @Override
    protected String getRead(){
        return "TAP TO READ MORE:";
    }

}

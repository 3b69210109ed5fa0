/*
 * List screen whose rows, definitions and titles come from the info-article string arrays, with a
 * tap-to-read hint and the articles title. launchArticleActivity receives the tapped position and
 * maps positions 0 to 5 to fixed article numbers, which it passes to Article as the "titleArticle"
 * extra; position 6 opens ArticleList instead.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;

public class InfoArticleList extends BaseList {

    @Override
    protected int getArticleArrayResId() {
        return R.array.infoArticlesArray;
    }

    @Override
    protected int getDefinitionArrayResId() {
        return R.array.infoArticlesDefinitionArray;
    }

    @Override
    protected int getTitleArrayResId() {
        return R.array.infoArticlesTitleArray;
    }

    @Override
    protected String getRead() {
        String read = "";
        read = getResources().getString(R.string.txttaptoreadmore);
        return read;
    }

    /**
     * Example: position 3 sends titleArticle 8, and an unknown position such as 9 falls to the
     * default and opens article 10. For position 6, articleTitle stays 0 and is still put on the
     * ArticleList intent.
     */
    @Override
    protected void launchArticleActivity(int position) {
        Intent intent = new Intent(this, Article.class);
        int articleTitle = 0;
        switch (position) {

            case 0: {
                articleTitle = 10;
                break;
            }
            case 1: {
                articleTitle = 12;
                break;
            }
            case 2: {
                articleTitle = 11;
                break;
            }
            case 3: {
                articleTitle = 8;
                break;
            }
            case 4: {
                articleTitle = 9;
                break;
            }
            case 5: {
                articleTitle = 39;
                break;
            }
            case 6: {
                intent = new Intent(this, ArticleList.class);
                break;
            }
            default: {
                articleTitle = 10;
                break;
            }
        }

        intent.putExtra("titleArticle", articleTitle);
        startActivity(intent);
    }

    @Override
    protected String getListTitle() {
        return getResources().getString(R.string.txtnavarticles);
    }


    @Override
    protected void getExtras() {
    }

    @Override
    String getWebAddress() {
        return "http://www.selfhelp-articles.example/articles_all.htm";
    }
}

/*
 * Defines the FAQ screen as a BaseList. It supplies the list title and three string-array
 * resources for the rows, and turns a selected position into an Intent. launchArticleActivity
 * takes the target activity class from FAQSCLASS_STRINGS by position. The switch then either sets
 * the article number passed in the "titleArticle" extra or replaces the intent with one that opens
 * an external page.
 */
package com.lanmenix.depression;

import android.content.Intent;
import android.net.Uri;

import com.lanmenix.generallibrary.About;
import com.lanmenix.generallibrary.AchieveMintFAQs;
import com.lanmenix.generallibrary.AddChallenges;
import com.lanmenix.generallibrary.AddCustomBeliefs;
import com.lanmenix.generallibrary.Article;
import com.lanmenix.generallibrary.ArticleList;
import com.lanmenix.generallibrary.AudioList;
import com.lanmenix.generallibrary.BaseList;
import com.lanmenix.generallibrary.DiarySwipe;
import com.lanmenix.generallibrary.HistoryList;
import com.lanmenix.generallibrary.HomeActivity;
import com.lanmenix.generallibrary.PointsForm;
import com.lanmenix.generallibrary.Settings;

public class AppAboutList extends BaseList {

    /**
     * Target activity for each list position, indices 0 to 23, matching the switch cases. Entries
     * are stored as Object, so each is cast back to Class when read. The entries at 3, 6 and 23
     * are never started, because those cases replace the intent.
     */
    private Object[] FAQSCLASS_STRINGS = new Object[] {
            About.class, Article.class, AchieveMintFAQs.class, HomeActivity.class, PointsForm.class, AudioList.class,
            HomeActivity.class,Article.class,ArticleList.class,HomeActivity.class,
            Settings.class,HomeActivity.class,Settings.class,Settings.class,
            DiarySwipe.class,HistoryList.class,
            Settings.class,AddCustomBeliefs.class, AddChallenges.class,HistoryList.class,HistoryList.class,
            Settings.class,Settings.class,HomeActivity.class};

    /**
     * Left empty, so this list reads nothing from the intent that started it.
     */
    protected void getExtras(){
    }

    @Override
    protected String getListTitle(){
        return "FAQs";
    }

    protected void launchArticleActivity(final int position){
        // A position outside 0 to 23 throws ArrayIndexOutOfBoundsException here, before any intent
        // is built.
        Class<?> activityClass = (Class<?>)FAQSCLASS_STRINGS[position];
        Intent articleIntent = new Intent(this, activityClass);
        int articleId = 0;
        // Example: position 1 starts Article with titleArticle 8, position 2 starts
        // AchieveMintFAQs with 17, and position 7 starts Article with 9.
        switch(position){
            case 0: articleId = 0; break;
            case 1: articleId = 8; break;
            case 2: articleId = 17; break;
            case 3: articleIntent =  new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.lanmenix.support")); break;
            case 4: articleId = 0; break;
            case 5: articleId = 0; break;
            case 6: articleIntent =  new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://www.lanmenix.com/downloads.htm")); break;
            case 7: articleId = 9; break;
            case 8: articleId = 0; break;
            case 9: articleId = 0; break;
            case 10: articleId = 0; break;
            case 11: articleId = 0; break;
            case 12: articleId = 0; break;
            case 13: articleId = 0; break;
            case 14: articleId = 0; break;
            case 15: articleId = 0; break;
            case 16: articleId = 0; break;
            case 17: articleId = 0; break;
            case 18: articleId = 0; break;
            case 19: articleId = 0; break;
            case 20: articleId = 0; break;
            case 21: articleId = 0; break;
            case 22: articleId = 0; break;
            case 23: articleIntent =  new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://www.lanmenix.com")); break;
        }
        // Added to every intent, including the ACTION_VIEW ones, where the value stays 0.
        articleIntent.putExtra("titleArticle", articleId);
        startActivity(articleIntent);
    }

    @Override
    protected int getTitleArrayResId(){
        return R.array.faqsTitleArray;
    }

    @Override
    protected int getDefinitionArrayResId(){
        return R.array.faqsDefinitionArray ;
    }

    @Override
    protected int getArticleArrayResId(){
        return R.array.faqsReadArray;
    }

    @Override
    protected String getRead(){
        return null;
    }

}

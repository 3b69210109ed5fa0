/*
 * Lists FAQ entries from three string-array resources through the base list. On a tap, it opens
 * the activity that FAQSCLASS_STRINGS pairs with the tapped position, adding a titleArticle extra
 * chosen by position. For positions 3 and 19 it replaces that intent with a store or browser view
 * intent.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.net.Uri;

public class AboutList  extends BaseList
{	
	@Override
	protected void getExtras()
	{}
	
	@Override
	protected String getListTitle()
	{
		return "FAQs";
	}

	@Override
	protected String getRead()
	{
		return null;
	}

	@Override
	protected int getArticleArrayResId()
	{
		return R.array.faqsReadArray;
	}

	@Override
	protected int getDefinitionArrayResId()
	{
		return R.array.faqsDefinitionArray;
	}

	@Override
	protected int getTitleArrayResId()
	{
		return R.array.faqsTitleArray;
	}
	
	@Override
	protected void launchArticleActivity(int position) {
		Intent intent = new Intent(this,(Class) FAQSCLASS_STRINGS[position]);
		int titleArticle = 0;
		switch(position)
		{
			case 0:
			case 1:
				titleArticle = 8;
				break;
				
			case 2:
				titleArticle = 17;
				break;
			
			case 4:
				titleArticle = 10;
				break;
				
			case 5:
				titleArticle = 9;
				break;
				
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
					break;

			case 3://opens the store page of the support app
				intent = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=com.lanmenix.support"));
				break;										
				
			case 19://opens the web site
				intent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.selfhelpapps.example"));
				break;										
		}


		// The extra goes on every intent, including the view intents for positions 3 and 19, where
		// it stays 0.
		intent.putExtra("titleArticle", titleArticle);
        startActivity(intent);
	}

	/**
	 * Twenty-one entries, one per list position; the classes at positions 3 and 19 are replaced by
	 * the switch before launch.
	 */
	private Object[] FAQSCLASS_STRINGS =
		{
			HomeActivity.class, Article.class, AchieveMintFAQs.class, HomeActivity.class, Article.class, Article.class, ArticleList.class
			, HomeActivity.class, Settings.class, Settings.class, Settings.class, HomeActivity.class, HomeActivity.class, Settings.class
			, AddCustomBeliefs.class, AddChallenges.class, HomeActivity.class, HomeActivity.class, Settings.class, Settings.class, HomeActivity.class
		};
	
    @Override
	String getWebAddress()
    {
		return "http://www.selfhelpapps.example/articles_all";
	}
}

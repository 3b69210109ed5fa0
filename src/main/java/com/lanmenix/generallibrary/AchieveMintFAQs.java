/*
 * Shows the rewards FAQ list from three string arrays and maps each tapped position to one action.
 * The action is a signup check, a web page, the article with titleArticle 17, or the settings
 * screen. Positions with no action set the intent to null, and launchArticleActivity starts an
 * activity only when an intent remains.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

public class AchieveMintFAQs extends BaseList
{		
	@Override
	protected void getExtras()
	{}
	
	@Override
	protected String getListTitle()
	{
		return "AchieveMint";
	}

	@Override
	protected String getRead()
	{
		return null;
	}

	@Override
	protected int getArticleArrayResId()
	{
		return R.array.faqsAchieveMintReadArray;
	}

	@Override
	protected int getDefinitionArrayResId()
	{
		return R.array.faqsAchieveMintDefinitionArray;
	}

	@Override
	protected int getTitleArrayResId()
	{
		return R.array.faqsAchieveMintTitleArray;
	}
	
	@Override
	protected void launchArticleActivity(int position)
	{	
		Intent intent = new Intent();

		switch(position)
		{
		
			case 0:
				//this means we want to signup to achieve mint
				intent = null;
				// Reads the flag that AchievemintRewards sets when the user-id callback succeeds,
				// so an already signed-up user gets only a toast.
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AchieveMintFAQs.this);
				boolean isSignup = prefs.getBoolean(AchievemintRewards.USER_SIGNED_UP, false);
				if(isSignup)
				{
					Utilities.showToastText(this, getResources().getString(R.string.txtsignedup));
				}
				else
				{
					// Setting show_reminder to true again lets the onReminder callback in
					// AchievemintRewards show its reminder once more after this signup attempt.
					prefs.edit().putBoolean("show_reminder", true).commit();
					AchievemintRewards.signupAchieveMint(this);
				}
			break;
			
			case 1://this is the link to the terms
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.achievemint.com/terms/"));
			break;
			
			case 2:
				// Cases 2 and 4 open the same article, entry 17.
				intent = new Intent(this, Article.class);
				int titleArticle = 17;
				intent.putExtra("titleArticle", titleArticle);
			break;
			
			case 3://this links to AchieveMint web site
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.achievemint.com"));
			break;

			case 4:
				intent = new Intent(this, Article.class);
				titleArticle = 17;
				intent.putExtra("titleArticle", titleArticle);
			break;
			case 5:
				intent = null;
			break;
			case 6://Link to terms page
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.achievemint.com/terms"));
			break;
			case 7://Link to the privacy policy
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.selfhelpapps.example/privacy_policy.htm"));
			break;
			case 8:
			case 9:
				intent = null;
			break;
			case 10://Link to AchieveMint web site
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.achievemint.com"));
			break;

			case 11://Go to settings
				intent = new Intent(this, Settings.class);
			break;

			// Positions 5, 8, 9 and any above 11 leave the intent null, so nothing starts.
			default:
				intent = null;
			break;
		}
		
		if(intent != null)
		{
			startActivity(intent);
		}
	}
    @Override
	String getWebAddress()
    {
		return "http://www.selfhelpapps.example/achievemint";
	}
}

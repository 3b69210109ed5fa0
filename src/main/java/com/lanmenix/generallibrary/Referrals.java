/*
 * Shows the referrals screen inside the navigation-drawer base activity. It supplies the referrals
 * layout, refills the title and link on every resume, and opens an external page when the link is
 * tapped.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

public class Referrals extends BaseActivity implements View.OnClickListener
{
	@Override
	protected void onResume()
	{
		super.onResume();
		init();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{		
		super.onCreate(savedInstanceState);
		
		// The fragment manager restores fragments when the activity is recreated, so the
		// placeholder is added only on a fresh start; this keeps a second copy from stacking.
		if (savedInstanceState == null)
		{ 
		    getSupportFragmentManager()
		            .beginTransaction()
		            .replace(R.id.content_frame, new Fragment())
		            .commit();
		}
	}
	
	@Override
	protected NavDrawerActivityConfiguration getNavDrawerConfiguration() 
	{
		NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
		navDrawerActivityConfiguration.setMainLayout(R.layout.referrals);
		return navDrawerActivityConfiguration;
	}

	/**
	 * Called from onResume, so the uppercase title and the link's click listener are applied again
	 * each time the screen returns.
	 */
	private void init()
	{
		UtilitiesSetGet.nullCheckAndSetText(R.id.txtTitle,getResources().getString(R.string.txtreferrallist).toUpperCase(), this);
		UtilitiesSetGet.nullCheckAndSetTxt(R.id.txtReferralLink, this, this);
		initAll();
	}

	@Override
	public void onClick(View view)
	{
		super.onClick(view);

		int id = view.getId();

		if (id == R.id.txtReferralLink)
		{
			Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.abct.org"));
			startActivity(intent);
		}
	}
	
	@Override
	String getWebAddress()
	{
		return "http://www.selfhelp.example/articles_all.htm";
	}
}

/*
 * Builds the About screen on the shared drawer activity. getNavDrawerConfiguration supplies the
 * about layout, onCreate puts an empty fragment in the content frame, and onResume runs init. init
 * sets the upper-cased title, wires four buttons to onClick and adjusts views for two package
 * names. onClick lets the base class see each click first, then sends the button to another
 * activity or to a store page.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class About extends BaseActivity implements View.OnClickListener
{
	//standard app starters for an activity that uses BaseActivity.
	@Override
	protected void onResume()
	{
		super.onResume();
		// init runs on every resume, not once in onCreate, so the title, click listeners and
		// package-specific views are applied again each time the screen returns to the front.
		init();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Only on a fresh start; when saved state exists, the fragment manager restores the
		// fragment it already holds.
		if (savedInstanceState == null)
		{
			getSupportFragmentManager().beginTransaction().replace(R.id.content_frame,new Fragment()).commit();
		}
	}
	
	@Override
	protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
		NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
		navDrawerActivityConfiguration.setMainLayout(R.layout.about);
		return navDrawerActivityConfiguration;
	}//this is the end of the standard stuff

	//****************************************************************************************************************************
	//adds the title and the button listener and event
	private void init()
	{
		initAll();
		//this sets the title:
		String articles = getResources().getString(R.string.txtabout).toUpperCase();
		UtilitiesSetGet.nullCheckAndSetText(R.id.txtTitle, articles, this);
		
        UtilitiesSetGet.nullCheckAndSetButton(R.id.btnTest2, this, this);
        UtilitiesSetGet.nullCheckAndSetButton(R.id.btnRead, this,this);
        UtilitiesSetGet.nullCheckAndSetButton(R.id.btnSuggestions, this, this);
        UtilitiesSetGet.nullCheckAndSetButton(R.id.btnTestApp, this, this);
        
        // For the self-esteem package, the read button gets three lines: the tap prompt, the
        // upper-cased articles label and the CBT label, joined by newlines.
        if(packageName.equalsIgnoreCase("com.lanmenix.selfesteem"))
        {
        	TextView readButton = findViewById(R.id.btnRead);
        	String read = getResources().getString(R.string.txttaphereto)+"\n"+getResources().getString(R.string.txtreadarticlesabout).toUpperCase()
        			+"\n"+getResources().getString(R.string.txtcbtandselfesteem);	
        	readButton.setText(read);
        }
        
        // For the depression package, the extra paragraph and both divider layouts are made
        // visible; other packages leave them as the layout defines them.
        if(packageName.equalsIgnoreCase("com.lanmenix.depression"))
        {
        	TextView about4 = findViewById(R.id.txtAbout4);
        	about4.setVisibility(View.VISIBLE);
        	LinearLayout line = findViewById(R.id.outerLine);
        	line.setVisibility(View.VISIBLE);
        	LinearLayout line2 = findViewById(R.id.outerLine2);
        	line2.setVisibility(View.VISIBLE);
        }

	}//end of init	

	@Override
	public void onClick(View v)
	{
		// The base class handles the click first; an id not matched below gets only that handling.
		super.onClick(v);
		int id = v.getId();
		if (id == R.id.btnRead)
		{
			Intent i = new Intent();
			// Two string resources name the target package and class, so the article list activity
			// is resolved by name at run time rather than by a class reference.
			i.setClassName(getResources().getString(Constants.PACKAGE), getResources().getString(Constants.INFOARTICLELIST));
		    startActivity(i);
		}
		else if (id == R.id.btnSuggestions)
		{
			final Intent intent2 = new Intent(this, SuggestionsList.class);
		    startActivity(intent2);
		}
		else if (id == R.id.btnTest2)
		{
			final Intent intent3 = new Intent(this, TestFormDate.class);
		    startActivity(intent3);
		}
		else if (id == R.id.btnTestApp)
		{
			// The selector is the constant 0, so this branch opens the market: link for the test
			// app.
			switch(0)
			{
				case 0://google
					Intent gIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.lanmenix.cbttest"));
				    startActivity(gIntent);
				break;
				   
				case 1://amazon
					Intent aIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.lanmenix.cbttest&showAll=1"));
			        startActivity(aIntent);
				break;
			}
		}
	}//end of onclick
	
    @Override
	String getWebAddress()
    {
		return "http://www.selfhelpapps.example/articles_all.htm";
	}
}

/*
 * Shows the translation screen inside the navigation drawer, where tapping the translation link
 * text opens the translation project page in a browser. Because init runs from onResume, the
 * link's click listener and the views set up by initAll are applied again each time the screen
 * returns to the foreground.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

public class Translate extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onResume() {
		super.onResume();
		init();
	}
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// Only on first creation; a restored state already holds the fragment.
		if (savedInstanceState == null) {
	        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new Fragment()).commit();
		}
	}
	
	@Override
	protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
		NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration ();
		navDrawerActivityConfiguration.setMainLayout(R.layout.translate);
		return navDrawerActivityConfiguration;
	}
	   
    private void init(){	
		UtilitiesSetGet.nullCheckAndSetTxt(R.id.txtTranslateLink, this, this);
		initAll();
    }
    
	@Override
	public void onClick(View v) {
		// The base handler runs first, then the link is checked.
		super.onClick(v);
		int id = v.getId();
		if(id==R.id.txtTranslateLink)
		{
			Intent intentLaunch = new Intent(android.content.Intent.ACTION_VIEW, Uri
                    .parse("https://crowdin.com/project/sample-project"));
		    startActivity(intentLaunch);
		}
	}

	@Override
	String getWebAddress() {
		return "http://www.selfhelp-library.example/articles_all.htm";
	}
}

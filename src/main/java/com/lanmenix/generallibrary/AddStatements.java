/*
 * Screen that shows the stored statement list and opens StatementsListView to pick statements.
 * When it is started with a "challengeList" extra, init commits that list to preferences and backs
 * it up before showing it; otherwise it falls back to the stored preference. A "clear" extra set
 * to true suppresses the help dialog in onCreate.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

public class AddStatements extends BaseActivity implements View.OnClickListener {
	private String challengeList;
	private static final String STATEMENTS_REMINDER = "statementsReminder";
	private boolean clear;
		
	@Override
	protected void onResume(){
		super.onResume();
		
		init();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
		    getSupportFragmentManager()
		            .beginTransaction()
		            .replace(R.id.content_frame, new Fragment())
		            .commit();
		}
		// Defaults to false when the extra is absent, so the help dialog logic then runs as usual.
		clear = getIntent().getBooleanExtra("clear", false);
		if (!clear){
			boolean noReminder = Utilities.getBooleanPrefs(STATEMENTS_REMINDER, this);
			if (!noReminder){
				openDialog(R.string.choosingstatements, 
						(getResources().getString(R.string.txtaddstatements)).toUpperCase(), 
						STATEMENTS_REMINDER, this);
			}
		}
		
	}
	
	protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
		NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
		navDrawerActivityConfiguration.setMainLayout(R.layout.addstatements);
		return navDrawerActivityConfiguration;
	}
	
	private void init(){
		// init runs on every resume, so a "challengeList" extra in the intent is committed and
		// backed up again each time.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			challengeList = extras.getString("challengeList");
			if (challengeList != null){
				commitStatementsPrefs(challengeList);
			}
			clear = extras.getBoolean("clear");
		}
		
		removeAds();
		// A null or empty value falls back to the list stored under "challengeList".
		if (challengeList == null || challengeList.equalsIgnoreCase("")){
			challengeList = Utilities.getPrefs("challengeList", this);
		}
		initAll();
		UtilitiesSetGet.nullCheckAndSetText(R.id.txtTitle, (getResources().getString(R.string.txtaddstatementstohomescreen)).toUpperCase(), this);
		UtilitiesSetGet.nullCheckAndSetButtonText(R.id.addStatements, (getResources().getString(R.string.btntapheretoaddstatements)).toUpperCase(), this);
		UtilitiesSetGet.nullCheckAndSetButton(R.id.addStatements, this, this);
		UtilitiesSetGet.nullCheckAndSetButton(R.id.helpStatements, this, this);
		
		// A non-empty list makes the text view visible (0 is View.VISIBLE) and shows it; otherwise
		// the view is hidden.
		if (challengeList != null && !challengeList.equalsIgnoreCase("")){
			TextView txtList= findViewById(R.id.list);
        	txtList.setVisibility(0);
        	txtList.setText(challengeList);
		}
		else if (challengeList != null && !challengeList.equalsIgnoreCase("")){
			TextView txtList= findViewById(R.id.list);
        	txtList.setVisibility(0);
        	txtList.setText(challengeList);
		}
		else{
			TextView txtList= findViewById(R.id.list);
        	txtList.setVisibility(View.GONE);
		}

	}
	
	public void onClick(View v) {
		super.onClick(v);
		int id = v.getId();
		if (id == R.id.addStatements) {
				Intent intent = new Intent(this, StatementsListView.class);
				// The current list is passed along so the picker can start from it.
				intent.putExtra("challengeList", challengeList);
				startActivity(intent);
		}
		
		else if (id == R.id.helpStatements) {
			Utilities.openDialog((getResources().getString(R.string.txtaddstatements)).toUpperCase(), R.string.choosingstatements, this);
		}
	}
	
	protected void commitStatementsPrefs(String challengeList) {
		// The list is written first and then backed up, so the backup holds the new value.
		Utilities.commitPrefs("challengeList", challengeList, this);
		saveToBackup(this);
	}
	
	String getWebAddress(){
		return "http://www.selfhelp.example/articles_all.htm";
	}
	
}

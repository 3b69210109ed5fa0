/*
 * Screen where the user picks a test date from a spinner of stored dates, with today's date added
 * at the top if it is not stored yet. On the test button it makes sure a record exists for the
 * chosen date and checks for a score. It then shows an info dialog unless that was silenced, and
 * starts QuestionActivity with the date as testInstanceID. testSpinner and currentDate are set in
 * onCreate. init runs again on every resume and rebuilds the spinner from the database.
 */
package com.lanmenix.generallibrary;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Calendar;

public class TestFormDate extends BaseActivity implements View.OnClickListener {

	private Spinner testSpinner;
	/**
	 * Stays null when the layout has no testSpinner, because it is only assigned inside that
	 * branch.
	 */
	private String currentDate;

	public void onPause() {
		super.onPause();
	}

	
	public void onResume() {
		super.onResume();
		init();	
	}
	
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
	    // After recreation the fragment manager restores the earlier fragment, so adding one again
	    // only on first creation avoids stacking duplicates.
	    if (savedInstanceState == null) {
	        // During initial setup, plug in an empty background fragment.
	        Fragment background = new Fragment();
	        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, background).commit();
	    }
	    

		testSpinner = findViewById(R.id.testSpinner);	
		
		// The spinner is optional in the layout. Without it all date handling is skipped and
		// saveAndValidate always passes.
		if (testSpinner != null) {
		    Calendar cal = Calendar.getInstance();
			long dateInMillis = cal.getTimeInMillis();
			cal.setTimeInMillis(dateInMillis);
			int calMonth = cal.get(Calendar.MONTH);
			int calDay = cal.get(Calendar.DAY_OF_MONTH);
			int calYear = cal.get(Calendar.YEAR);
			// Built as Utilities.getMonth(month) + " " + day + ", " + year, in the same form the
			// spinner's stored dates are compared against.
			currentDate = Utilities.getMonth(calMonth)+" "+calDay+", "+calYear;
			setupTestSpinner();
		}
		
		init();
    }

	/**
	 * Only the main layout changes; every other drawer setting comes from the base configuration.
	 */
	protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
        NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
		navDrawerActivityConfiguration.setMainLayout(R.layout.testformdate);
		return navDrawerActivityConfiguration;
	}
	
	/**
	 * Re-reads fetchDates on each call, so dates stored since the last build appear.
	 */
	private void setupTestSpinner() {
		testSpinner = findViewById(R.id.testSpinner);
		ArrayAdapter<String> dateAdapter = new ArrayAdapter<String>(this,
			R.layout.spinner_text2, DataBase.getDataBase().fetchDates());
		dateAdapter.setDropDownViewResource(R.layout.spinner_text_dropdown);
		// The comparison ignores case, so a stored uppercase copy of today counts as a match and
		// today is not added twice.
		if (!dateMatch(dateAdapter)) {
			// Uppercased to match the form createUser stores. At index 0 it becomes the spinner's
			// default selection.
			dateAdapter.insert(currentDate.toUpperCase(), 0);
		}	
		testSpinner.setAdapter(dateAdapter);
	}
	
	/**
	 * Linear scan that ignores case. An empty adapter returns false, which causes today to be
	 * inserted.
	 */
	private boolean dateMatch(ArrayAdapter<String> adapter) {
		boolean answer = false;
		int num = adapter.getCount();
		for (int i = 0; i < num; i++) {
			String thatName = adapter.getItem(i).toString();
			if (thatName.equalsIgnoreCase(currentDate)) {
				answer = true;
				break;
			}
		}
		return answer;
	}
	
	private void init() {
		initAll();
		UtilitiesSetGet.nullCheckAndSetButton(R.id.test, this, this);
		if (testSpinner != null) {
			setupTestSpinner();
		}		
	}

	/**
	 * The base class sees every click first. Only the test button continues, and the testReminder
	 * preference set to true skips the dialog.
	 */
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.test) {
			if (saveAndValidate()){
				boolean testReminder = Utilities.getBooleanPrefs("testReminder", this);
				if (testReminder == false) {
					openDialog();
				} else {
					testIntent();
				}	
			}
		}
	}

	/**
	 * Two effects: it adds a record for the selected date if no row matches, then it blocks any
	 * non-today date that has no score. For example, an unscored past date shows a toast and
	 * returns false, while today always passes so a new test can start.
	 */
	private boolean saveAndValidate() {
		boolean validated = true;
		if (testSpinner != null) {
			boolean userFound = false;
			Cursor instanceCursor = DataBase.getDataBase().fetchAllDates();
			startManagingCursor(instanceCursor);
			while (instanceCursor.moveToNext()) {
				// Column 1 of the dates cursor holds the date text compared against the spinner
				// selection.
				if (instanceCursor.getString(1).equalsIgnoreCase(
					testSpinner.getSelectedItem().toString())) {
					userFound = true;}
			}
			if (!userFound) {
				DataInterface dataBase = DataBase.getDataBase();
				dataBase.createUser(testSpinner.getSelectedItem().toString().toUpperCase());
			}
			int score = -1;
			// In the stress package the score is read for the "Reaction" category, one of the
			// categories TestStress loads.
			if (packageName.equalsIgnoreCase("com.lanmenix.stress")) {
	  			score = DataBase.getDataBase().fetchScore(testSpinner.getSelectedItem().toString(), "Reaction");
  			} else {
	  			score = DataBase.getDataBase().fetchScore(testSpinner.getSelectedItem().toString());
  			}
			
			// -1 means no score was found. Today's date is exempt, because its test has not been
			// taken yet.
			if (score == -1 && !testSpinner.getSelectedItem().toString().equalsIgnoreCase(currentDate)) {
		    	Utilities.showToastText(TestFormDate.this, getResources().getString(R.string.txttestnotcompleted));
		    	validated = false;
			} 
		}
		return validated;	
	}


	/**
	 * Both buttons start the test. The negative button also stores testReminder as true, so later
	 * clicks skip this dialog.
	 */
	private void openDialog() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View dialogLayout = inflater.inflate(R.layout.dialog_terms,	null);
		TextView text = dialogLayout.findViewById(R.id.terms);
		text.setText(getString(R.string.testinfo));
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(dialogLayout);
		builder.setTitle(R.string.dialogtitle);
		builder.setPositiveButton(getResources().getString(R.string.btnok),
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.dismiss();
					testIntent();
					}
				}).setNegativeButton(
					getResources().getString(R.string.txtdontremind),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							Utilities.commitPrefs("testReminder", true, TestFormDate.this);  // boolean
							dialog.dismiss();
							testIntent();
						}
					}).show();
	}

	
	private void testIntent() {
		// The activity is not finished here, so back returns to the date picker.
		Intent i = new Intent(this, QuestionActivity.class);
		i.putExtra("testInstanceID", testSpinner.getSelectedItem().toString());
		startActivity(i);
	}
	
	String getWebAddress() {
		return "http://www.wellbeing-articles.example/articles_all.htm";
	}

	
}

/*
 * Screen where the user types short custom entries, views the stored list, and jumps to screens
 * for deleting or reordering them. onCreate sets up the fragment frame and may show a help dialog.
 * Each onResume calls init, which wires the buttons and titles and attaches the input-length
 * watcher. Adding an entry prepends the typed text to a newline-separated string in preferences
 * through getPointsPref, then calls saveToBackup. The preference key depends on packageName: two
 * specific packages use "suggestion1" and every other package uses "pointsList".
 */
package com.lanmenix.generallibrary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.ArrayList;

public class AddCustomPoints extends BasePoints implements View.OnClickListener {
	/**
	 * Kept between resumes so setupPointsEdit can tell whether the current view already has its
	 * watcher.
	 */
	private EditText editPoints;
	
	@Override
	protected void onResume(){
		super.onResume();
		init();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only on first creation; after recreation the fragment manager already holds the restored
		// fragment.
		if (savedInstanceState == null) {
		    getSupportFragmentManager()
		            .beginTransaction()
		            .replace(R.id.content_frame, new Fragment())
		            .commit();
		}
		// The help dialog appears unless the "suggestionsReminder" preference is true; that key is
		// handed to openDialog together with the texts.
		boolean noReminder = Utilities.getBooleanPrefs("suggestionsReminder", this);
		if (!noReminder){
			openDialog(R.string.customizingsuggestions, 
					(getResources().getString(R.string.txtcustomizingsuggestions)).toUpperCase(), 
					"suggestionsReminder", this);
		}
		
	}
	
	protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
		NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
		navDrawerActivityConfiguration.setMainLayout(R.layout.addcustompoints);
		return navDrawerActivityConfiguration;
	}
	
	private void init(){
		// init runs on every onResume, so these listeners and titles are applied again each time
		// the screen comes back.
		UtilitiesSetGet.nullCheckAndSetButton(R.id.viewPoints, this, this);
		UtilitiesSetGet.nullCheckAndSetButton(R.id.addPoints, this, this);
		UtilitiesSetGet.nullCheckAndSetButton(R.id.deletePoints, this, this);
		UtilitiesSetGet.nullCheckAndSetButton(R.id.helpPoints, this, this);
		UtilitiesSetGet.nullCheckAndSetButton(R.id.changeOrder, this, this);
		UtilitiesSetGet.nullCheckAndSetButton(R.id.helpOrder, this, this);
		UtilitiesSetGet.nullCheckAndSetText(R.id.txtTitle, (getResources().getString(R.string.txtaddcustomsuggestions)).toUpperCase(), this);
		UtilitiesSetGet.nullCheckAndSetText(R.id.txtCategory, (getResources().getString(R.string.txtaddsuggestiontolist)).toUpperCase(), this);
		UtilitiesSetGet.nullCheckAndSetText(R.id.txtOrder, (getResources().getString(R.string.btncustomizeorder)).toUpperCase(), this);
		initAll();
		setupPointsEdit();
		
	}
	
	private void setupPointsEdit(){
		
		// If findViewById returns the same view as on the last resume, the watcher is already
		// attached. Returning early keeps repeated resumes from stacking duplicate watchers, which
		// would each show the toast.
		EditText previous = editPoints;
		editPoints = findViewById(R.id.editPoints);
		if (editPoints == previous){
			return;
		}
		editPoints.addTextChangedListener(new TextWatcher() {
	         public void afterTextChanged(Editable s) {}

			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
				
			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Hide the keyboard once the maximum length is reached
				if (s.length() == 50){
					// Fires only when the length equals 50 exactly, so it runs once as typing
					// reaches that length; a paste that jumps past 50 skips it.
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		            imm.hideSoftInputFromWindow(editPoints.getWindowToken(), 0);
				    Utilities.showToastText(AddCustomPoints.this, getResources().getString(R.string.txtmaximumlength));
				}
				
			}

	      });
	}
	
	public void onClick(View v) {
		super.onClick(v);
		int id = v.getId();
		if (id == R.id.helpPoints) {
			Utilities.openDialog((getResources().getString(R.string.txtaddcustomsuggestions)).toUpperCase(), R.string.customizingsuggestions, this);
		}
		
		else if (id == R.id.helpOrder) {
			Utilities.openDialog((getResources().getString(R.string.txtreordering)).toUpperCase(), R.string.orderpointshelp, this);
		}
		
		else if (id == R.id.viewPoints) {
			openPointsDialog();
		}
		
		else if (id == R.id.addPoints) {
			// Empty input only shows the "not added" toast and writes nothing.
			String newPoints = editPoints.getText().toString();
			if (newPoints == null || newPoints.equalsIgnoreCase("")){
				Utilities.showToastText(this, (getResources().getString(R.string.txtnotadded)).toUpperCase());
			}
			else{
				// Package names are compared case-insensitively.
				if (packageName.equalsIgnoreCase("com.lanmenix.stress") || packageName.equalsIgnoreCase("com.lanmenix.depression")) {
					String pointsList = getPointsPref("suggestion1", newPoints);
					Utilities.commitPrefs("suggestion1", pointsList, this);
				} else {
					String pointsList = getPointsPref("pointsList", newPoints);
					Utilities.commitPrefs("pointsList", pointsList, this);
				}
				Utilities.showToastText(this, (getResources().getString(R.string.txtadded)).toUpperCase());
				// The field is cleared only after the commit. saveToBackup runs after the
				// preference write, so the backup includes the new entry.
				editPoints.setText("");
				saveToBackup(this);
			}
		}
		
		else if (id == R.id.deletePoints){
			Intent intent = new Intent(this,DeleteCustomPointsListView.class);
			startActivity(intent);
			// finish closes this screen, so leaving the delete screen does not return here. The
			// reorder branch keeps this screen open, and onResume then reruns init.
			finish();
		}
		else if (id == R.id.changeOrder){
			Intent intent = new Intent(this,DragNDropListActivity.class);
			startActivity(intent);
		}
		
	}
	
	protected void openPointsDialog(){
		
		ArrayList<String> pointsArrayList = new ArrayList<String>();
		// populateSuggestionsOrder supplies the list in its saved order. Each entry is prefixed
		// with a blank line, so the text starts with "\n\n"; an empty list gives an empty dialog
		// body.
		pointsArrayList = populateSuggestionsOrder();
		String text = "";
		for (int i = 0; i < pointsArrayList.size(); i++) {
			if (pointsArrayList.size()> 0){
				text = text + "\n\n" + pointsArrayList.get(i);
			}
			else{
				text = pointsArrayList.get(i);
			}
		}
		
		Utilities.openDialog(getResources().getString(R.string.txtnavsuggestions) + ": ", text, this);
	}

	
	
	/**
	 * The new entry goes in front with a newline separator. For example, stored "a\nb" plus "c"
	 * gives "c\na\nb". With no stored list, or an empty newPoints, the result is just newPoints.
	 */
	public String getPointsPref(String pointsListTitle, String newPoints){
		String pointsList = Utilities.getPrefs(pointsListTitle, this);
		if (pointsList != null && !newPoints.equalsIgnoreCase("")){
			pointsList = newPoints + "\n" + pointsList;
		}
		else{
			pointsList = newPoints;
		}
		return pointsList;
	}
	
	String getWebAddress(){
		return "http://www.selfhelp.example/articles_all.htm";
	}
}

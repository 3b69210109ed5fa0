/*
 * Screen for adding custom entries to emotion lists. Each list is chosen by an emotion spinner and
 * an intensity spinner and is stored in preferences under the two selected strings joined
 * together. onResume runs init, which rebuilds both spinners and attaches the input watcher once.
 * onClick reads both selections before acting, and position 0 on either spinner blocks viewing,
 * adding and deleting with a toast. Viewing merges the stored custom entries with a built-in
 * resource array found through the emotions map, and adding prepends to the stored
 * newline-separated string.
 */
package com.lanmenix.generallibrary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class AddEmotions extends BaseActivity implements View.OnClickListener {
	/**
	 * Upper bound on the map keys 0 to 17 that getEmotionId searches.
	 */
	protected static final int EMOTIONS_COUNT = 18;
	private static final String EMOTION_REMINDER = "emotionReminder";
	private Spinner spinnerEmotions;
	private Spinner spinnerIntensity;
	private EditText editEmotion;
	private String emotionListTitle;
	/**
	 * Built lazily by getEmotionsMap from the default shared preferences and reused afterwards.
	 */
	private EmotionsMap emotionsMap;
	/**
	 * Set once the text field holds text, so Back goes through saveDialog instead of finishing.
	 * Set back to false once an added emotion has been committed.
	 */
	private boolean change;
	/**
	 * Upper-cased prompt cached in onCreate and used by the three selection checks in onClick.
	 */
	private String SELECT_EMOTION_AND_INTENSITY;
	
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
		SELECT_EMOTION_AND_INTENSITY = (getResources().getString(R.string.txtselectemotionandintensity)).toUpperCase();
		// The help dialog is skipped once the "emotionReminder" preference is true; the key is
		// passed to openDialog.
		boolean noReminder = Utilities.getBooleanPrefs(EMOTION_REMINDER, this);
		if (!noReminder){
			openDialog(R.string.customizingemotions, 
					(getResources().getString(R.string.txtcustomizingemotions)).toUpperCase(), 
					EMOTION_REMINDER, this);
		}
		
	}
	
	protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
		NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
		navDrawerActivityConfiguration.setMainLayout(R.layout.addemotions);
		return navDrawerActivityConfiguration;
	}
	
	private void init(){
		
		UtilitiesSetGet.nullCheckAndSetButton(R.id.viewEmotions, this, this);
		UtilitiesSetGet.nullCheckAndSetButton(R.id.addEmotion, this, this);
		UtilitiesSetGet.nullCheckAndSetButton(R.id.deleteEmotions, this, this);
		UtilitiesSetGet.nullCheckAndSetButton(R.id.helpEmotion, this, this);
		UtilitiesSetGet.nullCheckAndSetText(R.id.txtTitle, (getResources().getString(R.string.txtaddemotions)).toUpperCase(), this);
		UtilitiesSetGet.nullCheckAndSetText(R.id.selectEmotion, (getResources().getString(R.string.txtselect)).toUpperCase(), this);
		UtilitiesSetGet.nullCheckAndSetText(R.id.txtCategory, (getResources().getString(R.string.txttypeemotiontoadd)).toUpperCase(), this);
		
		initAll();
		setupEmotionsSpinner();
		setupIntensitySpinner();
		setupEmotionEdit();
		
	}
	
	private void setupEmotionsSpinner(){
		
		// The field must be assigned here, because onClick reads its selection on every click.
		spinnerEmotions = findViewById(R.id.emotions);
		ArrayAdapter<CharSequence> adapterEmotions = new ArrayAdapter<CharSequence>(this, R.layout.spinner_text, R.id.spinnertext);
		setupSpinner(adapterEmotions, spinnerEmotions, R.id.emotions, R.array.emotionsArray);
		
	}
	
	private void setupIntensitySpinner(){
		
		spinnerIntensity = findViewById(R.id.intensity);
		ArrayAdapter<CharSequence> adapterIntensity = new ArrayAdapter<CharSequence>(this, R.layout.spinner_text, R.id.spinnertext);
		setupSpinner(adapterIntensity, spinnerIntensity, R.id.intensity, R.array.emotionIntensityArray);
		
	}
	
	private void setupEmotionEdit(){
		
		// This guards against adding a second watcher when onResume finds the same view again.
		// Unlike AddCustomPoints, the field changes only when a new view is found.
		EditText foundEdit = findViewById(R.id.editEmotion);
		if (foundEdit == editEmotion){
			return;
		}
		editEmotion = foundEdit;
		editEmotion.addTextChangedListener(new TextWatcher() {
	         public void afterTextChanged(Editable s) {
	        	 // Any non-empty text marks the screen as changed. Clearing the field does not
	        	 // reset the flag; only a successful add does.
	        	 if (editEmotion != null && !editEmotion.getText().toString().equalsIgnoreCase("")){
					change = true;
					}
	         }

			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
				
			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Hide the keyboard once the maximum length is reached
				if (s.length() == 40){
					// Runs only when the length equals 40 exactly, so it fires once as typing
					// reaches that length.
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		            imm.hideSoftInputFromWindow(editEmotion.getWindowToken(), 0);
				    Utilities.showToastText(AddEmotions.this, getResources().getString(R.string.txtmaximumlength));
				}
				
			}

	      });
	}

	
	public void onClick(View v) {
		super.onClick(v);
		int id = v.getId();
		// Both selections are read for every click, help included, so init must have set up both
		// spinners first. The list title is also recomputed on each click.
		String emotion = spinnerEmotions.getSelectedItem()
				.toString();
		String emotionIntensity = spinnerIntensity.getSelectedItem()
				.toString();
		emotionListTitle = getEmotionTitle(emotion, emotionIntensity);
		if (id == R.id.helpEmotion) {
			Utilities.openDialog((getResources().getString(R.string.txtcustomizingemotions)).toUpperCase(), R.string.addingemotions, this);
		}

		else if (id == R.id.viewEmotions) {
			// Position 0 on either spinner counts as no selection.
			if (spinnerEmotions.getSelectedItemPosition() == 0 || spinnerIntensity.getSelectedItemPosition() == 0){
				Utilities.showToastText(this, SELECT_EMOTION_AND_INTENSITY);
			}
			else{
				openEmotionsDialog(emotion, emotionIntensity,
						emotionListTitle);
			}
		}

		else if (id == R.id.addEmotion) {
			
			String newEmotion = editEmotion.getText().toString();
			if (spinnerEmotions.getSelectedItemPosition() == 0 || spinnerIntensity.getSelectedItemPosition() == 0){
				Utilities.showToastText(this, SELECT_EMOTION_AND_INTENSITY);
			}
			else if (newEmotion == null || newEmotion.equalsIgnoreCase("")){
				Utilities.showToastText(this, (getResources().getString(R.string.txtnotadded)).toUpperCase());
			}
			else{
				// The new entry is prepended to the list stored under the combined key, then
				// written back under that same key.
				String emotionList = getEmotionPref(
						 emotionListTitle, newEmotion);
				Utilities.commitPrefs(emotionListTitle, emotionList, this);
				Utilities.showToastText(this, (getResources().getString(R.string.txtadded)).toUpperCase());
				editEmotion.setText("");
				// Reset so that pressing Back after a successful add finishes without the save
				// dialog.
				change = false;
				saveToBackup(this);
			}
		}
		
		else if (id == R.id.deleteEmotions) {
			if (spinnerEmotions.getSelectedItemPosition() == 0 || spinnerIntensity.getSelectedItemPosition() == 0){
				Utilities.showToastText(this, SELECT_EMOTION_AND_INTENSITY);
			}
			else{
				Intent intent = new Intent(this, DeleteCustomEmotionsListView.class);
				// The delete screen receives the raw selected strings, not the combined key.
				// finish then closes this screen.
				intent.putExtra("emotion", emotion);
				intent.putExtra("emotionIntensity", emotionIntensity);
				startActivity(intent);
				finish();
			}
		}
	}
	
	private String getEmotionTitle(String emotion, String emotionIntensity){
		// Also assigns the field. There is no separator, so selections "X" and "Y" give the key
		// "XY".
		emotionListTitle = emotion + emotionIntensity;
		return emotionListTitle;
		
	}
	
	protected void openEmotionsDialog(String emotion, String emotionIntensity, String emotionListTitle) {
		
		ArrayList<String> emotionsArrayList = new ArrayList<String>();
		emotionsArrayList = getEmotionsArray(emotionListTitle);
		String text = "";
		// Each entry is prefixed with a blank line, so the text begins with "\n\n"; with no
		// entries the body is empty.
		for (int i = 0; i < emotionsArrayList.size(); i++) {
			if (emotionsArrayList.size()> 0){
				text = text + "\n\n" + emotionsArrayList.get(i);
			}
			else{
				text = emotionsArrayList.get(i);
			}
		}
		Utilities.openDialog("Emotion list: " + emotion + ", " + emotionIntensity, text, this);
	}
	
	public String getEmotionPref(String emotionListTitle, String newEmotion) {
		String emotionList = Utilities.getPrefs(emotionListTitle, this);
		// For example, stored "a" plus "b" gives "b\na". With no stored list, or an empty
		// newEmotion, the result is just newEmotion.
		if (emotionList != null && !newEmotion.equalsIgnoreCase("")) {
			emotionList = newEmotion + "\n" + emotionList;
		} else {
			emotionList = newEmotion;
		}
		return emotionList;
	}

	public HashMap<Integer, String> getEmotionsMap() {
		// The map is created on first use and then reused.
		if (emotionsMap == null) {
			emotionsMap = new EmotionsMap(PreferenceManager
					.getDefaultSharedPreferences(this));
		}
		return emotionsMap.getEmotionsHashMap();
	}
	
	protected ArrayList<String> getEmotionsArray(String emotionListTitle) {
		// Stored custom entries come first, followed by the built-in resource array for the
		// matching map index. When no map entry matches, index 0's array is used.
		ArrayList<String> emotionsArrayList = new ArrayList<String>();
		List<String> emotionArray = getCustomEmotions(emotionListTitle);
		emotionsArrayList.addAll(emotionArray);
		String[] stringArray;
		int i = getEmotionId(emotionListTitle);
		stringArray = getResources().getStringArray(
				Constants.EMOTIONS_ARRAYIDS[i]);
		Collections.addAll(emotionsArrayList, stringArray);
		emotionArray.addAll(emotionsArrayList);
		return emotionsArrayList;
	}

	private int getEmotionId(String emotionList){
		// The title is compared case-insensitively against map values for keys 0 to 17. No match
		// returns 0, which cannot be told apart from a match at key 0.
		int i = 0;
		for (i = 0; i < EMOTIONS_COUNT; i++) {
			if (emotionList.equalsIgnoreCase(getEmotionsMap().get(i))) {
				return i;
			}
		}
		return 0;
	}
	
	public List<String> getCustomEmotions(String emotionListTitle) {
		// A null or empty preference gives an empty list. Otherwise the string is split on "\n",
		// and String.split drops trailing empty pieces.
		String emotionList = Utilities.getPrefs(emotionListTitle, this);
		List<String> emotionArray = new ArrayList<String>();
		if (emotionList != null && !emotionList.equalsIgnoreCase("")) {
			String[] emotionSplit = emotionList.split("\n");
			Collections.addAll(emotionArray, emotionSplit);
		}
		return emotionArray;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Only the first Back event (repeat count 0) is handled here and consumed by returning
	    // true. Held-key repeats and other keys go to the superclass. Pending typed text leads to
	    // saveDialog instead of finish.
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
	    	
	        if (change){
	        	saveDialog();
	        }
	        else{
	        	finish();
	        }
	        
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}
	
	String getWebAddress(){
		return "http://www.selfhelp.example/articles_all.htm";
	}
}

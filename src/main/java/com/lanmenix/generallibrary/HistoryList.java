/*
 * Activity that lists saved diary entries through a HistoryListAdapter, with a spinner that picks
 * a date range or opens a search. The range is kept as the int preference "dateChoice" (1 day, 2
 * week, 3 month, 4 all, 5 search). Choosing a range stores it and starts this activity again, and
 * every onResume re-runs init, which toasts the current range and rebuilds the list and spinner.
 * Tapping an entry (performClick) copies that entry's fields into preferences, picked by the
 * running app's package name, and opens a history screen. onResume also records a start time, so
 * leaving after more than ten seconds stores a reading reward.
 */
package com.lanmenix.generallibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HistoryList extends BaseActivity
	implements View.OnClickListener {
	private HistoryListAdapter hList;
	
	protected String[] suds;
	protected Drawable btndiary;
	protected String diaryTitle;
	/**
	 * Loaded from "currentworries" in init; both onClick and the back key set that preference back
	 * to false.
	 */
	protected boolean current = false;
	/**
	 * Reloaded on every resume from the "dateInMillisHistoryList" preference.
	 */
	protected long dateInMillis;
	protected Drawable divider;
	protected String textStandard;
	static final int DATE_DIALOG_ID = 0;
	/**
	 * Reset on every onResume; prefsReward measures time on screen from this value.
	 */
	private long startTime = 0;
	private Spinner spinnerSearch;

	static final int PICK_DATE_REQUEST = 1;
	/**
	 * Values stored under "dateChoice". The search choice is written as the literal 5 in init and
	 * spinnerCalendar.
	 */
	private static final int DAY = 1;
	private static final int WEEK = 2;
	private static final int ENTRY_MONTH = 3;
	private static final int ALL = 4;
	private String[] arraySatisfied;
	private String[] arrayFocused;
	private String[] arrayIntensity;
	private String orderPreference;

	
@Override
protected void onResume(){
	super.onResume();
	dateInMillis = Utilities.getLongPrefs("dateInMillisHistoryList", this);
	startTime = System.currentTimeMillis();
	init();
}

@Override
public void onPause(){
	super.onPause();
}

@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);

	// Adds the placeholder fragment only on first creation; after recreation, the fragment manager
	// restores whatever fragment was already there.
	if(savedInstanceState == null) {
		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.content_frame, new Fragment())
				.commit();
	}

	// The tips dialog appears on each creation until the user picks "don't remind", which stores
	// this flag as true.
	boolean noDialog =  Utilities.getBooleanPrefs("nodialoghistory", this);
	if(!noDialog){
		openTipsDialog();
	}

	arraySatisfied = getResources().getStringArray(R.array.spinnerSatisfied);
	arrayFocused = getResources().getStringArray(R.array.spinnerFocused);
	arrayIntensity = getResources().getStringArray(R.array.spinnerIntensity);


}

@Override
protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
	// The screen layout is supplied through the nav drawer configuration instead of
	// setContentView.
	NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
	navDrawerActivityConfiguration.setMainLayout(R.layout.historylist);
	return navDrawerActivityConfiguration;
}




/*********BEGIN INIT**************************/
private void init() {
	// Runs from onResume, so every return to this screen re-reads the preferences and builds a new
	// adapter and spinner listener.
	current = Utilities.getBooleanPrefs("currentworries", this);
	suds = getResources().getStringArray(R.array.intensityArray);
	diaryTitle = getResources().getString(Constants.PACKAGE);

	String dateString = null;

	// Values 1 to 5 each pick their own heading text; any other stored value shows the last-week
	// text.
	int dateChoice = Utilities.getIntPrefs("dateChoice", this);

	if(dateChoice == WEEK){
		dateString = getResources().getString(R.string.txtlastweek).toUpperCase();
	}else if(dateChoice == ALL){
		dateString = getResources().getString(R.string.txtallhistory).toUpperCase();
	}else if(dateChoice == ENTRY_MONTH){
		dateString = getResources().getString(R.string.txtlastmonth).toUpperCase();
	}else if(dateChoice == DAY){
		dateString = getResources().getString(R.string.txtselectedday).toUpperCase();
	} else if(dateChoice == 5){
		dateString = getResources().getString(R.string.txtsearch).toUpperCase();
	}else{
		//any other value falls back to last week
		dateString = getResources().getString(R.string.txtlastweek).toUpperCase();
	}
	Utilities.showToastText(this, dateString);

	initAll();
	setupAdapter();
	spinnerCalendar();


}//end init


    private void spinnerCalendar(){
        Spinner spinner = findViewById(R.id.calendar);
        if(spinner != null){
            ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(
                    this, R.layout.spinner_transparent, R.id.spinnertext);
            // The spinner returned by setupSpinner replaces the local one, and the listener below
            // is attached to that returned spinner.
            spinner = setupSpinner(adapter, spinner, R.id.calendar, R.array.calendarArray);

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Items are matched case-insensitively against English literals, so an item
                    // whose text matches none of them falls to the final else and leaves
                    // "dateChoice" unchanged.
                    String spinnerStr = parent.getSelectedItem().toString();
                    if(spinnerStr.equalsIgnoreCase("last month")){
                        Utilities.showToastText(HistoryList.this, getResources().getString(R.string.txtlastmonth).toUpperCase());

                        // The range is committed before the new instance starts, so that
                        // instance's init reads the new choice.
                        Utilities.commitPrefs("dateChoice", ENTRY_MONTH, HistoryList.this);
                        Intent intent = new Intent(HistoryList.this, HistoryList.class);
                        startActivity(intent);

                    }else if(spinnerStr.equalsIgnoreCase("all")){

                        Utilities.showToastText(HistoryList.this, getResources().getString(R.string.txtallhistory).toUpperCase());

                        Utilities.commitPrefs("dateChoice", ALL, HistoryList.this);
                        Intent intent = new Intent(HistoryList.this, HistoryList.class);
                        startActivity(intent);
                    }
                    else if(spinnerStr.equalsIgnoreCase("last week")){
                        Utilities.showToastText(HistoryList.this, getResources().getString(R.string.txtlastweek).toUpperCase());

                        Utilities.commitPrefs("dateChoice", WEEK, HistoryList.this);
                        Intent intent = new Intent(HistoryList.this, HistoryList.class);
                        startActivity(intent);

                    }
                    else if(spinnerStr.equalsIgnoreCase("calendar")){
                        Utilities.showToastText(HistoryList.this, getResources().getString(R.string.txtcalendar).toUpperCase());

                        Utilities.commitPrefs("dateChoice", DAY, HistoryList.this);
                        // The calendar choice stores DAY and opens CalendarView instead of
                        // restarting this list.
                        Intent intent = new Intent(HistoryList.this, CalendarView.class);
                        startActivity(intent);
                    }
                    else if(spinnerStr.equalsIgnoreCase("search")){
                        Utilities.showToastText(HistoryList.this, getResources().getString(R.string.txtsearch).toUpperCase());

                        // Stores the search mode; the list restarts only when the dialog's search
                        // button is pressed.
                        Utilities.commitPrefs("dateChoice", 5, HistoryList.this);
                        openSearchDialog();
                    }
					else if(spinnerStr.equalsIgnoreCase("last month")){
						Utilities.commitPrefs("dateChoice", ENTRY_MONTH, HistoryList.this);

					}
                    else{
                        // Re-stores the value that is already saved, so the current range stays in
                        // force.
                        int choice = Utilities.getIntPrefs ("dateChoice", HistoryList.this);

                        Utilities.commitPrefs("dateChoice", choice, HistoryList.this);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        }
    }

/**
 * Builds a fresh adapter on each init. The empty-state view, if the layout has one, is shown in
 * the dark theme colour only when the adapter reports zero rows.
 */
private void setupAdapter() {
	ListView lv = findViewById(R.id.listLayout);

	hList = new HistoryListAdapter(this);

	ListAdapter adapter = hList;
	lv.setAdapter(adapter);

	//optionally where no worries are registered
	TextView empty = findViewById(R.id.empty);
	if (empty != null) {
		if (adapter.getCount() == 0) {
			empty.setVisibility(View.VISIBLE);
			empty.setTextColor(getResources().getColor(ColorSetter.fetchDarkColor(getBaseContext())));
		} else {
			empty.setVisibility(View.GONE);
		}
	}
}
	/**
	 * Takes the tapped entry at position and writes its fields to preferences under keys that
	 * depend on packageName; only then does it start the next screen. choice and entryChoice are
	 * stored as given, but entryChoice is written only in the first two branches.
	 */
	public void performClick(int position, int choice, int entryChoice){
		DiaryEntry de = hList.getEntry(position);
		if (packageName.equalsIgnoreCase("com.lanmenix.happiness")){

			Utilities.commitPrefs("entryId", de.id, this);
			Utilities.commitPrefs("affirmation", de.affirmation, this);
			Utilities.commitPrefs("event", de.event, this);
			Utilities.commitPrefs("todoList", de.todo, this);
			Utilities.commitPrefs("dateInMillis", de.date, this);
			Utilities.commitPrefs("saved", true, this);
			Utilities.commitPrefs("choice", choice, this);
			Utilities.commitPrefs("entrychoice", entryChoice, this);

			final Intent intent = new Intent(this, History.class);
			startActivity(intent);
		}
		else if (packageName.equalsIgnoreCase("com.lanmenix.stress")){

			Utilities.commitPrefs("title", de.title, this);
			Utilities.commitPrefs("entryId", de.id, this);
			Utilities.commitPrefs("situation", de.situation, this);
			Utilities.commitPrefs("liststeps", de.listSteps, this);
			Utilities.commitPrefs("positives", de.positives, this);
			Utilities.commitPrefs("controllable", de.controllable, this);
			Utilities.commitPrefs("todoList", de.todoList, this);
			Utilities.commitPrefs("doneList", de.doneList, this);
			Utilities.commitPrefs("suds", de.suds, this);
			Utilities.commitPrefs("suds2", de.suds2, this);
			Utilities.commitPrefs("dateInMillis", de.date, this);
			Utilities.commitPrefs("saved", true, this);
			Utilities.commitPrefs("choice", choice, this);
			Utilities.commitPrefs("entrychoice", entryChoice, this);
			Utilities.commitPrefs("sudsReset", false, this);

			final Intent intent = new Intent(this, History.class);
			startActivity(intent);
			}

		else if (packageName.equalsIgnoreCase("com.lanmenix.selfesteem")){

			Utilities.commitPrefs("entryId", de.id, this);
			// In this branch the entry's affirmation is stored under "challenge". The target
			// activity is resolved by class name from string resources, and this is the only
			// branch that also passes data in the Intent ("historyList" = true).
			Utilities.commitPrefs("challenge", de.affirmation, this);
			Utilities.commitPrefs("feel", de.feel, this);
			Utilities.commitPrefs("dateInMillis", de.date, this);
			Utilities.commitPrefs("saved", true, this);
			Utilities.commitPrefs("choice", choice, this);

			final Intent intent = new Intent();
			intent.putExtra("historyList", true);
			intent.setClassName(getResources().getString(Constants.PACKAGE), getResources().getString(Constants.APPDIARYFORM));
			startActivity(intent);
		}
		else if (packageName.equalsIgnoreCase("com.lanmenix.worrybox")){

			Utilities.commitPrefs("showworry", true, this);
			Utilities.commitPrefs("entryId", de.id, this);
			Utilities.commitPrefs("title", de.title, this);
			Utilities.commitPrefs("worrycoping", de.worrycoping, this);
			Utilities.commitPrefs("worry", de.event, this);
			Utilities.commitPrefs("liststeps", de.liststeps, this);
			Utilities.commitPrefs("important", de.important, this);
			Utilities.commitPrefs("controllable", de.controllable, this);
			Utilities.commitPrefs("nohistory", de.nohistory, this);
			Utilities.commitPrefs("dateInMillis", de.date, this);
			Utilities.commitPrefs("saved", true, this);
			Utilities.commitPrefs("choice", choice, this);


			final Intent intent = new Intent(this, History.class);
			startActivity(intent);
		}
		else if (packageName.equalsIgnoreCase("com.lanmenix.sportpsych")){
			Utilities.commitPrefs("entryId", de.id, this);
			Utilities.commitPrefs("title", de.title, this);
			Utilities.commitPrefs("positives", de.comments, this);
			Utilities.commitPrefs("challenge", de.challenges, this);
			Utilities.commitPrefs("eventtype", de.eventType, this);
			// The sport ratings are doubles, so they go through commitDoublePrefs rather than
			// commitPrefs.
			Utilities.commitDoublePrefs("focus", de.focus, this);
			Utilities.commitDoublePrefs("intensity", de.intensitySport, this);
			Utilities.commitDoublePrefs("satisfied", de.satisfied, this);
			Utilities.commitPrefs("sport", de.sport, this);
			Utilities.commitPrefs("dateInMillis", de.date, this);
			Utilities.commitPrefs("saved", true, this);
			Utilities.commitPrefs("choice", choice, this);


			// The history class is named by a string resource inside the package named by
			// Constants.PACKAGE, so both must resolve to an installed activity.
			final Intent intent = new Intent();
			intent.setClassName(getResources().getString(Constants.PACKAGE), getResources().getString(Constants.HISTORY));
			startActivity(intent);
		}

		else{
			Utilities.commitPrefs("entryId", de.id, this);

			// The default branch maps entry fields onto form keys that differ from the field
			// names: emotions go to both "emotion" and "emotionList", notes to "title", event to
			// "situation", otherString to "positives" and otherInt to "suds".
			Utilities.commitPrefs("emotion", de.emotions, this);
			Utilities.commitPrefs("emotionList", de.emotions, this);
			Utilities.commitPrefs("suds2Str", de.intensity, this);
			Utilities.commitPrefs("irrationalBelief1", de.irrationalbelief1, this);
			Utilities.commitPrefs("irrationalBelief2", de.irrationalbelief2, this);
			Utilities.commitPrefs("irrationalBelief3", de.irrationalbelief3, this);
			Utilities.commitPrefs("rationalBelief1", de.rationalbelief1, this);
			Utilities.commitPrefs("rationalBelief2", de.rationalbelief2, this);
			Utilities.commitPrefs("rationalBelief3", de.rationalbelief3, this);
			Utilities.commitPrefs("beliefIntensity", de.beliefintensity, this);
			Utilities.commitPrefs("rationalBeliefIntensity", de.rationalbeliefintensity, this);
			Utilities.commitPrefs("thoughts", de.thoughts, this);
			Utilities.commitPrefs("situation", de.event, this);
			Utilities.commitPrefs("title", de.notes, this);
			Utilities.commitPrefs("challenge", de.challenge, this);
			Utilities.commitPrefs("positives", de.otherString, this);
			Utilities.commitPrefs("suds", de.otherInt, this);
			Utilities.commitPrefs("dateInMillis", de.date, this);
			Utilities.commitPrefs("saved", true, this);
			Utilities.commitPrefs("choice", choice, this);

			final Intent intent3 = new Intent(this, History.class);
			startActivity(intent3);

		}

	}
	/**
	 * Stores the date of the entry at position under the key "Dateinmillis for email".
	 */
	public void commitEntryDate(int position) {
		Utilities.commitPrefs("Dateinmillis for email", hList.getEntry(position).date, this);
	}
	
	/**
	 * Any click clears "currentworries" and checks the reward timer. The evaluation button also
	 * opens a compare screen, named by class string, inside the package from Constants.PACKAGE.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		int id = v.getId();
		Utilities.commitPrefs("currentworries", false, this);

		prefsReward();

		if (id == R.id.btnEval){
			prefsReward();
			final Intent intent = new Intent();
			intent.setClassName(getResources().getString(Constants.PACKAGE), "com.lanmenix.sportpsych.Compare");
			startActivity(intent);
		}

	}

	/**
	 * Stores the reward only when more than 10000 ms have passed since the last onResume. For
	 * example, a click 12000 ms after resuming stores "health_read", while one at exactly 10000 ms
	 * does not.
	 */
	private void prefsReward() {
		long stopTime = System.currentTimeMillis();
		if ((stopTime - startTime) > 10000){
			Utilities.commitPrefs("rewards", "health_read", this);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean returnVal;
		// Only the first back event (repeat count 0) is handled here: it clears the flag, checks
		// the reward, finishes and consumes the key. Held-key repeats and all other keys go to the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

			Utilities.commitPrefs("currentworries", false, this);

			prefsReward();

			finish();
			returnVal = true;
		} else {
			returnVal = super.onKeyDown(keyCode, event);
		}
		return returnVal;
	} 

	
	/**
	 * OK only dismisses the dialog. "Don't remind" sets "nodialoghistory", which onCreate checks
	 * before showing the dialog again.
	 */
	protected void openTipsDialog() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
		View layout = inflater.inflate(R.layout.dialog_terms, null);   
		TextView text = layout.findViewById(R.id.terms);
		text.setText(getString(R.string.historydialog));

		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setView(layout);
		builder.setTitle(getResources().getString(R.string.txtsometips));
		builder.setPositiveButton(getResources().getString(R.string.btnok),
				new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {

			}
		}).setNegativeButton(getResources().getString(R.string.txtdontremind), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				Utilities.commitPrefs("nodialoghistory", true,  HistoryList.this);
			}
		}).show();
	
	}//end open dialog

    /**
     * Splits on newlines and prefixes each line with its 1-based position. For example, "a\n\nb"
     * gives "1) a\n2) \n3) b", "" gives "1) ", and because String.split drops trailing empty
     * strings, "a\n" gives "1) a" and an input made only of newlines gives null.
     */
    protected String getNumberedList(String list) {

        String numberedList = null;
        String[] listSplit = list.split("\n");
        List<String> listArray = new ArrayList<String>();
        Collections.addAll(listArray, listSplit);

        int count = listArray.size();

        if (count > 0){
            for (int i = 0; i < count; i++){
                if (numberedList != null && !numberedList.equalsIgnoreCase("")){
                    numberedList = numberedList + "\n" + (i+1) + ") " + listArray.get(i);
                }else numberedList = (i +1) + ") " + listArray.get(i);
            }
        }

        return numberedList;
    }

    /**
     * Indexes the intensity labels loaded into suds by init, so it needs init to have run and
     * sudsData to be a valid index into that array.
     */
    private String getSuds(int sudsData) {

		ArrayList<String> arrayList = Utilities.createArrayFromStringList(suds);
		String sudsString = arrayList.get(sudsData);

        return sudsString;

    }

	/**
	 * Maps a rating from 11 down to 1 onto array index 11 minus the rating. For example, 8 gives
	 * array[3] and 1 gives array[10], so array needs 11 entries. Any other value, including a
	 * fractional one, returns null.
	 */
	private String setValueOfSpinner(double satisfied, String[] array) {
		String spinner = null;
		if(satisfied == 11){
			spinner = array[0];
		}
		else if (satisfied == 10) {
			spinner = array[1];
		}
		else if (satisfied ==9) {
			spinner = array[2];
		}
		else if (satisfied == 8) {
			spinner = array[3];
		}
		else if (satisfied == 7){
			spinner = array[4];
		}
		else if (satisfied == 6){
			spinner = array[5];
		}
		else if (satisfied == 5){
			spinner = array[6];
		}
		else if (satisfied == 4){
			spinner = array[7];
		}
		else if (satisfied == 3){
			spinner = array[8];
		}
		else if (satisfied == 2){
			spinner = array[9];
		}
		else if (satisfied == 1){
			spinner = array[10];
		}

		return spinner;
	}



	@Override
    public String getWebAddress() {
        return "http://www.selfhelp.example/articles_all.htm";

    }


	/**
	 * The search text and the chosen field are saved to preferences, and then this activity is
	 * started again. Cancel closes the dialog and rebuilds the calendar spinner with a new
	 * listener.
	 */
	protected void openSearchDialog() {

		//lets the user enter text and pick a field to search the history
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
		View layout = inflater.inflate(R.layout.dialog_search, null);
		final EditText userInput = layout.findViewById(R.id.editTextDialogUserInput);
		// Must run before the dialog is built, because the search button reads the selected item
		// from the spinnerSearch field that this call assigns.
		setupSearchSpinner(layout);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setView(layout);
		builder.setTitle(getResources().getString(R.string.txtselectsearch).toUpperCase());
		builder.setPositiveButton(getResources().getString(R.string.txtsearch),
				new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				String searchStr = userInput.getText().toString();

				Utilities.commitPrefs("search", searchStr, HistoryList.this);
				Utilities.commitPrefs("searchSpinner", spinnerSearch.getSelectedItem().toString(), HistoryList.this);

				Intent intent = new Intent(HistoryList.this, HistoryList.class);
				startActivity(intent);
			}
		}).setNegativeButton(getResources().getString(R.string.btncancel), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();

				spinnerCalendar();

			}
		}).show();
	
	}//end open dialog
	
	/**
	 * Shows the search spinner in the given dialog layout and fills its adapter one item at a time
	 * from the searchArray resource. If the layout has no such spinner, the field stays null.
	 */
	protected void setupSearchSpinner(View layout) {
		spinnerSearch = layout.findViewById(R.id.searchSpinner);

		if (spinnerSearch != null) {
			spinnerSearch.setVisibility(View.VISIBLE);
			ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(
					this, R.layout.spinner_text, R.id.spinnertext);
			adapter.setDropDownViewResource(R.layout.spinner_text_dropdown);
			spinnerSearch.setAdapter(adapter);

			String[] stringList = getResources().getStringArray(R.array.searchArray);
			ArrayList<String> arrayList = Utilities.createArrayFromStringList(stringList);

			int count = arrayList.size();

			for (int i = 0; i < count; i++) {
				adapter.add(arrayList.get(i));
			}

		}

	}



}//end history class

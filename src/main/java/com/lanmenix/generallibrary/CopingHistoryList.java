/*
 * Shows a list of saved coping entries, lets the user pick the period or a search through a
 * spinner, and opens a chosen entry in CopingHistory. The period lives in the "dateChoice"
 * preference: the spinner writes it and then restarts this activity, and onResume calls init,
 * which reads it back to show a toast and rebuild the list. performClick passes the tapped entry
 * on through preferences before it starts CopingHistory. createEmail turns the entries of a period
 * into plain text, using fetchSelectedEntries and getDateString. Pressing back records a reading
 * reward once the screen has been open for more than ten seconds.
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
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Period codes shared by init, the spinner listener and fetchSelectedEntries; the search choice is
 * stored as the literal 5 and has no constant.
 */
public class CopingHistoryList extends BaseActivity implements OnClickListener {
	static final int DATE_DIALOG_ID = 0;
	static final int PICK_DATE_REQUEST = 1;
	private final static int DAY = 1;
	private final static int WEEK = 2;
	private final static int ENTRY_MONTH = 3;
	private final static int ALL = 4;
	/**
	 * Rebuilt by setupAdapter on every resume; performClick reads entries from it by list
	 * position.
	 */
	private CopingHistoryListAdapter hList;
	private Spinner spinnerSearch;
	protected String textStandard;
	protected long dateInMillis;
	protected Drawable divider;
	/**
	 * Set on each onResume, so prefsReward measures the time since the screen was last resumed,
	 * not since it was created.
	 */
	private long startTime = 0;
	private String orderPreference;

	@Override
	protected void onResume() {
		super.onResume();
		// Loaded from preferences on every resume so that it matches the latest saved value.
		dateInMillis = Utilities.getLongPrefs("dateInMillisHistoryList", this);

		startTime = System.currentTimeMillis();
		// init comes after startTime is set, so the reward timer includes the time spent building
		// the list.
		init();

	}

	@Override
	public void onPause() {
		super.onPause();
	}




	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		// On recreation the fragment manager restores its fragments, so the placeholder fragment
		// is only added on a fresh start and is not stacked twice.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new Fragment()).commit();
		}

		// The "don't remind" button in openTipsDialog sets this flag, which hides the tips dialog
		// on later launches.
		boolean noDialog = Utilities.getBooleanPrefs("nodialoghistory", this);

		if (!noDialog){
			openTipsDialog();
		}


	}
	
	@Override
	protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
		NavDrawerActivityConfiguration navDrawerActivityConfiguration = super
				.getNavDrawerConfiguration();
		navDrawerActivityConfiguration.setMainLayout(R.layout.historylist);
		return navDrawerActivityConfiguration;
	}

	/**
	 * Every resume shows a toast naming the stored period, then builds the views. Any code outside
	 * 1 to 5, for example 0, gets the last-week label.
	 */
	private void init() {
		int dateChoice = Utilities
				.getIntPrefs("dateChoice", this);
		String str;

		if (dateChoice == WEEK) {
			str = getResources().getString(R.string.txtlastweek)
					.toUpperCase();
		} else if (dateChoice == ALL)
			str = getResources().getString(R.string.txtallhistory)
					.toUpperCase();
		else if (dateChoice == ENTRY_MONTH)
			str = getResources().getString(R.string.txtlastmonth)
					.toUpperCase();

		else if (dateChoice == DAY)
			str = getResources().getString(R.string.txtselectedday)
					.toUpperCase();
		else if (dateChoice == 5)
			str = getResources().getString(R.string.txtsearch).toUpperCase();
		else
			str = getResources().getString(R.string.txtlastweek)
					.toUpperCase();
		Utilities.showToastText(this, str);


		// The order matters because the adapter must be attached before the calendar spinner is
		// wired to its listener.
		initAll();
		setupAdapter();
		spinnerCalendar();

	}

	/**
	 * Each recognised selection writes the new dateChoice and then starts this activity again, or
	 * CalendarView for a single day, so the list is rebuilt by the new instance's onResume and
	 * init. Selection is matched on the localized item text, so the spinner array must use the
	 * same strings as these resources.
	 */
	private void spinnerCalendar() {

		Spinner spinner = findViewById(R.id.calendar);
		if (spinner != null) {
			ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(this, R.layout.spinner_transparent, R.id.spinnertext);
			spinner = super.setupSpinner(adapter, spinner, R.id.calendar, R.array.calendarArray);     
			spinner.setOnItemSelectedListener(new OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> parent, View view, int position,
						long id) {
					String spinnerStr = parent.getSelectedItem().toString();
					if (spinnerStr.equalsIgnoreCase(getResources().getString(R.string.txtlastmonth))) {
						Utilities.showToastText(CopingHistoryList.this, getResources().getString(R.string.txtlastmonth).toUpperCase());	
						Utilities.commitPrefs(
								"dateChoice", ENTRY_MONTH,
								CopingHistoryList.this);	
						Intent intent = new Intent(CopingHistoryList.this,
								CopingHistoryList.class);
						startActivity(intent);

					} else if (spinnerStr.equalsIgnoreCase(getResources().getString(R.string.txtallhistory))) {
						Utilities.showToastText(CopingHistoryList.this, getResources().getString(R.string.txtallhistory).toUpperCase());	
						Utilities.commitPrefs("dateChoice",ALL, CopingHistoryList.this);
						Intent intent = new Intent(CopingHistoryList.this,
								CopingHistoryList.class);
						startActivity(intent);

					} else if (spinnerStr.equalsIgnoreCase(getResources().getString(R.string.txtlastweek))) {
						Utilities.showToastText(CopingHistoryList.this, getResources().getString(R.string.txtlastweek).toUpperCase());	
						Utilities.commitPrefs("dateChoice", WEEK, CopingHistoryList.this);
						Intent intent = new Intent(CopingHistoryList.this,
								CopingHistoryList.class);
						startActivity(intent);

					} else if (spinnerStr.equalsIgnoreCase(getResources().getString(R.string.txtcalendar))) {
						Utilities.showToastText(CopingHistoryList.this, getResources().getString(R.string.txtcalendar).toUpperCase());	
						Utilities.commitPrefs("dateChoice", DAY, CopingHistoryList.this);
						Intent intent = new Intent(CopingHistoryList.this,
								CalendarView.class);
						startActivity(intent);

					} else if (spinnerStr.equalsIgnoreCase(getResources().getString(R.string.txtsearch))) {
						Utilities.showToastText(CopingHistoryList.this, getResources().getString(R.string.txtsearch).toUpperCase());	
						Utilities.commitPrefs("dateChoice", 5, CopingHistoryList.this);	
						openSearchDialog();

					} else if (spinnerStr.equalsIgnoreCase(getResources().getString(R.string.txtlastmonth))) {	
						Utilities.commitPrefs("dateChoice", ENTRY_MONTH, CopingHistoryList.this);								

					}
					else {
						int choice = Utilities.getIntPrefs(
								"dateChoice", CopingHistoryList.this);								
						Utilities.commitPrefs("dateChoice", choice, CopingHistoryList.this);

					}
				}

				public void onNothingSelected(AdapterView<?> parent) {

				}

			});
		}
	}
	
	private void setupAdapter() {

		ListView lv = findViewById(R.id.listLayout);
		hList = new CopingHistoryListAdapter(this);
		ListAdapter adapter = hList;
		lv.setAdapter(adapter);

		
		// The empty-state text is shown only when the adapter has no rows, and is coloured with
		// the theme's dark colour.
		TextView empty = findViewById(R.id.empty);
		if (empty != null) {
			if(adapter.getCount() == 0){
				empty.setVisibility(View.VISIBLE);
				empty.setTextColor(getResources().getColor(ColorSetter.fetchDarkColor(getBaseContext())));
			} else {
				empty.setVisibility(View.GONE);
			}
		}



	}


	/**
	 * Copies the tapped entry into preferences before CopingHistory starts: its id, tool string
	 * and date, up to the first five prior, after and helpful ratings (the size checks skip
	 * missing slots), a saved flag and the given choice. A list with three ratings fills slots 1
	 * to 3 only, so slots 4 and 5 keep whatever values were stored before.
	 */
	public void performClick(int position, int choice, int entryChoice) {
		CopingEntry entry = (CopingEntry) hList.getEntry(position);

		Utilities.commitPrefs("Entry ID Coping History Pref",
				entry.id, CopingHistoryList.this);

		Utilities.commitPrefs("Coping Tools History Pref",
				entry.copingTools, CopingHistoryList.this);
		
		if (entry.ratingAfter != null) {
			if (entry.ratingAfter.size() >= 1) {
				Utilities.commitPrefs("Seekbar After1 Coping History Pref",
						entry.ratingAfter.get(0), CopingHistoryList.this);
			}
			if (entry.ratingAfter.size() >= 2) {
				Utilities.commitPrefs("Seekbar After2 Coping History Pref",
						entry.ratingAfter.get(1), CopingHistoryList.this);
			}
			if (entry.ratingAfter.size() >= 3) {
				Utilities.commitPrefs("Seekbar After3 Coping History Pref",
						entry.ratingAfter.get(2), CopingHistoryList.this);
			}
			if (entry.ratingAfter.size() >= 4) {
				Utilities.commitPrefs("Seekbar After4 Coping History Pref",
						entry.ratingAfter.get(3), CopingHistoryList.this);
			}
			if (entry.ratingAfter.size() >= 5) {
				Utilities.commitPrefs("Seekbar After5 Coping History Pref",
						entry.ratingAfter.get(4), CopingHistoryList.this);
			}
		}
		if (entry.ratingPrior != null) {
			if (entry.ratingPrior.size() >= 1) {
				Utilities.commitPrefs("Seekbar Prior1 Coping History Pref",
						entry.ratingPrior.get(0), CopingHistoryList.this);
			}
			if (entry.ratingPrior.size() >= 2) {
				Utilities.commitPrefs("Seekbar Prior2 Coping History Pref",
						entry.ratingPrior.get(1), CopingHistoryList.this);
			}
			if (entry.ratingPrior.size() >= 3) {
				Utilities.commitPrefs("Seekbar Prior3 Coping History Pref",
						entry.ratingPrior.get(2), CopingHistoryList.this);
			}
			if (entry.ratingPrior.size() >= 4) {
				Utilities.commitPrefs("Seekbar Prior4 Coping History Pref",
						entry.ratingPrior.get(3), CopingHistoryList.this);
			}
			if (entry.ratingPrior.size() >= 5) {
				Utilities.commitPrefs("Seekbar Prior5 Coping History Pref",
						entry.ratingPrior.get(4), CopingHistoryList.this);
			}
		}


		if (entry.ratingHelpful != null) {
			if (entry.ratingHelpful.size() >= 1) {
				Utilities.commitPrefs("Seekbar Helpful1 Coping History Pref",
						entry.ratingHelpful.get(0), CopingHistoryList.this);
			}
			if (entry.ratingHelpful.size() >= 2) {
				Utilities.commitPrefs("Seekbar Helpful2 Coping History Pref",
						entry.ratingHelpful.get(1), CopingHistoryList.this);
			}
			if (entry.ratingHelpful.size() >= 3) {
				Utilities.commitPrefs("Seekbar Helpful3 Coping History Pref",
						entry.ratingHelpful.get(2), CopingHistoryList.this);
			}
			if (entry.ratingHelpful.size() >= 4) {
				Utilities.commitPrefs("Seekbar Helpful4 Coping History Pref",
						entry.ratingHelpful.get(3), CopingHistoryList.this);
			}
			if (entry.ratingHelpful.size() >= 5) {
				Utilities.commitPrefs("Seekbar Helpful5 Coping History Pref",
						entry.ratingHelpful.get(4), CopingHistoryList.this);
			}
		}

		Utilities.commitPrefs(
				"DateInMillis Coping History Pref", entry.date,
				CopingHistoryList.this);
		// This flag is written after all entry fields, so it is only set once the rest of the
		// entry has been stored.
		Utilities.commitPrefs("Saved Coping History Pref", true, CopingHistoryList.this);
		Utilities.commitPrefs("Choice Coping History Pref", choice,
				CopingHistoryList.this);

		Intent intent = new Intent(CopingHistoryList.this,
				CopingHistory.class);
		startActivity(intent);

	}

	/**
	 * With startTime at t and back pressed at t plus 12000 ms, the difference of 12000 is above
	 * 10000, so "health_read" is committed. If back comes at 8000 ms, nothing is written.
	 */
	private void prefsReward(){
		long stopTime = System.currentTimeMillis();
		if (stopTime - startTime > 10 * 1000) { // 10 seconds
			// set rewards
			Utilities.commitPrefs("rewards", "health_read", this);
		}

	}


	/**
	 * on back, grant the reward and close the activity
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The repeat-count check makes a held back key act only once, so the reward is checked and
		// the screen closed a single time.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			prefsReward();
			finish();
			return true;
		}

		return super.onKeyDown(keyCode, event);

	}

	/**
	 * The OK button only closes the dialog. "Don't remind" sets the flag that onCreate checks.
	 */
	protected void openTipsDialog() {
		LayoutInflater li = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = li.inflate(R.layout.dialog_terms,
				null); 

		TextView text = layout.findViewById(R.id.terms);
		text.setText(getString(R.string.historydialog));

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(layout);

		builder.setTitle(getResources().getString(R.string.txtsometips));
		builder.setPositiveButton(getResources().getString(R.string.btnok),new DialogInterface.OnClickListener() { 
			public void onClick(DialogInterface dialog, int id) { 
				// ok
						 
				
			} 
		}) 
		.setNegativeButton(getResources().getString(R.string.txtdontremind), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// dont remind
				Utilities.commitPrefs("nodialoghistory", true, CopingHistoryList.this);
		
				
			}
		
		}).show();
				 

	}

	/**
	 * fetch entries for a selected period
	 * 
	 * @param choice
	 *            - is for selected day, week, month or all history
	 */
	private ArrayList<CopingEntry> fetchSelectedEntries(int choice) {

		// The window always ends at the present moment and reaches back by the chosen span.
		DataInterface dataBase = DataBase.getDataBase();
		long endDate, startDate;
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(System.currentTimeMillis());

		endDate = cal.getTimeInMillis();		
		ArrayList<CopingEntry> entryList;

		// Thirty days is 2,592,000,000 ms, which is more than the int maximum of 2,147,483,647, so
		// the 30L keeps this sum in long. The week span of 604,800,000 ms still fits in an int.
		if (choice == ENTRY_MONTH) {
			// set start date for 30 days ago
			startDate = endDate - 30L * 24 * 60 * 60 * 1000;
			entryList = dataBase.getCopingRecord(1, startDate, endDate);

		} else if (choice == ALL || choice < 0) {
			// fetch all entries
			entryList = dataBase.getCopingRecord(1, 0, 99999999999999999L);
		} else if (choice == WEEK) {
			// set start date
			startDate = endDate - 7 * 24 * 60 * 60 * 1000;
			entryList = dataBase.getCopingRecord(1, startDate, endDate);

		} else {
			// set start date to yesterday
			startDate = endDate - 1 * 24 * 60 * 60 * 1000;
			entryList =  dataBase.getCopingRecord(1, startDate, endDate);
		}
		return entryList;
	}

	/**
	 * helper method to provide date string based on date
	 */
	protected String getDateString(long date) {		
		// Calendar.MONTH counts from zero, and Utilities.getMonth receives that raw value. The
		// result has the form "<month> <day>, <year>".
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(date);
		int month = cal.get(Calendar.MONTH);
		int year = cal.get(Calendar.YEAR);
		int day = cal.get(Calendar.DATE);

		String strMonth = Utilities.getMonth(month);		
		String str = strMonth + " " + day + ", " + year;
		return str;
	}

	/**
	 * Builds one block per entry: a blank line, the entry's date, then one numbered paragraph for
	 * each tool with its prior, after and helpful ratings. Numbering starts again at 1 for each
	 * entry. For example, an entry with tools A and B gives "1) A" and "2) B", each followed by
	 * three indented rating lines. Rating i is read for tool i, so the three rating lists are
	 * expected to line up with the tool list.
	 */
	protected String createEmail(int entryChoice, String packageName) {
		ArrayList<String> copingToolsArray;
		String copingTools;
		ArrayList<CopingEntry> entries = fetchSelectedEntries(entryChoice);
		
		int size;
		size = entries.size();
		String emailList = "";

		for (int index = 0; index < size; index++) {
			copingTools = entries.get(index).copingTools;
			copingToolsArray = Utilities.createArrayFromString(copingTools);
			int cTSize = copingToolsArray.size();
			for (int i = 0; i < cTSize; i++) {
				ArrayList<Integer> prior = entries.get(index).ratingPrior; 
				ArrayList<Integer> after = entries.get(index).ratingAfter; 
				ArrayList<Integer> helpful = entries.get(index).ratingHelpful; 
				int number = i + 1;
				String emailStr = ") " + copingToolsArray.get(i) +
						"\n     "+ getResources().getString(R.string.txtanxietyratingprior) + ": " + prior.get(i) +
						"\n     " + getResources().getString(R.string.txtanxietyratingafter) + ": " + after.get(i) +
						"\n     "+ getResources().getString(R.string.txthelpfulrating) +": " + helpful.get(i);

				// The first tool of an entry starts a new dated block, and later tools are added
				// under it. The very first block also replaces the initial empty string.
				if (i==0 && index == 0) {
					// does this the first time
					emailList = "\n\n" + getDateString(entries.get(index).date) + "\n" + number + emailStr;
				} else if (i==0){
					emailList = emailList + "\n\n" + getDateString(entries.get(index).date) + "\n" + number + emailStr;
				} else {
					emailList = emailList +"\n" + number + emailStr;
				}
			}
		}
		
		// When no period has any tool rows, the text is still empty, so a "no entries" message is
		// returned in its place.
		if (emailList.equalsIgnoreCase(""))
			emailList = getResources().getString(R.string.txtnoentriesavailable);


		return emailList;
	}
	/**
	 * returns web address for the articles page
	 */
	@Override
	public String getWebAddress() {		
		return "http://www.sample-publisher.example/articles_all.htm";
	}
	

	/**
	 * The search text and the selected search category are saved to preferences, and the activity
	 * restarts so that the new instance can use them. Cancel rebuilds the calendar spinner, which
	 * restores its listener.
	 */
	protected void openSearchDialog() {
		LayoutInflater li = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View layout = li.inflate(R.layout.dialog_search,
				null); 

		final EditText userInput = (EditText) layout
				.findViewById(R.id.editTextDialogUserInput);
		setupSearchSpinner(layout);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(layout);

		builder.setTitle("SELECT SEARCH");
		builder.setPositiveButton("Search",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// search
				String searchStr = userInput.getText().toString();
				Utilities.commitPrefs("search", searchStr, CopingHistoryList.this);
				// spinnerSearch is assigned in setupSearchSpinner before the dialog is shown.
				Utilities.commitPrefs("searchSpinner", spinnerSearch.getSelectedItem().toString(), CopingHistoryList.this);

				Intent intent = new Intent(CopingHistoryList.this,
						CopingHistoryList.class);
				startActivity(intent);
			}
		}).setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
				spinnerCalendar();
				
			}
		}).show();

	}


	/**
	 * Fills the search category spinner from the searchArray resource one item at a time. If the
	 * layout has no spinner, the field stays null.
	 */
	protected void setupSearchSpinner(View layout) {
		spinnerSearch = (Spinner) layout
				.findViewById(R.id.searchSpinner);
		if (spinnerSearch != null) {
			spinnerSearch.setVisibility(View.VISIBLE);
			ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(this, R.layout.spinner_text, R.id.spinnertext);
		    adapter.setDropDownViewResource(R.layout.spinner_text_dropdown);
		    spinnerSearch.setAdapter(adapter); 
		    String[] stringList = getResources().getStringArray(R.array.searchArray);
		    ArrayList<String> arrayList = Utilities.createArrayFromStringList(stringList);
		    int count = arrayList.size();
		    for (int i = 0; i<count; i++){
		    	adapter.add(arrayList.get(i));
		    }		    

		} 
	}
	
}

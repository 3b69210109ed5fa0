/*
 * Shows one saved journal entry that was loaded into shared preferences, and lets the user edit,
 * share or delete it. On each resume, init loads the entry fields for the running app variant,
 * sets up the buttons and fills the layout; then setupChoice carries out any action already picked
 * on the list screen. The package name decides which fields are read, shown, emailed and copied,
 * so matching branches appear in getPreferences, setScreen, setupEmail and saveDiaryPreferences
 * and must be changed together. Editing copies the loaded fields to separate DiaryForm preference
 * keys before the editor opens, and deleting returns to the list afterwards.
 */
package com.lanmenix.generallibrary;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Every display, share and save method reads the entry fields below, which getPreferences fills,
 * so those fields are the state these methods share.
 */
public class History extends BaseActivity implements View.OnClickListener {
	protected RadioButton rbControllable;
	protected boolean saved = true;
	protected ArrayList<String> list;
	/**
	 * situationExtra holds the worry text, the happiness event or the stress and default
	 * situation, depending on the variant; a field that the running variant never reads stays
	 * null.
	 */
	protected String situationExtra, copingExtra, todoList, 
		emotionList, numberedList,
		important, thoughtsExtra, challengeExtra, positivesExtra,
		irrationalBelief1, irrationalBelief2, irrationalBelief3, rationalBelief1, rationalBelief2,
		rationalBelief3, beliefIntensity, rationalBeliefIntensity, controllable, suds2Str, 
		dateString, eventText, titleExtra;
	protected Spinner spinnerSUDS2;
	/**
	 * These start as empty strings, so a variant that never loads them makes the emptiness checks
	 * in setScreen and setupEmail see no content rather than null.
	 */
	protected String affirmationText = "";
	protected String affirmationExtra = "";
	protected String worryCopingExtra = "";
	protected String listStepsExtra = "";
	protected String doneList = "";
	protected String sudsMessage = "";
	protected int clear = 0;
	protected boolean sudsReset = false;
	/**
	 * suds and suds2 are indexes into the intensity string array, and getSuds turns them into
	 * labels; nothing in this class assigns nohistory, so it keeps its default 0 when
	 * saveDiaryPreferences writes it, unless a subclass sets it.
	 */
	protected int suds, choice, suds2, nohistory;
	protected TextView mDateDisplay;
	private String emotion, intensity;
	/**
	 * A dateInMillis of 0 means no date is loaded, so the date line is filled only when the value
	 * is non-zero.
	 */
	protected long entryId, dateInMillis, currentDate, recordNumber;
	protected Calendar c;
	private String feelExtra;
	private String todoExtra;

	private String sport;

	private String eventType;

	private long sportsFocus;

	private long sportsIntensity;

	private long sportsSatisfied;

	/**
	 * Rebuilds the whole screen on each resume, so edits made in another activity and saved to
	 * preferences appear on return.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// init has to run first, because it loads the date and the entry fields that the date line
		// and setupChoice use.
		this.init();
		if (dateInMillis != 0) {
			setDateDescription(dateInMillis);
		} 
		// Runs after the screen is built, so a pending edit, delete, share or to-do action starts
		// on top of a filled screen.
		this.setupChoice();
	}
	
	/**
	 * Adds a blank fragment to the content frame only on first creation, because on re-creation
	 * the fragment manager restores its saved fragments itself.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			Fragment fragment;
			fragment = new Fragment();
			getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
		}			
	}
		
	/**
	 * Takes the base navigation-drawer settings and swaps in the history layout as the main
	 * content.
	 */
	@Override
	protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
		NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
		navDrawerActivityConfiguration.setMainLayout(R.layout.history);
		return navDrawerActivityConfiguration;
	}
	
	
	/**
	 * Each regular button has a bar twin that does the same thing, and the base class gets every
	 * click first. For delete, the worry variant gets its three-option dialog and all others the
	 * two-option one.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		int id = v.getId();
		if (id == R.id.btnDelete) {
			if (packageName.equalsIgnoreCase("com.lanmenix.worrybox"))
				openDeleteWorryDialog();
			else
				openDeleteDialog();
		} else if (id == R.id.btnDeleteBar) {
			if (packageName.equalsIgnoreCase("com.lanmenix.worrybox"))
				openDeleteWorryDialog();
			else
				openDeleteDialog();
		} else if (id == R.id.btnEdit) {
			// Before the swipe editor opens, edit resets the stored fragment position to 0 and
			// sets the showworry flag.
			Utilities.commitPrefs( "fragmentposition", 0, this);
			Utilities.commitPrefs("showworry", true, this);
			Intent myIntent2 = new Intent(History.this, DiarySwipe.class);
			// The DiaryForm copies are committed before startActivity, so they are already in
			// preferences when the editor starts.
			this.saveDiaryPreferences();
			startActivity(myIntent2);
		} else if (id == R.id.btnEditBar) {
			Utilities.commitPrefs( "fragmentposition", 0, this);
			Utilities.commitPrefs("showworry", true, this);
			Intent myIntent3 = new Intent(History.this, DiarySwipe.class);
			this.saveDiaryPreferences();
			startActivity(myIntent3);
		} else if (id == R.id.btnEmail) {
			setupEmail();
		} else if (id == R.id.btnSendBar) {
			setupEmail();
		}
	}

	/**
	 * The order matters: getPreferences must run before setScreen, which shows only what was just
	 * loaded.
	 */
	protected void init() {
		this.getPreferences();
		this.setOnClickListeners();
		this.initAll();
		this.setScreen();
	}

	/**
	 * Both the regular and the bar button ids are passed for each action, with this activity as
	 * the listener.
	 */
	protected void setOnClickListeners() {
		UtilitiesSetGet.nullCheckAndSetButton(R.id.btnEdit, this, this);
		UtilitiesSetGet.nullCheckAndSetButton(R.id.btnEditBar, this, this);
		UtilitiesSetGet.nullCheckAndSetButton(R.id.btnSendBar, this, this);
		UtilitiesSetGet.nullCheckAndSetButton(R.id.btnDeleteBar, this, this);
		UtilitiesSetGet.nullCheckAndSetButton(R.id.btnDelete, this, this);
		UtilitiesSetGet.nullCheckAndSetButton(R.id.btnEmail, this, this);

	}

	/**
	 * For each field, non-empty text is shown; empty text shows the upper-cased complete-the-entry
	 * prompt or hides the field's section, depending on the field and the variant.
	 */
	protected void setScreen() {
		if (dateInMillis != 0) {
			setDateDescription(dateInMillis);
		}
		nullCheckAndSetText(R.id.eventTitle, titleExtra);
		// Worry variant: the worry text, an importance label, the steps the user can take and the
		// coping statements.
		if (packageName.equalsIgnoreCase("com.lanmenix.worrybox")) {
			TextView txtEvent = findViewById(R.id.txtEvent);
			if (txtEvent != null) {
				if (situationExtra != null && !situationExtra.equalsIgnoreCase("")) {
					txtEvent.setText(situationExtra);
				} else {
					if (situationExtra == null || situationExtra.equalsIgnoreCase("")) {
						String msg = this.getResources().getString(R.string.txtentrynotcompletetapedit).toUpperCase();
						txtEvent.setText(msg);						
					}
				}
			}
			// If the stored value matches the localized yes string, the yes label is shown. Any
			// other non-empty value shows the no label. Null or empty leaves both labels as the
			// layout sets them.
			if (important != null && important.equalsIgnoreCase(this.getResources().getString(R.string.btnyes))) {
				TextView txtImportantYes = findViewById(R.id.txtImportantYes);
				txtImportantYes.setVisibility(View.VISIBLE);
			} else if (important != null && !important.equalsIgnoreCase("")) {
				TextView txtImportantNo = findViewById(R.id.txtImportantNo);
				txtImportantNo.setVisibility(View.VISIBLE);
			}
			TextView txtListSteps = findViewById(R.id.txtListSteps);
			if (txtListSteps != null) {
				// A non-empty steps list also reveals the controllable-yes label; an empty one
				// hides the whole steps table instead.
				if (listStepsExtra != null && !listStepsExtra.equalsIgnoreCase("")) {
					txtListSteps.setText(listStepsExtra);
					TextView txtControllableYes = findViewById(R.id.txtControllableYes);
					txtControllableYes.setVisibility(View.VISIBLE);
				} else {
					if (listStepsExtra == null || listStepsExtra.equalsIgnoreCase("")) {
						LinearLayout historyListStepsTable = findViewById(R.id.historyListStepsTable);
						historyListStepsTable.setVisibility(View.GONE);
					}
				}
			}
			TextView txtWorryCoping = findViewById(R.id.txtWorryCoping);
			if (txtWorryCoping != null) {
				// Same as the steps list: coping text reveals the controllable-no label, and empty
				// text hides the coping table.
				if (worryCopingExtra != null && !worryCopingExtra.equalsIgnoreCase("")) {
					txtWorryCoping.setText(worryCopingExtra);
					TextView txtControllableNo = findViewById(R.id.txtControllableNo);
					txtControllableNo.setVisibility(View.VISIBLE);
				} else {
					if (worryCopingExtra == null || worryCopingExtra.equalsIgnoreCase("")) {
						LinearLayout historyWorryCopingTable = findViewById(R.id.historyWorryCopingTable);
						historyWorryCopingTable.setVisibility(View.GONE);
					}
				}
			}
		} else if (packageName.equalsIgnoreCase("com.lanmenix.stress")){
			TextView txtEvent = findViewById(R.id.txtEvent);
			if (txtEvent != null) {
				if (situationExtra != null && !situationExtra.equalsIgnoreCase("")) {
					txtEvent.setText(situationExtra);
				} else {
					if (situationExtra == null || situationExtra.equalsIgnoreCase("")) {
						String msg = this.getResources().getString(R.string.txtentrynotcompletetapedit).toUpperCase();
						txtEvent.setText(msg);						
					}
				}
			}
			TextView txtListSteps = findViewById(R.id.txtListSteps);
			if (txtListSteps != null) {
				if (listStepsExtra != null && !listStepsExtra.equalsIgnoreCase("")) {
					txtListSteps.setText(listStepsExtra);
					TextView txtControllableYes = findViewById(R.id.txtControllableYes);
					txtControllableYes.setVisibility(View.VISIBLE);
				} else {
					if (listStepsExtra == null || listStepsExtra.equalsIgnoreCase("")) {
						LinearLayout historyListStepsTable = findViewById(R.id.historyListStepsTable);
						historyListStepsTable.setVisibility(View.GONE);
					}
				}
			}
			// The to-do and done lists are shown as numbered lines by getNumberedList. When a list
			// is empty, the text view itself is hidden, not a surrounding table.
			TextView txtToDoList = findViewById(R.id.todoList);
			if (todoExtra != null && !todoExtra.equalsIgnoreCase("")) {
				if (txtToDoList != null) {
					txtToDoList.setText(this.getNumberedList(todoExtra));
				}
			} else {
				txtToDoList.setVisibility(View.GONE);
			}
						
			TextView txtDoneList = findViewById(R.id.doneList);
			if (this.doneList != null && !this.doneList.equalsIgnoreCase("")) {
				if (txtDoneList != null) {
					txtDoneList.setText(this.getNumberedList(doneList));
				}
			} else {
				txtDoneList.setVisibility(View.GONE);
			}
			// The positives text goes into its own view; if the text is empty, the enclosing table
			// is hidden.
			LinearLayout historyPositivesTable = findViewById(R.id.historyPositivesTable);
			if (this.positivesExtra != null && !this.positivesExtra.equalsIgnoreCase("")) {
				TextView txtPositives = findViewById(R.id.txtPositives);
				if (txtPositives != null) {
					txtPositives.setText(positivesExtra);
				}
			} else {
				historyPositivesTable.setVisibility(View.GONE);
			}
			
			// Both ratings go through getSuds, so suds and suds2 must be valid indexes into the
			// intensity array.
			nullCheckAndSetText(R.id.youremotionintensity, getResources().getString(R.string.txtinitialdistressrating) + "\n" + getSuds(suds) + ".");
			nullCheckAndSetText(R.id.yourpositivesintensity, getResources().getString(R.string.txtfinaldistressrating) + "\n" + getSuds(suds2) + ".");
		} else if (packageName.equalsIgnoreCase("com.lanmenix.happiness")){
			LinearLayout historyToDoTable = findViewById(R.id.historyToDoTable);
			if (todoExtra != null && !todoExtra.equalsIgnoreCase("")) {
				TextView txtToDoList = findViewById(R.id.txtToDoList);
				if (txtToDoList != null) {
					txtToDoList.setText(getNumberedList(todoExtra));
				}
			} else {
				historyToDoTable.setVisibility(View.GONE);
			}
			LinearLayout historyPositivesTable = findViewById(R.id.historyPositivesTable);
			if (situationExtra != null && !situationExtra.equalsIgnoreCase("")) {
				TextView txtPositives = findViewById(R.id.txtPositives);
				if (txtPositives != null) {
					txtPositives.setText(situationExtra);
				}
			} else {
				historyPositivesTable.setVisibility(View.GONE);
			}
			TextView txtEvent = findViewById(R.id.txtEvent);
			LinearLayout historyEventTable = findViewById(R.id.historyEventTable);
			// There are three outcomes. An affirmation fills the event view. If all three fields
			// are null, the prompt is shown. Otherwise the event table is hidden; for example, an
			// empty affirmation with a saved to-do list hides it.
			if (affirmationExtra != null && !affirmationExtra.equalsIgnoreCase("")) {
				if (txtEvent != null) {
					txtEvent.setText(affirmationExtra);
				}
			} else if (todoExtra == null && situationExtra == null && affirmationExtra == null){
				String msg = this.getResources().getString(R.string.txtentrynotcompletetapedit).toUpperCase();
				txtEvent.setText(msg);
			}else {
				historyEventTable.setVisibility(View.GONE);
			}
			// This fires in the same all-null case as the branch above and sets the same prompt.
			if (todoExtra == null && affirmationExtra == null && situationExtra == null) {
				String msg = this.getResources().getString(R.string.txtentrynotcompletetapedit).toUpperCase();
				txtEvent.setText(msg);
			}
		} else {
			nullCheckAndSetText(R.id.yourEvent, getResources().getString(R.string.txtyourevent).toUpperCase());
			nullCheckAndSetText(R.id.youremotion, getResources().getString(R.string.txtyouremotions).toUpperCase());
			nullCheckAndSetText(R.id.yourThoughts, getResources().getString(R.string.txtyourthoughts).toUpperCase());
			nullCheckAndSetText(R.id.beliefsSelectedTitle, getResources().getString(R.string.txtirrationalbeliefsselected).toUpperCase());
			nullCheckAndSetText(R.id.yourChallenge, getResources().getString(R.string.txtyourchallenge).toUpperCase());
			nullCheckAndSetText(R.id.yourPositives, getResources().getString(R.string.txtyourcomments).toUpperCase());
			TextView txtEvent = findViewById(R.id.txtEvent);
			if (txtEvent != null) {
				if (situationExtra != null && !situationExtra.equalsIgnoreCase("")) {
					txtEvent.setText(situationExtra);
				} else {
					if (situationExtra == null || situationExtra.equalsIgnoreCase("")) {
						String msg = this.getResources().getString(R.string.txtentrynotcompletetapedit).toUpperCase();
						txtEvent.setText(msg);						
					}
				}
			}
			TextView txtThoughts = findViewById(R.id.txtThoughts);
			if (txtThoughts != null) {
				if (thoughtsExtra != null && !thoughtsExtra.equalsIgnoreCase("")) {
					txtThoughts.setText(thoughtsExtra);
				} else {
					if (thoughtsExtra == null || thoughtsExtra.equalsIgnoreCase("")) {
						String msg = this.getResources().getString(R.string.txtentrynotcompletetapedit).toUpperCase();
						txtThoughts.setText(msg);						
					}
				}
			}
			TextView txtEmotions = findViewById(R.id.txtEmotions);
			if (txtEmotions != null) {
				if (emotionList != null && !emotionList.equalsIgnoreCase("")) {
					txtEmotions.setText(emotionList);
				} else {
					if (emotionList == null || emotionList.equalsIgnoreCase("")) {
						String msg = this.getResources().getString(R.string.txtentrynotcompletetapedit).toUpperCase();
						txtEmotions.setText(msg);						
					}
				}
			}
			// Both belief intensities are stored as strings and placed between the resource
			// sentence and a period.
			nullCheckAndSetText(R.id.yourintensity, this.getResources().getString(R.string.txtbelievethoughts) + " " + beliefIntensity + ".");
			nullCheckAndSetText(R.id.yourchallengeintensity, this.getResources().getString(R.string.txtbelievechallenge) + " " + rationalBeliefIntensity + ".");
			nullCheckAndSetText(R.id.youremotionintensity, this.getResources().getString(R.string.txtinitialdistressrating) + "\n" + getSuds(suds) + ".");
			// When no final rating is stored, suds2Text returns an empty string, so this view is
			// cleared rather than skipped.
			nullCheckAndSetText(R.id.yourpositivesintensity, suds2Text());
			TextView txtChallenge = findViewById(R.id.txtChallenge);
			if (txtChallenge != null) {
				if (challengeExtra != null && !challengeExtra.equalsIgnoreCase("")) {
					txtChallenge.setText(challengeExtra);
				} else {
					if (challengeExtra == null || challengeExtra.equalsIgnoreCase("")) {
						String msg = this.getResources().getString(R.string.txtentrynotcompletetapedit).toUpperCase();
						txtChallenge.setText(msg);						
					}
				}
			}			
			TextView txtPositives = findViewById(R.id.txtPositives);
			if (txtPositives != null) {
				if (positivesExtra != null && !positivesExtra.equalsIgnoreCase("")) {
					txtPositives.setText(positivesExtra);
				} else {
					if (positivesExtra == null || positivesExtra.equalsIgnoreCase("")) {
						String msg = this.getResources().getString(R.string.txtentrynotcompletetapedit).toUpperCase();
						txtPositives.setText(msg);						
					}
				}
			}
			// The belief lines are filled last, in addIrrationalBeliefs.
			this.addIrrationalBeliefs(); 
		}

	}
	
	/**
	 * Builds the final-rating sentence from suds2Str. For example, "4" gives the final-rating
	 * text, " 4 ", the after-completing text and a period. Null gives "", which
	 * nullCheckAndSetText still writes because it is not null.
	 */
	private String suds2Text(){
		String suds2Text;
		if (suds2Str == null) {
			suds2Text = "";
		} else {
			suds2Text = getResources().getString(R.string.txtfinaldistressrating) + " " + suds2Str + " " + getResources().getString(R.string.txtaftercompletingtheentry) + ".";
		}
		return suds2Text;
	}

	/**
	 * If the first irrational belief is empty, only the first line is used, to show the prompt,
	 * and the other five are left as the layout has them.
	 */
	protected void addIrrationalBeliefs() {
		TextView txtBeliefs1 = findViewById(R.id.txtBelief1);
		if (irrationalBelief1 == null || irrationalBelief1.equalsIgnoreCase("")) {
				String msg = this.getResources().getString(R.string.txtentrynotcompletetapedit).toUpperCase();
				txtBeliefs1.setVisibility(View.VISIBLE);
				txtBeliefs1.setText(msg);						
		} else {
			if (irrationalBelief1 != null && !irrationalBelief1.equalsIgnoreCase("")) {
				// Each line is numbered by its slot, not by a running count. Rational beliefs
				// continue as 4 to 6, so irrational1 "A" plus rational1 "B" shows "1) A" and "4)
				// B".
				txtBeliefs1.setText("1) " + irrationalBelief1);
				txtBeliefs1.setVisibility(View.VISIBLE);
			}
			if (irrationalBelief2 != null && !irrationalBelief2.equalsIgnoreCase("")) {
				TextView txtBeliefs2 = findViewById(R.id.txtBelief2);
				txtBeliefs2.setText("2) " + irrationalBelief2);
				txtBeliefs2.setVisibility(View.VISIBLE);
			}	
			if (irrationalBelief3 != null && !irrationalBelief3.equalsIgnoreCase("")) {
				TextView txtBeliefs3 = findViewById(R.id.txtBelief3);
				txtBeliefs3.setText("3) " + irrationalBelief3);
				txtBeliefs3.setVisibility(View.VISIBLE);
			}	
			
			if (rationalBelief1 != null && !rationalBelief1.equalsIgnoreCase("")) {
				TextView txtBeliefs4 = findViewById(R.id.txtBelief4);
				txtBeliefs4.setText("4) " + rationalBelief1);
				txtBeliefs4.setVisibility(View.VISIBLE);
			}	
			
			if (rationalBelief2 != null && !rationalBelief2.equalsIgnoreCase("")) {
				TextView txtBeliefs5 = findViewById(R.id.txtBelief5);
				txtBeliefs5.setText("5) " + rationalBelief2);
				txtBeliefs5.setVisibility(View.VISIBLE);
			}	
			if (rationalBelief3 != null && !rationalBelief3.equalsIgnoreCase("")) {
				TextView txtBeliefs6 = findViewById(R.id.txtBelief6);
				txtBeliefs6.setText("6) " + rationalBelief3);
				txtBeliefs6.setVisibility(View.VISIBLE);
			}	
		}
			
	}

	/**
	 * Calendar.MONTH is zero-based, so Utilities.getMonth receives 0 to 11; the text reads month,
	 * day, comma, year.
	 */
	private void setDateDescription(long dateInMillis) {
		Calendar calScreen = Calendar.getInstance();
		calScreen.setTimeInMillis(dateInMillis);
		int calYear = calScreen.get(Calendar.YEAR);
		int calMonth = calScreen.get(Calendar.MONTH);
		int calDay = calScreen.get(Calendar.DAY_OF_MONTH);
		String month = Utilities.getMonth(calMonth);
		TextView txtDate = findViewById(R.id.txtDate);
		if (txtDate != null) {
			// dateString is set only when the date view exists. The worry email subject uses it,
			// so without that view it keeps whatever value it had before.
			dateString =  month + " " + calDay + ", " + calYear;
			txtDate.setText(dateString);
		}
	}
	
	/**
	 * Does nothing when the id is not in the current layout or the value is null, so the layout's
	 * own text remains.
	 */
	private void nullCheckAndSetText(int id, String extra){
		TextView txt = findViewById(id);
		if (txt != null && extra != null) {
			txt.setText(extra);
		}
	}

	/**
	 * Builds a plain-text share intent whose subject and body depend on the variant, and shows the
	 * system chooser.
	 */
	protected void setupEmail() {
		// Fields are reloaded from preferences so the message matches the stored entry, not only
		// what was loaded at the last resume.
		this.getPreferences();
		dateInMillis = Utilities.getLongPrefs("dateInMillis", this);
		Calendar calScreen = Calendar.getInstance();
		calScreen.setTimeInMillis(dateInMillis);
		int calYear = calScreen.get(Calendar.YEAR);
		int calMonth = calScreen.get(Calendar.MONTH);
		int calDay = calScreen.get(Calendar.DAY_OF_MONTH);
		String month = Utilities.getMonth(calMonth);
		String date = (month + " " + calDay + ", " + calYear);

		String irrationalBeliefs;
		// The first non-empty slot found, checking from rational3 back to irrational2, sets how
		// many lines are joined, and every slot before it is included as it is. For example,
		// rational1 set with rational2 and rational3 empty gives four lines: irrational1 to 3,
		// then rational1.
		if (rationalBelief3 != null && !rationalBelief3.equalsIgnoreCase("")) {
			irrationalBeliefs = irrationalBelief1 + "\n" + irrationalBelief2 + "\n" + irrationalBelief3 + "\n" + rationalBelief1 + "\n" + rationalBelief2 + "\n" + rationalBelief3;
		} else if (rationalBelief2 != null && !rationalBelief2.equalsIgnoreCase("")){
			irrationalBeliefs = irrationalBelief1 + "\n" + irrationalBelief2 + "\n" + irrationalBelief3 + "\n" + rationalBelief1 + "\n" + rationalBelief2;
		} else if (rationalBelief1 != null && !rationalBelief1.equalsIgnoreCase("")){
			irrationalBeliefs = irrationalBelief1 + "\n" + irrationalBelief2 + "\n" + irrationalBelief3 + "\n" + rationalBelief1;
		} else if (irrationalBelief3 != null && !irrationalBelief3.equalsIgnoreCase("")) {
			irrationalBeliefs = irrationalBelief1 + "\n" + irrationalBelief2 + "\n" + irrationalBelief3;
		} else if (irrationalBelief2 != null && !irrationalBelief2.equalsIgnoreCase("")) {
			irrationalBeliefs = irrationalBelief1 + "\n" + irrationalBelief2;
		} else {
			irrationalBeliefs = irrationalBelief1;
		}
		
		String emotionText;
		// With no emotion list, the text says none selected and leaves out the initial distress
		// rating.
		if (emotionList == null){
			emotionText = this.getResources().getString(R.string.txtyouremotions)
					+ "\n" + this.getResources().getString(R.string.txtnoneselected);
		} else {
			emotionText = this.getResources().getString(R.string.txtyouremotions)
					+ "\n" + emotionList
					+ "\n\n" + this.getResources().getString(R.string.txtinitialdistressrating)
					+ " " + getSuds(suds) + ".";
		}
		
		// This replaces the field itself, not a local copy, so any later use of positivesExtra in
		// this activity sees the none string instead of empty.
		if (positivesExtra == null || positivesExtra.equalsIgnoreCase("")) {
			positivesExtra = this.getResources().getString(R.string.txtnone);
		}
		
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		// Happiness: the to-do list is numbered only when one is stored; a null list goes into the
		// body as is.
		if (packageName.equalsIgnoreCase("com.lanmenix.happiness")){
			String todoText = todoExtra;
			if (todoExtra != null) {
				todoText = getNumberedList(todoExtra);
			}
			sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_title) 
					+ " " + getResources().getString(R.string.txtentry) + ": " + date);
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.txtyouraffirmation)
					+ ":\n" + affirmationExtra
					+ "\n\n" + getResources().getString(R.string.txtyourevent) 
					+ ":\n" + situationExtra 
					+ "\n\n" + getResources().getString(R.string.txtyourtodolist)
					+ ":\n" + todoText
					);
		} else if

		 (packageName.equalsIgnoreCase("com.lanmenix.selfesteem")) {
			// Self-esteem: the challenge is read from preferences again, and it is the only text
			// in the body.
			challengeExtra = Utilities.getPrefs("challenge",this);

			sharingIntent.putExtra(
					android.content.Intent.EXTRA_SUBJECT,
					getResources().getString(R.string.app_title) + " "
							+ getResources().getString(R.string.txtaffirmation) + " "
							+ getResources().getString(R.string.txtentry) + ": " + date);
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
					getResources().getString(R.string.txtyouraffirmation) + ":\n"
							+ challengeExtra  
					);
		} else if (packageName.equalsIgnoreCase("com.lanmenix.worrybox")){
			String addListSteps = "";
			String addWorryCoping = "";
			// Called here to refresh dateString, which this branch uses in place of the local date
			// text.
			this.setDateDescription(dateInMillis);
			// The steps and coping sections are added only when non-empty, so an entry with
			// neither sends just the date, title and worry.
			if (listStepsExtra != null && !listStepsExtra.equalsIgnoreCase("")){
				addListSteps = "\nWHAT I CAN DO ABOUT THIS WORRY:\n" + listStepsExtra + "\n";
			} 
			if (worryCopingExtra != null && !worryCopingExtra.equalsIgnoreCase("")){
				addWorryCoping = "\nSTATEMENTS TO COPE WITH THIS WORRY:\n" + worryCopingExtra + "\n";
			}
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(
					android.content.Intent.EXTRA_SUBJECT, 
					getResources().getString(R.string.app_title) + " "
					+ getResources().getString(R.string.txtentry) + ": " + dateString + " " + titleExtra 
					);
			sharingIntent.putExtra(
					android.content.Intent.EXTRA_TEXT, 
					dateString
					+ "\n\n" + titleExtra
					+ "\n\n" + "My worry:\n" + situationExtra + "\n\n"
					+ addListSteps
					+ addWorryCoping
					);
		} else if (packageName.equalsIgnoreCase("com.lanmenix.stress")){
			sharingIntent.putExtra(
					android.content.Intent.EXTRA_SUBJECT, 
					getResources().getString(R.string.app_title) + " "
					+ getResources().getString(R.string.txtentry) + ": " + date + " " + titleExtra 
					);
			sharingIntent.putExtra(
					android.content.Intent.EXTRA_TEXT, 
					getResources().getString(R.string.txtyourevent) + ":\n" 
					+ situationExtra 
					+ "\n\n" + getResources().getString(R.string.txtinitialdistressrating)
					+ ": " + getSuds(suds)
					+ "\n\n" + getResources().getString(R.string.txtwhattodoaboutthisstress)
					+ ":\n" + listStepsExtra + "\n\n"
					+ getResources().getString(R.string.txthowicanmanagestress)
					+ ":\n" + todoExtra + "\n\n" 
					+ getResources().getString(R.string.txtwhattodoaboutthisstress)
					+ ":\n" + doneList + "\n\n" 
					+ sudsMessage
					+ getResources().getString(R.string.txtfinaldistressrating) 
					+ ": " + getSuds(suds2)
					+ "\n\n" + this.getResources().getString(R.string.txtyourcomments) + ":\n" + positivesExtra + ".");
		} else {
			sharingIntent.putExtra(
					android.content.Intent.EXTRA_SUBJECT ,
					getResources().getString(R.string.app_title) + " "
					+ getResources().getString(R.string.txtentry) + ": " + date + " " + titleExtra
					);
			sharingIntent.putExtra(
					android.content.Intent.EXTRA_TEXT ,
					getResources().getString(R.string.txtyourevent) + ":\n" 
					+ situationExtra 
					+ "\n\n" + emotionText 
					+ "\n\n" + getResources().getString(R.string.txtyourthoughts) 
					+ ":\n" + thoughtsExtra 
					+ "\n\n" + getResources().getString(R.string.txtbelievethoughts) + " " + beliefIntensity + ".\n\n" 
					+ getResources().getString(R.string.txtirrationalbeliefsselected) 
					+ ":\n" + irrationalBeliefs
					+ "\n\n" + getResources().getString(R.string.txtyourchallenge) + ":\n" 
					+ challengeExtra + "\n\n"
					+ getResources().getString(R.string.txtbelievechallenge) + " " + rationalBeliefIntensity + ".\n\n"
					+ this.getResources().getString(R.string.txtyourcomments) + ":\n" 
					+ positivesExtra + "." + "\n\n" + suds2Text());
		}
		// The chooser lets the user pick which app sends the message, with a fixed English title.
		startActivity(Intent.createChooser(sharingIntent, "Send using:"));
	}

	/**
	 * A two-item dialog, with item positions taken from the delete string array: 0 cancels, 1
	 * removes the record for entryId.
	 */
	protected void openDeleteDialog() {
		new AlertDialog.Builder(this).setTitle(
				getResources().getString(R.string.txtdeletesavedentry).toUpperCase()).setItems(R.array.delete,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialoginterface, int i) {
						// i is the tapped item's position in the resource array, so the cases
						// depend on that array's order.
						switch (i) {
							case 0: //cancel
								break;
							
		        			case 1:
								//delete from database
								DataInterface dataBase = DataBase.getDataBase();
								dataBase.deleteEntry(entryId);
								// After deletion, the fragment position is set to 0 and the date
								// choice to 3, the backup step runs, and the history list opens.
								Utilities.commitPrefs( "fragmentposition", 0, History.this);
								Utilities.commitPrefs("dateChoice", 3, History.this);
								saveToBackup(History.this);
								Intent myIntent2 = new Intent(History.this, HistoryList.class);
								startActivity(myIntent2);
		        				break;

							}
					}
				}).show();
	}

	/**
	 * A three-item dialog for the worry variant: 0 cancels, 1 keeps the record but hides it from
	 * history, 2 deletes it the same way as openDeleteDialog.
	 */
	protected void openDeleteWorryDialog() {
		new AlertDialog.Builder(this).setTitle(
				getResources().getString(R.string.txtdeletesavedentry).toUpperCase()).setItems(R.array.deleteworry,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialoginterface, int i) {
						switch (i) {
							case 0: //cancel
								break;
		        			case 1:
								// keeps the entry but marks it as removed from history
								saveToDatabase();
								Utilities.commitPrefs( "fragmentposition", 0, History.this);
								Utilities.commitPrefs("dateChoice", 3, History.this);
								saveToBackup(History.this);
								Intent myIntent2 = new Intent(History.this, HistoryList.class);
								startActivity(myIntent2);
		        				break;
		        			case 2:
								//delete from database
								DataInterface dataBase = DataBase.getDataBase();
								dataBase.deleteEntry(entryId);
								Utilities.commitPrefs( "fragmentposition", 0, History.this);
								Utilities.commitPrefs("dateChoice", 3, History.this);
								saveToBackup(History.this);
								Intent myIntent3 = new Intent(History.this, HistoryList.class);
								startActivity(myIntent3);
								break;
							}
					}
				}).show();
	}

	/**
	 * Rebuilds a DiaryEntry from the worry fields only, keeping the current entryId, and passes it
	 * to createEntry. It returns false when createEntry reports -1.
	 */
	protected boolean saveToDatabase() {
		boolean success = true;
		DiaryEntry entry = new DiaryEntry();
		entry.id = entryId;
		entry.date = dateInMillis;
		entry.event = situationExtra;
		entry.liststeps = listStepsExtra;
		entry.worrycoping = worryCopingExtra;
		entry.title = titleExtra;
		entry.controllable = controllable;
		entry.important = important;
		// Setting nohistory to 1 is what the keep-but-remove option relies on to hide the record
		// from history.
		entry.nohistory = 1;
		DataInterface dataBase = DataBase.getDataBase();
	    // On failure, only a toast is shown. On success, the database is closed and the backup
	    // step runs.
	    if (dataBase.createEntry(entry) == -1) {
	    	Utilities.showToastText(this, getResources().getString(R.string.txtfailedtosave).toUpperCase());
	    	success = false;
	    } else {
	    	Utilities.showToastText(this, getResources().getString(R.string.txtdeleted).toUpperCase());
	    	dataBase.close();
	    	this.saveToBackup(this);
	    }
		return success;
	}


	/**
	 * Maps a distress index to its label in the intensity array. An index outside the array throws
	 * IndexOutOfBoundsException, so callers must pass a stored index in range.
	 */
	protected String getSuds(int suds) {
		String[] array1 = getResources().getStringArray(R.array.intensityArray);
		ArrayList<String> arrayList = Utilities.createArrayFromStringList(array1);
		String sudsString = arrayList.get(suds);
		return sudsString;
	}

	// runs the action chosen from the history list, then resets the stored choice
	protected void setupChoice() {
		// Reads the choice from preferences into a local, which hides the field. Each branch sets
		// it back to 0 and commits it before acting, so at most one branch runs and the action
		// does not repeat on the next resume.
		int choice = Utilities.getIntPrefs("choice", this);
		if (choice == 1) {
			choice = 0;
			Utilities.commitPrefs("choice", choice, this);
			Intent myIntent = new Intent(History.this, DiarySwipe.class);
			this.saveDiaryPreferences();
			startActivity(myIntent);
		}
		if (choice == 2) {
			choice = 0;
			Utilities.commitPrefs("choice", choice, this);
			if (packageName.equalsIgnoreCase("com.lanmenix.worrybox"))
				openDeleteWorryDialog();
			else
				openDeleteDialog();
		}
		if (choice == 3) {
			choice = 0;
			Utilities.commitPrefs("choice", choice, this);
			setupEmail();
		}
		// The to-do completion screen gets the entry id, the entry date and the diaryForm flag as
		// extras, and the stored fragment position is set to 2.
		if (choice == 4) {
			choice = 0;
			Utilities.commitPrefs("choice",choice, this);
			Intent myIntent2 = new Intent(History.this, CompleteToDoListView.class);
			Utilities.commitPrefs("fragmentposition", 2, this);
			myIntent2.putExtra("diaryEntryId", entryId);
			myIntent2.putExtra("diaryForm", true);
			myIntent2.putExtra("dateInMillis", dateInMillis);
			this.saveDiaryPreferences();
			startActivity(myIntent2);
		}
		// The to-do delete screen gets only the diaryForm flag, so it does not receive the entry
		// id or date as extras.
		if (choice == 5) {
			choice = 0;
			Utilities.commitPrefs("choice",choice, this);
			Intent myIntent2 = new Intent(History.this, DeleteToDoListView.class);
			Utilities.commitPrefs("fragmentposition", 2, this);
			myIntent2.putExtra("diaryForm", true);
			this.saveDiaryPreferences();
			startActivity(myIntent2);
		}

	}
	
	/**
	 * Turns newline-separated text into numbered lines; for example, "milk\neggs" becomes "1)
	 * milk\n2) eggs". The input must not be null. Trailing newlines are dropped by split.
	 */
	protected String getNumberedList(String list){
		String[] listSplit = list.split("\n");
		List<String> listArray = new ArrayList<String>();
		Collections.addAll(listArray, listSplit);
		int count = listArray.size();
		String numberedList = null;
		// count can be 0 only when the text is nothing but newlines, such as "\n\n", and then null
		// is returned. An empty string still gives one item, "1) ".
		if (count > 0){
			for (int i=0; i<count; i++) {
				// After the first item the text always starts with "1) ", so this check only picks
				// the first iteration.
				if (numberedList != null && !numberedList.equalsIgnoreCase("")){
					numberedList = numberedList + "\n" + (i+1) + ") " + listArray.get(i);
				} else {
					numberedList = (i+1) + ") " + listArray.get(i);				
				}
			}
			return numberedList;
		}
		return null;
	}


	/**
	 * Always loads the entry id, title and date, then the fields for the running variant. Fields
	 * from other variants keep their earlier values.
	 */
	protected void getPreferences() {
		entryId = Utilities.getLongPrefs("entryId", this);
		titleExtra = Utilities.getPrefs("title", this);
		dateInMillis = Utilities.getLongPrefs("dateInMillis", this);
		if (packageName.equalsIgnoreCase("com.lanmenix.worrybox")) {
			situationExtra = Utilities.getPrefs("worry",this);
			worryCopingExtra = Utilities.getPrefs("worrycoping", this);
			listStepsExtra = Utilities.getPrefs("liststeps",this);
			important = Utilities.getPrefs("important", this);
			controllable = Utilities.getPrefs("controllable", this);
		} else if (packageName.equalsIgnoreCase("com.lanmenix.happiness")) {
			affirmationExtra = Utilities.getPrefs("affirmation",this);
			situationExtra = Utilities.getPrefs("event",this);
			todoExtra = Utilities.getPrefs("todoList",this);
		} else if (packageName.equalsIgnoreCase("com.lanmenix.stress")) {
			situationExtra = Utilities.getPrefs("situation",this);
			listStepsExtra = Utilities.getPrefs("liststeps",this);
			positivesExtra = Utilities.getPrefs("positives",this);
			controllable = Utilities.getPrefs("controllable", this);
			todoExtra = Utilities.getPrefs("todoList", this);
			doneList = Utilities.getPrefs("doneList", this);
			suds = Utilities.getIntPrefs("suds", this);
			suds2 = Utilities.getIntPrefs("suds2", this);
			
		} else if (packageName.equalsIgnoreCase("com.lanmenix.selfesteem")) {
			challengeExtra = Utilities.getPrefs("challenge",this);
			feelExtra = Utilities.getPrefs("feel", this);
		} else if (packageName.equalsIgnoreCase("com.lanmenix.sportpsych")) {
			positivesExtra = Utilities.getPrefs("positives",this);
			challengeExtra = Utilities.getPrefs("challenge", this);
			eventType = Utilities.getPrefs("eventtype", this);
			sportsFocus = Utilities.getLongPrefs("focus", this);
			sportsIntensity = Utilities.getLongPrefs("intensity", this);
			sportsSatisfied = Utilities.getLongPrefs("satisfied", this);
			sport = Utilities.getPrefs("sport", this);
		} else {
			situationExtra = Utilities.getPrefs("situation",this);
			emotion = Utilities.getPrefs("emotion", this);
			emotionList = Utilities.getPrefs("emotionList",this);
			irrationalBelief1 = Utilities.getPrefs("irrationalBelief1", this);
			irrationalBelief2 = Utilities.getPrefs("irrationalBelief2", this);
			irrationalBelief3 = Utilities.getPrefs("irrationalBelief3", this);
			rationalBelief1 = Utilities.getPrefs("rationalBelief1", this);
			rationalBelief2 = Utilities.getPrefs("rationalBelief2", this);
			rationalBelief3 = Utilities.getPrefs("rationalBelief3", this);
			beliefIntensity = Utilities.getPrefs("beliefIntensity", this);
			rationalBeliefIntensity = Utilities.getPrefs("rationalBeliefIntensity", this);
			thoughtsExtra = Utilities.getPrefs("thoughts",this); 
			challengeExtra = Utilities.getPrefs("challenge",this);
			positivesExtra = Utilities.getPrefs("positives",this);
			suds = Utilities.getIntPrefs("suds", this);
			suds2Str = Utilities.getPrefs("suds2Str", this);
		}
		// choice is also kept in the field, but setupChoice reads it from preferences again.
		choice = Utilities.getIntPrefs("choice", this);
	}
	
	/**
	 * Copies the loaded fields to DiaryForm-suffixed keys and sets the history flag before the
	 * editor or to-do screens open. The key names must match the ones the receiving screens read.
	 */
	protected void saveDiaryPreferences() {
		Utilities.commitPrefs("entryIdDiaryForm", entryId, this);
		Utilities.commitPrefs("history", true, this);
		Utilities.commitPrefs("titleDiaryForm", titleExtra, this);
		Utilities.commitPrefs("dateInMillisDiaryForm", dateInMillis, this);
		if (packageName.equalsIgnoreCase("com.lanmenix.worrybox")) {
			Utilities.commitPrefs("worryCopingDiaryForm",worryCopingExtra, this);
			Utilities.commitPrefs("worryDiaryForm",situationExtra, this);
			Utilities.commitPrefs("listStepsDiaryForm",listStepsExtra, this);
			Utilities.commitPrefs("imporrtantDiaryForm", important, this);
			Utilities.commitPrefs("controllableDiaryForm", controllable, this);
			Utilities.commitPrefs("noHIstoryDiaryForm", nohistory, this);
		} else if (packageName.equalsIgnoreCase("com.lanmenix.happiness")) {
			Utilities.commitPrefs("eventDiaryForm",situationExtra, this);
			Utilities.commitPrefs("affirmationDiaryForm", affirmationExtra, this);
			Utilities.commitPrefs("todoListDiaryForm", todoExtra, this);
		} else if (packageName.equalsIgnoreCase("com.lanmenix.stress")) {
			Utilities.commitPrefs("situationDiaryForm", situationExtra, this);
			Utilities.commitPrefs("listStepsDiaryForm", listStepsExtra, this);
			Utilities.commitPrefs("positivesDiaryForm", positivesExtra, this);
			Utilities.commitPrefs("controllableDiaryForm", controllable, this);
			Utilities.commitPrefs("copingDiaryForm", copingExtra, this);
			Utilities.commitPrefs("todoListDiaryForm", todoExtra, this);
			Utilities.commitPrefs("doneListDiaryForm", doneList, this);
			Utilities.commitPrefs("sudsDiaryForm", suds, this);
			Utilities.commitPrefs("suds2StrDiaryForm", suds2Str, this);
		} else if (packageName.equalsIgnoreCase("com.lanmenix.selfesteem")) {
			Utilities.commitPrefs("challengeDiaryForm",challengeExtra, this);
			Utilities.commitPrefs("feelDiaryForm", feelExtra, this);
		} else if (packageName.equalsIgnoreCase("com.lanmenix.sportpsych")) {
			Utilities.commitPrefs("positivesDiaryForm",positivesExtra, this);
			Utilities.commitPrefs("challengeDiaryForm", challengeExtra, this);
			Utilities.commitPrefs("sportsEventTypeDiaryForm",eventType, this);
			Utilities.commitPrefs("sportsFocusDiaryForm", sportsFocus, this);
			Utilities.commitPrefs("sportsIntensityDiaryForm", sportsIntensity, this);
			Utilities.commitPrefs("sportsSatisfiedDiaryForm", sportsSatisfied, this);
			Utilities.commitPrefs("sportsSportDiaryForm", sport, this);
		} else {
			Utilities.commitPrefs("situationDiaryForm",situationExtra, this);
			Utilities.commitPrefs("beliefIntensityDiaryForm", beliefIntensity, this);
			Utilities.commitPrefs("thoughtsDiaryForm", thoughtsExtra, this);
			Utilities.commitPrefs("irrationalBelief1DiaryForm", irrationalBelief1, this);
			Utilities.commitPrefs("irrationalBelief2DiaryForm", irrationalBelief2, this);
			Utilities.commitPrefs("irrationalBelief3DiaryForm", irrationalBelief3, this);
			Utilities.commitPrefs("rationalBelief1DiaryForm", rationalBelief1, this);
			Utilities.commitPrefs("rationalBelief2DiaryForm", rationalBelief2, this);
			Utilities.commitPrefs("rationalBelief3DiaryForm", rationalBelief3, this);
			Utilities.commitPrefs("emotionListDiaryForm", emotionList, this);
			Utilities.commitPrefs("challengeDiaryForm",challengeExtra, this);
			Utilities.commitPrefs("rationalBeliefIntensityDiaryForm", rationalBeliefIntensity, this);
			Utilities.commitPrefs("positivesDiaryForm",positivesExtra, this);
			Utilities.commitPrefs("sudsDiaryForm", suds, this);
			Utilities.commitPrefs("suds2StrDiaryForm", suds2Str, this);
		}
	}
	
	/**
	 * Overrides the base activity's web-address hook with a fixed article-index address.
	 */
	@Override
	String getWebAddress() {
		return "http://www.selfhelp-site.example/articles_all.htm";
	}
	
	/**
	 * Does the same lookup as getSuds, with the same rule that the index must be in range.
	 */
	protected String sudsStringValue(int sudsData){
		ArrayList<String> list = Utilities.createArrayFromStringList(getResources().getStringArray(R.array.intensityArray));
		String sudsStrValue = list.get(sudsData);
		return sudsStrValue;
	}


}

/*
 * Runs the shared diary-entry form for several app variants: it wires spinners and text boxes,
 * keeps a draft of the form in shared preferences under keys ending in "DiaryForm", and builds a
 * DiaryEntry for the database when the user saves. Control enters through onResume, which loads
 * subclass state with getPreferences, copies the history date when an old entry is open, and then
 * calls init, which runs setOnClickListeners, setScreen and setupDate in that order. onPause
 * writes the draft back unless the "donotsaveinstance" or "history" preference is set. Saving goes
 * from saveAndValidate to either the savePartial dialog or stepsToSave, which calls saveToDatabase
 * and then clears both preference sets. The variant is chosen at run time by comparing the
 * Constants.PACKAGE string resource, so one class serves every variant's layout.
 */
package com.lanmenix.generallibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public abstract class BaseDiaryFragment extends Fragment {

	/**
	 * Each spinner is found by id in its setup method and stays null when the current layout has
	 * no such view; the emotion and intensity listeners null-check each other's spinner before
	 * reading it.
	 */
	protected Spinner spinnerRationalBeliefIntensity, spinnerBeliefIntensity,
			spinnerEmotions, spinnerIntensity, spinnerSUDS, spinnerSUDS2;
	/**
	 * Exposed to subclasses through the getter and setter; putEmotionExtras reads the emotion list
	 * from the emotionListDiaryForm preference, not from this field.
	 */
	protected String emotionList;
	/**
	 * Position index for the SUDS2 spinner, applied only on the stress variant in
	 * setupSUDSSpinner2.
	 */
	protected int suds2;
	/**
	 * Position index applied to the SUDS spinner by setupSUDSSpinner; it must be a valid index
	 * into intensityArray.
	 */
	protected int suds;
	protected String suds2Str;
	/**
	 * Text preselected in the rational belief spinner; it must equal an entry of beliefArray
	 * exactly to be found by adapter.getPosition.
	 */
	protected String rationalBeliefIntensity;
	/**
	 * Text preselected in the belief intensity spinner, matched the same way as
	 * rationalBeliefIntensity.
	 */
	protected String beliefIntensity;
	/**
	 * Starts true and is set to false by editBoxClickListener as soon as a box holds text or is
	 * edited.
	 */
	protected boolean saved = true;
	/**
	 * True while an entry opened from history is shown; it keeps setupDate from replacing the
	 * date, disables the empty-form test in checkVariablesForNull, and makes saveToDatabase prefer
	 * the history date.
	 */
	protected boolean history = false;
	/**
	 * Zero means no date is chosen yet; setupDate replaces zero with the current time unless
	 * history is set.
	 */
	protected long dateInMillis = 0; // date value used for saving/updating entry
	protected String sizePreference= "1";
	protected String colorPreference= "1";
	protected boolean visualPreference = false;

	/**
	 * Values returned by getOrientation.
	 */
	public static final int PORTRAIT = 2;
	public static final int LANDSCAPE = 1;

	/**
	 * Values returned by getDeviceSize; none is zero, because zero in deviceSize means the size
	 * has not been computed yet.
	 */
	public static final int SMALL = 1;
	public static final int MEDIUM = 2;
	public static final int LARGE = 3;
	public static final int XLARGE = 4;
	
	protected String affirmationText;
	
	/**
	 * Cached result of getDeviceSize.
	 */
	protected int deviceSize;
	
	/**
	 * Used by saveToBackup and again by saveToDatabase after a successful insert.
	 */
	protected BackupManager backupManager = new BackupManager(getActivity());

	public String getEmotionList() {
		return emotionList;
	}

	public void setEmotionList(String emotionList) {
		this.emotionList = emotionList;
	}

	/**
	 * getPreferences must run before init so that subclass fields such as suds and beliefIntensity
	 * are filled before the spinners preselect them. In history mode the entry's date is copied
	 * into dateInMillisDiaryForm so that setupDate shows the opened entry's date rather than the
	 * draft's.
	 */
	@Override
	public void onResume(){
		super.onResume();
		getPreferences();
		history = Utilities.getBooleanPrefs("history", getActivity());
		if (history) {
			dateInMillis = Utilities.getLongPrefs("dateInMillis", getActivity());
			Utilities.commitLongPrefs("dateInMillisDiaryForm", dateInMillis, getActivity());
		}
		init();
	}

	/**
	 * Picks the date to show. It starts from the draft date; on the happiness variant, with no
	 * to-do list and an empty form, that date is dropped. When not in history mode and the date is
	 * zero or donotsaveinstance is set, the current time is stored as the draft date. Example: a
	 * fresh form with the preference at 0 gets now, which is saved and displayed. In history mode
	 * the stored value is shown as it is.
	 */
	protected void setupDate() {
		int id = dateDisplayID();
		dateInMillis = Utilities.getLongPrefs("dateInMillisDiaryForm", getActivity());
		String todoList = Utilities.getPrefs("todoListDiaryForm", getActivity());
		// An empty happiness form without a to-do list counts as a new entry, so a stale draft
		// date is not carried over.
		if (todoList == null && happiness() && checkVariablesForNull()) {
			dateInMillis = 0;
		}
		if(!history && (dateInMillis == 0 || Utilities.getBooleanPrefs("donotsaveinstance", getActivity()))){
			Date currentTime = new Date(System.currentTimeMillis());
			dateInMillis = currentTime.getTime();
			Utilities.commitLongPrefs("dateInMillisDiaryForm", dateInMillis, getActivity());
			setDateDescription(dateInMillis, id);
		} else {
			setDateDescription(dateInMillis, id);
		}
	}

	/**
	 * The draft is persisted only when neither flag is set: donotsaveinstance is set right after a
	 * save or reset so the cleared form is not written back, and history keeps an opened old entry
	 * from overwriting the draft.
	 */
	public void onPause() {
		super.onPause();
		boolean instance =  Utilities.getBooleanPrefs("donotsaveinstance", getActivity());
		boolean historypref =  Utilities.getBooleanPrefs("history", getActivity());
		if (!instance && !historypref) {
			savePreferences();
		}
	}

	/**
	 * Writes the form's current values to the DiaryForm preferences; it runs from onPause and
	 * after every text change in a box set up by editBoxClickListener.
	 */
	abstract void savePreferences();

	/**
	 * Loads the subclass's fields from preferences; onResume calls it before init.
	 */
	abstract void getPreferences();
	
	/**
	 * Returns the id of the TextView that setupDate writes the date into.
	 */
	abstract int dateDisplayID();

	/**
	 * setupDate runs last so that the date view placed by setScreen already exists when the date
	 * is written.
	 */
	protected void init() {
		setOnClickListeners();
		setScreen();
		setupDate();
	}

	/**
	 * Called first by init, before setScreen.
	 */
	abstract void setOnClickListeners();

	abstract void setScreen();

	/**
	 * Looks the spinner up again by id rather than using the spinner argument, sets the dropdown
	 * layout, attaches the adapter and then appends each string from the array resource after
	 * Utilities.createArrayFromStringList. Callers must reassign their field to the returned view.
	 * Because items are added one by one, an adapter that already holds items would end up with
	 * the list twice.
	 */
	protected Spinner setupSpinner(ArrayAdapter<CharSequence> adapter,
			Spinner spinner, int id, int array) {

		Spinner spinnerView = getActivity().findViewById(id);
		adapter.setDropDownViewResource(R.layout.spinner_text_dropdown);
		spinnerView.setAdapter(adapter);

		String[] stringList = getResources().getStringArray(array);
		ArrayList<String> arrayList = Utilities.createArrayFromStringList(stringList);

		int count = arrayList.size();
		for (int i = 0; i < count; i++) {
			adapter.add(arrayList.get(i));
		}

		return spinnerView;
	}

	/**
	 * Reads the "visuallyimpaired" default preference, false when absent, and caches it in
	 * visualPreference as well as returning it.
	 */
	public boolean getVisualPrefs() {
		 visualPreference = PreferenceManager
				.getDefaultSharedPreferences(getActivity().getBaseContext())
				.getBoolean("visuallyimpaired", false);
		return visualPreference;
	}
	
	/**
	 * Sends the activity to the backup manager on demand; saveToDatabase does the same after each
	 * successful insert.
	 */
	protected void saveToBackup(){
		FragmentActivity activity = getActivity();
		backupManager.saveToBackup(activity);
	}
	
	/**
	 * Each variant check compares the Constants.PACKAGE string resource, ignoring case, with one
	 * fixed package name, so at most one check is true for a given build. saveAndValidate,
	 * saveToDatabase and checkVariablesForNull test worrybox first, then happiness, then stress,
	 * and otherwise fall back to the base form.
	 */
	protected boolean happiness(){
		boolean happiness = false;
		if (getResources().getString(Constants.PACKAGE).equalsIgnoreCase("com.lanmenix.happiness")){
			happiness = true;
		}
		return happiness;
	}

	protected boolean selfesteem(){
		boolean selfesteem = false;
		if (getResources().getString(Constants.PACKAGE).equalsIgnoreCase("com.lanmenix.selfesteem")){
			selfesteem = true;
		}
		return selfesteem;
	}

	/**
	 * Besides choosing the save path, a true result makes setupSUDSSpinner2 preselect by the suds2
	 * index instead of by list text.
	 */
	protected boolean stress(){
		boolean stress = false;
		if (getResources().getString(Constants.PACKAGE).equalsIgnoreCase("com.lanmenix.stress")){
			stress = true;
		}
		return stress;
	}
	
	protected boolean ocd(){
		boolean ocd = false;
		if (getResources().getString(Constants.PACKAGE).equalsIgnoreCase("com.lanmenix.ocd")){
			ocd = true;
		}
		return ocd;
	}
	
	protected boolean worrybox(){
		boolean worrybox = false;
		if (getResources().getString(Constants.PACKAGE).equalsIgnoreCase("com.lanmenix.worrybox")){
			worrybox = true;
		}
		return worrybox;
	}
	
	protected boolean sportpsych(){
		boolean sportpsych = false;
		if (getResources().getString(Constants.PACKAGE).equalsIgnoreCase("com.lanmenix.sportpsych")){
			sportpsych = true;
		}
		return sportpsych;
	}
	
	protected boolean jealousy(){
		boolean jealousy = false;
		if (getResources().getString(Constants.PACKAGE).equalsIgnoreCase("com.lanmenix.jealousy")){
			jealousy = true;
		}
		return jealousy;
	}
	
	/**
	 * Shows the box and attaches the text listeners only when the layout has it; the return value
	 * is null otherwise, so callers must check before using it.
	 */
	protected EditText nullCheckAndSetEditText(int id, String extra) {
		EditText txt = getActivity().findViewById(id);
		if (txt != null) {
			txt.setVisibility(View.VISIBLE);
			editBoxClickListener(txt, extra);
		}
		return txt;
	}

	/**
	 * Selecting an emotion opens EmotionListView only when the intensity spinner exists and its
	 * selection differs from the literal "Intensity:", so both spinners must hold real choices
	 * before the list screen starts.
	 */
	protected void setupEmotionsSpinner() {
		spinnerEmotions = getActivity().findViewById(R.id.emotions);

		if (spinnerEmotions != null) {
			spinnerEmotions.setVisibility(View.VISIBLE);
			ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(
					getActivity(), R.layout.spinner_text, R.id.spinnertext);
			spinnerEmotions = setupSpinner(adapter, spinnerEmotions, R.id.emotions,
					R.array.emotionsArray);
			spinnerEmotions
					.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> parentView,
								View selectedItemView, int position, long id) {

							// history is cleared so that the form is treated as a draft on return,
							// and fragmentposition 1 is stored before the list activity starts.
							if (spinnerIntensity != null && !spinnerIntensity.getSelectedItem().equals("Intensity:")) {

								history = false;
								Intent intent = new Intent(getActivity(),
										EmotionListView.class);
								Utilities.commitPrefs("fragmentposition", 1, getActivity());
								putEmotionExtras(intent);
								startActivity(intent);

							}
						}

						@Override
						public void onNothingSelected(AdapterView<?> parentView) {
						}

					});
		}
	}

	/**
	 * Mirror of setupEmotionsSpinner: an intensity choice opens EmotionListView only when the
	 * emotion spinner's selection differs from the literal "Emotion:".
	 */
	protected void setupIntensitySpinner() {
		spinnerIntensity = getActivity().findViewById(R.id.intensity);

		if (spinnerIntensity != null) {
			spinnerIntensity.setVisibility(View.VISIBLE);
			ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(
					getActivity(), R.layout.spinner_text, R.id.spinnertext);
			spinnerIntensity = setupSpinner(adapter, spinnerIntensity,R.id.intensity,
					R.array.emotionIntensityArray);
			spinnerIntensity
					.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> parentView,
								View selectedItemView, int position, long id) {

							if (spinnerEmotions != null && !spinnerEmotions.getSelectedItem().equals("Emotion:")) {

								history = false;
								Intent intent = new Intent(getActivity(),
										EmotionListView.class);
								Utilities.commitPrefs("fragmentposition", 1, getActivity());
								putEmotionExtras(intent);
								startActivity(intent);

							}
						}

						@Override
						public void onNothingSelected(AdapterView<?> parentView) {
						}

					});
		}
	}

	/**
	 * Preselects the saved beliefIntensity text when it is non-empty, then commits the selected
	 * text to beliefIntensityDiaryForm on every selection so the draft follows the spinner.
	 */
	protected void setupBeliefIntensitySpinner() {
		spinnerBeliefIntensity = getActivity().findViewById(
				R.id.beliefIntensity);

		if (spinnerBeliefIntensity != null) {
			spinnerBeliefIntensity.setVisibility(View.VISIBLE);
			ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(
					getActivity(), R.layout.spinner_text, R.id.spinnertext);
			spinnerBeliefIntensity = setupSpinner(adapter,
					spinnerBeliefIntensity, R.id.beliefIntensity,
					R.array.beliefArray);

			// A null or empty value leaves the spinner on its first item.
			if (beliefIntensity != null && !beliefIntensity.equalsIgnoreCase("")) {
				int spinnerPosition = adapter.getPosition(beliefIntensity);
				spinnerBeliefIntensity.setSelection(spinnerPosition);
			}

		spinnerBeliefIntensity
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parentView,
							View selectedItemView, int position, long id) {

						Utilities.commitPrefs("beliefIntensityDiaryForm",
								UtilitiesSetGet.nullCheckGetSpinnerText(
										R.id.beliefIntensity, getActivity()),
								getActivity());

					}

					@Override
					public void onNothingSelected(AdapterView<?> parentView) {
					}

				});
		}
	}

	/**
	 * Preselects the suds index, then stores each selection as an int under sudsDiaryForm through
	 * nullCheckGetSpinnerInt.
	 */
	protected void setupSUDSSpinner() {
		spinnerSUDS = getActivity().findViewById(R.id.SUDS);

		if (spinnerSUDS != null) {
			spinnerSUDS.setVisibility(View.VISIBLE);
			ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(
					getActivity(), R.layout.spinner_text, R.id.spinnertext);
			spinnerSUDS = setupSpinner(adapter, spinnerSUDS, R.id.SUDS,
					R.array.intensityArray);
			spinnerSUDS.setSelection(suds);

		spinnerSUDS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parentView,
					View selectedItemView, int position, long id) {

				Utilities.commitPrefs("sudsDiaryForm",
						UtilitiesSetGet.nullCheckGetSpinnerInt(R.id.SUDS,
								getActivity()), getActivity());

			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {

			}

		});
		}
	}

	/**
	 * The stress variant preselects by the suds2 index; the others map listItem text to an index
	 * through getSpinnerPosition. Either way, each selection is stored as text under
	 * suds2StrDiaryForm, not as an index.
	 */
	protected void setupSUDSSpinner2(String listItem) {
		spinnerSUDS2 = getActivity().findViewById(R.id.SUDS2);

		if (spinnerSUDS2 != null) {
			spinnerSUDS2.setVisibility(View.VISIBLE);
			ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(
					getActivity(), R.layout.spinner_text, R.id.spinnertext);
			spinnerSUDS2 = setupSpinner(adapter, spinnerSUDS2, R.id.SUDS2,
					R.array.intensityArray);
			if(stress()){
				spinnerSUDS2.setSelection(suds2);
			}else {
				spinnerSUDS2.setSelection(getSpinnerPosition(listItem));
			}

		spinnerSUDS2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parentView,
					View selectedItemView, int position, long id) {

				Utilities.commitPrefs("suds2StrDiaryForm",
						UtilitiesSetGet.nullCheckGetSpinnerText(R.id.SUDS2,
								getActivity()), getActivity());

			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {

			}

		});
		}
	}

	/**
	 * Returns the index of listItem in intensityArray after the same list conversion that
	 * setupSpinner uses, so the index lines up with the spinner. Example: text equal to the third
	 * entry gives 2; text not in the list gives -1 from ArrayList.indexOf.
	 */
	protected int getSpinnerPosition(String listItem) {
		String[] list = getResources().getStringArray(R.array.intensityArray);
		ArrayList<String> arrayList = Utilities.createArrayFromStringList(list);
		int position = arrayList.indexOf(listItem);
		return position;
	}

	/**
	 * Same pattern as setupBeliefIntensitySpinner, for the rational belief spinner and the
	 * rationalBeliefIntensityDiaryForm key.
	 */
	protected void setupRationalBeliefIntensitySpinner() {

		spinnerRationalBeliefIntensity = getActivity().findViewById(
				R.id.rationalBeliefIntensity);

		if (spinnerRationalBeliefIntensity != null) {
			spinnerRationalBeliefIntensity.setVisibility(View.VISIBLE);
			ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(
					getActivity(), R.layout.spinner_text, R.id.spinnertext);
			spinnerRationalBeliefIntensity = setupSpinner(adapter,
					spinnerRationalBeliefIntensity, R.id.rationalBeliefIntensity,
					R.array.beliefArray);

			if (rationalBeliefIntensity != null && !rationalBeliefIntensity.equalsIgnoreCase("")) {
				int spinnerPosition = adapter
						.getPosition(rationalBeliefIntensity);
				spinnerRationalBeliefIntensity.setSelection(spinnerPosition);
			}

		spinnerRationalBeliefIntensity
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parentView,
							View selectedItemView, int position, long id) {

						Utilities.commitPrefs("rationalBeliefIntensityDiaryForm", UtilitiesSetGet.nullCheckGetSpinnerText(R.id.rationalBeliefIntensity,
								getActivity()), getActivity());

					}

					@Override
					public void onNothingSelected(AdapterView<?> parentView) {
					}

				});
		}

	}

	/**
	 * Adds "emotion" and "emotionIntensity" only for spinners the layout has. "emotionList" is
	 * always added from the emotionListDiaryForm preference and may be null.
	 */
	protected void putEmotionExtras(Intent intent) {
		if (spinnerEmotions != null) {
			intent.putExtra("emotion", spinnerEmotions.getSelectedItem()
					.toString());
		}

		if (spinnerIntensity != null) {
			intent.putExtra("emotionIntensity", spinnerIntensity
					.getSelectedItem().toString());
		}

		 // This local shadows the emotionList field; the value comes from the preference.
		 String emotionList = Utilities.getPrefs("emotionListDiaryForm", getActivity());
		
		intent.putExtra("emotionList", emotionList);
	}

	/**
	 * Inverse of getSpinnerPosition: turns a SUDS index back into its intensityArray text. An
	 * index outside the list throws IndexOutOfBoundsException, and a negative one is not caught.
	 */
	protected String getSuds(int suds) {
		String[] array = getResources().getStringArray(R.array.intensityArray);
		ArrayList<String> arrayList = Utilities.createArrayFromStringList(array);
		String sudsString = arrayList.get(suds);
		return sudsString;
	}

	//Takes the String list (emotionList), splits it on a certain delimiter and then overwrites it to contain 
	//numbers and the list items (Example: 1) Item1 \n 2) Item 2 ...)
	protected String getNumberedList(String list) {
		// Splitting "a\nb" gives "1) a\n2) b". An empty string splits to one empty element and
		// gives "1) ". A string of only "\n" splits to no elements because trailing empties are
		// dropped, so null is returned. A null list throws.
		String[] listSplit = list.split("\n");
		List<String> listArray = new ArrayList<String>();
		Collections.addAll(listArray, listSplit);
		int count = listArray.size();
		if (count > 0) {
			String numberedList = null;
			for (int i = 0; i < count; i++) {
				// The first item starts the result; later items are joined with a newline so the
				// output keeps one item per line.
				if (numberedList == null || numberedList.equalsIgnoreCase("")) {
					numberedList = (i + 1) + ") " + listArray.get(i);
				} else {
					numberedList = numberedList + "\n" + (i + 1) + ") " + listArray.get(i);
				}
			}
			return numberedList;
		}
		return null;
	}
	
	/**
	 * Fills the box from extra only when the box is focusable and extra is non-empty, then marks
	 * the form unsaved if the box holds text. Every later edit marks it unsaved and calls
	 * savePreferences, so the draft is written after each change, not only in onPause.
	 */
	protected void editBoxClickListener(final EditText editBox, String extra) {

		editBox.setOnKeyListener(new View.OnKeyListener() {
			@SuppressWarnings("unused")
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					
				}
				return false;
			}
		});

		// Puts text into edit box
		if (editBox.hasFocusable() && extra != null && !extra.equalsIgnoreCase("")) {
			editBox.setText(extra);
		}

		// Sets "saved" to false if there's texts in the edit box
		if (editBox.getText().toString().equalsIgnoreCase("") ? false : true) {
				Log.d("LOG", "triggered false");
			saved = false;
		}

		// if a text is added to the edit text box it changes saved to false.
		editBox.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable text) {
					Log.d("LOG", "triggered afterTextChanged");
				saved = false;
				savePreferences();
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
			}

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
				saved = false;
			}
		});
	}

	/**
	 * Breaks the millisecond value into local calendar fields; the month stays zero-based, as
	 * updateDisplay and Utilities.getMonth expect.
	 */
	protected void setDateDescription(long dateInMillis, int id) {
		Calendar calScreen = Calendar.getInstance();
		calScreen.setTimeInMillis(dateInMillis);

		int calYear = calScreen.get(Calendar.YEAR);
		int calMonth = calScreen.get(Calendar.MONTH);
		int calDay = calScreen.get(Calendar.DAY_OF_MONTH);

		updateDisplay(calMonth, calDay, calYear, id);
	}

	/**
	 * Writes text in the form "<month> <day>, <year> " with a trailing space, built with
	 * Utilities.getMonth; nothing is written when the layout lacks the view.
	 */
	protected void updateDisplay(int calMonth, int calDay, int calYear, int id) {
		TextView mDateDisplay = getActivity().findViewById(id);
		if (mDateDisplay != null) {
		mDateDisplay.setText(new StringBuilder().append(
				Utilities.getMonth(calMonth)).append(" ").append(calDay).append(", ")
				.append(calYear).append(" "));
		}
	}

	/**
	 * Calendar.set changes only year, month and day, so c keeps the current time of day; today's
	 * date therefore compares as no later than the freshly taken currentTime and is accepted,
	 * while any later day is rejected with a dialog.
	 */
	DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int calYear, int calMonth,
				int calDay) {

			Calendar c = Calendar.getInstance();
			c.set(calYear, calMonth, calDay);

			Calendar currentTime = Calendar.getInstance();

			// An accepted date updates all six possible date views, since the view that exists
			// depends on the current layout, and updateDisplay skips the missing ones.
			if (c.getTimeInMillis() <= currentTime.getTimeInMillis()) {
				dateInMillis = c.getTimeInMillis();

				updateDisplay(calMonth, calDay, calYear, R.id.dateDisplay1);
				updateDisplay(calMonth, calDay, calYear, R.id.dateDisplay2);
				updateDisplay(calMonth, calDay, calYear, R.id.dateDisplay3);
				updateDisplay(calMonth, calDay, calYear, R.id.dateDisplay4);
				updateDisplay(calMonth, calDay, calYear, R.id.dateDisplay5);
				updateDisplay(calMonth, calDay, calYear, R.id.dateDisplay6);
				// Only the draft date key is written here; the history dateInMillis key is left as
				// it is.
				Utilities.commitPrefs("dateInMillisDiaryForm", dateInMillis, getActivity());
			} else {
				new AlertDialog.Builder(getActivity())
						.setTitle(getResources().getString(R.string.txtwrongdatainput))
						.setMessage(getResources().getString(R.string.txtselectdifferentdate))
						.setNeutralButton(getResources().getString(R.string.btnok), new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}).show();
			}

		}

	};

	/**
	 * Opens a DatePickerFragment seeded with the current date when dateInMillis is zero, or with
	 * the stored date otherwise, and routes the result to ondate.
	 */
	protected void showDatePicker() {

		DatePickerFragment date = new DatePickerFragment();

		// Calender to get current date
		Calendar calender = Calendar.getInstance();

		// When no date is stored, the calendar keeps the current time that Calendar.getInstance
		// already set.
		if (dateInMillis == 0) {
			calender.getTimeInMillis();
		} else {
			calender.setTimeInMillis(dateInMillis);
		}

		Bundle args = new Bundle();
		// Current Year
		args.putInt("year", calender.get(Calendar.YEAR));
		// Current Month
		args.putInt("month", calender.get(Calendar.MONTH));
		// Current Day
		args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
		date.setArguments(args);
		// Set call back to captured values
		date.setCallBack(ondate);

		date.show(getActivity().getSupportFragmentManager(), "Date Picker");
	}

	/**
	 * Copies the draft entry id into "entryId", because saveToDatabase reads that key. Each
	 * variant then checks its required fields: a missing one leads to the savePartial dialog,
	 * otherwise the entry is saved and HistoryList opens. The result is true in every case.
	 */
	protected boolean saveAndValidate() {

		Intent intent;
		
		long entryId = Utilities.getLongPrefs("entryIdDiaryForm", getActivity());
		Utilities.commitPrefs("entryId", entryId, getActivity());

		String title = Utilities.getPrefs("titleDiaryForm", getActivity());

		// Steps and coping text are null only when their box is missing or not focusable; an empty
		// but focusable box gives "" and counts as present.
		if(worrybox()){

			String situation = Utilities.getPrefs("worryDiaryForm", getActivity());

			EditText listStepsET = getActivity().findViewById(R.id.listSteps);
			String listSteps = null;
			if(listStepsET != null && listStepsET.hasFocusable()){
				listSteps = listStepsET.getText().toString();
			}

			EditText worryCopingET = getActivity().findViewById(R.id.worryCopingEditBox);
			String worryCoping = null;
			if(worryCopingET != null && worryCopingET.hasFocusable()){
				worryCoping = worryCopingET.getText().toString();
			}

			// Worry entries need a title and a worry preference, and at least one of the two
			// boxes.
			if (worrybox() && (title == null || situation == null || ( listSteps == null && worryCoping == null))) {
				savePartial();
			} else {
				intent = new Intent(getActivity(), HistoryList.class);
				stepsToSave();
				startActivity(intent);
			}

		}else if(happiness()){

			String affirmation = Utilities.getPrefs("affirmationDiaryForm", getActivity());
			String situation = Utilities.getPrefs("eventDiaryForm", getActivity());
			String todo = Utilities.getPrefs("todoListDiaryForm", getActivity());

			// Happiness entries need affirmation, event and to-do preferences to be non-null;
			// empty strings pass.
			if (affirmation == null || situation == null || todo == null) {
				savePartial();
			} else {
				intent = new Intent(getActivity(), HistoryList.class);
				stepsToSave();
				startActivity(intent);
			}

		}else if(stress()){

			String situation = Utilities.getPrefs("situationDiaryForm", getActivity());

			// Unlike the other branches, the stress branch also treats empty title and situation
			// strings as missing.
			if (title == null || situation == null || title.equalsIgnoreCase("") || situation.equalsIgnoreCase("")) {
				savePartial();
			} else {
				stepsToSave();
				intent = new Intent(getActivity(), HistoryList.class);
				startActivity(intent);
			}

		}else{

			String situation = Utilities.getPrefs("situationDiaryForm", getActivity());

			EditText thoughtsET = getActivity().findViewById(R.id.thoughts);
			String thoughts = null;
			if(thoughtsET != null && thoughtsET.hasFocusable()){
				thoughts = thoughtsET.getText().toString();
			}

			EditText challengesET = getActivity().findViewById(R.id.challenge);
			String challenges = null;
			if(challengesET != null && challengesET.hasFocusable()){
				challenges = challengesET.getText().toString();
			}

			// The base form reads title and situation from preferences and thoughts and challenges
			// from the views, so any of the four being null asks the user to confirm a partial
			// save.
			if (title == null || situation == null || thoughts == null || challenges == null) {
				savePartial();
			} else {
				intent = new Intent(getActivity(), HistoryList.class);
				stepsToSave();
				startActivity(intent);
			}
		}
		return true;
	}

	/**
	 * Clears every draft key for all variants; date and entry id go back to 0 and "history" to
	 * false, so the next setupDate picks the current time.
	 */
	protected void resetDiaryFormPrefs() {
		Utilities.commitPrefs("beliefIntensityDiaryForm", null, getActivity());
		Utilities.commitPrefs("thoughtsDiaryForm", null, getActivity());
		Utilities.commitPrefs("titleDiaryForm", null, getActivity());
		Utilities.commitPrefs("situationDiaryForm", null, getActivity());
		Utilities.commitPrefs("irrationalBelief1DiaryForm", null, getActivity());
		Utilities.commitPrefs("irrationalBelief2DiaryForm", null, getActivity());
		Utilities.commitPrefs("irrationalBelief3DiaryForm", null, getActivity());
		Utilities.commitPrefs("rationalBelief1DiaryForm", null, getActivity());
		Utilities.commitPrefs("rationalBelief2DiaryForm", null, getActivity());
		Utilities.commitPrefs("rationalBelief3DiaryForm", null, getActivity());
		Utilities.commitPrefs("emotionListDiaryForm", null, getActivity());
		Utilities.commitPrefs("dateInMillisDiaryForm", (long) 0, getActivity());
		Utilities.commitPrefs("challengeDiaryForm", null, getActivity());
		Utilities.commitPrefs("rationalBeliefIntensityDiaryForm", null, getActivity());
		Utilities.commitPrefs("beliefIntensityDiaryForm", null, getActivity());
		Utilities.commitPrefs("positivesDiaryForm", null, getActivity());
		Utilities.commitPrefs("sudsDiaryForm", (int) 0, getActivity());
		Utilities.commitPrefs("suds2DiaryForm", (int) 0, getActivity());
		Utilities.commitPrefs("entryIdDiaryForm", (long) 0, getActivity());
		Utilities.commitPrefs("statements", null, getActivity());
		Utilities.commitPrefs("history", false, getActivity());
		Utilities.commitPrefs("suds2StrDiaryForm", null, getActivity());
		// worrybox
		Utilities.commitPrefs("listStepsDiaryForm", null, getActivity());
		Utilities.commitPrefs("worryCopingDiaryForm", null, getActivity());
		Utilities.commitPrefs("worryDiaryForm", null, getActivity());
		Utilities.commitPrefs("imporrtantDiaryForm", null, getActivity());
		Utilities.commitPrefs("controllableDiaryForm", null, getActivity());
		//happiness
		Utilities.commitPrefs("affirmationDiaryForm", null, getActivity());
		Utilities.commitPrefs("todoListDiaryForm", null, getActivity());
		Utilities.commitPrefs("doneListDiaryForm", null, getActivity());
		Utilities.commitPrefs("eventDiaryForm", null, getActivity());
	}

	/**
	 * Clears the keys that hold an entry opened from history; they match the draft keys without
	 * the DiaryForm suffix, and "showworry" is set to false.
	 */
	protected void resetHistoryPrefs() {
		Utilities.commitPrefs("beliefIntensity", null, getActivity());
		Utilities.commitPrefs("thoughts", null, getActivity());
		Utilities.commitPrefs("title", null, getActivity());
		Utilities.commitPrefs("situation", null, getActivity());
		Utilities.commitPrefs("irrationalBelief1", null, getActivity());
		Utilities.commitPrefs("irrationalBelief2", null, getActivity());
		Utilities.commitPrefs("irrationalBelief3", null, getActivity());
		Utilities.commitPrefs("rationalBelief1", null, getActivity());
		Utilities.commitPrefs("rationalBelief2", null, getActivity());
		Utilities.commitPrefs("rationalBelief3", null, getActivity());
		Utilities.commitPrefs("emotionList", null, getActivity());
		Utilities.commitPrefs("challenge", null, getActivity());
		Utilities.commitPrefs("rationalBeliefIntensity", null, getActivity());
		Utilities.commitPrefs("beliefIntensity", null, getActivity());
		Utilities.commitPrefs("positives", null, getActivity());
		Utilities.commitPrefs("suds", (int) 0, getActivity());
		Utilities.commitPrefs("suds2", (int) 0, getActivity());
		Utilities.commitPrefs("suds2Str", null, getActivity());
		Utilities.commitPrefs("entryId", (long) 0, getActivity());
		// worrybox
		Utilities.commitPrefs("liststeps", null, getActivity());
		Utilities.commitPrefs("worrycoping", null, getActivity());
		Utilities.commitPrefs("worry", null, getActivity());
		Utilities.commitPrefs("showworry", false, getActivity());
		Utilities.commitPrefs("important", null, getActivity());
		Utilities.commitPrefs("controllable", null, getActivity());
		//happiness
		Utilities.commitPrefs("affirmation", null, getActivity());
		Utilities.commitPrefs("todoList", null, getActivity());
		Utilities.commitPrefs("doneList", null, getActivity());
		Utilities.commitPrefs("event", null, getActivity());
	}

	// asks whether an incomplete entry should be saved anyway
	protected void savePartial() {
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.dialog_terms, null);
		TextView text = layout.findViewById(R.id.terms);
		text.setText(getString(R.string.savepartial));
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setView(layout);
		builder.setTitle(getResources().getString(R.string.txtsavepartialentry));
				builder.setPositiveButton(getResources().getString(R.string.txtyessave),
								new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int id) {
								Intent intent3 = new Intent(getActivity(),
										HistoryList.class);
								stepsToSave();
								startActivity(intent3);
							}
						})
				.setNegativeButton(getResources().getString(R.string.txtnoreturntoentry),
								new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int id) {
							}
						}).show();
	}

	/**
	 * When the insert fails the method stops before any reset, so the draft survives. After a
	 * success both preference sets are cleared and donotsaveinstance is set, so onPause does not
	 * write the cleared form back and setupDate starts the next form at the current time.
	 * dateChoice is set to 3.
	 */
	private void stepsToSave(){
		if (!saveToDatabase()) {
			return;
		}
		resetDiaryFormPrefs();
		resetHistoryPrefs();
		Utilities.commitPrefs("donotsaveinstance", true, getActivity());
		Utilities.commitPrefs("dateChoice", 3, getActivity());
	}
	
	/**
	 * Returns true only when the form shown for the current variant is empty and history is off;
	 * setupDate uses this with the happiness check to decide whether to drop a stale draft date.
	 */
	protected boolean checkVariablesForNull(){
		
		// title
		
		UtilitiesSetGet.nullCheckGetEditText(R.id.title, getActivity());
		
		// event (situation, worry, stress)
		
		UtilitiesSetGet.nullCheckGetEditText(R.id.event, getActivity());
		
		// worrybox
		
		UtilitiesSetGet.nullCheckGetEditText(R.id.listSteps, getActivity());
		
		UtilitiesSetGet.nullCheckGetEditText(R.id.worryCopingEditBox, getActivity());
		
		// The worry form is empty when title, event, steps and coping boxes are all null or "".
		// The happiness form needs only affirmation and event empty. The stress form also needs
		// positives empty and both SUDS spinners at int 0. The base form additionally needs
		// thoughts, challenge, positives, the first belief text and the emotion list empty, both
		// belief spinners on "0% or NOT AT ALL" or absent, SUDS at 0, and SUDS2 on "0--PEACE,
		// SERENITY, NO DISTRESS" or absent.
		if((worrybox() && !history && (UtilitiesSetGet.nullCheckGetEditText(R.id.title, getActivity()) == null
				|| UtilitiesSetGet.nullCheckGetEditText(R.id.title, getActivity()).equalsIgnoreCase(""))
				&& (UtilitiesSetGet.nullCheckGetEditText(R.id.event, getActivity()) == null
				|| UtilitiesSetGet.nullCheckGetEditText(R.id.event, getActivity()).equalsIgnoreCase(""))
				&& (UtilitiesSetGet.nullCheckGetEditText(R.id.listSteps, getActivity()) == null
				|| UtilitiesSetGet.nullCheckGetEditText(R.id.listSteps, getActivity()).equalsIgnoreCase(""))
				&& (UtilitiesSetGet.nullCheckGetEditText(R.id.worryCopingEditBox, getActivity()) == null
				|| UtilitiesSetGet.nullCheckGetEditText(R.id.worryCopingEditBox, getActivity()).equalsIgnoreCase("")))
				
				|| //happiness
				(happiness() && !history && (UtilitiesSetGet.nullCheckGetEditText(R.id.affirmation, getActivity()) == null
				|| UtilitiesSetGet.nullCheckGetEditText(R.id.affirmation, getActivity()).equalsIgnoreCase(""))
				&& (UtilitiesSetGet.nullCheckGetEditText(R.id.event, getActivity()) == null
				|| UtilitiesSetGet.nullCheckGetEditText(R.id.event, getActivity()).equalsIgnoreCase("")))
				
				|| // stress
				(stress() && !history && (UtilitiesSetGet.nullCheckGetEditText(R.id.title, getActivity()) == null
				|| UtilitiesSetGet.nullCheckGetEditText(R.id.title, getActivity()).equalsIgnoreCase(""))
				&& (UtilitiesSetGet.nullCheckGetEditText(R.id.event, getActivity()) == null
				|| UtilitiesSetGet.nullCheckGetEditText(R.id.event, getActivity()).equalsIgnoreCase(""))
				&& (UtilitiesSetGet.nullCheckGetEditText(R.id.listSteps, getActivity()) == null
				|| UtilitiesSetGet.nullCheckGetEditText(R.id.listSteps, getActivity()).equalsIgnoreCase(""))
				&& (UtilitiesSetGet.nullCheckGetEditText(R.id.positives, getActivity()) == null
				|| UtilitiesSetGet.nullCheckGetEditText(R.id.positives, getActivity()).equalsIgnoreCase(""))
				&& UtilitiesSetGet.nullCheckGetSpinnerInt(R.id.SUDS, getActivity()) == 0
				&& UtilitiesSetGet.nullCheckGetSpinnerInt(R.id.SUDS2, getActivity()) == 0)
				
				|| // base
				(!worrybox() && !happiness() && !stress() && !history && (UtilitiesSetGet.nullCheckGetEditText(R.id.title, getActivity()) == null
				|| UtilitiesSetGet.nullCheckGetEditText(R.id.title, getActivity()).equalsIgnoreCase(""))		
				&& (UtilitiesSetGet.nullCheckGetEditText(R.id.event, getActivity()) == null
				|| UtilitiesSetGet.nullCheckGetEditText(R.id.event, getActivity()).equalsIgnoreCase(""))
				&& (UtilitiesSetGet.nullCheckGetEditText(R.id.thoughts, getActivity()) == null
				|| UtilitiesSetGet.nullCheckGetEditText(R.id.thoughts, getActivity()).equalsIgnoreCase(""))
				&& (UtilitiesSetGet.nullCheckGetEditText(R.id.challenge, getActivity()) == null
				|| UtilitiesSetGet.nullCheckGetEditText(R.id.challenge, getActivity()).equalsIgnoreCase(""))
				&& (UtilitiesSetGet.nullCheckGetEditText(R.id.positives, getActivity()) == null
				|| UtilitiesSetGet.nullCheckGetEditText(R.id.positives, getActivity()).equalsIgnoreCase(""))
				&& (UtilitiesSetGet.nullCheckGetText(R.id.txtBelief1, getActivity()) == null
				|| UtilitiesSetGet.nullCheckGetText(R.id.txtBelief1, getActivity()).equalsIgnoreCase(""))
				&& (UtilitiesSetGet.nullCheckGetSpinnerText(R.id.beliefIntensity, getActivity()) == null
				|| UtilitiesSetGet.nullCheckGetSpinnerText(R.id.beliefIntensity, getActivity()).equalsIgnoreCase("0% or NOT AT ALL"))		
				&& (UtilitiesSetGet.nullCheckGetSpinnerText(R.id.rationalBeliefIntensity, getActivity()) == null
				|| UtilitiesSetGet.nullCheckGetSpinnerText(R.id.rationalBeliefIntensity, getActivity()).equalsIgnoreCase("0% or NOT AT ALL"))
				&& UtilitiesSetGet.nullCheckGetSpinnerInt(R.id.SUDS, getActivity()) == 0
				&& (UtilitiesSetGet.nullCheckGetText(R.id.emotionList, getActivity()) == null
				|| UtilitiesSetGet.nullCheckGetText(R.id.emotionList, getActivity()).equalsIgnoreCase(""))
				&& (UtilitiesSetGet.nullCheckGetSpinnerText(R.id.SUDS2, getActivity()) == null
				|| UtilitiesSetGet.nullCheckGetSpinnerText(R.id.SUDS2, getActivity()).equalsIgnoreCase("0--PEACE, SERENITY, NO DISTRESS"))
				)) {
			return true;
		} else{
			return false;
		}
	}

	/**
	 * Builds one DiaryEntry from the views and preferences of the current variant and inserts it.
	 * It returns false after showing a failure toast when createEntry gives -1; otherwise it
	 * stores fragmentposition 0 and a "health_write" rewards value, shows a saved toast, closes
	 * the database, runs the backup and returns true.
	 */
	protected boolean saveToDatabase() {
		DiaryEntry entry = new DiaryEntry();

		long entryId = Utilities.getLongPrefs("entryId", getActivity());
		long dateInMillis = 0;
		// In history mode the opened entry's date wins; when that is 0, or outside history, the
		// draft date is used.
		if(history){
			dateInMillis = Utilities.getLongPrefs("dateInMillis", getActivity());
		}
		if(dateInMillis == 0){
			dateInMillis = Utilities.getLongPrefs("dateInMillisDiaryForm", getActivity());
		}

		DataInterface dataBase;
		int i = 0;

		if (worrybox()) {

			// The loop body runs once, because i is set to 1 at its end.
			while (i == 0) {

				// The title is stored in upper case.
				String titleExtra = UtilitiesSetGet.nullCheckGetEditText(R.id.title, getActivity()).toUpperCase();
				String situationExtra = UtilitiesSetGet.nullCheckGetEditText(R.id.event, getActivity());
				String listStepsExtra = UtilitiesSetGet.nullCheckGetEditText(R.id.listSteps, getActivity());
				String copingExtra = UtilitiesSetGet.nullCheckGetEditText(R.id.worryCopingEditBox, getActivity());
				// The important value comes from the imporrtantDiaryForm key, the same spelling
				// that resetDiaryFormPrefs clears.
				String controllable = Utilities.getPrefs("controllableDiaryForm", getActivity());
				String important = Utilities.getPrefs("imporrtantDiaryForm", getActivity());

				entry.id = entryId;
				entry.date = dateInMillis;
				entry.event = situationExtra;
				entry.liststeps = listStepsExtra;
				entry.worrycoping = copingExtra;
				entry.title = titleExtra;
				entry.controllable = controllable;
				entry.important = important;

				i = 1;

			}

		}else if(happiness()){

			while (i == 0) {

				String situationExtra = UtilitiesSetGet.nullCheckGetEditText(R.id.event, getActivity());
				String affirmationText = UtilitiesSetGet.nullCheckGetEditText(R.id.affirmation, getActivity());
				// The to-do text comes from the draft preference, not from a view.
				String todoText = Utilities.getPrefs("todoListDiaryForm", getActivity());

				entry.id = entryId;
				entry.date = dateInMillis;
				entry.event = situationExtra;
				entry.affirmation = affirmationText;
				entry.todo = todoText;

				i = 1;
			}

		} else if(stress()){

			while (i == 0) {

				String titleExtra = UtilitiesSetGet.nullCheckGetEditText(R.id.title, getActivity()).toUpperCase();
				String situationExtra = UtilitiesSetGet.nullCheckGetEditText(R.id.event, getActivity());
				String listStepsExtra = UtilitiesSetGet.nullCheckGetEditText(R.id.listSteps, getActivity());
				String controllable = Utilities.getPrefs("controllableDiaryForm", getActivity());
				String todoText = Utilities.getPrefs("todoListDiaryForm", getActivity());
				String doneText = Utilities.getPrefs("doneListDiaryForm", getActivity());
				// Both SUDS values are stored as spinner ints, not as text.
				int suds = UtilitiesSetGet.nullCheckGetSpinnerInt(R.id.SUDS, getActivity());
				int suds2 = UtilitiesSetGet.nullCheckGetSpinnerInt(R.id.SUDS2, getActivity());
				String positivesExtra  = UtilitiesSetGet.nullCheckGetEditText(R.id.positives, getActivity());

				entry.positives = positivesExtra;
				entry.id = entryId;
				entry.date = dateInMillis;
				entry.event = situationExtra;
				entry.liststeps = listStepsExtra;
				entry.title = titleExtra;
				entry.controllable = controllable;
				entry.todoList = todoText;
				entry.doneList = doneText;
				entry.suds = suds;
				entry.suds2 = suds2;

				i = 1;
			}
		} else {

			while (i == 0) {

				String titleExtra = UtilitiesSetGet.nullCheckGetEditText(R.id.title, getActivity()).toUpperCase();
				String situationExtra = UtilitiesSetGet.nullCheckGetEditText(R.id.event, getActivity());
				String thoughtsExtra = UtilitiesSetGet.nullCheckGetEditText(R.id.thoughts, getActivity());
				String challengeExtra = UtilitiesSetGet.nullCheckGetEditText(R.id.challenge, getActivity());
				String positivesExtra  = UtilitiesSetGet.nullCheckGetEditText(R.id.positives, getActivity());

				String irrationalBelief1 = UtilitiesSetGet.nullCheckGetText(R.id.txtBelief1, getActivity());
				if(irrationalBelief1 != null){
					irrationalBelief1 = irrationalBelief1.replace("1) ", "");
				}
				String irrationalBelief2 = UtilitiesSetGet.nullCheckGetText(R.id.txtBelief2, getActivity());
				if(irrationalBelief2 != null){
					irrationalBelief2 = irrationalBelief2.replace("2) ", "");
				}
				String irrationalBelief3 = UtilitiesSetGet.nullCheckGetText(R.id.txtBelief3, getActivity());
				if(irrationalBelief3 != null){
					irrationalBelief3 = irrationalBelief3.replace("3) ", "");
				}
				String rationalBelief1 = UtilitiesSetGet.nullCheckGetText(R.id.txtBelief4, getActivity());
				if(rationalBelief1 != null){
					rationalBelief1 = rationalBelief1.replace("4) ", "");
				}
				String rationalBelief2 = UtilitiesSetGet.nullCheckGetText(R.id.txtBelief5, getActivity());
				if(rationalBelief2 != null){
					rationalBelief2 = rationalBelief2.replace("5) ", "");
				}
				String rationalBelief3 = UtilitiesSetGet.nullCheckGetText(R.id.txtBelief6, getActivity());
				if(rationalBelief3 != null){
					rationalBelief3 = rationalBelief3.replace("6) ", "");
				}

				String beliefIntensity = UtilitiesSetGet.nullCheckGetSpinnerText(R.id.beliefIntensity, getActivity());
				String rationalBeliefIntensity = UtilitiesSetGet.nullCheckGetSpinnerText(R.id.rationalBeliefIntensity, getActivity());
				int suds = UtilitiesSetGet.nullCheckGetSpinnerInt(R.id.SUDS, getActivity());
				// The base form stores SUDS2 as its label text, unlike the stress form, which
				// stores an int.
				String suds2Str = UtilitiesSetGet.nullCheckGetSpinnerText(R.id.SUDS2, getActivity());
				String emotionList = UtilitiesSetGet.nullCheckGetText(R.id.emotionList, getActivity());

				entry.id = entryId;
				entry.date = dateInMillis;
				entry.event = situationExtra;
				entry.emotions = emotionList;
				entry.thoughts = thoughtsExtra;
				entry.challenge = challengeExtra;
				entry.irrationalbelief1 = irrationalBelief1;
				entry.irrationalbelief2 = irrationalBelief2;
				entry.irrationalbelief3 = irrationalBelief3;
				entry.rationalbelief1 = rationalBelief1;
				entry.rationalbelief2 = rationalBelief2;
				entry.rationalbelief3 = rationalBelief3;
				entry.beliefintensity = beliefIntensity;
				entry.rationalbeliefintensity = rationalBeliefIntensity;
				// The base form reuses general columns: the title goes into notes, SUDS into
				// otherInt, positives into otherString and the SUDS2 text into intensity.
				entry.notes = titleExtra;
				entry.otherInt = suds;
				entry.otherString = positivesExtra;
				entry.intensity = suds2Str;

				i = 1;
			}
		}

		dataBase = DataBase.getDataBase();
		// -1 from createEntry marks a failed insert; the database is closed and backed up only on
		// the success path.
		if (dataBase.createEntry(entry) == -1) {
			Utilities.showToastText(getActivity(),
					getResources().getString(R.string.txtfailedtosave));
			return false;
		} else {
			Utilities.commitPrefs("fragmentposition", 0,getActivity());
			Utilities.commitPrefs("rewards", "health_write", getActivity());
			Utilities.showToastText(getActivity(),
					getResources().getString(R.string.txtsaved));
			dataBase.close();
			backupManager.saveToBackup(getActivity());
			return true;
		}

	}

	/**
	 * Only the choice at index 1 of the delete array acts: it clears draft and history
	 * preferences, sets donotsaveinstance and fragmentposition 0, and restarts DiarySwipe. Any
	 * other choice just closes the dialog.
	 */
	protected void openDeleteDialog() {

		new AlertDialog.Builder(getActivity())
				.setTitle(getResources().getString(R.string.txtresetentry)
						+ "\n(" + getResources().getString(R.string.txtwillnotdeletesavedentry) +")")
				.setItems(R.array.delete,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {

								if (which == 1) {

									resetDiaryFormPrefs();
									resetHistoryPrefs();
									
									Utilities.commitPrefs("donotsaveinstance", true, getActivity());
									Utilities.commitPrefs("fragmentposition", 0, getActivity());
									Intent intent= new Intent(getActivity(), DiarySwipe.class);
									startActivity(intent);
								}

							}
						}).show();
	}

	/**
	 * Any configuration other than landscape, including square or undefined, is reported as
	 * PORTRAIT.
	 */
	public int getOrientation() {
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			return LANDSCAPE;
		} else{
			return PORTRAIT;
		}
	}

	/**
	 * Computed on first call by masking screenLayout with SCREENLAYOUT_SIZE_MASK and mapping
	 * normal to MEDIUM. An undefined size matches no branch, so the value stays 0 and is computed
	 * again on the next call.
	 */
	public int getDeviceSize(){
		if(deviceSize == 0){
			if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
				setDeviceSize(XLARGE);
			}
			else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
				setDeviceSize(LARGE);
			}
			else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
				setDeviceSize(SMALL);
			}
			else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
				setDeviceSize(MEDIUM);
			}	
		}
		return deviceSize;
	}

	protected void setDeviceSize(int deviceSize) {
		this.deviceSize = deviceSize;
	}
	
	/**
	 * Shows the box with the given text. After each change the text is copied to whichever of the
	 * three top graphic views exist, and a toast appears when the length equals exactly 100.
	 */
	protected void setupEditTextAffirmation(final EditText affirmation, String affirmationText){
		affirmation.setVisibility(View.VISIBLE);
		affirmation.setText(affirmationText);
		affirmation.setOnKeyListener(new View.OnKeyListener() {
			@SuppressWarnings("unused")
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if ((event.getAction() == KeyEvent.ACTION_DOWN)) {
						
				}
				return false;
			}
		});
		
		affirmation.addTextChangedListener(new TextWatcher(){
			@Override
		    public void afterTextChanged(Editable s) {
					String txt= s.toString();
					TextView txtTopGraphic = getActivity().findViewById(R.id.txtTopGraphic);
					if(txtTopGraphic != null){
					txtTopGraphic.setText(txt);
					}
					TextView txtTopGraphic2 = getActivity().findViewById(R.id.txtTopGraphic2);
					if(txtTopGraphic2 != null){
					txtTopGraphic2.setText(txt);
					}
					TextView txtTopGraphic3 = getActivity().findViewById(R.id.txtTopGraphic3);
					if(txtTopGraphic3 != null){
					txtTopGraphic3.setText(txt);
					}
		    }
		    @Override
		    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		    }
		    @Override
		    public void onTextChanged(CharSequence s, int start, int before, int count) {
		    	if(affirmation.length() == 100){
		    		Utilities.showToastText(getActivity(), getResources().getString(R.string.txtmaximumlength));
		    	}
		    }
		});
	}
	
	/**
	 * Copies the affirmation into one top graphic view, doing nothing when the layout lacks it.
	 */
	protected void setAffirmationTopGraphicText(String affirmationText, int id){
		TextView txtTopGraphic = getActivity().findViewById(id);
		if(txtTopGraphic != null){
			txtTopGraphic.setText(affirmationText);
		}
	}
	
	/**
	 * Shows the given string resource in the dialog_terms layout. OK only closes it; the other
	 * button writes true to the given preference key through the passed activity, so callers can
	 * check that key to stop showing the reminder.
	 */
	protected void openDialog(int txtString, String title, final String prefs, final Activity activity){

		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.dialog_terms,null);
		TextView text = layout.findViewById(R.id.terms);
		text.setText(getString(txtString));

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setView(layout);
		builder.setTitle(title);

		builder
		.setPositiveButton(getResources().getString(R.string.btnok), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
			}
		})
		.setNegativeButton(getResources().getString(R.string.txtdontremind) , new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				Utilities.commitPrefs(prefs, true, activity);
			}
		}).show();
	}
}

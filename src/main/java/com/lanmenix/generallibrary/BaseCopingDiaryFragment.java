/*
 * Base fragment for the coping diary screens, keeping a draft entry in shared preferences until it
 * is stored in the database. onResume asks the subclass to load its preferences, then init reads
 * the saved tool list, wires the listeners, builds the screen and shows the date. onPause asks the
 * subclass to save unless the do-not-save flag is set. The date picker, the save path and the
 * delete dialog all read and write the same preference keys. validate and resetTools check the
 * list of up to five tools against five rows of prior, after and helpful sliders, kept in step by
 * index.
 */
package com.lanmenix.generallibrary;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

//Base class for the coping diary screens. Preferences are saved in onPause() unless the entry is flagged not to be saved.
public abstract class BaseCopingDiaryFragment extends Fragment implements View.OnClickListener {

	//VARIABLES
	protected long entryId;
	/**
	 * Shared by setupDate, the picker callback and showDatePicker; 0 means no date is stored yet.
	 */
	protected long dateInMillis;
	protected BackupManager backupManager = new BackupManager(this.getActivity());

	// Copying Tools List
	protected String tools;

	// Global Array 
	protected ArrayList<String> list;

	/**
	 * 0 means not yet worked out; getDeviceSize fills it in on first use.
	 */
	protected int deviceSize; 

	// Joins the items with line breaks, no break after the last one
	private static String formatList(final List<?> list) {
		final StringBuilder b = new StringBuilder();
		for (final Object o : list) {
			// The newline is skipped when indexOf gives the last position, so ["a","b"] becomes
			// "a\nb" with no trailing break.
			if (list.indexOf(o) == list.size() - 1) {
				b.append(o);
			} else {
				b.append(o + "\n");
			}
		}
		return b.toString();
	}
	//ORIENTATION AND LAYOUT CONSTANTS
	public static final int LANDSCAPE = 1;
	public static final int PORTRAIT = 2;

	//Devices sizes
	public static final int SMALL = 1;
	public static final int MEDIUM = 2;
	public static final int LARGE = 3;
	public static final int XLARGE = 4;
	
	//ABSTRACT METHODS
	abstract void setScreen();

	// This method saves the current preferences
	abstract void savePreferences();

	// This method loads the preferences of the screen
	abstract void getPreferences();
	
	abstract void setOnClickListeners();
	
	// Returns the view id of the date display
	abstract int dateDisplayID();

	//LIFECYCLE
	@Override
	public void onResume() {
		super.onResume();
		// Subclass state is restored before init builds the screen from it.
		getPreferences();
		init();
	}

	// Shows the stored date, or today's date if none is stored or the entry is not to be kept
	protected void setupDate() {
		int id = this.dateDisplayID();
		dateInMillis = Utilities.getLongPrefs("DateInMillis Coping Frag Pref", this.getActivity());
		// A stored 0 comes from resetFragPrefs; in that case, or when the draft is flagged not to
		// be kept, the current time is used and stored so later reads agree.
		if (dateInMillis == 0 || Utilities.getBooleanPrefs("DoNotSaveInstance Coping Frag", this.getActivity())) {
			final Date currentTime = new Date(System.currentTimeMillis());
			dateInMillis = currentTime.getTime();
			Utilities.commitLongPrefs("DateInMillis Coping Frag Pref", dateInMillis, this.getActivity());
			setDateDescription(dateInMillis, id);
		} else {
			setDateDescription(dateInMillis, id);
		}
	}
	@Override
	public void onPause() {
		super.onPause();
		// This flag is set by stepsToSave and by the reset dialog; while it is true, leaving the
		// screen does not write the draft back.
		final boolean instance = Utilities.getBooleanPrefs("DoNotSaveInstance Coping Frag", this.getActivity());
		if (instance == false) {
			this.savePreferences();
		}
	}

	protected void init() {
		// If the pref is missing, list keeps its previous value rather than being cleared.
		tools = Utilities.getPrefs("Coping Tools Frag Pref", this.getActivity());
		if (tools != null) {
			list = Utilities.createArrayFromString(tools);
		}
		// Listeners are wired before the screen is set, and the date is shown last, once the
		// subclass layout is in place.
		setOnClickListeners();
		setScreen();
		setupDate();
	}
	protected void saveToBackup() {
		FragmentActivity activity = this.getActivity();
		backupManager.saveToBackup(activity);
	}
	protected void nullCheckAndSetButton(final int id, final View.OnClickListener onClickListener) {
		final Button btn = this.getActivity().findViewById(id);
		// The listener is attached only when the button is in the current layout and it or a
		// descendant can take focus.
		if (btn != null && btn.hasFocusable()) {
			btn.setOnClickListener(onClickListener);
		}
	}
	protected void nullCheckAndSetTxt(final int id, final View.OnClickListener onClickListener){
		final TextView txt = this.getActivity().findViewById(id);
		if (txt != null) {
			txt.setOnClickListener(onClickListener);
		}
	}
	protected void nullCheckAndSetText(final int id, final String extra) {
		final TextView txt = this.getActivity().findViewById(id);
		if (txt != null && extra != null) {
			txt.setText(extra);
		}
	}
	protected void nullCheckAndSetVisibility(final int id, final int view) {
		final TextView txt = this.getActivity().findViewById(id);
		if (txt != null) {
			txt.setVisibility(view);
		}
	}
	protected void setDateDescription(final long dateInMillis, final int id) {
		final Calendar calScreen = Calendar.getInstance();
		calScreen.setTimeInMillis(dateInMillis);
		// Calendar.MONTH counts from 0, and the value is passed to Utilities.getMonth as it is.
		int calYear = calScreen.get(calScreen.YEAR);
		int calMonth = calScreen.get(calScreen.MONTH);
		int calDay = calScreen.get(calScreen.DAY_OF_MONTH);
		updateDisplay(calMonth, calDay, calYear, id);
	}

	protected void updateDisplay(int calMonth, int calDay, int calYear, int id) {
		final TextView mDateDisplay = this.getActivity().findViewById(id);
		if (mDateDisplay != null) {
			// The text is the month name, a space, the day, a comma and space, the year and a
			// trailing space.
			mDateDisplay.setText(new StringBuilder()
					.append(Utilities.getMonth(calMonth)).append(" ").append(calDay).append(", ").append(calYear)
					.append(" ")
			);
		}
	}

	// Accepts the picked date only if it is not in the future
	DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(final DatePicker view, final int calYear, final int calMonth, final int calDay) {
			final Calendar c = Calendar.getInstance();
			// set changes only the year, month and day, so the clock time stays that of the moment
			// the callback runs. currentTime is read after that, so picking today always passes
			// the check below.
			c.set(calYear, calMonth, calDay);
			final Calendar currentTime = Calendar.getInstance();

			// Only dates up to now are kept; a future date leaves dateInMillis unchanged and shows
			// a notice.
			if (c.getTimeInMillis() <= currentTime.getTimeInMillis()) {
				dateInMillis = c.getTimeInMillis();
				// All six date views are refreshed, and any view missing from the current layout
				// is skipped by the null check in updateDisplay.
				updateDisplay(calMonth, calDay, calYear, R.id.dateDisplay1);
				updateDisplay(calMonth, calDay, calYear, R.id.dateDisplay2);
				updateDisplay(calMonth, calDay, calYear, R.id.dateDisplay3);
				updateDisplay(calMonth, calDay, calYear, R.id.dateDisplay4);
				updateDisplay(calMonth, calDay, calYear, R.id.dateDisplay5);
				updateDisplay(calMonth, calDay, calYear, R.id.dateDisplay6);
				// Storing the date lets setupDate show it again on the next resume.
				Utilities.commitPrefs("DateInMillis Coping Frag Pref", dateInMillis, getActivity());
			} else {
				new AlertDialog.Builder(getActivity())
						.setTitle(getResources().getString(R.string.txtwrongdatainput))
						.setMessage(getResources().getString(R.string.txtselectdifferentdate))
						.setNeutralButton(getResources().getString(R.string.btnok), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(final DialogInterface dialog, final int which) {
						// nothing happens
					}
				}).show();
			}
		}
	};

	protected void showDatePicker() {
		final DatePickerFragment date = new DatePickerFragment();
		/**
		 * Set Up Current Date Into dialog
		 */
		final Calendar calender = Calendar.getInstance();
		// With no stored date the calendar stays at the current time.
		if (this.dateInMillis == 0) {
			calender.getTimeInMillis();
		} else {
			calender.setTimeInMillis(dateInMillis);
		}

		// pass the date to the picker
		final Bundle args = new Bundle();
		// The month is passed in Calendar's 0-based form, the same form onDateSet gets back.
		args.putInt("year", calender.get(Calendar.YEAR));
		args.putInt("month", calender.get(Calendar.MONTH));
		args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
		date.setArguments(args);

		/**
		 * Set Call back to capture selected date
		 */
		date.setCallBack(ondate);
		date.show(getActivity().getSupportFragmentManager(), "Date Picker");
	}
	protected void resetFragPrefs(){
		// Storing 0 makes setupDate fall back to today on the next resume.
		Utilities.commitPrefs("DateInMillis Coping Frag Pref", 0L, this.getActivity());
	}
	private void stepsToSave() {
		// The entry is saved first, then the date is cleared and the flag set, so the following
		// onPause does not write the draft back.
		saveToDatabase();
		resetFragPrefs();
		Utilities.commitPrefs("DoNotSaveInstance Coping Frag", true, this.getActivity());
	}
	//SAVE TO DATABASE
	protected boolean saveToDatabase(){
		boolean toReturn = false;
		final CopingEntry entry = new CopingEntry();
		
		//GET THE DATA TO SAVE
		long entryId = Utilities.getLongPrefs("Entry ID Coping Frag Pref", this.getActivity());
		long dateInMillis = Utilities.getLongPrefs("DateInMillis Coping Frag Pref", this.getActivity());
		String copingTools = Utilities.getPrefs("Coping Tools Frag Pref", this.getActivity());
		
		// Each list holds the five slider values in slider order, index 0 for row 1 through index
		// 4 for row 5.
		ArrayList<Integer> ratingPrior = getPriorSeekbarArray();

		ArrayList<Integer> ratingAfter = getAfterSeekbarArray();

		ArrayList<Integer> ratingHelpful = getHelpfulSeekbarArray();

		//POPULATE THE OBJECT
		entry.id = entryId;
		entry.date = dateInMillis;
		entry.copingTools = copingTools;
		entry.ratingPrior = ratingPrior;
		entry.ratingAfter = ratingAfter;
		entry.ratingHelpful= ratingHelpful;
		 
		//SAVE TO THE DATABASE
		final DataInterface dataBase = DataBase.getDataBase();
		// A result of -1 from createCopingEntry counts as failure; the database is closed on both
		// paths.
		if (dataBase.createCopingEntry(entry) == -1) {
			Utilities.showToastText(this.getActivity(), getResources().getString(R.string.txtfailedtosave));
			dataBase.close();
		} else {
			// On success the stored position goes back to 0, a rewards pref is written, a toast is
			// shown and a backup is made.
			Utilities.commitPrefs("Coping Frag Position Pref", 0, this.getActivity());
			Utilities.commitPrefs("rewards", "health_write", this.getActivity());
			Utilities.showToastText(this.getActivity(), getResources().getString(R.string.txtsaved));
			dataBase.close();
			backupManager.saveToBackup(this.getActivity());
			toReturn = true;
		}
		return toReturn;
		
	}
	protected ArrayList<Integer> getHelpfulSeekbarArray(){
		// Array order matches the order of the tools in list, so index i is the rating for tool i.
		int[] ratingH = { 
				UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_helpful_slider1, getActivity()),
				UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_helpful_slider2, getActivity()),
				UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_helpful_slider3, getActivity()),
				UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_helpful_slider4, getActivity()),
				UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_helpful_slider5, getActivity()), };
		
		ArrayList<Integer> ratingHelpful = Utilities.createArrayFromIntList(ratingH);

		return ratingHelpful;
	}
	protected ArrayList<Integer> getAfterSeekbarArray(){
		int[] ratingA = { 
				UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_after_slider1, getActivity()),
				UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_after_slider2, getActivity()),
				UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_after_slider3, getActivity()),
				UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_after_slider4, getActivity()),
				UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_after_slider5, getActivity()), };
		ArrayList<Integer> ratingAfter = Utilities.createArrayFromIntList(ratingA);
		return ratingAfter;
		
	}
	protected ArrayList<Integer> getPriorSeekbarArray(){
		int[] ratingP = { UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_prior_slider1, getActivity()),
				UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_prior_slider2, getActivity()),
				UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_prior_slider3, getActivity()),
				UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_prior_slider4, getActivity()),
				UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_prior_slider5, getActivity()), };
		ArrayList<Integer> ratingPrior = Utilities.createArrayFromIntList(ratingP);
		return ratingPrior;		
	}
	
	// OPEN DELETE DIALOG
	protected void openDeleteDialog() {
		new AlertDialog.Builder(getActivity())
		.setTitle(getResources().getString(R.string.txtresetentry)+"\n("+getResources().getString(R.string.txtwillnotdeletesavedentry)+")")
						.setItems(R.array.delete,new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialoginterface, int i) {
						// Only item 1 of R.array.delete resets. It clears the date, blocks the
						// next save, moves the position to 0 and opens CopingDiarySwipe again;
						// saved database entries are untouched.
						if (i == 1) {

							resetFragPrefs();
							Utilities.commitPrefs("DoNotSaveInstance Coping Frag", true,
									getActivity());
							Utilities.commitPrefs("Coping Frag Position Pref", 0, getActivity());
							final Intent intent = new Intent(getActivity(), CopingDiarySwipe.class);
							startActivity(intent);
						}
					}

				}).show();
	}
	public int getOrientation(){
		// Only landscape is told apart; every other orientation value is reported as PORTRAIT.
		if( getResources().getConfiguration().orientation
				 == Configuration.ORIENTATION_LANDSCAPE){
			return LANDSCAPE;
		} else {
			return PORTRAIT;
		}
	}
	
	public int getDeviceSize(){
		// The size bits of screenLayout are masked and matched once. If none of the four sizes
		// match, deviceSize stays 0 and the check runs again on the next call.
		if(deviceSize==0){
			if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
				this.setDeviceSize(XLARGE);
			} else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
				this.setDeviceSize(LARGE);
			} else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
				this.setDeviceSize(SMALL);
			} else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
				this.setDeviceSize(MEDIUM);
			}
		}
		return deviceSize;
	}
	protected void setDeviceSize(int deviceSize){
		 this.deviceSize = deviceSize;
	}
	
	//TITLES TO CHILD LIST
	protected void titleIntent(String titleStr){
		Intent intent = new Intent();
		// The target activity's package and class names come from string resources.
		intent.setClassName(getResources().getString(Constants.PACKAGE),getResources().getString(Constants.SUGGESTIONS));
		
		String [] array1 =  getResources().getStringArray(R.array.copingToolsTitleArray);
		
		ArrayList<String> arrayList = Utilities.createArrayFromStringList(array1);

		// Only titles found in copingToolsTitleArray open the suggestions screen. The index of the
		// title in suggestionsTitleArray selects a string resource id from
		// SUGGESTIONS_TITLE_STRINGS for the "title" extra.
		if (titleStr != null && !titleStr.equalsIgnoreCase("") && arrayList.contains(titleStr)) {

			ArrayList<String> suggestions = Utilities.createArrayFromStringList(getResources()
					.getStringArray(R.array.suggestionsTitleArray));
			
			int titleIndex = suggestions.indexOf(titleStr);
			ArrayList<Integer> titleArray = Utilities.createArrayFromIntList(Constants.SUGGESTIONS_TITLE_STRINGS);
			getResources().getString(titleArray.get(titleIndex));
			intent.putExtra("title", getResources().getString(titleArray.get(titleIndex)));
			
			intent.putExtra("suggestions", true);
			
			startActivity(intent);
			
		}
	}
	// Returns false and asks the user what to do if a listed tool has an unset rating
	protected boolean validate(){
		// Row i is checked only when the list has more than i tools, and it counts as incomplete
		// if any of its three sliders reads 0. For example, with two tools and after slider 2 at
		// 0, placeHolder2 is set and false is returned.
		boolean toReturn = true;
		
		if (!list.isEmpty()) {
			if (!list.isEmpty()) {
				
				boolean placeHolder1 = false;
				boolean placeHolder2 = false;
				boolean placeHolder3 = false;
				boolean placeHolder4 = false;
				boolean placeHolder5 = false;
				
				if(list.size()>0 && (UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_prior_slider1, this.getActivity())==0
						|| UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_after_slider1, this.getActivity())==0
								|| UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_helpful_slider1, this.getActivity())==0) ){
					placeHolder1 = true;
				} 
				if(list.size()>1 && (UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_prior_slider2, this.getActivity())==0
						|| UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_after_slider2, this.getActivity())==0
						|| UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_helpful_slider2, this.getActivity())==0) ){
					placeHolder2 = true;
				} 
				if(list.size()>2 && (UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_prior_slider3, this.getActivity())==0
						|| UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_after_slider3, this.getActivity())==0
						|| UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_helpful_slider3, this.getActivity())==0) ){
					placeHolder3 = true;
				} 
				if(list.size()>3 && (UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_prior_slider4, this.getActivity())==0
						|| UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_after_slider4, this.getActivity())==0
						|| UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_helpful_slider4, this.getActivity())==0) ){
					placeHolder4 = true;
				} 
				if(list.size()>4 && (UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_prior_slider5, this.getActivity())==0
						|| UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_after_slider5, this.getActivity())==0
						|| UtilitiesSetGet.nullCheckGetSeekBarProgress(R.id.rating_helpful_slider5, this.getActivity())==0) ){
					placeHolder5 = true;
				} 
				if(placeHolder1||placeHolder2||placeHolder3||placeHolder4||placeHolder5){
					
					toReturn = false;
					// false is returned at once; the user's choice in the dialog acts later, on
					// its own.
					deleteOrComplete(placeHolder1, placeHolder2, placeHolder3, placeHolder4, placeHolder5);
				}
				
			}
		}
	return toReturn;
	}
	protected void deleteOrComplete(final boolean placeHolder1,final boolean placeHolder2,final boolean placeHolder3,final boolean placeHolder4,final boolean placeHolder5){
		LayoutInflater inflater = (LayoutInflater) this.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// The dialog body reuses the dialog_terms layout, with its text replaced by the
		// partial-save message.
		View layout1 = inflater.inflate(R.layout.dialog_terms, null);

		TextView text = layout1.findViewById(R.id.terms);
		text.setText(getString(R.string.savepartial));

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setView(layout1);

		builder.setTitle(getResources().getString(R.string.txtdeletepartialrating))
				// Removes the tools with incomplete ratings
				.setPositiveButton(getResources().getString(R.string.txtyesdelete),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
					// The flagged tools are removed and their ratings stored before the tool list
					// screen is opened.
					resetTools(placeHolder1, placeHolder2, placeHolder3, placeHolder4, placeHolder5);
					final Intent intent = new Intent(getActivity(),CopingToolsListView.class);
					startActivity(intent);

							}
						})
				// Lets the user go back and complete the ratings
				.setNegativeButton(getResources().getString(R.string.txtnocomplete),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
							}
						}).show();
		
	}
	private void resetTools(boolean placeHolder1, boolean placeHolder2,boolean placeHolder3,boolean placeHolder4,boolean placeHolder5){
		String strList = null;
		ArrayList<Integer> ratingPrior = getPriorSeekbarArray();

		ArrayList<Integer> ratingAfter = getAfterSeekbarArray();

		ArrayList<Integer> ratingHelpful = getHelpfulSeekbarArray();
		
		int size = list.size();
		int removed = 0;
		// After each step the flags move down one place, so placeHolder1 always stands for tool i.
		// For [A,B,C] with flags false, true, true: i=0 keeps A; i=1 removes index 1 (B), so
		// removed becomes 1; i=2 removes index 2-1=1 (C), which leaves [A].
		for(int i = 0; i<size;i++){
			if(placeHolder1){
				// Earlier removals shift the remaining items to the left
				list.remove(i - removed);
				ratingPrior.remove(i - removed);
				ratingAfter.remove(i - removed);
				ratingHelpful.remove(i - removed);
				removed++;
			}
			placeHolder1=placeHolder2;
			placeHolder2=placeHolder3;
			placeHolder3=placeHolder4;
			placeHolder4=placeHolder5;
			}
			// This tests the size before removal: a one-item list commits null, and otherwise the
			// survivors are joined, so [A] is stored as "A".
			if(size==1){
				strList = null;
			} else {
				strList = formatList(list);
			}
			Utilities.commitPrefs("Coping Tools Frag Pref", strList, this.getActivity());
			// The remaining ratings are written to slots 1 upward, so surviving tools move up.
			// Slots past the new size are not rewritten.
			if (list.size() > 0) {
				Utilities.commitPrefs("Seekbar Prior1 Coping Pref", ratingPrior.get(0), this.getActivity());
				Utilities.commitPrefs("Seekbar After1 Coping Pref", ratingAfter.get(0), this.getActivity());
				Utilities.commitPrefs("Seekbar Helpful1 Coping Pref", ratingHelpful.get(0), this.getActivity());
			}
			if (list.size() > 1) {
				Utilities.commitPrefs("Seekbar Prior2 Coping Pref", ratingPrior.get(1), this.getActivity());
				Utilities.commitPrefs("Seekbar After2 Coping Pref", ratingAfter.get(1), this.getActivity());
				Utilities.commitPrefs("Seekbar Helpful2 Coping Pref", ratingHelpful.get(1), this.getActivity());
			}
			if (list.size() > 2) {
				Utilities.commitPrefs("Seekbar Prior3 Coping Pref", ratingPrior.get(2), this.getActivity());
				Utilities.commitPrefs("Seekbar After3 Coping Pref", ratingAfter.get(2), this.getActivity());
				Utilities.commitPrefs("Seekbar Helpful3 Coping Pref", ratingHelpful.get(2), this.getActivity());
			}
			if (list.size() > 3) {
				Utilities.commitPrefs("Seekbar Prior4 Coping Pref", ratingPrior.get(3), this.getActivity());
				Utilities.commitPrefs("Seekbar After4 Coping Pref", ratingAfter.get(3), this.getActivity());
				Utilities.commitPrefs("Seekbar Helpful4 Coping Pref", ratingHelpful.get(3), this.getActivity());
			}
			if (list.size() > 4) {
				Utilities.commitPrefs("Seekbar Prior5 Coping Pref", ratingPrior.get(4), this.getActivity());
				Utilities.commitPrefs("Seekbar After5 Coping Pref", ratingAfter.get(4), this.getActivity());
				Utilities.commitPrefs("Seekbar Helpful5 Coping Pref", ratingHelpful.get(4), this.getActivity());
			}
	}
}

/*
 * A diary form fragment that inflates whichever layout id it is given. Its behaviour branches on
 * the diary mode reported by the base class: worry box, happiness, stress, or the default
 * cognitive diary. On resume, worry mode reveals the form and wires its controls, and happiness
 * mode merges a picked example into the affirmation draft. Drafts are kept in shared preferences:
 * getPreferences loads them into fields, and savePreferences writes them back before calling
 * saveToBackup. In worry mode, the worry count shown is total worry records minus deleted ones.
 */
package com.lanmenix.generallibrary;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class DiaryFragment1 extends BaseDiaryFragment implements View.OnClickListener {
	/**
	 * Bundle key for the layout resource id that onCreateView inflates.
	 */
	public final static String LAYOUT = "LAYOUT1";
	/**
	 * Loaded from preferences by getPreferences, then copied into the title and event fields by
	 * setOnClickListeners.
	 */
	private String situationExtra, titleExtra;
	/**
	 * Read from the "entryIdDiaryForm" preference and written back to it unchanged when the form
	 * is saved.
	 */
	private long entryId;


	/**
	 * Keeping the layout id in the arguments bundle lets Android restore it when it recreates the
	 * fragment, so it is not lost the way a constructor field would be.
	 */
	public static final DiaryFragment1 newInstance(int layout)
	{
		final DiaryFragment1 fragment = new DiaryFragment1();
	    final Bundle bundle = new Bundle(1);
	    bundle.putInt(LAYOUT, layout);
	    fragment.setArguments(bundle);
	
	    return fragment;
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	// Inflate the layout for this fragment
        int layout = getArguments().getInt(LAYOUT);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(layout, container, false);

        return v;
    }

    
	@Override
	public void onResume() {
		super.onResume();
		
		// The worry form appears only when both checks pass. savePreferences sets "showworry" to
		// true, so after any save, resuming in worry mode goes straight to the form. Stress and
		// default modes do nothing here.
		if (worrybox() && Utilities.getBooleanPrefs("showworry", getActivity())){
			setWorryScreen();

			dateDisplayID();
			setupDate();
			
			setOnClickListeners();

		}
		else if (happiness()){
			setupAddAffirmation();
			
	
		}

	}

	/**
	 * Dispatches first on the mode, then on the view id. An id not listed for the current mode is
	 * ignored, for example a tap on examples in worry mode.
	 */
	public void onClick(View v) {
		
		int id = v.getId();
		if (happiness()){
			if (id == R.id.helpAffirmation) {
				Utilities.openDialog(getResources().getString(R.string.txtwritingaffirmation).toUpperCase(), R.string.writestatement, getActivity());
			}
			else if (id == R.id.calendar){
				showDatePicker();
			}
			else if (id == R.id.examples) {
 				// The "examples" preference is read and cleared by setupAddAffirmation on the next
 				// resume.
 				Intent i = new Intent(getActivity(), ExampleList.class);
 				putExtras(i);
 				startActivity(i);  
 			}
		}
		else if (worrybox()){
			if (id == R.id.worryAway) {
				setWorryScreen();
			}
			else if (id == R.id.topGraphic){
				Intent i = new Intent(getActivity(), HistoryList.class);
				// Sets the "nohistory" flag before opening the history list.
				Utilities.commitPrefs("nohistory", true, getActivity());
				startActivity(i);
			}
			else if (id == R.id.helpEvent) {
				Utilities.openDialog(getResources().getString(R.string.txtdescribeevent).toUpperCase(), R.string.event, getActivity());
			}
			else if (id == R.id.helpTitle) {
				Utilities.openDialog(getResources().getString(R.string.txttitleevent).toUpperCase(), R.string.title, getActivity());
			}
			else if (id == R.id.calendar){
				showDatePicker();
			}
		}
		else if (stress()){
			if (id == R.id.helpEvent) {
				Utilities.openDialog(getResources().getString(R.string.txtdescribeevent).toUpperCase(), R.string.event, getActivity());
			}
			else if (id == R.id.helpTitle) {
				Utilities.openDialog(getResources().getString(R.string.txttitleevent).toUpperCase(), R.string.title, getActivity());
			}
			else if (id == R.id.calendar){
				showDatePicker();
			}
			else if (id == R.id.helpSUDS) {
				Utilities.openDialog(getResources().getString(R.string.txtselectdistressrating).toUpperCase(), R.string.suds, getActivity());
			}
		}
		else {
			if (id == R.id.helpEvent) {
				Utilities.openDialog(getResources().getString(R.string.txtdescribeevent).toUpperCase(), R.string.event, getActivity());
			}
			else if (id == R.id.helpTitle) {
				Utilities.openDialog(getResources().getString(R.string.txttitleevent).toUpperCase(), R.string.title, getActivity());
			}
			else if (id == R.id.calendar){
				showDatePicker();
			}
		}
	}
	
	
	 /**
	  * Hides the tappable worry summary and the worryAway button, then shows the date, title and
	  * event rows. The count moves to the plain topGraphic1 label, without the tap-to-view line.
	  */
	 protected void setWorryScreen(){
			Resources res = getResources();
	        Activity activity = getActivity();
			Button b = activity.findViewById(R.id.topGraphic);
			b.setVisibility(View.GONE);
			b = activity.findViewById(R.id.worryAway);
			b.setVisibility(View.GONE);
			TextView topGraphic1 = activity.findViewById(R.id.topGraphic1);
			topGraphic1.setVisibility(View.VISIBLE);
			TextView txtScroll = activity.findViewById(R.id.txtScroll);
			txtScroll.setVisibility(View.VISIBLE);
			TableLayout dateTable = activity.findViewById(R.id.dateTable);
			dateTable.setVisibility(View.VISIBLE);
			LinearLayout titleLayout = activity.findViewById(R.id.titleLayout);
			titleLayout.setVisibility(View.VISIBLE);
			LinearLayout eventLayout = activity.findViewById(R.id.eventLayout);
			eventLayout.setVisibility(View.VISIBLE);
			
			DataInterface dataBase = DataBase.getDataBase();
			ArrayList<DiaryEntry> worryList = dataBase.getTotalWorryRecord();
			ArrayList<DiaryEntry> deletedList = dataBase.getDeletedWorryRecord();
			// Live worries are total minus deleted. For example, 5 total and 2 deleted gives 3,
			// shown as the "you have" text, 3, then the plural worry word. A count of 0 or less
			// leaves the label text as it was.
			int size = worryList.size()-deletedList.size();
			if (topGraphic1 != null && size == 1){
				topGraphic1.setText(res.getString(R.string.txtyouhave) + " " + size + " " + res.getString(R.string.txtworry) + ".");
			}
			else if (topGraphic1 != null && size > 1){
				topGraphic1.setText(res.getString(R.string.txtyouhave) + " " + size + " " + res.getString(R.string.txtworries) + ".");
			} 
	 }

	 @Override
	 protected void setScreen(){
	        Activity activity = getActivity();
			if (!worrybox()){
				if (happiness()){
					String pref = Utilities.getDesignPrefs("background", activity);
					if (pref.equals("0") || pref.equals("1")){
						ImageView flower = activity.findViewById(R.id.diaryFlower);
						flower.setVisibility(View.VISIBLE);
					}
				}
				else if (!stress()){
					UtilitiesSetGet.nullCheckAndSetText(R.id.diarynote, getResources().getString(R.string.txtcognitivediary), activity);
					UtilitiesSetGet.nullCheckAndSetText(R.id.titleEvent, getResources().getString(R.string.txttitleevent).toUpperCase(), activity);
					UtilitiesSetGet.nullCheckAndSetText(R.id.describeEvent, getResources().getString(R.string.txtdescribeevent).toUpperCase(), activity);
				}
			}
	 }

	 @Override
	 protected void setOnClickListeners(){
		Activity activity = getActivity();
		// Restores the drafts that getPreferences loaded, so it must run after that method.
		nullCheckAndSetEditText(R.id.title, titleExtra);
		nullCheckAndSetEditText(R.id.event, situationExtra);
		
		UtilitiesSetGet.nullCheckAndSetButton(R.id.calendar, this, activity);
		UtilitiesSetGet.nullCheckAndSetButton(R.id.helpEvent, this, activity);
		UtilitiesSetGet.nullCheckAndSetButton(R.id.helpTitle, this, activity);

		
		if (this.worrybox()){
			UtilitiesSetGet.nullCheckAndSetButton(R.id.worryAway, this, activity);
			UtilitiesSetGet.nullCheckAndSetButton(R.id.topGraphic, this, activity);
			DataInterface dataBase = DataBase.getDataBase();
			ArrayList<DiaryEntry> worryList = dataBase.getTotalWorryRecord();
			ArrayList<DiaryEntry> deletedList = dataBase.getDeletedWorryRecord();
			int size = worryList.size()-deletedList.size();
			// Which label gets the count depends on whether a worryAway button is present. With
			// the button, the summary goes on topGraphic; without it, it goes on topGraphic1.
			Button b = activity.findViewById(R.id.worryAway);
			if (b != null) {
				TextView topGraphic = activity.findViewById(R.id.topGraphic);
				topGraphic.setVisibility(View.VISIBLE);
				if (topGraphic != null && size == 1){
					topGraphic.setText(getResources().getString(R.string.txtyouhave) + " " + size + " " + getResources().getString(R.string.txtworry) + ".\n" +
							getResources().getString(R.string.txttaptoview));
				}
				else if (topGraphic != null && size > 1){
					topGraphic.setText(getResources().getString(R.string.txtyouhave) + " " + size + " " + getResources().getString(R.string.txtworries) + ".\n" +
							getResources().getString(R.string.txttaptoview));
				} 
			}
			else
			{
				TextView topGraphic = getActivity().findViewById(R.id.topGraphic1);
				if (topGraphic != null && size == 1){
					topGraphic.setText(getResources().getString(R.string.txtyouhave) + " " + size + " " + getResources().getString(R.string.txtworry) + ".\n" +
							getResources().getString(R.string.txttaptoview));
				}
				else if (topGraphic != null && size > 1){
					topGraphic.setText(getResources().getString(R.string.txtyouhave) + " " + size + " " + getResources().getString(R.string.txtworries) + ".\n" +
							getResources().getString(R.string.txttaptoview));
				} 
			}
		 }
		else if (this.happiness()){
			nullCheckAndSetEditText(R.id.affirmation, affirmationText);
			
			UtilitiesSetGet.nullCheckAndSetButton(R.id.helpAffirmation, this, activity);
			UtilitiesSetGet.nullCheckAndSetButton(R.id.examples, this, activity);

		}
		else if (this.stress()){

			UtilitiesSetGet.nullCheckAndSetButton(R.id.helpSUDS, this, activity);
			// Besides wiring the SUDS help button, stress mode also prepares the distress rating
			// spinner.
			setupSUDSSpinner();

		}	
	 }


		@Override
		protected void getPreferences()
		{
			final Activity activity = this.getActivity();
			// The event draft uses a different preference key per mode: "worryDiaryForm" for
			// worry, "situationDiaryForm" for stress and default. In happiness mode,
			// situationExtra is left untouched.
			entryId = Utilities.getLongPrefs("entryIdDiaryForm", activity);
		
			if (worrybox())
				situationExtra = Utilities.getPrefs("worryDiaryForm", activity);
			else if (happiness())
				affirmationText = Utilities.getPrefs("affirmationDiaryForm", activity);
			else if (stress())
			{
				suds = Utilities.getIntPrefs("sudsDiaryForm", activity);
				situationExtra = Utilities.getPrefs("situationDiaryForm", activity);
			}
			else
				situationExtra = Utilities.getPrefs("situationDiaryForm", activity);
	
			titleExtra = Utilities.getPrefs("titleDiaryForm", activity);
			
		}


		@Override
		protected void savePreferences()
		{
			final Activity activity = getActivity();
			// save the values of the edit texts
			Utilities.commitPrefs("entryIdDiaryForm", entryId, activity);
			EditText title = activity.findViewById(R.id.title);
			// hasFocusable is false for a view that is not visible. A hidden title or event field
			// is therefore skipped and its earlier stored draft is kept.
			if (title != null && title.hasFocusable()){
				String titleText = title.getText().toString().toUpperCase();
				Utilities.commitPrefs("titleDiaryForm", titleText, activity);
			
			}
			EditText situation = activity.findViewById(R.id.event);
			if (situation != null && situation.hasFocusable()){
				// The worry text has its own key, so saving it does not overwrite the situation
				// draft kept for the other modes.
				if (worrybox())
					Utilities.commitPrefs("worryDiaryForm", situation.getText().toString(), activity);
				else
					Utilities.commitPrefs("situationDiaryForm", situation.getText().toString(), activity);
					
			}
			if (happiness()) 
			{
				Utilities.commitPrefs("affirmationDiaryForm", ((EditText) getActivity().findViewById(R.id.affirmation)).getText().toString(), activity);
			}
			else if (stress())
			{
				// The stored suds value is written first, then replaced by the spinner's selected
				// position when a spinner exists.
				Utilities.commitPrefs("sudsDiaryForm", suds, activity);
				if (spinnerSUDS != null)
				{
					int itemSuds = spinnerSUDS.getSelectedItemPosition();
		
					Utilities.commitPrefs("sudsDiaryForm", itemSuds, activity);
				 }
			}
			
			// Makes the next resume in worry mode open the full form.
			Utilities.commitPrefs("showworry", true, activity);
			// Writes these values before the backup call below.
			Utilities.commitPrefs("dateInMillisDiaryForm", dateInMillis, activity);
			// the backup reads the preferences, so they are saved first
			saveToBackup();
	
	
		}
		
		@Override
		int  dateDisplayID(){
			return R.id.dateDisplay1;
		}
		

		private void setupAddAffirmation(){
	        Activity activity = getActivity();
			EditText affirmationEditText = activity.findViewById(R.id.affirmation);
			String affirmation2Add = Utilities.getPrefs("examples", activity);
			String affirmationText = Utilities.getPrefs("affirmationDiaryForm", activity);
			if (affirmation2Add != null && !affirmation2Add.equalsIgnoreCase("")){
				if (affirmationText != null)
					affirmationText += " " + affirmation2Add;
				else
					affirmationText = affirmation2Add;
				
				Utilities.commitPrefs("examples", null, activity);
				Utilities.commitPrefs("affirmationDiaryForm", affirmationText, activity);
			}
			TextView txtTopGraphic = activity.findViewById(R.id.txtTopGraphic);
			setupEditTextAffirmation(affirmationEditText, affirmationText);

			if (txtTopGraphic != null) {
				txtTopGraphic.setText(affirmationText);
				}
		}

		/**
		 * Marks the launched example list as opened from the diary form.
		 */
		protected void putExtras(Intent i){
			i.putExtra("diaryForm", true);
		}

}

/*
 * Drives the third page of a diary entry form, whose content depends on the active form type:
 * worrybox(), happiness() and stress() select three types, and the remaining case is the cognitive
 * diary. getPreferences loads saved text into the fields. setScreen and setOnClickListeners then
 * show or hide sections, put that text into views and register this fragment as the click handler.
 * onClick routes each button by view ID within the active form type, and savePreferences writes
 * current values back to preferences before calling saveToBackup.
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
import android.widget.TextView;

import java.util.ArrayList;

public class DiaryFragment3 extends BaseDiaryFragment implements View.OnClickListener {
	/**
	 * Argument key under which newInstance stores the layout resource ID that onCreateView
	 * inflates.
	 */
	public static final String LAYOUT = "LAYOUT";
	/**
	 * Coping text loaded from preferences; addStatements may append the pending statements to it.
	 */
	private String worryCopingExtra; 
	private String listStepsExtra; 
	private String todoList; 
	private String positivesExtra; 
    private String thoughtsExtra;
	/**
	 * Statements read from preferences in setScreen; addStatements sets this to null once they are
	 * placed in the coping box, so a second call does not append them again.
	 */
	private String statements;
	/**
	 * Loaded in getPreferences and passed to CompleteToDoListView under "diaryEntryId".
	 */
	private long entryId;


	/**
	 * Factory method for this fragment class. Constructs a new fragment for the given layout.
	 */
	public static final DiaryFragment3 newInstance(int layout) 
	{
		DiaryFragment3 f = new DiaryFragment3();
		// The layout ID travels in the arguments Bundle, which the fragment framework keeps across
		// recreation, so this one class can serve any layout passed here.
		Bundle b = new Bundle(1);
		b.putInt(LAYOUT, layout);
		f.setArguments(b);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		int layout = getArguments().getInt(LAYOUT);
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View v = inflater.inflate(layout, container, false);
		return v;
	}

	/**
	 * The same ID, such as btnSave, is checked separately inside each form-type branch, so a
	 * button only acts when its ID is listed under the active type; in the cognitive branch only
	 * the two help buttons respond.
	 */
	public void onClick(View v) {
		int vID=v.getId();
		//--------------------------------------
		//happiness diary form help screen buttons
		//--------------------------------------
		if (happiness()){
			if (vID== R.id.todoList){
				Intent intent = new Intent(getActivity(), com.lanmenix.generallibrary.PointsListView.class);
				// The value 2 is stored under "fragmentposition" before each screen this fragment
				// starts.
				Utilities.commitPrefs("fragmentposition", 2, getActivity());
				intent.putExtra("diaryForm", true);
				startActivity(intent);}
			else if (vID== R.id.btnSave){saveAndValidate();}
			else if (vID== R.id.btnDelete){openDeleteDialog();}
			else if (vID== R.id.btnComplete){
				Intent intent = new Intent(getActivity(), com.lanmenix.generallibrary.CompleteToDoListView.class);
				Utilities.commitPrefs("fragmentposition", 2, getActivity());
				// Sends the entry ID from getPreferences and the inherited dateInMillis along with
				// the form flag.
				intent.putExtra("diaryEntryId", entryId);
				intent.putExtra("diaryForm", true);
				intent.putExtra("dateInMillis", dateInMillis);
				startActivity(intent);}
			else if (vID== R.id.btnRemove){
				Intent intent = new Intent(getActivity(), com.lanmenix.generallibrary.DeleteToDoListView.class);
				Utilities.commitPrefs("fragmentposition", 2, getActivity());
				intent.putExtra("diaryForm", true);
				startActivity(intent);}
			else if (vID== R.id.helpTodo){Utilities.openDialog(getResources().getString(R.string.txttodolist).toUpperCase(), R.string.todohelp, getActivity());}}
		//--------------------------------------
		//worrybox diary form help screen buttons
		//--------------------------------------
		else if (worrybox()){
			if (vID== R.id.helpListSteps){Utilities.openDialog(getResources().getString(R.string.txtwhattodoaboutthisstress), R.string.liststeps, getActivity());}
			else if (vID== R.id.helpWorryCoping){Utilities.openDialog(getResources().getString(R.string.txtwritecopingstatements).toUpperCase(), R.string.copingstatements, getActivity());} 
			else if (vID== R.id.worryCoping){
				Intent intent = new Intent(getActivity(), com.lanmenix.generallibrary.ExampleListView.class);
				Utilities.commitPrefs("fragmentposition", 2, getActivity());
				startActivity(intent);} 
			else if (vID== R.id.btnSave){saveAndValidate();}
			else if (vID== R.id.btnDelete){openDeleteDialog();}}
		//--------------------------------------
		//stress diary form help screen buttons
		//--------------------------------------
		else if (stress()){
			if (vID== R.id.helpSUDS2){Utilities.openDialog(getResources().getString(R.string.txtselectdistressrating).toUpperCase(), R.string.suds, getActivity());} 
			else if (vID== R.id.helpPositives){Utilities.openDialog(getResources().getString(R.string.txtindicateoutcome).toUpperCase(), R.string.positives, getActivity());}  
			else if (vID== R.id.btnSave){saveAndValidate();}
			else if (vID== R.id.btnDelete){openDeleteDialog();}}
		//---------------------------------------
		//cbt cogntiive diary form help screen buttons
		//---------------------------------------
		else {
			if (vID== R.id.helpThoughts){Utilities.openDialog(getResources().getString(R.string.txtlistthoughts).toUpperCase(), R.string.thoughts, getActivity());}
			else if (vID== R.id.helpBelieve){Utilities.openDialog(getResources().getString(R.string.txtbelievethoughts).toUpperCase(), R.string.believe, getActivity());}
		}
	}

	@Override
	protected void setScreen(){
		Activity activity = getActivity();
		//--------------------------------------
		//set worrybox diary form screen
		//--------------------------------------
		if (worrybox()) {
			Resources res = getResources();
			// Every branch except the cognitive one sets "donotsaveinstance" to false.
			Utilities.commitPrefs("donotsaveinstance", false, activity);
			String controllable = Utilities.getPrefs("controllableDiaryForm", activity);
			// Only a case-insensitive "YES" shows the list-steps table; null or any other value
			// shows the coping table instead.
			if (controllable!=null && controllable.equalsIgnoreCase("YES")){
					setupControllableYes();
			}
			else {
				setupControllableNo();
			}
			statements = Utilities.getPrefs("statements", activity);
			addStatements();
			DataInterface dBase = DataBase.getDataBase();
			ArrayList<com.lanmenix.generallibrary.DiaryEntry> worryList = dBase.getTotalWorryRecord();
			ArrayList<com.lanmenix.generallibrary.DiaryEntry> deletedList = dBase.getDeletedWorryRecord();
			// Active worries are all records minus deleted ones: 5 records with 2 deleted gives 3
			// and the plural text, a count of 1 uses the singular text, and 0 or less leaves the
			// view unchanged.
			int total = worryList.size() - deletedList.size();
			TextView tv = activity.findViewById(R.id.topGraphic3);
			if (tv!=null && (total == 1)) {tv.setText(res.getString(R.string.txtyouhave) + " " + total + " " + res.getString(R.string.txtworry) + ".");} 
			else if (tv!=null && (total>1)) {tv.setText(res.getString(R.string.txtyouhave) + " " + total + " " + res.getString(R.string.txtworries) + ".");}
		}
		//--------------------------------------
		//set happiness diary form screen
		//--------------------------------------
		else if (happiness()){
			
			String s = Utilities.getDesignPrefs("background", activity);
			// The flower image is shown only for background design values "0" or "1"; otherwise it
			// keeps its layout visibility.
			if (s.equals("0") || s.equals("1")){
				ImageView iv = activity.findViewById(R.id.diaryFlower3);
				iv.setVisibility(View.VISIBLE);
			}

			//show history section
			boolean b = Utilities.getBooleanPrefs("history", activity);
			if (b){
				LinearLayout ll = activity.findViewById(R.id.completedTable);
				ll.setVisibility(View.VISIBLE);
			}
			//set up to-do list 
			Utilities.commitPrefs("donotsaveinstance", false, activity);
			Button button = activity.findViewById(R.id.todoList);
			button.setOnClickListener(this);
			// A null or empty list leaves the button's layout text; otherwise the stored list is
			// passed through getNumberedList and shown on the button.
			if (todoList!=null && (!todoList.equalsIgnoreCase(""))){
				String text = getNumberedList(todoList);
				button.setText(text);
			}
		}
		//--------------------------------------
		//set stress diary form screen
		//--------------------------------------
		else if (stress()){
			Utilities.commitPrefs("donotsaveinstance", false, activity);
		}
		//--------------------------------------
		//set cbt cognitive diary form screen
		//--------------------------------------
		else {
			// The cognitive form sets its heading and upper-cased prompt texts from resources,
			// then builds the belief-intensity spinner.
			Resources res = getResources();
			UtilitiesSetGet.nullCheckAndSetText(R.id.diarynote3, res.getString(R.string.txtcognitivediary), activity);
			UtilitiesSetGet.nullCheckAndSetText(R.id.listThoughts, res.getString(R.string.txtlistthoughts).toUpperCase(), activity);
			UtilitiesSetGet.nullCheckAndSetText(R.id.believeThoughts, res.getString(R.string.txtbelievethoughts).toUpperCase(), activity);
			setupBeliefIntensitySpinner();
		}
		
	}

	/**
	 * Merges pending statements into the coping text. With coping text "Stay calm" and statements
	 * "Breathe", the box gets "Stay calm Breathe"; with no coping text it gets just the
	 * statements; with no statements it shows non-empty coping text unchanged. Nothing happens
	 * when the edit box is absent.
	 */
	private void addStatements(){
		EditText worryCoping = getActivity().findViewById(R.id.worryCopingEditBox);
		if (worryCoping!=null){
			if (statements!=null && worryCopingExtra!=null){
				worryCopingExtra = worryCopingExtra + " " + statements;
				worryCoping.setText(worryCopingExtra);
				statements = null;}
			else if (statements!=null && worryCopingExtra==null){
				worryCopingExtra = statements;
				worryCoping.setText(worryCopingExtra);
				statements = null;}
			else if (worryCopingExtra!=null && (!worryCopingExtra.equalsIgnoreCase(""))){
				worryCoping.setText(worryCopingExtra);}}
	}

	/**
	 * Besides registering clicks, this fills the edit boxes from fields set in getPreferences, so
	 * those must already be loaded; the stress form also builds its SUDS spinner with a null
	 * argument.
	 */
	@Override
	protected void setOnClickListeners(){
		Activity activity = getActivity();
		if (worrybox()){
			nullCheckAndSetEditText(R.id.listSteps, listStepsExtra);
			nullCheckAndSetEditText(R.id.worryCopingEditBox, worryCopingExtra);
			UtilitiesSetGet.nullCheckAndSetButton(R.id.helpListSteps, this, activity);
			UtilitiesSetGet.nullCheckAndSetButton(R.id.helpWorryCoping, this, activity);
			UtilitiesSetGet.nullCheckAndSetButton(R.id.btnSave, this, activity);
			UtilitiesSetGet.nullCheckAndSetButton(R.id.btnDelete, this, activity);
			UtilitiesSetGet.nullCheckAndSetButton(R.id.worryCoping, this, activity);}
		else if (happiness()){
			UtilitiesSetGet.nullCheckAndSetButton(R.id.helpTodo, this, activity);
			UtilitiesSetGet.nullCheckAndSetButton(R.id.btnComplete, this, activity);
			UtilitiesSetGet.nullCheckAndSetButton(R.id.btnRemove, this, activity);
			UtilitiesSetGet.nullCheckAndSetButton(R.id.btnSave, this, activity);
			UtilitiesSetGet.nullCheckAndSetButton(R.id.btnDelete, this, activity);
			TextView txtTopGraphic = getActivity().findViewById(R.id.txtTopGraphic3);
			// The happiness header shows the affirmation text loaded in getPreferences.
			if (txtTopGraphic!= null) {txtTopGraphic.setText(affirmationText);}
		}
		else if (stress()){
			nullCheckAndSetEditText(R.id.positives, positivesExtra);
			UtilitiesSetGet.nullCheckAndSetButton(R.id.helpSUDS2, this, activity);
			UtilitiesSetGet.nullCheckAndSetButton(R.id.helpPositives, this, activity);
			UtilitiesSetGet.nullCheckAndSetButton(R.id.btnSave, this, activity);
			UtilitiesSetGet.nullCheckAndSetButton(R.id.btnDelete, this, activity);
			setupSUDSSpinner2(null);}
		else {
			nullCheckAndSetEditText(R.id.thoughts, thoughtsExtra);
			UtilitiesSetGet.nullCheckAndSetButton(R.id.helpThoughts, this, activity);
			UtilitiesSetGet.nullCheckAndSetButton(R.id.helpBelieve, this, activity);
		}
	}

	@Override
	int dateDisplayID(){
		return R.id.dateDisplay3;
	}

	@Override
	void getPreferences(){
		Activity activity = getActivity();
		// The entry ID is read for every form type; the other keys depend on the active type.
		entryId = Utilities.getLongPrefs("entryIdDiaryForm", activity);
		if (worrybox()){ 
			listStepsExtra = Utilities.getPrefs("listStepsDiaryForm", activity);
			worryCopingExtra = Utilities.getPrefs("worryCopingDiaryForm", activity);
		}
		else if (happiness()){
			affirmationText = Utilities.getPrefs("affirmationDiaryForm", activity);
			todoList = Utilities.getPrefs("todoListDiaryForm", activity);
		}
		else if (stress()){ 
			positivesExtra = Utilities.getPrefs("positivesDiaryForm", activity);
			suds2 = Utilities.getIntPrefs("suds2DiaryForm", activity);
		}
		else {
			beliefIntensity = Utilities.getPrefs("beliefIntensityDiaryForm", activity);
			thoughtsExtra = Utilities.getPrefs("thoughtsDiaryForm", activity);
		}
	}

	@Override
	void savePreferences(){ 
		Activity activity = getActivity();
        if (worrybox()){
            EditText listSteps = activity.findViewById(R.id.listSteps);
            // Each edit box is saved only when it is found and hasFocusable() is true; otherwise
            // its preference keeps the earlier value.
            if (listSteps!=null && listSteps.hasFocusable()){Utilities.commitPrefs("listStepsDiaryForm",listSteps.getText().toString(), activity);}
            EditText worryCopingEditBox = activity.findViewById(R.id.worryCopingEditBox);
            if (worryCopingEditBox!=null && worryCopingEditBox.hasFocusable()){Utilities.commitPrefs("worryCopingDiaryForm", worryCopingEditBox.getText().toString(), activity);}
            // Saving the worrybox form resets the history flag both in preferences and in the
            // inherited field.
            Utilities.commitPrefs("history", false, activity);
            history = false;}
        else if (happiness()){ Utilities.commitPrefs("todoListDiaryForm", todoList, activity);}
        else if (stress()){
            EditText positives = activity.findViewById(R.id.positives);
            if (positives!=null && positives.hasFocusable()){Utilities.commitPrefs("positivesDiaryForm", positives.getText().toString(), activity);}
            // The loaded suds2 value is written first, then replaced by the spinner's selected
            // position when the spinner exists.
            Utilities.commitPrefs("suds2DiaryForm", suds2, activity);
            if (spinnerSUDS2!=null){Utilities.commitPrefs("suds2DiaryForm", spinnerSUDS2.getSelectedItemPosition(), activity);}}
        else {
            // Stores the selected spinner item as text, not its position.
            if (spinnerBeliefIntensity!=null){Utilities.commitPrefs("beliefIntensityDiaryForm", ((CharSequence) spinnerBeliefIntensity.getSelectedItem()).toString(), activity);}
            EditText thoughts = activity.findViewById(R.id.thoughts);
            if (thoughts!=null && thoughts.hasFocusable()){Utilities.commitPrefs("thoughtsDiaryForm", thoughts.getText().toString(), activity);}}
        // The statements key is cleared and saveToBackup runs after the branch, whatever the form
        // type.
        Utilities.commitPrefs("statements", null, activity);
        saveToBackup();
    }

	/**
	 * Mirror of setupControllableYes with the two tables swapped; both tables must exist in the
	 * layout because the found views are not null-checked.
	 */
	private void setupControllableNo(){
        Activity activity = getActivity();
		LinearLayout ll = activity.findViewById(R.id.worryCopingTable);
		ll.setVisibility(View.VISIBLE);
		ll = activity.findViewById(R.id.listStepsTable);
		ll.setVisibility(View.GONE);
	}

	private void setupControllableYes(){
        Activity activity = getActivity();
		LinearLayout ll = activity.findViewById(R.id.worryCopingTable);
		ll.setVisibility(View.GONE);
		ll = activity.findViewById(R.id.listStepsTable);
		ll.setVisibility(View.VISIBLE);
	}

}

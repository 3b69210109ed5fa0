/*
 * Drives one page of a swiped diary form whose layout id is passed in at creation, and adapts it
 * to whichever diary mode the base class reports: happiness, worry box, stress, or otherwise an
 * emotion entry. Each field of the form lives in preferences under keys ending in "DiaryForm".
 * getPreferences copies the stored values into fields. setScreen and setOnClickListeners then fill
 * the views and attach listeners from those fields, so stored text shows only after getPreferences
 * has run. savePreferences writes the values back and always ends with saveToBackup.
 */
package com.lanmenix.generallibrary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Acts as the click listener for the help and list buttons; the two radio groups get their own
 * listeners defined below.
 */
public class DiaryFragment2 extends BaseDiaryFragment implements OnClickListener {
	/**
	 * Argument key under which newInstance stores the layout resource id that onCreateView
	 * inflates.
	 */
	public static final String LAYOUT = "LAYOUT";
	/**
	 * Holds the yes or no string resource of the controllable choice; setupControllableYes and
	 * setupControllableNo set it.
	 */
	private String controllable;
	private String doneList;
	private long entryId;
	private String important;
	/**
	 * Text of the steps field, kept so it can be put back when the steps section is shown again.
	 */
	private String listStepsExtra;
	private String situationExtra;
	private String todoList;

	/**
	 * Creating the fragment through this factory is what makes the LAYOUT argument present;
	 * onCreateView reads it without a null check.
	 */
	public static final DiaryFragment2 newInstance(int layout)
	{
		DiaryFragment2 fragment = new DiaryFragment2();

	    Bundle args = new Bundle(1);
	    args.putInt(LAYOUT, layout);
	    fragment.setArguments(args);
	    return fragment;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Throws if the fragment was not made by newInstance, because getArguments then returns
		// null.
		int layout = getArguments().getInt(LAYOUT);	
		View v = inflater.inflate(layout, container, false);
		return v;
	}
	
	public void onClick(View v) {
		int viewId = v.getId();
		// Checks the mode before the view id, so one id such as helpControllable opens a different
		// help text in worry box mode than in stress mode.
		if(happiness())
		{
			if(viewId == R.id.helpEvent)
			{
				Utilities.openDialog(getResources().getString(R.string.txtpositivecomments).toUpperCase(),R.string.event,getActivity());
			}
		}
		else if(worrybox())
		{
			if(viewId == R.id.helpControllable)
			{
				Utilities.openDialog(getResources().getString(R.string.txtisyourworrycontrollable),R.string.controllable,getActivity());
			}
			else if(viewId == R.id.helpImportant)
			{
				Utilities.openDialog(getResources().getString(R.string.txtisyourworryimportant),R.string.important,getActivity());
			}
		}
		else
		{
			if(stress())
			{	
				if(viewId == R.id.helpControllable)
				{
					Utilities.openDialog(getResources().getString(R.string.txtisyourstresscontrollable),R.string.controllable,getActivity());
				}								
				else if(viewId == R.id.helpListSteps)
				{
					Utilities.openDialog(getResources().getString(R.string.txtliststeps).toUpperCase(),R.string.liststeps,getActivity());
				}				
				else if(viewId == R.id.helpTodo)
				{
					Utilities.openDialog(getResources().getString(R.string.txtaddsuggestiontolist).toUpperCase(),R.string.todohelp,getActivity());
				}
				else if(viewId == R.id.todoList)
				{
					Intent intent = new Intent(getActivity(), PointsListView.class);
					// Records page position 1 under "fragmentposition" before the list screen
					// starts; the same step is repeated for the done list and the emotion delete
					// list.
					Utilities.commitPrefs("fragmentposition", 1, getActivity());
					intent.putExtra("diaryForm",true);
					startActivity(intent);					
				}
				else if(viewId == R.id.doneList)
				{
					Intent intent = new Intent(getActivity(), CompleteToDoListView.class);
					Utilities.commitPrefs("fragmentposition", 1, getActivity());
					intent.putExtra("diaryForm",true);
					startActivity(intent);					
				}
			}
			else
			{
				if(viewId == R.id.helpEmotion)
				{
					Utilities.openDialog(getResources().getString(R.string.txtselectemotionandintensity),R.string.emotionintensity,getActivity());
				}
				else if(viewId == R.id.deleteEmotion)
				{
					// Clears the inherited history flag before the emotion delete screen opens
					// with the current emotion list.
					history = false;
					Intent intent = new Intent(getActivity(), DeleteEmotionsListView.class);
					Utilities.commitPrefs("fragmentposition", 1, getActivity());
					intent.putExtra("emotionList",emotionList);
					startActivity(intent);	
				}
	    		else if(viewId == R.id.helpSUDS)
	    		{
	    			Utilities.openDialog(getResources().getString(R.string.txtselectdistressrating),R.string.suds,getActivity());
	    		}				
			}			
		}		
	}


	/**
	 * Stores the important answer. Only a label exactly equal to btnno counts as no, and any other
	 * label is saved as yes. Unlike the controllable listener, this comparison is not uppercased.
	 */
	private OnClickListener radioImportant = new OnClickListener(){
		public void onClick(View v) {
			
			RadioButton rbImportant = (RadioButton) v;
			if(rbImportant.getText().equals(getResources().getString(R.string.btnno)))
			{
				Utilities.commitPrefs("imporrtantDiaryForm", getResources().getString(R.string.btnno) ,getActivity());;
				important = getResources().getString(R.string.btnno);
				// The reminder about whether the worry is needed appears only when
				// Settings.nodialog is false for this context.
				if(!Settings.nodialog(getActivity().getBaseContext()))
		 		{
					Utilities.openDialog(getResources().getString(R.string.txtdoyouneedthisworry),
		 					R.string.noimportant,getActivity());
		 		}	
			}
			else{Utilities.commitPrefs("imporrtantDiaryForm", getResources().getString(R.string.btnyes) ,getActivity());
			important = getResources().getString(R.string.btnyes);
			}
		}
	};
	
	
	private OnClickListener radioControllable = new OnClickListener(){
		public void onClick(View v) {
			RadioButton rbControllable = (RadioButton) v;
			// Captures what is currently in the steps field before the section may be hidden, so a
			// later switch back to yes refills it with setupControllableYes.
			if(stress())
			{
				TextView shownSteps = getActivity().findViewById(R.id.listSteps);
				if(shownSteps!=null && shownSteps.getVisibility() == View.VISIBLE)
				{
					listStepsExtra = shownSteps.getText().toString();
				}
			}
			// Labels are compared with the uppercased yes and no strings. A label matching neither
			// leaves the stored answer unchanged.
			if(rbControllable.getText().equals(getResources().getString(R.string.btnyes).toUpperCase()))
			{
				if(stress())
				{
					setupControllableYes();
				}
				Utilities.commitPrefs("controllableDiaryForm", getResources().getString(R.string.btnyes) ,getActivity());;
			}
			else if(rbControllable.getText().equals(getResources().getString(R.string.btnno).toUpperCase()))
			{			
				if(stress())
				{
					setupControllableNo();
				}
				Utilities.commitPrefs("controllableDiaryForm", getResources().getString(R.string.btnno) ,getActivity());;
			}
			// In worry box mode, answering moves the pager straight to page 2, with animation.
			if(worrybox())
			{
				((DiarySwipe)getActivity()).setCurrentItem(2,true);
			}
		}
	};

	protected void setScreen() 
	{
	   	Resources res = getResources();
		Activity activity = getActivity();
		if(worrybox())
		{
			DataInterface dataBase = DataBase.getDataBase();
			ArrayList<DiaryEntry> worryList = dataBase.getTotalWorryRecord();	
			ArrayList<DiaryEntry> deletedList = dataBase.getDeletedWorryRecord();
			int size = 0;
			// The count is total worry records minus deleted ones. For example, 5 total and 2
			// deleted gives 3, which is shown with the plural worry string. A count of 0 or less
			// leaves the text untouched.
			size = worryList.size() - deletedList.size();
			TextView tv = activity.findViewById(R.id.topGraphic2);
			if(tv!=null && size == 1)
				{tv.setText(res.getString(R.string.txtyouhave)+ " "+ size + " " + res.getString(R.string.txtworry)+".");
				}
				else if(tv!=null && size > 1){tv.setText(res.getString(R.string.txtyouhave)+ " "+ size
						+ " " + res.getString(R.string.txtworries)+".");}
			}
		else if(happiness())
		{		
			String backgroundPref = Utilities.getDesignPrefs("background",activity);
			// The flower image is shown only for background design values "0" and "1". It is
			// looked up without a null check, so these layouts must contain diaryFlower2.
			if(backgroundPref.equals("0") || backgroundPref.equals("1"))
			{
				ImageView img = activity.findViewById(R.id.diaryFlower2);
				img.setVisibility(View.VISIBLE);
			}
		}
		else
		{
			if(stress())
			{
				Button btnToDo = activity.findViewById(R.id.todoList);
				btnToDo.setOnClickListener(this);
				
				// A null or empty stored list keeps the button's layout text. Otherwise the button
				// shows the list numbered by getNumberedList.
				if(todoList!=null && !todoList.equalsIgnoreCase(""))
				{
					String numberedList = getNumberedList(todoList);
					btnToDo.setText(numberedList);
				}					
				Button btnDone = activity.findViewById(R.id.doneList);
				btnDone.setOnClickListener(this);
				if(doneList!=null && !doneList.equalsIgnoreCase(""))
				{
					String numberedDoneList = getNumberedList(doneList);
					btnDone.setText(numberedDoneList);
				}					
				// Restores the open steps section on entry whenever saved steps text exists, even
				// before the controllable radio is restored.
				if(listStepsExtra!=null && !listStepsExtra.equalsIgnoreCase(""))
				{
					setupControllableYes();
				}
			}
			else
			{
				UtilitiesSetGet.nullCheckAndSetText(R.id.diarynote2, res.getString(R.string.txtcognitivediary), activity);
			    UtilitiesSetGet.nullCheckAndSetText(R.id.selectEmotion, res.getString(R.string.txtselect).toUpperCase(), activity);
			    UtilitiesSetGet.nullCheckAndSetButtonText(R.id.deleteEmotion,res.getString(R.string.btndeleteemotion).toUpperCase(), activity);
			    UtilitiesSetGet.nullCheckAndSetText(R.id.selectRating, res.getString(R.string.txtselectdistressrating).toUpperCase(), activity);				
				TextView txtEmotions = activity.findViewById(R.id.emotionList);
				if(txtEmotions!=null)
				{
					showEmotionList(txtEmotions);
				}
			}
		}
	}
	
	
	/**
	 * Re-reads the emotion list from preferences rather than trusting the field. It toggles the
	 * emotion label together with the list text, and the delete button together with its divider
	 * line. An empty or null list hides all four. The value is written back unchanged at the end.
	 */
	protected void showEmotionList(TextView tv)
	{
		Activity activity = getActivity();
		emotionList = Utilities.getPrefs("emotionListDiaryForm",getActivity());
		Button deleteEmotion = activity.findViewById(R.id.deleteEmotion);
		
		LinearLayout outerLine = activity.findViewById(R.id.outerLine);
		TextView txtEmotionList = activity.findViewById(R.id.txtEmotionList);
		if(emotionList!=null && !emotionList.equalsIgnoreCase(""))
		{
				// The list TextView's visibility only changes when the txtEmotionList label exists
				// in the layout.
				if(txtEmotionList!=null)
				{
					txtEmotionList.setVisibility(View.VISIBLE);
					tv.setVisibility(View.VISIBLE);
				}
				if(deleteEmotion!=null)
				{
					deleteEmotion.setVisibility(View.VISIBLE);
					// outerLine is assumed to exist whenever deleteEmotion does.
					outerLine.setVisibility(View.VISIBLE);
				}
					
				tv.setText(emotionList);
		}
		else
		{
				if(txtEmotionList!=null)
				{
					txtEmotionList.setVisibility(View.GONE);
					tv.setVisibility(View.GONE);
				}
				if(deleteEmotion!=null)
				{
					deleteEmotion.setVisibility(View.GONE);
					outerLine.setVisibility(View.GONE);
				}
		}
		Utilities.commitPrefs("emotionListDiaryForm", emotionList, getActivity());
	}
	
	
	/**
	 * Worry box mode wires both radio groups. Stress mode wires the controllable group plus two
	 * help buttons. Happiness fills the event field and the affirmation line. The remaining mode
	 * wires the emotion buttons and builds its three spinners.
	 */
	protected void setOnClickListeners()
	{
		Activity activity = getActivity();
		if(worrybox())
		{
			setImportant();	
		    setControllable();	    	   			    					    
		}
		else
		{
			if(stress())
			{
				setControllable();   
				UtilitiesSetGet.nullCheckAndSetButton(R.id.helpTodo, this, activity);
		        UtilitiesSetGet.nullCheckAndSetButton(R.id.helpListSteps, this, activity);			
			}
			else
			{
				if(happiness())
				{
					nullCheckAndSetEditText(R.id.event, situationExtra);
					Button helpEvent = activity.findViewById(R.id.helpEvent);
		        	helpEvent.setOnClickListener(this);
		        	TextView txtTopGraphic = activity.findViewById(R.id.txtTopGraphic2);
					if(txtTopGraphic!=null)
						{txtTopGraphic.setText(affirmationText);}
				}
				else
				{
					UtilitiesSetGet.nullCheckAndSetButton(R.id.deleteEmotion, this, activity);
					UtilitiesSetGet.nullCheckAndSetButton(R.id.helpEmotion, this, activity);
					UtilitiesSetGet.nullCheckAndSetButton(R.id.helpSUDS, this, activity);			
					setupEmotionsSpinner();
					setupIntensitySpinner();
					setupSUDSSpinner();		
				}
			}
		}
	}
	
	/**
	 * Attaches radioControllable to both radios and restores the saved answer. Restoring runs the
	 * same setup as a click does, except that it writes nothing back.
	 */
	private void setControllable()
	{
			Activity activity = getActivity();
			UtilitiesSetGet.nullCheckAndSetButton(R.id.helpControllable, this, activity);
			RadioButton radioYesControllable=activity.findViewById(R.id.radioYesControllable);
			RadioButton radioNoControllable=activity.findViewById(R.id.radioNoControllable);
			radioYesControllable.setOnClickListener(radioControllable);
			radioNoControllable.setOnClickListener(radioControllable);
			
			controllable = Utilities.getPrefs("controllableDiaryForm",getActivity());		
			if(controllable!=null)
			{
				if(controllable.equalsIgnoreCase(getResources().getString(R.string.btnyes)))
				{
					radioYesControllable.setChecked(true);
					if(stress())
					{
						setupControllableYes();
					}
				}	
				if(controllable.equalsIgnoreCase(getResources().getString(R.string.btnno)))
				{
					radioNoControllable.setChecked(true);	
					if(stress())
					{
						// In stress mode, restoring a saved no opens the not-controllable reminder
						// again each time unless the "notControllableReminder" flag is set.
						setupControllableNo();
					}
				}				
			}	
	}
	
	/**
	 * Restores the important answer case-insensitively. A stored value matching neither string
	 * leaves both radios unchecked.
	 */
	private void setImportant()
	{
			Activity activity = getActivity();
			UtilitiesSetGet.nullCheckAndSetButton(R.id.helpImportant, this, activity);
			RadioButton radioYesImportant=activity.findViewById(R.id.radioYesImportant);
			RadioButton radioNoImportant=activity.findViewById(R.id.radioNoImportant);
			radioYesImportant.setOnClickListener(radioImportant);
			radioNoImportant.setOnClickListener(radioImportant);
			important = Utilities.getPrefs("imporrtantDiaryForm",activity);		
			if(important!=null)
			{
				if(important.equalsIgnoreCase(getResources().getString(R.string.btnyes)))
				{
					radioYesImportant.setChecked(true);
				}	
				else if(important.equalsIgnoreCase(getResources().getString(R.string.btnno)))
				{
					radioNoImportant.setChecked(true);						
				}	
			}		
	}
	
	/**
	 * Tells the base class which view on this page shows the date.
	 */
	@Override
	int dateDisplayID()
	{
		return R.id.dateDisplay2;
	}
	
	protected void getPreferences() 
	{
		// The entry id is loaded in every mode. Worry box mode loads nothing else here, because
		// its radio answers are read in setImportant and setControllable.
		entryId = Utilities.getLongPrefs("entryIdDiaryForm",getActivity());
		if(happiness())
		{
			affirmationText = Utilities.getPrefs("affirmationDiaryForm",getActivity());	
			situationExtra = Utilities.getPrefs("eventDiaryForm",getActivity());
		}
		else
		{
				if(!worrybox())
				{
					if(stress())
					{
						listStepsExtra = Utilities.getPrefs("listStepsDiaryForm",getActivity());	
						todoList = Utilities.getPrefs("todoListDiaryForm",getActivity());
						doneList = Utilities.getPrefs("doneListDiaryForm",getActivity());
						
					}					
					else
					{						
							// The emotion-mode list and rating go into inherited fields that the
							// spinner setup and showEmotionList use.
							emotionList = Utilities.getPrefs("emotionListDiaryForm",getActivity());
							suds = Utilities.getIntPrefs("sudsDiaryForm",getActivity());
					}
				}
		}
	}
		
	protected void savePreferences() 
	{
		if(happiness())
		{
			EditText event = ((EditText)getActivity().findViewById(R.id.event));
			Utilities.commitPrefs("eventDiaryForm", event.getText().toString(), getActivity());
		}
		else
		{		
			if(!worrybox())
			{
				if(stress())
				{
					EditText listSteps = ((EditText)getActivity().findViewById(R.id.listSteps));
					// hasFocusable is false for a view that is not visible. So while the steps
					// section is hidden by a no answer, the earlier saved steps text is left in
					// place rather than overwritten.
					if(listSteps!=null && listSteps.hasFocusable())
					{
						Utilities.commitPrefs("listStepsDiaryForm", listSteps.getText().toString(), getActivity());
					}	
					Utilities.commitPrefs("todoListDiaryForm", todoList, getActivity());
					Utilities.commitPrefs("doneListDiaryForm", doneList, getActivity());
				}
				else
				{
					// The inherited suds value is written first. It is then replaced by the
					// spinner position whenever the spinner exists.
					Utilities.commitPrefs("emotionListDiaryForm", emotionList, getActivity());
					Utilities.commitPrefs("sudsDiaryForm", suds, getActivity());
					// The selected spinner position overrides the stored rating when available
					if(spinnerSUDS!=null)
						{Utilities.commitPrefs("sudsDiaryForm", spinnerSUDS.getSelectedItemPosition(), getActivity());}
				}
			}					
		}
		// Runs in every mode, including worry box mode, where nothing else is saved here.
		saveToBackup();
	}				
	

	/**
	 * Hides the steps table, field and help button, which must all exist in the layout. It then
	 * either shows the plain dialog or the stress reminder.
	 */
	private void setupControllableNo()
	{
		LinearLayout listStepsTable = getActivity().findViewById(R.id.listStepsTable);
		listStepsTable.setVisibility(View.GONE);
		TextView listSteps = getActivity().findViewById(R.id.listSteps);
		listSteps.setVisibility(View.GONE);
		Button helpListSteps = getActivity().findViewById(R.id.helpListSteps);
		helpListSteps.setVisibility(View.GONE);
		controllable = getResources().getString(R.string.btnno);
		if(!stress())
		{
			openNoControllable();
		}
		else
		{	
			// The reminder repeats until the "notControllableReminder" preference is set; the base
			// openDialog receives that key.
			boolean noReminder = Utilities.getBooleanPrefs("notControllableReminder",getActivity());
			if(!noReminder)
			{
				 openDialog(R.string.nocontrollable,getResources().getString(R.string.txtwhattodoaboutthisstress),"notControllableReminder",getActivity());

			}
		}		
	}
		
	/**
	 * Shows the steps section and refills it from listStepsExtra. The field must already hold the
	 * wanted text, which getPreferences or the radio listener provides.
	 */
	private void setupControllableYes()
	{
		LinearLayout listStepsTable = getActivity().findViewById(R.id.listStepsTable);
		listStepsTable.setVisibility(View.VISIBLE);
		TextView listSteps = getActivity().findViewById(R.id.listSteps);
		listSteps.setVisibility(View.VISIBLE);
		listSteps.setText(listStepsExtra);
		Button helpListSteps = getActivity().findViewById(R.id.helpListSteps);
		helpListSteps.setVisibility(View.VISIBLE);
		controllable = getResources().getString(R.string.btnyes);
	}	
		
	/**
	 * Builds a one-button cancelable dialog from R.layout.dialog with the not-controllable text.
	 * Its only button just dismisses it, so nothing is stored.
	 */
	private void openNoControllable()
	{
			final Dialog dialog = new Dialog(getActivity());
			dialog.setContentView(R.layout.dialog);
			dialog.setTitle(getResources().getString(R.string.txtwhattodoaboutthisstress));
			dialog.setCancelable(true);
		 	TextView text = dialog.findViewById(R.id.TextView01);
		 	text.setText(R.string.nocontrollable);
		    Button button = dialog.findViewById(R.id.Button01);
		 	button.setOnClickListener(new OnClickListener(){
		 		public void onClick(View v) {					
		 			dialog.dismiss();
		 		}
		 	});	 
		 	dialog.show();
	}	
}

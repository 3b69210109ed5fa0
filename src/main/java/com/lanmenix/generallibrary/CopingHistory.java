/*
 * Shows one saved coping diary entry and lets the user edit, delete or share it. onResume calls
 * init, which reads the entry id, date, a tool-list string and up to five sets of prior, after and
 * helpfulness ratings from shared preferences, then fills the text views and reveals one row per
 * tool. setupChoice then acts on a pending "choice" preference. The edit paths copy the loaded
 * values to a second set of preference keys through saveDiaryPreferences before starting the
 * editor. setScreen builds toolsList, and setupEmail reads it, so sharing expects setScreen to
 * have run first.
 */
package com.lanmenix.generallibrary;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class CopingHistory extends BaseActivity implements View.OnClickListener {
	
	/**
	 * Ratings for tool slots 1 to 5; a slot is only reloaded when the tool list is long enough,
	 * otherwise it keeps its earlier value, which is 0 on first use.
	 */
	private int prior1, after1, helpful1;
	private int prior2, after2, helpful2;
	private int prior3, after3, helpful3;
	private int prior4, after4, helpful4;
	private int prior5, after5, helpful5;
	protected TextView mDateDisplay;
	protected Calendar c;
	protected int choice;
	protected boolean saved = true;
	protected int clear = 0;
	protected String dateString;
	protected long currentDate, entryId, recordNumber, dateInMillis;
	private String copingTools;
	ArrayList<String> toolsList = new ArrayList<String>();

	
	/**
	 * Reloads everything on each resume, so edits made in other activities appear when the user
	 * returns here.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
		init();
		
        // A stored date of 0 means no date was saved, so the date text is left as it is.
        if(dateInMillis != 0) {  
        	setDateDescription(dateInMillis);
        }
        // Runs after init so that entryId, dateInMillis and the ratings are loaded before any
        // pending action uses or forwards them.
        setupChoice();
	}
		
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The blank fragment is placed only on first creation; on recreation the fragment manager
		// restores the existing one, so it is not replaced twice.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().replace(
					R.id.content_frame, new Fragment()).commit();
		}
	}

	@Override
	protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
		// Swaps in the copinghistory layout, which holds the view ids that setScreen and
		// setOnClickListeners look up.
		NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
		navDrawerActivityConfiguration.setMainLayout(R.layout.copinghistory);
		return navDrawerActivityConfiguration;
	}
	
	public void onClick(View v) {
		super.onClick(v);
		
		// Each action has two buttons (plain and bar) that lead to the same handler.
		int id = v.getId();
		if(id == R.id.btnDelete) {
			openDeleteDialog();
		}
		else if(id == R.id.btnDeleteBar) {
			openDeleteDialog();
		}
		else if(id == R.id.btnEdit) {
			// Resets the editor's page position to 0, and writes the entry to the editor's
			// preference keys before the new activity is started.
			Utilities.commitPrefs("Fragment Position Coping Pref", 0, this);
			Intent intent = new Intent(this, CopingDiarySwipe.class);
			saveDiaryPreferences();
			startActivity(intent);
		}
		else if(id == R.id.btnEditBar) {
			Utilities.commitPrefs("Fragment Position Coping Pref", 0, this);
			Intent intent = new Intent(this, CopingDiarySwipe.class);
			saveDiaryPreferences();
			startActivity(intent);
		}
		else if(id == R.id.btnEmail) {
			setupEmail();
		}
		else if(id == R.id.btnSendBar) {
			setupEmail();
		}
	}
	
	protected void init() {
		getPreferences();
		setOnClickListeners();
		initAll();
		setScreen();
	}
		
	/**
	 * This activity handles every button; the helper is passed the activity as the source of the
	 * view lookup and as the listener.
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
	 * Each rating line is a localized label, a space, the number and a full stop; for example
	 * prior1 = 7 gives the prior label followed by " 7.".
	 */
	protected void setScreen() {
        if(dateInMillis != 0) {  
        	setDateDescription(dateInMillis);
        }

		UtilitiesSetGet.nullCheckAndSetText(R.id.priorAnxiety1, getResources().getString(R.string.txtanxietyprior)+" "+prior1+".", CopingHistory.this);
		UtilitiesSetGet.nullCheckAndSetText(R.id.afterAnxiety1, getResources().getString(R.string.txtanxietyafter)+" "+after1+".", CopingHistory.this);
		UtilitiesSetGet.nullCheckAndSetText(R.id.helpful1, getResources().getString(R.string.txthelpfulnessrating)+" "+helpful1+".", CopingHistory.this);
		UtilitiesSetGet.nullCheckAndSetText(R.id.priorAnxiety2, getResources().getString(R.string.txtanxietyprior)+" "+prior2+".", CopingHistory.this);
		UtilitiesSetGet.nullCheckAndSetText(R.id.afterAnxiety2, getResources().getString(R.string.txtanxietyafter)+" "+after2+".", CopingHistory.this);
		UtilitiesSetGet.nullCheckAndSetText(R.id.helpful2, getResources().getString(R.string.txthelpfulnessrating)+" "+helpful2+".", CopingHistory.this);
		UtilitiesSetGet.nullCheckAndSetText(R.id.priorAnxiety3, getResources().getString(R.string.txtanxietyprior)+" "+prior3+".", CopingHistory.this);
		UtilitiesSetGet.nullCheckAndSetText(R.id.afterAnxiety3, getResources().getString(R.string.txtanxietyafter)+" "+after3+".", CopingHistory.this);
		UtilitiesSetGet.nullCheckAndSetText(R.id.helpful3, getResources().getString(R.string.txthelpfulnessrating)+" "+helpful3+".", CopingHistory.this);
		UtilitiesSetGet.nullCheckAndSetText(R.id.priorAnxiety4, getResources().getString(R.string.txtanxietyprior)+" "+prior4+".", CopingHistory.this);
		UtilitiesSetGet.nullCheckAndSetText(R.id.afterAnxiety4, getResources().getString(R.string.txtanxietyafter)+" "+after4+".", CopingHistory.this);
		UtilitiesSetGet.nullCheckAndSetText(R.id.helpful4, getResources().getString(R.string.txthelpfulnessrating)+" "+helpful4+".", CopingHistory.this);
		UtilitiesSetGet.nullCheckAndSetText(R.id.priorAnxiety5, getResources().getString(R.string.txtanxietyprior)+" "+prior5+".", CopingHistory.this);
		UtilitiesSetGet.nullCheckAndSetText(R.id.afterAnxiety5, getResources().getString(R.string.txtanxietyafter)+" "+after5+".", CopingHistory.this);
		UtilitiesSetGet.nullCheckAndSetText(R.id.helpful5, getResources().getString(R.string.txthelpfulnessrating)+" "+helpful5+".", CopingHistory.this);
		
		// Also stored in the field because setupEmail reads the same list to decide how many tools
		// to include.
		toolsList = Utilities.createArrayFromString(copingTools);
	
		if(toolsList != null) {
			// Rows are revealed by list size; with three tools rows 1 to 3 become visible and rows
			// 4 and 5 keep their layout visibility.
			if(toolsList.size() >= 1) {
				TextView txtTool1 = findViewById(R.id.txtTool1);
				LinearLayout historyTool1Table = findViewById(R.id.historyTool1Table);
				historyTool1Table.setVisibility(View.VISIBLE);
				if(txtTool1 != null) {
					txtTool1.setText(toolsList.get(0));  
				}
			}
		}
		if(toolsList != null) {
			if(toolsList.size() >= 2) {
				TextView txtTool2 = findViewById(R.id.txtTool2);
				LinearLayout historyTool2Table = findViewById(R.id.historyTool2Table);
				historyTool2Table.setVisibility(View.VISIBLE);
				if(txtTool2 != null) {
					txtTool2.setText(toolsList.get(1));  
				}
			}
		}
		if(toolsList != null) {
			if(toolsList.size() >= 3) {
				TextView txtTool3 = findViewById(R.id.txtTool3);
				LinearLayout historyTool3Table = findViewById(R.id.historyTool3Table);
				historyTool3Table.setVisibility(View.VISIBLE);
				if(txtTool3 != null) {
					txtTool3.setText(toolsList.get(2));  
				}
			}
		}
		if(toolsList != null) {
			if(toolsList.size() >= 4) {
				TextView txtTool4 = findViewById(R.id.txtTool4);
				LinearLayout historyTool4Table = findViewById(R.id.historyTool4Table);
				historyTool4Table.setVisibility(View.VISIBLE);
				if(txtTool4 != null) {
					txtTool4.setText(toolsList.get(3));  
				}
			}
		}
		if(toolsList != null) {
			if(toolsList.size() >= 5) {
				TextView txtTool5 = findViewById(R.id.txtTool5);
				LinearLayout historyTool5Table = findViewById(R.id.historyTool5Table);
				historyTool5Table.setVisibility(View.VISIBLE);
				if(txtTool5 != null) {
					txtTool5.setText(toolsList.get(4));  
				}
			}
		}
	}
	
    /**
     * Formats the date as month name, day and year, for example "<month> 5, 2020". Calendar.MONTH
     * is zero-based and is passed to Utilities.getMonth as it is.
     */
    private void setDateDescription(long dateInMillis) {
		Calendar calScreen = Calendar.getInstance();
		calScreen.setTimeInMillis(dateInMillis);
		int calYear = calScreen.get(Calendar.YEAR);
		int calMonth = calScreen.get(Calendar.MONTH);
		int calDay = calScreen.get(Calendar.DAY_OF_MONTH);
		
		String month = Utilities.getMonth(calMonth);
		TextView txtDate = findViewById(R.id.txtDate);
		
        // dateString is only set when the date view exists; setupEmail then falls back to an empty
        // date line.
        if(txtDate != null) {  
        	dateString = month+" "+calDay+", "+calYear;
        	txtDate.setText(dateString);
        }
	}
    
    /**
     * Builds one block per tool in the list, each with a number, the tool name and three indented
     * rating lines. Blocks after the first start with a newline, so two tools give "1) ..." then
     * "\n2) ...", and missing slots add nothing.
     */
    protected void setupEmail() {
		String emailStr1 = "";
		String emailStr2 = "";
		String emailStr3 = "";
		String emailStr4 = "";
		String emailStr5 = "";

		if(toolsList.size() >= 1) {
			emailStr1 = "1) "+toolsList.get(0)+"\n     "+(getResources().getString(R.string.txtanxietyratingprior)+": ")+prior1+"\n     "+(getResources().getString(R.string.txtanxietyratingafter)+": ")+after1+"\n     "+(getResources().getString(R.string.txthelpfulrating)+": ")+helpful1;
		}
		if(toolsList.size() >= 2) {
			emailStr2 = "\n2) "+toolsList.get(1)+"\n     "+(getResources().getString(R.string.txtanxietyratingprior)+": ")+prior2+"\n     "+(getResources().getString(R.string.txtanxietyratingafter)+": ")+after2+"\n     "+(getResources().getString(R.string.txthelpfulrating)+": ")+helpful2;
		}
		if(toolsList.size() >= 3) {
			emailStr3 = "\n3) "+toolsList.get(2)+"\n     "+(getResources().getString(R.string.txtanxietyratingprior)+": ")+prior3+"\n     "+(getResources().getString(R.string.txtanxietyratingafter)+": ")+after3+"\n     "+(getResources().getString(R.string.txthelpfulrating)+": ")+helpful3;
		}
		if(toolsList.size() >= 4) {
			emailStr4 = "\n4) "+toolsList.get(3)+"\n     "+(getResources().getString(R.string.txtanxietyratingprior)+": ")+prior4+"\n     "+(getResources().getString(R.string.txtanxietyratingafter)+": ")+after4+"\n     "+(getResources().getString(R.string.txthelpfulrating)+": ")+helpful4;
		}
		if(toolsList.size() >= 5) {
			emailStr5 = "\n5) "+toolsList.get(4)+"\n     "+(getResources().getString(R.string.txtanxietyratingprior)+": ")+prior5+"\n     "+(getResources().getString(R.string.txtanxietyratingafter)+": ")+after5+"\n     "+(getResources().getString(R.string.txthelpfulrating)+": ")+helpful5;
		}
		
		// The date (or an empty string) goes on the first line, followed by the tool blocks.
		String emailList = (dateString != null ? dateString : "")+"\n"+
				emailStr1+emailStr2+emailStr3+emailStr4+emailStr5;

		// Sends the text as plain text through the system chooser, so the user picks the sending
		// app.
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
    	sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "COPING TOOLS USED\n**********************************\n\n"+emailList);
    	startActivity(Intent.createChooser(sharingIntent, "Send using:"));
	}
    
    protected void openDeleteDialog() {
    	//Dialog for deleting the saved entry
		new AlertDialog.Builder(this)
		.setTitle(getResources().getString(R.string.txtdeletesavedentry))
		.setItems(R.array.delete, new DialogInterface.OnClickListener() {
			// Only the item at index 1 of the delete array deletes; any other choice just closes
			// the dialog.
			public void onClick(DialogInterface dialoginterface, int i) {
				if(i==1){
					DataInterface dataBase = DataBase.getDataBase();
					dataBase.deleteEntry(entryId);
					// Before the list opens, the fragment position is reset and dateChoice is set
					// to 3, the backup is refreshed, and the history list activity is started.
					Utilities.commitPrefs("fragmentposition", 0, CopingHistory.this);
					Utilities.commitPrefs("dateChoice", 3, CopingHistory.this);
					saveToBackup(CopingHistory.this);
					Intent intent = new Intent(CopingHistory.this, CopingHistoryList.class);
					startActivity(intent);
				}
			}
			}).show();
	}
    
	/**
	 * The local choice shadows the field of the same name. Each branch sets it to 0 and saves that
	 * back before acting, so the action is not repeated on the next resume. Because later checks
	 * then see 0, at most one branch runs per call.
	 */
	protected void setupChoice() {
		int choice = Utilities.getIntPrefs("choice", this);
		//Handle the menu option chosen in the diary forms
		if(choice==1) {
			choice=0;
			Utilities.commitPrefs("choice", choice, this);
			Intent intent = new Intent(this, CopingDiarySwipe.class);
			saveDiaryPreferences();
			startActivity(intent);
			}
		if(choice==2) {
			choice=0;
			Utilities.commitPrefs("choice", choice, this);
			openDeleteDialog();
			}
		if(choice==3) {
			choice=0;
			Utilities.commitPrefs("choice", choice, this);
			setupEmail();
		}
		if(choice==4) {
			choice=0;
			Utilities.commitPrefs("choice", choice, this);
			Intent intent = new Intent(this, CompleteToDoListView.class);
			Utilities.commitPrefs("fragmentposition", 2, this);
			intent.putExtra("diaryEntryId", entryId);
			intent.putExtra("diaryForm", true);
			intent.putExtra("dateInMillis", dateInMillis);
			saveDiaryPreferences();
			startActivity(intent);
			}
		if(choice==5) {
			choice=0;
			Utilities.commitPrefs("choice", choice, this);
			Intent intent = new Intent(this, DeleteToDoListView.class);
			Utilities.commitPrefs("fragmentposition", 2, this);
			intent.putExtra("diaryForm", true);
			saveDiaryPreferences();
			startActivity(intent);
			}
	}

	/**
	 * Numbers each newline-separated line. For example "a\nb" gives "1) a\n2) b", and a string
	 * made only of newlines splits into an empty array, so null is returned.
	 */
	protected String getNumberedList(String list) {
		String[] listSplit = list.split("\n");
		List<String> listArray = new ArrayList<String>();
		Collections.addAll(listArray, listSplit);

		int count = listArray.size();
		String numberedList = null;
		if(count > 0) {
			for(int i = 0; i < count; i++) {
				// Only the first item is written without a leading newline; after that
				// numberedList always starts with "1) ", so the else branch appends.
				if(numberedList == null || numberedList.equalsIgnoreCase("")) {
					numberedList = (i+1)+") "+listArray.get(i);
				} else {
					numberedList = numberedList + "\n"+(i+1)+") "+listArray.get(i);
				}
			}
		}
			return numberedList;
	}
	
	/**
	 * Reads from the "History" preference keys; these differ from the keys written by
	 * saveDiaryPreferences.
	 */
	protected void getPreferences() {
		entryId = Utilities.getLongPrefs("Entry ID Coping History Pref", this);
		dateInMillis = Utilities.getLongPrefs("DateInMillis Coping History Pref", this);
		copingTools = Utilities.getPrefs("Coping Tools History Pref", this);
		
		// The rating count follows the tool count; for two tools only slots 1 and 2 are read, and
		// slots 3 to 5 keep their previous values.
		ArrayList<String> list = Utilities.createArrayFromString(copingTools);
		if (list.size() > 0) {
			prior1 = Utilities.getIntPrefs("Seekbar Prior1 Coping History Pref", this); 
			after1 = Utilities.getIntPrefs("Seekbar After1 Coping History Pref", this); 
			helpful1 = Utilities.getIntPrefs("Seekbar Helpful1 Coping History Pref", this); 
		}
		if (list.size() > 1) {
			prior2 = Utilities.getIntPrefs("Seekbar Prior2 Coping History Pref", this); 
			after2 = Utilities.getIntPrefs("Seekbar After2 Coping History Pref", this); 
			helpful2 = Utilities.getIntPrefs("Seekbar Helpful2 Coping History Pref", this); 
		}
		if (list.size() > 2) {
			prior3 = Utilities.getIntPrefs("Seekbar Prior3 Coping History Pref", this); 
			after3 = Utilities.getIntPrefs("Seekbar After3 Coping History Pref", this); 
			helpful3 = Utilities.getIntPrefs("Seekbar Helpful3 Coping History Pref", this); 
		}
		if (list.size() > 3) {
			prior4 = Utilities.getIntPrefs("Seekbar Prior4 Coping History Pref", this); 
			after4 = Utilities.getIntPrefs("Seekbar After4 Coping History Pref", this); 
			helpful4 = Utilities.getIntPrefs("Seekbar Helpful4 Coping History Pref", this); 
		}
		if (list.size() > 4) {
			prior5 = Utilities.getIntPrefs("Seekbar Prior5 Coping History Pref", this); 
			after5 = Utilities.getIntPrefs("Seekbar After5 Coping History Pref", this); 
			helpful5 = Utilities.getIntPrefs("Seekbar Helpful5 Coping History Pref", this); 
		}
		
		// Stored in the field, but setupChoice reads the preference again into its own local
		// variable.
		choice = Utilities.getIntPrefs("choice", this);
	}
	
	/**
	 * Writes all five rating slots, including any not reloaded for a shorter tool list, and sets
	 * the "Coping History Pref" flag to true next to the copied entry id, date and tool string.
	 */
	protected void saveDiaryPreferences() {
		Utilities.commitPrefs("Entry ID Coping Frag Pref", entryId, this);
		Utilities.commitPrefs("Coping History Pref", true, this);
		Utilities.commitPrefs("DateInMillis Coping Frag Pref", dateInMillis, this);
		Utilities.commitPrefs("Coping Tools Frag Pref", copingTools, this);
		Utilities.commitPrefs("Seekbar Prior1 Coping Pref", prior1, this);
		Utilities.commitPrefs("Seekbar Prior2 Coping Pref", prior2, this);
		Utilities.commitPrefs("Seekbar Prior3 Coping Pref", prior3, this);
		Utilities.commitPrefs("Seekbar Prior4 Coping Pref", prior4, this);
		Utilities.commitPrefs("Seekbar Prior5 Coping Pref", prior5, this);
		Utilities.commitPrefs("Seekbar After1 Coping Pref", after1, this);
		Utilities.commitPrefs("Seekbar After2 Coping Pref", after2, this);
		Utilities.commitPrefs("Seekbar After3 Coping Pref", after3, this);
		Utilities.commitPrefs("Seekbar After4 Coping Pref", after4, this);
		Utilities.commitPrefs("Seekbar After5 Coping Pref", after5, this);
		Utilities.commitPrefs("Seekbar Helpful1 Coping Pref", helpful1, this);
		Utilities.commitPrefs("Seekbar Helpful2 Coping Pref", helpful2, this);
		Utilities.commitPrefs("Seekbar Helpful3 Coping Pref", helpful3, this);
		Utilities.commitPrefs("Seekbar Helpful4 Coping Pref", helpful4, this);
		Utilities.commitPrefs("Seekbar Helpful5 Coping Pref", helpful5, this);
		
	}
	
	/**
	 * Overrides the base activity's hook with a fixed address string.
	 */
	@Override
	String getWebAddress() {
		return "http://www.coping-app.example/articles_all.htm";
	}
}

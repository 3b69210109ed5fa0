/*
 * Shows and edits the list of point items recorded for one chosen day, on an Android activity
 * screen. init applies the intent extras once, wires the buttons and works out the date, either
 * today or the passed-in millis; updateDisplay then calls getPointsInfoForDate, which loads that
 * day's newline-separated text from the database and toggles the list views. putExtras writes the
 * current list to the "pointsListTemp" preference before other screens open. When the activity
 * resumes with pointsListView set, onResume reads that preference back, saves it with
 * saveToDatabase and reloads. Days are keyed by a "<month> <day>, <year>" string built from
 * calYear, calMonth and calDay.
 */
package com.lanmenix.generallibrary;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class PointsForm extends BasePoints implements View.OnClickListener {
	/**
	 * Zero means no date has been chosen yet, and getDate then substitutes the current time;
	 * otherwise it comes from the extras or the date picker.
	 */
	private long dateInMillis = 0;
	/**
	 * The id passed to showDialog and matched in onCreateDialog.
	 */
	static final int DATE_DIALOG_ID = 0;
	private TextView mDateDisplay;
	private Button mPickDate;
	private int calYear;
	private int calMonth;
	private int calDay;
	/**
	 * Created in getDate and reused by the date-set listener, so getDate must run before the
	 * picker can fire.
	 */
	private Calendar c;
	/**
	 * The time getDate last ran; the picker listener rejects any date later than this.
	 */
	private long currentDate;
	private String currentDateString;
	/**
	 * Database row id of the day's entry, passed on to other screens by putExtras.
	 */
	private long entryId;
	
	/**
	 * updateDisplay, the empty branch of getPointsInfoForDate and the delete handler can set this
	 * to null, so readers check for null.
	 */
	private ArrayList<String> pointsList = new ArrayList<String>();
	private String pointsText = "";
	private String pointsNumberedText;
	private int points = 0;
	private String dateString;
    /**
     * True when the intent carries a picker selection to save; onResume clears it after saving,
     * and choosing a new date clears it too.
     */
    private boolean pointsListView = false;
    /**
     * Whether the numbered list text is expanded; showList picks its layout from it.
     */
    private boolean view = false;
    /**
     * init runs on every resume, so this guard keeps the intent values from being applied again
     * and overwriting a date the user picked later.
     */
    private boolean extrasLoaded = false;
	
    public static boolean USE_FLURRY = true;

    @Override
	protected void onResume() {
		super.onResume();
		// init runs on every resume, not only on create. It reads the intent extras only once, rebinds
		// the buttons and recomputes the date, so the code below sees the current selection.
		init();
		
		// Order matters here: saveToDatabase must run before getPointsInfoForDate, which empties
		// pointsList and reloads it from the database. The flag is then reset so a later resume
		// does not save the same selection again.
		if (this.pointsListView) {
			String list = Utilities.getPrefs("pointsListTemp", this);
			this.pointsList = Utilities.createArrayFromString(list);
			points = pointsList.size();
			this.saveToDatabase();
			this.getPointsInfoForDate();
			this.pointsListView = false;
		} else if (packageName.equalsIgnoreCase("com.lanmenix.happiness")) {
            DataInterface data = DataBase.getDataBase();
            this.pointsText = data.getPointsText(Utilities.getDateString(dateInMillis));
            this.pointsList = Utilities.createArrayFromString(pointsText);
            this.points = pointsList.size();
            getPointsInfoForDate();
        }
		// Whichever branch ran, a zero count collapses the whole list area.
		if (points==0) {
			hideList();
		}
	}

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // The placeholder fragment is added only on first creation; after a restore, the fragment
        // manager already holds it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame,
                    new Fragment()).commit();
        }
 		// On first launch onResume follows, so init runs twice; extrasLoaded keeps the second run
 		// from reapplying the extras.
 		init();
	}
	
	@Override
	protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
		NavDrawerActivityConfiguration cfg = super.getNavDrawerConfiguration();	
		// The screen layout is supplied through the drawer configuration rather than through
		// setContentView.
		cfg.setMainLayout(R.layout.pointsform);
		return cfg;
	}
	
	
	/**
	 * Rebuilds pointsList, pointsText and points from the entry keyed by dateString, then sets
	 * which views show. For stored text "Walk\nRead", the split gives two items, points becomes 2
	 * and the numbered text becomes "1) Walk\n2) Read".
	 */
	private void getPointsInfoForDate() {	
		this.pointsList = new ArrayList<String>();
		this.pointsText = "";
		points = 0;
		// NOT SHOWN AS DEFAULT
		TextView txtPointsList =findViewById(R.id.txtPointsList);
		txtPointsList.setVisibility(View.GONE);
		Button btnViewList = findViewById(R.id.btnViewList);
		btnViewList.setVisibility(View.GONE);
		LinearLayout viewListFrame = findViewById(R.id.viewListFrame);
		viewListFrame.setVisibility(View.GONE);
		
		// ACTIONS BASED ON DATE
		if (!this.pointsListView) {
			entryId=0;
		}
		DataInterface data = DataBase.getDataBase();
		// contains compares strings exactly, so the key built in updateDisplay must match the
		// stored date format character for character.
		ArrayList<String> dates = new ArrayList<String>(data.fetchPointsDates());	
		if (dates.contains(this.dateString)) {
	        entryId = data.getPointsID(this.dateString);
	        this.pointsText = data.getPointsText(this.dateString);
	        // If a row exists but its text is empty, no branch below shows the list, and points
	        // stays 0.
	        if (this.pointsText != null && !this.pointsText.equalsIgnoreCase("")) {
	        	txtPointsList.setVisibility(View.VISIBLE);
				String[] pointsTextArray = this.pointsText.split("\n");
				ArrayList<String>pointsFromDB = new ArrayList<String>(Arrays.asList(pointsTextArray));
				this.pointsList.addAll(pointsFromDB);
				this.points = this.pointsList.size();
				this.pointsNumberedText = this.getPointsItems(this.pointsList);
	        	showList();
	        }
        } else if (this.pointsList != null && this.pointsList.size()!=0) {
	        	txtPointsList.setVisibility(View.VISIBLE);
	        	this.pointsNumberedText = this.getPointsItems(this.pointsList);
				this.points = this.pointsList.size();
				showList();
       	} else {
       		// Uses null rather than an empty list; getPointsText and pointListToBeSaved both test
       		// for null.
       		this.pointsList = null;
       		hideList();
       	}
		// Runs last, so the header shows the count computed above.
		setGraphic();
	}
	
	/**
	 * Collapses every list view and leaves only the background frame visible, which is the look
	 * for a day with no points.
	 */
	private void hideList() {
		TextView txtPointsList =findViewById(R.id.txtPointsList);
		txtPointsList.setVisibility(View.GONE);
		TextView txtPoints =findViewById(R.id.txtPoints);
		txtPoints.setVisibility(View.GONE);
		LinearLayout pointsTable = findViewById(R.id.pointsTable);
		pointsTable.setVisibility(View.GONE);
		LinearLayout hideListFrame = findViewById(R.id.hideListFrame);
		hideListFrame.setVisibility(View.GONE);
		LinearLayout viewListFrame = findViewById(R.id.viewListFrame);
		viewListFrame.setVisibility(View.GONE);
		Button btnViewList = findViewById(R.id.btnViewList);
		btnViewList.setVisibility(View.GONE);
		
		LinearLayout pointsTableBackground = findViewById(R.id.pointsTableBackground);
		pointsTableBackground.setVisibility(View.VISIBLE);
	}
	
	/**
	 * When view is true, the numbered text and the hide button show; when false, only the table
	 * frame and the view-list button show. The btnHideList handler sets the same collapsed state
	 * directly.
	 */
	private void showList() {
		if (this.view) {
			TextView txtPoints =findViewById(R.id.txtPoints);
			txtPoints.setVisibility(View.VISIBLE);
			
			LinearLayout pointsTable = findViewById(R.id.pointsTable);
			pointsTable.setVisibility(View.VISIBLE);
			
			LinearLayout hideListFrame = findViewById(R.id.hideListFrame);
			hideListFrame.setVisibility(View.VISIBLE);
			
			LinearLayout viewListFrame = findViewById(R.id.viewListFrame);
			viewListFrame.setVisibility(View.GONE);
			
			LinearLayout pointsTableBackground = findViewById(R.id.pointsTableBackground);
			pointsTableBackground.setVisibility(View.VISIBLE);
			
			Button btnViewList = findViewById(R.id.btnViewList);
			btnViewList.setVisibility(View.GONE);
			// isShown also needs every ancestor to be visible, so the text is set only when the
			// whole chain is on screen.
			if (txtPoints.isShown()) {
				txtPoints.setText(this.pointsNumberedText);
			}
		} else {
			TextView txtPoints =findViewById(R.id.txtPoints);
			txtPoints.setVisibility(View.GONE);
			
			LinearLayout pointsTable = findViewById(R.id.pointsTable);
			pointsTable.setVisibility(View.VISIBLE);
			
			LinearLayout hideListFrame = findViewById(R.id.hideListFrame);
			hideListFrame.setVisibility(View.GONE);
			
			LinearLayout pointsTableBackground = findViewById(R.id.pointsTableBackground);
			pointsTableBackground.setVisibility(View.GONE);
			
			LinearLayout viewListFrame = findViewById(R.id.viewListFrame);
			viewListFrame.setVisibility(View.VISIBLE);
			
			Button btnViewList = findViewById(R.id.btnViewList);
			btnViewList.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Writes into the pointsNumberedText field as well as returning it; an empty list gives "".
	 */
	private String getPointsItems(ArrayList<String> pointsListNew) {
		int count = pointsListNew.size();
		pointsNumberedText = "";
		for (int i=0; i<count; i=i+1) {
			// The emptiness test decides whether a newline separator goes before the next numbered
			// item.
			if (pointsNumberedText != null && !pointsNumberedText.equalsIgnoreCase("")) {
				pointsNumberedText = pointsNumberedText + "\n" 
						+ (i+1) + ") " + pointsListNew.get(i);		
			} else {
				pointsNumberedText = (i+1) + ") " + pointsListNew.get(i);
			}
		}
		return pointsNumberedText;
	}

	/**
	 * Joins items with "\n" and no trailing newline, and returns "" for a null list. The local
	 * variable shadows the field, so the field is left unchanged.
	 */
	private String getPointsText() {
		String pointsText = "";
		if (this.pointsList != null) {
			int count = this.pointsList.size();
			for (int i=0; i<count; i=i+1) {
				if (i==0) {
					pointsText = this.pointsList.get(i); 
				} else {
					pointsText = pointsText + "\n"
								+ this.pointsList.get(i) ;
				}
			}
			return pointsText;	
		} else return pointsText;
	}
	
	/**
	 * getExtras must come first, so that the intent's date and flags are in place before getDate
	 * chooses between today and dateInMillis. getDate ends in updateDisplay, which loads the day.
	 */
	private void init() {
		getExtras();

		UtilitiesSetGet.nullCheckAndSetButton(R.id.btnSelectPoints, this, this);
		UtilitiesSetGet.nullCheckAndSetButton(R.id.btnPointsGraph, this, this);
		UtilitiesSetGet.nullCheckAndSetButton(R.id.btnHideList, this, this);
		UtilitiesSetGet.nullCheckAndSetButton(R.id.btnViewList, this, this);
		UtilitiesSetGet.nullCheckAndSetButton(R.id.btnDelete, this, this);
		UtilitiesSetGet.nullCheckAndSetButton(R.id.btnCustomizePoints, this, this);
		UtilitiesSetGet.nullCheckAndSetButton(R.id.btnSuggestionsList, this, this);

        UtilitiesSetGet.nullCheckAndSetTxt(R.id.helpPoints,  this, this);

		getDate();			
		initAll();
	}

    /**
     * Each id is tested in its own if rather than an else-if, and super.onClick runs first for ids
     * the parent handles.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);

		if (v.getId() == R.id.btnEmail) { 
			sendDialog();
		}

        // Both this screen and the PointsListView one below receive the current selection through
        // putExtras, which also writes the preference.
        if (v.getId() == R.id.btnSuggestionsList) {
            Intent intent3 = new Intent(this, SuggestionsList.class);
            putExtras(intent3);
            startActivity(intent3);
        }

        if (v.getId() == R.id.helpPoints) {
            openHelpPointsDialog();
        }

        if (v.getId() == R.id.btnSelectPoints) {
            Intent intent = new Intent(this, PointsListView.class);
            putExtras(intent);
            startActivity(intent);
        }

		if (v.getId()==R.id.btnPointsGraph) {
			Intent intent = new Intent(this, GraphViewPointsData.class);
			startActivity(intent);
		}
		  
		if (v.getId()==R.id.btnCustomizePoints) {
			Intent intent = new Intent(this, AddCustomPoints.class); 
			startActivity(intent);
		}
		  
		if(v.getId()==R.id.btnDelete) { 
			openDeleteDialog();		
		} 
		
		// Collapses to the same layout as the false branch of showList, and clears view so the
		// next reload stays collapsed.
		if(v.getId()==R.id.btnHideList) {
			TextView txtPoints =findViewById(R.id.txtPoints);
			txtPoints.setVisibility(View.GONE);
			LinearLayout pointsTable = findViewById(R.id.pointsTable);
			pointsTable.setVisibility(View.VISIBLE);		
			LinearLayout hideListFrame = findViewById(R.id.hideListFrame);
			hideListFrame.setVisibility(View.GONE);
			LinearLayout viewListFrame = findViewById(R.id.viewListFrame);
			viewListFrame.setVisibility(View.VISIBLE);
			Button btnViewList = findViewById(R.id.btnViewList);
			btnViewList.setVisibility(View.VISIBLE);
			LinearLayout pointsTableBackground = findViewById(R.id.pointsTableBackground);
			pointsTableBackground.setVisibility(View.GONE);
			this.view = false;
		}
		
		if(v.getId()==R.id.btnViewList) {
			// view is set before the reload so that showList takes the expanded branch.
			this.view = true;
			this.getPointsInfoForDate();
		}
		
		// ACTION BAR
		if(v.getId()==R.id.btnSendBar) {
			sendDialog();
		} 
		if(v.getId()==R.id.btnDeleteBar) {
			openDeleteDialog();
		}
		
	}

    /**
     * The list travels as newline-joined text in the "pointsListTemp" preference, while the date
     * and entry id travel as extras; pointsListView is always sent as false.
     */
    private void putExtras(Intent intent) {
        String pointsText = getPointsText();
        Utilities.commitPrefs("pointsListTemp", pointsText, this);
        intent.putExtra("pointsListView", false);
        intent.putExtra("dateString", this.dateString);
        intent.putExtra("dateInMillis", this.dateInMillis);
        intent.putExtra("entryId", entryId);
    }
	
	/**
	 * Only the second option (index 1) acts. It clears the preferences, deletes the row, resets
	 * the fields and reruns init. Because extrasLoaded is already true, dateInMillis is kept, so
	 * the same day reloads, now empty.
	 */
	private void openDeleteDialog() {
		new AlertDialog.Builder(this)
		.setTitle("DELETE POINTS FOR SELECTED DATE?")
		.setItems(R.array.delete, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialoginterface, int i) {
				if (i==1) {
					Utilities.commitPrefs("pointsListTemp", null, PointsForm.this);
					if (packageName.equalsIgnoreCase("com.lanmenix.happiness")) {
						Utilities.commitPrefs("todoList", null, PointsForm.this);
					}
					deletePoints();
					points = 0;
					pointsText = "";
					pointsList = null;
					init();
				}
			}
		})
		.show();
	}
		
	/**
	 * Deletion is keyed by the date string, not by entryId.
	 */
	private void deletePoints() {
		DataInterface data = DataBase.getDataBase();
		data.deletePoints(this.dateString);
	}
		
	private void openHelpPointsDialog() {
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.dialog);
		dialog.setTitle(getResources().getString(R.string.btnselectpoints).toUpperCase());
		dialog.setCancelable(true);
		TextView text = dialog.findViewById(R.id.TextView01);
		text.setText(R.string.selectpoints);
            Button button = dialog.findViewById(R.id.Button01);
            button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            dialog.dismiss();
                    }
            });
            dialog.show();
    }
		
	/**
	 * Captures today from a fresh Calendar. When a date was already set, the calendar fields are
	 * taken from dateInMillis instead, so the display and picker match it. Calendar months are
	 * zero-based: March gives calMonth 2, which is what Utilities.getMonth receives.
	 */
	private void getDate() {
        // capture our View elements
        mDateDisplay = findViewById(R.id.dateDisplay);
        mPickDate = findViewById(R.id.pointsPickDate);

        // add a click listener to the button
        mPickDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Managed dialogs are created once by onCreateDialog and then cached by the
                // Activity, so the picker's starting date is the one from its first creation.
                showDialog(DATE_DIALOG_ID);
            }
        });
        
        // get the current date
        c = Calendar.getInstance();
        calYear = c.get(Calendar.YEAR);
        calMonth = c.get(Calendar.MONTH);
        calDay = c.get(Calendar.DAY_OF_MONTH);
        currentDate = c.getTimeInMillis();
        currentDateString = Utilities.getMonth(calMonth)+" "+calDay+", "+calYear;

        // display the current date
        if (dateInMillis==0) {   	
        	dateInMillis = currentDate;
        	updateDisplay();
        } else {
        	Calendar cal = Calendar.getInstance();
        	cal.setTimeInMillis(dateInMillis);
        	calMonth = cal.get(Calendar.MONTH);
        	calDay = cal.get(Calendar.DAY_OF_MONTH);	
        	calYear = cal.get(Calendar.YEAR);
        	updateDisplay();
        }
    }
	
	// CREATE ACTION TO TAKE WHEN DATE IS SET 
    private DatePickerDialog.OnDateSetListener mDateSetListener =
        new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, 
                                  int monthOfYear, int dayOfMonth) {
                calYear = year;
                calMonth = monthOfYear;
                calDay = dayOfMonth;
                // c keeps the time of day captured in getDate, so choosing today yields exactly
                // currentDate and passes the <= test, while any later day fails it.
                c.set(calYear, calMonth, calDay);
            	if (c.getTimeInMillis()<=currentDate){
            		dateInMillis = c.getTimeInMillis();
            		// Choosing a date drops any pending picker selection, so updateDisplay clears
            		// pointsList before reloading.
            		pointsListView = false;
            		updateDisplay();
            	} else {
						new AlertDialog.Builder(PointsForm.this)
			            .setTitle(getResources().getString(R.string.txtwrongdatainput))
			            .setMessage(getResources().getString(R.string.txtselectdifferentdate))
			            .setNeutralButton(getResources().getString(R.string.btnok), new DialogInterface.OnClickListener(){	
			                // OK only dismisses the alert, and the previously chosen date stays in
			                // effect.
			                public void onClick(DialogInterface dialoginterface, int i) {}
			            })
			            .show();
            	}
            	
            }
        };
    
	 /**
	  * Builds the date key in the same format that saveToDatabase writes, then reloads the view
	  * for that key.
	  */
	 private void updateDisplay() {
		 if (!pointsListView) {
			 this.pointsList = null;
		 }
		 // capture current date	 
    	 dateString = Utilities.getMonth(calMonth)+" "+calDay+", "+calYear;
    	 
    	 // display date	 
         mDateDisplay.setText(dateString);
         
         getPointsInfoForDate();
     }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
        case DATE_DIALOG_ID:
            return new DatePickerDialog(this,
                        mDateSetListener,
                        calYear, calMonth, calDay);
        }
        return null;
    }
    
    /**
     * Bundle getters return false, null or 0 for missing keys, and a zero dateInMillis makes
     * getDate fall back to today.
     */
    private void getExtras(){
    	Bundle extras = this.getIntent().getExtras();
        if (extras!=null && !extrasLoaded) {
        	extrasLoaded = true;
        	this.pointsListView = extras.getBoolean("pointsListView"); 
        	this.dateString = extras.getString("dateString"); 
        	this.dateInMillis = extras.getLong("dateInMillis");
        	this.entryId = extras.getLong("entryId");
        }
    }

    /**
     * Turns the list into text, splits it back, formats it and counts it, so points equals the
     * number of items. Empty text writes nothing and still returns true. When createEntry returns
     * -1, a failure toast shows and the method returns false; on success the data is closed and a
     * backup is made.
     */
    protected boolean saveToDatabase() {
    	String date = Utilities.getMonth(calMonth)+" "+calDay+", "+calYear;
    	// entryId is replaced only if a row already exists for dateString; otherwise its current
    	// value is kept.
    	entryId = getEntryIdByDateString(dateString);
    	pointsText = getPointsText();
    	ArrayList<String> pointsList = Utilities.createArrayFromString(pointsText);
		if (pointsText != null && !pointsText.equalsIgnoreCase("")) {
			Entry entry = new Entry();
			pointsText = Utilities.formatList(pointsList);
			points = pointsList.size();
    		entry.id = entryId;
    		entry.date = date;
    		entry.points = points;
    		entry.pointsText = pointsText;
    		entry.dateMillis = dateInMillis;
    		DataInterface data = DataBase.getDataBase();
    		if (data.createEntry(entry) == -1) {
        		Utilities.showToastText(this, this.getResources().getString(R.string.txtfailedtosave));
    			return false;
    		}
    		Utilities.showToastText(this, this.getResources().getString(R.string.txtsaved));
    		data.close();
    		this.saveToBackup(this);
		}
    	return true;
	}

    /**
     * The lookup uses the dateString field and returns the entryId field, updated only when that
     * date is stored.
     */
    private long getEntryIdByDateString(String date) {
    	DataInterface data = DataBase.getDataBase();
		ArrayList<String> dates = new ArrayList<String>(data.fetchPointsDates());	
		if (dates.contains(dateString)) {
	        entryId = data.getPointsID(dateString);
	        data.getPoints(dateString);	
		}
		return entryId;
    }
 
    /**
     * Option 0 shares the current day's text; options 1 to 3 send a per-day summary for a week, a
     * month or all dates.
     */
    private void sendDialog() {
		new AlertDialog.Builder(this)
		.setTitle(this.getResources().getString(R.string.txtchooseentriestoemail))
		.setItems(R.array.sendpoints, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialoginterface, int i) {
				if (i==0) {
					Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
					sharingIntent.setType("text/plain");
					sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.txtpointsfor)+" "+dateString);
					sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.txttotalpointsfor)+
							 " "+dateString+" "+getResources().getString(R.string.txtis)+" "+points+".\n\n"+getResources().getString(R.string.txtfollowingitemscompleted)+
							 "\n"+pointsText+"\n\n");
					startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.txtsendusing)));
				}
				
				if (i==1) {
					String dateChoice = "week";
		    		sendEmail(dateChoice);
				}
				
				if (i==2) {
					String dateChoice = "month";
		    		sendEmail(dateChoice);
				}
				
				if (i==3) {
					String dateChoice = "all";
		    		sendEmail(dateChoice);
				}
			}

			// Dates and points are fetched as parallel lists and paired by index. For two days the
			// body reads "D1:  3 points\n\nD2:  5 points\n", and an empty range gives an empty
			// list.
			private void sendEmail(String dateChoice) {
				ArrayList<String> dates = new ArrayList<String>();
				ArrayList<Integer> points = new ArrayList<Integer>();
				Calendar cal = Calendar.getInstance();
				cal.setTimeInMillis(System.currentTimeMillis());			
				long currentDate = cal.getTimeInMillis();
				if (dateChoice.equalsIgnoreCase("week")) {
					// seven days back
					long startDate = currentDate - 604800000L;
					dates = new ArrayList<String>(DataBase.getDataBase().fetchDates(startDate, currentDate));	
					points = new ArrayList<Integer>(DataBase.getDataBase().fetchPoints(startDate, currentDate));
				} else if (dateChoice.equalsIgnoreCase("all")){
					dates = new ArrayList<String>(DataBase.getDataBase().fetchDates(0, currentDate));
					points = new ArrayList<Integer>(DataBase.getDataBase().fetchPoints(0, currentDate));
				} else if (dateChoice.equalsIgnoreCase("month") || dateChoice.equals("")|| dateChoice==null) {
					// thirty days back
					long startDate = currentDate - 2592000000L;
					dates = new ArrayList<String>(DataBase.getDataBase().fetchDates(startDate, currentDate));	
					points = new ArrayList<Integer>(DataBase.getDataBase().fetchPoints(startDate, currentDate));
				}
				int size = dates.size();
				String emailList = "";
				for (int index=0;index<size;index++) {
					if (index>0) {
						emailList = emailList+"\n"+dates.get(index)+":  "+points.get(index)+" points"+"\n";
					} else {
						emailList = dates.get(index)+":  "+points.get(index)+" points"+"\n";
					}
				}
				Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.txtpointsfor)+" "+dateChoice.toUpperCase());
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.txtdate).toUpperCase()+
						 "               "+
						 "\n\n"+emailList);
				startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.txtsendusing)));	
				
    		}	 
    	})
        .show();
	
	}
	
	// SET GRAPHIC ON THE FORM
	public void setGraphic() {
 		TextView topGraphic = findViewById(R.id.dayspoints);	
 		if (topGraphic != null) {
				if (deviceSize==1) {
	 				topGraphic.setText("\n\n"+(getResources().getString(R.string.txtdayspoints)+":\n"+points)); 
	 			} else {
	 				topGraphic.setText("\n"+(getResources().getString(R.string.txtdayspoints)+":\n"+points));
		 	}
		}
		
	}

	/**
	 * Merges the picked items with those already saved and returns them in a fixed candidate
	 * order: custom points, then suggestion titles, then the three extra-point strings. Each
	 * candidate appears at most once, and items that match no candidate are dropped; picked
	 * ["B","A","B"] with candidates A, B gives ["A","B"]. It appends to and removes from the list
	 * it is given, which is this.pointsList when the argument is null.
	 */
	protected ArrayList<String> pointListToBeSaved(
			ArrayList<String> pointsFromListView) {
		if (pointsFromListView==null) {pointsFromListView= this.pointsList;}
        List<String> pointsCustomArray = this.getCustomPoints();

        String[] points = this.getResources().getStringArray(R.array.suggestionsTitleArray);
        ArrayList<String> pointsArrayList = Utilities.createArrayFromStringList(points);
        
        ArrayList<String> pointsListToDisplay = new ArrayList<String>();
        pointsListToDisplay.addAll(pointsCustomArray);
        pointsListToDisplay.addAll(pointsArrayList);
        pointsListToDisplay.add(this.getResources().getString(R.string.txtextrapoint));
        pointsListToDisplay.add(this.getResources().getString(R.string.txtanotherextrapoint));
        pointsListToDisplay.add(this.getResources().getString(R.string.txtonemoreextrapoint));
    	ArrayList<String> pointsAlreadySaved = Utilities.createArrayFromString(this.pointsText);
    	ArrayList<String> listToBeSaved = new ArrayList<String>();
    	
		if (pointsFromListView!=null) {
	    	pointsFromListView.addAll(pointsAlreadySaved);
			int size = pointsListToDisplay.size();
			for (int i=0; i < size; i++) {
				String compare = pointsListToDisplay.get(i);
				if (pointsFromListView.contains(compare)) {
					listToBeSaved.add(compare);
				}
				// Removing every copy means the list is left holding only entries that match no
				// candidate.
				while (pointsFromListView.contains(compare)) {
					pointsFromListView.remove(compare);
				}
			}		
		}
		return listToBeSaved;
	}

	@Override
	String getWebAddress() {
		return "http://www.lanmenix.com/articles_all.htm";
	}
	
}

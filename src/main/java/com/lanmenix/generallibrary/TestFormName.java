/*
 * Screen where the user types a name, or picks one suggested from the stored names, before
 * starting a test. On the test button a non-empty name gets a stored user record, uppercased, if
 * none matches. Then either an info dialog or a direct launch of QuestionActivity follows, passing
 * the uppercased name as testInstanceID and "Test" as testName. init runs on every resume: it
 * wires the button and autocomplete, then runs the base initAll.
 */
package com.lanmenix.generallibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class TestFormName extends BaseActivity implements View.OnClickListener {

	/**
	 * Holds the userName view, the same AutoCompleteTextView that gets the suggestions.
	 */
	private EditText testInstanceID;
	/**
	 * Set once a suggestion is picked. After that, later resumes skip rebuilding the suggestion
	 * list. saveAndValidate uses its own local of the same name.
	 */
	private boolean userFound = false;

	/**
	 * Taken from the singleton when the activity object is constructed.
	 */
	final DataInterface dataBase = DataBase.getDataBase();
	
  public void onPause() {
      super.onPause();
  }
  
  public void onResume() {
  	super.onResume();
  	init();	
  }

  public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      
      // Only on first creation. After recreation the fragment manager restores the earlier one.
      if (savedInstanceState == null) {
          // During initial setup, plug in an empty background fragment.
          Fragment background = new Fragment();
          getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, background).commit();
      }
      
  }

  //Screen setup
	protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
      NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
		navDrawerActivityConfiguration.setMainLayout(R.layout.testformname);
		return navDrawerActivityConfiguration;
	}
	
	private void setOnClickListeners() {
			 Button testBtn = findViewById(R.id.test);
			 testBtn.setOnClickListener(this);
	
			 testInstanceID = findViewById(R.id.userName);
				// Rebuilds the suggestions from the database on every resume until one has been
				// chosen.
				if(!userFound) {
					final AutoCompleteTextView userNameEditText = findViewById(R.id.userName);
					Cursor userNameCursor = DataBase.getDataBase().fetchAllNames();
					// A null cursor leaves the field without suggestions, but the button still
					// works.
					if (userNameCursor != null) {
						startManagingCursor(userNameCursor);
						// The array is sized to the row count and filled at each row's cursor
						// position, so names keep database order with no gaps.
						String[] userNameList = new String [userNameCursor.getCount()];
						while (userNameCursor.moveToNext()) {
							userNameList[userNameCursor.getPosition()] = userNameCursor.getString(1);
						}
						ArrayAdapter<String> userNameAdapter = new ArrayAdapter<String> (this, android.R.layout.simple_dropdown_item_1line, userNameList);
						userNameEditText.setAdapter(userNameAdapter);
						userNameEditText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							public void onItemClick(AdapterView<?> adapterView, View view, int position,long id) {
								// Hides the keyboard after a pick, both for the window state and
								// right away for this field.
								getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
								InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
								inputManager.hideSoftInputFromWindow(userNameEditText.getWindowToken(), 0);
								userFound = true; 
							}
						});
					} 
				} 
	}

	private void init() {
		setOnClickListeners();	
		initAll();
	}

	/**
	 * Uses the preference key "nodialogtest", separate from the date screen's "testReminder", so
	 * silencing one dialog does not silence the other.
	 */
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.test) {
				if (saveAndValidate()) {
					boolean noReminder = Utilities.getBooleanPrefs("nodialogtest", this);
				  	if (noReminder == false) {
				  		openDialog();
				  	} else {
				  		Intent i = new Intent(this, QuestionActivity.class);
				  		// Uppercased to match the form createUser stores for the name.
				  		i.putExtra("testInstanceID", testInstanceID.getText().toString().toUpperCase());
				  		i.putExtra("testName", "Test");
				  		startActivity(i);
				  		// Finishing removes the form, so back from the questions does not return
				  		// here.
				  		finish();
				  	}
				} 
		}
	}

	
   /**
    * Only an empty field fails, with a toast. Any text of length one or more, even blanks, is
    * accepted. The match ignores case, so typing "ann" when "ANN" is stored creates no second
    * record.
    */
   private boolean saveAndValidate() {
  	boolean validated = true;
  	if (testInstanceID.getText().toString().length() >= 1) {
  		boolean userFound = false;
		Cursor nameCursor = dataBase.fetchAllNames();
		startManagingCursor(nameCursor);
		while (nameCursor.moveToNext()) {
			if (nameCursor.getString(1).equalsIgnoreCase(testInstanceID.getText().toString())) {
				userFound = true;}
		}
		if (!userFound) {
	  		dataBase.createUser(testInstanceID.getText().toString().toUpperCase());
		}
  	} else {
  		Utilities.showToastText(TestFormName.this, getResources().getString(R.string.txtcompletename));
  		validated = false;
  	}
  	return validated;
   }

  /**
   * The positive button launches the test and finishes this screen. The negative button only
   * stores nodialogtest as true and does not launch, so the user presses the test button again,
   * which then skips the dialog.
   */
  protected void openDialog() {
      LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
      View dialogLayout = inflater.inflate(R.layout.dialog_terms, 	null);
      TextView text = dialogLayout.findViewById(R.id.terms);
      text.setText(getString(R.string.testinfo));
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setView(dialogLayout);
      builder.setTitle(R.string.dialogtitle);
      builder.setPositiveButton(getResources().getString(R.string.btnok),
         new DialogInterface.OnClickListener() {
         public void onClick(DialogInterface dialog, int id) {
        	 Intent i = new Intent(TestFormName.this, QuestionActivity.class);
        	 i.putExtra("testInstanceID", testInstanceID.getText().toString().toUpperCase());
        	 i.putExtra("testName", "Test");
        	 startActivity(i);
        	 finish();
      }}).setNegativeButton(
    	getResources().getString(R.string.txtdontremind),
   		new DialogInterface.OnClickListener() {
   			public void onClick(DialogInterface dialog, int id) {
   				Utilities.commitPrefs("nodialogtest", true, TestFormName.this);  // boolean
   			}
   		}).show();
  }
  
  String getWebAddress() {
      return "http://www.wellbeing-articles.example/articles_all.htm";
  }

	
}

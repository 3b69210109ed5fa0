/*
 * A screen where the user chooses a password plus a reminder question and answer. Each onResume
 * rebuilds the view references and the spinner through init. Pressing Enter runs saveAndValidate,
 * which fills p1, p2, question and questionAnswer only when every check passes, and onClick then
 * compares the two entries. On a match the values go to preferences, saveToBackup runs, and a
 * dialog offers to continue to HomeActivity.
 */
package com.lanmenix.generallibrary;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

public class Password extends BaseActivity implements View.OnClickListener {
    private String p2;
    protected String p1;
    private EditText password;
    private EditText password2;
    private Spinner spinnerReminder;
    private EditText answer;
    private String question;
    private String questionAnswer;

    @Override
    protected void onResume() {
    	 super.onResume();
        // init runs on every resume, not only in onCreate, so the button listener and field
        // references are set again each time the activity returns.
        init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);

        // This runs only on first creation; after recreation the fragment manager restores the
        // fragment already in content_frame.
        if (savedInstanceState == null) {
			FragmentManager fm = getSupportFragmentManager();
			Fragment currentFragment = new Fragment();

			FragmentTransaction ft = fm.beginTransaction();
			ft.replace(R.id.content_frame, currentFragment);
			ft.commit();
		}
    }

    @Override
	protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {

		NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
		// Puts the password layout into the base configuration before returning it.
		navDrawerActivityConfiguration.setMainLayout(R.layout.password);
		return navDrawerActivityConfiguration;
	}
    
    private void init () {
    	//call SetText in Utilities and initAll in BaseActivity
    	UtilitiesSetGet.nullCheckAndSetButton(R.id.btnEnter, this, this);
    	initAll();
    	UtilitiesSetGet.nullCheckAndSetText(R.id.txtTitle,	getResources().getString(R.string.txtpasswordprotect).toUpperCase(), this);
    	UtilitiesSetGet.nullCheckAndSetText(R.id.selectReminderQuestion,	getResources().getString(R.string.txtselect).toUpperCase(), this);
		password = findViewById(R.id.password);
		password2 = findViewById(R.id.password2);
		answer = findViewById(R.id.answer);
		setupReminderSpinner();
    }
    
private void setupReminderSpinner() {
	spinnerReminder = findViewById(R.id.reminder);
		ArrayAdapter<CharSequence> adapterReminder = new ArrayAdapter<CharSequence>(
				this, R.layout.spinner_text_password, R.id.spinnertext);
		adapterReminder
		.setDropDownViewResource(R.layout.spinner_text_dropdown);
		spinnerReminder.setAdapter(adapterReminder);
		
		setupSpinner(adapterReminder,spinnerReminder,R.id.reminder,R.array.passwordreminderquestions);
		
		spinnerReminder.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
	    	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// Choosing any item, including the prompt, hides the soft keyboard.
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(spinnerReminder.getWindowToken(),
					0);
	    	}

			public void onNothingSelected(AdapterView<?> arg0) {
			
			}
	    });

	}

    @Override
    public void onClick(View v) {
        // The base handler runs first for every click, including Enter.
        super.onClick(v);
        if (v.getId() == R.id.btnEnter && saveAndValidate()) {
        	// The entries are compared ignoring case, so "Secret1" and "secret1" count as
        	// matching. A mismatch clears both fields and shows passwordWrong.
        	if (!p1.equalsIgnoreCase(p2)) {
        		password.setText("");
        		password2.setText("");
        		TextView textMsg = findViewById(R.id.passwordWrong);
				textMsg.setVisibility(View.VISIBLE);	
			} else if (p1.equalsIgnoreCase(p2))
			{
				// Three separate preference writes come first, then saveToBackup, then the dialog;
				// pressing the dialog's button starts HomeActivity.
				Utilities.commitPrefs("password",p1, this);
				Utilities.commitPrefs("question",question, this);
				Utilities.commitPrefs("questionAnswer",questionAnswer, this);
				
		        saveToBackup(this);
		        
		        Intent i3 = new Intent(this, HomeActivity.class);
			    openDialog(getResources().getString(R.string.txtimportant).toUpperCase(), R.string.sdcard, i3);
			}
        }
    }
    
    /**
     * The checks run in order and only the first failure shows a toast. The first field needs at
     * least 6 characters, the spinner must not rest on the txtreminderquestion prompt, and the
     * answer needs at least one character. For example, a 5-character first entry shows
     * txtcompletepassword and returns false without reading the rest. The second entry's length is
     * not checked here; onClick's comparison covers it.
     */
    private boolean saveAndValidate() {
    	boolean valid = false;
    	if (password.length() < 6 || password.getText().toString().length() < 6) {
			Utilities.showToastText(this, getResources().getString(R.string.txtcompletepassword));
    	} else if (spinnerReminder.getSelectedItem().equals(getResources().getString(R.string.txtreminderquestion))) {
			Utilities.showToastText(this, getResources().getString(R.string.txtreminderquestion));
	}
	else if (answer.getText().toString().length() < 1) {
		Utilities.showToastText(this, getResources().getString(R.string.txtanswerquestion));
	}
	else {
		// The state that onClick reads is set only here, after all checks pass.
		p1 = password.getText().toString();
		p2 = password2.getText().toString();
		question = spinnerReminder.getSelectedItem().toString();
		questionAnswer = answer.getText().toString();
		valid = true;
	}
    	return valid;
    }
    
	/**
	 * The dialog is cancelable, so dismissing it with back skips the intent, and a null intent
	 * makes the button just dismiss it.
	 */
	public void openDialog(String message, int message2, final Intent i) {
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.dialog);
		dialog.setTitle(message);
		dialog.setCancelable(true);
		TextView txt = dialog.findViewById(R.id.TextView01);
		txt.setText(message2);

		Button button = dialog.findViewById(R.id.Button01);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(i != null) {
				startActivity(i);
				}
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	@Override
	String getWebAddress() {
		return "http://www.app-vendor.example/privacy_policy.htm";
	}
}

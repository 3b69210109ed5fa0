/*
 * Runs a training quiz in which the user must pick the correct response before moving on. onCreate
 * loads the "Training" scale through TestFactory and hands it to a TrainingDisplay, which owns the
 * question pointer and fills in the question text and the static radio buttons. This activity
 * keeps a 1-based counter (sum) and a 0-based index (indexSum) in step with that pointer. Next
 * checks the choice against the response's stored answer and only then saves and advances. The
 * back arrow saves any current choice and steps the display back, while onCheckedChanged also
 * feeds selections into the scale's answer list.
 */
package com.lanmenix.generallibrary;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;

public class TrainingActivity extends BaseActivity implements
		View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	protected static String testName;
	/**
	 * Static so TrainingDisplay can set their text, visibility and checked state directly; they
	 * are rebound on every onCreate, and rad5 is hidden there, leaving four choices.
	 */
	static RadioButton rad1, rad2, rad3, rad4, rad5;
    /**
     * 1-based question counter shown as "N of number"; indexSum is the matching 0-based index into
     * the response list and into the display's saved scores.
     */
    protected int sum = 1;
	protected int indexSum;
	protected TextView t1;
	protected Button b1;
	/**
	 * Total question count reported by TestFactory; Next stops advancing once sum reaches it.
	 */
	protected int number;
	private Scale test;
	private QuestionResponses responses;
	/**
	 * Choice 1 to 4 taken from the checked button; reset to 0 after a correct answer.
	 */
	private int radioAnswer;
    private TrainingDisplay trainingDisplay;
    /**
     * Static, so one value is shared by every instance; saveAnswer uses it to look up the user ID
     * in the database.
     */
    private static String testInstanceID;

	@Override
	protected void onPause() {
		// Ends the analytics session and calls saveToBackup before the superclass pauses.
		FlurryAgent.onEndSession(this);
        saveToBackup(this);
		super.onPause();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only on first creation; after a restore the fragment manager already holds the fragment.
		if (savedInstanceState == null) {
	        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new Fragment()).commit();
		}
		RadioGroup radioGroup = findViewById(R.id.RadioGroup01);
		radioGroup.setOnCheckedChangeListener(this);
		spinnerMenu();
        UtilitiesSetGet.nullCheckAndSetButton(R.id.btnNext, this, this);
		UtilitiesSetGet.nullCheckAndSetButton(R.id.btnBackArrow, this, this);
		testName = "Training";
		// Questions and responses must be loaded before displayQuestion reads them below.
		test = TestFactory.createScale(testName);
		test.loadQuestions(this);
		test.loadResponses(this);
		rad1 = findViewById(R.id.rad1);
		rad2 = findViewById(R.id.rad2);
		rad3 = findViewById(R.id.rad3);					
		rad4 = findViewById(R.id.rad4);
		rad5 = findViewById(R.id.rad5);
		rad5.setVisibility(View.GONE);
		t1 = findViewById(R.id.TextView02);
		b1 = findViewById(R.id.btnBackArrow);
        trainingDisplay = new TrainingDisplay(test, responses);
		// indexSum is still 0 here, so the first question is shown and the display's pointer moves
		// to 1.
		trainingDisplay.displayQuestion(indexSum, this);
		number = TestFactory.getNumberQuestions(testName);
		// Offsets the counter when the scale holds fewer questions than the factory count: with
		// number 10 and 8 loaded questions, sum becomes 3.
		sum = sum + number - test.questionList.size();		
	   	t1.setText(getResources().getString(R.string.txtquestionnumberis) + " " + sum + " " + getResources().getString(R.string.txtof) + " " + number);
	   	// With sum starting at 1 the expression reduces to 1 <= 1, so the back arrow starts
	   	// hidden.
	   	if (sum - (number - test.questionList.size()) <= 1) {
			b1.setVisibility(View.GONE);
		}
		else {
			b1.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id==R.id.btnNext){
			clickNext();
		}
		else if(id==R.id.btnBackArrow){
			clickBack();
		}
		else if(id==R.id.btnHomeBar) {
			openHomeDialog();
		}
		else if(id==R.id.btnWeb){
			Intent intentWebLaunch = new Intent(android.content.Intent.ACTION_VIEW, Uri
					.parse("http://www.selfhelp-library.example/articles_all.htm"));
			startActivity(intentWebLaunch);
		}
		else if(id==R.id.btnBack){
			openBackDialog();
		}	
	}
	
	private void clickBack(){
		// Stores the current selection at the current index before both counters step back, so a
		// later visit can restore it.
		saveChanges();
		sum = sum - 1;
		indexSum = indexSum - 1;
		// Stepping back from the first question resets both counters and shows the no-prior-items
		// dialog instead of moving.
		if (sum < 1) {
			sum = 1;
			indexSum = 0;
			openBackArrowDialog();
		}
		else {
			trainingDisplay.goBack(indexSum, this);			
			// The display's pointer is one past the shown question, so a value of 1 means the
			// first question is on screen.
			if (trainingDisplay.getQuestionNumber() <= 1) {
				b1.setVisibility(View.GONE);
			} else {
				b1.setVisibility(View.VISIBLE);
			}
		    t1.setText(getResources().getString(R.string.txtquestionnumberis) + " " +sum + " " + getResources().getString(R.string.txtof) + " " + number);
		}		
	}
	
	/**
	 * If nothing is checked, nothing is saved.
	 */
	private void saveChanges() {
		RadioGroup g = findViewById(R.id.RadioGroup01);
		// -1 means no button in the group is checked.
		if (g.getCheckedRadioButtonId() != -1) {
	   		if (rad1.isChecked() == true) {
	   			setRadioAnswer(1);
	   		}
	   		else if (rad2.isChecked() == true) {
	   			setRadioAnswer(2);
	   		}
	        else if (rad3.isChecked() == true) {
	        	setRadioAnswer(3);
	        }
	        else if (rad4.isChecked() == true) {
	        	setRadioAnswer(4);
	        }
	        // Saved at the current indexSum; the display appends when indexSum equals its saved
	        // count and overwrites otherwise.
	        trainingDisplay.saveAnswer(getRadioAnswer(), getTestInstanceID(), indexSum, this);
		}
	}

	private void clickNext() {
		RadioGroup g = findViewById(R.id.RadioGroup01);
		if (g.getCheckedRadioButtonId() != -1) {      
	   		if (rad1.isChecked() == true) {
	   			setRadioAnswer(1);
	   		}
	   		else if (rad2.isChecked() == true) {
	   			setRadioAnswer(2);
	   		}
	        else if (rad3.isChecked() == true) {
	        	setRadioAnswer(3);
	        }
	        else if (rad4.isChecked() == true) {
	        	setRadioAnswer(4);
	        }
	        // The response entry for this index holds the expected 1-based choice; only an exact
	        // match moves on.
	        int s = test.getResponseList().get(indexSum).getAnswer();
	        if (getRadioAnswer() == s) {	        
		   	trainingDisplay.saveAnswer(getRadioAnswer(), getTestInstanceID(), indexSum, this);
			// Clearing fires onCheckedChanged with no checked button, which its -1 guard ignores.
			g.clearCheck();
			radioAnswer = 0;
			// On the last question the counters stay put, so displayQuestion finds its pointer
			// past the end and leaves that question on screen with the selection cleared.
			if (sum < number) {
				sum = sum + 1;
			    indexSum = indexSum + 1;
			}		
			b1.setVisibility(View.VISIBLE);	                            
		   	t1.setText(getResources().getString(R.string.txtquestionnumberis) + " " + sum +  " " + getResources().getString(R.string.txtof) + " " + number);
			//displayIt
			trainingDisplay.displayQuestion(indexSum, this);
	        }
	        else {
	        	
	        	// A wrong choice saves nothing and stays on the question; the toast shows the
	        	// uppercased incorrect label above the select prompt.
	        	String s1 = getResources().getString(R.string.txtincorrect).toUpperCase();
	        	String s2 = getResources().getString(R.string.txtselectresponse);
	        	String s3 = s1 + "\n" + s2;
	        	Utilities.showToastText(this, s3);
	        }
		}
		else {
			// Nothing checked: prompt only, with no save and no move.
			Utilities.showToastText(this, getResources().getString(R.string.txtselectresponse));
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup rg, int checkedID) {
		// Targets the question on screen, whose index is the display's pointer minus 1; rad3, for
		// example, writes 2 here, while Next records radioAnswer 3 and saveAnswer stores 2 in the
		// database.
		if (rg.getCheckedRadioButtonId() != -1) {
		    if (checkedID == R.id.rad1) {
			    // An existing entry for the question is replaced; otherwise one 0-based entry is
			    // added.
			    setAnswerAt(trainingDisplay.getQuestionNumber() - 1, 0);   	
		    }
		    else if (checkedID == R.id.rad2) {
			    setAnswerAt(trainingDisplay.getQuestionNumber() - 1, 1);
		    }
		    else if (checkedID == R.id.rad3) {
			    setAnswerAt(trainingDisplay.getQuestionNumber() - 1, 2);
		    }
		    else if (checkedID == R.id.rad4) {
			    setAnswerAt(trainingDisplay.getQuestionNumber() - 1, 3);
		    }
		}
	}

	/**
	 * List.add only accepts an index no larger than the list size, so the entries before this
	 * index must already exist.
	 */
	private void setAnswerAt(int index, int value) {
		if (index < test.getAnswerList().size()) {
			test.getAnswerList().set(index, value);
		} else {
			test.getAnswerList().add(index, value);
		}
	}
	
	   @Override
	   public boolean onKeyDown(int keyCode, KeyEvent event) {
	     boolean result = true;          
	     // Only the first press of Back opens the dialog and consumes the event; key repeats and
	     // other keys go to the superclass.
	     if ((keyCode == KeyEvent.KEYCODE_BACK)
	         && (event.getRepeatCount() == 0)) {
	       openBackDialog();
	     } else {
	       result = super.onKeyDown(keyCode, event);
	     }
	     return result;
	   }

	    /**
	     * Only the first entry of the back array acts: it launches the activity named by the
	     * string resources and finishes this one; other entries take no action here.
	     */
	    public void openBackDialog() {
		    (new AlertDialog.Builder(this))
            .setTitle(R.string.back)
            .setItems(R.array.back, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {
                    if (item == 0) {
                    	startActivity(item);
                    }
                }
            }).show();
	    }
	
	    /**
	     * Same list and title as openBackDialog, but the first entry returns to HomeActivity.
	     */
	    public void openHomeDialog() {
            (new AlertDialog.Builder(this))
                    .setTitle(R.string.back)
                    .setItems(R.array.back, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            if (item == 0) {
                                startActivityHome(item);
                            }
                        }
                    }).show();
        }
	    
		/**
		 * Shown when there is no earlier question, both from clickBack and from
		 * TrainingDisplay.goBack; its single button just dismisses it.
		 */
		public void openBackArrowDialog() {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog);
            String s = getResources().getString(R.string.txtnoprioritemsavailable).toUpperCase();
            dialog.setTitle(s);
            dialog.setCancelable(true);
            TextView text = dialog.findViewById(R.id.TextView01);
            text.setText(R.string.backarrow);
            Button button = dialog.findViewById(R.id.Button01); 
            button.setOnClickListener(new View.OnClickListener()                  
            {
               @Override
               public void onClick(View arg0)
               {
               	dialog.dismiss();
               }
            });
            //now that the dialog is set up, it's time to show it    
            dialog.show();		
		}
		
		/**
		 * Overload taking an int: the inner startActivity(Intent) is the inherited method, so
		 * there is no recursion; the target package and class come from string resources.
		 */
		private void startActivity(int item) {
			Intent intent = new Intent();
			intent.setClassName(getResources().getString(Constants.PACKAGE), getResources().getString(Constants.TEST));
			startActivity(intent);	
			finish();
		}
		
		/**
		 * finish keeps this screen off the back stack once HomeActivity starts.
		 */
		private void startActivityHome(int item) {
			Intent intent = new Intent(this, HomeActivity.class);
			startActivity(intent);
			finish();
		}
	
	public void setSum(int sumInput) {
		sum = sumInput;
	}
	public int getSum() {
		return sum;
	}
	public void setRadioAnswer(int radioAnswerInput) {
		radioAnswer = radioAnswerInput;
	}
	public int getRadioAnswer() {
		return radioAnswer;
	}
	

	@Override
	protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {

		NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration ();

		// Uses the question layout as this screen's main layout in the drawer configuration.
		navDrawerActivityConfiguration.setMainLayout(R.layout.question);

		return navDrawerActivityConfiguration;
	}

	@Override
	String getWebAddress() {
		return "http://www.selfhelp-library.example/articles_all.htm";
	}

    protected static String getTestInstanceID() {
        return testInstanceID;
    }

    protected void setTestInstanceID(String testInstanceID) {
        TrainingActivity.testInstanceID = testInstanceID;
    }
}

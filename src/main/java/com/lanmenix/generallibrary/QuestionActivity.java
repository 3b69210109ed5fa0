/*
 * Runs a screening questionnaire one question at a time: radio buttons collect each answer, and
 * Next and the back arrow move through the questions. onCreate builds the Scale named by a
 * resource, prunes it for the current test instance and hands it to a QuestionDisplay, which shows
 * question text, restores earlier picks and stores answers. Two counters track progress: sum is
 * the question number shown to the user, offset by questions pruned away, and indexSum is the
 * position in the answers the display keeps. The radio buttons, test name and test instance ID are
 * static so QuestionDisplay can read them, so onCreate must run before the display is used.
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

public class QuestionActivity extends BaseActivity
        implements View.OnClickListener, RadioGroup.OnCheckedChangeListener{
    /**
     * Shown question number, starting at 1 and raised in onCreate by the count of pruned
     * questions.
     */
    protected int sum = 1;
    protected static final String PHQ_9 = "PHQ-9 Depression Screener";
    private int radioAnswer;
    protected int number;
    /**
     * Zero-based position in the display's saved answers; unlike sum it does not count pruned
     * questions.
     */
    protected int indexSum;
    protected Button b1;
    protected TextView t1;
    private QuestionDisplay questionDisplay;
    private Scale test;
    static RadioButton rad1;
    static RadioButton rad2;
    static RadioButton rad3;
    static RadioButton rad4;
    static RadioButton rad5;
    protected static String testName;
    private static String testInstanceID;

    protected void onPause(){
        FlurryAgent.onEndSession(this);
        // saveToBackup is called on every pause, after the analytics session ends and before the
        // superclass handles the pause.
        saveToBackup(QuestionActivity.this);
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The instance ID is static, so when the launch intent has no extras the value from an
        // earlier launch is kept.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            setTestInstanceID(extras.getString("testInstanceID"));
        }
        setTestInstanceID(testInstanceID);
        // The placeholder fragment is added only on first creation; after a recreate the fragment
        // manager restores it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, new Fragment())
                    .commit();
        }

        RadioGroup radioGroup = findViewById(R.id.RadioGroup01);
        radioGroup.setOnCheckedChangeListener(this);

        spinnerMenu();

        Button btnNext = findViewById(R.id.btnNext);
        btnNext.setOnClickListener(this);

        Button btnBackArrow = findViewById(R.id.btnBackArrow);
        btnBackArrow.setOnClickListener(this);

        UtilitiesSetGet.nullCheckAndSetButton(R.id.btnHomeBar,this,this);
        UtilitiesSetGet.nullCheckAndSetButton(R.id.btnWeb,this,this);
        UtilitiesSetGet.nullCheckAndSetButton(R.id.btnBack,this,this);

        //create the selected scale's object
        testName = getResources().getString(Constants.TEST_NAME);
        test = TestFactory.createScale(testName);
        test.loadQuestions(QuestionActivity.this);
        // Questions are pruned for this test instance after loading, so the list may be shorter
        // than the test's full question count.
        test.pruneQuestions(QuestionActivity.this, getTestInstanceID());

        rad1 = findViewById(R.id.rad1);
        rad2 = findViewById(R.id.rad2);
        rad3 = findViewById(R.id.rad3);
        rad4 = findViewById(R.id.rad4);
        rad5 = findViewById(R.id.rad5);

        //hide the 5th radio if the test has only 4 possible answers
        if (testName.equalsIgnoreCase(PHQ_9)){
            rad5.setVisibility(View.GONE);
        }

        t1 = findViewById(R.id.TextView02);
        b1 = findViewById(R.id.btnBackArrow);

        questionDisplay = new QuestionDisplay(test);
        questionDisplay.displayQuestion(indexSum,QuestionActivity.this);

        number = TestFactory.getNumberQuestions(getResources().getString(Constants.TEST_NAME));
        // For example, a 9-question test with 6 left after pruning starts at question 4 of 9.
        sum = sum + number - test.getQuestionList().size();
        t1.setText (getResources().getString(R.string.txtquestionnumberis)+" "+ sum +
                " "+ getResources().getString(R.string.txtof)+" "+ number);

        // With sum starting at 1, it has just been set to 1 + number - size, so this expression is
        // 1 and the back arrow starts hidden.
        if (sum-(number-test.getQuestionList().size())<=1){
            b1.setVisibility(View.GONE);
        }else {
            b1.setVisibility(View.VISIBLE);
        }
    }

    public void onClick(View v) {
        int id1 = v.getId();
        if (id1 == R.id.btnNext) {
            clickNext();
        } else if (id1 == R.id.btnBackArrow) {
            clickBack();
        } else if (id1 == R.id.btnHomeBar) {
            openHomeDialog();
        } else if (id1 == R.id.btnWeb) {
            Intent intentWebLaunch = new Intent( Intent.ACTION_VIEW,
                    Uri.parse("http://www.selfhelp-articles.example/articles_all.htm"));
            startActivity(intentWebLaunch);
        } else if (id1 == R.id.btnBack) {
            openBackDialog();
        }
    }
    private void clickBack(){
        // The current pick is saved first so it is not lost when stepping back.
        saveChanges();

        sum--;
        indexSum--;

        // Stepping before the first question puts both counters back at the start and only shows a
        // dialog saying there is nothing earlier.
        if(sum<1){
            sum=1;
            indexSum=0;
            openBackArrowDialog();
        } else {
            questionDisplay.goBack(indexSum,QuestionActivity.this);

            // The arrow is hidden whenever the display is back at its first question.
            if (questionDisplay.getQuestionNumber()<=1){
                b1.setVisibility(View.GONE);
            }else {
                b1.setVisibility(View.VISIBLE);
            }
            t1.setText (getResources().getString(R.string.txtquestionnumberis)+" "+ sum+ " "+
                    getResources().getString(R.string.txtof)+" "+ number);
        }
    }

    private void saveChanges(){
        RadioGroup group = findViewById(R.id.RadioGroup01);

        // With no radio checked, radioAnswer keeps its previous value, which is 0 after clickNext
        // has run.
        if(group.getCheckedRadioButtonId()!=-1){
            // Radios map to 1 to 5 in order, the raw value QuestionDisplay keeps so it can
            // re-check the same radio later.
            if (rad1.isChecked()) {
                setRadioAnswer(1);
            } else if (rad2.isChecked()) {
                setRadioAnswer(2);
            } else if (rad3.isChecked()) {
                setRadioAnswer(3);
            }else if (rad4.isChecked()) {
                setRadioAnswer(4);
            }else if (rad5.isChecked()) {
                setRadioAnswer(5);
            }
        }
        questionDisplay.saveAnswer(getRadioAnswer(),getTestInstanceID(),indexSum,QuestionActivity.this);
    }

    private void clickNext() {
        RadioGroup group = findViewById(R.id.RadioGroup01);

        // Moving forward needs a pick; otherwise a toast asks for one and nothing else changes.
        if(group.getCheckedRadioButtonId()!=-1){
            if (rad1.isChecked()) {
                setRadioAnswer(1);
            } else if (rad2.isChecked()) {
                setRadioAnswer(2);
            } else if (rad3.isChecked()) {
                setRadioAnswer(3);
            }else if (rad4.isChecked()) {
                setRadioAnswer(4);
            }else if (rad5.isChecked()) {
                setRadioAnswer(5);
            }

            questionDisplay.saveAnswer(getRadioAnswer(),getTestInstanceID(),indexSum,QuestionActivity.this);

            // Clearing the group fires onCheckedChanged with nothing checked, and radioAnswer is
            // reset so the next question starts with no pick.
            group.clearCheck();
            radioAnswer = 0;
            // On the last question sum and indexSum stop growing, and displayQuestion then takes
            // its finishing path once every question has an answer.
            if (sum < number) {
                sum++;
                indexSum++;
            }
            b1.setVisibility(View.VISIBLE);
            t1.setText (getResources().getString(R.string.txtquestionnumberis)+" "+
                    sum+ " "+ getResources().getString(R.string.txtof)+" "+ number);

            questionDisplay.displayQuestion(indexSum, QuestionActivity.this);
        }else {
            Utilities.showToastText(QuestionActivity.this,
                    getResources().getString(R.string.txtselectresponse));
        }
    }

    /**
     * clearCheck also fires this listener with no radio checked, which the -1 tests skip. For the
     * depression package scoring is reversed (rad1 = 3 to rad4 = 0) and rad5 adds nothing.
     * Otherwise rad1 = 0 to rad5 = 4. An answer already held for the question is replaced.
     */
    public void onCheckedChanged(RadioGroup group, final int checkedId) {
        if (group.getCheckedRadioButtonId() != -1 && packageName.equalsIgnoreCase("com.lanmenix.depression")) {
            if (checkedId == R.id.rad1) {
                putAnswer(3);
            } else if (checkedId == R.id.rad2) {
                putAnswer(2);
            } else if (checkedId == R.id.rad3) {
                putAnswer(1);
            } else if (checkedId == R.id.rad4) {
                putAnswer(0);
            }
        }else if (group.getCheckedRadioButtonId() != -1) {
            if (checkedId == R.id.rad1) {
                putAnswer(0);
            } else if (checkedId == R.id.rad2) {
                putAnswer(1);
            } else if (checkedId == R.id.rad3) {
                putAnswer(2);
            } else if (checkedId == R.id.rad4) {
                putAnswer(3);
            } else if (checkedId == R.id.rad5) {
                putAnswer(4);
            }
        }
    }

    private void putAnswer(int value) {
        // questionNumber already counts the question on screen, so subtracting 1 gives its
        // zero-based slot; the third question shown writes to index 2.
        int index = questionDisplay.getQuestionNumber() - 1;
        // A revisited question overwrites its slot, while a new one is added at its index.
        if (index < test.getAnswerList().size()) {
            test.getAnswerList().set(index, value);
        } else {
            test.getAnswerList().add(index, value);
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of Back is caught and asks for confirmation; repeats fall through
        // to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            openBackDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void openBackDialog() {

        new AlertDialog.Builder(this)
                .setTitle(R.string.back)
                .setItems(R.array.back, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialoginterface, int i) {
                        // Only the first list item acts; picking any other item just closes the
                        // list.
                        if (i==0){
                            startActivity(i);
                        }
                    }
                })
                .show();
    }

    public void openHomeDialog() {

        new AlertDialog.Builder(this)
                .setTitle(R.string.back)
                .setItems(R.array.back, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialoginterface, int i) {
                        // Same choice list as openBackDialog, but the first item goes to
                        // HomeActivity instead of the test screen.
                        if (i==0){
                            startActivityHome(i);
                        }
                    }
                })
                .show();
    }

    public void openBackArrowDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog);
        dialog.setTitle(getResources().getString(R.string.txtnoprioritemsavailable).toUpperCase());
        dialog.setCancelable(true);

        TextView text = dialog.findViewById(R.id.TextView01);
        text.setText(R.string.backarrow);

        Button button = dialog.findViewById(R.id.Button01);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The target activity is named by package and class string resources, and this screen is
     * finished so it does not stay on the back stack.
     */
    private void startActivity(int i){
        Intent intent = new Intent();
        intent.setClassName(getResources().getString(Constants.PACKAGE),getResources().getString(Constants.TEST));
        startActivity(intent);
        finish();
    }

    private void startActivityHome(int i){
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    public void setSum(int sum){
        this.sum = sum;
    }

    public int getSum(){
        return sum;
    }

    public void setRadioAnswer(int radioAnswer){
        this.radioAnswer = radioAnswer;
    }

    public int getRadioAnswer(){
        return radioAnswer;
    }

    protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
        NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
        navDrawerActivityConfiguration.setMainLayout(R.layout.question);
        return navDrawerActivityConfiguration;
    }

    /**
     * Same address as the one the web button opens.
     */
    String getWebAddress(){
        return "http://www.selfhelp-articles.example/articles_all.htm";
    }

    protected static String getTestInstanceID() {
        return testInstanceID;
    }

    /**
     * Though an instance method, it writes the static field that QuestionDisplay reads.
     */
    protected void setTestInstanceID(String testInstanceID) {
        QuestionActivity.testInstanceID = testInstanceID;
    }
}

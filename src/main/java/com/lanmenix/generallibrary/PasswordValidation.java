/*
 * Asks for the stored password before the caller may go on, and offers recovery through the stored
 * reminder question. init runs on every resume and wires Save, Enter and Forgot Password to
 * onClick, which reads the stored password, question and answer from preferences on each click. A
 * correct password sets RESULT_OK and finishes, handing control back to the activity below;
 * pressing Back instead locks the app and sends the task to the background.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PasswordValidation extends BaseActivity implements View.OnClickListener {

    /**
     * Input fields looked up again by init on each resume; inside onClick a local String named
     * password hides the first one.
     */
    private EditText password;
    private EditText answer;
    /**
     * Password text from the last successful saveAndValidate; set back to null once it matches.
     */
    protected String p1;

    @Override
    protected void onResume() {
        super.onResume();
        // Re-running init on each resume keeps the listeners and view references current.
        init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The empty Fragment goes into content_frame only on a first creation, not after a
        // restore.
        if (savedInstanceState == null) {

            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, new Fragment())
                    .commit();
        }
    }

    @Override
    protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
        NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
        navDrawerActivityConfiguration.setMainLayout(R.layout.passwordvalidation);
        return navDrawerActivityConfiguration;
    }

    private void init() {
        UtilitiesSetGet.nullCheckAndSetText(R.id.txtTitle, getResources().getString(R.string.txtpasswordrequired).toUpperCase(), this);
        UtilitiesSetGet.nullCheckAndSetText(R.id.answerQuestion, getResources().getString(R.string.txtanswerreminderquestion).toUpperCase(), this);
        UtilitiesSetGet.nullCheckAndSetButton(R.id.btnSave, this, this);
        UtilitiesSetGet.nullCheckAndSetButton(R.id.btnEnter, this, this);
        UtilitiesSetGet.nullCheckAndSetButton(R.id.btnForgotPassword, this, this);

        initAll();

        // Visually impaired users get recoloured error text and a Forgot Password button at the
        // preferred text size.
        if(Settings.visuallyimpaired(getBaseContext())) {
            TextView passwordWrong = findViewById(R.id.passwordWrong);
            passwordWrong.setTextColor(getResources().getColor(Constants.RGB_IMPAIRED_WHITE));
            colorSetter.setTextSizePref(this, R.id.btnForgotPassword);
        }

        password = findViewById(R.id.password);
        answer = findViewById(R.id.answer);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        String question = Utilities.getPrefs("question", this);
        String questionAnswer = Utilities.getPrefs("questionAnswer", this);
        String password = Utilities.getPrefs("password", this);

        // Save: a case-insensitive match with the stored password ends this screen with RESULT_OK;
        // otherwise the wrong-password text appears and the screen stays.
        if (viewId == R.id.btnSave) {
            if (saveAndValidate()) {
                if (password.equalsIgnoreCase(p1)) {
                    p1 = null;
                    setResult(RESULT_OK);
                    finish();
                } else {
                    TextView tv = findViewById(R.id.passwordWrong);
                    tv.setVisibility(View.VISIBLE);
                }
            }
        } else if (viewId == R.id.btnForgotPassword) {
            // Shows the stored question together with the answer field and the Enter button used
            // for recovery.
            TextView tv = findViewById(R.id.validationQuestion);
            tv.setVisibility(View.VISIBLE);
            if (null != tv) {
                tv.setText(question);
            }
            LinearLayout passwordReminderTable = findViewById(R.id.passwordReminderTable);
            passwordReminderTable.setVisibility(View.VISIBLE);
            TextView tv2 = findViewById(R.id.answer);
            tv2.setVisibility(View.VISIBLE);
            TextView tv3 = findViewById(R.id.btnEnter);
            tv3.setVisibility(View.VISIBLE);
            TextView answerQuestion = findViewById(R.id.answerQuestion);
            answerQuestion.setVisibility(View.VISIBLE);
            tv = findViewById(R.id.validationQuestion);
            tv.setVisibility(View.VISIBLE);
        } else if (viewId == R.id.btnEnter) {
            // A correct answer hides Enter and shows the stored password in passwordResult and in
            // the password field, so pressing Save next matches and accepts it.
            String answerStr = answer.getText().toString();
            if (answerStr.equalsIgnoreCase(questionAnswer)) {
                TextView tv = findViewById(R.id.btnEnter);
                tv.setVisibility(View.GONE);
                TextView tvPassword = findViewById(R.id.password);
                tvPassword.setVisibility(View.VISIBLE);
                TextView tvResult = findViewById(R.id.passwordResult);
                tvResult.setVisibility(View.VISIBLE);
                if (null != tvResult) {
                    tvResult.setText("Your Password: " + password);
                }
                if (null != tvPassword) {
                    tvPassword.setText(password);
                }
            } else {
                // A wrong answer gives a toast with the two messages separated by a blank line.
                String text = getResources().getString(R.string.txtanswerincorrect).toUpperCase() + "\n\n" + getResources().getString(R.string.txtneedpassword) + "\n";
                Utilities.showToastText(this, text);
            }
        }
    }

    /**
     * Always needs at least six characters in the password field, and a non-empty answer only
     * while the answer field is visible, since hasFocusable is false for a view that is not. For
     * example, a five-character password fails with txtcompletepassword before the answer is
     * looked at.
     */
    private boolean saveAndValidate() {
        boolean valid = false;
        if (password.getText().toString().length() < 6) {
            Utilities.showToastText(this, getResources().getString(R.string.txtcompletepassword));
        } else if (answer.hasFocusable() && answer.getText().toString().length() < 1) {
            Utilities.showToastText(this, getResources().getString(R.string.txtanswerquestion));
        } else {
            p1 = password.getText().toString();
            valid = true;
        }
        return valid;
    }

    /**
     * Only the first Back press, with repeat count 0, acts: it locks the app, starts Home, moves
     * the task back and returns true to consume the press. Held repeats and every other key go to
     * the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        //back locks the app, opens the home screen and moves the task to the background
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            lockApp();
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
            moveTaskToBack(true);
        } else {
            return super.onKeyDown(keyCode, event);
        }

        return true;
    }

    @Override
    String getWebAddress() {
        return "http://www.selfhelp-publisher.example/privacy_policy.htm";
    }
}

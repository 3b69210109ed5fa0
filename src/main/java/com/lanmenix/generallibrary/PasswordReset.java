/*
 * Lets a user who knows the stored password either replace it or remove it, and lets one who has
 * forgotten it recover it by answering the stored reminder question. init runs on every resume,
 * wires the four buttons to onClick and hides the reminder section; onClick then routes by button
 * id. The stored password, question and answer are read from preferences under the keys password,
 * question and questionAnswer on each click. The Enter button must succeed with the newPassword
 * box ticked before setupResetPassword reveals the fields that Enter New reads, and
 * saveAndValidate fills the text fields that both steps compare.
 */
package com.lanmenix.generallibrary;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PasswordReset extends BaseActivity implements View.OnClickListener {

    /**
     * References to the layout's input fields, looked up again by init on every resume; inside
     * onClick a local String named password hides the first of them.
     */
    private EditText password;
    private EditText passwordNew;
    private EditText reenterNew;
    private EditText answer;
    /**
     * New password text captured by the last successful saveAndValidate; Enter New compares it
     * with reenteredPasswordText and stores it when they match.
     */
    protected String p1;
    /**
     * Current-password text from the last successful saveAndValidate; it is set back to null once
     * it has matched on the change path.
     */
    private String enteredPasswordText;
    private String reenteredPasswordText;

    @Override
    protected void onResume() {
        // init runs on every resume, so the reminder section is hidden again and the view
        // references are refreshed whenever the screen comes back to the front.
        super.onResume();
        init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a first creation is an empty Fragment put into content_frame; after a restore
        // the fragment manager brings back the one it already holds.
        if (savedInstanceState == null) {

            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, new Fragment())
                    .commit();
        }
    }

    @Override
    protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
        // Starts from the base configuration and sets the passwordreset layout as the main
        // content.
        NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
        navDrawerActivityConfiguration.setMainLayout(R.layout.passwordreset);
        return navDrawerActivityConfiguration;
    }

    private void init() {
        // Titles are shown in upper case, and the four buttons get this activity as their click
        // listener through the UtilitiesSetGet helpers.
        UtilitiesSetGet.nullCheckAndSetText(R.id.txtTitle, getResources().getString(R.string.txtpasswordreset).toUpperCase(), this);
        UtilitiesSetGet.nullCheckAndSetText(R.id.answerQuestion, getResources().getString(R.string.txtanswerreminderquestion).toUpperCase(), this);
        UtilitiesSetGet.nullCheckAndSetButton(R.id.btnEnter, this, this);
        UtilitiesSetGet.nullCheckAndSetButton(R.id.btnEnterNew, this, this);
        UtilitiesSetGet.nullCheckAndSetButton(R.id.btnForgotPassword, this, this);
        UtilitiesSetGet.nullCheckAndSetButton(R.id.btnEnterAnswer, this, this);

        initAll();

        LinearLayout passwordReminderTable = findViewById(R.id.passwordReminderTable);
        // The reminder section starts hidden; only Forgot Password shows it.
        passwordReminderTable.setVisibility(View.GONE);

        // For visually impaired users the error text is recoloured and the Forgot Password button
        // gets the preferred text size.
        if(Settings.visuallyimpaired(getBaseContext())) {
            TextView passwordWrong = findViewById(R.id.passwordWrong);
            passwordWrong.setTextColor(getResources().getColor(Constants.RGB_IMPAIRED_WHITE));
            colorSetter.setTextSizePref(this, R.id.btnForgotPassword);
        }

        password = findViewById(R.id.password);
        passwordNew = findViewById(R.id.passwordNew);
        reenterNew = findViewById(R.id.reenterNew);
        answer = findViewById(R.id.answer);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        // The two check boxes choose what Enter does: newPassword leads to the change step,
        // noPassword to the delete dialog.
        final CheckBox cb1 = findViewById(R.id.noPassword);
        final CheckBox cb2 = findViewById(R.id.newPassword);
        String question = Utilities.getPrefs("question", this);
        String questionAnswer = Utilities.getPrefs("questionAnswer", this);
        // This local holds the stored password and hides the EditText field of the same name for
        // the rest of the method.
        String password = Utilities.getPrefs("password", this);

        if (viewId == R.id.btnEnter) {
            // The answer field is hidden before validating: saveAndValidate checks the answer only
            // while hasFocusable is true, which is false for a view that is not visible, so no
            // answer is demanded on this path.
            TextView tvGone = findViewById(R.id.validationQuestion);
            tvGone.setVisibility(View.GONE);
            TextView tv2Gone = findViewById(R.id.answer);
            tv2Gone.setVisibility(View.GONE);
            TextView tv3Gone = findViewById(R.id.btnEnterAnswer);
            tv3Gone.setVisibility(View.GONE);
            if (saveAndValidate()) {
                // A case-insensitive match with newPassword ticked moves to the change step; for
                // example stored abcdef and entered ABCDEF pass.
                if (password.equalsIgnoreCase(enteredPasswordText) && (cb2.isChecked())) {
                    enteredPasswordText = null;
                    TextView tv4 = findViewById(R.id.passwordWrong);
                    tv4.setVisibility(View.GONE);
                    setupResetPassword();
                } else if(password.equalsIgnoreCase(enteredPasswordText) && (cb1.isChecked())) {
                    openDeletePassword();
                } else {
                    TextView tv = findViewById(R.id.passwordWrong);
                    tv.setVisibility(View.VISIBLE);
                }
            }
        } else if (viewId == R.id.btnForgotPassword) {
            // Shows the reminder section with the stored question; the typed answer is checked
            // later by Enter Answer.
            LinearLayout reminderTable = findViewById(R.id.passwordReminderTable);
            reminderTable.setVisibility(View.VISIBLE);
            TextView answerQuestion = findViewById(R.id.answerQuestion);
            answerQuestion.setVisibility(View.VISIBLE);
            TextView tv = findViewById(R.id.validationQuestion);
            tv.setVisibility(View.VISIBLE);
            if (null != tv) {
                tv.setText(question);
            }
            TextView tv2 = findViewById(R.id.answer);
            tv2.setVisibility(View.VISIBLE);
            TextView tv3 = findViewById(R.id.btnEnterAnswer);
            tv3.setVisibility(View.VISIBLE);
        }
        else if (viewId == R.id.btnEnterNew) {
            // Runs after setupResetPassword has hidden the current-password field and both boxes;
            // the boxes still pass validation because newPassword stays ticked, and only the two
            // new fields must reach six characters.
            if(saveAndValidate()) {
                // A mismatch empties both new fields and shows the wrong-password text, so both
                // have to be typed again.
                if (!p1.equalsIgnoreCase(reenteredPasswordText)) {
                    passwordNew.setText("");
                    reenterNew.setText("");
                    TextView tv4 = findViewById(R.id.passwordWrong);
                    tv4.setVisibility(View.VISIBLE);
                } else if (p1.equalsIgnoreCase(reenteredPasswordText)) {
                    // The question and answer are written back with the values just read, so only
                    // the password changes before the backup and the move to Home.
                    Utilities.commitPrefs("password", p1, this);
                    Utilities.commitPrefs("question", question, this);
                    Utilities.commitPrefs("questionAnswer", questionAnswer, this);

                    saveToBackup(this);

                    Intent intent3 = new Intent(this, HomeActivity.class);
                    startActivity(intent3);
                }
            }
        }else if (viewId == R.id.btnEnterAnswer) {
            // Here answer is the EditText field, unlike password, which is the stored string.
            String answerText = answer.getText().toString();
            // A correct answer, compared ignoring case, hides the reminder widgets and puts the
            // stored password both in passwordResult and in the password field.
            if (answerText.equalsIgnoreCase(questionAnswer)) {
                LinearLayout reminderTable = findViewById(R.id.passwordReminderTable);
                reminderTable.setVisibility(View.GONE);
                TextView tv = findViewById(R.id.validationQuestion);
                tv.setVisibility(View.GONE);
                TextView tv2gone = findViewById(R.id.answer);
                tv2gone.setVisibility(View.GONE);
                TextView tv3gone = findViewById(R.id.btnEnterAnswer);
                tv3gone.setVisibility(View.GONE);
                TextView tv4 = findViewById(R.id.passwordResult);
                tv4.setVisibility(View.VISIBLE);
                tv4.setText("PASSWORD: " + password);
                tv = findViewById(R.id.password);
                tv.setVisibility(View.VISIBLE);
                if (null != tv) {
                    tv.setText(password);
                }
            } else {
                // A wrong answer gives a toast with the two messages separated by a blank line.
                String text = getResources().getString(R.string.txtanswerincorrect).toUpperCase() + "\n\n" + getResources().getString(R.string.txtneedpassword) + "\n";
                Utilities.showToastText(this, text);
            }
        }
    }

    /**
     * Returns true only when exactly one check box is ticked and every field that is visible is
     * long enough, and only then copies the three password fields into the text fields. Each
     * failing rule shows its toast and stops there, in the order written. For example, after
     * setupResetPassword hides the current-password field, a four-character new password fails
     * with txtcompletepassword while the hidden field is skipped.
     */
    private boolean saveAndValidate() {
        boolean valid = false;
        CheckBox cb1 = findViewById(R.id.noPassword);
        CheckBox cb2 = findViewById(R.id.newPassword);

        // The null checks apply only to this branch; the next one calls isChecked directly.
        if((cb1 != null && !cb1.isChecked() && cb2 != null && !cb2.isChecked())) {
            Utilities.showToastText(this, getResources().getString(R.string.txtcheckoneoption));
        }else if (cb1.isChecked() && cb2.isChecked()) {
            Utilities.showToastText(this, getResources().getString(R.string.txtcheckoneoption));
        }else if (password.hasFocusable() && password.getText().toString().length() < 6) {
            Utilities.showToastText(this, getResources().getString(R.string.txtcompletepassword));
        } else if (passwordNew.hasFocusable() && passwordNew.getText().toString().length() < 6) {
            Utilities.showToastText(this, getResources().getString(R.string.txtcompletepassword));
        } else if (reenterNew.hasFocusable() && reenterNew.getText().toString().length() < 6) {
            Utilities.showToastText(this, getResources().getString(R.string.txtcompletepassword));
        } else if (answer.hasFocusable() && answer.getText().toString().length() < 1) {
            Utilities.showToastText(this, getResources().getString(R.string.txtanswerquestion));
        } else {
            // Reached only when every rule passed, so the text fields hold values from a valid
            // form.
            enteredPasswordText = password.getText().toString();
            p1 = passwordNew.getText().toString();
            reenteredPasswordText = reenterNew.getText().toString();
            valid = true;
        }
        return valid;
    }

    /**
     * Turns the verify step into the change step: hides the reminder section, the current-password
     * field and its label, both check boxes and the Enter and Forgot buttons, then shows both
     * new-password fields with the Enter New button. onClick calls it only after the stored
     * password matched with newPassword ticked.
     */
    private void setupResetPassword() {
        LinearLayout reminderTable = findViewById(R.id.passwordReminderTable);
        reminderTable.setVisibility(View.GONE);
        LinearLayout passwordTable = findViewById(R.id.passwordTable);
        passwordTable.setVisibility(View.GONE);
        Button btnEnter = findViewById(R.id.btnEnter);
        btnEnter.setVisibility(View.GONE);
        TextView tv = findViewById(R.id.enterNewPassword);
        tv.setVisibility(View.VISIBLE);
        final EditText et = findViewById(R.id.passwordNew);
        et.setVisibility(View.VISIBLE);
        CheckBox cb = findViewById(R.id.newPassword);
        cb.setVisibility(View.GONE);
        cb = findViewById(R.id.noPassword);
        cb.setVisibility(View.GONE);
        tv = findViewById(R.id.txtPassword);
        tv.setVisibility(View.GONE);
        EditText etPass = findViewById(R.id.password);
        etPass.setVisibility(View.GONE);
        Button btnResetPassword = findViewById(R.id.btnForgotPassword);
        btnResetPassword.setVisibility(View.GONE);
        Button btnEnterNew = findViewById(R.id.btnEnterNew);
        btnEnterNew.setVisibility(View.VISIBLE);
        btnEnterNew.setBackgroundDrawable(getResources().getDrawable(ColorSetter.fetchBlankDrawable(this)));
        // Hides any password left on screen by an earlier answer recovery.
        TextView tvPrev = findViewById(R.id.passwordResult);
        tvPrev.setVisibility(View.GONE);
        // Swallow the Enter key
        et.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter is consumed; its key-up and every other key return
                // false and reach the field as usual.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        return true;
                    }
                }
                return false;
            }
        });


        et.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
        TextView tvNewPass = findViewById(R.id.reenterNewPassword);
        tvNewPass.setVisibility(View.VISIBLE);
        EditText et1 = findViewById(R.id.reenterNew);
        et1.setVisibility(View.VISIBLE);

        // The re-enter field gets the same Enter handling as the new-password field.
        et1.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        return true;
                    }
                }
                return false;
            }
        });


        et1.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
    }

    /**
     * Shows a titled list built from the delete array; only choice index 1 commits null under the
     * password, question and answer keys and opens Home, while any other choice just closes the
     * list.
     */
    private void openDeletePassword() {
        new AlertDialog.Builder(this)
        .setTitle(getResources().getString(R.string.txtdeletepassword).toUpperCase())
                .setItems(R.array.delete, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if(which == 1) {
                            Utilities.commitPrefs("password", null, PasswordReset.this);
                            Utilities.commitPrefs("question", null, PasswordReset.this);
                            Utilities.commitPrefs("questionAnswer", null, PasswordReset.this);
                            //Go to main menu screen
                            Intent intent = new Intent(PasswordReset.this, HomeActivity.class);
                            startActivity(intent);
                        }
                    }
                }).show();
    }

    @Override
    String getWebAddress() {
        return "http://www.selfhelp-publisher.example/privacy_policy.htm";
    }
}

/*
 * Lets the user rename belief titles that are stored in shared preferences. Each resume rebuilds
 * the spinner from beliefsSharedPreference, leaving out the "Positives" entry. Each selection
 * clears the edit box and shows the current title as its hint. Saving commits the text under
 * "belief" plus the numeric id of the selected title, then rebuilds the spinner so the new name
 * appears. The reset flag and the edit box contents decide whether leaving the screen finishes at
 * once or opens saveDialog.
 */
package com.lanmenix.generallibrary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.ArrayList;

public class AddCustomBeliefs extends BaseBeliefs implements View.OnClickListener {


    /**
     * True after the default title has been loaded into the edit box and until the next save; it
     * forces the save prompt on leaving.
     */
    private boolean reset;
    private EditText editBelief;
    /**
     * Holds the current watcher so setupBeliefEdit can remove it before adding a new one.
     */
    private TextWatcher beliefWatcher;
    private Spinner spinnerBelief;

    ArrayList<String> beliefsArray = new ArrayList<String>();

    @Override
    protected void onResume(){
        super.onResume();
        init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The frame content is replaced only on a fresh start, not after a restore.
        if (savedInstanceState == null) {getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new Fragment()).commit();}

        boolean no_reminder = Utilities.getBooleanPrefs("beliefsReminder",
                this);
        // The reminder opens until the "beliefsReminder" boolean preference is true.
        if (!no_reminder)
            openDialog(R.string.customizingbeliefs, this.getResources().getString(R.string.txtcustomizingbeliefs).toUpperCase(),
                    "beliefsReminder", this);
    }

    @Override
    protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
        NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
        navDrawerActivityConfiguration.setMainLayout(R.layout.changebeliefs);
        return navDrawerActivityConfiguration;
    }

    private void init() {
        initAll();
        setupBeliefSpinner();

        UtilitiesSetGet.nullCheckAndSetText(R.id.select, this.getResources().getString(R.string.txtselect).toUpperCase(), this);
        UtilitiesSetGet.nullCheckAndSetText(R.id.txtTitle, this.getResources().getString(R.string.txtcustomizeirrationalbeliefs).toUpperCase(), this);
        UtilitiesSetGet.nullCheckAndSetText(R.id.txtCategory, this.getResources().getString(R.string.txtchangecategorytitle).toUpperCase(), this);

        UtilitiesSetGet.nullCheckAndSetButton(R.id.viewChallenges, this, this);
        UtilitiesSetGet.nullCheckAndSetButton(R.id.helpBelief, this, this);
        UtilitiesSetGet.nullCheckAndSetButton(R.id.btnSave, this, this);
    }
    private void setupBeliefSpinner() {
        beliefsArray = beliefsSharedPreference();
        // ArrayList.remove(Object) drops the first entry equal to "Positives", so that title
        // cannot be chosen or renamed here.
        beliefsArray.remove("Positives");
        spinnerBelief = findViewById(R.id.beliefs);
        ArrayAdapter<String> adapterBelief = new ArrayAdapter<String>(this, R.layout.spinner_text, R.id.spinnertext, beliefsArray);
        adapterBelief.setDropDownViewResource(R.layout.spinner_text_dropdown);
        spinnerBelief.setAdapter(adapterBelief);
        setupBeliefEdit();

        spinnerBelief.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                setupBeliefEdit();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

    }

    private void setupBeliefEdit() {
        final String belief = spinnerBelief.getSelectedItem().toString();

        editBelief = findViewById(R.id.editBelief);
        // Clearing the field on each selection drops any unsaved text. The hint then shows the
        // title that a save would replace.
        editBelief.setText("");
        editBelief.setHint(belief);

        // This method runs on every selection and every rebuild, so the old watcher is removed and
        // only one stays attached.
        if (beliefWatcher != null)
            editBelief.removeTextChangedListener(beliefWatcher);
        editBelief.addTextChangedListener(beliefWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 45) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editBelief.getWindowToken(), 0);

                    Utilities.showToastText(AddCustomBeliefs.this, AddCustomBeliefs.this.getResources().getString(R.string.txtmaximumlength));
                }

            }
        });

    }

    public void onClick(View v) {

        super.onClick(v);
        int viewId = v.getId();
        int belief = getBeliefIdFromSpinner();
        String newText;

        if (viewId == R.id.viewChallenges) {
            openChallengesDialog(belief);

        } else if (viewId == R.id.deleteChallenges) {
            Intent intent = new Intent(this, DeleteChallengeListView.class);
            intent.putExtra("belief", belief);
            startActivity(intent);
        }


        else if (viewId == R.id.btnSave) {
            if (validateAndSave()) {

                String beliefNew = editBelief.getText().toString();
                // The key combines "belief" with the id; for example, id 3 is stored under
                // "belief3".
                Utilities.commitPrefs("belief" + Integer.toString(belief),
                        beliefNew, this);
                reset = false;
                saveToBackup(this);
                // Rebuilding the spinner reloads the titles, so the new name shows. It also clears
                // the edit box through setupBeliefEdit.
                setupBeliefSpinner();
            }
        } else if (viewId == R.id.reset) {
            // Ids below 16 load their default title as is. Higher ids add a suffix of id minus 15;
            // for example, id 17 gives the default text plus " 2".
            if (belief < 16) {
                editBelief.setText(getResources().getString(Constants.DEFAULT_BELIEF_INTS[belief]));
            } else {
                newText = getResources().getString(Constants.DEFAULT_BELIEF_INTS[belief]) + " " + Integer.toString(belief - 15);
                editBelief.setText(newText);
            }
            reset = true;
        } else if (viewId == R.id.helpBelief) {
            Utilities.openDialog("CUSTOMIZING BELIEFS", R.string.customizingbeliefs,
                    this);

        } else if (viewId == R.id.btnBack) {
            // Leaves at once only when no reset is pending and the box is empty; otherwise the
            // user is asked to save.
            if (!reset
                    && (editBelief.getText().toString() == null || editBelief.getText().toString().equalsIgnoreCase(""))) {
                finish();
            } else
                saveDialog();
        }
    }

    private int getBeliefIdFromSpinner() {
        // Unlike the lookup in AddChallenges, this match is case-sensitive.
        String strBelief = spinnerBelief.getSelectedItem().toString();
        for (int i = 0; i < 31; i++)
            if (strBelief.equals(getBeliefMap().get(i)))
                return i;

        //No belief found so returning first (0) on map.
        return 0;
    }

    private boolean validateAndSave() {
        // Only checks for empty text and shows the matching toast. The caller commits the text
        // when this returns true.
        if (editBelief.getText().toString().equals("")) {
            Utilities.showToastText(this, this.getResources().getString(R.string.txtcompletetitle));
            return false;
        }
        Utilities.showToastText(this, this.getResources().getString(R.string.txtsaved));
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Applies the same leave-or-prompt rule as the back button, but only to the first Back
        // press. The event is consumed either way.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if (!reset
                    && (editBelief.getText().toString() == null || editBelief.getText().toString().equalsIgnoreCase(""))) {
                finish();
            } else
                saveDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    String getWebAddress() {
        return null;
    }
}

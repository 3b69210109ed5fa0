/*
 * Runs a screen for adding user statements to a category and for reaching the dialogs and screens
 * that view or delete them. Each resume rebuilds the screen: it wires the buttons, sets the
 * labels, then fills either a category spinner or a fixed category label, depending on
 * packageName. Four package names store statements as one newline-joined string in preferences
 * under the category title plus CATEGORY_STATEMENTS_PREF. Other packages go through the belief-id
 * methods of BaseBeliefs. The change flag, set by the text watcher and cleared after a successful
 * add, decides whether Back asks to save or just finishes.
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
import android.widget.TextView;

import java.util.ArrayList;

public class AddChallenges extends BaseBeliefs
        implements View.OnClickListener {
    private EditText editChallenge;
    private Spinner spinnerBelief;
    /**
     * Set true once the edit box holds non-empty text, and reset after an add; onKeyDown reads it
     * to choose between saveDialog and finish.
     */
    private boolean change = false;
    private static final String ADD_CHALLENGES_REMINDER = "addChallengesReminder";

    @Override
    protected void onResume(){
        super.onResume();
        // init runs on every resume, not only on creation, so the spinner and labels are rebuilt
        // whenever the user returns to this screen.
        init();
    }

    protected static final String CATEGORY_STATEMENTS_PREF = "categoryStatements";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a fresh start replaces the frame content; after a restore, the fragment manager has
        // already restored it.
        if (savedInstanceState == null) {getSupportFragmentManager().beginTransaction().replace(com.lanmenix.generallibrary.R.id.content_frame, new Fragment()).commit();

        }

        // The reminder dialog shows on every creation until the boolean preference under
        // ADD_CHALLENGES_REMINDER is true. The key is passed to openDialog with the dialog.
        boolean no_reminder = Utilities.getBooleanPrefs(ADD_CHALLENGES_REMINDER,
                this);
        if (!no_reminder)
            if(packageName.equalsIgnoreCase("com.lanmenix.happiness")){
                openDialog(R.string.addingchallenges, this.getResources().getString(R.string.txtcustomizingaffirmations).toUpperCase(),
                        ADD_CHALLENGES_REMINDER, this);
            } else {
                openDialog(R.string.addingchallenges, this.getResources().getString(R.string.txtcustomizingchallenges).toUpperCase(),
                        ADD_CHALLENGES_REMINDER, this);
            }
    }

    @Override
    protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
        NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
        navDrawerActivityConfiguration.setMainLayout(R.layout.addchallenges);
        return navDrawerActivityConfiguration;
    }

    private void init() {
        UtilitiesSetGet.nullCheckAndSetButton(R.id.viewChallenges, this, this);
        UtilitiesSetGet.nullCheckAndSetButton(R.id.addChallenge, this, this);
        UtilitiesSetGet.nullCheckAndSetButton(R.id.deleteChallenges, this, this);
        UtilitiesSetGet.nullCheckAndSetButton(R.id.helpChallenge, this, this);

        UtilitiesSetGet.nullCheckAndSetText(R.id.txtTitle, this.getResources().getString(R.string.btnaddpersonalizedstatements).toUpperCase(), this);
        UtilitiesSetGet.nullCheckAndSetText(R.id.select, this.getResources().getString(R.string.txtselect).toUpperCase(), this);

        initAll();
        // This one package has no category spinner, so only the edit box and its fixed label are
        // set up. Every other package gets the spinner, which then calls setupChallengeEdit
        // itself.
        if(packageName.equalsIgnoreCase("com.lanmenix.worrybox")) {
            setupChallengeEdit();
        } else {
            setupBeliefSpinner();
        }
    }



    private void setupBeliefSpinner() {
        ArrayList<String> beliefs = new ArrayList<String>();

        // These four packages list the fixed titles from examplesTitleArray; other packages list
        // the belief titles kept in shared preferences.
        if(packageName.equalsIgnoreCase("com.lanmenix.happiness") || packageName.equalsIgnoreCase("com.lanmenix.selfesteem") || packageName.equalsIgnoreCase("com.lanmenix.worrybox") || packageName.equalsIgnoreCase("com.lanmenix.sportpsych")){
            String[] stringList = getResources().getStringArray(R.array.examplesTitleArray);
            beliefs = Utilities.createArrayFromStringList(stringList);;
        } else {
            beliefs = beliefsSharedPreference();
        }
        spinnerBelief = findViewById(R.id.beliefs);
        ArrayAdapter<String> adapterBelief = new ArrayAdapter<String>(this,R.layout.spinner_text, R.id.spinnertext, beliefs);
        adapterBelief.setDropDownViewResource(R.layout.spinner_text_dropdown);
        spinnerBelief.setAdapter(adapterBelief);
        // Called once here for the first selection and again from the listener on each change, so
        // the category label always matches the spinner.
        setupChallengeEdit();

        spinnerBelief.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                setupChallengeEdit();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {}
        });
    }

    private void setupChallengeEdit() {
        String belief;
        if(packageName.equalsIgnoreCase("com.lanmenix.worrybox")) {
            belief = getResources().getString(R.string.txtworrychallenges).toUpperCase();
        } else {
             belief = spinnerBeliefString();
        }
        TextView txtCategory = findViewById(R.id.txtCategory);
        // The label is rewritten on every call, before the guard below, so it follows the spinner
        // even after the watcher is in place.
        if(packageName.equalsIgnoreCase("com.lanmenix.happiness")  ){
            txtCategory.setText(getResources().getString(R.string.txtaddaffirmationto).toUpperCase() + "\n" + belief + ":  ");
        } else {
            txtCategory.setText(getResources().getString(R.string.txtaddstatementto).toUpperCase() + "\n" + belief + ":  ");
        }
        // The watcher is attached only the first time. Later calls, including those from each
        // onResume, would otherwise stack duplicate listeners on the same field.
        if (editChallenge != null) return;
        editChallenge = findViewById(R.id.editChallenge);
        editChallenge.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // An empty text, such as the one left by setText("") after an add, does not set
                // change.
                if (editChallenge != null && !editChallenge.getText().toString().equalsIgnoreCase("")) {
                    change = true;
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a length of exactly 45 triggers this. The keyboard is hidden and a toast
                // shown, but the text is not altered here.
                if (s.length() == 45) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editChallenge.getWindowToken(), 0);

                    Utilities.showToastText(AddChallenges.this, AddChallenges.this.getResources().getString(R.string.txtmaximumlength));
                }

            }
        });
    }

    public void onClick(View v) {
        super.onClick(v);

        int viewId = v.getId();
        String title = null;
        // Title is the spinner's selected item, or the fixed upper-cased category string when
        // there is no spinner. It forms the first part of the preference key used below.
        if(!packageName.equalsIgnoreCase("com.lanmenix.worrybox")) {
            title = spinnerBelief.getSelectedItem().toString();
        } else {
            title = getResources().getString(R.string.txtworrychallenges).toUpperCase();
        }

        if (viewId == R.id.viewChallenges) {
            // saved statements are listed before the built-in ones
            if(packageName.equalsIgnoreCase("com.lanmenix.happiness") || packageName.equalsIgnoreCase("com.lanmenix.selfesteem") || packageName.equalsIgnoreCase("com.lanmenix.worrybox") || packageName.equalsIgnoreCase("com.lanmenix.sportpsych")){
                // getCategory returns the title's position in examplesTitleArray, or -1 if the
                // title is absent.
                int category = getCategory(title);
                ArrayList<String> arrayList = arrayList(getCategoryResId(category));

                String prefs = Utilities.getPrefs(title+CATEGORY_STATEMENTS_PREF, this);

                ArrayList<String> prefsArray = Utilities.createArrayFromString(prefs);
                // The parsed saved list is reformatted before the null check below. When that
                // check passes, the saved block and the built-in block are joined with one blank
                // line between them.
                prefs = Utilities.formatListWithLineSpace(prefsArray);
                String statementsText = Utilities.formatListWithLineSpace(arrayList);
                if(prefs != null) { statementsText = prefs + "\n\n" + statementsText;}

                Utilities.openDialog("STATEMENTS", statementsText, this);
            } else {
                int belief = getSelectedBeliefId();
                openChallengesDialog(belief);
            }
        } else if (viewId == R.id.addChallenge) {
            String editTextChallenge  = editChallenge.getText().toString();
            if(!editTextChallenge.equalsIgnoreCase("")) {
                if(packageName.equalsIgnoreCase("com.lanmenix.happiness") || packageName.equalsIgnoreCase("com.lanmenix.selfesteem") || packageName.equalsIgnoreCase("com.lanmenix.worrybox") || packageName.equalsIgnoreCase("com.lanmenix.sportpsych")){
                    String prefs = Utilities.getPrefs(title+CATEGORY_STATEMENTS_PREF, this);

                    // New text is put in front of the stored string with a newline. For example,
                    // stored "a" plus new "b" is committed as "b\na", so the newest statement
                    // comes first.
                    if(editTextChallenge != null && !editTextChallenge.equalsIgnoreCase("") && prefs != null) editTextChallenge = editTextChallenge + "\n" + prefs;
                    Utilities.commitPrefs(title+CATEGORY_STATEMENTS_PREF, editTextChallenge, this);
                } else {
                    int belief = getSelectedBeliefId();
                    addChallenge(belief, editTextChallenge);
                }
                Utilities.showToastText(this, this.getResources().getString(R.string.txtadded).toUpperCase());
                // Clearing the field fires the watcher with empty text, which leaves change alone;
                // change is then set false explicitly.
                editChallenge.setText("");
                saveToBackup(this);
                change = false;
            }
            else {
                // Empty input is rejected with a toast, and nothing is stored or backed up.
                Utilities.showToastText(this, this.getResources().getString(R.string.txtnotadded).toUpperCase());
            }
        } else if (viewId == R.id.deleteChallenges) {
            int category;
            if(packageName.equalsIgnoreCase("com.lanmenix.happiness") || packageName.equalsIgnoreCase("com.lanmenix.selfesteem") || packageName.equalsIgnoreCase("com.lanmenix.worrybox") || packageName.equalsIgnoreCase("com.lanmenix.sportpsych")){
                // The value sent as the "belief" extra is a category index for the four packages
                // and a belief id otherwise, so the delete screen gets whichever numbering
                // applies.
                category= getCategory(title);
            } else {
                 category = getSelectedBeliefId();
            }
            Intent intent = new Intent(this, DeleteChallengeListView.class);
            intent.putExtra("belief", category);
            startActivity(intent);
            // This screen finishes after launching the delete screen, so returning from it does
            // not come back here.
            finish();

        } else if (viewId == R.id.helpChallenge) {
            Utilities.openDialog(this.getResources().getString(R.string.txtcustomizingchallenges).toUpperCase(), R.string.addingchallenges, this);
        }
    }

    private int getCategory(String title) {
        String [] stringList = getResources().getStringArray(R.array.examplesTitleArray);
        ArrayList <String> beliefs;
        beliefs = Utilities.createArrayFromStringList(stringList);
        // Rebuilds the title list on each call; ArrayList.indexOf gives the first equal entry or
        // -1.
        return beliefs.indexOf(title);
    }

    private void addChallenge(int belief, String editChallenge) {
        // Resolves the preference key for the belief's list, builds the new stored value from it
        // and the text, and commits it under that same key.
        String stringPref = getChallengeListName(belief);
        String challengePref = getChallengePref(stringPref, editChallenge);

        Utilities.commitPrefs(stringPref, challengePref, this);
    }


    private int getSelectedBeliefId() {
        // Scans belief ids 0 to 30 for a map title equal to the spinner text, ignoring case. If no
        // id matches, it throws instead of returning a default.
        for (int i = 0; i < 31; i++) {
            if (spinnerBeliefString().equalsIgnoreCase(getBeliefMap().get(i)))
                return i;
        }
        throw new UnsupportedOperationException("Belief Not Found");
    }

    private String spinnerBeliefString() {
        return spinnerBelief.getSelectedItem().toString();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first Back press is handled, not auto-repeats. It is consumed whether it opens
        // the save dialog or finishes; other keys go to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if (change) {
                saveDialog();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private ArrayList<String> arrayList(int category) {
        ArrayList<String> customChallenges = new ArrayList<String>();

        String[] stringList = null;
        // Maps a category code to its built-in string array; for example, 11 loads worryArray and
        // 12 loads sportpsychArray. Any other code leaves stringList null, and that null is passed
        // on.
        if(category == 11) {
            stringList = getResources().getStringArray(R.array.worryArray);
        } else if(category == 0) {
            stringList = getResources().getStringArray(R.array.happinessArray);
        }else if(category == 1) {
            stringList = getResources().getStringArray(R.array.selfesteemArray);
        } else if(category == 1) {
            stringList = getResources().getStringArray(R.array.selfesteemArray);
        } else if(category == 2) {
            stringList = getResources().getStringArray(R.array.competenceArray);
        } else if(category == 3) {
            stringList = getResources().getStringArray(R.array.relationshipsArray);
        } else if(category == 4) {
            stringList = getResources().getStringArray(R.array.socialArray);
        } else if(category == 5) {
            stringList = getResources().getStringArray(R.array.appearanceArray);
        } else if(category == 6) {
            stringList = getResources().getStringArray(R.array.competitiveArray);
        }else if(category == 7) {
            stringList = getResources().getStringArray(R.array.spiritualArray);
        }else if(category == 8) {
            stringList = getResources().getStringArray(R.array.creativeArray);
        }else if(category == 9) {
            stringList = getResources().getStringArray(R.array.motivationalArray);
        }else if(category == 10) {
            stringList = getResources().getStringArray(R.array.purposeArray);
        }else if(category == 20) {
            stringList = getResources().getStringArray(R.array.sportcomparisonArray);
        }else if(category == 19) {
            stringList = getResources().getStringArray(R.array.sporteffortArray);
        }else if(category == 18) {
            stringList = getResources().getStringArray(R.array.sportmistakesArray);
        }else if(category == 17) {
            stringList = getResources().getStringArray(R.array.sportgeneralizingArray);
        }else if(category == 16) {
            stringList = getResources().getStringArray(R.array.sportintensityArray);
        }else if(category == 15) {
            stringList = getResources().getStringArray(R.array.sportdemandArray);
        }else if(category == 14) {
            stringList = getResources().getStringArray(R.array.sportnegativityArray);
        }else if(category == 13) {
            stringList = getResources().getStringArray(R.array.sportanxietyArray);
        }else if(category == 12) {
            stringList = getResources().getStringArray(R.array.sportpsychArray);
        }
        customChallenges = Utilities.createArrayFromStringList(stringList);
        return customChallenges;
    }

    @Override
    String getWebAddress() {
        return "http://www.articles-site.example/articles_all.htm";
    }
}

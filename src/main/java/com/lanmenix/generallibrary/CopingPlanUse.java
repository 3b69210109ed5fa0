/*
 * Activity screen, laid out with copingplanuse, for adding, viewing, deleting and reordering
 * custom suggestion lines kept in the newline-separated "pointsList" preference. onCreate fills
 * the content frame and may show a reminder, and each onResume calls init to bind the buttons and
 * the input field. The add toasts here show their strings as written, without uppercasing.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.ArrayList;

public class CopingPlanUse extends BasePoints implements View.OnClickListener {
    private EditText editPoints;

    @Override
    protected void onResume() {
        // Rebinding on every resume covers returns from the reorder screen, which does not finish
        // this activity.
        super.onResume();
        init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds the placeholder fragment only on first creation, not after a restore.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, new Fragment())
                    .commit();
        }
        boolean noReminder = Utilities.getBooleanPrefs("suggestionsReminder",
                this);
        // Shown on each creation until the suggestionsReminder preference reads true.
        if (noReminder == false) {
            openDialog(R.string.customizingsuggestions,
                    "CUSTOMIZING SUGGESTIONS", "suggestionsReminder", this);
        }

    }

    @Override
    protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
        NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
        navDrawerActivityConfiguration.setMainLayout(R.layout.copingplanuse);
        return navDrawerActivityConfiguration;
    }

    private void init() {
        UtilitiesSetGet.nullCheckAndSetButton(R.id.viewPoints, this, this);
        UtilitiesSetGet.nullCheckAndSetButton(R.id.addPoints, this, this);
        UtilitiesSetGet.nullCheckAndSetButton(R.id.deletePoints, this, this);
        UtilitiesSetGet.nullCheckAndSetButton(R.id.helpPoints, this, this);
        UtilitiesSetGet.nullCheckAndSetButton(R.id.changeOrder, this, this);
        UtilitiesSetGet.nullCheckAndSetButton(R.id.helpOrder, this, this);
        initAll();
        setupPointsEdit();

    }

    /**
     * Compares the current view with the stored one, so a watcher is added once per EditText
     * instance and a newly inflated field gets its own watcher.
     */
    private void setupPointsEdit() {
        EditText field = findViewById(R.id.editPoints);
        if (field == editPoints) {
            return;
        }
        editPoints = field;
        editPoints.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Triggers only at exactly 50 characters, hiding the keyboard and showing the
                // maximum-length toast without cutting the text.
                if (s.length() == 50) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editPoints.getWindowToken(), 0);
                    Utilities.showToastText(
                            CopingPlanUse.this,
                            getResources().getString(
                                    R.string.txtmaximumlength));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Lets the base class react to the click first.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.helpPoints) {
            Utilities.openDialog("ADDING SUGGESTIONS", R.string.customizingsuggestions,
                    this);
        } else if (id == R.id.helpOrder) {
            Utilities.openDialog("RE-ORDER SUGGESTIONS", R.string.orderpointshelp,
                    this);
        } else if (id == R.id.viewPoints) {
            openPointsDialog();
        } else if (id == R.id.addPoints) {
            String newPoints = editPoints.getText().toString();
            if (newPoints == null || newPoints.equalsIgnoreCase("")) {
                Utilities.showToastText(
                        this,
                        getResources().getString(
                                R.string.txtnotadded));

            } else {
                // New text goes in front: stored 'Walk' plus 'Breathe' becomes 'Breathe', a
                // newline, then 'Walk'.
                String updatedPointsList = getPointsPref(
                        "pointsList",
                        newPoints);
                Utilities.commitPrefs("pointsList", updatedPointsList, this);
                Utilities.showToastText(
                        this,
                        getResources().getString(R.string.txtadded));
                // Clearing the field after saving means a second tap finds it empty and is
                // rejected rather than adding the same text again.
                editPoints.setText("");
                saveToBackup(this);
            }
        } else if (id == R.id.deletePoints) {
            Intent intent = new Intent(this,
                    DeleteCustomPointsListView.class);
            startActivity(intent);
            // Finishes this screen after launching the delete list.
            finish();
        } else if (id == R.id.changeOrder) {
            Intent intent = new Intent(this, DragNDropListActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Each suggestion is preceded by two newlines, so the dialog body starts with a blank line; no
     * suggestions give an empty body.
     */
    protected void openPointsDialog() {
        ArrayList<String> arrayList = new ArrayList<String>();
        ArrayList<String> pointsArrayList = populateSuggestionsOrder();
        int count = pointsArrayList.size();

        String list = "";

        for (int i = 0; i < count; i++) {
            if (pointsArrayList.size() > 0) {
                list = list + "\n\n" + pointsArrayList.get(i);
            } else {
                list = pointsArrayList.get(i);
            }
        }

        Utilities.openDialog("Suggestion List: ", list, this);
    }

    /**
     * When no list is stored, the result is just the new text; otherwise the new text is placed
     * above the stored list.
     */
    public String getPointsPref(String pointsListTitle, String newPoints) {
        String pointsList;
        pointsList = Utilities.getPrefs(pointsListTitle, CopingPlanUse.this);
        if (pointsList == null || newPoints.equalsIgnoreCase("")) {
            pointsList = newPoints;
        } else {
            pointsList = newPoints + "\n" + pointsList;
        }
        return pointsList;
    }

    @Override
    String getWebAddress() {
        return "http://www.lanmenix.com/articles_all.htm";
    }


}

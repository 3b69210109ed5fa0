/*
 * Lets the user delete custom point suggestions one at a time. On creation it shows an explanatory
 * dialog unless the user has chosen not to be reminded. The list comes from the inherited
 * populateSuggestionsOrder. The save button removes the selected item from three preference lists
 * through the inherited saveCustomPrefs and reloads the list, and the clear button closes the
 * screen.
 */
package com.lanmenix.generallibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class DeleteCustomPointsListView extends BaseListView{

    @Override
    protected void getExtras() {
        // not used
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The dialog shows whenever this preference reads false; the only write to it here is the
        // negative button storing true.
        boolean noReminder = Utilities.getBooleanPrefs("deletePointsReminder",this);
        if(!noReminder)
        {
            openDialog(R.string.deletingpoints,"DELETING SUGGESTIONS","deletePointsReminder",this);
        }
    }

    /**
     * Inflates the terms layout, puts the given string resource in its text view and shows the
     * dialog with an OK button and a don't-remind button. prefs and activity are final so the
     * button listener can use them.
     */
    protected void openDialog(int txtString, String title, final String prefs, final Activity activity)
    {
        final LayoutInflater inflater = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        final View layout1 = inflater.inflate(R.layout.dialog_terms, null);

        TextView text = layout1.findViewById(R.id.terms);
        text.setText(getString(txtString));

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(layout1);
        builder.setTitle(title);
        builder.setPositiveButton(getResources().getString(R.string.btnok), new DialogInterface.OnClickListener() {
            // OK only dismisses, so the reminder shows again next time.
            @Override
            public void onClick(DialogInterface dialog, int id) {
            }
        })
                .setNegativeButton(getResources().getString(R.string.txtdontremind), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Stores true under the given key so that later openings skip the dialog.
                        Utilities.commitPrefs(prefs,true,activity);
                    }
                })
                .show();
    }

    @Override
    protected void putExtras(Intent intent) {
        // add nothing more
    }

    @Override
    protected ArrayList<String> arrayList() {

        // A fresh list is filled, so the returned list is a separate object from the one
        // populateSuggestionsOrder returns.
        ArrayList<String> suggestionsList = new ArrayList<>();
        suggestionsList.addAll(populateSuggestionsOrder());

        return suggestionsList;
    }

    @Override
    protected Class<?> classToReturn() {
        Class<?> mClass;
        mClass =AddCustomPoints.class;

        return  mClass;
    }

    @Override
    protected boolean exampleListView() {
        return false;
    }

    @Override
    protected boolean pointsListView() {
        return false;
    }

    @Override
    protected boolean dragListView() {
        return false;
    }

    @Override
    protected String prefFromConstants() {
        return null;
    }

    @Override
    protected String text() {

        return getResources().getString(R.string.txtchooseitemtodelete).toUpperCase();
    }

    @Override
    protected String button() {
        return getResources().getString(R.string.btndelete);
    }

    @Override
    protected String button2() {
        return getResources().getString(R.string.btndone);
    }

    @Override
    protected boolean saveAndValidate(ListView lv) {

        // Nothing is checked, so every press of the delete button proceeds.
        return true;
    }

    @Override
    protected void loadList()
    {
        super.loadList();
        lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    @Override
    protected void setupSaveClearOnClickListeners(){

        Button btnSave =findViewById(R.id.btnSave);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press deletes first and then reloads from the updated preferences.
                if (saveAndValidate(lv)) {
                    SaveSelections();
                    arrayList = arrayList();
                    loadList();
                }
            }
        });

        Button btnClear =findViewById(R.id.btnClear);
        btnClear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void SaveSelections(){

        // statementMethod returns null, so statements is left null.
        statements = statementMethod();

    }

    @Override
    protected String statementMethod()
    {
        String savedItem = savedItem();
        // The selected item is removed from each of the three lists in turn, and each removal
        // commits its own preference.
        saveCustomPrefs(savedItem,"suggestionsorder");
        saveCustomPrefs(savedItem,"pointsList");
        saveCustomPrefs(savedItem,"suggestion1");

        return null;
    }


}

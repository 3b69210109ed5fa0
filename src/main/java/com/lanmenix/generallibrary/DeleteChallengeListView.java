/*
 * Lets the user delete saved challenge statements one at a time. The list depends on mode flags
 * inherited from the base class. When none of happiness, selfesteem, worrybox or sportpsych is
 * set, the challenges for the belief index come from getChallengesToDelete; otherwise they come
 * from a preference keyed by the example title. The save button removes the selected item from the
 * matching preference, backs up and reloads the list, and the clear button closes the screen.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

public class DeleteChallengeListView extends BaseListView{

    /**
     * Index passed in the "belief" extra; it selects both the challenge list and the example
     * title.
     */
    private int belief;

    @Override
    protected void getExtras() {
        Bundle extras = getIntent().getExtras();
        // Without extras, belief stays 0 and the first list is used.
        if(extras!=null) {
            belief = extras.getInt("belief");
        }
    }

    @Override
    protected void putExtras(Intent intent) {
        // add nothing more
    }

    @Override
    protected ArrayList<String> arrayList() {

        if((!happiness() && !selfesteem() && !worrybox() && !sportpsych()))
        {
            arrayList = getChallengesToDelete(belief);
        }
        else
        {
            arrayList = getPrefsArray(belief);
        }

        return arrayList;
    }

    private ArrayList<String> getPrefsArray(int position)
    {
        // position indexes examplesTitleArray, so it must be below that array's length or get
        // throws.
        ArrayList<String> examplesArray = Utilities.createArrayFromStringList(
                getResources().getStringArray(R.array.examplesTitleArray));
        String title = examplesArray.get(position);
        // The key is the title followed by "categoryStatements", the same key statementMethod
        // builds when deleting.
        String prefs = Utilities.getPrefs(title+"categoryStatements",this);

        return arrayList = Utilities.createArrayFromString(prefs);
    }

    @Override
    protected Class<?> classToReturn() {
        Class<?> mClass;
        mClass =AddChallenges.class;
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

        // Nothing needs checking before a delete, so every press proceeds.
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
                // Order matters: the item is removed from storage first, then arrayList is rebuilt
                // from storage and shown again.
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

        // statementMethod performs the deletion and returns null, so statements is cleared on each
        // press.
        statements = statementMethod();

    }

    @Override
    protected String statementMethod()
    {
        String savedItem = savedItem();

        if(happiness()==true || selfesteem()==true || worrybox()==true || sportpsych()==true)
        {
            ArrayList<String> examplesArray = Utilities.createArrayFromStringList(
                    getResources().getStringArray(R.array.examplesTitleArray));
            String title = examplesArray.get(belief)+"categoryStatements";
            // In these modes the call is made even when nothing is selected, and saveCustomPrefs
            // then tries to remove null from the list.
            saveCustomPrefs(savedItem,title);
        }
        else
        {
            String challengeListName = getChallengeListName(belief);
            // In challenge mode nothing is written when no item is selected.
            if(savedItem != null)
            {
                saveCustomPrefs(savedItem,challengeListName);
            }
        }

        return null;
    }

    @Override
    protected void saveCustomPrefs(String savedItems, String list)
    {
        String strList = Utilities.getPrefs(list,this);
        ArrayList<String> customArray = Utilities.createArrayFromString(strList);
        // ArrayList.remove drops only the first equal entry, so a duplicated statement needs one
        // delete per copy. A missing item leaves the list unchanged, but the list is still
        // rewritten and backed up.
        customArray.remove(savedItems);
        strList = Utilities.formatList(customArray);
        Utilities.commitPrefs(list,strList,this);
        saveToBackup(this);
    }


}

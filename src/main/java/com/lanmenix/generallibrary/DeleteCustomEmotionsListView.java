/*
 * Lists the custom entries saved for one emotion at one intensity and deletes the selected one on
 * each press of the save button. The preference key is the "emotion" extra followed by the
 * "emotionIntensity" extra. arrayList reads that key, statementMethod writes back to it through
 * the inherited saveCustomPrefs, and the list is then rebuilt. The clear button closes the screen.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

public class DeleteCustomEmotionsListView extends BaseListView{

    private String emotion;
    private String emotionIntensity;

    @Override
    protected void getExtras() {
        Bundle extras = getIntent().getExtras();
        // Without extras both fields stay null, and string concatenation then puts the text "null"
        // into the key for each missing value.
        if(extras!=null) {
            emotion = extras.getString("emotion");
            emotionIntensity = extras.getString("emotionIntensity");
        }
    }

    @Override
    protected void putExtras(Intent intent) {
        // add nothing more
    }

    @Override
    protected ArrayList<String> arrayList() {
        String emotionListTitle = emotion+emotionIntensity;
        String emotionList = Utilities.getPrefs(emotionListTitle,this);

        arrayList = createCustomArrayList(emotionList);

        // An empty list still loads, and a toast tells the user there is nothing to delete.
        if(arrayList.size()==0)
        {
            Utilities.showToastText(this, getResources().getString(R.string.txtnoitemstodelete));
        }

        return arrayList;
    }

    @Override
    protected Class<?> classToReturn() {
        Class<?> mClass;
        mClass =AddEmotions.class;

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

        // There is nothing to validate, so every press goes on to the deletion.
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
                // The deletion runs before the list is re-read, so the removed entry is gone from
                // the reloaded view.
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

        String emotionListTitle = emotion+emotionIntensity;
        // This is the same key arrayList reads, so the delete hits the list being shown.
        saveCustomPrefs(savedItem,emotionListTitle);

        return null;
    }


}

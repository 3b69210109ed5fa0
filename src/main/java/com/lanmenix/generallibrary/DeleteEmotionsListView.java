/*
 * Shows the newline-separated emotion list from the "emotionList" extra as a single-choice list,
 * and removes the chosen entry each time the save button is tapped. A removal rebuilds the list
 * from the emotionList field and drops savedItem() from it. It then reformats the result with
 * Utilities.formatList, stores it under the "emotionListDiaryForm" preference and calls
 * saveToBackup. The new text is written back into the field, so the following arrayList() call
 * shows the shorter list. Until getExtras has filled the field, the list is empty.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DeleteEmotionsListView extends BaseListView{
    private String emotion;
    /**
     * Newline-separated emotions, the one source for both the rows shown and the deletion;
     * rewritten after each deletion.
     */
    private String emotionList;
    private String emotionIntensity;
    private boolean history;
    @Override
    protected void getExtras() {
        Bundle extras = getIntent().getExtras();
        // Without a bundle the fields keep their defaults, so emotionList stays null and the list
        // comes out empty.
        if(extras != null){
            emotion = extras.getString("emotion");
            emotionList = extras.getString("emotionList");
            emotionIntensity = extras.getString("emotionIntensity");
            history = extras.getBoolean("history");
        }
    }

    @Override
    protected void putExtras(Intent intent) {

    }

    @Override
    protected ArrayList<String> arrayList() {
        arrayList = getEmotions();
        return arrayList;
    }

    @Override
    protected Class<?> classToReturn() {
        Class <?> mClass = DiarySwipe.class;
        return mClass;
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

    /**
     * Splits emotionList on newlines into a new list, so "calm\nangry" gives [calm, angry]; null
     * or empty text gives an empty list rather than one blank row, and a trailing newline adds no
     * row because String.split drops trailing empty strings.
     */
    private ArrayList<String> getEmotions() {
        ArrayList<String> EMOTIONS = new ArrayList<>();
        if (!(emotionList == null) && !emotionList.equalsIgnoreCase("")) {
            String [] emotionSplit = emotionList.split("\n");
            List<String> emotionArray = new ArrayList<>();
            Collections.addAll(emotionArray, emotionSplit);
            EMOTIONS.addAll(emotionArray);
        }
        return EMOTIONS;
    }

    @Override
    protected String statementMethod() {
        ArrayList<String> emotionArray = new ArrayList<>();
        if (!(emotionList == null) && !emotionList.equalsIgnoreCase("")) {
            String [] emotionSplit = emotionList.split("\n");
            Collections.addAll(emotionArray, emotionSplit);
        }
        emotionArray.remove(savedItem());
        // Writing the field back matters, because arrayList() re-reads it right after this save
        // and the deleted row would otherwise reappear.
        emotionList = Utilities.formatList(emotionArray);
        Utilities.commitPrefs("emotionListDiaryForm", emotionList, this);
        saveToBackup(this);
        return null;
    }

    @Override
    protected String prefFromConstants() {
        return null;
    }

    @Override
    protected void loadList() {
        super.loadList();
        // Single choice mode, so at most one row is marked for deletion at a time.
        lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    @Override
    protected boolean saveAndValidate(ListView lv) {
        // No validation step: every save tap goes straight on to the deletion.
        return true;
    }

    @Override
    protected void setupSaveClearOnClickListeners() {
        Button btnSave = findViewById(R.id.btnSave);
        btnSave.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view){
                if(saveAndValidate(lv)) {
                    // Deletes first, then rebuilds arrayList from the updated field and reloads,
                    // so the view matches what was stored.
                    SaveSelections();
                    arrayList = arrayList();
                    loadList();
                }
            }
        });
        Button btnClear = findViewById(R.id.btnClear);
        btnClear.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view){
                // Done only leaves; each deletion was already stored when it was made.
                finish();
            }
        });
    }

    private void SaveSelections(){
        statements = statementMethod();
    }
}

package com.lanmenix.generallibrary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

public class DeleteToDoListView extends BaseListView{
    /**
     * Both are replaced from preferences inside saveAndValidate before use, so the values read in
     * getExtras never reach the entry.
     */
    private long diaryEntryId;
    private long dateInMillis;
    private String todoList;

    @Override
    protected ArrayList<String> arrayList() {
        // Read fresh from preferences on every call, so after a save the list reflects whatever
        // saveCustomPrefs last stored.
        todoList = Utilities.getPrefs("todoListDiaryForm", this);
        arrayList = createCustomArrayList(todoList);
        // An empty list is still returned; the toast only tells the user there is nothing to
        // delete.
        if (arrayList.size() == 0){
            Utilities.showToastText(this, getResources().getString(R.string.txtnoitemstodelete));
        }
        return arrayList;
    }

    @Override
    protected Class<?> classToReturn() {
        Class <?> mClass = ExampleList.class;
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

    @Override
    protected boolean saveAndValidate(ListView lv) {
        // Outside happiness() mode nothing is stored here and the method reports success.
        if(happiness()) {
            DiaryEntry entry = new DiaryEntry();
            diaryEntryId = Utilities.getLongPrefs("entryIdDiaryForm", this);
            dateInMillis = Utilities.getLongPrefs("dateInMillisDiaryForm", this);
            // On the save button path, statementMethod later passes the same item to
            // saveCustomPrefs again after this returns true.
            saveCustomPrefs(savedItem(), "todoListDiaryForm");
            entry.id = diaryEntryId;
            entry.date = dateInMillis;
            entry.todo = savedItem();
            DataInterface DB = DataBase.getDataBase();
            long id = DB.createEntry(entry);
            // -1 is treated as a failed write; the database is closed on both the failure and the
            // success path before returning.
            if(id == -1){
                Toast toast = Toast.makeText(this, "Failed to save to database.", Toast.LENGTH_SHORT);
                toast.show();
                DB.close();
                return false;
            }
            DB.close();
        }
        return true;
    }

    @Override
    protected void loadList() {
        super.loadList();
        lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    @Override
    protected void setupSaveClearOnClickListeners() {
        Button btnSave = findViewById(R.id.btnSave);
        btnSave.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view){
                // The reload only runs after a successful save, so a failed database write leaves
                // the list as it was.
                if(saveAndValidate(lv)) {
                    SaveSelections();
                    arrayList = arrayList();
                    loadList();
                }
            }
        });
        Button btnClear = findViewById(R.id.btnClear);
        btnClear.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view){
                // In happiness() mode a failed write keeps the activity open, because
                // SaveSelections(DiarySwipe.class) is then skipped.
                if(happiness()) {
                    if (saveAndValidate(lv)) {
                        SaveSelections(DiarySwipe.class);
                    }
                }
                else{
                    finish();
                }
            }
        });
    }

    private void SaveSelections(){
        statements = statementMethod();
    }

    @Override
    protected String prefFromConstants() {
        return null;
    }

    @Override
    protected String statementMethod() {
        String savedItem = savedItem();
        saveCustomPrefs(savedItem, "todoListDiaryForm");
        return null;
    }

    @Override
    protected void getExtras() {
        Bundle extras = getIntent().getExtras();
        // Only diaryForm from these extras outlives saveAndValidate; the id and date are
        // overwritten there.
        if(extras != null){
            diaryForm = extras.getBoolean("diaryForm");
            diaryEntryId = extras.getInt("diaryEntryId");
            dateInMillis = extras.getLong("dateInMillis");
        }
    }

    @Override
    protected void putExtras(Intent intent) {
        // Hands diaryForm on to the next activity so it keeps the same mode.
        intent.putExtra("diaryForm", diaryForm);
    }
}

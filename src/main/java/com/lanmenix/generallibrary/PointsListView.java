/*
 * Lets the user tick entries in a list of points and keeps the chosen set in preferences.
 * checkListItems loads the saved list from one of two preference keys, picked by diaryForm, ticks
 * each saved entry that appears in the shown list and keeps the rest in pointsNotListed. When the
 * return intent is built, putExtras calls getSavedList, which merges those unlisted entries with
 * the rows ticked now, and writes the result back under the same key, so entries outside the shown
 * list are kept on save. getExtras supplies the date and the two flags that decide the key and the
 * screen to return to.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

public class PointsListView extends BaseListView {
    /**
     * Saved entries that have no matching row in the list; filled by checkListItems and put first
     * on save.
     */
    ArrayList<String> pointsNotListed;
    private ArrayList<String> pointsList;
    private boolean history;
    private long dateInMillis;
    private String dateString;
    private long entryId;

    protected void checkListItems(ListView lv, String listPref){
        if (diaryForm){
            String todoList = Utilities.getPrefs("todoListDiaryForm",PointsListView.this);
            pointsList = Utilities.createArrayFromString(todoList);
        }else{
            String list = Utilities.getPrefs("pointsListTemp",PointsListView.this);
            pointsList = Utilities.createArrayFromString(list);
        }

        if(pointsList!=null){
            pointsNotListed = new ArrayList<String>();
            int size = pointsList.size();
            for(int i=0;i<size;i++){
                String compare = (String) pointsList.get(i);
                // Only exact string matches count, so a saved entry whose text is not in arrayList
                // is set aside rather than dropped.
                if (arrayList.contains(compare)) {
                    int item = arrayList.indexOf(compare);
                    lv.setItemChecked(item,true);
                }else{
                    pointsNotListed.add(compare);
                }
            }
        }
    }

    /**
     * Relies on checkListItems having filled pointsNotListed. The result holds unlisted entries
     * first, then ticked rows in list order, and it also replaces pointsList.
     */
    private ArrayList<String> getSavedList(){
        ArrayList<String> savedItems = new ArrayList<String>();
        savedItems.addAll(pointsNotListed);

        int count = lv.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            if (lv.isItemChecked(i)) {
                savedItems.add( (String)lv.getItemAtPosition(i));
            }
        }
        if(savedItems!=null){
            pointsList = savedItems;
        }
        return pointsList;
    }

    @Override
    protected ArrayList<String> arrayList() {
        // The three extra-point labels are added after the suggestions, so they sit at the end of
        // the list.
        ArrayList<String> points = populateSuggestionsOrder();
        points.add(getResources().getString(R.string.txtextrapoint));
        points.add(getResources().getString(R.string.txtanotherextrapoint));
        points.add(getResources().getString(R.string.txtonemoreextrapoint));
        return points;
    }

    protected void getExtras() {
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            dateInMillis = extras.getLong("dateInMillis");
            diaryForm = extras.getBoolean("diaryForm");
            history = extras.getBoolean("history");
        }
    }

    protected Class<?> classToReturn(){
        Class<?> mClass;
        // History is returned only when both the history extra and stress() are true; every other
        // case goes to PointsForm.
        if (history && stress()) {
            mClass = History.class;
        } else {
            mClass = PointsForm.class;
        }
        return mClass;
    }

    protected String text() {
        return getResources().getString(R.string.txtselectpointstoadd).toUpperCase();
    }

    protected String button() {
        return getResources().getString(R.string.btnsave);
    }

    protected boolean saveAndValidate(ListView lv) {
        return true;
    }

    @Override
    protected void putExtras(Intent intent){
        if (diaryForm){
            ArrayList<String> list = getSavedList();
            String todoList = Utilities.formatList(list);
            Utilities.commitPrefs("todoListDiaryForm", todoList, PointsListView.this);
            // Both branches record the same reward marker; only the non-diary branch also flags
            // pointsListView on the intent.
            Utilities.commitPrefs("rewards", "goal_track", PointsListView.this);

            intent.putExtra("dateInMillis", dateInMillis);
        }else{
            ArrayList<String> list = getSavedList();
            String pointsListTemp = Utilities.formatList(list);
            Utilities.commitPrefs("pointsListTemp", pointsListTemp, PointsListView.this);
            Utilities.commitPrefs("rewards", "goal_track", PointsListView.this);
            intent.putExtra("dateInMillis", dateInMillis);
            intent.putExtra("pointsListView", true);
        }
    }

    protected boolean exampleListView() {
        return false;
    }

    protected boolean pointsListView() {
        return true;
    }

    protected boolean dragListView() {
        return false;
    }

    protected String button2(){
        return getResources().getString(R.string.btnclear);
    }

    protected String prefFromConstants(){
        return null;
    }
}

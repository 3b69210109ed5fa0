/*
 * A statement picker that builds on BaseListView and lets the user check statements in a list.
 * When happiness() or worrybox() is true, the items are the user's stored statements for each
 * example category followed by built-in resource arrays. Otherwise the items come from
 * getChallenges(). savedItemsConcat joins the chosen rows with newlines, and statementMethod saves
 * the result under "challengeList". checkListItems re-checks rows by finding each preference
 * statement in the arrayList field.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class StatementsListView extends BaseListView {
    private static final String CATEGORY_STATEMENTS_PREF = "categoryStatements";
    /**
     * Set from the "challengeList" intent extra when extras exist, and replaced by
     * statementMethod.
     */
    private String challengeList;

    @Override
    protected boolean exampleListView() {
        return false;
    }
    @Override
    protected boolean pointsListView() {
        return false;
    }
    @Override
    protected boolean dragListView(){
        return false;
    }
    @Override
    protected ArrayList<String> arrayList (){
        // The inherited field is assigned as well as returned, because checkListItems looks up
        // positions in that field, so this must run before rows are re-checked.
        if (happiness() || worrybox()) {
            arrayList = getList();
        } else {
            arrayList = getChallenges();
        }
        return arrayList;
    }
    @Override
    protected void getExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            challengeList = extras.getString("challengeList");
        }
    }
    @Override
    protected String text() {
        String txt;
        // Portrait and landscape use different string resources, and both are upper-cased.
        if (ColorSetter.getOrientation(this) == Configuration.ORIENTATION_PORTRAIT) {
            txt = getResources().getString(R.string.txtchoosestatements).toUpperCase();
        } else {
            txt = getResources().getString(R.string.txtchoosestatementsbreak).toUpperCase();
        }
        return txt;
    }
    @Override
    protected Class<?> classToReturn() {
        Class<?> mClass = AddStatements.class;
        return mClass;
    }
    @Override
    protected String statementMethod() {
        // The joined selection is kept in the field and also committed to preferences under the
        // same "challengeList" key.
        challengeList = getSavedItems();
        Utilities.commitPrefs("challengeList", challengeList, this);
        return challengeList;
    }
    @Override
    protected String button() {
        return getResources().getString(R.string.btnadd);
    }
    @Override
    protected boolean saveAndValidate(ListView lv) {
        return true;
    }
    @Override
    protected String savedItemsConcat (String savedItems, int i) {
        // An empty or null accumulator takes the row as is, so the text never starts with a
        // newline: "A" plus row "B" gives "A\nB". The row is read from the lv field, not from a
        // parameter.
        if (savedItems != null && !savedItems.equalsIgnoreCase("")) {
            savedItems = savedItems + "\n" + lv.getItemAtPosition(i);
        } else {
            savedItems = (String) lv.getItemAtPosition(i);
        }
        return savedItems;
    }
    @Override
    protected void checkListItems (ListView lv, String list) {
        List<String> statementList = getStatementPref();
        int count = statementList.size();
        for (int i = 0; i < count; i++) {
            String compare = statementList.get(i);
            // indexOf gives the first matching position, so a statement that appears twice only
            // has its first row checked.
            int index = arrayList.indexOf(compare);
            lv.setItemChecked(index,true);
        }
    }
    /**
     * Stored statements come first. Each title in examplesTitleArray prefixes a preference key,
     * whose value is parsed into a list and appended.
     */
    private ArrayList<String> getList() {
        ArrayList<String> statementList = new ArrayList<String>();
        String[] stringList = getResources().getStringArray(R.array.examplesTitleArray);
        ArrayList<String> titleList = Utilities.createArrayFromStringList(stringList);
        int count = titleList.size();
        for (int i = 0; i < count; i++) {
            String title = titleList.get(i);
            String prefs = Utilities.getPrefs(title + CATEGORY_STATEMENTS_PREF, this);
            ArrayList<String> statements = Utilities.createArrayFromString(prefs);
            statementList.addAll(statements);
        }
        // If worrybox() is true, only the worry array is added, even when happiness() is also
        // true. Otherwise the eleven category arrays are appended in a fixed order, and that order
        // fixes the row positions.
        if (worrybox()) {
            statementList.addAll(Utilities.createArrayFromStringList(getResources().getStringArray(R.array.worryArray)));
        } else {
            statementList.addAll(Utilities.createArrayFromStringList(getResources().getStringArray(R.array.happinessArray)));
            statementList.addAll(Utilities.createArrayFromStringList(getResources().getStringArray(R.array.selfesteemArray)));
            statementList.addAll(Utilities.createArrayFromStringList(getResources().getStringArray(R.array.competenceArray)));
            statementList.addAll(Utilities.createArrayFromStringList(getResources().getStringArray(R.array.relationshipsArray)));
            statementList.addAll(Utilities.createArrayFromStringList(getResources().getStringArray(R.array.socialArray)));
            statementList.addAll(Utilities.createArrayFromStringList(getResources().getStringArray(R.array.appearanceArray)));
            statementList.addAll(Utilities.createArrayFromStringList(getResources().getStringArray(R.array.competitiveArray)));
            statementList.addAll(Utilities.createArrayFromStringList(getResources().getStringArray(R.array.spiritualArray)));
            statementList.addAll(Utilities.createArrayFromStringList(getResources().getStringArray(R.array.creativeArray)));
            statementList.addAll(Utilities.createArrayFromStringList(getResources().getStringArray(R.array.motivationalArray)));
            statementList.addAll(Utilities.createArrayFromStringList(getResources().getStringArray(R.array.purposeArray)));
        }
        return statementList;
    }
    @Override
    protected String button2() {
        return getResources().getString(R.string.btnclear);
    }
    @Override
    protected void putExtras(Intent intent) {
    }
    @Override
    protected String prefFromConstants() {
        return null;
    }
}

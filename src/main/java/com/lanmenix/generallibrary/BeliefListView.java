/*
 * Adapts the shared list screen so the user picks up to six beliefs for a diary entry, with
 * DiarySwipe as the screen it returns to. Beliefs already chosen arrive as six string extras, and
 * checkListItems pre-checks the rows whose text matches them. On save, saveAndValidate collects
 * the checked rows into six slots, writes them to preferences and rejects more than six. The
 * remaining hooks supply labels, and the example, points, drag and statement options are turned
 * off.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class BeliefListView extends BaseListView {

    /**
     * Number of belief slots walked in checkListItems; the same value as BeliefMap.BELIEF_COUNT.
     */
    protected static final int BELIEF_COUNT = 31;
    /**
     * Count of checked rows from the last save, including rows past the sixth that are not stored.
     */
    private int itemNum = 0;
    private boolean history = false;
    private String irrationalBelief1;
    private String irrationalBelief2;
    private String irrationalBelief3;
    private String rationalBelief1;
    private String rationalBelief2;
    private String rationalBelief3;

    @Override
    protected void getExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            irrationalBelief1 = extras.getString("irrationalBelief1");
            irrationalBelief2 = extras.getString("irrationalBelief2");
            irrationalBelief3 = extras.getString("irrationalBelief3");
            rationalBelief1 = extras.getString("rationalBelief1");
            rationalBelief2 = extras.getString("rationalBelief2");
            rationalBelief3 = extras.getString("rationalBelief3");
            history = extras.getBoolean("history");
        }
    }

    @Override
    protected ArrayList<String> arrayList() {
        arrayList = beliefsSharedPreference();
        return arrayList;
    }

    @Override
    protected Class<?> classToReturn() {
        Class<?> mClass = DiarySwipe.class;
        return mClass;
    }

    @Override
    protected String text() {
        return "Choose up to 6\nIrrational Beliefs";
    }

    @Override
    protected String button() {
        return "Add";
    }

    @Override
    protected String button2() {
        return "Clear";
    }

    @Override
    protected void checkListItems(ListView lv, String listPref) {
        for (int i = 0; i < BELIEF_COUNT; i++) {
            String belief = getBeliefMap().get(i);
            if (!belief.equalsIgnoreCase("") && checkItem(belief)) {
                int position = arrayList.indexOf(belief);
                lv.setItemChecked(position, true);
            }
        }
    }

    /**
     * Case-insensitive match against all six passed beliefs, skipping null ones; the rational
     * slots count as matches too.
     */
    private boolean checkItem(String belief) {
        return (irrationalBelief1 != null && irrationalBelief1.equalsIgnoreCase(belief)) ||
                (irrationalBelief2 != null && irrationalBelief2.equalsIgnoreCase(belief)) ||
                (irrationalBelief3 != null && irrationalBelief3.equalsIgnoreCase(belief)) ||
                (rationalBelief1 != null && rationalBelief1.equalsIgnoreCase(belief)) ||
                (rationalBelief2 != null && rationalBelief2.equalsIgnoreCase(belief)) ||
                (rationalBelief3 != null && rationalBelief3.equalsIgnoreCase(belief));
    }

    @Override
    protected String statementMethod() {
        return null;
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
    protected void putExtras(Intent intent) {

    }

    @Override
    protected boolean dragListView() {
        return false;
    }

    @Override
    protected boolean saveAndValidate(ListView lv) {
        itemNum = 0;
        getSavedItems(lv);
        if (itemNum > 6) {
            Utilities.showToastText(this,
                    getResources().getString(R.string.txtsixirrationalbeliefs));
        } else return true;
        return false;
    }

    /**
     * Fills the slots with checked rows in list order: the first three go to irrationalBelief1 to
     * 3, the next three to rationalBelief1 to 3, and later rows are only counted. Example: checked
     * positions 1, 4 and 7 fill the three irrational slots and leave the rational ones null. Every
     * slot is cleared first, so unused ones are saved as null.
     */
    private void getSavedItems(ListView lv) {
        ListAdapter adapter = lv.getAdapter();
        int count = adapter.getCount();
        irrationalBelief1 = null;
        irrationalBelief2 = null;
        irrationalBelief3 = null;
        rationalBelief1 = null;
        rationalBelief2 = null;
        rationalBelief3 = null;
        for (int i = 0; i < count; i++) {
            if (lv.isItemChecked(i)) {
                switch (itemNum) {
                    case 0:
                        irrationalBelief1 = (String) lv.getItemAtPosition(i);
                        break;
                    case 1:
                        irrationalBelief2 = (String) lv.getItemAtPosition(i);
                        break;
                    case 2:
                        irrationalBelief3 = (String) lv.getItemAtPosition(i);
                        break;
                    case 3:
                        rationalBelief1 = (String) lv.getItemAtPosition(i);
                        break;
                    case 4:
                        rationalBelief2 = (String) lv.getItemAtPosition(i);
                        break;
                    case 5:
                        rationalBelief3 = (String) lv.getItemAtPosition(i);
                        break;
                }
                itemNum++;
            }
        }
        Utilities.commitPrefs("irrationalBelief1DiaryForm", irrationalBelief1, this);
        Utilities.commitPrefs("irrationalBelief2DiaryForm", irrationalBelief2, this);
        Utilities.commitPrefs("irrationalBelief3DiaryForm", irrationalBelief3, this);
        Utilities.commitPrefs("rationalBelief1DiaryForm", rationalBelief1, this);
        Utilities.commitPrefs("rationalBelief2DiaryForm", rationalBelief2, this);
        Utilities.commitPrefs("rationalBelief3DiaryForm", rationalBelief3, this);
    }

    @Override
    protected String prefFromConstants() {
        return null;
    }
}

/*
 * Lists the emotions that match an emotion and intensity taken from the intent extras, so the user
 * can check some to add. statementMethod puts the checked items in front of the existing emotion
 * list, stores the result under emotionListDiaryForm and calls saveToBackup. The screen returns to
 * DiarySwipe.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

public class EmotionListView extends BaseListView {
	private String emotion;
    private String emotionIntensity;
	private String emotionList;
	private boolean history;
	
	protected void getExtras() {
        // Without extras, every field keeps its default: null strings and a false history flag.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
        	emotion = extras.getString("emotion");
        	emotionList = extras.getString("emotionList");
        	emotionIntensity = extras.getString("emotionIntensity");
        	history = extras.getBoolean("history");
        }
	}

    @Override
	protected ArrayList<String> arrayList() {
    	// The lookup key joins the two extras, so emotion "A" with intensity "2" gives "A2". If
    	// either is null, Java string concatenation inserts the text "null".
    	String emotionListTitle = emotion + emotionIntensity;
        arrayList = getEmotionsArray(emotionListTitle);
		return arrayList;
	}

    @Override
	protected Class<?> classToReturn() {
		Class<?> mClass = DiarySwipe.class;
		return mClass;
	}

	protected boolean exampleListView() {
		return false;
	}
	
	protected boolean pointsListView() {
		return false;
	}	

	protected boolean dragListView() {
		return false;
	}

    @Override
	protected String text() {
        return getResources().getString(R.string.txtselectemotions);
	}

	/**
	 * For example, checked "Sad\nTired" with an existing list "Angry" gives "Sad\nTired\nAngry".
	 * With nothing checked, the list is left as it was but is still committed and backed up. The
	 * method always returns null.
	 */
	protected String statementMethod() {
		String savedItems = getSavedItems();
		if (savedItems != null && savedItems.length() != 0) {
			if (emotionList != null && !emotionList.equalsIgnoreCase("")) {
				emotionList = savedItems + "\n" + emotionList;
			} else {
				emotionList = savedItems;				
			}
		}
		Utilities.commitPrefs("emotionListDiaryForm", emotionList, this);
		saveToBackup(this);
		return null;
	}
	
	protected String prefFromConstants() {
		return null;
	}
	
	protected String button() {
		return getResources().getString(R.string.btnadd);
	}
	
	protected boolean saveAndValidate(ListView lv) {
		return true;
	}

	protected void putExtras(Intent intent) {
		
	}
	
	protected String button2() {
		return getResources().getString(R.string.btnclear);
	}
}

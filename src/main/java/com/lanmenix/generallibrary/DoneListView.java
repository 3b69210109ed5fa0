package com.lanmenix.generallibrary;

import android.content.Intent;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DoneListView extends BaseListView {	
    private ArrayList<String> LIST;
	private ListView lv = null;
	private String todoList;
	private String doneList;
	private long entryId;
	private boolean history;
	private boolean diary;

	private void DeleteSelections() {
		todoList = Utilities.getPrefs("todoList", this);
		doneList = Utilities.getPrefs("doneList", this);
		doneList = getSavedItems() + "\n" + doneList;
		todoList = todoItems();
		Utilities.commitPrefs("todoListDiaryForm", todoList, this);
		Utilities.commitPrefs("doneListDiaryForm", doneList, this);
		Intent intent = new Intent(this, DiarySwipe.class);
		startActivity(intent);
		finish();
	}
	
	@Override
    protected String getSavedItems() {
		// Joins the checked rows in list order with newlines; the result stays null when no row is
		// checked.
		String savedItems = null;
		lv = super.lv;
		int count = lv.getAdapter().getCount();
		for (int i = 0; i < count; i++) {
			if (lv.isItemChecked(i)) {
                if (savedItems != null) {
                    savedItems = savedItems + "\n" + lv.getItemAtPosition(i).toString();
                } else {
                    savedItems = lv.getItemAtPosition(i).toString();
                }
			}
		}
    	return savedItems;
    }

	/**
	 * The complement of getSavedItems: it joins the unchecked rows and returns null when every row
	 * is checked.
	 */
	private String todoItems() {
		String todoItems = null;
		int count = lv.getAdapter().getCount();
		for (int i = 0; i < count; i++) {
			if (!lv.isItemChecked(i)) {
                if (todoItems != null) {
                    todoItems = todoItems + "\n" + lv.getItemAtPosition(i).toString();
                } else {
                    todoItems = lv.getItemAtPosition(i).toString();
                }
			}
		}
    	return todoItems;
    }

	public List<String> getCustomList(String list) {
		// A newline-separated string becomes one element per line, and trailing empty lines are
		// dropped by split. A null argument throws NullPointerException.
		String[] listSplit = list.split("\n");
		List<String> listArray = new ArrayList<String>();
		Collections.addAll(listArray, listSplit);
		return listArray;
	}

	protected void getExtras() {
	}

	protected void putExtras(Intent intent) {

	}

	protected ArrayList<String> arrayList() {
		todoList = Utilities.getPrefs("todoListDiaryForm", this);
		arrayList = createCustomArrayList(todoList);
		// An empty list still gets shown, but with a toast saying no items are available.
		if (arrayList.size() == 0) {
			Utilities.showToastText(this, getResources().getString(R.string.txtnoitemsavailable));
		}
		return arrayList;
	}

	protected Class<?> classToReturn() {
		return DiarySwipe.class;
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

	protected String text() {
		return getResources().getString(R.string.txtchoosecompletetasks);
	}

	protected String prefFromConstants() {
		return null;
	}

	protected String button() {
		return getResources().getString(R.string.btndone);
	}

	protected String button2() {
		return getResources().getString(R.string.btnclear);
	}

	/**
	 * Always returns false for this screen.
	 */
	protected boolean saveAndValidate(ListView lv) {
		return false;
	}

}

package com.lanmenix.generallibrary;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

public class CompleteToDoListView extends BaseListView
{
	private String todoList, pointsText;
	/**
	 * Each call to getListNotChecked or getListChecked replaces this, so it holds whichever list
	 * was built last.
	 */
	private ArrayList<String> pointsList;
	/**
	 * These keep their default of 0 when the intent carries no extras.
	 */
	private long diaryEntryId, dateInMillis;
	
	@Override
	protected ArrayList<String> arrayList()
	{
		if (stress()) //here we need a different list
			todoList = Utilities.getPrefs("todoListDiaryForm", CompleteToDoListView.this);
		else
		{
			DataInterface db = DataBase.getDataBase();
			todoList = db.getToDoList(diaryEntryId);
			String dateString = Utilities.getDateString(dateInMillis);
			// The points text is looked up by the day's date string, not by the entry id.
			pointsText = db.getPointsText(dateString);
			db.close();
			pointsList = Utilities.createArrayFromString(pointsText);
		}
		
		arrayList = createCustomArrayList(todoList);
		// An empty list only shows a toast; it is still returned and shown.
		if (arrayList.size()==0)
			Utilities.showToastText(this, getResources().getString(R.string.txtnoitemsavailable));
		return arrayList;
	}
	
	@Override
	protected Class<?> classToReturn() 
	{
		Class<?> mClass;
		// Both stress and happiness return to DiarySwipe; PointsForm is used only when neither is
		// set.
		if (stress() || happiness())
			mClass = DiarySwipe.class;
		else
			mClass = PointsForm.class;
		return mClass;
	}
	
	@Override
	protected String text() 
	{
		return "Choose Completed\nItems";
	}
	
	@Override
	protected String button() 
	{
		return "Save";
	}
	
	@Override
	protected String button2()
	{
		return getResources().getString(R.string.btnclear);
	}

	@Override
	protected String prefFromConstants() 
	{
		return null;
	}

	@Override
	protected boolean saveAndValidate(ListView lv) 
	{
		// The previous done list comes from a key chosen by stress mode, and the newly checked
		// items are appended after a newline. For example, stored "a" plus formatted checked text
		// "b" gives "a\nb".
		String doneListTemp = Utilities.getPrefs(stress() ? "doneListDiaryForm" : "doneList", CompleteToDoListView.this);

		ArrayList<String> list = getListNotChecked();
		String pointsListToDo = Utilities.formatList(list); //format it for saving in the Prefs
		ArrayList<String> listChecked = (ArrayList<String>) getListChecked();
		String doneListChecked = Utilities.formatList(listChecked);
		String doneList;
		if (doneListTemp != null)
			doneList = doneListTemp + "\n" + doneListChecked;
		else
			doneList = doneListChecked; 	
		
		if (!happiness() && !stress())
		{
			Utilities.commitPrefs("pointsListTemp", pointsListToDo, CompleteToDoListView.this); //this is to save to the Prefs
			Utilities.commitPrefs("todoList", pointsListToDo, CompleteToDoListView.this);
			Utilities.commitPrefs("doneList", doneList, CompleteToDoListView.this); //done list gets appended
		}
		// Stress mode stops at preferences. Every other mode writes a diary entry to the database.
		if (stress())
			Utilities.commitPrefs("doneListDiaryForm", doneList, CompleteToDoListView.this); //this is so the whole list can get saved
		else
		{
			DiaryEntry entry = new DiaryEntry();
			entry.id = diaryEntryId;
			entry.date = dateInMillis;
			entry.todo = Utilities.formatList(getListNotChecked());
			DataInterface db = DataBase.getDataBase();
			long id = db.createEntry(entry);
			// A result of -1 from createEntry means the write failed. The database is closed
			// before returning false so it is not left open.
			if (id == -1) //then handle error
			{	
				Utilities.showToastText(this, getResources().getString(R.string.txtfailedtosave)); 
				db.close();
				return false;
			}
			db.close();

			if (happiness())
			{	
				Entry entry2 = new Entry();
				// The checked items go in front of the existing points text. points is the size of
				// the list parsed from the combined text.
				pointsText = Utilities.formatList(getListChecked()) + pointsText;
				int points = Utilities.createArrayFromString(pointsText).size();
				String dateString = Utilities.getDateString(dateInMillis);
				db = DataBase.getDataBase();
				// The day's existing points row id is reused so createEntry targets that date's
				// record.
				entry2.id = db.getPointsID(dateString);
				entry2.date = Utilities.getDateString(dateInMillis); //this saves in format Db wants
				entry2.pointsText = pointsText;
				entry2.points = points;
				id = db.createEntry(entry2);
				if (id == -1) //then handle error
				{	
					Utilities.showToastText(this, getResources().getString(R.string.txtfailedtosave)); 
					db.close();
					return false;
				}
				db.close();
			}
		}
		return true;
	}
	
	/**
	 * Collects unchecked items in adapter order. It returns them through the shared pointsList
	 * field, which it replaces.
	 */
	private ArrayList<String> getListNotChecked()
	{
		ArrayList<String> savedItems = new ArrayList<String>();
		int count = lv.getAdapter().getCount();
		 
		for(int i = 0; i < count; i++)
		{
		   if(!lv.isItemChecked(i))
		   {
			   savedItems.add((String)lv.getItemAtPosition(i));
		   }
		}
		 
		if(savedItems != null)
		{
			pointsList = savedItems;
		}
		 
		return pointsList;
	}
	
	/**
	 * This mirrors getListNotChecked but keeps only the checked items. It also replaces
	 * pointsList.
	 */
	private ArrayList<String> getListChecked()
	{
		ArrayList<String> savedItems = new ArrayList<String>();
		int count = lv.getAdapter().getCount();
		 
		for(int i = 0; i < count; i++)
		{
		   if(lv.isItemChecked(i))
		   {
			   savedItems.add((String)lv.getItemAtPosition(i));
		   }
		}
		 
		if(savedItems != null)
		{
			pointsList = savedItems;
		}
		 
		return pointsList;
	}
	
	@Override
	protected void getExtras() 
	{
		final Bundle extras = getIntent().getExtras();
		if (extras !=null)
		{
			diaryEntryId = extras.getLong("diaryEntryId");
			dateInMillis = extras.getLong("dateInMillis");
		}
	}
	
	@Override
	protected void putExtras(Intent intent) 
	{
		//the remaining todo items are stored for the diary form
		Utilities.commitPrefs("todoListDiaryForm", Utilities.formatList(getListNotChecked()), CompleteToDoListView.this);
		// These extras are forwarded so the next screen works on the same entry and date.
		intent.putExtra("diaryEntryId", diaryEntryId);
		intent.putExtra("dateInMillis", dateInMillis);
		intent.putExtra("diaryForm", diaryForm);
		intent.putExtra("pointsListView", false);
	}
	
	@Override
	protected boolean exampleListView() 
	{
		return false;
	}
	
	@Override
	protected boolean pointsListView()
	{
		return false;
	}
	
	@Override
	protected boolean dragListView()
	{
		return false;
	}
}

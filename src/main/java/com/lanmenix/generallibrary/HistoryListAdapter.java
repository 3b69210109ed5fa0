/*
 * Shows a list of diary entries in a ListView and builds each row's text and frame styling
 * according to which app package is running. The constructor loads the entries once, using a date
 * range or search stored in preferences, and they never change for the life of the adapter.
 * getView fills each row with a date line and the text from getTextEntry. It then chooses a frame
 * drawable and padding by screen size, orientation and pixel width. A tap forwards to the host
 * HistoryList activity, and a long press opens a task dialog. One of its tasks opens a second
 * dialog that collects a day, week, 30 days or the whole diary into plain text for an ACTION_SEND
 * chooser.
 */
package com.lanmenix.generallibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Implements ListAdapter directly and keeps no observers, so the only way to show new data is to
 * build a new adapter. The context passed in is cast to Activity and to HistoryList, so it must be
 * a HistoryList activity or those casts throw ClassCastException.
 */
public class HistoryListAdapter implements ListAdapter{
	
	/**
	 * Set from the "currentworries" preference as a side effect of fetchSelectedEntries(int,
	 * long). For the worrybox package it picks worry records over plain records, the detailed row
	 * text in getTextEntry and the plain row styling in getView.
	 */
	private boolean current;
	/**
	 * A fresh HistoryList instance used only in getTextEntry's happiness branch, to number the
	 * to-do list.
	 */
	protected HistoryList historyList=new HistoryList();
	/**
	 * Frame setting read once in the constructor and compared with "1" in getView. setCustomizing
	 * rereads Settings.frame on every call instead of using this copy.
	 */
	private final String framePreference;
	/**
	 * Copied from BaseActivity.packageName at construction. Every per-app branch compares it
	 * case-insensitively with the package constants below.
	 */
	private String packageName;
	/**
	 * Holds the row text last built by getTextEntry. It is overwritten on every getView call, so
	 * it is only meaningful inside the current call.
	 */
	private String text;

	/**
	 * Choice codes for the stored "dateChoice" and for export choices. ENTRY is also the task code
	 * sent to performClick on a plain tap. The two fetchSelectedEntries overloads read these codes
	 * differently, as noted on each.
	 */
	private static final int ENTRY = 0;       //event options
	private static final int DAY = 1;
	private static final int WEEK = 2;
    private static final int ENTRY_MONTH = 3;
    private static final int ALL = 4;
    private static final int SEARCH = 5;

    /**
     * Size codes returned by getDeviceSize; 0 means the screen size matched none of them. PORTRAIT
     * and LANDSCAPE are the codes returned by getDeviceOrientation.
     */
    private static final int LARGE = 3;
	private static final int XLARGE = 4;
	private static final int MEDIUM = 2;
	private static final int SMALL = 1;
	private static final int PORTRAIT = 2;
	private static final int LANDSCAPE = 1;
	
	/**
	 * Package names that select per-app behaviour; any other package takes the final else branch
	 * of each chain.
	 */
	private static final String COM_LANMENIX_WORRYBOX = "com.lanmenix.worrybox";
	private static final String COM_LANMENIX_SELFESTEEM = "com.lanmenix.selfesteem";
	private static final String COM_LANMENIX_HAPPINESS = "com.lanmenix.happiness";
	private static final String COM_LANMENIX_SPORTPSYCH = "com.lanmenix.sportpsych";
	private static final String COM_LANMENIX_STRESS = "com.lanmenix.stress";

	private final Context context;
	/**
	 * Filled once in the constructor and never replaced. getCount, getItem, getView and
	 * getTextEntry all index into it.
	 */
	private final ArrayList<DiaryEntry> entryList;

	/**
	 * packageName must be assigned before fetchSelectedEntries runs, because the query branches on
	 * it. The entries are loaded right here, so the preferences "dateInMillisHistoryList" and
	 * "dateChoice" must already hold the wanted view when the adapter is created.
	 */
	public HistoryListAdapter(Context ctx) {
		context = ctx;
		packageName = BaseActivity.packageName;
		framePreference=Settings.frame(context);
		long dateInMillis=Utilities.getLongPrefs("dateInMillisHistoryList", ctx);
		int dateChoice=Utilities.getIntPrefs("dateChoice", ctx);
		entryList=fetchSelectedEntries(dateChoice, dateInMillis);
	}

	/**
	 * Picks a time window from the choice and queries DataBase, sorted by Settings.order parsed as
	 * an int; a non-numeric setting makes Integer.parseInt throw NumberFormatException. For
	 * worrybox with current set, getWorryRecord is used instead of getRecord. Any choice other
	 * than ALL, WEEK, DAY or SEARCH, including ENTRY and ENTRY_MONTH, falls through to the last 30
	 * days.
	 */
	private ArrayList<DiaryEntry> fetchSelectedEntries(int choice, long dateInMillis) {
		DataInterface dataBase=DataBase.getDataBase();
		int order=Integer.parseInt(Settings.order(context));
		current=Utilities.getBooleanPrefs("currentworries", context);
		// The window's end defaults to the current time; only DAY replaces it.
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(System.currentTimeMillis());
		long endDate=cal.getTimeInMillis();
		long startDate;
		ArrayList<DiaryEntry> entryList;
		// ALL spans from 0 to a far-future bound, so every dated record falls inside.
		if (choice==ALL) {
			if (packageName.equalsIgnoreCase(COM_LANMENIX_WORRYBOX) && current) {
				entryList=dataBase.getWorryRecord(order, 0, 99999999999999999L);
			} else {
				entryList=dataBase.getRecord(order, 0, 99999999999999999L);
			}
		} else if (choice==WEEK) {
			// 604800000 ms is 7 × 86400000, so the window is the seven days up to now.
			startDate=endDate-604800000;
			if (packageName.equalsIgnoreCase(COM_LANMENIX_WORRYBOX) && current) {
				entryList=dataBase.getWorryRecord(order, startDate, endDate); //Past date
			} else {
				entryList=dataBase.getRecord(order, startDate, endDate); //Past date
			}
		} else if (choice==DAY) {
			// DAY runs forward from the stored date rather than back from now. For example,
			// dateInMillis 1000 gives the window 1000 to 86401000, that is, 24 hours.
			startDate=dateInMillis;
			endDate=startDate+86400000;
			if (packageName.equalsIgnoreCase(COM_LANMENIX_WORRYBOX) && current) {
				entryList=dataBase.getWorryRecord(order, startDate, endDate); //Past date
			} else {
				entryList=dataBase.getRecord(order, startDate, endDate); //Past date
			}
		} else if (choice==SEARCH) {
			// The search string and category come from the "search" and "searchSpinner"
			// preferences rather than from a date window.
			String searchStr=Utilities.getPrefs("search", context);
			String category=Utilities.getPrefs("searchSpinner", context);
			if (packageName.equalsIgnoreCase(COM_LANMENIX_WORRYBOX) && current) {
				entryList=dataBase.getRecordBySearch(order, searchStr, category);
			} else {
				entryList=dataBase.getRecordBySearch(order, searchStr, category);
			}
		} else {
			// 2592000000 ms is 30 × 86400000, so the default window is the 30 days up to now.
			startDate=endDate-2592000000L;
			if (packageName.equalsIgnoreCase(COM_LANMENIX_WORRYBOX) && current) {
				entryList=dataBase.getWorryRecord(order, startDate, endDate);
			} else {
				entryList=dataBase.getRecord(order, startDate, endDate);
			}
		}
		return entryList;
	}

	@Override
	public int getCount() {
		return entryList.size();
	}

	@Override
	public Object getItem(int position) {
		return entryList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the entry's own id field, not its position. hasStableIds still reports
		// false.
		return entryList.get(position).id;
	}

	@Override
	public int getItemViewType(int position) {
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isEmpty() {
		return false;
	}

	/**
	 * Observers are discarded, so the ListView is never told that the data changed.
	 */
	@Override
	public void registerDataSetObserver(DataSetObserver observer) {

	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {

	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	/**
	 * Every row reports disabled, so the ListView's own item clicks are not used. Taps and long
	 * presses come from the listeners that getView sets on each row view.
	 */
	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		long millis=entryList.get(position).date;
		// Looked up in the hosting activity's layout on every call; it is used only by
		// backgroundScrollView.
		ListView lv=(ListView) ((Activity) context).findViewById(R.id.listLayout);
		View view;
		LayoutInflater inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// A recycled view arrives with the padding, layout params, backgrounds and visibility set
		// when it was last bound. Each branch below sets only some of those.
		if (convertView!=null) {
		view = (View) convertView;
		} else {
			view = inflater.inflate(R.layout.history_item, null);
			view.setDrawingCacheEnabled(true);
		}

		// iv stays null for the stress package. That is harmless because setCustomizing, the only
		// user of iv, is reached only by the non-stress branch further down.
		ImageView iv = null;
		if (!packageName.equalsIgnoreCase(COM_LANMENIX_STRESS)) {
			iv = view.findViewById(R.id.frameimage);
		}
		TextView tv = view.findViewById(R.id.topLine);
		TextView tv2 = view.findViewById(R.id.bottomLine);
		tv.setText(Utilities.getDateString(millis));
		// getTextEntry also stores its result in the text field, so this assignment and the one
		// inside it hold the same string.
		text = getTextEntry(position, context);
		tv2.setText(text);

		// Unless the app is selfesteem or stress, or the frame setting is "1", the table's margins
		// and padding are cleared and its background made transparent. This leaves room for the
		// frame drawable that setCustomizing puts behind the text.
		if (!(packageName.equalsIgnoreCase(COM_LANMENIX_SELFESTEEM) || packageName.equalsIgnoreCase(COM_LANMENIX_STRESS) ||
				framePreference.equalsIgnoreCase("1"))) {
			LinearLayout llTable=view.findViewById(R.id.historyTable);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(0,0,0,0);
			llTable.setPadding(0,0,0,0);
			llTable.setLayoutParams(params);
			llTable.setBackgroundColor(Color.TRANSPARENT);
		}

		backgroundScrollView(lv, view);

		// Styling is applied only when the visually-impaired setting is off. Otherwise rows keep
		// the layout set so far.
		if (!Settings.visuallyimpaired(context)) {
			// Worrybox rows for past worries, where current is false, get dark title text, a
			// 20-pixel left indent and a fill drawable behind the body text. They are not passed
			// to setCustomizing.
			if (packageName.equalsIgnoreCase(COM_LANMENIX_WORRYBOX)&&!current) {
				LinearLayout llTable=view.findViewById(R.id.historyTable);
				tv.setTextColor(context.getResources().getColor(ColorSetter.getDarkTextColor(context)));
				tv.setPadding(10, 10, 30, 10);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				params.setMargins(20,0,0,0);
				llTable.setPadding(20,0,0,0);
				llTable.setLayoutParams(params);
				llTable.setBackgroundColor(Color.TRANSPARENT);
				tv2.setBackgroundDrawable(context.getResources().getDrawable(ColorSetter.fetchBGFillDrawable(context)));
			} else if (packageName.equalsIgnoreCase(COM_LANMENIX_HAPPINESS)&&Settings.frame(context).equals("3")) {
				ImageView bottomImage=view.findViewById(R.id.bottomImage);
				bottomImage.setVisibility(View.VISIBLE);
			} else if (!packageName.equalsIgnoreCase(COM_LANMENIX_STRESS)) {
				LinearLayout llTable=view.findViewById(R.id.historyTable);
				// Small screens with frame "1" get extra table padding. For frame "1",
				// setCustomizing then adds only a uniform 15-pixel padding to the body text.
				if (getDeviceSize()==SMALL&&Settings.frame(context).equals("1")) {
					llTable.setPadding(10, 0, 10, 10);
				}
				setCustomizing(iv, tv2, text);
		} 
	  } else if (Settings.visuallyimpaired(context)) {
			if (packageName.equalsIgnoreCase(COM_LANMENIX_STRESS)) {}
	  }
		// A tap sends the ENTRY task with entry choice -1 to the activity, which handles the
		// selected position.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((HistoryList) context).performClick(position, ENTRY, -1);
			}
		});
		// Returning true consumes the long press, so the click listener does not also fire for it.
		view.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				openDialog(position);
				return true;
			}
		});
		return view;
	}

	/**
	 * Selfesteem and stress set a fully transparent cache colour hint on the list; other packages
	 * leave the ListView unchanged.
	 */
	private void backgroundScrollView(ListView lv, View view) {
		if (packageName.equalsIgnoreCase(COM_LANMENIX_SELFESTEEM) || packageName.equalsIgnoreCase(COM_LANMENIX_STRESS)) {
			lv.setCacheColorHint(Color.argb(0, 0, 0, 0));
		}
	}
	
	/**
	 * Any orientation other than landscape, including square or undefined, is reported as
	 * PORTRAIT.
	 */
	private int getDeviceOrientation() {
		int orient=0;
		if (context.getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE) {
			orient= LANDSCAPE;
		} else {
			orient= PORTRAIT;
		} 
		return orient;
	}

	/**
	 * Masks the size bits out of screenLayout and maps the four standard buckets onto the size
	 * codes. It returns 0 when the size is undefined. The value is read again on each call, not
	 * cached.
	 */
	public int getDeviceSize(){
		int deviceSize=0;
		if (deviceSize==0) {
			if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
					== Configuration.SCREENLAYOUT_SIZE_XLARGE){
				deviceSize=XLARGE;
			} else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
					== Configuration.SCREENLAYOUT_SIZE_LARGE){
				deviceSize=LARGE;
			} else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
					== Configuration.SCREENLAYOUT_SIZE_SMALL){
				deviceSize=SMALL;
			} else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
					== Configuration.SCREENLAYOUT_SIZE_NORMAL){
				deviceSize=MEDIUM;
			}
		}
		return deviceSize;
	}

	/**
	 * Returns the default display's width in raw pixels, not dp. The width thresholds in
	 * setCustomizing (320, 380, 400, 480, 600, 1200) are compared against this pixel value.
	 */
	public int getDeviceWidth(){
		DisplayMetrics displaymetrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;
        return width;
	}

	/**
	 * No bounds check: a position outside 0 to size-1 throws IndexOutOfBoundsException from
	 * ArrayList.get.
	 */
	public DiaryEntry getEntry(int i) {
		return entryList.get(i);
	}

	/**
	 * Splits the text on newlines and prefixes each line with its 1-based number. For example,
	 * "milk\nbread" becomes "1) milk\n2) bread". String.split drops trailing empty strings, so
	 * "milk\n" yields only "1) milk". An empty input still splits into one empty element and gives
	 * "1) ".
	 */
	private String getNumberedList(String list) {
		String[] listSplit=list.split("\n");
		List<String> listArray=new ArrayList<String>();
		Collections.addAll(listArray, listSplit);
		int count=listArray.size();
		String numberedList=null;
		if (count>0) {
			String str=null;
			int i;
			for (i=0;i<count;i++) {	
			   if (numberedList!=null&&!numberedList.equalsIgnoreCase("")) {
			      str=numberedList+"\n"+(i+1)+") "+listArray.get(i);
			   } else {
			      str=(i+1)+") "+listArray.get(i);
			   }
			   numberedList=str;
			}
		}
		return numberedList;
	}

	/**
	 * Chooses a frame drawable for iv and padding for txt from the frame setting, text length,
	 * size code, orientation and pixel width. Within each frame chain the first matching branch
	 * wins, so narrow-width and long-text tests must stay ahead of the broader ones. Frames other
	 * than "2", "3" and "4" keep only the uniform 15-pixel padding.
	 */
	protected void setCustomizing(ImageView iv, TextView txt, String text) {
		String framePref=Settings.frame(context);
		int deviceSize=getDeviceSize();
		int orientation=getDeviceOrientation();
		int deviceWidth=getDeviceWidth();
		// Baseline padding applied first, so any frame value without a matching branch still gets
		// it.
		txt.setPadding(15, 15, 15, 15);
			if (framePref.equals("2")) {
				// Frame "2" example: MEDIUM, portrait, width 360 and a 250-character text fails
				// the ≤320 and ≤400 tests. It then matches the 320–380 long-text branch, giving
				// frame2long with padding 110, 80, 110, 80. A 150-character text at that width
				// falls further down to the >100 portrait branch instead.
				if (text.length()>200&&deviceSize==MEDIUM&&orientation==PORTRAIT&&deviceWidth<=320) {
					iv.setBackgroundResource(R.drawable.frame2long);
					txt.setPadding(50, 50, 50, 50);
				} else if (text.length()>200&&deviceSize==MEDIUM&&orientation==LANDSCAPE&&deviceWidth<=400) {	
					iv.setBackgroundResource(R.drawable.frame2);
					txt.setPadding(80, 60, 80, 60);
				} else if (deviceSize==MEDIUM&&orientation==PORTRAIT&&deviceWidth<=320) {
					iv.setBackgroundResource(R.drawable.frame2);
					txt.setPadding(50, 50, 50, 50);
				} else if (deviceSize==MEDIUM&&orientation==LANDSCAPE&&deviceWidth<=400) {	
					iv.setBackgroundResource(R.drawable.frame2);
					txt.setPadding(80, 80, 80, 80);
				} else if (text.length()>200&&deviceSize==MEDIUM&&orientation==PORTRAIT&&deviceWidth>320&&deviceWidth<380) {
					iv.setBackgroundResource(R.drawable.frame2long);
					txt.setPadding(110, 80, 110, 80);
				} else if (text.length()>200&&deviceSize==MEDIUM&&orientation==PORTRAIT&&deviceWidth>=480&&deviceWidth<600) {
					iv.setBackgroundResource(R.drawable.frame2long);
					txt.setPadding(110, 80, 110, 80);
				} else if (text.length()>200&&deviceSize==MEDIUM&&orientation==LANDSCAPE&&deviceWidth>=480&&deviceWidth<600) {	
					iv.setBackgroundResource(R.drawable.frame2landscape);
					txt.setPadding(90, 130, 90, 120);
				} else if (deviceSize==MEDIUM&&orientation==PORTRAIT&&deviceWidth>=480&&deviceWidth<600) {
					iv.setBackgroundResource(R.drawable.frame2);
					txt.setPadding(110, 60, 110, 60);
				} else if (deviceSize==MEDIUM&&orientation==LANDSCAPE&&deviceWidth>=480&&deviceWidth<600) {	
					iv.setBackgroundResource(R.drawable.frame2);
					txt.setPadding(80, 120, 80, 120);
				} else if (text.length()>400&&deviceSize==MEDIUM&&orientation==PORTRAIT&&deviceWidth>=600) {
					iv.setBackgroundResource(R.drawable.frame2long);
					txt.setPadding(140, 130, 140, 130);
				} else if (text.length()>200&&deviceSize==MEDIUM&&orientation==PORTRAIT&&deviceWidth>=600) {
					iv.setBackgroundResource(R.drawable.frame2long);
					txt.setPadding(140, 100, 140, 80);
				} else if (text.length()>200&&deviceSize==MEDIUM&&orientation==LANDSCAPE&&deviceWidth>=600) {	
					iv.setBackgroundResource(R.drawable.frame2xlarge);
					txt.setPadding(150, 180, 150, 180);
				} else if (deviceSize==MEDIUM&&orientation==LANDSCAPE&&deviceWidth>=600) {	
					iv.setBackgroundResource(R.drawable.frame2landscape);
					txt.setPadding(130, 200, 130, 200);
				} else if (deviceSize==MEDIUM&&orientation==PORTRAIT&&deviceWidth>=600) {
					iv.setBackgroundResource(R.drawable.frame2);
					txt.setPadding(140, 80, 140, 80);
				} else if (deviceSize==MEDIUM&&orientation==LANDSCAPE&&deviceWidth>=600) {	
					iv.setBackgroundResource(R.drawable.frame2landscape);
					txt.setPadding(100, 80, 100, 80);	
				} else if (text.length()>100&&deviceSize==MEDIUM&&orientation==PORTRAIT) {
					iv.setBackgroundResource(R.drawable.frame2long);
					txt.setPadding(110, 80, 110, 80);
				} else if (text.length()>100&&deviceSize==MEDIUM&&orientation==LANDSCAPE) {	
					iv.setBackgroundResource(R.drawable.frame2landscape);
					txt.setPadding(100, 130, 100, 120);
				} else if (deviceSize==MEDIUM&&orientation==PORTRAIT) {
					iv.setBackgroundResource(R.drawable.frame2);
					txt.setPadding(110, 60, 110, 60);
				} else if (deviceSize==MEDIUM&&orientation==LANDSCAPE) {	
					iv.setBackgroundResource(R.drawable.frame2landscape);
					txt.setPadding(80, 120, 80, 120);
				} else if (deviceSize==LARGE&&orientation==PORTRAIT&&deviceWidth>=1200) {	
					iv.setBackgroundResource(R.drawable.frame2long);
					txt.setPadding(250, 130, 250, 130);	
				} else if (deviceSize==LARGE&&orientation==LANDSCAPE&&deviceWidth>=1200) {
					iv.setBackgroundResource(R.drawable.frame2landscape);
					txt.setPadding(300, 200, 300, 200);
				} else if (text.length()>200&&deviceSize==LARGE&&orientation==PORTRAIT) {	
					iv.setBackgroundResource(R.drawable.frame2long);
					txt.setPadding(100, 50, 100, 50);	
				} else if (text.length()>200&&deviceSize==LARGE&&orientation==LANDSCAPE) {
					iv.setBackgroundResource(R.drawable.frame2landscape);
					txt.setPadding(80, 60, 80, 60);
				} else if (deviceSize==LARGE&&orientation==PORTRAIT) {	
					iv.setBackgroundResource(R.drawable.frame2long);
					txt.setPadding(105, 80, 105, 80);	
				} else if (deviceSize==XLARGE&&orientation==PORTRAIT) {	
					iv.setBackgroundResource(R.drawable.frame2xlarge);
					txt.setPadding(200, 140, 200, 140);
				}  else if (deviceSize==LARGE&&orientation==LANDSCAPE) {
					iv.setBackgroundResource(R.drawable.frame2landscape);
					txt.setPadding(60, 60, 60, 60);
				} else if (text.length()>400&&deviceSize==XLARGE&&orientation==LANDSCAPE) {	
					iv.setBackgroundResource(R.drawable.frame2xlarge);
					txt.setPadding(350, 120, 350,120);
				} else if (deviceSize==XLARGE&&orientation==LANDSCAPE) {	
					iv.setBackgroundResource(R.drawable.frame2landscape);
					txt.setPadding(250, 120, 250, 120);
				} else if (text.length()>200&&deviceSize==SMALL&&orientation==PORTRAIT) {	
					iv.setBackgroundResource(R.drawable.frame2long);
					txt.setPadding(40, 40, 40, 40);	
				} else if (text.length()>200&&deviceSize==SMALL&&orientation==LANDSCAPE) {
					iv.setBackgroundResource(R.drawable.frame2long);
					txt.setPadding(60, 40, 60, 40);
				} else if (deviceSize==SMALL) {
					iv.setBackgroundResource(R.drawable.frame2);
					txt.setPadding(50, 40, 50, 40);	
				} else if (orientation==LANDSCAPE) {
					iv.setBackgroundResource(R.drawable.frame2landscape);
					txt.setPadding(50, 70, 50, 70);
				} else {
					iv.setBackgroundResource(R.drawable.frame2);
					txt.setPadding(80, 100, 80, 100);	
				}
				txt.setText(text);
			} else if (framePref.equals("3")) {
				// The happiness package gets no frame-"3" background; its text keeps the baseline
				// padding and is only set again below.
				if (packageName.equalsIgnoreCase(COM_LANMENIX_HAPPINESS)) {
				} else if (text.length()>250&&deviceSize==MEDIUM&&orientation==PORTRAIT&&deviceWidth<=320) {
					iv.setBackgroundResource(R.drawable.frame3long);
					txt.setPadding(50, 100, 100, 50);
				} else if (text.length()>250&&deviceSize==MEDIUM&&orientation==LANDSCAPE&&deviceWidth<=400) {	
					iv.setBackgroundResource(R.drawable.frame3);
					txt.setPadding(80, 60, 80, 60);
				} else if (deviceSize==MEDIUM&&orientation==PORTRAIT&&deviceWidth<=320) {
					iv.setBackgroundResource(R.drawable.frame3);
					txt.setPadding(50, 50, 50, 50);
				} else if (deviceSize==MEDIUM&&orientation==LANDSCAPE&&deviceWidth<=400) {	
					iv.setBackgroundResource(R.drawable.frame3);
					txt.setPadding(80, 60, 80, 60);
				} else if (text.length()>250&&deviceSize==MEDIUM&&orientation==PORTRAIT&&deviceWidth>320&&deviceWidth<380) {
					iv.setBackgroundResource(R.drawable.frame3long);
					txt.setPadding(110, 80, 110, 80);
				} else if (text.length()>250&&deviceSize==MEDIUM&&orientation==PORTRAIT&&deviceWidth>=480&&deviceWidth<600) {
					iv.setBackgroundResource(R.drawable.frame3long);
					txt.setPadding(110, 120, 110, 120);
				} else if (text.length()>250&&deviceSize==MEDIUM&&orientation==LANDSCAPE&&deviceWidth>=480&&deviceWidth<600) {	
					iv.setBackgroundResource(R.drawable.frame3landscape);
					txt.setPadding(90, 110, 90, 110);
				} else if (deviceSize==MEDIUM&&orientation==PORTRAIT&&deviceWidth>=480&&deviceWidth<600) {
					iv.setBackgroundResource(R.drawable.frame3);
					txt.setPadding(90, 60, 90, 60);
				} else if (deviceSize==MEDIUM&&orientation==LANDSCAPE&&deviceWidth>=480&&deviceWidth<600) {
					iv.setBackgroundResource(R.drawable.frame3);
					txt.setPadding(80, 120, 80, 120);
				} else if (text.length()>250&&deviceSize==MEDIUM&&orientation==PORTRAIT&&deviceWidth>=600) {
					iv.setBackgroundResource(R.drawable.frame3long);
					txt.setPadding(150, 200, 150, 200);
				} else if (text.length()>250&&deviceSize==MEDIUM&&orientation==LANDSCAPE&&deviceWidth>=600) {	
					iv.setBackgroundResource(R.drawable.frame3landscape);
					txt.setPadding(140, 180, 140, 180);
				} else if (deviceSize==MEDIUM&&orientation==PORTRAIT&&deviceWidth>=600) {
					iv.setBackgroundResource(R.drawable.frame3);
					txt.setPadding(120, 60, 120, 60);
				} else if (deviceSize==MEDIUM&&orientation==LANDSCAPE&&deviceWidth>=600) {	
					iv.setBackgroundResource(R.drawable.frame3landscape);
					txt.setPadding(100, 60, 100, 60);
				} else if (text.length()>100&&deviceSize==MEDIUM&&orientation==PORTRAIT) {
					iv.setBackgroundResource(R.drawable.frame3long);
					txt.setPadding(110, 150, 110, 150);
				} else if (text.length()>100&&deviceSize==MEDIUM&&orientation==LANDSCAPE) {	
					iv.setBackgroundResource(R.drawable.frame3landscape);
					txt.setPadding(100, 110, 100, 110);
				} else if (deviceSize==MEDIUM&&orientation==LANDSCAPE) {	
					iv.setBackgroundResource(R.drawable.frame3landscape);
					txt.setPadding(100, 110, 100, 110);
				} else if (deviceSize==MEDIUM&&orientation==PORTRAIT) {	
					iv.setBackgroundResource(R.drawable.frame3long);
					txt.setPadding(100, 110, 100, 110);
				} else if (deviceSize==LARGE&&orientation==PORTRAIT&&deviceWidth>=1200) {	
					iv.setBackgroundResource(R.drawable.frame3xlarge);
					txt.setPadding(250, 130, 250, 130);	
				} else if (deviceSize==LARGE&&orientation==LANDSCAPE&&deviceWidth>=1200) {
					iv.setBackgroundResource(R.drawable.frame3xlarge);
					txt.setPadding(300, 200, 300, 200);
				} else if (deviceSize==LARGE&&orientation==PORTRAIT) {	
					iv.setBackgroundResource(R.drawable.frame3long);
					txt.setPadding(100, 60, 100, 60);	
				} else if (text.length()>300&&deviceSize==XLARGE&&orientation==PORTRAIT) {	
					iv.setBackgroundResource(R.drawable.frame3xlarge);
					txt.setPadding(200, 220, 200, 220);
				} else if (text.length()>300&&deviceSize==XLARGE&&orientation==LANDSCAPE) {	
					iv.setBackgroundResource(R.drawable.frame3xlarge);
					txt.setPadding(300, 250, 300, 250);
				} else if (deviceSize==XLARGE&&orientation==PORTRAIT) {	
					iv.setBackgroundResource(R.drawable.frame3xlarge);
					txt.setPadding(200, 110, 200, 110);
				} else if (deviceSize==XLARGE&&orientation==LANDSCAPE) {
					iv.setBackgroundResource(R.drawable.frame3xlarge);
					txt.setPadding(260, 110, 260, 110);
				} else if (deviceSize==LARGE&&orientation==LANDSCAPE) {
					iv.setBackgroundResource(R.drawable.frame3landscape);
					txt.setPadding(100, 50, 100, 50);
				} else if (deviceSize==SMALL&&orientation==PORTRAIT) {	
					iv.setBackgroundResource(R.drawable.frame3long);
					txt.setPadding(40, 50, 40, 40);	
				} else if (deviceSize==SMALL&&orientation==LANDSCAPE) {
					iv.setBackgroundResource(R.drawable.frame3landscape);
					txt.setPadding(40, 30, 30, 40);
				} else {
					iv.setBackgroundResource(R.drawable.frame3long);
					txt.setPadding(70, 120, 70, 120);   
				}
				txt.setText(text);
			} else if (framePref.equals("4")) {
				// Unlike frames "2" and "3", the text is set before the background and padding.
				txt.setText(text);
				if (text.length()>400&&deviceSize==XLARGE&&orientation==PORTRAIT) {
					iv.setBackgroundResource(R.drawable.frame1long);
					txt.setPadding(180, 30, 180, 50);
				} else if (text.length()>400&&deviceSize==XLARGE&&orientation==LANDSCAPE) {
					iv.setBackgroundResource(R.drawable.frame1landscape);
					txt.setPadding(230, 30, 230, 50);
				} else if (deviceSize==XLARGE&&orientation==LANDSCAPE) {
					iv.setBackgroundResource(R.drawable.frame1landscape);
					txt.setPadding(230, 30, 230, 50);
				} else if (deviceSize==XLARGE) {
					iv.setBackgroundResource(R.drawable.frame1);
					txt.setPadding(180, 30, 180, 50);
				} else if (text.length()>400&&deviceSize==MEDIUM&&orientation==PORTRAIT&&deviceWidth>=600) {
					iv.setBackgroundResource(R.drawable.frame1long);
					txt.setPadding(80, 100, 80, 140);
				} else if (text.length()>400&&deviceSize==MEDIUM&&orientation==LANDSCAPE&&deviceWidth>=600) {
					iv.setBackgroundResource(R.drawable.frame1landscape);
					txt.setPadding(120, 100, 120, 140);
				} else if (text.length()>400&&deviceSize==LARGE&&orientation==LANDSCAPE) {
					iv.setBackgroundResource(R.drawable.frame1landscape);
					txt.setPadding(180, 30, 180, 50);
				} else if (text.length()>400&&deviceSize==LARGE&&orientation==PORTRAIT) {
					iv.setBackgroundResource(R.drawable.frame1long);
					txt.setPadding(180, 30, 180, 50);
				} else if (deviceSize==LARGE) {
					iv.setBackgroundResource(R.drawable.frame1);
					txt.setPadding(180, 30, 180, 50);
				} else if (deviceSize==SMALL) {
					iv.setBackgroundResource(R.drawable.frame1);
					txt.setPadding(30, 30, 30, 30);
				} else if (deviceSize==MEDIUM&&orientation==PORTRAIT&&deviceWidth>=600) {	
					iv.setBackgroundResource(R.drawable.frame1);
					txt.setPadding(80, 50, 80, 50);
				} else if (deviceSize==MEDIUM&&orientation==LANDSCAPE&&deviceWidth>=600) {
					iv.setBackgroundResource(R.drawable.frame1);
					txt.setPadding(120, 30, 120, 50);
				} else if (orientation==LANDSCAPE) {
					iv.setBackgroundResource(R.drawable.frame1);
					txt.setPadding(110, 50, 120, 50);
				} else {	
					iv.setBackgroundResource(R.drawable.frame1);
					txt.setPadding(60, 45, 60, 45);	
				}
			}
	}

	/**
	 * Builds the row body from the entry at position in a layout that depends on the package. The
	 * result goes into the text field and is returned. Optional sections appear only when their
	 * field is non-null and non-empty; each then gets an upper-cased heading from resources.
	 */
	private String getTextEntry(int position, Context context) {
		String affirmation;
		String challenge;
		String notes;
		String otherString;
		String title;
		String sport;
		String eventType;
		String comments;
		String challenges;
		Resources res=context.getResources();
		// Happiness: affirmation, then optional event, then an optional to-do list numbered by
		// historyList's getNumberedList.
		if (packageName.equalsIgnoreCase(COM_LANMENIX_HAPPINESS)) {
			String event;
			String todoList;
			affirmation=entryList.get(position).affirmation;
			event=entryList.get(position).event;
			if (event!=null&&!event.equalsIgnoreCase("")) {
			event="\n\n"+res.getString(R.string.txtevent).toUpperCase()+":\n"+
			entryList.get(position).event;
			} else {
				event="";
			}
			todoList=entryList.get(position).todo;
			if (todoList!=null&&!todoList.equalsIgnoreCase("")) {
				todoList="\n\n"+res.getString(R.string.txthappiness).toUpperCase()+" "
						+res.getString(R.string.txttodolist).toUpperCase()+":\n"+
					historyList.getNumberedList(entryList.get(position).todo);
			} else {
				todoList="";
			}
			text="\n"+affirmation+event+todoList+"\n";
		} else if (packageName.equalsIgnoreCase(COM_LANMENIX_STRESS)) {
			String listSteps;
			String todoList;
			String positives;
			title=entryList.get(position).title;
			TextView txtTitle=(TextView) ((Activity) context).findViewById(R.id.eventTitle);
			if (txtTitle!=null) {
				txtTitle.setText(title);
			}
			listSteps=entryList.get(position).listSteps;
			if (listSteps!=null&&!listSteps.equals("")) {
			listSteps=res.getString(R.string.txttochangestress).toUpperCase()+":\n"+
					  listSteps+"\n\n";
			} else {
				listSteps="";
			}
			todoList=entryList.get(position).todoList;
			if (todoList!=null&&!todoList.equalsIgnoreCase("")) {
				// This branch numbers the stress to-do list with this class's own getNumberedList.
				todoList=res.getString(R.string.txtstressmanagementtodo).toUpperCase()+":\n"+
					getNumberedList(todoList);
			} else {
				todoList="";
			}
			positives=entryList.get(position).positives;
			if (positives!=null&&!positives.equalsIgnoreCase("")) {
				positives="\n\n"+res.getString(R.string.txtnotesoutcome).toUpperCase()+":\n"+positives;
			} else {
				positives="";
			}
			text=title+"\n\n"+
			listSteps+todoList+positives;
		} else if (packageName.equalsIgnoreCase(COM_LANMENIX_WORRYBOX)) {
			String worry;
			String controllable;
			String liststeps;
			String worrycoping;
			title=entryList.get(position).title;
			worry=entryList.get(position).event;
			controllable=entryList.get(position).controllable;
			liststeps=entryList.get(position).liststeps;
			worrycoping=entryList.get(position).worrycoping;
			if (current) {
			   if (liststeps!=null&&!liststeps.equalsIgnoreCase("")) {
			      liststeps="\n\n"+res.getString(R.string.txtwhaticando).toUpperCase()+":\n"+
					liststeps;
			   } else {
				  liststeps="";
			   }
			   if (worrycoping!=null&&!worrycoping.equalsIgnoreCase("")) {
			      worrycoping="\n\n"+res.getString(R.string.txtstatementstocope).toUpperCase()+":\n"+
					worrycoping;
			   } else {
				 worrycoping="";
			   }
			   text="\n"+title+"\n\n"+worry+liststeps+worrycoping+"\n\n";
			} else {
				text="\n"+title+"\n";
			}
		} else if (packageName.equalsIgnoreCase(COM_LANMENIX_SELFESTEEM)) {
			String affirmations;
			affirmation=entryList.get(position).affirmation;
			affirmations="";
			for (int i=0;i<position;i++) {
				affirmations+=" "+entryList.get(i).affirmation;
			}
			text="\n\n"+affirmation+"\n\n";
		} else if (packageName.equalsIgnoreCase(COM_LANMENIX_SPORTPSYCH)) {
			eventType=entryList.get(position).eventType;
			sport=entryList.get(position).sport;
			comments=res.getString(R.string.txtcomments).
				toUpperCase()+":\n ";
			comments+=entryList.get(position).comments;
			challenges=res.getString(R.string.txtmotivationalstatements).
			toUpperCase()+":\n ";
			challenges+=entryList.get(position).challenges;
			title=entryList.get(position).title;
			// When the combined heading plus statements equals the upper-cased
			// no-motivational-statements text, that section is left out.
			if (challenges.equalsIgnoreCase(res.getString(R.string.txtnomotivationalstatements).toUpperCase())) {
				challenges="";
			}
			text=title+"\n\n"+
				 comments+"\n\n"+
				 challenges+"\n\n"+
				 sport+"--"+eventType;
		} else {
			// Default package: notes, then challenge, then otherString. An empty challenge is
			// replaced with the entry-not-complete text. otherString is dropped when null or equal
			// to the upper-cased tap-to-edit text.
			challenge=entryList.get(position).challenge;	
			notes=entryList.get(position).notes;
			otherString=entryList.get(position).otherString;
			if (challenge==null||challenge.equalsIgnoreCase("")) {
			   challenge=res.getString(R.string.txtentrynotcomplete);
			}
		    if (otherString==null||otherString.equals(res.getString(R.string.txtentrynotcompletetapedit).toUpperCase())) {
		    	otherString="";
		    }
		    text="\n"+notes+"\n\n"+challenge+"\n\n"+otherString+"\n";
		}
		return text;
	}
	
    /**
     * Long-press task dialog. The tapped item's index doubles as the task code. Items 1 and 2 go
     * straight to performClick, and item 3 records the entry date through commitEntryDate and then
     * opens the send dialog. Items 4 and 5 act only for the happiness package, and item 0 has no
     * branch here.
     */
    protected void openDialog(final int position) {
	    new AlertDialog.Builder(context)
        .setTitle(context.getResources().getString(R.string.txtchoosetask).toUpperCase())
        .setItems(R.array.historylist, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialoginterface, int i) {
            	int task;
            	if (i==1) {
            		task=1;
            		((HistoryList) context).performClick(position, task, -1);
            	}
            	if (i==2) {
            		task=2;
            		((HistoryList) context).performClick(position, task, -1);
            	}
            	if (i==3) { 
            		task=3;
            		((HistoryList) context).commitEntryDate(position);
            		sendDialog(task, position);
            	}
            	if (packageName.equalsIgnoreCase(COM_LANMENIX_HAPPINESS)) {
            		if (i==4) {
            			task=4;
            			((HistoryList) context).performClick(position, task, -1);
            		}
            		if (i==5) {
            			task=5;
            			((HistoryList) context).performClick(position, task, -1);
            		}
            	}
            }
        })
        .show();
    }
    
    /**
     * Second dialog for the send task. Item 0 hands the single entry to performClick with entry
     * choice 0. Items 1 to 4 pass their index to createEmail, which fetchSelectedEntries(int)
     * reads as one day, one week, 30 days and the whole diary.
     */
    private void sendDialog(final int choice, final int position) {
    	new AlertDialog.Builder(context)
        .setTitle(context.getResources().getString(R.string.txtchooseentriestoemail).toUpperCase())
        .setItems(R.array.senddiary, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialoginterface, int i) {
            	int entryChoice;
            	
            	if (i==0) {  //one entry
            		entryChoice=0;
            		((HistoryList) context).performClick(position, choice, entryChoice);
            	}
            	if (i==1) { //one day of entries
            		entryChoice=1;
                	sendEmail(entryChoice);
            	}
            	if (i==2) { //one week of entries
            		entryChoice=2;
                	sendEmail(entryChoice);
            	}
            	if (i==3) { //last 30 days of entries
            		entryChoice=3;
                	sendEmail(entryChoice);
            	}
            	if (i==4) { //entire diary
            		entryChoice=4;
                	sendEmail(entryChoice);
            	}
            } 
            // Builds a plain-text ACTION_SEND intent whose subject and body header depend on the
            // package. The body is that header, a line of asterisks, a blank line and
            // createEmail's output. The user then picks the sending app from a system chooser.
            private void sendEmail(int entryChoice) {
            	Resources res=context.getResources();
            	Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
    			String emailList=createEmail(entryChoice, packageName, res);
				if (packageName.equalsIgnoreCase(COM_LANMENIX_HAPPINESS)) {
					sharingIntent.putExtra(Intent.EXTRA_SUBJECT, res.getString(R.string.txthappiness)
							.toUpperCase()+" "+res.getString(R.string.txtjournal).toUpperCase());
					sharingIntent.putExtra(Intent.EXTRA_TEXT, res.getString(R.string.txthappiness)
							.toUpperCase()+" "+res.getString(R.string.txtjournal).toUpperCase()+
							"\n**********************************"+"\n\n"+emailList);
				} else if (packageName.equalsIgnoreCase(COM_LANMENIX_SPORTPSYCH)) {
					sharingIntent.putExtra(Intent.EXTRA_SUBJECT, res.getString(R.string.app_title)
							.toUpperCase()+" "+res.getString(R.string.txtjournal).toUpperCase());
					sharingIntent.putExtra(Intent.EXTRA_TEXT, res.getString(R.string.app_title)
							.toUpperCase()+" "+res.getString(R.string.txtjournal).toUpperCase()+
							"\n**********************************"+"\n\n"+emailList);
				} else if (packageName.equalsIgnoreCase(COM_LANMENIX_WORRYBOX)) {
					sharingIntent.putExtra(Intent.EXTRA_SUBJECT, res.getString(R.string.app_title)
							.toUpperCase()+" "+res.getString(R.string.txtjournal).toUpperCase());
					sharingIntent.putExtra(Intent.EXTRA_TEXT, res.getString(R.string.app_title)
							.toUpperCase()+" "+res.getString(R.string.txtjournal).toUpperCase()+
							"\n**********************************"+"\n\n"+emailList);
				} else if (packageName.equalsIgnoreCase(COM_LANMENIX_STRESS)) {
					sharingIntent.putExtra(Intent.EXTRA_SUBJECT, res.getString(R.string.app_title)
							.toUpperCase()+" "+res.getString(R.string.txtjournal).toUpperCase());
					sharingIntent.putExtra(Intent.EXTRA_TEXT, res.getString(R.string.app_title)
							.toUpperCase()+" "+res.getString(R.string.txtjournal).toUpperCase()+
							"\n**********************************"+"\n\n"+emailList);
				} else {
					sharingIntent.putExtra(Intent.EXTRA_SUBJECT, res.getString(R.string.app_title)
							.toUpperCase());
					sharingIntent.putExtra(Intent.EXTRA_TEXT, res.getString(R.string.app_title)
							.toUpperCase()+"\n**********************************"+"\n\n"+emailList);
				}
		    	((HistoryList) context).startActivity(Intent.createChooser(sharingIntent, res.getString(R.string.txtsendusing)));
            }
   
        })
        .show();
    }
    
	/**
	 * Collects the chosen range into one text block, each entry ending with a line of asterisks.
	 * Entries come from fetchSelectedEntries(int), so they always use getRecord with order 1. For
	 * worrybox that means plain records, not worry records. Each index>0 branch appends, and each
	 * index 0 branch starts the text afresh.
	 */
	@SuppressWarnings("deprecation")
	protected String createEmail(int entryChoice, String packageName, Resources res) {
		
        ArrayList<DiaryEntry> entries=fetchSelectedEntries(entryChoice);
        int size=entries.size();
		String emailList="";
		// With an empty list the loop never runs, and the no-entries text is assigned after it.
		for (int index=0;index<size;index++) {
			// Happiness export: date, upper-cased affirmation heading and affirmation, then the
			// optional event and numbered to-do sections.
			if (packageName.equalsIgnoreCase(COM_LANMENIX_HAPPINESS)) {
				String todo="";
				String event="";
				if (entries.get(index).todo!=null&&!entries.get(index).todo.equalsIgnoreCase("")) {
				   todo="\n\n"+res.getString(R.string.txtyourtodolist)+":\n"+
					  getNumberedList(entries.get(index).todo);
				}
				if (entries.get(index).event!=null&&!entries.get(index).event.equalsIgnoreCase("")) {
				   event="\n\n"+res.getString(R.string.txtevent)+":\n"+
					  entries.get(index).event;
				   }
				if (index>0) {
					emailList= emailList+
					Utilities.getDateString(entries.get(index).date)+"\n\n"+
					res.getString(R.string.txtaffirmation).toUpperCase()+":\n"+
					entries.get(index).affirmation+event+todo+"\n**********************************\n\n";
				} else {
					emailList=
						Utilities.getDateString(entries.get(index).date)+"\n\n"+
						res.getString(R.string.txtaffirmation).toUpperCase()+":\n"+
						entries.get(index).affirmation+event+todo+"\n**********************************\n\n";
				}
				if (emailList.equalsIgnoreCase("")) {
					emailList=res.getString(R.string.txtnoentriesavailable);
				} 
			} else if (packageName.equalsIgnoreCase(COM_LANMENIX_WORRYBOX)) {
				String title="";
				String liststeps="";
				String worrycoping="";
				if (entries.get(index).title!=null&&!entries.get(index).title.equalsIgnoreCase("")) {
					   title=entries.get(index).title;
					}
				if (entries.get(index).liststeps!=null&&!entries.get(index).liststeps.equalsIgnoreCase("")) {
				   liststeps="\n\n"+res.getString(R.string.txtwhaticando)+":\n"+
					  entries.get(index).liststeps;
				   }
				if (entries.get(index).worrycoping!=null&&!entries.get(index).worrycoping.equalsIgnoreCase("")) {
					   worrycoping="\n\n"+res.getString(R.string.txtstatementstocope)+":\n"+
						  entries.get(index).worrycoping;
					   }
				if (index>0) {
					emailList= emailList+
					Utilities.getDateString(entries.get(index).date)+"\n\n"+
					title+"\n\n"+
					res.getString(R.string.txtmyworry)+":\n"+
					entries.get(index).event+liststeps+worrycoping+"\n**********************************\n\n";
				} else {
					emailList=
						Utilities.getDateString(entries.get(index).date)+"\n\n"+
						title+"\n\n"+
						res.getString(R.string.txtmyworry)+":\n"+
						entries.get(index).event+liststeps+worrycoping+"\n**********************************\n\n";
				}
				if (emailList.equalsIgnoreCase("")) {
					emailList=res.getString(R.string.txtnoentriesavailable);
				} 
			} else if (packageName.equalsIgnoreCase(COM_LANMENIX_STRESS)) {
				String listSteps="";
				String situation="";
				String title="";
				String todoList="";
				String doneList="";
				String positives="";
				// Both distress ratings are turned into words by sudsStringValue, so suds and
				// suds2 must be valid indexes into intensityArray.
				String sudsStr="\n\n"+res.getString(R.string.txtinitialdistressrating)+
					    ": "+sudsStringValue(entries.get(index).suds, res)+".";
				String sudsStr2="\n\n"+res.getString(R.string.txtfinaldistressrating)+
			    		":"+" "+sudsStringValue(entries.get(index).suds2, res)+".";
				
				if (entries.get(index).title!=null&&!entries.get(index).title.equalsIgnoreCase("")) {
					title=entries.get(index).title;
				}
				if (entries.get(index).situation!=null&&!entries.get(index).situation.equalsIgnoreCase("")) {
					situation="\n\n"+res.getString(R.string.txtevent)+":\n"+
							entries.get(index).situation;
				}
				if (entries.get(index).liststeps!=null&&!entries.get(index).liststeps.equalsIgnoreCase("")) {
				   listSteps="\n\n"+res.getString(R.string.txtwhaticando)+":\n"+
					  entries.get(index).liststeps;
				   }
				if (entries.get(index).positives!=null&&!entries.get(index).positives.equalsIgnoreCase("")) {
					   positives="\n\n"+res.getString(R.string.txtpositivecomments)+":\n"+
						  entries.get(index).positives;
					   }
				if (entries.get(index).doneList!=null&&!entries.get(index).doneList.equalsIgnoreCase("")) {
					   doneList="\n\n"+res.getString(R.string.txtwhatihavecompleted)+":\n"+
						  entries.get(index).doneList;
					   }
				if (entries.get(index).todoList!=null&&!entries.get(index).todoList.equalsIgnoreCase("")) {
					   todoList="\n\n"+res.getString(R.string.txthowicanmanagestress)+":\n"+
						  entries.get(index).todoList;
					   }
				if (index>0) {
					emailList= emailList+
					Utilities.getDateString(entries.get(index).date)+"\n\n"+
					title+situation+sudsStr+
					listSteps+
					todoList+doneList+positives+sudsStr2+"\n**********************************\n\n";
				} else {
					emailList=
						Utilities.getDateString(entries.get(index).date)+"\n\n"+
						title+situation+sudsStr+
						listSteps+
						todoList+doneList+positives+sudsStr2+"\n**********************************\n\n";
				}
				if (emailList==null||emailList.equalsIgnoreCase("")) {
					emailList=res.getString(R.string.txtnoentriesavailable);
				} 
			} else if (packageName.equalsIgnoreCase(COM_LANMENIX_SELFESTEEM)) {
				if (index>0) {
					emailList= emailList+
					Utilities.getDateString(entries.get(index).date)+"\n\n"+
					res.getString(R.string.txtaffirmation).toUpperCase()+":\n"+
					entries.get(index).affirmation+"\n**********************************\n\n";
				} else {
					emailList=
						Utilities.getDateString(entries.get(index).date)+"\n\n"+
						res.getString(R.string.txtaffirmation).toUpperCase()+":\n"+
						entries.get(index).affirmation+"\n**********************************\n\n";
				}
				if (emailList.equalsIgnoreCase("")) {
					emailList=res.getString(R.string.txtnoentriesavailable);
				} 
			} else if (packageName.equalsIgnoreCase(COM_LANMENIX_SPORTPSYCH)) {
				
			} else {
			    String irrationalBeliefs;
			    // Shows belief lines up to the highest-numbered rational or irrational belief that
			    // is filled in. For example, if rationalbelief1 is set but rationalbelief2 and
			    // rationalbelief3 are empty, the text is irrational beliefs 1–3 followed by
			    // rational belief 1. If only irrationalbelief1 or nothing is set,
			    // irrationalbelief1 stands alone.
			    if (entries.get(index).rationalbelief3!=null&&!entries.get(index).rationalbelief3.equalsIgnoreCase("")) {
				   irrationalBeliefs=
			    	entries.get(index).irrationalbelief1+"\n"+
			    	entries.get(index).irrationalbelief2+"\n"+
			    	entries.get(index).irrationalbelief3+"\n"+
			        entries.get(index).rationalbelief1+"\n"+
			        entries.get(index).rationalbelief2+"\n"+
			        entries.get(index).rationalbelief3;
			    } else if (entries.get(index).rationalbelief2!=null&&!entries.get(index).rationalbelief2.equalsIgnoreCase("")) {
				   irrationalBeliefs=
					   entries.get(index).irrationalbelief1+"\n"+
				       entries.get(index).irrationalbelief2+"\n"+
				       entries.get(index).irrationalbelief3+"\n"+
				       entries.get(index).rationalbelief1+"\n"+
				       entries.get(index).rationalbelief2;
			    } else if (entries.get(index).rationalbelief1!=null&&!entries.get(index).rationalbelief1.equalsIgnoreCase("")) {
				   irrationalBeliefs=
					   entries.get(index).irrationalbelief1+"\n"+
				       entries.get(index).irrationalbelief2+"\n"+
				       entries.get(index).irrationalbelief3+"\n"+
				       entries.get(index).rationalbelief1;
			    } else if (entries.get(index).irrationalbelief3!=null&&!entries.get(index).irrationalbelief3.equalsIgnoreCase("")) {
				   irrationalBeliefs=
					   entries.get(index).irrationalbelief1+"\n"+
				       entries.get(index).irrationalbelief2+"\n"+
				       entries.get(index).irrationalbelief3;
			    } else if (entries.get(index).irrationalbelief2!=null&&!entries.get(index).irrationalbelief2.equalsIgnoreCase("")) {
				   irrationalBeliefs=
					   entries.get(index).irrationalbelief1+"\n"+
				       entries.get(index).irrationalbelief2;
			    } else {
			    	irrationalBeliefs=entries.get(index).irrationalbelief1;
			    }
				String emotionText;
				String sudsFinal;
				
				// A null emotions field gives the none-selected text with no initial rating.
				// Otherwise the initial rating is looked up from otherInt.
				if (entries.get(index).emotions==null) {
					emotionText=res.getString(R.string.txtyouremotions)+"\n"+
						 		res.getString(R.string.txtnoneselected);
				} else {
					String suds="\n\n"+res.getString(R.string.txtinitialdistressrating)+
						" "+sudsStringValue(entries.get(index).otherInt, res)+".";
				    emotionText=res.getString(R.string.txtyouremotions)+"\n"+
				   		        entries.get(index).emotions+suds;
				}
				// Final rating: the none-selected form has no leading blank lines, while the
				// filled form starts with two.
				if (entries.get(index).intensity==null) {
					sudsFinal=res.getString(R.string.txtfinaldistressrating)+
				 		      ": "+res.getString(R.string.txtnoneselected);
				} else {
					sudsFinal="\n\n"+res.getString(R.string.txtfinaldistressrating)+
				    		  " "+entries.get(index).intensity+
				    		  " "+res.getString(R.string.txtaftercompletingtheentry)+".";
				}
				String positives="";
				if (entries.get(index).otherString!=null&&!entries.get(index).otherString.equalsIgnoreCase("")) {
					positives="\n\n"+res.getString(R.string.txtpositivecomments)+
							"\n"+entries.get(index).otherString;
				} else {
					positives="";
				}
				String entryTitle;
				// Entries without notes are titled with their 1-based position in the export, for
				// example "3" for index 2.
				if (entries.get(index).notes==null) {
					entryTitle=String.valueOf(index+1);
				} else {
					entryTitle=entries.get(index).notes;
				}
				if (index<0) {
					emailList=res.getString(R.string.txtnoentriesavailable);
				} else if (index>0) {
					emailList= emailList+
					Utilities.getDateString(entries.get(index).date)+
					": "+entryTitle+"\n\n"+
					res.getString(R.string.txtyourevent)+"\n"+
					entries.get(index).event+"\n\n"+
					emotionText+"\n\n"+
					res.getString(R.string.txtyourthoughts)+"\n"+
					entries.get(index).thoughts+"\n\n"+
					res.getString(R.string.txtbelievethoughts)+" "+entries.get(index).beliefintensity+".\n\n"+
					res.getString(R.string.txtirrationalbeliefsselected)+"\n"+
					irrationalBeliefs+"\n\n"+
					res.getString(R.string.txtyourchallenge)+"\n"+
					entries.get(index).challenge+"\n\n"+
					res.getString(R.string.txtbelievechallenge)+" "+entries.get(index).rationalbeliefintensity+"."+
					positives+".\n"+
					sudsFinal+"\n\n"+
					"**********************************\n\n";
				} else {
					emailList=
					Utilities.getDateString(entries.get(index).date)+
					": "+entryTitle+"\n\n"+
					res.getString(R.string.txtyourevent)+"\n"+
					entries.get(index).event+"\n\n"+
					emotionText+"\n\n"+
					res.getString(R.string.txtyourthoughts)+"\n"+
					entries.get(index).thoughts+"\n\n"+
					res.getString(R.string.txtbelievethoughts)+" "+entries.get(index).beliefintensity+".\n\n"+
					res.getString(R.string.txtirrationalbeliefsselected)+"\n"+
					irrationalBeliefs+"\n\n"+
					res.getString(R.string.txtyourchallenge)+"\n"+
					entries.get(index).challenge+"\n\n"+
					res.getString(R.string.txtbelievechallenge)+" "+entries.get(index).rationalbeliefintensity+"."+
					positives+".\n"+
					sudsFinal+"\n\n"+
					"**********************************\n\n";
				}
				if (emailList.equalsIgnoreCase("")) {
					emailList=res.getString(R.string.txtnoentriesavailable);
				}
			}
		}
		// Covers an empty result; this runs after the loop, so it does not depend on any
		// per-package branch.
		if (size==0) {
			emailList=res.getString(R.string.txtnoentriesavailable);
		}
		return emailList;
	}

	/**
	 * Reads the choice codes differently from the two-argument overload: ENTRY_MONTH means 30
	 * days, ALL means everything, and WEEK or any negative value means 7 days. Every other code,
	 * including DAY, ENTRY and SEARCH, gives a one-day window. Results are always from getRecord
	 * with order 1, with no worry-record or search handling.
	 */
	private ArrayList<DiaryEntry> fetchSelectedEntries(int choice) {
		DataInterface dataBase=DataBase.getDataBase();
		ArrayList<DiaryEntry> entryList;
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(System.currentTimeMillis());
		long endDate=cal.getTimeInMillis();
		long startDate;
		if (choice==ENTRY_MONTH) {
			startDate=endDate-2592000000L;
			entryList=dataBase.getRecord(1, startDate, endDate);
		} else if (choice==ALL) {
			entryList=dataBase.getRecord(1, 0, 99999999999999999L); 
		} else if (choice==WEEK||choice<0) {
			startDate=endDate-604800000L;
			entryList=dataBase.getRecord(1, startDate, endDate); //Past date
		} else {
			// The one-day window ends at the stored "Dateinmillis for email" value, or at now when
			// that value is 0, and runs 86400000 ms back. A stored value D gives D-86400000 to D,
			// unlike the two-argument DAY case, which runs forward from its date.
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		    long emailDate = prefs.getLong("Dateinmillis for email", 0);
		    if (emailDate!=0) {
			   endDate=emailDate;
			}
			startDate=endDate-86400000L;
			entryList=dataBase.getRecord(1, startDate, endDate); //Past date
			// The stored email date is reset to 0 right after use, so a later one-day export falls
			// back to the current time unless a new date is saved. commit writes synchronously.
			SharedPreferences.Editor edit = prefs.edit();
    		edit.putLong("Dateinmillis for email", 0);
    		edit.commit();
		}
		return entryList;
	}

	/**
	 * Maps a distress value to its label by using it as an index into the intensityArray resource.
	 * A negative or too-large value throws IndexOutOfBoundsException from ArrayList.get. The list
	 * is rebuilt from resources on every call.
	 */
	protected String sudsStringValue(int sudsData, Resources res) {
		String sudsStrValue;
		ArrayList<String> list=Utilities.createArrayFromStringList(res.getStringArray(R.array.intensityArray));
		sudsStrValue=list.get(sudsData);	
		return sudsStrValue;
	}

}

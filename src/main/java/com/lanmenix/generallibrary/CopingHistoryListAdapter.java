/*
 * Backs a list screen of past coping entries. The constructor reads the saved date choice and date
 * from preferences and queries the database once for the matching time window. getView then
 * renders each entry as a formatted date line over a numbered list of the coping tools used. The
 * context must be an Activity that is also a CopingHistoryList, because rows, dialogs and sharing
 * all cast it to call findViewById, performClick and startActivity. A tap forwards the row
 * position to performClick with task 0, and a long press opens a task menu whose third item leads
 * to a second menu for sending entries.
 */
package com.lanmenix.generallibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class CopingHistoryListAdapter implements ListAdapter {
	/**
	 * Screen-size codes returned by getDeviceSize; 0 there means no size bucket matched.
	 */
	private static final int SMALL = 1;
	private static final int MEDIUM = 2;
	private static final int LARGE = 3;
	private static final int XLARGE = 4;
	/**
	 * Orientation codes from getDeviceOrientation; anything not reported as landscape counts as
	 * portrait.
	 */
	private static final int PORTRAIT = 2;
	private static final int LANDSCAPE = 1;

	/**
	 * Stored date-choice values understood by fetchSelectedEntries; any other value, such as 3,
	 * selects the last 30 days.
	 */
	private static final int WEEK = 2;
	private static final int DAY = 1;
	private static final int ALL = 4;

	private static final int ENTRY = 0;
	private static final int ENTRY_MONTH = 3;
	private static final int SEARCH = 5;

	/**
	 * Separate helper instance, not the hosting activity, used for date formatting in getView and
	 * for building email text.
	 */
	protected CopingHistoryList copingHistoryList = new CopingHistoryList();
	private final Context context;
	/**
	 * Filled once in the constructor and never reassigned, so a new adapter is needed to show
	 * changed data.
	 */
	private final ArrayList<CopingEntry> entryList;
	private final String framePreference;
	/**
	 * Overwritten by getTextEntry for each row rendered, so it holds the last rendered row's text
	 * rather than a per-position value.
	 */
	private String text;

	/**
	 * Both preferences must be written before construction, since the entries are fetched here and
	 * not refreshed later.
	 */
	public CopingHistoryListAdapter(Context ctx) {
		this.context = ctx;
		framePreference = Settings.frame(context);
		long date = Utilities.getLongPrefs("dateInMillisHistoryList", context);
		int dateChoice = Utilities.getIntPrefs("Date Choice Coping History Pref", ctx);
		entryList = fetchSelectedEntries(dateChoice, date);
	}

	/**
	 * Builds a start and end time in milliseconds and passes them with the sort order to
	 * getCopingRecord. Example for DAY with dateInMillis = 1000: the window runs from 1000 to
	 * 86401000, exactly one day after the chosen start.
	 */
	private ArrayList<CopingEntry> fetchSelectedEntries(int choice,
			long dateInMillis) {
		ArrayList<CopingEntry> entryList;
		DataInterface dataBase = DataBase.getDataBase();
		// The order setting is stored as text, and a non-numeric value makes parseInt throw
		// NumberFormatException.
		int order = Integer.parseInt(Settings.order(context));
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(System.currentTimeMillis());
		long endDate = cal.getTimeInMillis();
		if (choice == ALL) {// "all time"
			// Zero up to a very large bound spans every stored timestamp.
			entryList = dataBase.getCopingRecord(order, 00, 99999999999999999L);
		} else if (choice == WEEK) {// "last7days"
			// Seven days of milliseconds back from now: 7 × 86400000 = 604800000.
			long startDate = endDate - 604800000L;
			entryList = dataBase.getCopingRecord(order, startDate, endDate);
		} else if (choice == DAY) {
			long startDate = dateInMillis;
			long dayEndDate = startDate + 86400000L;
			entryList = dataBase.getCopingRecord(order, startDate, dayEndDate);
		} else {// "last30days"
			// Thirty days back from now: 30 × 86400000 = 2592000000 ms.
			long startDate = endDate - 2592000000L;
			entryList = dataBase.getCopingRecord(order, startDate, endDate);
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
		// Ids come from the entry records, but hasStableIds reports false, so the list view does
		// not treat them as stable across data changes.
		return entryList.get(position).id;
	}

	@Override
	public int getItemViewType(int position) {

		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The entry's timestamp feeds the date text on the top line.
		long millis = entryList.get(position).date;
		ListView listView = (ListView) ((Activity) context).findViewById(R.id.listLayout);

		LayoutInflater vi = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// A recycled row from the list is reused when available; only freshly inflated rows get
		// the drawing cache switched on, and recycled rows already had it set when first made.
		View v;
		if (convertView != null) {
			v = convertView;
		} else {
			v = vi.inflate(R.layout.history_item, null);
			v.setDrawingCacheEnabled(true);
		}

		TextView topLine = v.findViewById(R.id.topLine);
		TextView bottomLine = v.findViewById(R.id.bottomLine);
		topLine.setText(copingHistoryList.getDateString(millis));
		// This call also overwrites the shared text field.
		text = getTextEntry(position);
		bottomLine.setText(text);

		// The darker text colour, padding, indent margin and fill background are applied only when
		// the visually impaired setting is off; otherwise the inflated layout's own styling stays.
		if (!Settings.visuallyimpaired(context)) {
			LinearLayout llTable = v.findViewById(R.id.historyTable);
			topLine.setTextColor(context.getResources()
					.getColor(ColorSetter.getDarkTextColor(context)));
			topLine.setPadding(10, 10, 30, 10);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(20, 0, 0, 0);
			llTable.setPadding(20, 0, 0, 0);
			llTable.setLayoutParams(params);
			llTable.setBackgroundColor(Color.TRANSPARENT);

			bottomLine.setBackgroundDrawable(context
					.getResources()
					.getDrawable(ColorSetter.fetchBGFillDrawable(context)));

		}
		// A plain tap asks the activity for task 0 on this position, passing -1 where sendDialog
		// would pass an entry choice.
		v.setOnClickListener(new View.OnClickListener() {
            @Override
			public void onClick(View v) {
				((CopingHistoryList) context).performClick(position, 0, -1);
			}

		});

		// Returning true consumes the long press, so the tap listener does not also fire.
		v.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
			public boolean onLongClick(View v) {
				openDialog(position);
				return true;
			}

		});

		return v;
	}

	/**
	 * Returns LANDSCAPE (1) only for a landscape configuration; portrait, square and undefined all
	 * give PORTRAIT (2).
	 */
	private int getDeviceOrientation() {
		int orientation;
		if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
			orientation = LANDSCAPE;
		else
			orientation = PORTRAIT;
		return orientation;
	}

	/**
	 * Masks screenLayout down to its size bits and maps them to SMALL through XLARGE; an undefined
	 * size leaves the result at 0.
	 */
	public int getDeviceSize() {
		int deviceSize = 0;
		if (deviceSize == 0) {
			if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
				deviceSize = XLARGE;
			} else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
				deviceSize = LARGE;
			} else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
				deviceSize = SMALL;
			} else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
				deviceSize = MEDIUM;
			}
		}
		return deviceSize;
	}

	/**
	 * Reads the current display's width in pixels through the activity's window manager, so the
	 * context must be an Activity.
	 */
	public int getDeviceWidth() {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(displayMetrics);
		// getting the screen width depending on the display width
		int width = displayMetrics.widthPixels;
		return width;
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

	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	public CopingEntry getEntry(int i) {
		return entryList.get(i);
	}

	/**
	 * Prefixes each newline-separated line with its 1-based number; for example 'Walk' and 'Call
	 * friend' on two lines become '1) Walk' and '2) Call friend'. split drops trailing empty
	 * strings, so a final newline adds no extra number.
	 */
	private String getNumberedList(String list) {
		String[] listSplit = list.split("\n");
		List<String> listArray = new ArrayList<String>();
		Collections.addAll(listArray, listSplit);
		int count = listArray.size();

		String numberedList = null;

		if (count > 0) {
			for (int i = 0; i < count; i++) {
				// The first item starts the string, and each later item is appended after a
				// newline.
				if (numberedList == null || numberedList.equalsIgnoreCase(""))
					numberedList = (i + 1) + ") " + listArray.get(i);
				else
					numberedList = numberedList + "\n" + (i + 1) + ") "
							+

							listArray.get(i);
			}
			return numberedList;
		} else
			return numberedList;
	}

	/**
	 * Missing or blank tools are replaced by the not-complete message, so the numbered list has at
	 * least one line. The result is the uppercase tools-used heading, a colon and newline, the
	 * numbered list, and a trailing newline.
	 */
	private String getTextEntry(int position) {
		String copingTools = ((entryList.get(position).copingTools));
		if (copingTools == null || copingTools.equalsIgnoreCase("")) {
			copingTools = context.getResources().getString(
					R.string.txtentrynotcomplete);
		}
		text = context.getResources().getString(R.string.txtcopingtoolsused).toUpperCase() + ":\n" +
				getNumberedList(copingTools)+ "\n";
		return text;
	}

	/**
	 * Items 1 and 2 pass their index as the task to performClick with entry choice -1, and item 3
	 * opens sendDialog with task 3. Item 0 and any other index trigger nothing here.
	 */
	protected void openDialog(final int position) {

		new AlertDialog.Builder(context).setTitle(
				context.getResources().getString(R.string.txtchoosetask)
						.toUpperCase()).setItems(R.array.historylist,
				new DialogInterface.OnClickListener() {
                    @Override
					public void onClick(DialogInterface dialog, int which) {
						int task;
						if (which == 1) {
							task = 1;
							((CopingHistoryList) context).performClick(position,
									task, -1);
						}
						if (which == 2) {
							task = 2;
							((CopingHistoryList) context).performClick(position,
									task, -1);
						}
						if (which == 3) {
							task = 3;
							sendDialog(task, position);
						}
					}
				}).show();
	}

	/**
	 * Item 0 hands the task back to the activity for this position with entry choice 0, while
	 * items 1 to 4 build an email here using the same number as the entry choice.
	 */
	private void sendDialog(final int choice, final int position) {
		new AlertDialog.Builder(context)
				.setTitle(
						context.getResources().getString(
								R.string.txtchooseentriestoemail))
				.setItems(R.array.senddiary,
						new DialogInterface.OnClickListener() {
                            @Override
							public void onClick(DialogInterface dialog,
                                                int which) {
								if (which == 0) {
									int entryChoice = 0;
									((CopingHistoryList) context).performClick(position, choice, entryChoice);

								}
								if (which == 1) {
									int entryChoice = 1;
									sendEmail(entryChoice);
								}
								if (which == 2) {
									int entryChoice = 2;
									sendEmail(entryChoice);
								}
								if (which == 3) {
									int entryChoice = 3;
									sendEmail(entryChoice);
								}
								if (which == 4) {
									int entryChoice = 4;
									sendEmail(entryChoice);
								}

							}

							// Shares plain text through the system chooser. The subject is the
							// tools-used title, and the body is that title in uppercase, a row of
							// asterisks, then the text createEmail builds for the entry choice.
							private void sendEmail(int entryChoice) {
								Intent sharingIntent = new Intent(
										android.content.Intent.ACTION_SEND);
								sharingIntent.setType("text/plain");

								String emailList = copingHistoryList
										.createEmail(entryChoice,
												CopingHistoryList.packageName);
								sharingIntent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.txtcopingtoolsused));
								sharingIntent.putExtra(
										android.content.Intent.EXTRA_TEXT,
										context.getResources()
												.getString(R.string.txtcopingtoolsused).toUpperCase()+
												"\n**********************************" +
												emailList);
								((CopingHistoryList) context).startActivity(Intent
										.createChooser(sharingIntent, context
												.getResources().getString(
														R.string.txtsendusing)));
							}
						}).show();

	}

}

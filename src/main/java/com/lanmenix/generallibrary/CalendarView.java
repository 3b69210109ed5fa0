package com.lanmenix.generallibrary;

import android.app.Activity;
import android.os.Bundle;

import java.util.Calendar;

/**
 * Picks the day the history lists show: stores the start of the chosen day under
 * "dateInMillisHistoryList" and goes back.
 */
public class CalendarView extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.txtcalendar);
		final android.widget.CalendarView calendar = new android.widget.CalendarView(this);
		final long date = Utilities.getLongPrefs(Constants.DATE_IN_MILLIS_HISTORY_LIST_PREF, this);
		if (date != 0) {
			calendar.setDate(date);
		}
		calendar.setOnDateChangeListener(new android.widget.CalendarView.OnDateChangeListener() {
			@Override
			public void onSelectedDayChange(android.widget.CalendarView view, int year, int month, int day) {
				final Calendar chosen = Calendar.getInstance();
				chosen.clear();
				chosen.set(year, month, day);
				Utilities.commitPrefs(Constants.DATE_IN_MILLIS_HISTORY_LIST_PREF, chosen.getTimeInMillis(), CalendarView.this);
				finish();
			}
		});
		setContentView(calendar);
	}
}

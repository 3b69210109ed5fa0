package com.lanmenix.generallibrary;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Schedules NotifyService daily to create the reminder notification,
 * or cancels it when reminders are turned off.
 */

public class AlarmTask implements Runnable {

	private final Context context;

	// The android system alarm.
	private final AlarmManager am;

	// Start time for the alarm trigger, in milliseconds.
	private final long time;

	
	public AlarmTask(Context context, long startTime) {
		this.context = context;
		this.am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

		this.time = startTime;

	}

	@Override
	public void run() {
		boolean reminder = Settings.reminder(this.context);
		Intent intent = new Intent(this.context, NotifyService.class);
		intent.putExtra(NotifyService.INTENT_NOTIFY, true);

		// Request code 0 with the same intent yields a matching PendingIntent on every run, so
		// cancel removes the alarm set by an earlier run.
		PendingIntent pendingIntent = PendingIntent.getService(this.context, 0, intent, 0);
		
		if (reminder) {
			// RTC uses wall-clock milliseconds and does not wake the device. 1000 * 60 * 60 * 24 =
			// 86,400,000 ms, one day.
			this.am.setRepeating(AlarmManager.RTC, this.time,
					1000 * 60 * 60 * 24, pendingIntent);
		} else {
			this.am.cancel(pendingIntent);
		}
	}

	
}

package com.lanmenix.generallibrary;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Bound by ScheduleClient: sets (or, with reminders off, cancels) the daily reminder alarm.
 */
public class ScheduleService extends Service {
	private final IBinder mBinder = new ServiceBinder();

	public class ServiceBinder extends Binder {
		ScheduleService getService() {
			return ScheduleService.this;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}

	public void setAlarm(long time) {
		new AlarmTask(this, time).run();
	}
}

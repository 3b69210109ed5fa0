package com.lanmenix.generallibrary;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

/**
 * Started by the daily alarm (AlarmTask): shows the reminder notification, which opens the home
 * screen.
 */
public class NotifyService extends Service {
	public static final String INTENT_NOTIFY = "com.lanmenix.generallibrary.INTENT_NOTIFY";
	private static final String CHANNEL_ID = "reminder";
	private static final int NOTIFICATION_ID = 1;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null && intent.getBooleanExtra(INTENT_NOTIFY, false)) {
			showNotification();
		}
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	private void showNotification() {
		final NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		final Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= 26) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
					getString(R.string.reminder_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(this, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(this);
		}
		final PendingIntent open = PendingIntent.getActivity(this, 0,
				new Intent(this, HomeActivity.class), PendingIntent.FLAG_IMMUTABLE);
		builder.setSmallIcon(R.drawable.excelicon)
				.setContentTitle(getString(R.string.app_name))
				.setContentText(getString(R.string.txt_reminder_notification))
				.setContentIntent(open)
				.setAutoCancel(true);
		manager.notify(NOTIFICATION_ID, builder.build());
	}
}

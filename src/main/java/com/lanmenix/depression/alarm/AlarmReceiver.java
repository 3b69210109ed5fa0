/*
 * Builds and shows a reminder notification each time a broadcast reaches this receiver. It makes
 * sure the reminder channel exists on Android 8.0 and later, wraps an intent for MainActivity in
 * an immutable PendingIntent, and posts a notification that dismisses itself when tapped.
 */
package com.lanmenix.depression.alarm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.lanmenix.depression.R;
import com.lanmenix.depression.activities.MainActivity;

/**
 * Posts the daily reminder notification; a tap opens MainActivity.
 */
public class AlarmReceiver extends BroadcastReceiver {
    public static final String REMINDER_CHANNEL_ID = "reminder_channel";
    public static final int REMINDER_NOTIFICATION_ID = 3;

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a second one, so this can
            // run on every broadcast; below API 26 there are no channels and the builder ignores
            // the channel id.
            notificationManager.createNotificationChannel(new NotificationChannel(REMINDER_CHANNEL_ID,
                    context.getString(R.string.reminder_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }

        Intent openApp = new Intent(context, MainActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, openApp,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, REMINDER_CHANNEL_ID)
                .setSmallIcon(R.drawable.excelicon)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.txt_reminder_notification))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        // Because the id is fixed, a new reminder replaces one that is still shown instead of
        // stacking beside it.
        notificationManager.notify(REMINDER_NOTIFICATION_ID, builder.build());
    }
}

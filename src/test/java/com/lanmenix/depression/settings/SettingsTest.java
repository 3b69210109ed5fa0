/*
 * Robolectric tests of the settings screen, run through taps on preferences and dialogs. Outcomes
 * are checked in default shared preferences, in the shadow alarm manager and notification manager,
 * in the database, and in message dialogs. Theme changes, backup and restore finish the activity,
 * so restart() rebuilds it from the intent it started, and the tests read what the new instance
 * shows. The database is closed after every test.
 */
package com.lanmenix.depression.settings;

import static com.lanmenix.depression.TestSupport.await;
import static com.lanmenix.depression.TestSupport.awaitSeeded;
import static com.lanmenix.depression.TestSupport.count;
import static com.lanmenix.depression.TestSupport.dialog;
import static com.lanmenix.depression.TestSupport.idle;
import static com.lanmenix.depression.TestSupport.screen;
import static com.lanmenix.depression.TestSupport.startMain;
import static com.lanmenix.depression.TestSupport.string;
import static com.lanmenix.depression.TestSupport.tap;
import static com.lanmenix.depression.TestSupport.tapSetting;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.lanmenix.depression.CBTAppLock;
import com.lanmenix.depression.R;
import com.lanmenix.depression.TestSupport;
import com.lanmenix.depression.activities.MainActivity;
import com.lanmenix.depression.alarm.AlarmReceiver;
import com.lanmenix.depression.backup.ManageDataDialogFragment;
import com.lanmenix.depression.data.DiaryDatabase;
import com.lanmenix.depression.data.model.CBTDiaryEntry;
import com.lanmenix.depression.utilities.ColorSetter;
import com.lanmenix.depression.utilities.CustomTimePickerDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** Settings: the daily reminder, the colour theme, and data backup and restore (the download switch: AudiosTest). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final CBTAppLock app = (CBTAppLock) RuntimeEnvironment.getApplication();
    /**
     * The same default preferences the tests inspect by key, such as reminder and color_theme.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * A shadow of the system alarm manager, so tests can list, inspect and fire scheduled alarms.
     */
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

    @After
    public void tearDown() throws Exception {
        TestSupport.closeDatabase();
    }

    /**
     * Sets a reminder time, checks the stored keys, the summary, the alarm and the notification it
     * posts, then switches the reminder off.
     */
    @Test
    public void reminderWithAPickedTimeSchedulesTheNotificationAndSwitchingOffCancelsIt() {
        MainActivity activity = startMain();
        tapSetting(activity, "reminder");
        // The time picker is a dialog fragment tagged reminder_time. Its dialog is driven
        // directly.
        TimePickerDialog picker = (TimePickerDialog) ((CustomTimePickerDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("reminder_time")).getDialog();
        picker.updateTime(7, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-thread work queued by the positive button before the preferences are read.
        idle();

        assertTrue(prefs.getBoolean("reminder", false));
        assertEquals(7, prefs.getInt("reminder_time_hour", -1));
        assertEquals(30, prefs.getInt("reminder_time_minutes", -1));
        // The summary pads to two digits, so 7:30 shows as 07:30.
        assertEquals("07:30", ((Settings) screen(activity)).findPreference("reminder_time_settings").getSummary());
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertAlarmAt(alarm, 7, 30);

        // Firing delivers the alarm's intent, and the receiver then posts the reminder
        // notification.
        alarms.fireAlarm(alarm);
        idle();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(notifications).getNotification(AlarmReceiver.REMINDER_NOTIFICATION_ID);
        assertNotNull(shown);
        // The notification's tap target must open MainActivity.
        assertEquals(MainActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

        // A second tap on the same switch turns it off. That must both store false and cancel the
        // alarm.
        tapSetting(activity, "reminder");
        assertFalse(prefs.getBoolean("reminder", true));
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    /**
     * Checks that starting the app reschedules a stored reminder, and cancels it when the reminder
     * is off.
     */
    @Test
    public void everyStartSchedulesTheStoredReminderMovingAnOldHourOrCancelsIt() {
        // An hour stored as a string under the key remindertime, with no integer hour key.
        prefs.edit().putBoolean("reminder", true).putString("remindertime", "8")
                .putInt("reminder_time_minutes", 15).commit();
        startMain();
        // After start the hour has moved to the integer key and the old string key is emptied.
        assertEquals(8, prefs.getInt("reminder_time_hour", -1));
        assertEquals("", prefs.getString("remindertime", null));
        assertAlarmAt(alarms.peekNextScheduledAlarm(), 8, 15);

        prefs.edit().putBoolean("reminder", false).commit();
        startMain();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void aNewColourThemeIsStoredAndTheRestartedToolbarUsesIt() {
        MainActivity activity = startMain();
        assertEquals(app.getColor(R.color.colorPrimary), toolbarColor(activity));
        tapSetting(activity, "color_theme_settings");
        // btn2 is the button that stores BLUE_ACCENT, as the next check asserts.
        tap(dialog(activity, ColorThemeDialogFragment.class).requireView(), R.id.btn2);

        assertEquals(ColorSetter.BLUE_ACCENT, prefs.getString("color_theme", null));
        // Picking a theme finishes the activity, and the new colour is seen only in the restarted
        // instance.
        assertTrue(activity.isFinishing());
        assertEquals(app.getColor(R.color.blueColorPrimary), toolbarColor(restart(activity)));
    }

    /**
     * Backs up one diary entry, deletes it, restores it, and checks that each completion message
     * is shown only once.
     */
    @Test
    public void backupThenChangeThenRestoreBringsTheEntryBackAndEachResultShowsOnce() {
        DiaryDatabase db = app.getDatabase();
        // Waits for the seeded data first, so the entry inserted below is not mixed into seeding.
        awaitSeeded(db);
        CBTDiaryEntry entry = new CBTDiaryEntry();
        entry.id = "entry-1";
        entry.date = 1_700_000_000_000L;
        entry.event = "Missed the bus";
        app.getDiaryEntryRepository().insert(entry);
        // The repository insert completes asynchronously, hence the wait.
        await(() -> count(db, "SELECT COUNT(*) FROM CBTDiaryEntry WHERE id = ?", entry.id) == 1);

        MainActivity activity = startMain();
        tapSetting(activity, "manage_data_settings");
        tap(dialog(activity, ManageDataDialogFragment.class).requireView(), R.id.btn_backup);
        // Backup finishes the activity. The completion message is shown by the restarted instance.
        activity = restart(activity);
        assertEquals(app.getString(R.string.backup_complete), latestMessage());

        app.getDiaryEntryRepository().delete(entry);
        await(() -> count(db, "SELECT COUNT(*) FROM CBTDiaryEntry WHERE id = ?", entry.id) == 0);
        tapSetting(activity, "manage_data_settings");
        tap(dialog(activity, ManageDataDialogFragment.class).requireView(), R.id.btn_restore);
        // The restore writes the entry back before the activity restarts.
        assertEquals("Missed the bus", string(db, "SELECT event FROM CBTDiaryEntry WHERE id = ?", entry.id));
        restart(activity);
        assertEquals(app.getString(R.string.restore_complete), latestMessage());

        // A further start must show no new dialog, so the restore message is not repeated.
        int shown = ShadowDialog.getShownDialogs().size();
        startMain();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void restoreWithoutABackupSaysSoAndChangesNothing() {
        MainActivity activity = startMain();
        tapSetting(activity, "manage_data_settings");
        tap(dialog(activity, ManageDataDialogFragment.class).requireView(), R.id.btn_restore);
        assertEquals(app.getString(R.string.txt_no_backup), latestMessage());
        assertFalse(activity.isFinishing());
        assertFalse(prefs.getBoolean("restore_data_complete", false));
    }

    /** Starts the activity the finishing one started, as the system does. */
    private static MainActivity restart(MainActivity finished) {
        Intent intent = shadowOf(finished).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Lets the new instance's queued work run, so its dialogs are already shown when the
        // caller checks.
        idle();
        return restarted;
    }

    /**
     * Reads the trigger time in the default time zone, and requires a repeating interval of one
     * day.
     */
    private static void assertAlarmAt(ShadowAlarmManager.ScheduledAlarm alarm, int hour, int minute) {
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(minute, at.get(Calendar.MINUTE));
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
    }

    private static int toolbarColor(MainActivity activity) {
        // The toolbar background is expected to be a plain ColorDrawable, so its colour can be
        // compared.
        return ((ColorDrawable) activity.findViewById(R.id.toolbar).getBackground()).getColor();
    }

    private static String latestMessage() {
        // The most recent dialog shown in the run, which must still be open.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // android.R.id.message is the message view of a platform alert dialog.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}

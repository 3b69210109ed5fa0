/*
 * Ties each settings row to an action. Turning the reminder on schedules it with the stored hour
 * and minute and opens the time picker; turning it off cancels it. The other rows open the picker
 * or post a NavigationCommand to the NavigationViewModel scoped to the activity. showStoredValues
 * refreshes the time summary and whether the reset row is visible; it runs at creation, on resume,
 * and on every preference change while the screen is resumed. The static readers let other code
 * read the same keys without this fragment.
 */
package com.lanmenix.depression.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.lanmenix.depression.R;
import com.lanmenix.depression.alarm.AlarmReceiver;
import com.lanmenix.depression.alarm.NotificationScheduler;
import com.lanmenix.depression.navigation.NavigationCommand;
import com.lanmenix.depression.navigation.NavigationViewModel;
import com.lanmenix.depression.utilities.CustomTimePickerDialog;
import com.lanmenix.depression.utilities.Utilities;

import java.util.Calendar;
import java.util.Locale;

/**
 * The settings screen (R.xml.settings): the daily reminder and its time, the audio download
 * switch, and the ways into the colour theme, password and backup screens. The two switches store
 * their value under their keys. A picked reminder time goes to the activity (onTimePicked), which
 * stores it and schedules the reminder.
 */
public class Settings extends PreferenceFragmentCompat
        implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * These keys must match the ones in R.xml.settings. findPreference returns null for an unknown
     * key, and the chained calls would then throw.
     */
    private static final String REMINDER = "reminder";
    private static final String REMINDER_TIME_HOUR = "reminder_time_hour";
    private static final String REMINDER_TIME_MINUTES = "reminder_time_minutes";
    /**
     * Key of the older string-valued reminder hour. Only remindertime reads it.
     */
    private static final String REMINDER_TIME_OLD = "remindertime";
    private static final String REMINDER_TIME_SETTINGS = "reminder_time_settings";
    private static final String COLOR_THEME_SETTINGS = "color_theme_settings";
    private static final String PASSWORD_SETTINGS = "password_settings";
    private static final String PASSWORD_RESET_SETTINGS = "password_reset_settings";
    private static final String MANAGE_DATA_SETTINGS = "manage_data_settings";

    public static boolean reminder(final Context context) {
        return Utilities.getBooleanPrefs(REMINDER, context);
    }

    /**
     * The hour goes straight into Calendar.HOUR_OF_DAY and the scheduler, so it is on a 0–23
     * scale.
     */
    public static int reminderTimeHour(final Context context) {
        return Utilities.getIntPrefs(REMINDER_TIME_HOUR, context);
    }

    public static int reminderTimeMinutes(final Context context) {
        return Utilities.getIntPrefs(REMINDER_TIME_MINUTES, context);
    }

    /**
     * The reminder hour of the older version, "" when unset.
     */
    public static String remindertime(final Context context) {
        return Utilities.getStringPrefsDefault(REMINDER_TIME_OLD, "", context);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.settings, rootKey);

        findPreference(REMINDER).setOnPreferenceChangeListener((preference, newValue) -> {
            // newValue is the switch's new state. Returning true below lets the preference store
            // it.
            if ((Boolean) newValue) {
                // Scheduling with the stored time before the picker opens means the reminder is on
                // even if the picker is dismissed.
                NotificationScheduler.setReminder(requireContext(), AlarmReceiver.class,
                        reminderTimeHour(requireContext()), reminderTimeMinutes(requireContext()));
                openTimePicker();
            } else {
                NotificationScheduler.cancelReminder(requireContext(), AlarmReceiver.class);
            }
            return true;
        });
        findPreference(REMINDER_TIME_SETTINGS).setOnPreferenceClickListener(preference -> {
            openTimePicker();
            return true;
        });
        findPreference(COLOR_THEME_SETTINGS).setOnPreferenceClickListener(preference ->
                navigate(NavigationCommand.FragmentId.COLOR_THEME));
        // With no password yet the row creates one; otherwise it changes it.
        findPreference(PASSWORD_SETTINGS).setOnPreferenceClickListener(preference ->
                navigate(isPasswordSet() ? NavigationCommand.FragmentId.PASSWORD_CHANGE
                        : NavigationCommand.FragmentId.PASSWORD_CREATE));
        findPreference(PASSWORD_RESET_SETTINGS).setOnPreferenceClickListener(preference ->
                navigate(NavigationCommand.FragmentId.PASSWORD_RESET));
        findPreference(MANAGE_DATA_SETTINGS).setOnPreferenceClickListener(preference ->
                navigate(NavigationCommand.FragmentId.MANAGE_DATA));
        // Fills the summary once at creation; onResume fills it again.
        showStoredValues();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is registered only between onResume and onPause, so a paused screen does
        // not react to changes.
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        showStoredValues();
    }

    @Override
    public void onPause() {
        // Unregistered before super.onPause, in the reverse order of onResume.
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    /**
     * The reminder time and the password are stored by other screens while this one is showing.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        showStoredValues();
    }

    private void showStoredValues() {
        // Hour 7 and minutes 5 give "07:05". The digits follow the default locale.
        findPreference(REMINDER_TIME_SETTINGS).setSummary(String.format(Locale.getDefault(), "%02d:%02d",
                reminderTimeHour(requireContext()), reminderTimeMinutes(requireContext())));
        // The reset row is shown only when a non-empty password is stored.
        findPreference(PASSWORD_RESET_SETTINGS).setVisible(isPasswordSet());
    }

    private boolean isPasswordSet() {
        // Both null and "" count as no password.
        String password = Utilities.getStringPrefs("password", requireContext());
        return password != null && !password.isEmpty();
    }

    private void openTimePicker() {
        Calendar calendar = Calendar.getInstance();
        // Only the hour and minute change; the date stays today's. The picker starts from that
        // instant.
        calendar.set(Calendar.HOUR_OF_DAY, reminderTimeHour(requireContext()));
        calendar.set(Calendar.MINUTE, reminderTimeMinutes(requireContext()));
        CustomTimePickerDialog.newInstance(calendar.getTimeInMillis(), this)
                .show(getParentFragmentManager(), "reminder_time");
    }

    private boolean navigate(final NavigationCommand.FragmentId fragmentId) {
        // Scoped to the activity so that whatever observes it there receives the command.
        // Returning true marks the click as handled.
        new ViewModelProvider(requireActivity()).get(NavigationViewModel.class)
                .updateCurrentFragment(new NavigationCommand(fragmentId));
        return true;
    }
}

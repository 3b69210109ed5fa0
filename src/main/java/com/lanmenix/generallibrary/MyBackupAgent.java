/*
 * Registers backup helpers for one database file and for the default preferences. Every backup and
 * restore pass runs while holding AppLock.dbLock. onCreate must add both helpers before the
 * framework calls onBackup or onRestore, which pass the work to BackupAgentHelper to send to each
 * keyed helper.
 */
package com.lanmenix.generallibrary;

import android.annotation.TargetApi;
import android.app.backup.BackupAgentHelper;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.app.backup.FileBackupHelper;
import android.app.backup.SharedPreferencesBackupHelper;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.IOException;

@TargetApi(Build.VERSION_CODES.FROYO)
public class MyBackupAgent extends BackupAgentHelper {
	private static final String TAG = "EXCEL_Backup";
	static final String FILE_HELPER_KEY = "the_file";
	private static final String PREFS_BACKUP_KEY = "prefs_backupkey";
	private static final String EXPORT_DATA_DIRECTORY="../databases/";

	@Override
	public void onCreate() {
		Log.d(TAG, "Starting Agent.");
		// FileBackupHelper resolves names against the app's files directory, so the
		// "../databases/" prefix steps up into the sibling databases directory to reach data.db.
		FileBackupHelper fileBackupHelper = new FileBackupHelper(this, EXPORT_DATA_DIRECTORY + "data.db");
		addHelper(FILE_HELPER_KEY, fileBackupHelper);
		// The package name plus "_preferences" is the file that PreferenceManager's default
		// preferences use.
		String packagePrefs = getPackageName() + "_preferences";
		SharedPreferencesBackupHelper settingsBackup = new SharedPreferencesBackupHelper(
				this, packagePrefs);
		addHelper(PREFS_BACKUP_KEY, settingsBackup);
	}

	@Override
	public void onBackup(ParcelFileDescriptor oldState, BackupDataOutput data,
			ParcelFileDescriptor newState) throws IOException {
		// Holding the shared lock keeps any other code synchronized on AppLock.dbLock away from
		// the files while they are read.
		synchronized (AppLock.dbLock) {
			Log.d(TAG, "Backing Up Data.");
			super.onBackup(oldState, data, newState);
		}
	}

	@Override
	public void onRestore(BackupDataInput data, int appVersionCode,
			ParcelFileDescriptor newState) throws IOException {
		// This is the same lock as onBackup, so restored files are not written while another lock
		// holder is using them.
		synchronized (AppLock.dbLock) {
			Log.d(TAG, "Restoring Data.");
			super.onRestore(data, appVersionCode, newState);
		}
	}
}

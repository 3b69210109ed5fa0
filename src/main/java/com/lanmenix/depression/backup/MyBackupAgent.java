/*
 * Backup agent that registers two helpers: one for the database file and one for the default
 * shared preferences. Backup and restore each run while holding CBTAppLock.dbLock. Code that
 * synchronizes on the same lock therefore cannot touch the database while the file is being
 * copied.
 */
package com.lanmenix.depression.backup;

import android.app.backup.BackupAgentHelper;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.app.backup.FileBackupHelper;
import android.app.backup.SharedPreferencesBackupHelper;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.lanmenix.depression.CBTAppLock;

import java.io.IOException;

public class MyBackupAgent extends BackupAgentHelper {
    /**
     * Each helper's data is stored under its key, and restore hands data only to the helper
     * registered with the same key.
     */
    static final String FILE_HELPER_KEY = "the_file";
    private static final String PREFS_BACKUP_KEY = "prefs_backupkey";
    private static final String TAG = "EXCEL_Backup";

    //Exported data file from Room Database.
    private static final String EXPORT_DATA_DIRECTORY = "../databases/";

    @Override
    public void onCreate() {
        Log.d(TAG,"Starting Agent.");
        //Setup backup for file
        FileBackupHelper myHelper = new FileBackupHelper(this, EXPORT_DATA_DIRECTORY + "data.db");
        addHelper(FILE_HELPER_KEY, myHelper);

        //Setup backup for preferences.
        SharedPreferencesBackupHelper otherHelper = new SharedPreferencesBackupHelper(this, getPackageName() + "_preferences");
        addHelper(PREFS_BACKUP_KEY, otherHelper);

    }

    @Override
    public void onBackup(ParcelFileDescriptor oldState, BackupDataOutput data, ParcelFileDescriptor newState) throws IOException {
        // Holding the lock for the whole call keeps the file from changing mid-copy.
        synchronized (CBTAppLock.dbLock) {
            Log.d(TAG, "Backing Up Data.");
            super.onBackup(oldState, data, newState);
        }
    }

    @Override
    public void onRestore(BackupDataInput data, int appVersionCode, ParcelFileDescriptor newState) throws IOException {
        synchronized (CBTAppLock.dbLock) {
            Log.d(TAG, "Restoring Data.");
            super.onRestore(data, appVersionCode, newState);
        }
    }
}

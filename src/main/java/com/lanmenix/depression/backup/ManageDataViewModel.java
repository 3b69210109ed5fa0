package com.lanmenix.depression.backup;

import android.app.Application;
import android.app.backup.BackupManager;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.lanmenix.depression.CBTAppLock;
import com.lanmenix.depression.PrefsConstants;
import com.lanmenix.depression.data.DiaryDatabase;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * Backs the Room database up to databases/data.db, the file MyBackupAgent hands to the backup
 * service, and restores the tables from that file. Both copy rows table by table through the open
 * database, so changes not yet written into the database file itself are included.
 */
public class ManageDataViewModel extends AndroidViewModel {
    private static final List<String> TABLES_NOT_COPIED =
            Arrays.asList("android_metadata", "room_master_table", "sqlite_sequence");
    private final DiaryDatabase mDatabase;

    public ManageDataViewModel(@NonNull Application application) {
        super(application);
        mDatabase = ((CBTAppLock) application).getDatabase();
    }

    private File getBackupFile() {
        return getApplication().getDatabasePath(PrefsConstants.DATANAME);
    }

    /**
     * Writes every table of the database, with its rows, into a new backup file and tells the
     * backup manager that the data changed.
     */
    void backupData() {
        synchronized (CBTAppLock.dbLock) {
            getApplication().deleteDatabase(PrefsConstants.DATANAME);
            final SupportSQLiteDatabase database = mDatabase.getOpenHelper().getWritableDatabase();
            try (SQLiteDatabase backup = SQLiteDatabase.openOrCreateDatabase(getBackupFile(), null);
                 Cursor tables = database.query("SELECT name, sql FROM sqlite_master WHERE type = 'table'")) {
                backup.beginTransaction();
                while (tables.moveToNext()) {
                    final String table = tables.getString(0);
                    if (!TABLES_NOT_COPIED.contains(table)) {
                        backup.execSQL(tables.getString(1));
                        try (Cursor rows = database.query("SELECT * FROM `" + table + "`")) {
                            while (rows.moveToNext()) {
                                backup.insert(table, null, getRowValues(rows));
                            }
                        }
                    }
                }
                backup.setTransactionSuccessful();
                backup.endTransaction();
            }
        }
        new BackupManager(getApplication()).dataChanged();
    }

    /**
     * Replaces the rows of each table of the database that the backup file holds with the
     * backup's rows, in one transaction. False when there is no backup file, it holds none of
     * these tables (the legacy reader leaves an empty data.db behind) or it cannot be read into
     * them; the data is then unchanged.
     */
    boolean restoreData() {
        if (!getBackupFile().exists()) {
            return false;
        }
        synchronized (CBTAppLock.dbLock) {
            try (SQLiteDatabase backup = SQLiteDatabase.openDatabase(getBackupFile().getPath(), null,
                    SQLiteDatabase.OPEN_READWRITE)) {
                return mDatabase.runInTransaction(() -> copyTables(backup, mDatabase.getOpenHelper().getWritableDatabase())) > 0;
            } catch (SQLException e) {
                return false;
            }
        }
    }

    /**
     * Returns how many tables were copied.
     */
    private int copyTables(final SQLiteDatabase backup, final SupportSQLiteDatabase database) {
        int copied = 0;
        try (Cursor tables = backup.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null)) {
            while (tables.moveToNext()) {
                final String table = tables.getString(0);
                if (!TABLES_NOT_COPIED.contains(table) && hasTable(database, table)) {
                    copied++;
                    database.delete(table, null, null);
                    try (Cursor rows = backup.query(table, null, null, null, null, null, null)) {
                        while (rows.moveToNext()) {
                            database.insert(table, SQLiteDatabase.CONFLICT_REPLACE, getRowValues(rows));
                        }
                    }
                }
            }
        }
        return copied;
    }

    private static ContentValues getRowValues(final Cursor row) {
        ContentValues values = new ContentValues();
        DatabaseUtils.cursorRowToContentValues(row, values);
        return values;
    }

    private boolean hasTable(final SupportSQLiteDatabase database, final String table) {
        try (Cursor cursor = database.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?",
                new Object[]{table})) {
            return cursor.moveToFirst();
        }
    }
}

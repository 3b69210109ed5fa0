/*
 * Backs up the app's data in two separate ways. When Settings.save allows it, a background task
 * copies the database and the preferences XML from the app's data directory to folders on external
 * storage. It also tells the platform backup service, through reflection, that data has changed.
 * Both data-directory lookups read the path from the package info. Two more helpers write the
 * preferences map to a file as one serialized object and load it back, replacing every current
 * entry.
 */
package com.lanmenix.generallibrary;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.util.Map;
import java.util.Set;

/**
 * Backs up the app's database and preferences.
 */

public class BackupManager {

    private SpinnerMenu spinnerMenu;

    /**
     * Needed by the instance getDataDir(String), which asks this activity for its package manager;
     * it is set by the Activity constructor or by setActivity.
     */
    private Activity activity;

    /**
     * Leaves activity null, so setActivity must be called before the instance getDataDir(String)
     * is used.
     */
    public BackupManager(SpinnerMenu _spinner) {
        super();
        setSpinnerMenu(_spinner);
    }

    public BackupManager(Activity activity) {
        super();
        setActivity(activity);
    }

    private void setSpinnerMenu(SpinnerMenu spinnerMenu) {
        this.spinnerMenu = spinnerMenu;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * kick off the backup
     *
     * @param context
     */
    public void saveToBackup(final Context context) {
        // The export runs on an AsyncTask, so this method returns before any file has been copied.
        if (Settings.save(context)) {//Database
            new ExportDatabaseFileStaticTask(context).execute();
        }
        // The platform notification is skipped on one device model, matched case-insensitively,
        // and below API level 8, where android.app.backup first appeared.
        if (!android.os.Build.MODEL.equalsIgnoreCase("Kindle Fire") && Build.VERSION.SDK_INT >= 8) {
            wrapperBackupManager(context);
        }
    }

    /**
     * Uses reflection so this class has no compile-time link to the platform BackupManager: it
     * builds one with the Context constructor and calls dataChanged(). Every reflective failure is
     * printed and swallowed, so callers never see an exception.
     */
    protected static void wrapperBackupManager(Context context) {
        try {
            @SuppressWarnings("rawtypes")
            Class bm = Class
                    .forName("android.app.backup.BackupManager");
            Class[] argTypes = new Class[] { Context.class };

            @SuppressWarnings("unchecked")
            Constructor bmConst = bm.getConstructor(argTypes);
            Object bmInstance = bmConst.newInstance(context);
            // Passing (Class[]) null selects the dataChanged method that takes no arguments.
            @SuppressWarnings("unchecked")
            Method backUpDataChanged = bm.getMethod("dataChanged",
                    (Class[]) null);
            backUpDataChanged.invoke(bmInstance);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Fragment.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null if the package is unknown or its info has no data directory path, so callers
     * must handle null.
     */
    protected File getDataDir(String pkg) {
        File appDataDir = null;
        try {
            PackageInfo pkgInfo = activity.getPackageManager()
                    .getPackageInfo(pkg, 0);
            if (null != pkgInfo) {
                ApplicationInfo appInfo = pkgInfo.applicationInfo;
                if (null != appInfo) {
                    String dataDir = appInfo.dataDir;
                    if (null != dataDir) {
                        appDataDir = new File(dataDir);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Package not found: no data dir
        }

        return appDataDir;
    }

    /**
     * Static twin taking a Context, used by the export task, which has no BackupManager instance;
     * it returns null in the same cases.
     */
    protected static File getDataDir(Context context, String pkg) {
        File appDataDir = null;
        try {
            PackageInfo pkgInfo = context.getPackageManager()
                    .getPackageInfo(pkg, 0);
            if (null != pkgInfo) {
                ApplicationInfo appInfo = pkgInfo.applicationInfo;
                if (null != appInfo) {
                    String dataDir = appInfo.dataDir;
                    if (null != dataDir) {
                        appDataDir = new File(dataDir);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Package not found: no data dir
        }

        return appDataDir;
    }

    // Let's copy user SharedPreferences and user Database on asynch task

    // Shared Preferences
    private boolean saveSharedPreferencesToFile(File dst, Context context) {
        // Writes the whole getAll() map as one Java-serialized object, so the file holds only the
        // entries, not the XML layout; res is true only if the write finished without an
        // IOException.
        boolean res = false;
        ObjectOutputStream output = null;

        try {
            output = new ObjectOutputStream(new FileOutputStream(dst));
            SharedPreferences userPrefs = context.getSharedPreferences(
                    context.getResources().getString(Constants.PREFSNAME),
                    android.content.Context.MODE_PRIVATE);
            output.writeObject(userPrefs.getAll());

            res = true;
        } catch (FileNotFoundException e) {
            res = false;
            e.printStackTrace();
        } catch (IOException e) {
            res = false;
            e.printStackTrace();
        } finally {
            // Flush and close sit in finally so the stream is released on failure too; a close
            // error is only printed and does not change res.
            try {
                if (output != null) {
                    output.flush();
                    output.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return res;
    }

    @SuppressWarnings("unchecked")
    private boolean loadSharedPreferencesFromFile(File src, Context context) {
        // Reads the single map object written by saveSharedPreferencesToFile.
        boolean res = false;
        ObjectInputStream input = null;
        try {
            input = new ObjectInputStream(new FileInputStream(src));
            SharedPreferences.Editor prefEdit = context.getSharedPreferences(
                    context.getResources().getString(Constants.PREFSNAME),
                    android.content.Context.MODE_PRIVATE).edit();
            // clear() is queued first, so after commit the keys missing from the file are gone and
            // the file's entries fully replace the current ones. If reading fails before commit,
            // the editor is dropped and the preferences stay as they were.
            prefEdit.clear();
            @SuppressWarnings("unused")
            Map<String, ?> entries = (Map<String, ?>) input.readObject();
            for (Map.Entry<String, ?> entry : entries.entrySet()) {
                Object v = entry.getValue();
                String key = entry.getKey();
                // Each value goes through the setter for its boxed type, e.g. an Integer 5 becomes
                // putInt(key, 5); values of any other type are dropped without notice, and a Set
                // is cast to a set of Strings for putStringSet.
                if (v instanceof Boolean)
                    prefEdit.putBoolean(key, ((Boolean) v).booleanValue());
                else if (v instanceof Float)
                    prefEdit.putFloat(key, ((Float) v).floatValue());
                else if (v instanceof Integer)
                    prefEdit.putInt(key, ((Integer) v).intValue());
                else if (v instanceof Long)
                    prefEdit.putLong(key, ((Long) v).longValue());
                else if (v instanceof String)
                    prefEdit.putString(key, ((String) v));
                else if (v instanceof Set)
                    prefEdit.putStringSet(key, (Set<String>) v);
            }

            // commit writes synchronously; its boolean result is ignored, so res turns true once
            // it returns.
            prefEdit.commit();

            res = true;
        } catch (FileNotFoundException e) {
            res = false;
            e.printStackTrace();
        } catch (IOException e) {
            res = false;
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            res = false;
            e.printStackTrace();
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return res;
    }

    // Copies the database and preferences file to external storage
    public static class ExportDatabaseFileStaticTask extends AsyncTask<String, Void, Boolean> {
		
		//Calling Context
		private Context context;
		
	    /**
	     * Keeps the Context until onPostExecute clears it.
	     */
	    public ExportDatabaseFileStaticTask(Context _context) {
	           super();
	           context = _context;
	       }
		// can use UI thread here
		@Override
		protected void onPreExecute() {
			
			 }

		@Override
		protected Boolean doInBackground(final String... args) {
			// res stays null rather than false when external storage is not mounted or context is
			// null.
			Boolean res = null;
			File dbFile, dbPrefsFile;
			File exportDir = null, backupPrefsDir=null;
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				if (context != null) {
					// The database is expected at databases/data.db under the app data dir. The
					// prefs file, named by Constants.PREFSNAME, sits in shared_prefs with an .xml suffix.
					dbFile = new File(getDataDir(context, context.getPackageName())
							+ "/databases/data.db");
					dbPrefsFile = new File(getDataDir(context, context.getPackageName()), "shared_prefs/" + context.getResources().getString(Constants.PREFSNAME) + ".xml");
	
					// The export folder sits at the external storage root under the name from
					// Constants.DATAFILE; the result of mkdirs is not checked.
					exportDir = new File(Environment.getExternalStorageDirectory(),
							context.getResources().getString(Constants.DATAFILE));
					if (!exportDir.exists()) {
						exportDir.mkdirs();
					}
					// The database copy keeps the name data.db inside the export folder.
					File file = new File(exportDir, dbFile.getName());
					
					//Also back up prefences file
					backupPrefsDir = new File(Environment.getExternalStorageDirectory(),
							context.getResources().getString(Constants.PREFSFILE));
					if (!backupPrefsDir.exists())
					{
						backupPrefsDir.mkdirs();
					}
					// The preferences copy drops the .xml suffix and goes in its own folder from
					// Constants.PREFSFILE: if PREFSNAME gives p, shared_prefs/p.xml is saved as p.
					File filePrefs = new File(backupPrefsDir, context.getResources().getString(Constants.PREFSNAME));
					
					try {
						// createNewFile only returns false when the file already exists; copyFile
						// then truncates and overwrites it, since FileOutputStream does not open
						// in append mode.
						file.createNewFile();
						filePrefs.createNewFile();
						// The database is copied first; an IOException in either copy sets res to
						// false, but a database copy that already finished stays on disk.
						copyFile(dbFile, file);
						copyFile(dbPrefsFile, filePrefs);
						res = true;
					} catch (IOException e) {
						Log.d("MyApp", e.getMessage());
						res = false;
					}
				}
			}
			return res;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			 // Drops the Context once the task ends, so the finished task no longer refers to it.
			 context = null; 	 }
		
		/**
		 * Copies src to dst with one transferTo call from position 0 through the source size, and
		 * closes both channels in finally; a missing src throws FileNotFoundException, which the
		 * caller catches as IOException.
		 */
		void copyFile(File src, File dst) throws IOException {
			FileChannel inChannel = new FileInputStream(src).getChannel();
			FileChannel outChannel = new FileOutputStream(dst).getChannel();
			try {
				inChannel.transferTo(0, inChannel.size(), outChannel);
			} finally {
				if (inChannel != null)
					inChannel.close();
				if (outChannel != null)
					outChannel.close();
			}
		}


	}

}

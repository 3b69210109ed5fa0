package com.lanmenix.depression;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.bumptech.glide.Glide;
import com.lanmenix.depression.data.DiaryDatabase;
import com.lanmenix.depression.data.repository.DiaryEntryRepository;
import com.lanmenix.depression.data.repository.GoalRepository;
import com.lanmenix.depression.data.repository.HistoryRepository;
import com.lanmenix.depression.data.repository.InfoRepository;
import com.lanmenix.depression.data.repository.MoodRepository;
import com.lanmenix.depression.data.repository.PointsRepository;
import com.lanmenix.depression.data.repository.PreferenceRepository;
import com.lanmenix.depression.data.repository.QuizRepository;
import com.lanmenix.depression.data.repository.SuggestionRepository;
import com.lanmenix.depression.data.repository.SummaryRepository;
import com.lanmenix.depression.prefs.Pref;
import com.lanmenix.depression.utilities.Utilities;

public class CBTAppLock extends Application {
    private boolean locked;
    private AppExecutors mAppExecutors;
    /**
     * Set in onCreate, so it stays null until the Application has been created.
     */
    private static Context context;
    public static final Object dbLock = new Object();

    public static Context getAppContext() {
        return CBTAppLock.context;
    }

    @Override
    public void onCreate() {
        context = getApplicationContext();
        mAppExecutors = new AppExecutors();
        // The check runs off the main thread, so onCreate returns before it finishes and early
        // reads of isLocked can still see false.
        new LockTask().execute();
        super.onCreate();
    }

    private class LockTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // Holds the same monitor as isLocked, so a caller that asks while this block runs
            // waits until the lock state has been decided.
            synchronized (CBTAppLock.this) {
                //check if old password set, else a new user
                SharedPreferences sp = PreferenceManager
                        .getDefaultSharedPreferences(CBTAppLock.this);
                String appPassword = sp.getString("password", "");
                // A missing or empty password means a new user: nothing is written and locked
                // stays false.
                if (!(appPassword == null || appPassword.equalsIgnoreCase(""))) {
                    //obfuscate a stored password and answer that are not obfuscated yet
                    if (!Utilities.getBooleanPrefs("obf", CBTAppLock.this)) {
                        String password = Utilities.getStringPrefs("password", CBTAppLock.this);
                        CBTAppLock.this.commitStringPrefs("password", Translator.obfuscate(password), CBTAppLock.this);
                        String questionAnswer = Utilities.getStringPrefs("questionAnswer", CBTAppLock.this);
                        CBTAppLock.this.commitStringPrefs("questionAnswer", Translator.obfuscate(questionAnswer), CBTAppLock.this);
                        // Written only after both values have been replaced.
                        CBTAppLock.this.commitBooleanPrefs("obf", true, CBTAppLock.this);
                    }
                    // Rewritten on every launch that finds a stored password, and each write also
                    // inserts a Pref record.
                    commitBooleanPrefs("password_set", true, CBTAppLock.this);
                    CBTAppLock.this.setLocked(true);
                }
            }
            return null;
        }
    }
    /**
     * Not synchronized itself; the shown caller only calls it while holding this instance's
     * monitor.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isLocked() {
        synchronized (this) {
            return locked;
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * The key serves as both the record id and the prefKey. Only "boolean" and "string" fill a
     * value field; any other type is inserted with neither field set. For example, ("obf",
     * "boolean", true) stores prefBoolean true.
     */
    private void saveSharedPreferenceChange(final String key, final String type, final Object value) {
        Pref newSpref = new Pref();
        newSpref.id = key;
        newSpref.prefKey = key;
        newSpref.type = type;
        if(type.equalsIgnoreCase("boolean")) newSpref.prefBoolean = (Boolean) value;
        else if(type.equalsIgnoreCase("string")) newSpref.prefString = (String) value;
        getPreferenceRepository().insert(newSpref);
    }

    public void commitStringPrefs(String key, String value, final Context applicationContext) {
        // With a null context nothing is written, neither to shared preferences nor to the
        // repository.
        if(applicationContext!=null) {
            SharedPreferences.Editor editor = PreferenceManager
                    .getDefaultSharedPreferences(applicationContext).edit();
            editor.putString(key, value);
            // commit() writes synchronously and returns only after the store is updated, so the
            // mirror record is inserted after the local write.
            editor.commit();
            saveSharedPreferenceChange(key, "string", value);
        }
    }

    public void commitBooleanPrefs(String key, boolean value, final Context applicationContext) {
        if(applicationContext!=null) {
            SharedPreferences.Editor editor = PreferenceManager
                    .getDefaultSharedPreferences(applicationContext).edit();
            editor.putBoolean(key, value);
            editor.commit();
            saveSharedPreferenceChange(key,"boolean", value);
        }
    }

    public DiaryDatabase getDatabase() {

        // Each repository getter below calls this method, so they all work on the same database
        // instance built with this Application and its executors.
        return DiaryDatabase.getInstance(this, mAppExecutors);
    }

    public DiaryEntryRepository getDiaryEntryRepository() {
        return DiaryEntryRepository.getInstance(getDatabase());
    }

    public HistoryRepository getHistoryRepository() {
        return HistoryRepository.getInstance(getDatabase());
    }

    public QuizRepository getQuizRepository() {
        return QuizRepository.getInstance(getDatabase());
    }

    public MoodRepository getMoodRepository() {
        return MoodRepository.getInstance(getDatabase());
    }

    public SuggestionRepository getSuggestionRepository() {
        return SuggestionRepository.getInstance(getDatabase());
    }

    public GoalRepository getGoalRepository() {
        return GoalRepository.getInstance(getDatabase());
    }

    public InfoRepository getInfoRepository() {
        return InfoRepository.getInstance(getDatabase());
    }

    public PointsRepository getPointsRepository() {
        return PointsRepository.getInstance(getDatabase());
    }

    public PreferenceRepository getPreferenceRepository() {
        return PreferenceRepository.getInstance(getDatabase());
    }

    public SummaryRepository getSummaryRepository() {
        return SummaryRepository.getInstance(getDatabase());
    }

    public void onLowMemory() {
        super.onLowMemory();
        // Frees Glide's in-memory image cache when the system reports low memory.
        Glide.get(this).clearMemory();
    }

}

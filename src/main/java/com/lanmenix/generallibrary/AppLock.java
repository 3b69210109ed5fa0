/*
 * Application base that, at startup, loads a config from default shared preferences, may switch
 * ads off, checks the stored passcode on a background task to set the locked flag, and then
 * initialises the database and rewards. Subclasses supply the database through loadDataBase.
 */
package com.lanmenix.generallibrary;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

public abstract class AppLock extends Application {
    private boolean locked;
    private AppConfig config;
    public static final Object dbLock= new Object();
    @Override
    public void onCreate() {

        // The config must be loaded first, because the ads check and AchievemintRewards.setConfig
        // below both read it.
        config=loadAppConfig();
        if (config.isUseAds() && ((MyBroadcastReceiver.changeAds(this) == true))) {
            config.setUseAds(false);
        }
        // The lock check runs off the main thread, so isLocked can still return false briefly
        // after onCreate returns.
        new LockTask().execute();
        DataBase.init(loadDataBase());
        AchievemintRewards.init(this, getResources().getString(Constants.REWARDS_KEY));
        AchievemintRewards.setConfig(config);
        super.onCreate();
    }

    protected AppConfig loadAppConfig() {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        return new BaseConfig(prefs);
    }

    public void setLocked(boolean isLocked) {
        this.locked=isLocked;
    }

    public boolean isLocked() {
        synchronized (this) {
            return locked;
        }
    }

    public void setConfig(AppConfig config) {
        this.config=config;
    }
    public AppConfig getConfig()  {
        return config;
    }

    protected abstract DataInterface loadDataBase();

    private class LockTask extends AsyncTask<Void,Void,Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // Holds the same monitor as isLocked, so a caller of isLocked waits until this check
            // has finished once it has started.
            synchronized (AppLock.this) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppLock.this);
                String passcode = prefs.getString("password","");
                // Only a stored passcode of exactly six characters locks the app; the empty
                // default never does.
                if (passcode.length()==6) {
                    setLocked(true);
                }
            }
            return null;
        }
    }
}

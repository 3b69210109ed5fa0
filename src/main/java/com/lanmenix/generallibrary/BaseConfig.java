/*
 * Holds the ad and reward flags, read once from SharedPreferences when the object is constructed.
 * The setters change only these in-memory fields and write nothing back to preferences.
 */
package com.lanmenix.generallibrary;

import android.content.SharedPreferences;

public class BaseConfig implements AppConfig {

    public static final String USE_ADS = "use_ads";
    private boolean useAds;
    private static final String USE_REWARDS = "use_rewards";
    private boolean useRewards;

    private String checkPassword;

    public BaseConfig(SharedPreferences prefs) {
        // Both flags default to true when their keys are absent.
        useAds = prefs.getBoolean(USE_ADS, true);
        useRewards = prefs.getBoolean(USE_REWARDS, true);
        checkPassword = prefs.getString("password", "");
    }

    @Override
    public boolean isUseAds() {
        return useAds;
    }

    @Override
    public void setUseAds(boolean b) {
        this.useAds = b;
    }

    @Override
    public boolean isUseRewards() {
        return useRewards;
    }

    @Override
    public void setUseRewards(boolean useRewards) {
        this.useRewards = useRewards;
    }
}

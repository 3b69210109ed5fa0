/*
 * Builds a map from index 0 through 17 to the matching entries of Constants.EMOTIONS_STRINGS.
 * getEmotionsHashMap reloads every entry before returning the map, which undoes any changes a
 * caller made at those keys.
 */
package com.lanmenix.generallibrary;

import android.content.SharedPreferences;

import java.util.HashMap;

public class EmotionsMap {
    private HashMap<Integer, String> emotionsHashMap;
    private SharedPreferences sharedPreferences;
    /**
     * Number of entries loaded; EMOTIONS_STRINGS needs at least this many, or loading throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int EMOTIONS_COUNT = 18;

    public EmotionsMap(SharedPreferences prefs) {
        sharedPreferences = prefs;
        emotionsHashMap = new HashMap<>();
        loadEmotions(sharedPreferences);
    }

    private void loadEmotions(SharedPreferences prefs) {
        emotionsHashMap.put(0, Constants.EMOTIONS_STRINGS[0]);
        for (int i = 1; i < EMOTIONS_COUNT; i++) {
            emotionsHashMap.put(i, Constants.EMOTIONS_STRINGS[i]);
        }
    }

    public HashMap<Integer, String> getEmotionsHashMap() {
        loadEmotions(sharedPreferences);
        return emotionsHashMap;
    }

}

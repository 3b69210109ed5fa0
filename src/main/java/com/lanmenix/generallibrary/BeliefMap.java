/*
 * Holds the 31 belief texts keyed 0 to 30, read from shared preferences with resource defaults;
 * getBeliefHashMap reloads them on each call and returns the same map instance.
 */
package com.lanmenix.generallibrary;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class BeliefMap {

    private static final String BELIEF_BASE_KEY = "belief";
    public static final int BELIEF_COUNT = 31;
    private HashMap<Integer, String> beliefHashMap;
    private SharedPreferences sharedPreferences;
    private Context ctx;

    public BeliefMap(SharedPreferences sharedPreferences, Context ctx) {
        this.sharedPreferences = sharedPreferences;
        this.ctx = ctx;
        beliefHashMap = new HashMap<Integer, String>();
        loadBeliefs(this.sharedPreferences);
    }

    /**
     * Slot i reads the key "belief" followed by i. Slots 0 to 15 default to their own resource.
     * Slots 16 to 30 share resource 16 with a number appended, so slot 16 gets " 1" and slot 30
     * gets " 15".
     */
    private void loadBeliefs(SharedPreferences sharedPreferences) {
        beliefHashMap.put(0, sharedPreferences.getString(
                BELIEF_BASE_KEY,
                ctx.getResources().getString(Constants.DEFAULT_BELIEF_INTS[0])));
        for (int i = 0; i < BELIEF_COUNT; i++) {
            if (i < 16) {
                beliefHashMap.put(i, sharedPreferences.getString(
                        BELIEF_BASE_KEY + Integer.toString(i),
                        ctx.getResources().getString(Constants.DEFAULT_BELIEF_INTS[i])));
            } else beliefHashMap.put(i, sharedPreferences.getString(
                    BELIEF_BASE_KEY + Integer.toString(i),
                    ctx.getResources().getString(Constants.DEFAULT_BELIEF_INTS[16]) +
                            " " + Integer.toString(i - 15)));
        }
    }

    public HashMap<Integer, String> getBeliefHashMap() {
        loadBeliefs(sharedPreferences);
        return beliefHashMap;
    }
}

package com.lanmenix.depression.utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Static helpers for the default SharedPreferences (the file PrefUtil and Util use too), string
 * lists and links. Every commit writes synchronously with commit().
 */
public class Utilities {

    public static boolean getBooleanPrefs(String key, Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }

    /**
     * Returns null when the key is missing.
     */
    public static String getStringPrefs(String key, Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
    }

    public static String getStringPrefsDefault(String key, String defaultValue, Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

    public static int getIntPrefs(String key, Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, 0);
    }

    public static void commitBooleanPrefs(String key, boolean value, Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void commitIntPrefs(String key, int value, Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void commitStringPrefs(String key, String value, Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * A new list holding the array's items in order; empty for null.
     */
    public static ArrayList<String> createArrayFromStringList(String[] list) {
        ArrayList<String> arrayList = new ArrayList<>();
        if (list != null) {
            Collections.addAll(arrayList, list);
        }
        return arrayList;
    }

    /**
     * A new list without the null and empty items, in the same order.
     */
    public static ArrayList<String> removeEmptyStringsInArrayList(ArrayList<String> list) {
        ArrayList<String> arrayList = new ArrayList<>();
        for (String item : list) {
            if (item != null && !item.isEmpty()) {
                arrayList.add(item);
            }
        }
        return arrayList;
    }

    /**
     * Shows text in the view as one link that opens url when tapped.
     */
    public static void addLink(TextView textView, String text, String url) {
        SpannableString link = new SpannableString(text);
        link.setSpan(new URLSpan(url), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(link);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}

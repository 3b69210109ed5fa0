package com.lanmenix.depression.utilities;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

import com.lanmenix.depression.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Small static helpers: an OK dialog, hiding the keyboard, "\n" lists and string prefs from the
 * default SharedPreferences.
 */
public class Util {

    /**
     * Shows a dialog with the title, the message and one OK button that closes it. The context
     * must be an Activity.
     */
    public static void openOKDialog(int titleResId, int messageResId, Context context) {
        new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                .setTitle(titleResId)
                .setMessage(messageResId)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Splits a list saved as one "\n"-separated string, e.g. "Walk\nRead" gives [Walk, Read].
     * Null or "" gives an empty list.
     */
    public static ArrayList<String> createArrayFromString(String list) {
        ArrayList<String> arrayList = new ArrayList<>();
        if (list != null && !list.equalsIgnoreCase("")) {
            Collections.addAll(arrayList, list.split("\n"));
        }
        return arrayList;
    }

    /**
     * Returns null when the key is missing.
     */
    public static String getPrefs(String key, Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
    }
}

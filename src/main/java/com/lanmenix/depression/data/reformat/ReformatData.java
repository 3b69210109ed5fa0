/*
 * Copies shared preferences into the database at most once per install, guarded by a boolean
 * preference flag.
 */
package com.lanmenix.depression.data.reformat;

import android.app.Activity;

import com.lanmenix.depression.utilities.PrefUtil;

public class ReformatData {

    public static void savePrefsToDatabase (ReformatViewModel mReformatViewModel, Activity activity){
        boolean dataSaved = PrefUtil.getBooleanPrefs("prefs_save_to_database_reformat", activity);
        if (!dataSaved) {
            mReformatViewModel.saveSharedPreferencesToDatabase(activity);
            // The flag is set only after the copy call returns, so if saving throws, the flag
            // stays unset and the copy is tried again on the next call.
            PrefUtil.commitBooleanPrefs("prefs_save_to_database_reformat", true, activity);
        }

    }
}

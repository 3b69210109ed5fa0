/*
 * Copies every entry of the app's default SharedPreferences into the database as Pref rows through
 * the application's PreferenceRepository. saveSharedPreferencesToDatabase reads a snapshot of all
 * entries and asks getType for each value's kind. It fills the matching Pref field and hands the
 * whole list to the repository in one call. getPrefList reads the stored rows back through the
 * same repository.
 */
package com.lanmenix.depression.data.reformat;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.preference.PreferenceManager;

import com.lanmenix.depression.CBTAppLock;
import com.lanmenix.depression.data.repository.PreferenceRepository;
import com.lanmenix.depression.prefs.Pref;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReformatViewModel extends AndroidViewModel {

    private final PreferenceRepository mPreferenceRepository;

    public ReformatViewModel(Application application){
        super(application);
        // The application must be a CBTAppLock, or this cast throws ClassCastException when the
        // view model is created.
        mPreferenceRepository = ((CBTAppLock) application).getPreferenceRepository();
    }

    public void saveSharedPreferencesToDatabase(final Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // getAll returns a snapshot of every key and value in the default preferences file.
        Map <String, ?> map = sharedPreferences.getAll();
        List<Pref> prefList = new ArrayList<Pref>();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            String type;
            Object object = entry.getValue();
            Pref bundle_value = new Pref();
            // The preference key serves as both the row id and prefKey, so each key yields one
            // row.
            bundle_value.id = entry.getKey();
            // Values getType does not recognise, such as string sets, get a null type and are
            // skipped entirely.
            if ((type = getType(object)) != null) {
                // Each cast matches the runtime type getType found. Floats have no field of their
                // own and are kept as text in prefString, so 1.5f becomes "1.5".
                if (type.equalsIgnoreCase("boolean"))
                    bundle_value.prefBoolean = (boolean) object;
                else if (type.equalsIgnoreCase("string"))
                    bundle_value.prefString = (String) object;
                else if (type.equalsIgnoreCase("integer"))
                    bundle_value.prefInteger = (int) object;
                else if (type.equalsIgnoreCase("long"))
                    bundle_value.prefLong = (long) object;
                else if (type.equalsIgnoreCase("float"))
                    bundle_value.prefString = String.valueOf(object);
                bundle_value.type = type;
                bundle_value.prefKey = entry.getKey();
                prefList.add(bundle_value);
            }
        }
       // All rows go to the repository in a single call; an empty preferences file passes an empty
       // list.
       mPreferenceRepository.insertAll(prefList);
    }

    private String getType(Object value) {
        // The checked types do not overlap, so the order of the tests does not change the result;
        // the lowercase labels are matched case-insensitively by the caller.
        if (value instanceof Boolean)
            return "boolean";
        else if (value instanceof Float)
            return "float";
        else if (value instanceof Integer)
            return "integer";
        else if (value instanceof Long)
            return "long";
        else if (value instanceof String)
            return "string";
        return null;
    }

    /**
     * Delegates straight to the repository, with no conversion of Pref rows back into preferences.
     */
    public List<Pref> getPrefList(){
        return mPreferenceRepository.getPrefList();
    }
}

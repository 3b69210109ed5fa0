/*
 * Static helpers shared by the library's screens: they show a styled toast and a one-button
 * dialog, map a colour code "1" to "7" onto colour constants, read and write values in the default
 * SharedPreferences, convert between newline-joined strings and lists, name calendar months and
 * format dates, convert dp to pixels and drop duplicate strings. The preference helpers are linked
 * only through keys, so a value written with one commitPrefs overload must be read back by the
 * getter of the same type under the same key. The Activity and Context overloads all reach the
 * same default preference file, so their keys are shared.
 */
package com.lanmenix.generallibrary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class Utilities {
	
	protected ColorSetter colorSetter = new ColorSetter();
	
	/**
	 * Builds a custom toast from R.layout.toast rather than Toast.makeText, so the message goes
	 * into its R.id.text view. Padding is 10 raw pixels per side, because setPadding takes pixels,
	 * not dp. The text is centred both horizontally and vertically.
	 */
	public static void showToastText(Activity activity, String toastText) {
		LayoutInflater inflater = activity.getLayoutInflater();
		View layout = inflater.inflate(R.layout.toast, (ViewGroup) activity.findViewById(R.id.toast));
		TextView text = layout.findViewById(R.id.text);
		text.setPadding(10, 10, 10, 10);
		text.setGravity(Gravity.CENTER_HORIZONTAL| Gravity.CENTER_VERTICAL);
		text.setText(toastText);
		Toast toastView = new Toast(activity);
		toastView.setView(layout);
		toastView.setDuration(Toast.LENGTH_SHORT);
		toastView.show();
	}
	
	/**
	 * Maps colour code "1" to "6" to the very light shade, "7" to the impaired black that all four
	 * shade getters share, and any other code to 0. A null code throws NullPointerException from
	 * equals. The light, medium and dark getters follow the same table with their own constants.
	 */
	protected static int getColorVeryLight(String colorPreference) {
        int color = 0;
        if(colorPreference.equals("1")) {
            color = Constants.RGB1; } else if(colorPreference.equals("2")) {
            color = Constants.RGB2; } else if(colorPreference.equals("3")) {
            color = Constants.RGB3; } else if(colorPreference.equals("4")) {
            color = Constants.RGB4; } else if(colorPreference.equals("5")) {
            color = Constants.RGB5; } else if(colorPreference.equals("6")) {
            color = Constants.RGB6;
        }else if(colorPreference.equals("7")) {
            color = Constants.RGB_IMPAIRED_BLACK; }

        return color;
    }
	
	/**
	 * Same code table as the other shade getters, but this one is an instance method, so callers
	 * need a Utilities object; for example "4" gives RGB4LIGHT and "0" falls through to 0.
	 */
	protected int getColorLight(String colorPreference) {
        int color = 0;
        if(colorPreference.equals("1")) {
            color = Constants.RGB1LIGHT;
        } else if(colorPreference.equals("2")) {
            color = Constants.RGB2LIGHT;
        } else if(colorPreference.equals("3")) {
            color = Constants.RGB3LIGHT;
        } else if(colorPreference.equals("4")) {
            color = Constants.RGB4LIGHT;
        } else if(colorPreference.equals("5")) {
            color = Constants.RGB5LIGHT;
        } else if(colorPreference.equals("6")) {
            color = Constants.RGB6LIGHT;
        }else if(colorPreference.equals("7")) {
            color = Constants.RGB_IMPAIRED_BLACK;
        }

        return color;
    }
	
	protected static int getColorMedium(String colorPreference) {
        int color = 0;
        if(colorPreference.equals("1")) {
            color = Constants.RGB1MEDIUM; } else if(colorPreference.equals("2")) {
            color = Constants.RGB2MEDIUM; } else if(colorPreference.equals("3")) {
            color = Constants.RGB3MEDIUM; } else if(colorPreference.equals("4")) {
            color = Constants.RGB4MEDIUM; } else if(colorPreference.equals("5")) {
            color = Constants.RGB5MEDIUM; } else if(colorPreference.equals("6")) {
            color = Constants.RGB6MEDIUM;
        }else if(colorPreference.equals("7")) {
            color = Constants.RGB_IMPAIRED_BLACK; }

        return color;
    }
	
	protected static int getColorDark(String colorPreference) {
        int color = 0;
        if(colorPreference.equals("1")) {
            color = Constants.RGB1DARK;
        } else if(colorPreference.equals("2")) {
            color = Constants.RGB2DARK;
        } else if(colorPreference.equals("3")) {
            color = Constants.RGB3DARK;
        } else if(colorPreference.equals("4")) {
            color = Constants.RGB4DARK;
        } else if(colorPreference.equals("5")) {
            color = Constants.RGB5DARK;
        } else if(colorPreference.equals("6")) {
            color = Constants.RGB6DARK;
        }else if(colorPreference.equals("7")) {
            color = Constants.RGB_IMPAIRED_BLACK;
        }
        return color;
    }
	
	//Sets the text size, but does it returning an int ready for use in another function
	private static int setTextSizePref(Activity activity, int id) {
		// Size stays 0 when the view id is not on screen. Otherwise it is 30 when the visually
		// impaired setting is on, and Settings.sizeToInt of the stored size when it is off.
		// setTextSize reads the number as scaled sp units.
		TextView txt = activity.findViewById(id);
        int size = 0;
        if(txt != null) {
            String sizePreference = Settings.size(activity);
            if(Settings.visuallyimpaired(activity)) {
                size = 30; } else { 
                size = Settings.sizeToInt(sizePreference); }
            txt.setTextSize(size);
            
        }
		return size;
	}
	
	/**
	 * The int overload passes a string resource id, which TextView.setText(int) resolves to that
	 * resource's text; the String overload below sets the text as given.
	 */
	public static void openDialog(String title, int text, Activity activity) {
		final Dialog dialog = initializeDialog(title, activity);
		TextView txt = dialog.findViewById(R.id.TextView01);
		txt.setText(text);
		// dialogButton shows the dialog, so the text has to be set before this call.
		dialogButton(dialog);
		
	}
	
	public static void openDialog(String title, String text, Activity activity) {
		final Dialog dialog = initializeDialog(title, activity);
		TextView txt = dialog.findViewById(R.id.TextView01);
		txt.setText(text);
		dialogButton(dialog);
		
	}
	
	/**
	 * Creates the dialog without showing it, and back-key cancelling is on. The layout must
	 * contain TextView01 and Button01, which the callers look up by id.
	 */
	private static Dialog initializeDialog(String title, Activity activity) {
		final Dialog dialog = new Dialog(activity);
		dialog.setContentView(R.layout.dialog);
		dialog.setTitle(title);
		dialog.setCancelable(true);
		return dialog;
	}
	
	private static void dialogButton(final Dialog dialog) {
		Button button = dialog.findViewById(R.id.Button01);
		// The listener only dismisses; no result goes back to the caller.
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}                	
		});
		dialog.show();
	}
	
	/**
	 * Every element, the last included, is followed by a newline, so [a, b] gives "a\nb\n" and an
	 * empty list gives "". Null elements appear as "null". createArrayFromString reverses this
	 * join.
	 */
	public static String formatList(List<?> list) {
		StringBuilder b = new StringBuilder();
		for(Object o : list) {
			b.append(o + "\n");
		}		
		return b.toString();
	}
	
	/**
	 * Same as formatList but with a blank line after each item: [a, b] gives "a\n\nb\n\n".
	 */
	public static String formatListWithLineSpace(List<?> list) {
		StringBuilder b = new StringBuilder();
		for(Object o : list) {
			b.append(o + "\n\n");
		}		
		return b.toString();
	}
	
	/**
	 * commit writes synchronously on the calling thread, and its boolean result is dropped. The
	 * int, long and boolean overloads below store under the same keys, so reading a key with a
	 * getter of another type throws ClassCastException.
	 */
	public static void commitPrefs(String commitTo, String commitFrom, Activity activity) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		SharedPreferences.Editor edit = prefs.edit();
		edit.putString(commitTo, commitFrom);
		edit.commit();
	}
	
	public static void commitPrefs(String commitTo, int commitFrom, Activity activity) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		SharedPreferences.Editor edit = prefs.edit();
		edit.putInt(commitTo,commitFrom);
		edit.commit();
	}
	
	public static void commitPrefs(String commitTo, long commitFrom, Activity activity) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		SharedPreferences.Editor edit = prefs.edit();
		edit.putLong(commitTo,commitFrom);
		edit.commit();
	}
	
	public static void commitPrefs(String commitTo, boolean commitFrom, Activity activity) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		SharedPreferences.Editor edit = prefs.edit();
		edit.putBoolean(commitTo,commitFrom);
		edit.commit();
	}
	
	/**
	 * Returns null when the key has never been written, unlike getDesignPrefs, which falls back to
	 * "0".
	 */
	public static String getPrefs(String prefName, Activity activity) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		String listPrefs = prefs.getString(prefName, null);
		return listPrefs;
	}
	
	/**
	 * The default "0" lies outside the colour codes "1" to "7", so an unset design preference maps
	 * to colour 0 in the shade getters.
	 */
	public static String getDesignPrefs(String prefName, Activity activity) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		String listPrefs = prefs.getString(prefName, "0");
		return listPrefs;
	}
	
	public static String getDesignPrefs(String prefName, Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		String listPrefs = prefs.getString(prefName, "0");
		return listPrefs;
	}
	
	/**
	 * A missing key reads as 0, which can't be told apart from a stored 0.
	 */
	public static int getIntPrefs(String prefName, Activity activity) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		int value = prefs.getInt(prefName, 0);
		return value;
	}
	
	public static long getLongPrefs(String prefName, Activity activity) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		long value = prefs.getLong(prefName, 0);
		return value;
	}
	
	public static boolean getBooleanPrefs(String prefName, Activity activity) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		boolean value = prefs.getBoolean(prefName, false);
		return value;
	}
	

    
    /**
     * Same as getBooleanPrefs, except that an unset key reads as true.
     */
    public static boolean getBooleanPrefsDefaultTrue(String prefName, Activity activity) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		boolean value = prefs.getBoolean(prefName, true);
		return value;
    }
	
	//Converts the list X saved as a \n separated string and converts it to an ArrayList X for use by code
	public static ArrayList<String> createArrayFromString(String list) {
		ArrayList<String> customArray = new ArrayList<String>();
		// Null or empty input gives an empty list rather than a list holding one empty string.
		if((list != null) && (!list.equalsIgnoreCase(""))) {
			// split drops trailing empty strings, so "a\nb\n" from formatList becomes [a, b]. An
			// inner blank line, as in "a\n\nb", stays as an empty entry.
			String[] split = list.split("\n");
			Collections.addAll(customArray, split); 
		}
		return customArray;
	}
	
    /**
     * Takes a Calendar.MONTH value, which counts from 0, so 0 gives "January" and 11 gives
     * "December". Anything outside 0 to 11 gives an empty string.
     */
    public static String getMonth(int calMonth) {
        String month = "";
        if(calMonth == 0) {
            month = "January";
        }
        else if(calMonth == 1) {
        month = "February";
        }
        else if(calMonth == 2) {
        month = "March";
        }
        else if(calMonth == 3) {
        month = "April";
        }
        else if(calMonth == 4) {
        month = "May";
        }
        else if(calMonth == 5) {
        month = "June";
        }
        else if(calMonth == 6) {
        month = "July";
        }
        else if(calMonth == 7) {
        month = "August";
        }
        else if(calMonth == 8) {
        month = "September";
        }
        else if(calMonth == 9) {
        month = "October";
        }
        else if(calMonth == 10) {
        month = "November";
        }
        else if(calMonth == 11) {
        month = "December";
        }
    return month;
    }

    /**
     * Uses the same 0-based index as getMonth. Only some months get short names: 1 gives "Feb" and
     * 8 gives "Sept", while 2 to 6 return the full name. Out-of-range input gives an empty string.
     */
    public static String getMonthAbbrev(int calMonth) {
        String month = "";
        if(calMonth == 0) {
            month = "Jan";
        }
        else if(calMonth == 1) {
            month = "Feb";
        }
        else if(calMonth == 2) {
            month = "March";
        }
        else if(calMonth == 3) {
            month = "April";
        }
        else if(calMonth == 4) {
            month = "May";
        }
        else if(calMonth == 5) {
            month = "June";
        }
        else if(calMonth == 6) {
            month = "July";
        }
        else if(calMonth == 7) {
            month = "Aug";
        }
        else if(calMonth == 8) {
            month = "Sept";
        }
        else if(calMonth == 9) {
            month = "Oct";
        }
        else if(calMonth == 10) {
            month = "Nov";
        }
        else if(calMonth == 11) {
            month = "Dec";
        }
        return month;
    }
    
	//Takes a set list of string values and creates an array to return
	public static ArrayList<String> createArrayFromStringList(String[] list) {	    
		ArrayList<String> customArray = new ArrayList<String>();
		// A null array gives an empty list; null entries inside the array are kept.
		if((list != null)) { 
			Collections.addAll(customArray, list);
		}
		return customArray;
	}
	
	/**
	 * Boxes each int in its original order; null input gives an empty list.
	 */
	public static ArrayList<Integer> createArrayFromIntList(int[] ints) {
	    ArrayList<Integer> customArray = new ArrayList<Integer>();
	    if (ints != null) {
	    for (int i=0; i < ints.length; i++) {
	        customArray.add(ints[i]);
	    }
	    }
	    return customArray;
	}
	
	/**
	 * These Context overloads write to the same default preference file as the Activity ones, so
	 * the two sets share keys.
	 */
	public static void commitPrefs(String commitTo, String commitFrom, Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor edit = prefs.edit();
		edit.putString(commitTo, commitFrom);
		edit.commit();
	}
	
	public static void commitPrefs(String commitTo, boolean commitFrom, Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor edit = prefs.edit();
		edit.putBoolean(commitTo, commitFrom);
		edit.commit();
	}
	
	public static void commitLongPrefs(String commitTo, long commitFrom, Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor edit = prefs.edit();
		edit.putLong(commitTo, commitFrom);
		edit.commit();
	}
	
	/**
	 * The double is cast to long, which truncates toward zero, so 2.9 is stored as 2 and -2.9 as
	 * -2. Read it back with getLongPrefs.
	 */
	public static void commitDoublePrefs(String commitTo, double commitFrom, Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor edit = prefs.edit();
		edit.putLong(commitTo, (long) commitFrom);
		edit.commit();
	}

	
	public static boolean getBooleanPrefs(String prefName, Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		boolean value = prefs.getBoolean(prefName, false);
		return value;
	}
	
	/**
	 * The MediaService is passed as the Context for the preference file, so it shares keys with
	 * the other getPrefs overloads. An unset key gives null.
	 */
	public static String getPrefs(String prefName, MediaService mediaService) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mediaService);
		String listPrefs = prefs.getString(prefName, null);
		return listPrefs;
	}
	
	public static long getLongPrefs(String prefName, Context ctx) {
		long value = PreferenceManager.getDefaultSharedPreferences(ctx).getLong(prefName, (long) 0);
		return value;

	}
	
	public static String getPrefs(String prefName, Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		String value = prefs.getString(prefName, null);
		return value;
	}
	
	public static int getIntPrefs(String prefName, Context ctx) {
		 SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
		 int value = prefs.getInt(prefName, 0);
		 return value;
		}

	/**
	 * Scales by densityDpi over DENSITY_DEFAULT (160) in integer arithmetic, multiplying first so
	 * that only the final division truncates. For example, 10 dp at 480 dpi gives 4800 / 160 = 30
	 * px, and 3 dp at 213 dpi gives 639 / 160 = 3 px.
	 */
	public static int convertDpToPixel(int dp, Context context)
    {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int px = dp * metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT;
        return px;
    }

    /**
     * Reads the millis in the device's default time zone. The result is the full month name from
     * getMonth (0-based), the day without a leading zero, a comma, then the year.
     */
    public static String getDateString(long dateInMillis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(dateInMillis);
        int calMonth = cal.get(Calendar.MONTH);
        int calDay = cal.get(Calendar.DAY_OF_MONTH);
        int calYear = cal.get(Calendar.YEAR);
        String dateString = getMonth(calMonth) + " " + calDay + ", " + calYear;
        return dateString;
    }

    /**
     * Keeps the first occurrence of each string in its original order, rewrites the given list in
     * place and returns that same object: [b, a, b, c, a] becomes [b, a, c]. A null element is
     * kept once, since HashSet accepts null.
     */
    public static ArrayList<String> removeDuplicates(ArrayList<String> arrayList)
    {
        // Create a new Set. Sets do eliminate duplicates.
        Set<String> set = new HashSet<String>();

        // Create a new ArrayList
        List<String> newList = new ArrayList<String>();

        // Traverse through the first list
        Iterator<String> iter = arrayList.iterator();
        while (iter.hasNext()) {
            String element = iter.next();

            // If this element is not present in newList
            // then add it
            if (set.add(element)) {
                newList.add(element);
            }
        }

        // Clear all elements from old List
        arrayList.clear();

        // add all elements from new List
        arrayList.addAll(newList);
        return arrayList;
    }

    /**
     * Instance method whose only flag is FORMAT_ABBREV_MONTH, so DateUtils and the device locale
     * decide the rest of the layout.
     */
    public String getDateStringAbbrev(long date, Context context) {
        String dateString = "";
        dateString = DateUtils.formatDateTime(context, date, DateUtils.FORMAT_ABBREV_MONTH);
        return dateString;
    }



	

}

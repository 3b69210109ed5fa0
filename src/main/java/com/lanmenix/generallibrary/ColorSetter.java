/*
 * Maps the user's stored color scheme ("1" to "6") and visually-impaired flag, both read through
 * Settings, to color constants, drawable ids and text sizes, and applies some of them directly to
 * TextViews. Most lookups read the scheme, check the impaired flag first so it overrides the
 * scheme, then return a fixed impaired value or pass the scheme to one of the shared getColor
 * helpers. Instance methods take an Activity and act on views by id, while static ones accept any
 * Context. Device size is cached in a static field shared by every instance, and setTitleText
 * combines it with orientation to size the title.
 */
package com.lanmenix.generallibrary;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.widget.TextView;

/**
 * Class ColorSetter contains methods used for setting colors and text sizes throughout the app, based on the user's preferences.
 * It also contains methods for getting information about the device size and orientation.
 */
public class ColorSetter {
    /**
     * Size codes returned by getDeviceSize; their values equal the Android SCREENLAYOUT_SIZE_*
     * constants they are mapped from, with SMALL=1 through XLARGE=4.
     */
    public static final int SMALL = 1;
    public static final int MEDIUM = 2;
    public static final int LARGE = 3;
    public static final int XLARGE = 4;
    /**
     * Orientation codes returned by getOrientation; only these two exist, so any configuration
     * that is not landscape counts as PORTRAIT.
     */
    public static final int LANDSCAPE = 1;
    public static final int PORTRAIT = 2;
    /**
     * Cached result of getDeviceSize, static so it is shared by all ColorSetter instances; 0 means
     * not computed yet, and once set it is not refreshed when the configuration changes.
     */
    public static int deviceSize;

    public ColorSetter() { }

    /**
     * Returns a text size depending on what the user set in the settings preferences.
     * @param activity
     * @return 30 if visually impaired, otherwise the size from the preferences
     */
    public static int setTextSize(Context activity) {
        // The cast requires a ContextWrapper, which any Activity is; another Context type throws
        // ClassCastException. The size is read from the base context, while the impaired flag
        // below is read from the context as passed.
        String sizePreference = Settings.size((((ContextWrapper) activity).getBaseContext()));
        boolean visuallyImpaired = Settings.visuallyimpaired(activity);
        int size;
        // The impaired flag wins over the stored size: with it on, whatever sizeToInt would give
        // is ignored and 30 is returned.
        if (visuallyImpaired) {
            size = 30;
        } else {
            size = Settings.sizeToInt(sizePreference);
        }
        return size;
    }

    /**
     * Takes a TextView view in activity and sets its textsize to a value corresponding to what is set in the preferences
     * @param activity
     * @param textViewID
     */
    protected int setTextSizePref(Activity activity, int textViewID) {
        // The size is computed and returned even when the id is not found; only the setTextSize
        // call is skipped then, so callers still get the value.
        TextView txt = activity.findViewById(textViewID);
        String sizePreference = Settings.size((((ContextWrapper) activity).getBaseContext()));
        boolean visuallyImpaired = Settings.visuallyimpaired((activity));
        int size;
        if (visuallyImpaired) {
            size = 30;
        } else {
            size = Settings.sizeToInt(sizePreference);
        }
        if (txt != null) {
            // TextView.setTextSize(float) reads the number in scaled pixels, so 30 here means
            // 30sp.
            txt.setTextSize(size);
        }
        return size;
    }

    /**
     * Fetches the correct textcolor resource for use in the action bar. A dark color.
     * @param activity
     * @return a textcolor (int)
     */
    public static int getDarkTextColorNav(Context activity) {
        // Unlike getDarkTextColor, only scheme "5" gets a text constant here; every other scheme,
        // including unknown ones, goes to getColorDark, which defaults to RGB1DARK. Impaired users
        // get white rather than the black getColorDark would return.
        String colorPreference = Settings.color((((ContextWrapper) activity).getBaseContext()));
        boolean visuallyImpaired = Settings.visuallyimpaired((((ContextWrapper) activity).getBaseContext()));
        int color;
        if (visuallyImpaired) {
            color = Constants.RGB_IMPAIRED_WHITE;
        } else if (colorPreference.equals("5")) {
            color = Constants.RGB5TEXT;
        } else {
            color = getColorDark(colorPreference, visuallyImpaired);
        }
        return color;
    }

    /**
     * Fetches the correct textcolor resource based on the preferences. A dark color.
     * NOT the action bar color.
     * @param activity
     * @return a textcolor (int)
     */
    public static int getDarkTextColor(Context activity) {
        // Each scheme has its own text constant, and anything outside "1" to "6" falls back to
        // scheme 1's text color rather than 0.
        String colorPreference = Settings.color((((ContextWrapper) activity).getBaseContext()));
        boolean visuallyImpaired = Settings.visuallyimpaired((((ContextWrapper) activity).getBaseContext()));
        int color;
        if (visuallyImpaired) {
            color = Constants.RGB_IMPAIRED_WHITE;
        } else if (colorPreference.equals("1")) {
            color = Constants.RGB1TEXT;
        } else if (colorPreference.equals("2")) {
            color = Constants.RGB2TEXT;
        } else if (colorPreference.equals("3")) {
            color = Constants.RGB3TEXT;
        } else if (colorPreference.equals("4")) {
            color = Constants.RGB4TEXT;
        } else if (colorPreference.equals("5")) {
            color = Constants.RGB5TEXT;
        } else if (colorPreference.equals("6")) {
            color = Constants.RGB6TEXT;
        } else {
            // Default
            color = Constants.RGB1TEXT;
        }
        return color;
    }

    /**
     * Fetches the correct textcolor resource based on the preferences. A very light color.
     * @param activity
     * @return a textcolor (int)
     */
    public static int getVeryLightTextColor(Context activity) {
        String colorPreference = Settings.color((((ContextWrapper) activity).getBaseContext()));
        boolean visuallyImpaired = Settings.visuallyimpaired((((ContextWrapper) activity).getBaseContext()));
        // Impaired users get white text. The helper is reached only when the flag is false, so its
        // own impaired branch, which gives black, never runs from here.
        return visuallyImpaired ? Constants.RGB_IMPAIRED_WHITE : getColorVeryLight(colorPreference, visuallyImpaired);
    }

    /**
     * Fetches the correct textcolor resource based on the preferences. A light color.
     * @param activity
     * @return a textcolor (int)
     */
    public static int getLightTextColor(Context activity) {
        String colorPreference = Settings.color((((ContextWrapper) activity).getBaseContext()));
        boolean visuallyImpaired = Settings.visuallyimpaired((((ContextWrapper) activity).getBaseContext()));
        // As above, the impaired case is settled before getColorLight is called; an unknown scheme
        // returns 0 from the helper.
        return visuallyImpaired ? Constants.RGB_IMPAIRED_WHITE : getColorLight(colorPreference, visuallyImpaired);
    }

    /**
     * Colors a TextView by id with the very light scheme color, or white when impaired, and
     * returns the constant used; returns 0 and changes nothing when the id is not found.
     */
    protected int setTextVeryLightColor(Activity activity, int textViewID) {
        TextView txt = activity.findViewById(textViewID);
        int color = 0;
        if (txt != null) {
            String colorPreference = Settings.color((activity.getBaseContext()));
            boolean visuallyImpaired = Settings.visuallyimpaired((activity.getBaseContext()));
            if (visuallyImpaired) {
                color = Constants.RGB_IMPAIRED_WHITE;
            } else {
                color = getColorVeryLight(colorPreference, visuallyImpaired);
            }
            // The constant is used as a color resource id and resolved through Resources.getColor;
            // a 0 from an unknown scheme names no resource, and getColor throws
            // Resources.NotFoundException.
            txt.setTextColor(activity.getResources().getColor(color));
        }
        return color;
    }

    /**
     * Fetches the correct background color resource based on the preferences. A dark color.
     * @param activity
     * @return a background color (int)
     */
    public static int getDarkBackgroundColor(Context activity) {
        // Backgrounds get impaired black, while the text getters above give impaired white for the
        // same settings.
        String colorPreference = Settings.color((((ContextWrapper) activity).getBaseContext()));
        boolean visuallyImpaired = Settings.visuallyimpaired((((ContextWrapper) activity).getBaseContext()));
        return visuallyImpaired ? Constants.RGB_IMPAIRED_BLACK : getColorDark(colorPreference, visuallyImpaired);
    }

    /**
     * Fetches the correct background color resource based on the preferences. A medium color.
     * @param activity
     * @return a background color (int)
     */
    public static int getMediumBackgroundColor(Context activity) {
        // An unknown scheme yields 0 from getColorMedium, whereas the dark getter above falls back
        // to scheme 1.
        String colorPreference = Settings.color((((ContextWrapper) activity).getBaseContext()));
        boolean visuallyImpaired = Settings.visuallyimpaired((((ContextWrapper) activity).getBaseContext()));
        return visuallyImpaired ? Constants.RGB_IMPAIRED_BLACK : getColorMedium(colorPreference, visuallyImpaired);
    }

    /**
     * Fetches the correct background color resource based on the preferences. A light color.
     * @param activity
     * @return a background color (int)
     */
    public static int getLightBackgroundColor(Context activity) {
        String colorPreference = Settings.color((((ContextWrapper) activity).getBaseContext()));
        boolean visuallyImpaired = Settings.visuallyimpaired((((ContextWrapper) activity).getBaseContext()));
        return visuallyImpaired ? Constants.RGB_IMPAIRED_BLACK : getColorLight(colorPreference, visuallyImpaired);
    }

    /**
     * Maps schemes "1" to "6" to their base constants. The impaired flag gives black, and any
     * other string leaves the initial 0. It is shared by the very-light getters and
     * setTextVeryLightColor.
     */
    protected static int getColorVeryLight(String colorPreference, boolean visuallyImpaired) {
        int color = 0;
        if (visuallyImpaired) {
            color = Constants.RGB_IMPAIRED_BLACK;
        } else if (colorPreference.equals("1")) {
            color = Constants.RGB1;
        } else if (colorPreference.equals("2")) {
            color = Constants.RGB2;
        } else if (colorPreference.equals("3")) {
            color = Constants.RGB3;
        } else if (colorPreference.equals("4")) {
            color = Constants.RGB4;
        } else if (colorPreference.equals("5")) {
            color = Constants.RGB5;
        } else if (colorPreference.equals("6")) {
            color = Constants.RGB6;
        }
        return color;
    }

    /**
     * Same mapping as getColorVeryLight but to the LIGHT constants, with the impaired case decided
     * by the caller-supplied flag.
     */
    protected static int getColorLight(String colorPreference, boolean visuallyImpaired) {
        int color = 0;
        if (visuallyImpaired) {
            color = Constants.RGB_IMPAIRED_BLACK;
        } else if (colorPreference.equals("1")) {
            color = Constants.RGB1LIGHT;
        } else if (colorPreference.equals("2")) {
            color = Constants.RGB2LIGHT;
        } else if (colorPreference.equals("3")) {
            color = Constants.RGB3LIGHT;
        } else if (colorPreference.equals("4")) {
            color = Constants.RGB4LIGHT;
        } else if (colorPreference.equals("5")) {
            color = Constants.RGB5LIGHT;
        } else if (colorPreference.equals("6")) {
            color = Constants.RGB6LIGHT;
        }
        return color;
    }

    /**
     * Instance overload that reads the impaired flag itself from the activity's base context
     * instead of taking it as a parameter; for the same flag and scheme it returns what the static
     * overload returns.
     */
    protected int getColorLight(Activity activity, String colorPreference) {
        int color = 0;
        boolean visuallyImpaired = Settings.visuallyimpaired((activity.getBaseContext()));
        if (visuallyImpaired) {
            color = Constants.RGB_IMPAIRED_BLACK;
        } else if (colorPreference.equals("1")) {
            color = Constants.RGB1LIGHT;
        } else if (colorPreference.equals("2")) {
            color = Constants.RGB2LIGHT;
        } else if (colorPreference.equals("3")) {
            color = Constants.RGB3LIGHT;
        } else if (colorPreference.equals("4")) {
            color = Constants.RGB4LIGHT;
        } else if (colorPreference.equals("5")) {
            color = Constants.RGB5LIGHT;
        } else if (colorPreference.equals("6")) {
            color = Constants.RGB6LIGHT;
        }
        return color;
    }

    /**
     * Reads the impaired flag itself like the instance getColorLight; an unknown scheme returns 0.
     */
    protected int getColorMedium(Activity activity, String colorPreference) {
        int color = 0;
        boolean visuallyImpaired = Settings.visuallyimpaired((activity.getBaseContext()));
        if (visuallyImpaired) {
            color = Constants.RGB_IMPAIRED_BLACK;
        } else if (colorPreference.equals("1")) {
            color = Constants.RGB1MEDIUM;
        } else if (colorPreference.equals("2")) {
            color = Constants.RGB2MEDIUM;
        } else if (colorPreference.equals("3")) {
            color = Constants.RGB3MEDIUM;
        } else if (colorPreference.equals("4")) {
            color = Constants.RGB4MEDIUM;
        } else if (colorPreference.equals("5")) {
            color = Constants.RGB5MEDIUM;
        } else if (colorPreference.equals("6")) {
            color = Constants.RGB6MEDIUM;
        }
        return color;
    }

    /**
     * Unlike the other getColor helpers, this one has a final else, so an unknown or empty scheme
     * yields RGB1DARK, never 0.
     */
    protected static int getColorDark(String colorPreference, boolean visuallyImpaired) {
        int color;
        if (visuallyImpaired) {
            color = Constants.RGB_IMPAIRED_BLACK;
        } else if (colorPreference.equals("1")) {
            color = Constants.RGB1DARK;
        } else if (colorPreference.equals("2")) {
            color = Constants.RGB2DARK;
        } else if (colorPreference.equals("3")) {
            color = Constants.RGB3DARK;
        } else if (colorPreference.equals("4")) {
            color = Constants.RGB4DARK;
        } else if (colorPreference.equals("5")) {
            color = Constants.RGB5DARK;
        } else if (colorPreference.equals("6")) {
            color = Constants.RGB6DARK;
        } else {
            color = Constants.RGB1DARK;
        }
        return color;
    }

    /**
     * Fetches an R.drawable file corresponding to the blank arrow in the color defined in the preferences
     * @param activity
     * @return fetchBlankDrawable, a reference to an R.drawable file
     */
    public static int fetchBlankDrawable(Context activity) {
        // Impaired users get the same drawable as scheme "1"; an unknown scheme returns 0, which
        // names no drawable.
        String colorPreference = Settings.color((((ContextWrapper) activity).getBaseContext()));
        boolean visuallyImpaired = Settings.visuallyimpaired((((ContextWrapper) activity).getBaseContext()));
        int fetchBlankDrawable = 0;
        if (visuallyImpaired) {
            fetchBlankDrawable = R.drawable.abtnblankpress;
        } else if (colorPreference.equals("1")) {
            fetchBlankDrawable = R.drawable.abtnblankpress;
        } else if (colorPreference.equals("2")) {
            fetchBlankDrawable = R.drawable.abtnblankpress2;
        } else if (colorPreference.equals("3")) {
            fetchBlankDrawable = R.drawable.abtnblankpress3;
        } else if (colorPreference.equals("4")) {
            fetchBlankDrawable = R.drawable.abtnblankpress4;
        } else if (colorPreference.equals("5")) {
            fetchBlankDrawable = R.drawable.abtnblankpress5;
        } else if (colorPreference.equals("6")) {
            fetchBlankDrawable = R.drawable.abtnblankpress6;
        }
        return fetchBlankDrawable;
    }
    /**
     * Reads the scheme from the activity itself but the impaired flag from its base context;
     * impaired gives white list text and an unknown scheme gives 0.
     */
    protected int fetchListTextColor(Activity activity) {
        String colorPreference = Settings.color(activity);
        int color = 0;
        boolean visuallyImpaired = Settings.visuallyimpaired((activity.getBaseContext()));
        if (visuallyImpaired) {
            color = Constants.RGB_IMPAIRED_WHITE;
        } else if (colorPreference.equals("1")) {
            color = Constants.RGB1LIST;
        } else if (colorPreference.equals("2")) {
            color = Constants.RGB2LIST;
        } else if (colorPreference.equals("3")) {
            color = Constants.RGB3LIST;
        } else if (colorPreference.equals("4")) {
            color = Constants.RGB4LIST;
        } else if (colorPreference.equals("5")) {
            color = Constants.RGB5LIST;
        } else if (colorPreference.equals("6")) {
            color = Constants.RGB6LIST;
        }
        return color;
    }

    /**
     * Fetches a dark color, based on the preferences
     * @param activity
     * @return a dark color resource based on the preferences
     */
    protected int fetchDarkColor(Activity activity) {
        // With an Activity argument, Java picks this instance overload over the static Context
        // one, since Activity is the more specific type. Impaired returns black here via
        // getColorDark, unlike getDarkTextColor, which returns white.
        String colorPreference = Settings.color((activity.getBaseContext()));
        boolean visuallyImpaired = Settings.visuallyimpaired((activity.getBaseContext()));
        return getColorDark(colorPreference, visuallyImpaired);
    }

    /**
     * Fetches a dark color, based on the preferences
     * @param activity
     * @return a dark color resource based on the preferences
     */
    public static int fetchDarkColor(Context activity) {
        // Passes the context to Settings without unwrapping it, so any Context works here without
        // a cast.
        String colorPreference = Settings.color(activity);
        boolean visuallyImpaired = Settings.visuallyimpaired(activity);
        return getColorDark(colorPreference, visuallyImpaired);
    }

    /**
     * Fetches a light color, based on the preferences
     * @param activity
     * @return a light color resource based on the preferences
     */
    public static int fetchLightColor(Context activity) {
        // Goes through the static getColorLight, so an unknown scheme returns 0 and impaired
        // returns black.
        String colorPreference = Settings.color(activity);
        boolean visuallyImpaired = Settings.visuallyimpaired(activity);
        return getColorLight(colorPreference, visuallyImpaired);
    }

    /**
     * Fetches a medium color, based on the preferences
     * @param activity
     * @return a medium color resource based on the preferences
     */
    protected int fetchMediumColor(Activity activity) {
        String colorPreference = Settings.color((activity.getBaseContext()));
        // getColorMedium(Activity, String) reads the impaired flag itself, so only the scheme is
        // fetched here.
        return getColorMedium(activity, colorPreference);
    }

    /**
     * Fetches a medium color, based on the preferences
     * @param activity
     * @return a medium color resource based on the preferences
     */
    public static int fetchMediumColor(Context activity) {
        String colorPreference = Settings.color(activity);
        boolean visuallyImpaired = Settings.visuallyimpaired(activity);
        // Uses the private static getColorMedium, which gives the same results as the instance
        // overload for the same flag.
        return getColorMedium(colorPreference, visuallyImpaired);
    }

    /**
     * Static counterpart of the instance getColorMedium that takes the flag as a parameter; it is
     * private and used by getMediumBackgroundColor and the static fetchMediumColor.
     */
    private static int getColorMedium(String colorPreference, boolean visuallyImpaired) {
        int color = 0;
        if (visuallyImpaired) {
            color = Constants.RGB_IMPAIRED_BLACK;
        } else if (colorPreference.equals("1")) {
            color = Constants.RGB1MEDIUM;
        } else if (colorPreference.equals("2")) {
            color = Constants.RGB2MEDIUM;
        } else if (colorPreference.equals("3")) {
            color = Constants.RGB3MEDIUM;
        } else if (colorPreference.equals("4")) {
            color = Constants.RGB4MEDIUM;
        } else if (colorPreference.equals("5")) {
            color = Constants.RGB5MEDIUM;
        } else if (colorPreference.equals("6")) {
            color = Constants.RGB6MEDIUM;
        }
        return color;
    }



    /**
     * Fetches a light color, based on the preferences
     * @param activity
     * @return a light color resource based on the preferences
     */
    protected int fetchLightColor(Activity activity) {
        String colorPreference = Settings.color((activity.getBaseContext()));
        // Delegates to the instance getColorLight, which reads the impaired flag from the
        // activity's base context.
        return getColorLight(activity, colorPreference);
    }

    /**
     * Fetches a very light color, based on the preferences
     * @param activity
     * @return a very light color resource based on the preferences
     */
    protected int fetchVeryLightColor(Activity activity) {
        String colorPreference = Settings.color((activity.getBaseContext()));
        boolean visuallyImpaired = Settings.visuallyimpaired((activity.getBaseContext()));
        // Impaired returns black from getColorVeryLight here, whereas getVeryLightTextColor
        // returns white for the same settings.
        return getColorVeryLight(colorPreference, visuallyImpaired);
    }

    /**
     * Fetches a very light color, based on the preferences
     * @param activity
     * @return a very light color resource based on the preferences
     */
    public static int fetchVeryLightColor(Context activity) {
        String colorPreference = Settings.color(activity);
        boolean visuallyImpaired = Settings.visuallyimpaired(activity);
        return getColorVeryLight(colorPreference, visuallyImpaired);
    }

    /**
     * Applies the preferred text size and then the very light color to one view. The lookup here
     * only guards against a missing id, and each helper finds the view again by itself.
     */
    protected void setCheckboxVisuallyImpaired(Activity activity, int checkboxID) {
        TextView txt = activity.findViewById(checkboxID);
        if (txt != null) {
            setTextSizePref(activity, checkboxID);
            setTextVeryLightColor(activity, checkboxID);
        }
    }

    /**
     * Method getDeviceWidth: Gets the width of the display
     * @param activity
     * @return the width of the display, in pixels
     */
    public int getDeviceWidth(Activity activity) {
        // Fills a new DisplayMetrics from the default display of the activity's window manager;
        // the width follows the current rotation, so it swaps with the height when the device
        // turns.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.widthPixels;
    }

    /**
     * Method getDeviceHeight: Gets the height of the display
     * @param activity
     * @return the height of the display, in pixels
     */
    public int getDeviceHeight(Activity activity) {
        // Same lookup as getDeviceWidth, returning the other dimension.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.heightPixels;
    }

    // Method to get the size of the device. Valid settings:
    // SCREENLAYOUT_SIZE_SMALL = 1
    // SCREENLAYOUT_SIZE_NORMAL = 2
    // SCREENLAYOUT_SIZE_LARGE = 3
    // SCREENLAYOUT_SIZE_XLARGE = 4

    /**
     * Method getDeviceSize: Gets device size, regardless of orientation. The result is cached.
     * @param activity
     * @return SMALL (1), LARGE (3), XLARGE (4), or MEDIUM (2)
     */
    public int getDeviceSize(Activity activity) {
        // A non-zero cache is returned at once, so the layout is normally read once per process.
        // If the size bits are SCREENLAYOUT_SIZE_UNDEFINED, no branch matches, the cache stays 0,
        // and every call repeats the checks and returns 0.
        if (deviceSize == 0) {
            // Masking keeps only the size bits of screenLayout; without it, the other bits the
            // field carries would make the equality tests fail.
            if ((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                setDeviceSize(XLARGE);
            } else if ((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                setDeviceSize(LARGE);
            } else if ((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
                setDeviceSize(SMALL);
            } else if ((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL){
                // NORMAL maps to MEDIUM, so the four codes line up one for one with the framework
                // values 1 to 4.
                setDeviceSize(MEDIUM);
            }
        }
        return deviceSize;
    }

    /**
     * Writes the shared static cache; setting 0 makes the next getDeviceSize call read the
     * configuration again.
     */
    protected void setDeviceSize(int size) {
        deviceSize = size;
    }

    /**
     * Method getOrientation: Gets orientation.
     * @param activity
     * @return LANDSCAPE (1) or PORTRAIT (2).
     */
    public static int getOrientation(Activity activity) {
        // Reads the current configuration on each call, so unlike device size it follows rotation.
        return (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) ? LANDSCAPE : PORTRAIT;
    }

    /**
     * Method setTitleText: sets the app title in the title TextView, sized by orientation and device size.
     * @param activity
     */
    public void setTitleText(Activity activity) {
        // Does nothing if the current layout has no view with id titleText.
        TextView txt = activity.findViewById(R.id.titleText);
        if (txt != null) {
            txt.setText(R.string.app_title);
            //NB: in both Portrait and landscape, font sizes are set differently, based on device size, so
            // that the text box fits in the space available.
            if ((getOrientation(activity) == LANDSCAPE) && (getDeviceSize(activity) == SMALL)) {
                txt.setTextSize(27);
            } else if ((getOrientation(activity) == PORTRAIT) && (getDeviceSize(activity) == SMALL)) {
                txt.setTextSize(14);
            } else if ((getOrientation(activity) == PORTRAIT) && (getDeviceSize(activity) ==  MEDIUM)) {
                txt.setTextSize(20);
            } else if ((getOrientation(activity) == LANDSCAPE) && (getDeviceSize(activity) != SMALL)) {
                txt.setTextSize(30);
            }
        }
    }
    /**
     * Impaired users get a seventh background that is separate from the six schemes; an unknown
     * scheme falls back to the scheme 1 background, so every path returns an R.drawable id.
     */
    public static int fetchListBGDrawable(Context activity) {
        String colorPreference = Settings.color(activity);
        // The scheme is read from the context as given, but the impaired flag is read from its
        // base context, which again requires a ContextWrapper.
        boolean visuallyImpaired = Settings.visuallyimpaired((((ContextWrapper) activity).getBaseContext()));
        int fetchListBGDrawable;
        if (visuallyImpaired) {
            fetchListBGDrawable = R.drawable.listitem_background7;
        } else if (colorPreference.equals("1")) {
            fetchListBGDrawable = R.drawable.listitem_background;
        } else if (colorPreference.equals("2")) {
            fetchListBGDrawable = R.drawable.listitem_background2;
        } else if (colorPreference.equals("3")) {
            fetchListBGDrawable = R.drawable.listitem_background3;
        } else if (colorPreference.equals("4")) {
            fetchListBGDrawable = R.drawable.listitem_background4;
        } else if (colorPreference.equals("5")) {
            fetchListBGDrawable = R.drawable.listitem_background5;
        } else if (colorPreference.equals("6")) {
            fetchListBGDrawable = R.drawable.listitem_background6;
        } else {
            fetchListBGDrawable = R.drawable.listitem_background;
        }
        return fetchListBGDrawable;
    }

    /**
     * Same shape as fetchListBGDrawable, but an unknown scheme falls back to the unnumbered
     * background_fill_history drawable rather than the scheme 1 one.
     */
    public static int fetchBGFillDrawable(Context activity) {
        String colorPreference = Settings.color(activity);
        boolean visuallyImpaired = Settings.visuallyimpaired((((ContextWrapper) activity).getBaseContext()));
        int fetchBGFillDrawable;
        if (visuallyImpaired) {
            fetchBGFillDrawable = R.drawable.background_fill_history7;
        } else if (colorPreference.equals("1")) {
            fetchBGFillDrawable = R.drawable.background_fill_history1;
        } else if (colorPreference.equals("2")) {
            fetchBGFillDrawable = R.drawable.background_fill_history2;
        } else if (colorPreference.equals("3")) {
            fetchBGFillDrawable = R.drawable.background_fill_history3;
        } else if (colorPreference.equals("4")) {
            fetchBGFillDrawable = R.drawable.background_fill_history4;
        } else if (colorPreference.equals("5")) {
            fetchBGFillDrawable = R.drawable.background_fill_history5;
        } else if (colorPreference.equals("6")) {
            fetchBGFillDrawable = R.drawable.background_fill_history6;
        } else {
            fetchBGFillDrawable = R.drawable.background_fill_history;
        }
        return fetchBGFillDrawable;
    }

    /**
     * This and the arrow, score and button lookups below do not read the impaired flag: impaired
     * users get the drawable for their stored scheme, and anything outside "1" to "6" gets the
     * scheme 1 drawable.
     */
    public static int fetchForwardArrowDrawable(Context activity) {
        String colorPreference = Settings.color(activity);
        int fetchForwardArrowDrawable;
        if (colorPreference.equals("1")) {
            fetchForwardArrowDrawable = R.drawable.abtnforwardpress;
        } else if (colorPreference.equals("2")) {
            fetchForwardArrowDrawable = R.drawable.abtnforward2press;
        } else if (colorPreference.equals("3")) {
            fetchForwardArrowDrawable = R.drawable.abtnforward3press;
        } else if (colorPreference.equals("4")) {
            fetchForwardArrowDrawable = R.drawable.abtnforward4press;
        } else if (colorPreference.equals("5")) {
            fetchForwardArrowDrawable = R.drawable.abtnforward5press;
        } else if (colorPreference.equals("6")) {
            fetchForwardArrowDrawable = R.drawable.abtnforward6press;
        } else {
            fetchForwardArrowDrawable = R.drawable.abtnforwardpress;
        }
        return fetchForwardArrowDrawable;
    }

    /**
     * Same mapping as fetchForwardArrowDrawable, but with the back arrow set.
     */
    public static int fetchBackwardArrowDrawable(Context activity) {
        String colorPreference = Settings.color(activity);
        int fetchBackwardArrowDrawable;
        if (colorPreference.equals("1")) {
            fetchBackwardArrowDrawable = R.drawable.abtnbackarrowpress;
        } else if (colorPreference.equals("2")) {
            fetchBackwardArrowDrawable = R.drawable.abtnbackarrow2press;
        } else if (colorPreference.equals("3")) {
            fetchBackwardArrowDrawable = R.drawable.abtnbackarrow3press;
        } else if (colorPreference.equals("4")) {
            fetchBackwardArrowDrawable = R.drawable.abtnbackarrow4press;
        } else if (colorPreference.equals("5")) {
            fetchBackwardArrowDrawable = R.drawable.abtnbackarrow5press;
        } else if (colorPreference.equals("6")) {
            fetchBackwardArrowDrawable = R.drawable.abtnbackarrow6press;
        } else {
            fetchBackwardArrowDrawable = R.drawable.abtnbackarrowpress;
        }
        return fetchBackwardArrowDrawable;
    }

    /**
     * Same mapping again for the next-score drawables, with abtnnextscorepress as the fallback.
     */
    public static int fetchNextScoreDrawable(Context activity) {
        String colorPreference = Settings.color(activity);
        int fetchNextScoreDrawable;
        if (colorPreference.equals("1")) {
            fetchNextScoreDrawable = R.drawable.abtnnextscorepress;
        } else if (colorPreference.equals("2")) {
            fetchNextScoreDrawable = R.drawable.abtnnextscore2press;
        } else if (colorPreference.equals("3")) {
            fetchNextScoreDrawable = R.drawable.abtnnextscore3press;
        } else if (colorPreference.equals("4")) {
            fetchNextScoreDrawable = R.drawable.abtnnextscore4press;
        } else if (colorPreference.equals("5")) {
            fetchNextScoreDrawable = R.drawable.abtnnextscore5press;
        } else if (colorPreference.equals("6")) {
            fetchNextScoreDrawable = R.drawable.abtnnextscore6press;
        } else {
            fetchNextScoreDrawable = R.drawable.abtnnextscorepress;
        }
        return fetchNextScoreDrawable;
    }

    /**
     * Previous-score counterpart of fetchNextScoreDrawable, falling back to abtnpreviouspress.
     */
    public static int fetchPreviousScoreDrawable(Context activity) {
        String colorPreference = Settings.color(activity);
        int fetchPreviousScoreDrawable;
        if (colorPreference.equals("1")) {
            fetchPreviousScoreDrawable = R.drawable.abtnpreviouspress;
        } else if (colorPreference.equals("2")) {
            fetchPreviousScoreDrawable = R.drawable.abtnprevious2press;
        } else if (colorPreference.equals("3")) {
            fetchPreviousScoreDrawable = R.drawable.abtnprevious3press;
        } else if (colorPreference.equals("4")) {
            fetchPreviousScoreDrawable = R.drawable.abtnprevious4press;
        } else if (colorPreference.equals("5")) {
            fetchPreviousScoreDrawable = R.drawable.abtnprevious5press;
        } else if (colorPreference.equals("6")) {
            fetchPreviousScoreDrawable = R.drawable.abtnprevious6press;
        } else {
            fetchPreviousScoreDrawable = R.drawable.abtnpreviouspress;
        }
        return fetchPreviousScoreDrawable;
    }

    /**
     * Selects the button background for the scheme; unknown schemes get button_background, the
     * same as "1".
     */
    public static int fetchButton(Context activity) {
        String colorPreference = Settings.color(activity);
        int fetchButton;
        if (colorPreference.equals("1")) {
            fetchButton = R.drawable.button_background;
        } else if (colorPreference.equals("2")) {
            fetchButton = R.drawable.button_background2;
        } else if (colorPreference.equals("3")) {
            fetchButton = R.drawable.button_background3;
        } else if (colorPreference.equals("4")) {
            fetchButton = R.drawable.button_background4;
        } else if (colorPreference.equals("5")) {
            fetchButton = R.drawable.button_background5;
        } else if (colorPreference.equals("6")) {
            fetchButton = R.drawable.button_background6;
        } else {
            fetchButton = R.drawable.button_background;
        }
        return fetchButton;
    }


    /**
     * Unknown schemes fall back to dayspoints1, the same drawable as scheme "1".
     */
    public static int fetchPointsFormDrawable(Context activity) {
        String colorPreference = Settings.color(activity);
        int fetchPointsDrawable;
        if (colorPreference.equals("1")) {
            fetchPointsDrawable = R.drawable.dayspoints1;
        } else if (colorPreference.equals("2")) {
            fetchPointsDrawable = R.drawable.dayspoints2;
        } else if (colorPreference.equals("3")) {
            fetchPointsDrawable = R.drawable.dayspoints3;
        } else if (colorPreference.equals("4")) {
            fetchPointsDrawable = R.drawable.dayspoints4;
        } else if (colorPreference.equals("5")) {
            fetchPointsDrawable = R.drawable.dayspoints5;
        } else if (colorPreference.equals("6")) {
            fetchPointsDrawable = R.drawable.dayspoints6;
        } else {
            fetchPointsDrawable = R.drawable.dayspoints1;
        }
        return fetchPointsDrawable;
    }
}

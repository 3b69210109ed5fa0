/*
 * A text view with dark text whose size is picked from the screen-size bucket, the orientation,
 * the pixel width and, for the happiness package, the background preference. The constructor first
 * applies ColorSetter's size and may hide the title, then an ordered if-chain replaces the size.
 * getDeviceSize caches the bucket in a static field shared by all instances, getOrientation maps
 * the configuration to LANDSCAPE or PORTRAIT, and getDeviceWidth reads the default display's pixel
 * width on every call.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanmenix.generallibrary.ColorSetter;
import com.lanmenix.generallibrary.Constants;
import com.lanmenix.generallibrary.R;
import com.lanmenix.generallibrary.Settings;
import com.lanmenix.generallibrary.Utilities;

public class PointsDarkTextViewSize extends TextView{

    public static final int SMALL=1,LANDSCAPE=1;
    public static final int MEDIUM=2,PORTRAIT=2;
    public static final int LARGE=3;
    public static final int XLARGE=4;
    /**
     * This is separate from HistoryTitleTextView's field of the same name; 0 means the bucket has
     * not been computed yet.
     */
    public static int deviceSize;

    public PointsDarkTextViewSize(Context context, AttributeSet attrs) {
        super(context, attrs);

        setTextColor(getResources().getColor(ColorSetter.getDarkTextColor(context)));
        String backgroundPref = Utilities.getDesignPrefs("background", context);
        // Every branch of the chain below ends in setTextSize, so this value is always replaced.
        setTextSize(ColorSetter.setTextSize(context));

        if (Settings.hidetitle(context)) {

            // This searches only this view, so it matches just when this view's own id is
            // titleText.
            TextView txt = findViewById(R.id.titleText);
            if (txt != null) {
                txt.setVisibility(GONE);
            }
        }

        Utilities.convertDpToPixel(125, context);
        Utilities.convertDpToPixel(100, context);
        Utilities.convertDpToPixel(20, context);
        getDeviceWidth(context);

        // The branches run in order and the first match wins, so the width checks must come before
        // the plain MEDIUM branches. For example, portrait on a normal screen 1080 px wide gives
        // 26 sp, while 720 px wide gives 24 sp, or 21 sp in happiness with background "0" or "1".
        if (getOrientation() == PORTRAIT && getDeviceSize() == SMALL) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        }
        else if (getOrientation() == PORTRAIT && getDeviceSize() == MEDIUM && getDeviceWidth(context) > 960) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        }
        else if (getOrientation() == PORTRAIT && getDeviceSize() == MEDIUM) {
            // Happiness with the default backgrounds uses a smaller size
            if ((happiness()) && (backgroundPref.equals("1")||(backgroundPref.equals("0")))){
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
            }
            else {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            }
        }
        else  if (getOrientation() == PORTRAIT && getDeviceSize() == LARGE) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 35);
        }
        else if (getOrientation() == PORTRAIT && getDeviceSize() == XLARGE) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 45);
        }
        else if (getOrientation() == LANDSCAPE && getDeviceSize() == SMALL) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        }
        else if (getOrientation() == LANDSCAPE && getDeviceSize() == MEDIUM && getDeviceWidth(context) > 960) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        }
        else if (getOrientation() == LANDSCAPE && getDeviceSize() == MEDIUM) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        }
        else if (getOrientation() == LANDSCAPE && getDeviceSize() == LARGE) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 37);
        }
        else if (getOrientation() == LANDSCAPE && getDeviceSize() == XLARGE) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 50);
        }
        else if (getOrientation() == LANDSCAPE) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        }
        else {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        }
    }

    public int getDeviceSize() {
        // An undefined screen size matches no branch, which leaves 0 cached and makes every call
        // re-check.
        if (deviceSize == 0) {
            if ((getResources().getConfiguration().screenLayout &
                    Configuration.SCREENLAYOUT_SIZE_MASK) ==
                    Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                setDeviceSize(XLARGE);
            } else if ((getResources().getConfiguration().screenLayout &
                    Configuration.SCREENLAYOUT_SIZE_MASK) ==
                    Configuration.SCREENLAYOUT_SIZE_LARGE) {
                setDeviceSize(LARGE);
            } else if ((getResources().getConfiguration().screenLayout &
                    Configuration.SCREENLAYOUT_SIZE_MASK) ==
                    Configuration.SCREENLAYOUT_SIZE_SMALL) {
                setDeviceSize(SMALL);
            } else if ((getResources().getConfiguration().screenLayout &
                    Configuration.SCREENLAYOUT_SIZE_MASK) ==
                    Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                setDeviceSize(MEDIUM);
            }
        }
        return deviceSize;
    }
    protected void setDeviceSize(int setDeviceSize) {
        deviceSize = setDeviceSize;
    }
    public int getOrientation() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? LANDSCAPE : PORTRAIT;
    }
    /**
     * widthPixels is the width in the current orientation, so the 960 threshold above is compared
     * against whichever side is currently horizontal.
     */
    public int getDeviceWidth(Context context) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(displaymetrics);
        int width=displaymetrics.widthPixels;

        return width;
    }
    /**
     * Compares the PACKAGE string resource, ignoring case.
     */
    protected boolean happiness() {
        return getResources().getString(Constants.PACKAGE).equalsIgnoreCase("com.lanmenix.happiness");
    }
}

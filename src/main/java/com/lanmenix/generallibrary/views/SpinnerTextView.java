/*
 * Sets a spinner text view's text size from screen size class and orientation when the view is
 * constructed. setSizeOfText only computes the size, and the constructor applies it. getDeviceSize
 * caches the size class in a static field shared by all instances. getDeviceWidth sorts the
 * current display width into five ranges.
 */
package com.lanmenix.generallibrary.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.TextView;

public class SpinnerTextView extends TextView {
    /**
     * Range codes returned by getDeviceWidth for raw pixel widths.
     */
    public static final int LESS_320 = 1;
    public static final int LESS_480 = 2;
    public static final int LESS_600 = 3;
    public static final int LESS_1200 = 4;
    public static final int GREATER_1200 = 5;

    /**
     * SMALL and LANDSCAPE share 1, and MEDIUM and PORTRAIT share 2, so compare each only with its
     * own getter.
     */
    public static final int SMALL = 1;
    public static final int LANDSCAPE = 1;
    public static final int MEDIUM = 2;
    public static final int PORTRAIT = 2;
    public static final int LARGE = 3;
    public static final int XLARGE = 4;
    public static int deviceSize;

    public SpinnerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        final int sizeOfText = setSizeOfText(context);
        this.setTextSize(sizeOfText);
    }

    /**
     * Returns a size in sp without applying it. Example: a LARGE screen gives 25 in portrait and
     * 30 in landscape, while SMALL and MEDIUM share 18 in portrait and 20 in landscape. The last
     * two branches cover an undefined size class (getDeviceSize returns 0): 25 in landscape, 22 in
     * portrait.
     */
    public int setSizeOfText(Context context) {
        int size;

        if (getOrientation() == PORTRAIT && getDeviceSize() == SMALL) {
            size = 18;
       } else if (getOrientation() == PORTRAIT && getDeviceSize() == MEDIUM) {
            size = 18;
        } else if (getOrientation() == PORTRAIT && getDeviceSize() == LARGE) {
            size = 25;
        } else if (getOrientation() == PORTRAIT && getDeviceSize() == XLARGE) {
            size = 30;
        } else if (getOrientation() == LANDSCAPE && getDeviceSize() == SMALL) {
            size =  20;
        } else if (getOrientation() == LANDSCAPE && getDeviceSize() == MEDIUM) {
            size = 20;
        } else if (getOrientation() == LANDSCAPE && getDeviceSize() == LARGE) {
            size = 30;
        } else if (getOrientation() == LANDSCAPE && getDeviceSize() == XLARGE) {
            size = 35;
        }  else if (getOrientation() == LANDSCAPE) {
            size = 25;
       } else {
            size = 22;
        }
        return size;
    }

    /**
     * If the layout size is undefined, deviceSize stays 0 and the mask checks repeat on each call.
     */
    public int getDeviceSize() {
        if (deviceSize == 0) {
            if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                    == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                setDeviceSize(XLARGE);
            } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                    == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                setDeviceSize(LARGE);
            } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                    == Configuration.SCREENLAYOUT_SIZE_SMALL) {
                setDeviceSize(SMALL);
            } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                    == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                setDeviceSize(MEDIUM);
            }
        }
        return deviceSize;

    }
    protected void setDeviceSize(int size) {
        deviceSize = size;
    }
    public int getOrientation() {
        return (this.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) ? LANDSCAPE : PORTRAIT;
    }
    /**
     * Casts context to Activity, so any other context throws ClassCastException. Example: 320 px
     * gives LESS_320, 480 gives LESS_480, 599 gives LESS_600, 720 gives LESS_1200 and 1200 gives
     * GREATER_1200.
     */
    public int getDeviceWidth(Context context) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width  = displaymetrics.widthPixels;
        int deviceWidth;
        if (width <= 320) {
            deviceWidth = LESS_320;
        } else if (width <= 480) {
            deviceWidth = LESS_480;
        } else if (width < 600) {
            deviceWidth = LESS_600;
        } else if (width < 1200) {
            deviceWidth = LESS_1200;
        } else if (width >= 1200) {
            deviceWidth = GREATER_1200;
        }
        else deviceWidth = LESS_320;
        return deviceWidth;
    }

}

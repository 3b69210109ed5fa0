/*
 * Sets its text size and colour at construction from screen orientation, Android screen-size class
 * and a band of display width in pixels. getOrientation and getDeviceSize read the resource
 * configuration, and getDeviceWidth reads the default display metrics through the hosting
 * Activity. The set* methods combine these codes in if-else chains to pick a value. The
 * constructor applies only the text size and the dark text colour; setImageSize and setImageWidth
 * return pixel counts computed the same way. The screen-size class is cached in a static field, so
 * it is worked out once and shared by every instance.
 */
package com.lanmenix.generallibrary.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.lanmenix.generallibrary.ColorSetter;
import com.lanmenix.generallibrary.Utilities;

public class DiaryImageTextView extends TextView {
    /**
     * These are this class's own codes, set by getOrientation. They are the reverse of
     * Configuration.ORIENTATION_PORTRAIT (1) and ORIENTATION_LANDSCAPE (2), so compare them only
     * with getOrientation results.
     */
    public static final int LANDSCAPE = 1;
    public static final int PORTRAIT = 2;
    /**
     * Equal to Android's screen-layout size values 1 to 4, so the masked screenLayout can be
     * compared with these directly.
     */
    public static final int SMALL     = Configuration.SCREENLAYOUT_SIZE_SMALL;
    public static final int MEDIUM    = Configuration.SCREENLAYOUT_SIZE_NORMAL;
    public static final int LARGE     = Configuration.SCREENLAYOUT_SIZE_LARGE;
    public static final int XLARGE    = Configuration.SCREENLAYOUT_SIZE_XLARGE;
    /**
     * Width bands returned by getDeviceWidth: up to 320 px, 321–480, 481–599, 600–1199, and 1200
     * or more.
     */
    public static final int LESS_320 = 1;
    public static final int LESS_480 = 2;
    public static final int LESS_600 = 3;
    public static final int LESS_1200 = 4;
    public static final int GREATER_1200 = 5;
    /**
     * Static cache for getDeviceSize, shared by all instances; 0 means not yet known.
     */
    public static int deviceSize;


    public DiaryImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // setTextSize(float) reads the returned number as sp.
        int size = setSizeOfText(context);
        setTextSize(size);
        setTextColor(getResources().getColor(ColorSetter.getDarkTextColor(context)));

    }

    public int setSizeOfText(Context context) {
        int highResId;
        int big = 25;
        int large = 30;
        int small = 20;
        int smallsize = 18;
        if (getOrientation() == PORTRAIT && getDeviceSize() == SMALL) {
            highResId = 16;
        }   else if (getOrientation() == PORTRAIT && getDeviceSize() == MEDIUM && getDeviceWidth(context) == LESS_600) {
            highResId = 16;
        }
        else if (getOrientation() == PORTRAIT && getDeviceSize() == MEDIUM) {
            highResId = smallsize;
        }
        else if (getOrientation() == PORTRAIT && getDeviceSize() == LARGE) {
            highResId = big;
        }
        else  if (getOrientation() == PORTRAIT && getDeviceSize() == XLARGE) {
            highResId = large;
        }
        else if (getOrientation() == LANDSCAPE  && getDeviceSize() == SMALL) {
            highResId = small;
        } else if (getOrientation() == LANDSCAPE  && getDeviceSize() == MEDIUM) {
            highResId = small;
        }
        else if (getOrientation() == LANDSCAPE  && getDeviceSize() == LARGE) {
            highResId = large;
        }
        else if (getOrientation() == LANDSCAPE  && getDeviceSize() == XLARGE) {
            highResId = 35;
        }
        else if (getOrientation() == LANDSCAPE) {
            highResId = 25;
        }
        else {
            highResId = 22;
        }
        return highResId;
    }

    public int setImageSize(Context context) {
        int highResId = Utilities.convertDpToPixel(125, context);
        if (getOrientation() == PORTRAIT && getDeviceSize() == SMALL) {
            highResId = Utilities.convertDpToPixel(125, context);
        } else if (getOrientation() == PORTRAIT && getDeviceSize() == MEDIUM && getDeviceWidth(context) == LESS_600) {
             highResId = Utilities.convertDpToPixel(300, context);
        }  else if (getOrientation() == PORTRAIT && getDeviceSize() == MEDIUM ) {
            highResId = Utilities.convertDpToPixel(200, context);
        }
        else if (getOrientation() == PORTRAIT && getDeviceSize() == LARGE) {
            highResId = Utilities.convertDpToPixel(350, context);
        }
        else  if (getOrientation() == PORTRAIT && getDeviceSize() == XLARGE) {
            highResId = Utilities.convertDpToPixel(400, context);
        }
        else if (getOrientation() == LANDSCAPE  && getDeviceSize() == SMALL) {
            highResId = Utilities.convertDpToPixel(100, context);
        } else if (getOrientation() == LANDSCAPE  && getDeviceSize() == MEDIUM) {
            highResId = Utilities.convertDpToPixel(125, context);
        }
        else if (getOrientation() == LANDSCAPE  && getDeviceSize() == LARGE) {
            highResId = Utilities.convertDpToPixel(300, context);
        }
        else  if (getOrientation() == LANDSCAPE && getDeviceSize() == XLARGE) {
            highResId = Utilities.convertDpToPixel(400, context);
        }
        else if (getOrientation() == LANDSCAPE) {
            highResId = Utilities.convertDpToPixel(150, context);
        }
        else {
            highResId = Utilities.convertDpToPixel(200, context);
        }
        return highResId;
    }

    public int setImageWidth(Context context) {
        // Portrait small and medium both give 300 dp, and landscape medium through xlarge all give
        // 600 dp.
        int highResId = Utilities.convertDpToPixel(300, context);
        if (getOrientation() == PORTRAIT && getDeviceSize() == SMALL) {
            highResId = Utilities.convertDpToPixel(300, context);
        } else if (getOrientation() == PORTRAIT && getDeviceSize() == MEDIUM) {
            highResId = Utilities.convertDpToPixel(300, context);
        }
        else  if (getOrientation() == PORTRAIT && getDeviceSize() == LARGE) {
            highResId = Utilities.convertDpToPixel(500, context);
        }
        else if (getOrientation() == PORTRAIT && getDeviceSize() == XLARGE) {
            highResId = Utilities.convertDpToPixel(600, context);
        }
        else if (getOrientation() == LANDSCAPE  && getDeviceSize() == SMALL) {
            highResId = Utilities.convertDpToPixel(400, context);
        } else if (getOrientation() == LANDSCAPE  && getDeviceSize() == MEDIUM) {
            highResId = Utilities.convertDpToPixel(600, context);
        }
        else  if (getOrientation() == LANDSCAPE  && getDeviceSize() == LARGE) {
            highResId = Utilities.convertDpToPixel(600, context);
        }
        else if (getOrientation() == LANDSCAPE  && getDeviceSize() == XLARGE) {
            highResId = Utilities.convertDpToPixel(600, context);
        }
        else if (getOrientation() == LANDSCAPE) {
            highResId = Utilities.convertDpToPixel(400, context);
        }
        else {
            highResId = Utilities.convertDpToPixel(300, context);
        }
        return highResId;
    }

    /**
     * The lookup runs only while the cache is 0. After the first known size, the same value is
     * returned even if a later configuration reports another size class. An undefined size leaves
     * 0, so callers' chains fall to their generic branches and the lookup repeats on the next
     * call.
     */
    public int getDeviceSize() {
        if (deviceSize == 0) {
            if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                setDeviceSize(XLARGE);
            } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                setDeviceSize(LARGE);
            } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
                setDeviceSize(SMALL);
            } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                setDeviceSize(MEDIUM);
            }
        }

        return deviceSize;
    }

    /**
     * Writes the shared static cache, which changes the size class seen by every instance.
     */
    protected void setDeviceSize(int size) {
        deviceSize = size;
    }

    public int getOrientation() {
        int orientation;
        // Any orientation other than landscape, including square or undefined, counts as PORTRAIT.
        if( getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            orientation = LANDSCAPE;
        } else {
            orientation = PORTRAIT;
        }
        return orientation;
    }

    public int getDeviceWidth(Context context) {
        DisplayMetrics dmetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dmetrics);
        int appWidth = 0;
        if (dmetrics.widthPixels <= 320) {
            appWidth = LESS_320;
        } else if (dmetrics.widthPixels <= 480) {
            appWidth = LESS_480;
        } else if (dmetrics.widthPixels < 600) {
            appWidth = LESS_600;
        } else if (dmetrics.widthPixels < 1200) {
            appWidth = LESS_1200;
        } else if (dmetrics.widthPixels >= 1200) {
            appWidth = GREATER_1200;
        }
        return appWidth;
    }

}

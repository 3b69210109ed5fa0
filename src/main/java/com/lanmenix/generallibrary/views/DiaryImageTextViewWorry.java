/*
 * Sets its text size at construction and bounds its height and width to values chosen from screen
 * orientation, Android screen-size class and a band of display width. The helpers follow the same
 * pattern as DiaryImageTextView: getOrientation and getDeviceSize read the resource configuration,
 * and getDeviceWidth reads display metrics through the hosting Activity. Each set* method walks an
 * if-else chain over these codes. The size class is cached in this class's own static field,
 * separate from the one in DiaryImageTextView. No text colour is set here, so it comes from the
 * layout or theme.
 */
package com.lanmenix.generallibrary.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.lanmenix.generallibrary.Utilities;

public class DiaryImageTextViewWorry extends TextView {
    public static final int LANDSCAPE = 1;
    public static final int PORTRAIT = 2;
    public static final int SMALL     = Configuration.SCREENLAYOUT_SIZE_SMALL;
    public static final int MEDIUM    = Configuration.SCREENLAYOUT_SIZE_NORMAL;
    public static final int LARGE     = Configuration.SCREENLAYOUT_SIZE_LARGE;
    public static final int XLARGE    = Configuration.SCREENLAYOUT_SIZE_XLARGE;
    public static final int LESS_320 = 1;
    public static final int LESS_480 = 2;
    public static final int LESS_600 = 3;
    public static final int LESS_1200 = 4;
    public static final int GREATER_1200 = 5;
    /**
     * Static cache shared by all instances of this class; 0 means not yet known.
     */
    public static int deviceSize;


    public DiaryImageTextViewWorry(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The value is in sp. Portrait on a normal-size screen gives 18 here, with no width check,
        // unlike DiaryImageTextView.
        setTextSize(setSizeOfText(context));
        // On normal-size screens both size helpers call getDeviceWidth, so there this view must be
        // inflated with an Activity context.
        int size = setImageSize(context);
        int width = setImageWidth(context);

        // Minimum and maximum get the same value on each axis, so the view is held to the computed
        // box. For example, portrait normal at 540 px wide gives 300 dp high by 400 dp wide.
        setMinimumHeight(size);
        setMaxHeight(size);
        setMaxWidth(width);
        setMinimumWidth(width);

    }

    public int setSizeOfText(Context context) {
        int highResId;
        int big = 25;
        int large = 30;
        int small = 20;
        int smallsize = 18;
        if (getOrientation() == PORTRAIT && getDeviceSize() == SMALL) {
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
        int highResId;
        if (getOrientation() == PORTRAIT && getDeviceSize() == SMALL) {
            // Small screens get 110 and the generic landscape branch gets 125. Both are raw pixel
            // counts, not passed through convertDpToPixel as the other branches are.
            highResId = 110;
        } else if (getOrientation() == PORTRAIT && getDeviceSize() == MEDIUM  && getDeviceWidth(context) == LESS_600 ) {
            highResId = Utilities.convertDpToPixel(300, context);
        }else if (getOrientation() == PORTRAIT && getDeviceSize() == MEDIUM ) {
            highResId = Utilities.convertDpToPixel(250, context);
        }
        else if (getOrientation() == PORTRAIT && getDeviceSize() == LARGE) {
            highResId = Utilities.convertDpToPixel(350, context);
        }
        else  if (getOrientation() == PORTRAIT && getDeviceSize() == XLARGE) {
            highResId = Utilities.convertDpToPixel(400, context);
        }
        else if (getOrientation() == LANDSCAPE  && getDeviceSize() == SMALL)
        {
            highResId = 110;
        } else if (getOrientation() == LANDSCAPE  && getDeviceSize() == MEDIUM  && getDeviceWidth(context) == LESS_600) {
            highResId = Utilities.convertDpToPixel(220, context);
        }
        else if (getOrientation() == LANDSCAPE  && getDeviceSize() == MEDIUM) {
            highResId = Utilities.convertDpToPixel(170, context);
        }
        else if (getOrientation() == LANDSCAPE  && getDeviceSize() == LARGE) {
            highResId = Utilities.convertDpToPixel(300, context);
        }
        else  if (getOrientation() == LANDSCAPE && getDeviceSize() == XLARGE) {
            highResId = Utilities.convertDpToPixel(400, context);
        }
        else if (getOrientation() == LANDSCAPE) {
            highResId = 125;
        }
        else {
            highResId = Utilities.convertDpToPixel(250, context);
        }
        return highResId;
    }

    public int setImageWidth(Context context) {
        int highResId = Utilities.convertDpToPixel(300, context);
        // For example, portrait medium 720 px wide gives 330 dp, and landscape medium gives 400 dp
        // at 540 px wide and 300 dp at 900 px.
        if (getOrientation() == PORTRAIT && getDeviceSize() == SMALL) {
            highResId = Utilities.convertDpToPixel(300, context);
        } else if (getOrientation() == PORTRAIT && getDeviceSize() == MEDIUM && getDeviceWidth(context) == LESS_600) {
            highResId = Utilities.convertDpToPixel(400, context);
        }
        else if (getOrientation() == PORTRAIT && getDeviceSize() == MEDIUM) {
            highResId = Utilities.convertDpToPixel(330, context);
        }
        else  if (getOrientation() == PORTRAIT && getDeviceSize() == LARGE) {
            highResId = Utilities.convertDpToPixel(450, context);
        }
        else if (getOrientation() == PORTRAIT && getDeviceSize() == XLARGE) {
            highResId = Utilities.convertDpToPixel(600, context);
        }
        else if (getOrientation() == LANDSCAPE  && getDeviceSize() == SMALL) {
            highResId = Utilities.convertDpToPixel(400, context);
        } else if (getOrientation() == LANDSCAPE  && getDeviceSize() == MEDIUM && getDeviceWidth(context) == LESS_600) {
            highResId = Utilities.convertDpToPixel(400, context);
        }
        else if (getOrientation() == LANDSCAPE  && getDeviceSize() == MEDIUM) {
            highResId = Utilities.convertDpToPixel(300, context);
        }
        else  if (getOrientation() == LANDSCAPE  && getDeviceSize() == LARGE) {
            highResId = Utilities.convertDpToPixel(450, context);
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

    public int getDeviceSize() {
        // The lookup runs only while the cache is 0. Once set, the value is kept even if a later
        // configuration has another size class. An undefined size leaves 0, so the lookup repeats
        // on the next call.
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
     * Changes the cached size class for every instance of this class.
     */
    protected void setDeviceSize(int size) {
        deviceSize = size;
    }

    public int getOrientation() {
        int orientation;
        // Anything but landscape counts as PORTRAIT; these codes are the reverse of Android's own
        // orientation values.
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
        // Bands: up to 320 px is 1, up to 480 is 2, 481–599 is 3, 600–1199 is 4, and 1200 or more
        // is 5. Every width hits one band, so 0 is never returned.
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

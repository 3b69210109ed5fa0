/*
 * Title text drawn very light on the dark background, with a fixed size chosen from the
 * screen-size bucket and the orientation. getDeviceSize reads the screen layout and caches the
 * bucket in a static field shared by every instance. getOrientation reduces the configuration to
 * the LANDSCAPE or PORTRAIT values defined here.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.lanmenix.generallibrary.ColorSetter;

public class HistoryTitleTextView extends TextView{

    /**
     * SMALL and LANDSCAPE share 1, and MEDIUM and PORTRAIT share 2; each value is only compared
     * against the getter that returns its own kind.
     */
    public static final int SMALL=1,LANDSCAPE=1;
    public static final int MEDIUM = 2, PORTRAIT = 2;
    public static final int LARGE = 3;
    public static final int XLARGE = 4;
    /**
     * Cached bucket, 0 until first computed; it is static, so later instances reuse it, and
     * nothing here resets it once it is non-zero.
     */
    public static int deviceSize;

    public HistoryTitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setTextColor(getResources().getColor(ColorSetter.getVeryLightTextColor(context)));
        setBackgroundColor(getResources().getColor(ColorSetter.getDarkBackgroundColor(context)));
        // Only small and normal screens in portrait get an explicit size, 22 or 24 dip, which
        // ignores the user's font scale; every other combination keeps the size from XML.
        if (getDeviceSize() == SMALL && getOrientation() == PORTRAIT) {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);

        }
        else if (getDeviceSize() == MEDIUM && getOrientation() == PORTRAIT) {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);

        }
    }
    public int getOrientation() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? LANDSCAPE : PORTRAIT;
    }

    public int getDeviceSize() {
        // A screen layout with an undefined size matches no branch, so deviceSize stays 0 and the
        // check runs again on each call.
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

}

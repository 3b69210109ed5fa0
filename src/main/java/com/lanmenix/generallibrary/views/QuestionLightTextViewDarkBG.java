/*
 * Gives a question text view very light text on a dark background from ColorSetter, then sizes it.
 * With the visually impaired setting on, the text size comes from ColorSetter and padding is left
 * alone. Otherwise text size and padding are chosen per screen size class, which is cached in a
 * static field shared by all instances.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lanmenix.generallibrary.ColorSetter;
import com.lanmenix.generallibrary.Settings;

public class QuestionLightTextViewDarkBG extends TextView {
    public static final int SMALL = 1;

    public static final int MEDIUM = 2;

    public static final int LARGE = 3;
    public static final int XLARGE = 4;

    public static int deviceSize;

    public QuestionLightTextViewDarkBG(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.setTextColor(getResources().getColor(ColorSetter.getVeryLightTextColor(context)));
        this.setBackgroundColor(getResources().getColor(ColorSetter.getDarkBackgroundColor(context)));

        if (Settings.visuallyimpaired(context)) {
            this.setTextSize(ColorSetter.setTextSize(context));
        } else {
            // Only this first test calls getDeviceSize; the later ones read the field directly and
            // depend on that call having filled it. Padding values are raw pixels.
            if (getDeviceSize() == SMALL) {
                this.setTextSize(18);
                this.setPadding(2, 2, 2, 2);
            } else if (deviceSize == MEDIUM) {
                this.setTextSize(20);
                this.setPadding(5, 5, 5, 5);
            } else if (deviceSize == LARGE) {
                this.setTextSize(24);
                this.setPadding(10, 10, 10, 10);
            } else if (deviceSize == XLARGE) {
                this.setTextSize(30);
                this.setPadding(15, 15, 15, 15);
            }
        }
    }
    /**
     * Any size that is not XLARGE, LARGE or SMALL, including undefined, is stored as MEDIUM, so
     * after one call deviceSize is never 0.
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
            } else {
                setDeviceSize(MEDIUM);
            }
        }
        return deviceSize;

    }
    protected void setDeviceSize(int size) {
        deviceSize = size;
    }
}

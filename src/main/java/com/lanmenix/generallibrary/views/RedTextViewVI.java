/*
 * Switches the text to the Constants.RGB_IMPAIRED_WHITE colour resource only under the visually
 * impaired setting; otherwise the inflated colour stays.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lanmenix.generallibrary.Constants;
import com.lanmenix.generallibrary.Settings;

public class RedTextViewVI extends TextView {
    public RedTextViewVI(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (Settings.visuallyimpaired(context)) {
            this.setTextColor(getResources().getColor(Constants.RGB_IMPAIRED_WHITE));
        }
    }
}

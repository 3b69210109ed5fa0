/*
 * A text view that sets its text color from the stored settings when inflated, and also its size
 * when the visually impaired setting is on. stress() compares the PACKAGE string resource,
 * ignoring case, so one package can get different colors and background from the others.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lanmenix.generallibrary.ColorSetter;
import com.lanmenix.generallibrary.Constants;
import com.lanmenix.generallibrary.Settings;

public class HistoryDateTextView extends TextView{

        protected boolean stress() {
            return getResources().getString(Constants.PACKAGE).equalsIgnoreCase("com.lanmenix.stress");
        }
    public HistoryDateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Frame setting "1" gives very light text, except in the stress package, which falls back
        // to dark text like any other frame value.
        if (Settings.frame(context).equalsIgnoreCase("1") && !stress()) {
            setTextColor(getResources().getColor(ColorSetter.getVeryLightTextColor(context)));
        }
        else {
            setTextColor(getResources().getColor(ColorSetter.getDarkTextColor(context)));
        }
        if (Settings.visuallyimpaired(context)) {
            setTextSize(ColorSetter.setTextSize(context));
            if (stress()) {
                // Resource id 0 clears the background, so in the stress package the enlarged text
                // is shown with no background.
                setBackgroundResource(0);
            }
        }
    }
}

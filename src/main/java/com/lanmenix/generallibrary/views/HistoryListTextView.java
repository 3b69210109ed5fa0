/*
 * List row text that always takes the dark text color and ColorSetter's text size, then picks its
 * background and typeface from the stored settings when inflated.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lanmenix.generallibrary.ColorSetter;
import com.lanmenix.generallibrary.Constants;
import com.lanmenix.generallibrary.Settings;

public class HistoryListTextView extends TextView {

    protected boolean stress() {
        return getResources().getString(Constants.PACKAGE).equalsIgnoreCase("com.lanmenix.stress");
    }
    public HistoryListTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setTextColor(getResources().getColor(ColorSetter.getDarkTextColor(context)));
        setTextSize(ColorSetter.setTextSize(context));

        // The visually impaired background takes precedence over the frame setting; with neither,
        // the XML background stays as it is.
        if (Settings.visuallyimpaired(context)) {
            setBackgroundColor(getResources().getColor(Constants.RGB_IMPAIRED_BLACK));
        } else if (Settings.frame(context).equalsIgnoreCase("1") && !stress()) {
            setBackgroundColor(getResources().getColor(ColorSetter.getLightTextColor(context)));
        }
        // Style "1" gives italic, and every other value resets to normal, replacing any typeface
        // style from XML.
        if (Settings.style(context).equalsIgnoreCase("1")) {
            setTypeface(null, Typeface.ITALIC);
        }
        else
        {
            setTypeface(null, Typeface.NORMAL);
        }
    }
}

/*
 * A layout that switches to the impaired-mode black background when the visually impaired setting
 * is on, and otherwise keeps the background from its XML.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lanmenix.generallibrary.Constants;
import com.lanmenix.generallibrary.Settings;

public class HistoryLinearLayoutVI extends LinearLayout{

    public HistoryLinearLayoutVI(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (Settings.visuallyimpaired(context)) {
            setBackgroundColor(getResources().getColor(Constants.RGB_IMPAIRED_BLACK));
        }

    }

}

/*
 * Takes the dark text colour at construction. Only when the visually impaired setting is on does
 * it enlarge text to 25 sp; otherwise the layout's size stays.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lanmenix.generallibrary.ColorSetter;
import com.lanmenix.generallibrary.Settings;

public class DiaryTextScrollToView extends TextView {

    public DiaryTextScrollToView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(getResources().getColor(ColorSetter.getDarkTextColor(context)));

        if (Settings.visuallyimpaired(context)) {
            setTextSize(25);
        }


    }


}

/*
 * A text view drawn very light on the dark background, enlarged when the visually impaired setting
 * is on.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lanmenix.generallibrary.ColorSetter;
import com.lanmenix.generallibrary.Settings;

public class ListScrollToView extends TextView{
    public ListScrollToView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setTextColor(getResources().getColor(ColorSetter.getVeryLightTextColor(context)));
        setBackgroundColor(getResources().getColor(ColorSetter.getDarkBackgroundColor(context)));
        if (Settings.visuallyimpaired(context)) {
            // The one-argument setTextSize takes scaled pixels, so 25 sp still grows with the
            // user's font scale.
            setTextSize(25);
        }
    }
}

/*
 * Text view with dark text on a light background, both colours taken from ColorSetter; under the
 * visually impaired setting the text is raised to 25 sp, otherwise the inflated size stays.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lanmenix.generallibrary.ColorSetter;
import com.lanmenix.generallibrary.Settings;

public class TextScrollToView extends TextView {

    public TextScrollToView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.setTextColor(getResources().getColor(ColorSetter.getDarkTextColor(context)));
        this.setBackgroundColor(getResources().getColor(ColorSetter.getLightBackgroundColor(context)));

        if (Settings.visuallyimpaired(context)) {
            this.setTextSize(25);
        } 
    }
}

/*
 * A text view with very light text and ColorSetter's text size, made bold when the style setting
 * is "2".
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lanmenix.generallibrary.ColorSetter;
import com.lanmenix.generallibrary.Settings;

public class LightTextViewSizeItalic extends TextView{
    public LightTextViewSizeItalic(Context context, AttributeSet attrs) {
        super(context, attrs);

        setTextColor(getResources().getColor(ColorSetter.getVeryLightTextColor(context)));

        setTextSize(ColorSetter.setTextSize(context));
        // Other style values leave the typeface from XML unchanged.
        if (Settings.style(context).equalsIgnoreCase("2")) {
            setTypeface(null, Typeface.BOLD);
        }
    }
}

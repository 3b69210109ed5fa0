/*
 * A text view given very light text and ColorSetter's text size when inflated; its background is
 * left to XML.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lanmenix.generallibrary.ColorSetter;

public class LightTextViewSize extends TextView {
    public LightTextViewSize(Context context, AttributeSet attrs) {
        super(context, attrs);

        setTextColor(getResources().getColor(ColorSetter.getVeryLightTextColor(context)));
        setTextSize(ColorSetter.setTextSize(context));
    }
}

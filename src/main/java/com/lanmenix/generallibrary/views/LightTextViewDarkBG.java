/*
 * A text view set when inflated to very light text on the dark background color from ColorSetter,
 * the same pairing used by the title and scroll-to views.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lanmenix.generallibrary.ColorSetter;

public class LightTextViewDarkBG extends TextView {
    public LightTextViewDarkBG(Context context, AttributeSet attrs) {
        super(context, attrs);

        setTextColor(getResources().getColor(ColorSetter.getVeryLightTextColor(context)));
        setBackgroundColor(getResources().getColor(ColorSetter.getDarkBackgroundColor(context)));
    }
}

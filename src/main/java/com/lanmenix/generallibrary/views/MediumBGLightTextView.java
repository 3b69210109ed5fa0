/*
 * A text view set when inflated to very light text on the medium background color from
 * ColorSetter.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lanmenix.generallibrary.ColorSetter;

public class MediumBGLightTextView extends TextView{

    public MediumBGLightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setTextColor(getResources().getColor(ColorSetter.getVeryLightTextColor(context)));
        setBackgroundColor(getResources().getColor(ColorSetter.getMediumBackgroundColor(context)));
    }
}

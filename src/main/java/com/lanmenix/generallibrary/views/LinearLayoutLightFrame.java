/*
 * A linear layout filled with the light text color as a plain background color, resolved through
 * getColor when the layout is inflated.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lanmenix.generallibrary.ColorSetter;

public class LinearLayoutLightFrame extends LinearLayout {

    public LinearLayoutLightFrame(Context context, AttributeSet attrs) {
        super(context, attrs);

        setBackgroundColor(getResources().getColor(ColorSetter.getLightTextColor(context)));
    }

}

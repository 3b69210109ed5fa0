/*
 * A linear layout whose background is set when inflated to the resource id
 * ColorSetter.fetchVeryLightColor gives for the context.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lanmenix.generallibrary.ColorSetter;

public class LinearLayoutVeryLightBackground extends LinearLayout{


    public LinearLayoutVeryLightBackground(Context context, AttributeSet attrs) {
        super(context, attrs);

        setBackgroundResource(ColorSetter.fetchVeryLightColor(context));
    }

}

/*
 * A linear layout whose background is set when inflated to the resource id
 * ColorSetter.fetchLightColor gives for the context.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lanmenix.generallibrary.ColorSetter;

public class LinearLayoutLightBackground extends LinearLayout{

    public LinearLayoutLightBackground(Context context, AttributeSet attrs) {
        super(context, attrs);

        setBackgroundResource(ColorSetter.fetchLightColor(context));
    }

}

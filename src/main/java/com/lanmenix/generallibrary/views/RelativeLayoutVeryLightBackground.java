/*
 * Relative layout whose background is the resource id returned by ColorSetter.fetchVeryLightColor,
 * applied once at construction.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.lanmenix.generallibrary.ColorSetter;

public class RelativeLayoutVeryLightBackground extends  RelativeLayout {
    public RelativeLayoutVeryLightBackground(Context context, AttributeSet attrs) {
        super(context, attrs);

        int veryLightColor = ColorSetter.fetchVeryLightColor(context);

        this.setBackgroundResource(veryLightColor);

    }
}

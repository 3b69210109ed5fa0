/*
 * Relative layout whose background is the resource id returned by ColorSetter.fetchDarkColor,
 * applied once at construction.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.lanmenix.generallibrary.ColorSetter;

public class RelativeLayoutDarkBackground extends  RelativeLayout {
    public RelativeLayoutDarkBackground(Context context, AttributeSet attrs) {
        super(context, attrs);

        int darkColor = ColorSetter.fetchDarkColor(context);

        this.setBackgroundResource(darkColor);

    }
}

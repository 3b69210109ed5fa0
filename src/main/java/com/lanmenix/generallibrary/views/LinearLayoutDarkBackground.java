/*
 * A linear layout whose background is set when inflated to the resource id
 * ColorSetter.fetchDarkColor gives for the context.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lanmenix.generallibrary.ColorSetter;

public class LinearLayoutDarkBackground extends LinearLayout{

    public LinearLayoutDarkBackground(Context context, AttributeSet attrs) {
        super(context, attrs);

        setBackgroundResource(ColorSetter.fetchDarkColor(context));
    }

}

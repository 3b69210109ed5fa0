/*
 * A linear layout whose background is set when inflated to the resource id
 * ColorSetter.fetchMediumColor gives for the context.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lanmenix.generallibrary.ColorSetter;

public class LinearLayoutMediumBackground extends LinearLayout{

    public LinearLayoutMediumBackground(Context context, AttributeSet attrs) {
        super(context, attrs);

        setBackgroundResource(ColorSetter.fetchMediumColor(context));
    }

}

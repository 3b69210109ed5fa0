/*
 * A grid whose background is set once, when it is inflated, to the resource id that
 * ColorSetter.fetchDarkColor returns for the context.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.lanmenix.generallibrary.ColorSetter;

public class GridViewDarkBackground extends GridView{
    public GridViewDarkBackground(Context context, AttributeSet attrs) {
        super(context, attrs);

        setBackgroundResource(ColorSetter.fetchDarkColor(context));
    }

}

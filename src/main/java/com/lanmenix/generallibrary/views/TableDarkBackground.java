/*
 * Table layout whose background is the resource id returned by ColorSetter.fetchDarkColor, set at
 * construction.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TableLayout;

import com.lanmenix.generallibrary.ColorSetter;

public class TableDarkBackground extends TableLayout {
    public TableDarkBackground(Context context, AttributeSet attrs) {
        super(context, attrs);

        int darkColor = ColorSetter.fetchDarkColor(context);

        this.setBackgroundResource(darkColor);
    }
}

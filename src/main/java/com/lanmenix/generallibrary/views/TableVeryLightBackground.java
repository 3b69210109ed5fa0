/*
 * Table layout whose background is the resource id returned by ColorSetter.fetchVeryLightColor,
 * set at construction.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TableLayout;

import com.lanmenix.generallibrary.ColorSetter;

public class TableVeryLightBackground extends TableLayout {
    public TableVeryLightBackground(Context context, AttributeSet attrs) {
        super(context, attrs);

        int veryLightColor = ColorSetter.fetchVeryLightColor(context);

        this.setBackgroundResource(veryLightColor);

    }
}

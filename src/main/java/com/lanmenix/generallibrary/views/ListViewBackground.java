/*
 * A list view with dark-colored dividers and a very light background, set once when inflated.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ListView;

import com.lanmenix.generallibrary.ColorSetter;

public class ListViewBackground extends ListView{

    public ListViewBackground(Context context, AttributeSet attrs) {
        super(context, attrs);

        setDivider(new ColorDrawable(getResources().getColor(ColorSetter.getDarkBackgroundColor(context))));

        setBackgroundResource(ColorSetter.fetchVeryLightColor(context));
        // The same id is passed to getColor here, so it must name a color resource; the cache hint
        // and drawing-cache color match the background so rows cached while scrolling show the
        // same color.
        setCacheColorHint(getResources().getColor(ColorSetter.fetchVeryLightColor(context)));
        setDrawingCacheBackgroundColor(getResources().getColor(ColorSetter.fetchVeryLightColor(context)));

    }
}

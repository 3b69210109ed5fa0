/*
 * List view that paints itself with the dark color resource that ColorSetter returns for its
 * context.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.lanmenix.generallibrary.ColorSetter;

public class BaseListViewBackground extends ListView {

	public BaseListViewBackground(Context context, AttributeSet attrs) {
		super(context, attrs);
		int background = ColorSetter.fetchDarkColor(context);
		setBackgroundResource(background);
		// The cache color hint and the drawing cache background use the same color, so the list's
		// cached drawing matches its background.
		setCacheColorHint(getResources().getColor(ColorSetter.fetchDarkColor(context)));
		setDrawingCacheBackgroundColor(getResources().getColor(ColorSetter.fetchDarkColor(context)));
	}

}

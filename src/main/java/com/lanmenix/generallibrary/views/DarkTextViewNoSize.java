/*
 * Text view that takes only ColorSetter's dark text color, keeping whatever text size the layout
 * gives it.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lanmenix.generallibrary.ColorSetter;

public class DarkTextViewNoSize extends TextView {
	
	public DarkTextViewNoSize(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		setTextColor(getResources().getColor(ColorSetter.getDarkTextColor(context)));
	}
}

/*
 * Text view with ColorSetter's dark text color and text size on ColorSetter's light background
 * color, all looked up for the context at inflation.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lanmenix.generallibrary.ColorSetter;

public class DarkTextViewLightBG extends TextView {
	
	public DarkTextViewLightBG(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		setTextColor(getResources().getColor(ColorSetter.getDarkTextColor(context)));
		setTextSize(ColorSetter.setTextSize(context));
		
		setBackgroundColor(getResources().getColor(ColorSetter.getLightBackgroundColor(context)));

	}
}

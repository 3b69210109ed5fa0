/*
 * Button whose only change from the layout is a text size taken from ColorSetter.setTextSize for
 * its context.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.lanmenix.generallibrary.ColorSetter;

public class ButtonViewSize extends Button {

	public ButtonViewSize(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		setTextSize(ColorSetter.setTextSize(context));
		
	}
}

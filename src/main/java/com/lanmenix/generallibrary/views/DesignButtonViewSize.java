/*
 * Button with ColorSetter's text size, very light text color and dark background color. Unlike
 * ButtonView, no drawable replaces the background color.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.lanmenix.generallibrary.ColorSetter;

public class DesignButtonViewSize extends Button {

	public DesignButtonViewSize(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		setTextSize(ColorSetter.setTextSize(context));
		setTextColor(getResources().getColor(ColorSetter.getVeryLightTextColor(context)));
		setBackgroundColor(getResources().getColor(ColorSetter.getDarkBackgroundColor(context)));

	}
}

/*
 * Button styled from ColorSetter: a very light text color, a dark background color, and then a
 * blank drawable as the background.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.lanmenix.generallibrary.ColorSetter;

public class ButtonView extends Button {

	public ButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		setTextColor(getResources().getColor(ColorSetter.getVeryLightTextColor(context)));
		setBackgroundColor(getResources().getColor(ColorSetter.getDarkBackgroundColor(context)));
		int blank = ColorSetter.fetchBlankDrawable(context);
		Drawable draw = getResources().getDrawable(blank);
		// This replaces the background color set above, so the blank drawable is what the button
		// shows behind its text.
		setBackgroundDrawable(draw);

	}
}

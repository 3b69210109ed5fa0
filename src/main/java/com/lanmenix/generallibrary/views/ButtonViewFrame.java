/*
 * Button with ColorSetter's very light text color and its button drawable as the background. The
 * dark background color set first is replaced by that drawable, so the drawable is what shows. The
 * static size field and constants are declared but never read in this class.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.lanmenix.generallibrary.ColorSetter;

public class ButtonViewFrame extends Button {
	
	public static int deviceSize;
	public static final int SMALL=1, MEDIUM=2, LARGE=3, XLARGE=4;

	public ButtonViewFrame(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		setTextColor(getResources().getColor(ColorSetter.getVeryLightTextColor(context)));
		setBackgroundColor(getResources().getColor(ColorSetter.getDarkBackgroundColor(context)));
		int button = ColorSetter.fetchButton(context);
		Drawable draw = getResources().getDrawable(button);
		setBackgroundDrawable(draw);

	}
}

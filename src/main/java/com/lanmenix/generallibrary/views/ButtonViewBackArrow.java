/*
 * Button whose background is the backward arrow drawable that ColorSetter chooses for the context,
 * loaded by resource id at inflation.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.lanmenix.generallibrary.ColorSetter;

public class ButtonViewBackArrow extends Button {

	public ButtonViewBackArrow(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		int arrow = ColorSetter.fetchBackwardArrowDrawable(context);
		Drawable draw = getResources().getDrawable(arrow);
		setBackgroundDrawable(draw);
	}
}

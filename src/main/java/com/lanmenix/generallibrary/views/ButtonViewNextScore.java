/*
 * Button whose background is the next-score drawable that ColorSetter chooses for the context,
 * loaded by resource id when the button is inflated.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.lanmenix.generallibrary.ColorSetter;

public class ButtonViewNextScore extends Button {

	public ButtonViewNextScore(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		int arrow = ColorSetter.fetchNextScoreDrawable(context);
		Drawable draw = getResources().getDrawable(arrow);
		setBackgroundDrawable(draw);
	}
}

/*
 * Text view with ColorSetter's dark text color and text size. The color switches to a fixed
 * impaired-black color when the visually impaired setting is on.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lanmenix.generallibrary.ColorSetter;
import com.lanmenix.generallibrary.Constants;
import com.lanmenix.generallibrary.Settings;

public class DarkTextViewDarkVI extends TextView {
	
	public DarkTextViewDarkVI(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		setTextColor(getResources().getColor(ColorSetter.getDarkTextColor(context)));
		setTextSize(ColorSetter.setTextSize(context));

		//if visual impairment is on
		if(Settings.visuallyimpaired(context))
		{
			// The impaired color is a color resource id from Constants. It overrides the dark
			// color set above.
			setTextColor(getResources().getColor(
				Constants.RGB_IMPAIRED_BLACK));
		}
	}
}

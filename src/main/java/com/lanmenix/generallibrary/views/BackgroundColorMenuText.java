/*
 * Layout that, when inflated, asks ColorSetter for a list background drawable resource id for its
 * context and uses that drawable as its background.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.lanmenix.generallibrary.ColorSetter;

public class BackgroundColorMenuText extends RelativeLayout {

	public BackgroundColorMenuText(Context context, AttributeSet attrs) {
		super(context, attrs);

		int background = ColorSetter.fetchListBGDrawable(context);
		setBackgroundDrawable(getResources().getDrawable(background));
	}
	
}

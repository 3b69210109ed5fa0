/*
 * Text view with ColorSetter's dark text color and text size. It hides itself when the hide-title
 * setting is on and its own id is titleText.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.lanmenix.generallibrary.ColorSetter;
import com.lanmenix.generallibrary.R;
import com.lanmenix.generallibrary.Settings;

public class DarkTextView extends TextView {
	
	public DarkTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		setTextColor(getResources().getColor(ColorSetter.getDarkTextColor(context)));
		setTextSize(ColorSetter.setTextSize(context));

        if(Settings.hidetitle(context)==true) {
            // findViewById on a view checks the view itself, and the super constructor has already
            // applied the id from the layout. So this finds this very view only when its id is
            // titleText.
            TextView txt = findViewById(R.id.titleText);
            if(txt!=null) {
                txt.setVisibility(View.GONE);
            }
        }
	}
}

/*
 * Text view for navigation, using ColorSetter's navigation dark text color and its text size. It
 * hides itself when the hide-title setting is on and its id is titleText.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.lanmenix.generallibrary.ColorSetter;
import com.lanmenix.generallibrary.R;
import com.lanmenix.generallibrary.Settings;

public class DarkTextViewNav extends TextView {
	
	public DarkTextViewNav(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTextColor(getResources().getColor(ColorSetter.getDarkTextColorNav(context)));
		setTextSize(ColorSetter.setTextSize(context));

        if(Settings.hidetitle(context)==true) {
            // findViewById checks this view itself, so it returns non-null only when the id set
            // from the layout is titleText.
            TextView txt = findViewById(R.id.titleText);
            if(txt!=null) {
                txt.setVisibility(View.GONE);
            }
        }
	}
}

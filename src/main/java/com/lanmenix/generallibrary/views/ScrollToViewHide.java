/*
 * Text view with very light text on a medium background from ColorSetter, raised to 25 sp under
 * the visually impaired setting.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lanmenix.generallibrary.ColorSetter;
import com.lanmenix.generallibrary.Settings;

//view shown only in landscape, hidden in portrait
public class ScrollToViewHide extends TextView {
    public static final int LANDSCAPE = 1;
    public static final int PORTRAIT = 2;

    public ScrollToViewHide(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.setTextColor(getResources().getColor(ColorSetter.getVeryLightTextColor(context)));
        this.setBackgroundColor(getResources().getColor(ColorSetter.getMediumBackgroundColor(context)));

        if (Settings.visuallyimpaired(context)) {
            this.setTextSize(25);
        } 
        
        // Visibility is decided once, at construction. In portrait it is GONE, not INVISIBLE, so
        // the view also takes no layout space.
        if (getOrientation() == LANDSCAPE) {
            this.setVisibility(VISIBLE);
        } else {
         this.setVisibility(GONE);
        }        
    }

    public int getOrientation() {
        return (this.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) ? LANDSCAPE : PORTRAIT;
    }
}

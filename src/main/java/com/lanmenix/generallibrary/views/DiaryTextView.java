/*
 * Styled at construction with very light text on the dark background colour and a fixed 30 sp
 * size, which overrides any size set in the layout.
 */
package com.lanmenix.generallibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lanmenix.generallibrary.ColorSetter;

public class DiaryTextView extends TextView {

    public DiaryTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setTextColor(getResources().getColor(ColorSetter.getVeryLightTextColor(context)));
        setBackgroundColor(getResources().getColor(ColorSetter.getDarkBackgroundColor(context)));
        setTextSize(30);


    }


}

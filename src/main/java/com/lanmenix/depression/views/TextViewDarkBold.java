package com.lanmenix.depression.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.lanmenix.depression.utilities.ColorSetter;

/**
 * Bold text in the dark shade of the chosen colour theme.
 */
public class TextViewDarkBold extends androidx.appcompat.widget.AppCompatTextView {
    public TextViewDarkBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(getResources().getColor(ColorSetter.getDarkColorId(context)));
        setTypeface(getTypeface(), Typeface.BOLD);
    }

}

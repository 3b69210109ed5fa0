package com.lanmenix.depression.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.lanmenix.depression.utilities.ColorSetter;

/**
 * Bold text in the medium, lighter shade of the chosen colour theme.
 */
public class TextViewLightBold extends androidx.appcompat.widget.AppCompatTextView {
    public TextViewLightBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(getResources().getColor(ColorSetter.getMediumColorId(context)));
        setTypeface(getTypeface(), Typeface.BOLD);
    }

}

package com.lanmenix.depression.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.lanmenix.depression.utilities.ColorSetter;
import com.lanmenix.depression.utilities.ResponsiveTextSize;

/**
 * Bold text in the dark shade of the chosen colour theme, sized for the screen like the buttons.
 */
public class TextViewDarkBoldSize extends androidx.appcompat.widget.AppCompatTextView {
    public TextViewDarkBoldSize(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(getResources().getColor(ColorSetter.getDarkColorId(context)));
        setTypeface(getTypeface(), Typeface.BOLD);
        // The size is in pixels, so the unit must stay COMPLEX_UNIT_PX.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, new ResponsiveTextSize().setResponsiveButtonTextSize(context));
    }

}

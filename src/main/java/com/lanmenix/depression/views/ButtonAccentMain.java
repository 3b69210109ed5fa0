/*
 * Button styled entirely in code, with a responsive text size, serif bold italic text in
 * brown_dark, fixed padding and minimum width, and a ripple background whose resource id comes
 * from ColorSetter.setStatementsBackground. These calls run after the superclass constructor, so
 * they overwrite the same styles set from XML.
 */
package com.lanmenix.depression.views;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.lanmenix.depression.R;
import com.lanmenix.depression.utilities.ColorSetter;
import com.lanmenix.depression.utilities.ResponsiveTextSize;
import com.lanmenix.depression.utilities.SetDP;

public class ButtonAccentMain extends androidx.appcompat.widget.AppCompatButton {
    public ButtonAccentMain(Context context, AttributeSet attrs) {
        super(context, attrs);
        SetDP setDp = new SetDP(getContext());

        ResponsiveTextSize responsiveTextSize = new ResponsiveTextSize();

        float buttonFontSize = responsiveTextSize.setResponsiveButtonTextSize(context);

        // COMPLEX_UNIT_PX means the returned size is used as raw pixels and is not scaled again.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonFontSize);

        setTypeface(Typeface.SERIF, Typeface.BOLD_ITALIC);
        setTextColor(getResources().getColor(R.color.brown_dark));

        setPadding(setDp.dp5,setDp.dp10,setDp.dp5,setDp.dp10);
        setMinWidth(setDp.dp90);
        setGravity(Gravity.CENTER);
        // The cast throws ClassCastException if that resource is not a ripple drawable.
        RippleDrawable mDrawable = (RippleDrawable) getResources().getDrawable(ColorSetter.setStatementsBackground(context));
        setBackground(mDrawable);

    }

}

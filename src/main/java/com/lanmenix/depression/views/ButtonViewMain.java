/*
 * Button styled in code with a responsive pixel text size, sans-serif bold italic off-white text,
 * fixed padding and minimum width, and centred text. Its background is the rounded white ripple
 * drawable, with a white ripple colour.
 */
package com.lanmenix.depression.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.lanmenix.depression.R;
import com.lanmenix.depression.utilities.ResponsiveTextSize;
import com.lanmenix.depression.utilities.SetDP;

public class ButtonViewMain extends androidx.appcompat.widget.AppCompatButton {
    public ButtonViewMain(Context context, AttributeSet attrs) {
        super(context, attrs);
        SetDP setDp = new SetDP(getContext());

        ResponsiveTextSize responsiveTextSize = new ResponsiveTextSize();

        float buttonFontSize = responsiveTextSize.setResponsiveButtonTextSize(context);

        setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonFontSize);

        setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
        setTextColor(getResources().getColor(R.color.off_white_very_light));

        setPadding(setDp.dp5,setDp.dp10,setDp.dp5,setDp.dp10);
        setMinWidth(setDp.dp90);
        setGravity(Gravity.CENTER);
        // Loaded without a theme; the cast throws ClassCastException if the resource is not a
        // ripple drawable.
        RippleDrawable mDrawable = (RippleDrawable) getResources().getDrawable(R.drawable.btn_round_corners_ripple_white);
        setBackground(mDrawable);
        // Set on the same object after setBackground, so the white ripple shows on this button.
        mDrawable.setColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));
    }

}

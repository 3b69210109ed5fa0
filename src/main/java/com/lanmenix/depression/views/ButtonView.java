/*
 * Button styled in code with a responsive pixel text size, sans-serif bold text in ColorSetter's
 * button text colour, fixed padding and minimum width, centred text and a ripple background. The
 * ripple colour and the tint of any compound drawables both use the primary colour id from
 * ColorSetter.
 */
package com.lanmenix.depression.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.lanmenix.depression.utilities.ColorSetter;
import com.lanmenix.depression.utilities.ResponsiveTextSize;
import com.lanmenix.depression.utilities.SetDP;

public class ButtonView extends androidx.appcompat.widget.AppCompatButton {
    public ButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SetDP setDp = new SetDP(getContext());

        ResponsiveTextSize responsiveTextSize = new ResponsiveTextSize();

        float buttonFontSize = responsiveTextSize.setResponsiveButtonTextSize(context);

        setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonFontSize);

        setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        setTextColor(ColorStateList.valueOf(getResources().getColor(ColorSetter.getButtonTextColorId(context))));

        setPadding(setDp.dp5,setDp.dp10,setDp.dp5,setDp.dp10);
        setMinWidth(setDp.dp90);
        setGravity(Gravity.CENTER);
        RippleDrawable rippleButtonDrawable = ColorSetter.getRippleButtonDrawable(context);
        setBackground(rippleButtonDrawable);
        // The ripple is changed after setBackground; this works because the view keeps this same
        // drawable object.
        rippleButtonDrawable.setColor(ColorStateList.valueOf(getResources().getColor(ColorSetter.getPrimaryColorId(context))));
        // Tints icons set as compound drawables, such as drawableStart.
        setCompoundDrawableTintList(ColorStateList.valueOf(getResources().getColor(ColorSetter.getPrimaryColorId(context))));
    }

}

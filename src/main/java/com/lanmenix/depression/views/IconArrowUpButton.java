/*
 * Centred button whose whole look is a ripple drawable chosen by ColorSetter.setArrowUpButton,
 * with the up string as its content description so screen readers can announce it.
 */
package com.lanmenix.depression.views;

import android.content.Context;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import com.lanmenix.depression.R;
import com.lanmenix.depression.utilities.ColorSetter;

public class IconArrowUpButton extends androidx.appcompat.widget.AppCompatButton {
    public IconArrowUpButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackground((RippleDrawable) context.getDrawable(ColorSetter.setArrowUpButton(context)));
        setContentDescription(getContext().getString(R.string.up));


    }

}

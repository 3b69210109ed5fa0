/*
 * Centred button whose whole look is a ripple drawable chosen by ColorSetter.setAddButton, with
 * the more string as its content description so screen readers can announce it.
 */
package com.lanmenix.depression.views;

import android.content.Context;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import com.lanmenix.depression.R;
import com.lanmenix.depression.utilities.ColorSetter;

public class IconAddButton extends androidx.appcompat.widget.AppCompatButton {
    public IconAddButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackground((RippleDrawable) context.getDrawable(ColorSetter.setAddButton(context)));
        setContentDescription(getContext().getString(R.string.more));

    }

}

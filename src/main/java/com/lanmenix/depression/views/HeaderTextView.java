/*
 * Centred heading in white serif bold text on a top-to-bottom gradient from ColorSetter, with
 * rounded top corners drawn by DrawableGradientHeading and setDp.dp5 padding.
 */
package com.lanmenix.depression.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;

import com.lanmenix.depression.R;
import com.lanmenix.depression.utilities.ColorSetter;
import com.lanmenix.depression.utilities.SetDP;

public class HeaderTextView extends androidx.appcompat.widget.AppCompatTextView {
    public HeaderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextAppearance(context,android.R.style.TextAppearance_DeviceDefault_Large);
        // Must follow setTextAppearance, which sets its own colour and typeface; the colour here
        // and the typeface below override those.
        setTextColor(getResources().getColor(R.color.white));
        int[] shapegradient = ColorSetter.getSelectedColorForGradientTop(context);
        DrawableGradientHeading backgroundShape = new DrawableGradientHeading(shapegradient,30);
        setBackgroundDrawable(backgroundShape);
        SetDP setDp = new SetDP(getContext());
        setPadding(setDp.dp5,setDp.dp5,setDp.dp5,setDp.dp5);
        setTypeface(Typeface.SERIF, Typeface.BOLD);
        setGravity(Gravity.CENTER);


    }

}

/*
 * View whose background is a left-to-right gradient in the dark gradient colours that ColorSetter
 * picks for the context, with 40 px rounded corners and setDp.dp10 padding on every side.
 */
package com.lanmenix.depression.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lanmenix.depression.utilities.ColorSetter;
import com.lanmenix.depression.utilities.SetDP;

public class BackgroundView extends View {

    public BackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SetDP setDp = new SetDP(getContext());
        int[] shapegradient = ColorSetter.getSelectedColorForDarkGradient(context);
        DrawableGradientStart backgroundShape = new DrawableGradientStart(shapegradient,40);
        setBackgroundDrawable(backgroundShape);
        setPadding(setDp.dp10,setDp.dp10,setDp.dp10,setDp.dp10);
    }


}

/*
 * Horizontal linear layout with the primary dark colour resource from ColorSetter as its
 * background, padded by setDp.dp10 on the sides and setDp.dp5 at top and bottom.
 */
package com.lanmenix.depression.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.lanmenix.depression.utilities.ColorSetter;
import com.lanmenix.depression.utilities.SetDP;

public class Headings extends LinearLayoutCompat {
    public Headings(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(ColorSetter.getPrimaryDarkColorId(context));
        SetDP setDp = new SetDP(getContext());
        setPadding(setDp.dp10,setDp.dp5,setDp.dp10,setDp.dp5);
        setOrientation(HORIZONTAL);


    }

}
